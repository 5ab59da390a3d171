package live.onlyp.hypersonic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import live.onlyp.hypersonic.db.AppDatabase;
import live.onlyp.hypersonic.db.Movie;
import live.onlyp.hypersonic.db.MovieCategory;
import live.onlyp.hypersonic.db.Series;
import live.onlyp.hypersonic.db.SeriesCategory;

/** A small catalogue written straight into the database, as the sync leaves it. */
public final class Catalogue {
    private Catalogue() {
    }

    public static Movie movie(int num, String name, int streamId, int categoryId) {
        Movie movie = new Movie();
        movie.setNum(num);
        movie.setName(name);
        movie.setStreamId(streamId);
        movie.setCategoryId(categoryId);
        movie.setContainerExtension("mp4");
        movie.setRating(4f);
        movie.setAdded(new Date(1000L * num));
        return movie;
    }

    public static Series series(int num, String name, int seriesId, int categoryId) {
        Series series = new Series();
        series.setNum(num);
        series.setName(name);
        series.setSeriesId(seriesId);
        series.setCategoryId(categoryId);
        series.setPlot("Plot of " + name);
        series.setCast("Cast of " + name);
        return series;
    }

    /** Films 201-203 in categories 10 (Action) and 11 (Drama, locked when asked). */
    public static void films(AppDatabase db) {
        db.movieDao().updateAll(Arrays.asList(movie(1, "The Long Road", 201, 10), movie(2, "Blue Harbour", 202, 10),
                movie(3, "Night Train", 203, 11)));
        List<MovieCategory> categories = new ArrayList<>();
        for (int[] c : new int[][]{{10, 0}, {11, 1}}) {
            MovieCategory category = new MovieCategory();
            category.setCategoryId(c[0]);
            category.setName(c[0] == 10 ? "Action" : "Drama");
            categories.add(category);
        }
        db.movieCategoryDao().updateAll(categories);
    }

    /** Series 301 and 302 (the stand-in server's) in categories 20 and 21. */
    public static void series(AppDatabase db) {
        db.seriesDao().updateAll(Arrays.asList(series(1, "Coast Guard", 301, 20), series(2, "City Kitchen", 302, 21)));
        List<SeriesCategory> categories = new ArrayList<>();
        for (int id : new int[]{20, 21}) {
            SeriesCategory category = new SeriesCategory();
            category.setCategoryId(id);
            category.setName(id == 20 ? "Drama" : "Reality");
            categories.add(category);
        }
        db.seriesCategoryDao().updateAll(categories);
    }
}

package live.onlyp.hypersonic.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import live.onlyp.hypersonic.Catalogue;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    /**
     * A fresh database per test, so rows never carry over between tests.
     */
    private AppDatabase db;

    @Before
    public void setUp() {
        db = DatabaseTestSupport.freshDatabase();
    }

    @After
    public void tearDown() {
        DatabaseTestSupport.reset();
    }

    /**
     * The EPG id follows the stream id, e.g. stream 10 gives "epg10".
     */
    private static Channel channel(int num, String name, int streamId, int categoryId) {
        Channel c = new Channel();
        c.setNum(num);
        c.setName(name);
        c.setStreamId(streamId);
        c.setCategoryId(categoryId);
        c.setEpgId("epg" + streamId);
        return c;
    }

    /**
     * Rows that are not Movie or Series are cast to Channel. Any other type throws
     * ClassCastException.
     */
    private static List<String> names(List<?> rows) {
        List<String> out = new ArrayList<>();
        for (Object row : rows) {
            out.add(row instanceof Movie ? ((Movie) row).getName()
                    : row instanceof Series ? ((Series) row).getName() : ((Channel) row).getName());
        }
        return out;
    }

    @Test
    public void channelsAreReplacedFilteredSearchedCountedAndJoinedWithFavourites() {
        ChannelDao dao = db.channelDao();
        // updateAll replaces the whole table: after the second call "Old" (stream 9) is gone,
        // though num 1 is used again.
        dao.updateAll(Arrays.asList(channel(1, "Old", 9, 1)));
        dao.updateAll(Arrays.asList(channel(1, "News One", 10, 1), channel(2, "Sport", 11, 2), channel(3, "News Two", 12, 1)));

        // Rows come back in num order, which here is also the order of insertion.
        assertEquals(Arrays.asList("News One", "Sport", "News Two"), names(dao.getAll()));
        assertEquals(Arrays.asList("News One", "News Two"), names(dao.getFromCategory(1)));
        // search matches a substring: "News" finds both news channels.
        assertEquals(Arrays.asList("News One", "News Two"), names(dao.search("News")));
        assertEquals(3, dao.countTotal());
        assertEquals(1, dao.countFromCategory(2));
        assertEquals("Sport", dao.getOne(11).getName());

        FavoriteChannel favourite = new FavoriteChannel();
        favourite.setStreamId(11);
        favourite.setFavorite(true);
        db.favoriteChannelDao().insert(favourite);
        // getFavorites joins favourites on streamId. Deleting the favourite row removes the
        // channel from the result.
        assertEquals(Arrays.asList("Sport"), names(dao.getFavorites()));
        assertTrue(db.favoriteChannelDao().getOne(11).isFavorite());
        db.favoriteChannelDao().delete(favourite);
        assertTrue(dao.getFavorites().isEmpty());

        Channel sport = dao.getOne(11);
        sport.setCurrentProgramTitle("Match");
        sport.setCurrentProgramStart(new Date(5000L));
        // update writes back the current-programme fields. The start date comes back exactly, at
        // 5000 ms.
        dao.update(sport);
        assertEquals("Match", dao.getOne(11).getCurrentProgramTitle());
        assertEquals(new Date(5000L), dao.getOne(11).getCurrentProgramStart());
    }

    @Test
    public void categoriesCarryTheirLockStatus() {
        ChannelCategory news = new ChannelCategory();
        news.setCategoryId(1);
        news.setName("News");
        ChannelCategory sport = new ChannelCategory();
        sport.setCategoryId(2);
        sport.setName("Sport");
        db.channelCategoryDao().updateAll(Arrays.asList(news, sport));
        LockedChannelCategory lock = new LockedChannelCategory();
        lock.setCategoryId(2);
        lock.setLocked(true);
        db.lockedChannelCategoryDao().insert(lock);

        List<ChannelCategory> channels = db.channelCategoryDao().getAllWithLockStatus();
        assertEquals(2, channels.size());
        // A category with no lock row reads as unlocked. Only Sport (id 2) has one.
        assertFalse(channels.get(0).isLocked());
        assertTrue(channels.get(1).isLocked());
        assertEquals("Sport", db.channelCategoryDao().getOneByCategoryId(2).getName());

        MovieCategory action = new MovieCategory();
        action.setCategoryId(5);
        action.setName("Action");
        db.movieCategoryDao().updateAll(new ArrayList<>(Arrays.asList(action)));
        LockedMovieCategory movieLock = new LockedMovieCategory();
        movieLock.setCategoryId(5);
        movieLock.setLocked(true);
        db.lockedMovieCategoryDao().insert(movieLock);
        assertTrue(db.movieCategoryDao().getAllWithLockStatus().get(0).isLocked());
        // Deleting the lock row makes the category read as unlocked again.
        db.lockedMovieCategoryDao().delete(movieLock);
        assertFalse(db.movieCategoryDao().getAllWithLockStatus().get(0).isLocked());

        SeriesCategory drama = new SeriesCategory();
        drama.setCategoryId(7);
        drama.setName("Drama");
        db.seriesCategoryDao().updateAll(Arrays.asList(drama));
        LockedSeriesCategory seriesLock = new LockedSeriesCategory();
        seriesLock.setCategoryId(7);
        seriesLock.setLocked(true);
        db.lockedSeriesCategoryDao().insert(seriesLock);
        assertTrue(db.seriesCategoryDao().getAllWithLockStatus().get(0).isLocked());
        assertEquals("Drama", db.seriesCategoryDao().getAll().get(0).getName());
    }

    @Test
    public void epgGivesCurrentAndNextThreeProgrammesOfAChannel() {
        List<EpgProgram> programs = new ArrayList<>();
        String[] titles = {"Past", "Now", "Next", "Next2", "Next3", "Next4"};
        for (int i = 0; i < titles.length; i++) {
            EpgProgram p = new EpgProgram();
            p.setChannelId("ch1");
            p.setTitle(titles[i]);
            // Programme i runs from i × 100 to (i + 1) × 100 ms. At 150, "Now" (100–200) is
            // current, and Next, Next2 and Next3 follow.
            p.setStart(new Date(i * 100L));
            p.setStop(new Date((i + 1) * 100L));
            programs.add(p);
        }
        EpgProgram other = new EpgProgram();
        other.setChannelId("ch2");
        other.setTitle("Elsewhere");
        other.setStart(new Date(100L));
        other.setStop(new Date(200L));
        programs.add(other);
        EpgProgramDao dao = db.epgProgramDao();
        dao.updateAll(programs);

        assertEquals("Now", dao.getCurrent("ch1", 150L).getTitle());
        assertEquals(new Date(100L), dao.getCurrent("ch1", 150L).getStart());
        assertEquals("Next", dao.getNext("ch1", 150L).getTitle());
        assertEquals("Next2", dao.getNext2("ch1", 150L).getTitle());
        assertEquals("Next3", dao.getNext3("ch1", 150L).getTitle());
        // The time queries filter by channel id: ch2 has its own current programme at 150.
        assertEquals("Elsewhere", dao.getCurrent("ch2", 150L).getTitle());
        // 1000 is after the last stop (600), so nothing is current.
        assertNull(dao.getCurrent("ch1", 1000L));
        // At 550 "Next4" (500–600) is current and nothing follows it.
        assertNull(dao.getNext("ch1", 550L));

        // An empty list clears the guide.
        dao.updateAll(new ArrayList<>());
        assertNull(dao.getCurrent("ch1", 150L));
    }

    @Test
    public void filmsAreListedByNumberCategoryNameAndSearch() {
        MovieDao dao = db.movieDao();
        dao.updateAll(Arrays.asList(Catalogue.movie(1, "Zorro", 100, 1), Catalogue.movie(2, "Alien", 101, 1), Catalogue.movie(3, "Matrix", 102, 2), Catalogue.movie(4, "Bambi", 103, 1)));

        // Arguments are num, name, stream id, category. Category 1 holds Zorro 1, Alien 2 and
        // Bambi 4, listed here by num from highest.
        assertEquals(Arrays.asList("Bambi", "Alien", "Zorro"), names(dao.getFromCategory(1)));
        // getLasts takes the highest nums and getFirsts the lowest, each limited to the given
        // count. Without a category they cover all films.
        assertEquals(Arrays.asList("Bambi", "Alien"), names(dao.getLasts(2, 1)));
        assertEquals(Arrays.asList("Zorro", "Alien"), names(dao.getFirsts(2, 1)));
        assertEquals(Arrays.asList("Bambi", "Matrix"), names(dao.getLasts(2)));
        assertEquals(Arrays.asList("Zorro", "Alien"), names(dao.getFirsts(2)));
        assertEquals(Arrays.asList("Alien", "Bambi", "Zorro"), names(dao.getFromCategoryAZ(1)));
        assertEquals(Arrays.asList("Zorro", "Bambi", "Alien"), names(dao.getFromCategoryZA(1)));
        assertEquals(Arrays.asList("Matrix"), names(dao.search("atri")));

        Movie matrix = dao.getOneByNum(3);
        assertEquals(102, matrix.getStreamId());
        assertEquals("mp4", matrix.getContainerExtension());
        // For num 3 the helper gives mp4, added at 3000 ms and a rating of 4.
        assertEquals(new Date(3000L), matrix.getAdded());
        assertEquals(4f, matrix.getRating(), 0.001f);
        // An unknown num gives null, not an exception.
        assertNull(dao.getOneByNum(99));
    }

    @Test
    public void seriesAreListedByNumberCategoryNameAndSearch() {
        SeriesDao dao = db.seriesDao();
        dao.updateAll(Arrays.asList(Catalogue.series(1, "Lost", 500, 1), Catalogue.series(2, "Dark", 501, 1), Catalogue.series(3, "Friends", 502, 2)));

        // Series are also listed by num from highest: Dark 2, then Lost 1.
        assertEquals(Arrays.asList("Dark", "Lost"), names(dao.getFromCategory(1)));
        assertEquals(Arrays.asList("Dark", "Lost"), names(dao.getFromCategoryAZ(1)));
        assertEquals(Arrays.asList("Lost", "Dark"), names(dao.getFromCategoryZA(1)));
        assertEquals(Arrays.asList("Friends", "Dark"), names(dao.getLasts(2)));
        // The first argument is the count and the second the category: only Dark, the highest num
        // in category 1.
        assertEquals(Arrays.asList("Dark"), names(dao.getLasts(1, 1)));
        assertEquals(Arrays.asList("Friends"), names(dao.search("rien")));
        assertEquals("Friends", dao.getOneBySeriesId(502).getName());
        assertEquals("Dark", dao.getOneByNum(2).getName());
    }

    @Test
    public void favouritesAndWatchedRowsJoinTheirFilmsAndSeries() {
        db.movieDao().updateAll(Arrays.asList(Catalogue.movie(1, "Zorro", 100, 1), Catalogue.movie(2, "Alien", 101, 1)));
        db.seriesDao().updateAll(Arrays.asList(Catalogue.series(1, "Lost", 500, 1), Catalogue.series(2, "Dark", 501, 1)));

        FavoriteMovie favouriteMovie = new FavoriteMovie();
        favouriteMovie.setStreamId(100);
        favouriteMovie.setFavorite(true);
        db.favoriteMovieDao().insert(favouriteMovie);
        // Favourite films join on stream id: 100 is Zorro.
        assertEquals(Arrays.asList("Zorro"), names(db.favoriteMovieDao().getAllWithDataAZ()));
        favouriteMovie.setFavorite(false);
        db.favoriteMovieDao().update(favouriteMovie);
        // A row with favourite false drops out of the joined list, though the row still exists.
        assertTrue(db.favoriteMovieDao().getAllWithData().isEmpty());

        FavoriteSeries favouriteSeries = new FavoriteSeries();
        // Favourite series join on series id: 501 is Dark.
        favouriteSeries.setSeriesId(501);
        favouriteSeries.setFavorite(true);
        db.favoriteSeriesDao().insert(favouriteSeries);
        assertEquals(Arrays.asList("Dark"), names(db.favoriteSeriesDao().getAllWithDataZA()));
        assertTrue(db.favoriteSeriesDao().getOne(501).isFavorite());

        WatchedMovie watchedMovie = new WatchedMovie();
        // The watched film's movieId holds stream id 101, and the join matches Alien by it.
        watchedMovie.setMovieId(101);
        watchedMovie.setWatched(true);
        watchedMovie.setCurrentPosition(42L);
        db.watchedMovieDao().insert(watchedMovie);
        assertEquals(Arrays.asList("Alien"), names(db.watchedMovieDao().getAll()));
        assertEquals(42L, db.watchedMovieDao().getOne(101).getCurrentPosition());

        WatchedSeries watchedSeries = new WatchedSeries();
        watchedSeries.setSeriesId(500);
        watchedSeries.setWatched(true);
        watchedSeries.setSelectedSeason(2);
        db.watchedSeriesDao().insert(watchedSeries);
        assertEquals(Arrays.asList("Lost"), names(db.watchedSeriesDao().getAll()));
        assertEquals(2, db.watchedSeriesDao().getOne(500).getSelectedSeason());

        WatchedSeriesEpisode episode = new WatchedSeriesEpisode();
        episode.setEpisodeId(9001);
        episode.setWatched(true);
        episode.setCurrentPosition(7L);
        db.watchedSeriesEpisodeDao().insert(episode);
        episode.setCurrentPosition(8L);
        // update on the same episode id overwrites the position: 7 becomes 8.
        db.watchedSeriesEpisodeDao().update(episode);
        assertEquals(8L, db.watchedSeriesEpisodeDao().getOne(9001).getCurrentPosition());

        WatchedSeriesSeason season = new WatchedSeriesSeason();
        season.setSeriesId(500);
        season.setSeasonNumber(1);
        season.setWatched(true);
        db.watchedSeriesSeasonDao().insert(season);
        assertTrue(db.watchedSeriesSeasonDao().getOne(500, 1).isWatched());
        // Watched seasons are keyed by series and season number. Another season of the same series
        // gives null.
        assertNull(db.watchedSeriesSeasonDao().getOne(500, 2));

        WatchedChannel watchedChannel = new WatchedChannel();
        watchedChannel.setStreamId(11);
        watchedChannel.setTimestamp(123L);
        db.watchedChannelDao().insert(watchedChannel);
        assertEquals(11, db.watchedChannelDao().getLasts().get(0).getStreamId());
    }
}

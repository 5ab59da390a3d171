/*
 * Shows the detail screen for one series, chosen by a number in the starting Intent, with other
 * series from the same category in a horizontal strip. onCreate loads the series and its favorite
 * row, fills the title, plot and cast, loads the backdrop with Picasso, wires the favorite button
 * and starts a SeriesDataLoader on a new thread. onResume starts a loader too, and the lifecycle
 * calls onResume right after onCreate, so a first show starts two loaders. selectSeason depends on
 * seasons being assigned beforehand. It records the chosen season in the watched-series table,
 * lists that season's episodes and scrolls to the first unwatched one.
 */
package live.onlyp.hypersonic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;
import java.util.List;

import listeners.SeasonEpisodeSelectListener;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.FavoriteSeries;
import live.onlyp.hypersonic.db.Series;
import live.onlyp.hypersonic.db.SeriesEpisode;
import live.onlyp.hypersonic.db.SeriesSeason;
import live.onlyp.hypersonic.db.WatchedSeries;

import app.ui.SeriesClickListener;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import loaders.SeriesDataLoader;

import strings.ByteStringDecoder;

public class SeriesActivity extends AppCompatActivity {

    /**
     * Intent extra key for the series number; onCreate reads it with a default of 0, so 0 means no
     * series.
     */
    public static final String EXTRA_SERIES_NUM = ByteStringDecoder.decode(new byte[]{});
    public Series series;
    public boolean isFavorite;
    public int currentSeason;
    /**
     * seriesList backs the suggestion adapter and is indexed by adapter position. seasons holds
     * SeriesSeason items, and selectSeason does nothing while seasons is null.
     */
    public List seriesList, seasons;

    public Button favButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series);

        favButton = findViewById(R.id.addToFavButton);

        if (getIntent().getIntExtra(EXTRA_SERIES_NUM, 0) != 0) {

            series = DatabaseClient.getInstance(this).getAppDatabase().seriesDao().getOneByNum(getIntent().getIntExtra(EXTRA_SERIES_NUM, 0));
            // The favorite row is keyed by series id, not by the number used to load the series.
            FavoriteSeries favSeries = series != null ? DatabaseClient.getInstance(this).getAppDatabase().favoriteSeriesDao().getOne(series.getSeriesId()) : null;
            isFavorite = (series != null && favSeries != null && favSeries.isFavorite());

            try {

                if (isFavorite) {

                    favButton.setText(R.string.removeFromFavorites);

                } else {

                    favButton.setText(R.string.addToFavorites);

                }

                favButton.setEnabled(true);

            } catch (Exception ignored) {}

            try {

                ((TextView) findViewById(R.id.seriesTitle)).setText(series.getName());
                ((TextView) findViewById(R.id.seriesPlot)).setText(series.getPlot());
                ((TextView) findViewById(R.id.seriesCast)).setText(series.getCast());

                // Spaces are stripped before the emptiness test, so a backdrop of "   " is
                // skipped. Only the space character is removed, so other whitespace still counts
                // as content.
                if (series.getBackdrop() != null && !series.getBackdrop().replaceAll(" ", "").equals("")) {

                    RequestCreator seriesBackdropRequest = Picasso.get().load(series.getBackdrop());
                    seriesBackdropRequest.placeholder(R.drawable.backdrop_placeholder);
                    // The placeholder shows until the image arrives, and the null callback means
                    // the result is not observed.
                    seriesBackdropRequest.into((ImageView) findViewById(R.id.seriesBackdrop), null);

                }

                // The listener is set inside the same try as the text setters, so if any earlier
                // call throws, the favorite button gets no listener.
                favButton.setOnClickListener(new SeriesClickListener(this, 0));

            } catch (Exception ignored) {}

            try {

                int seriesId = series.getSeriesId();
                // The loader gets this activity and the series id and runs on its own plain
                // thread.
                new Thread(new SeriesDataLoader(this, seriesId)).start();

            } catch (Exception ignored) {}

        }

        try {

            // Unlike the movie screen there is no fallback list: when series is null the exception
            // is swallowed and seriesList stays unset.
            seriesList = DatabaseClient.getInstance(this).getAppDatabase().seriesDao().getLasts(50, series.getCategoryId());
            Collections.shuffle(seriesList);

        } catch (Exception ignored) {}

        RecyclerView seriesListView = findViewById(R.id.moviesList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        seriesListView.setLayoutManager(layoutManager);

        SeriesAdapter seriesAdapter = new SeriesAdapter(seriesList, layoutManager, seriesClickListener, 2);
        seriesListView.setAdapter(seriesAdapter);

    }

    @Override
    public void onResume() {

        super.onResume();

        // Reloads each time the screen comes back to the foreground. When no series was loaded,
        // the exception is swallowed and nothing starts.
        try {
            int seriesId = series.getSeriesId();
            new Thread(new SeriesDataLoader(this, seriesId)).start();
        } catch (Exception ignored) {}

    }

    /**
     * Expects each item view's tag to be its ViewHolder. It replaces this screen with a new one
     * for the chosen series, so Back does not return through the chain.
     */
    public final View.OnClickListener seriesClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) v.getTag();
            int position = vh.getAdapterPosition();
            Series series = (Series) seriesList.get(position);

            Intent intent = new Intent(getApplicationContext(), SeriesActivity.class);
            intent.putExtra(SeriesActivity.EXTRA_SERIES_NUM, series.getNum());
            startActivity(intent);
            finish();

        }
    };

    /**
     * Positions past the end are ignored. With 3 seasons, size - 1 is 2, so positions 0 to 2 pass
     * the check and 3 does nothing.
     */
    public final void selectSeason(int position) {

        if (!(seasons == null) && seasons.size() - 1 >= position) {

            try {
                // Acts as an upsert keyed by series id: it updates the stored selected season, or
                // inserts a new row. Failures here are swallowed, and the episode list is still
                // built.
                final WatchedSeries watchedSeries = DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().watchedSeriesDao().getOne(series.getSeriesId());

                if (watchedSeries != null) {

                    watchedSeries.setSelectedSeason(position);
                    DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().watchedSeriesDao().update(watchedSeries);

                } else {

                    WatchedSeries newWatchedSeries = new WatchedSeries();
                    newWatchedSeries.setSeriesId(series.getSeriesId());
                    // A row created by a season selection starts as not watched.
                    newWatchedSeries.setWatched(false);
                    newWatchedSeries.setSelectedSeason(position);

                    DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().watchedSeriesDao().insert(newWatchedSeries);

                }

            } catch (Exception ignored) {}

            // first episode of the season not yet watched
            SeriesEpisode nextEpisode = null;

            // nextEpisode stays null when every episode in the season is watched.
            for (SeriesEpisode episode : ((SeriesSeason) seasons.get(position)).getEpisodes()) {

                if (!episode.isWatched()) {

                    nextEpisode = episode;
                    break;

                }

            }

            RecyclerView episodesRecyclerView = findViewById(R.id.episodesRecyclerView);
            // A fresh layout manager and adapter are set on every call, replacing the previous
            // season's list outright.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

            episodesRecyclerView.setLayoutManager(layoutManager);

            // The adapter gets the full episode list and the chosen next episode. Its listener is
            // bound to this season's position.
            SeriesEpisodeAdapter episodeAdapter = new SeriesEpisodeAdapter(((SeriesSeason) seasons.get(position)).getEpisodes(), nextEpisode, new SeasonEpisodeSelectListener(this, position));
            episodesRecyclerView.setAdapter(episodeAdapter);

            if (nextEpisode != null) {
                // The index comes from indexOf on the same list. If episodes 1 and 2 are watched
                // and 3 is not, the strip scrolls to index 2.
                episodesRecyclerView.smoothScrollToPosition(((SeriesSeason) seasons.get(position)).getEpisodes().indexOf(nextEpisode));
            }

        }

    }
}

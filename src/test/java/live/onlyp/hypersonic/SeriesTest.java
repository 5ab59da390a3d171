package live.onlyp.hypersonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.db.AppDatabase;
import live.onlyp.hypersonic.db.DatabaseTestSupport;
import live.onlyp.hypersonic.db.WatchedSeriesEpisode;

@RunWith(RobolectricTestRunner.class)
public class SeriesTest {
    private XtreamStandIn server;
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, plus an empty database seeded with the series catalogue.
        // The stored login points at that server.
        server = new XtreamStandIn();
        db = DatabaseTestSupport.freshDatabase();
        Catalogue.series(db);
        StoredLogin.store(RuntimeEnvironment.getApplication(), server.baseUrl(), XtreamStandIn.USER, XtreamStandIn.PASSWORD);
    }

    @After
    public void tearDown() {
        server.close();
        DatabaseTestSupport.reset();
    }

    /** Opens the series and waits for its seasons to arrive from the server. */
    private SeriesActivity openSeries(int num) throws InterruptedException {
        // Polls up to 100 × 50 ms = 5 s, idling the main looper so results posted from the
        // background are delivered. It returns even when nothing arrived, leaving the failure to
        // the assertions.
        Intent intent = new Intent().putExtra(SeriesActivity.EXTRA_SERIES_NUM, num);
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class, intent).setup().get();
        RecyclerView episodes = series.findViewById(R.id.episodesRecyclerView);
        for (int i = 0; i < 100 && (episodes.getAdapter() == null || episodes.getChildCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return series;
    }

    @Test
    public void seriesListsSeasonsAndEpisodesAndPlaysAnEpisode() throws Exception {
        SeriesActivity series = openSeries(1);
        // The first three texts on the screen are title, plot and cast, in layout order.
        assertEquals(Arrays.asList("Coast Guard", "Plot of Coast Guard", "Cast of Coast Guard"),
                Screens.texts(series.findViewById(R.id.seriesTitle).getRootView()).subList(0, 3));
        RecyclerView seasons = series.findViewById(R.id.seasonsRecyclerView);
        assertEquals(Arrays.asList("Temporada 1", "Temporada 2"), Screens.texts(seasons));
        RecyclerView episodes = series.findViewById(R.id.episodesRecyclerView);
        assertEquals(Arrays.asList("Coast Guard S01E01", "Coast Guard S01E02"), Screens.texts(episodes));
        // Opening a series stores season index 0 as selected.
        assertEquals(0, db.watchedSeriesDao().getOne(301).getSelectedSeason());

        // The selected season is stored as a zero-based index, so the second season is 1.
        seasons.getChildAt(1).findViewById(R.id.seasonTitle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Coast Guard S02E01"), Screens.texts(episodes));
        assertEquals(1, db.watchedSeriesDao().getOne(301).getSelectedSeason());

        // Playing an episode marks the whole series watched and stores its name.
        episodes.getChildAt(0).performClick();
        Intent player = shadowOf(series).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertTrue(db.watchedSeriesDao().getOne(301).isWatched());
        assertEquals("Coast Guard", db.watchedSeriesDao().getAll().get(0).getName());
    }

    @Test
    public void watchedEpisodesAreMarkedAndOfferToResume() throws Exception {
        // Episode 3002 is the second card of season 1. Only it gets the watched foreground and the
        // resume offer.
        WatchedSeriesEpisode watched = new WatchedSeriesEpisode();
        watched.setEpisodeId(3002);
        watched.setWatched(true);
        watched.setCurrentPosition(300);
        db.watchedSeriesEpisodeDao().insert(watched);
        SeriesActivity series = openSeries(1);
        RecyclerView episodes = series.findViewById(R.id.episodesRecyclerView);

        assertNull(((ImageView) episodes.getChildAt(0).findViewById(R.id.episodeCover)).getForeground());
        assertNotNull(((ImageView) episodes.getChildAt(1).findViewById(R.id.episodeCover)).getForeground());

        episodes.getChildAt(1).performClick();
        // A watched episode asks to resume instead of starting the player at once.
        AlertDialog resume = (AlertDialog) ShadowDialog.getLatestDialog();
        resume.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The stored position is passed on unchanged as the player's start position.
        assertEquals(300L, shadowOf(series).getNextStartedActivity().getLongExtra(ExoPlayerActivity.EXTRA_POSITION, 0));
    }

    @Test
    public void favouriteButtonAddsAndRemovesTheSeries() throws Exception {
        SeriesActivity series = openSeries(2);
        series.favButton.performClick();
        assertTrue(db.favoriteSeriesDao().getOne(302).isFavorite());
        assertEquals(Arrays.asList("City Kitchen"), Arrays.asList(db.favoriteSeriesDao().getAllWithData().get(0).getName()));
        series.favButton.performClick();
        // Removing keeps the row and clears the flag, and the button label returns to the add
        // text.
        assertFalse(db.favoriteSeriesDao().getOne(302).isFavorite());
        assertEquals(series.getString(R.string.addToFavorites), series.favButton.getText().toString());
    }

    @Test
    public void seriesCategoriesOpenTheirSortableGrid() {
        // The series are inserted out of name order, so the sorted grid, not insertion order,
        // decides the first item.
        for (int seriesId : new int[]{302, 301}) {
            live.onlyp.hypersonic.db.FavoriteSeries favourite = new live.onlyp.hypersonic.db.FavoriteSeries();
            favourite.setSeriesId(seriesId);
            favourite.setFavorite(true);
            db.favoriteSeriesDao().insert(favourite);
        }
        SeriesCategoriesActivity activity = Robolectric.buildActivity(SeriesCategoriesActivity.class).setup().get();
        assertEquals(Arrays.asList("Favoritos", "Continue assistindo", "Catálogo", "Drama", "Reality"),
                Screens.texts(activity.findViewById(R.id.movie_list)));
        // Idle so the grid fragment's transaction commits before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        CategoryFragment grid = (CategoryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.movie_detail_container);
        // the argument keys are hidden strings that collide: the grid shows the favourites
        grid.getView().findViewById(R.id.btnAZ).performClick();
        assertEquals("City Kitchen", ((live.onlyp.hypersonic.db.Series) grid.items.get(0)).getName());
        grid.getView().findViewById(R.id.btnZA).performClick();
        assertEquals("Coast Guard", ((live.onlyp.hypersonic.db.Series) grid.items.get(0)).getName());

        RecyclerView list = grid.getView().findViewById(R.id.moviesList);
        shadowOf(Looper.getMainLooper()).idle();
        // After Z–A the first card is Coast Guard, which opens as series 1.
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeriesActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra(SeriesActivity.EXTRA_SERIES_NUM, 0));
    }

    @Test
    public void categoryScreenOfItsOwnHostsTheGrid() {
        live.onlyp.hypersonic.db.FavoriteSeries favourite = new live.onlyp.hypersonic.db.FavoriteSeries();
        favourite.setSeriesId(302);
        favourite.setFavorite(true);
        db.favoriteSeriesDao().insert(favourite);
        Intent intent = new Intent().putExtra(CategoryFragment.categoryIdKey, -2);
        SeriesCategoryActivity screen = Robolectric.buildActivity(SeriesCategoryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CategoryFragment grid = (CategoryFragment) screen.getSupportFragmentManager().findFragmentById(R.id.movie_detail_container);
        // -2 would be the catalogue, but the hidden argument keys collide: the favourites show
        assertEquals("City Kitchen", ((live.onlyp.hypersonic.db.Series) grid.items.get(0)).getName());

        // a card that showed another cover is reused for a series without one: the placeholder shows
        RecyclerView list = grid.getView().findViewById(R.id.moviesList);
        SeriesAdapter adapter = (SeriesAdapter) list.getAdapter();
        // The card first holds another image, which shows that binding replaces the old drawable
        // rather than leaving it.
        SeriesAdapter.SeriesViewHolder card = (SeriesAdapter.SeriesViewHolder) adapter.createViewHolder(list, 0);
        card.coverView.setImageResource(R.drawable.heart);
        ((live.onlyp.hypersonic.db.Series) grid.items.get(0)).setCover(null);
        adapter.bindViewHolder(card, 0);
        assertEquals(R.drawable.cover_placeholder, shadowOf(card.coverView.getDrawable()).getCreatedFromResId());
    }
}

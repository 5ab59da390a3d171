package live.onlyp.hypersonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import app.ui.MainUiTask;
import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.apiservices.TMDBAPI;
import live.onlyp.hypersonic.db.AppDatabase;
import live.onlyp.hypersonic.db.DatabaseTestSupport;

/** The home screen after its licence check: rows, featured film, section buttons, user page, Back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private AppDatabase db;
    private MainActivity home;

    /** MainActivity with the views its onCreate looks up and dims after the check. */
    static MainActivity openHome() {
        // The activity is not run past its check, so the views onCreate would look up are assigned
        // by hand below.
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                BehindTheCheck.create(MainActivity.class, AppCompatActivity.class);
        MainActivity home = controller.get();
        home.setContentView(R.layout.activity_main);
        home.liveTvButton = home.findViewById(R.id.liveTVButton);
        home.seriesButton = home.findViewById(R.id.seriesButton);
        home.moviesButton = home.findViewById(R.id.moviesButton);
        home.loadingOverlay = home.findViewById(R.id.loadingOverlay);
        home.featuredMovieCover = home.findViewById(R.id.featuredMovieCover);
        home.featuredMovieBackdrop = home.findViewById(R.id.featuredMovieBackdrop);
        home.featuredMovieDescription = home.findViewById(R.id.featuredMovieDescription);
        home.userPageContainer = home.findViewById(R.id.userpage_fragmentcontainer);
        // The buttons start disabled at alpha 0.2 and the overlay starts visible. Tests assert
        // that state stays while a section has no data.
        for (ImageButton button : Arrays.asList(home.liveTvButton, home.seriesButton, home.moviesButton)) {
            button.setEnabled(false);
            button.setAlpha(0.2f);
        }
        home.loadingOverlay.setVisibility(View.VISIBLE);
        // The activity is started and shown only after every field it uses is set.
        controller.start().visible();
        return home;
    }

    @Before
    public void setUp() {
        db = DatabaseTestSupport.freshDatabase();
        home = openHome();
    }

    @After
    public void tearDown() {
        DatabaseTestSupport.reset();
    }

    @Test
    public void rowsAndFeaturedFilmComeFromTheCatalogue() {
        Catalogue.films(db);
        Catalogue.series(db);

        // A null category loads every film, which is three here.
        home.loadMovies(null);
        home.loadSeries();

        assertTrue(home.moviesButton.isEnabled());
        assertEquals(1f, home.moviesButton.getAlpha(), 0f);
        assertTrue(home.seriesButton.isEnabled());
        assertEquals(3, ((RecyclerView) home.findViewById(R.id.moviesList)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.seriesList)).getAdapter().getItemCount());
        List<String> films = Arrays.asList("The Long Road", "Blue Harbour", "Night Train");
        assertTrue(films.contains(((TextView) home.findViewById(R.id.featuredMovieTitle)).getText().toString()));
        assertTrue(home.findViewById(R.id.watchFeaturedMovieButton).isEnabled());
        // The overlay goes only after both films and series are loaded.
        assertEquals(View.GONE, home.loadingOverlay.getVisibility());
        // the featured film's TMDB details stop here: the TMDB address is one of the hidden strings
        assertThrows(IllegalArgumentException.class, TMDBAPI::new);
    }

    @Test
    public void sectionsStayDimUntilTheirDataExists() {
        Catalogue.films(db);
        home.loadSeries();
        // No series are seeded, so the series button keeps its dim state exactly.
        assertFalse(home.seriesButton.isEnabled());
        assertEquals(0.2f, home.seriesButton.getAlpha(), 0f);

        // The category id is passed as text. Only film 203 is in category 11.
        home.loadMovies("11");
        // films of the home category only, and the overlay waits for the series too
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.moviesList)).getAdapter().getItemCount());
        assertEquals("Night Train", home.featuredMovie.getName());
        assertEquals(View.VISIBLE, home.loadingOverlay.getVisibility());
    }

    @Test
    public void sectionButtonsOpenTheirScreens() {
        // Pairs of button id and the screen that button starts.
        Object[][] cases = {{R.id.liveTVButton, TVPlayerActivity.class}, {R.id.moviesButton, MovieCategoriesActivity.class},
                {R.id.seriesButton, SeriesCategoriesActivity.class}, {R.id.settingsButton, SettingsActivity.class}};
        for (Object[] c : cases) {
            home.buttonActionHandle(home.findViewById((Integer) c[0]));
            assertEquals(((Class<?>) c[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        home.buttonActionHandle(home.findViewById(R.id.userPageButton));
        // The user page button starts no screen and shows the page in place.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(home.userPageVisible);
    }

    @Test
    public void sectionButtonsStayWhenTheContentIsHidden() {
        // an empty catalogue: the sync's end (case 10) hides the scroll content and the overlays
        new MainUiTask(home, 10).run();
        assertEquals(View.GONE, home.findViewById(R.id.mainScrollView).getVisibility());
        View settings = home.findViewById(R.id.settingsButton);
        assertTrue(settings.isShown());
        home.buttonActionHandle(settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // With the user page open, all five buttons remain shown.
        home.showUserPage();
        for (int id : new int[]{R.id.liveTVButton, R.id.moviesButton, R.id.seriesButton, R.id.settingsButton, R.id.userPageButton}) {
            assertTrue(home.findViewById(id).isShown());
        }
    }

    @Test
    public void backHidesTheUserPageThenAsksBeforeLeaving() {
        home.showUserPage();
        assertEquals(View.VISIBLE, home.userPageContainer.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.mainScrollView).getVisibility());

        // The first Back only closes the user page and asks nothing.
        home.onBackPressed();
        assertFalse(home.userPageVisible);
        assertEquals(View.VISIBLE, home.findViewById(R.id.mainScrollView).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());

        // With no page open, Back asks before leaving. The positive button finishes the activity
        // once the looper runs.
        home.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals("Não", exit.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void userPageShowsTheAppVersion() {
        UserPage page = org.robolectric.Robolectric.buildActivity(UserPage.class).setup().get();
        // the version's prefix is a hidden string
        assertEquals("2.4", ((TextView) page.findViewById(R.id.app_version)).getText().toString());
        home.showUserPage();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("2.4", ((TextView) home.findViewById(R.id.userpage_fragmentcontainer).findViewById(R.id.app_version)).getText().toString());
    }
}

package live.onlyp.hypersonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.db.AppDatabase;
import live.onlyp.hypersonic.db.DatabaseTestSupport;
import live.onlyp.hypersonic.db.FavoriteMovie;
import live.onlyp.hypersonic.db.LockedMovieCategory;

/**
 * Film screens over the catalogue's three films, with category 11 locked before any screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class FilmsTest {
    private AppDatabase db;

    @Before
    public void setUp() {
        db = DatabaseTestSupport.freshDatabase();
        Catalogue.films(db);
        LockedMovieCategory lock = new LockedMovieCategory();
        lock.setCategoryId(11);
        lock.setLocked(true);
        // Category 11 is locked in every test here, so the grid opened for it needs the PIN.
        db.lockedMovieCategoryDao().insert(lock);
    }

    @After
    public void tearDown() {
        DatabaseTestSupport.reset();
    }

    /**
     * Marks one film, by stream id, as a favourite.
     */
    private void favourite(int streamId) {
        FavoriteMovie favourite = new FavoriteMovie();
        favourite.setStreamId(streamId);
        favourite.setFavorite(true);
        db.favoriteMovieDao().insert(favourite);
    }

    /**
     * The main looper is idled first so pending fragment transactions have committed before the
     * container is looked up.
     */
    private static Fragment detail(MovieCategoriesActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.movie_detail_container);
    }

    @Test
    public void categoriesOpenTheirGridBesideTheList() {
        // The favourites are 203 and 201, so any grid showing the favourites lists two films.
        favourite(203);
        favourite(201);
        MovieCategoriesActivity activity = Robolectric.buildActivity(MovieCategoriesActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.movie_list);
        // The two fixed entries come before the backend categories. The fourth entry is the locked
        // one.
        assertEquals(Arrays.asList("Favoritos", "Assistidos", "Action", "Drama"), Screens.texts(list));
        assertTrue(((live.onlyp.hypersonic.db.MovieCategory) activity.categories.get(3)).isLocked());
        Fragment grid = detail(activity);
        assertTrue(grid instanceof MovieCategoryFragment);
        // the fragment's argument keys are hidden strings: with the stand-in decoder they are one key,
        // the category id is lost and every category shows the favourites
        RecyclerView films = grid.getView().findViewById(R.id.moviesList);
        // Two, the films favourited above.
        assertEquals(2, films.getAdapter().getItemCount());

        // Clicking a category puts a new grid instance in the container instead of reloading the
        // old one.
        list.getChildAt(3).performClick();
        Fragment replaced = detail(activity);
        assertTrue(replaced instanceof MovieCategoryFragment && replaced != grid);

        replaced.getView().findViewById(R.id.btnAZ).performClick();
        // A-Z and Z-A reorder the same two films in place in the fragment's movies list.
        assertEquals(Arrays.asList("Night Train", "The Long Road"), names(((MovieCategoryFragment) replaced).movies));
        replaced.getView().findViewById(R.id.btnZA).performClick();
        assertEquals(Arrays.asList("The Long Road", "Night Train"), names(((MovieCategoryFragment) replaced).movies));
    }

    /**
     * Every element must be a Movie. Anything else fails the cast.
     */
    private static java.util.List<String> names(java.util.List<?> movies) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Object movie : movies) {
            names.add(((live.onlyp.hypersonic.db.Movie) movie).getName());
        }
        return names;
    }

    @Test
    public void lockedGridOpensOnlyWithTheRightPin() {
        MovieCategoriesActivity activity = Robolectric.buildActivity(MovieCategoriesActivity.class).setup().get();
        MovieCategoryFragment grid = (MovieCategoryFragment) detail(activity);
        // the state a locked category is opened in
        grid.lockedOverlay.setVisibility(View.VISIBLE);

        grid.unlockButton.performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.unlockPassword)).setText("1234");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, grid.lockedOverlay.getVisibility());

        grid.unlockButton.performClick();
        dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.unlockPassword)).setText(activity.getString(R.string.lock_password));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, grid.lockedOverlay.getVisibility());
        // Unlocking also brings back the sort buttons.
        assertEquals(View.VISIBLE, grid.azButton.getVisibility());
    }

    @Test
    public void searchFindsFilmsByName() {
        MovieCategoriesActivity activity = Robolectric.buildActivity(MovieCategoriesActivity.class).setup().get();
        activity.findViewById(R.id.search_side_button).performClick();
        SearchFragment search = (SearchFragment) detail(activity);

        // "ar" occurs only in "Blue Harbour", so one result is listed.
        search.searchField.setText("ar");
        search.rootView.findViewById(R.id.button_search).performClick();
        assertEquals(Arrays.asList("Blue Harbour"), names(search.movies));
        assertEquals(1, ((RecyclerView) search.rootView.findViewById(R.id.movieResults)).getAdapter().getItemCount());

        // an empty query matches every name
        search.searchField.setText("");
        search.rootView.findViewById(R.id.button_search).performClick();
        assertEquals(3, search.movies.size());
        // Series stay empty because only films are seeded here.
        assertTrue(search.series.isEmpty());
    }

    private static MovieActivity openFilm(int num) {
        // The extra is the film's num, not its stream id. Num 3 is stream 203 and num 1 is stream
        // 201.
        Intent intent = new Intent().putExtra(MovieActivity.EXTRA_MOVIE_NUM, num);
        return Robolectric.buildActivity(MovieActivity.class, intent).setup().get();
    }

    @Test
    public void filmDetailsToggleTheFavouriteAndPlay() {
        MovieActivity film = openFilm(3);
        assertEquals("Night Train", film.title.getText().toString());
        assertEquals(1, ((RecyclerView) film.findViewById(R.id.moviesList)).getAdapter().getItemCount());

        // Each click flips the stored favourite row and the button label together.
        film.favButton.performClick();
        assertTrue(db.favoriteMovieDao().getOne(203).isFavorite());
        assertEquals(film.getString(R.string.removeFromFavorites), film.favButton.getText().toString());
        film.favButton.performClick();
        assertTrue(!db.favoriteMovieDao().getOne(203).isFavorite());
        assertEquals(film.getString(R.string.addToFavorites), film.favButton.getText().toString());

        film.playButton.performClick();
        Intent player = shadowOf(film).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), player.getComponent().getClassName());
        // Play marks the film watched in the same click that starts the player.
        assertTrue(db.watchedMovieDao().getOne(203).isWatched());
        assertEquals(Arrays.asList("Night Train"), names(db.watchedMovieDao().getAll()));
    }

    @Test
    public void aSavedPositionOffersToResumeOrStartOver() {
        live.onlyp.hypersonic.db.WatchedMovie watched = new live.onlyp.hypersonic.db.WatchedMovie();
        watched.setMovieId(201);
        watched.setWatched(true);
        // A saved position of 120 on film 201 (num 1) makes Play ask before starting.
        watched.setCurrentPosition(120);
        db.watchedMovieDao().insert(watched);
        MovieActivity film = openFilm(1);

        film.playButton.performClick();
        androidx.appcompat.app.AlertDialog resume = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Sim", resume.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Não", resume.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        resume.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // "Sim" hands the saved 120 to the player as a long extra.
        assertEquals(120L, shadowOf(film).getNextStartedActivity().getLongExtra(ExoPlayerActivity.EXTRA_POSITION, 0));

        film.playButton.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ExoPlayerActivity.class.getName(), shadowOf(film).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryScreenOfItsOwnHostsTheGrid() {
        favourite(202);
        // The extra carries category id 10. The grid lists only film 202, the single favourite.
        Intent intent = new Intent().putExtra(MovieCategoryFragment.categoryTypeKey, 10);
        MovieCategoryActivity screen = Robolectric.buildActivity(MovieCategoryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MovieCategoryFragment grid = (MovieCategoryFragment) screen.getSupportFragmentManager().findFragmentById(R.id.movie_detail_container);
        assertEquals(Arrays.asList("Blue Harbour"), names(grid.movies));
    }
}

package listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.VpnSettingsFragment;
import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.CategoryFragment;
import live.onlyp.hypersonic.LoadingActivity;
import live.onlyp.hypersonic.MovieActivity;
import live.onlyp.hypersonic.MovieAdapter;
import live.onlyp.hypersonic.MovieCategoriesActivity;
import live.onlyp.hypersonic.MovieCategoryFragment;
import live.onlyp.hypersonic.SearchFragment;
import live.onlyp.hypersonic.SeriesAdapter;
import live.onlyp.hypersonic.SeriesCategoriesActivity;
import live.onlyp.hypersonic.db.AppDatabase;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.FavoriteMovie;

/**
 * The click handlers of several screens, one kind per owner: LoadingActivity's "try again", the
 * search button of the film and series category screens, SearchFragment's search, MovieActivity's
 * favourite button, the unlock button of the category grids and VpnSettingsFragment's
 * connect/disconnect button.
 */
public class ActivityClickListener implements View.OnClickListener {
    private final Object owner;

    public ActivityClickListener(LoadingActivity owner) {
        this.owner = owner;
    }

    public ActivityClickListener(MovieCategoriesActivity owner) {
        this.owner = owner;
    }

    public ActivityClickListener(SeriesCategoriesActivity owner) {
        this.owner = owner;
    }

    public ActivityClickListener(SearchFragment owner) {
        this.owner = owner;
    }

    public ActivityClickListener(MovieActivity owner) {
        this.owner = owner;
    }

    public ActivityClickListener(MovieCategoryFragment owner) {
        this.owner = owner;
    }

    public ActivityClickListener(CategoryFragment owner) {
        this.owner = owner;
    }

    public ActivityClickListener(VpnSettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner instanceof LoadingActivity) {
            LoadingActivity activity = (LoadingActivity) owner;
            activity.errorImage.setVisibility(View.GONE);
            activity.tryAgainButton.setVisibility(View.GONE);
            activity.loadingIndicator.setVisibility(View.VISIBLE);
            activity.verifyAndStart();
        } else if (owner instanceof MovieCategoriesActivity) {
            ((MovieCategoriesActivity) owner).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.movie_detail_container, new SearchFragment()).commit();
        } else if (owner instanceof SeriesCategoriesActivity) {
            ((SeriesCategoriesActivity) owner).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.movie_detail_container, new SearchFragment()).commit();
        } else if (owner instanceof SearchFragment) {
            search((SearchFragment) owner);
        } else if (owner instanceof MovieActivity) {
            toggleFavourite((MovieActivity) owner);
        } else if (owner instanceof MovieCategoryFragment) {
            ((MovieCategoryFragment) owner).unlockCategories(view);
        } else if (owner instanceof CategoryFragment) {
            ((CategoryFragment) owner).unlockCategories(view);
        } else {
            VpnSettingsFragment fragment = (VpnSettingsFragment) owner;
            if (fragment.connected) {
                fragment.stopVpn();
                fragment.updateStatus("DISCONNECTED");
            } else {
                fragment.connectVpn();
            }
        }
    }

    /** Finds films and series whose name contains the typed text and shows them in two rows. */
    private static void search(SearchFragment fragment) {
        String query = fragment.searchField.getText().toString();
        AppDatabase database = DatabaseClient.getInstance(fragment.getActivity()).getAppDatabase();
        fragment.movies = database.movieDao().search(query);
        fragment.series = database.seriesDao().search(query);

        RecyclerView movieResults = fragment.rootView.findViewById(R.id.movieResults);
        LinearLayoutManager movieLayout = new LinearLayoutManager(fragment.getActivity(), RecyclerView.HORIZONTAL, false);
        movieResults.setLayoutManager(movieLayout);
        movieResults.setAdapter(new MovieAdapter(fragment.movies, movieLayout, fragment.onMovieClick, 1));

        RecyclerView seriesResults = fragment.rootView.findViewById(R.id.seriesResults);
        LinearLayoutManager seriesLayout = new LinearLayoutManager(fragment.getActivity(), RecyclerView.HORIZONTAL, false);
        seriesResults.setLayoutManager(seriesLayout);
        seriesResults.setAdapter(new SeriesAdapter(fragment.series, seriesLayout, fragment.onSeriesClick, 1));
    }

    /** Adds the film to the favourites or takes it out, as SeriesClickListener does for series. */
    private static void toggleFavourite(MovieActivity activity) {
        activity.favButton.setEnabled(false);
        AppDatabase database = DatabaseClient.getInstance(activity).getAppDatabase();
        if (activity.isFavorite) {
            FavoriteMovie favorite = database.favoriteMovieDao().getOne(activity.movie.getStreamId());
            favorite.setFavorite(false);
            database.favoriteMovieDao().update(favorite);
            activity.isFavorite = false;
            activity.favButton.setText(R.string.addToFavorites);
        } else {
            FavoriteMovie favorite = new FavoriteMovie();
            favorite.setStreamId(activity.movie.getStreamId());
            favorite.setFavorite(true);
            database.favoriteMovieDao().insert(favorite);
            activity.isFavorite = true;
            activity.favButton.setText(R.string.removeFromFavorites);
        }
        activity.favButton.setEnabled(true);
        activity.favButton.requestFocus();
    }
}

/*
 * Reloads a movie grid when a view is clicked. The fragment's movies list is queried again,
 * reversed if asked, and shown through a new five-column GridLayoutManager and MovieAdapter on
 * moviesList. The category type in the fragment's arguments picks the query: 0 means favorites and
 * any other value is a category id.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.MovieAdapter;
import live.onlyp.hypersonic.MovieCategoryFragment;
import live.onlyp.hypersonic.db.DatabaseClient;

public final class MovieGridClickListener implements View.OnClickListener {
    public final MovieCategoryFragment host;
    /**
     * When true, the freshly loaded list is reversed in place before the adapter gets it. The list
     * is queried again on every click, so repeated clicks give the same order and do not flip back
     * and forth.
     */
    public final boolean reverse;
    public final View rootView;

    public MovieGridClickListener(MovieCategoryFragment host, boolean reverse, View rootView) {
        this.host = host;
        this.reverse = reverse;
        this.rootView = rootView;
    }

    @Override
    public final void onClick(View view) {
        MovieCategoryFragment fragment = this.host;
        MovieAdapter nextAdapter;
        RecyclerView nextList;
        View root = this.rootView;
        // This is the argument key for the category type. Bundle.getInt returns 0 when the key is
        // absent, so a fragment without a type also shows favorites.
        String typeKey = MovieCategoryFragment.categoryTypeKey;
        GridLayoutManager gridLayoutManager;

        // Category 0 shows the favorites
        if (fragment.getArguments().getInt(typeKey) == 0) {
            fragment.movies = DatabaseClient.getInstance(fragment.getActivity()).getAppDatabase().favoriteMovieDao().getAllWithData();
            if (reverse) {
                Collections.reverse(fragment.movies);
            }
            nextList = root.findViewById(R.id.moviesList);
            gridLayoutManager = new GridLayoutManager(fragment.getActivity(), 5);
            nextList.setLayoutManager(gridLayoutManager);
            // The adapter is given the same list object now held in fragment.movies, along with
            // the fragment's movie click listener.
            nextAdapter = new MovieAdapter(fragment.movies, gridLayoutManager, fragment.movieClickListener);
        } else {
            fragment.movies = DatabaseClient.getInstance(fragment.getActivity()).getAppDatabase().movieDao().getFromCategory(fragment.getArguments().getInt(typeKey));
            if (reverse) {
                Collections.reverse(fragment.movies);
            }
            nextList = root.findViewById(R.id.moviesList);
            gridLayoutManager = new GridLayoutManager(fragment.getActivity(), 5);
            nextList.setLayoutManager(gridLayoutManager);
            nextAdapter = new MovieAdapter(fragment.movies, gridLayoutManager, fragment.movieClickListener);
        }
        // Each click installs a new layout manager and adapter, so the grid is rebuilt from the
        // new list.
        nextList.setAdapter(nextAdapter);
    }
}

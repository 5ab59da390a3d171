/*
 * Click handlers for the movie grid's sort buttons and the account reset button. Kinds 0 and 1
 * reload a MovieCategoryFragment's movies sorted A to Z or Z to A, store them in owner.movies and
 * install a fresh five-column grid and MovieAdapter. Kind 2 wipes the database and preferences and
 * then opens LoadingActivity. The first constructor takes the kind, and the second always yields
 * kind 2.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.LoadingActivity;
import live.onlyp.hypersonic.MovieAdapter;
import live.onlyp.hypersonic.MovieCategoryFragment;
import live.onlyp.hypersonic.db.DatabaseClient;

/** Sort and reset button handlers. kind: 0 = A-Z, 1 = Z-A, 2 = clear data and restart loading */
public final class MovieSortClickListener implements android.view.View.OnClickListener {
    public final int kind;
    /**
     * Holds a MovieCategoryFragment for kinds 0 and 1 or an AccountInfoFragment for kind 2.
     * onClick casts it according to the kind, so an owner that doesn't match its kind throws
     * ClassCastException.
     */
    public final Object owner;
    /**
     * Holds the fragment's view containing moviesList for kinds 0 and 1, or the SharedPreferences
     * to clear for kind 2. The onClick parameter of the same name is the clicked view and is not
     * used.
     */
    public final Object view;

    public MovieSortClickListener(MovieCategoryFragment owner, View view, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    public MovieSortClickListener(AccountInfoFragment owner, SharedPreferences view) {
        this.kind = 2;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MovieCategoryFragment owner = (MovieCategoryFragment) this.owner;
                View dialogView = (View) this.view;
                // A categoryTypeKey argument of 0 selects the favourites list; any other value is
                // passed to movieDao as the category id.
                if (owner.getArguments().getInt(MovieCategoryFragment.categoryTypeKey) == 0) {
                    owner.movies = DatabaseClient.getInstance(owner.getActivity()).getAppDatabase().favoriteMovieDao().getAllWithDataAZ();
                    RecyclerView recyclerView = dialogView.findViewById(R.id.moviesList);
                    // Each sort builds a new 5-column GridLayoutManager and MovieAdapter, and the
                    // adapter receives that same manager instance.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(owner.getActivity(), 5);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    recyclerView.setAdapter(new MovieAdapter(owner.movies, gridLayoutManager, owner.movieClickListener));
                } else {
                    owner.movies = DatabaseClient.getInstance(owner.getActivity()).getAppDatabase().movieDao().getFromCategoryAZ(owner.getArguments().getInt(MovieCategoryFragment.categoryTypeKey));
                    RecyclerView recyclerView2 = dialogView.findViewById(R.id.moviesList);
                    GridLayoutManager gridLayoutManager2 = new GridLayoutManager(owner.getActivity(), 5);
                    recyclerView2.setLayoutManager(gridLayoutManager2);
                    recyclerView2.setAdapter(new MovieAdapter(owner.movies, gridLayoutManager2, owner.movieClickListener));
                }
                return;
            case 1:
                MovieCategoryFragment owner2 = (MovieCategoryFragment) this.owner;
                View dialogView2 = (View) this.view;
                // Same steps as kind 0, using the descending (Z-A) queries.
                if (owner2.getArguments().getInt(MovieCategoryFragment.categoryTypeKey) == 0) {
                    owner2.movies = DatabaseClient.getInstance(owner2.getActivity()).getAppDatabase().favoriteMovieDao().getAllWithDataZA();
                    RecyclerView recyclerView3 = dialogView2.findViewById(R.id.moviesList);
                    GridLayoutManager gridLayoutManager3 = new GridLayoutManager(owner2.getActivity(), 5);
                    recyclerView3.setLayoutManager(gridLayoutManager3);
                    recyclerView3.setAdapter(new MovieAdapter(owner2.movies, gridLayoutManager3, owner2.movieClickListener));
                } else {
                    owner2.movies = DatabaseClient.getInstance(owner2.getActivity()).getAppDatabase().movieDao().getFromCategoryZA(owner2.getArguments().getInt(MovieCategoryFragment.categoryTypeKey));
                    RecyclerView recyclerView4 = dialogView2.findViewById(R.id.moviesList);
                    GridLayoutManager gridLayoutManager4 = new GridLayoutManager(owner2.getActivity(), 5);
                    recyclerView4.setLayoutManager(gridLayoutManager4);
                    recyclerView4.setAdapter(new MovieAdapter(owner2.movies, gridLayoutManager4, owner2.movieClickListener));
                }
                return;
            default:
                AccountInfoFragment owner3 = (AccountInfoFragment) this.owner;
                SharedPreferences settings = (SharedPreferences) this.view;
                // All tables are cleared before the preferences and before LoadingActivity starts,
                // so loading begins from an empty database.
                DatabaseClient.getInstance(owner3.rootView.getContext()).getAppDatabase().clearAllTables();
                SharedPreferences.Editor edit = settings.edit();
                edit.clear();
                // apply writes to disk asynchronously, but the in-memory preferences are already
                // empty when LoadingActivity is started.
                edit.apply();
                owner3.startActivity(new Intent(owner3.rootView.getContext(), LoadingActivity.class));
        }
    }
}

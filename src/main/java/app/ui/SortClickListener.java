/*
 * Click handler for the sort buttons of a series CategoryFragment. The sort mode chooses the
 * query: 0 the unsuffixed query, 1 the AZ query, and any other value the ZA query. The fragment's
 * category id argument chooses the source: id 0 reads favorite series, and any other id reads that
 * category's series. The result replaces the fragment's items and is bound to the moviesList grid
 * with a new five-column GridLayoutManager and a SeriesAdapter that uses the fragment's series
 * click handler.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.CategoryFragment;
import live.onlyp.hypersonic.SeriesAdapter;
import live.onlyp.hypersonic.db.DatabaseClient;

public final class SortClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so a different order needs a different listener instance.
     */
    public final int sortMode;
    public final CategoryFragment fragment;
    /**
     * Root view in which moviesList is looked up on every click.
     */
    public final View view;

    public SortClickListener(CategoryFragment categoryFragment, View view, int n) {
        this.sortMode = n;
        this.fragment = categoryFragment;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.sortMode) {
            case 0: {
                CategoryFragment categoryFragment = this.fragment;
                // getArguments() must be non-null; if categoryIdKey is absent, Bundle.getInt
                // returns 0, which selects the favorites source.
                int n = categoryFragment.getArguments().getInt(CategoryFragment.categoryIdKey);
                if (n == 0) {
                    categoryFragment.items = DatabaseClient.getInstance(categoryFragment.getActivity()).getAppDatabase().favoriteSeriesDao().getAllWithData();
                    RecyclerView recyclerView = (RecyclerView)this.view.findViewById(R.id.moviesList);
                    // Five columns per row, so for example 12 series fill rows of 5, 5 and 2.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(categoryFragment.getActivity(), 5);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    // The adapter receives the same GridLayoutManager that was just set on the
                    // RecyclerView, together with the freshly loaded items.
                    SeriesAdapter seriesAdapter = new SeriesAdapter(categoryFragment.items, gridLayoutManager, categoryFragment.onSeriesClick);
                    recyclerView.setAdapter(seriesAdapter);
                    return;
                }
                // The category id is read again from the arguments; it is the same value as n, and
                // here it is non-zero.
                categoryFragment.items = DatabaseClient.getInstance(categoryFragment.getActivity()).getAppDatabase().seriesDao().getFromCategory(categoryFragment.getArguments().getInt(CategoryFragment.categoryIdKey));
                RecyclerView recyclerView = (RecyclerView)this.view.findViewById(R.id.moviesList);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(categoryFragment.getActivity(), 5);
                recyclerView.setLayoutManager(gridLayoutManager);
                SeriesAdapter seriesAdapter = new SeriesAdapter(categoryFragment.items, gridLayoutManager, categoryFragment.onSeriesClick);
                recyclerView.setAdapter(seriesAdapter);
                return;
            }
            case 1: {
                CategoryFragment categoryFragment = this.fragment;
                int n = categoryFragment.getArguments().getInt(CategoryFragment.categoryIdKey);
                if (n == 0) {
                    categoryFragment.items = DatabaseClient.getInstance(categoryFragment.getActivity()).getAppDatabase().favoriteSeriesDao().getAllWithDataAZ();
                    RecyclerView recyclerView = (RecyclerView)this.view.findViewById(R.id.moviesList);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(categoryFragment.getActivity(), 5);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    SeriesAdapter seriesAdapter = new SeriesAdapter(categoryFragment.items, gridLayoutManager, categoryFragment.onSeriesClick);
                    recyclerView.setAdapter(seriesAdapter);
                    return;
                }
                categoryFragment.items = DatabaseClient.getInstance(categoryFragment.getActivity()).getAppDatabase().seriesDao().getFromCategoryAZ(categoryFragment.getArguments().getInt(CategoryFragment.categoryIdKey));
                RecyclerView recyclerView = (RecyclerView)this.view.findViewById(R.id.moviesList);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(categoryFragment.getActivity(), 5);
                recyclerView.setLayoutManager(gridLayoutManager);
                SeriesAdapter seriesAdapter = new SeriesAdapter(categoryFragment.items, gridLayoutManager, categoryFragment.onSeriesClick);
                recyclerView.setAdapter(seriesAdapter);
                return;
            }
            // The default case falls out of the switch into the ZA code below; modes 0 and 1
            // return before reaching it, so for example mode 2 or -1 sorts ZA.
            default:
        }
        CategoryFragment categoryFragment = this.fragment;
        int n = categoryFragment.getArguments().getInt(CategoryFragment.categoryIdKey);
        // Same favorites-versus-category choice as in the other modes, now with the ZA queries.
        if (n == 0) {
            categoryFragment.items = DatabaseClient.getInstance(categoryFragment.getActivity()).getAppDatabase().favoriteSeriesDao().getAllWithDataZA();
            RecyclerView recyclerView = (RecyclerView)this.view.findViewById(R.id.moviesList);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(categoryFragment.getActivity(), 5);
            recyclerView.setLayoutManager(gridLayoutManager);
            SeriesAdapter seriesAdapter = new SeriesAdapter(categoryFragment.items, gridLayoutManager, categoryFragment.onSeriesClick);
            recyclerView.setAdapter(seriesAdapter);
            return;
        }
        categoryFragment.items = DatabaseClient.getInstance(categoryFragment.getActivity()).getAppDatabase().seriesDao().getFromCategoryZA(categoryFragment.getArguments().getInt(CategoryFragment.categoryIdKey));
        RecyclerView recyclerView = (RecyclerView)this.view.findViewById(R.id.moviesList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(categoryFragment.getActivity(), 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        SeriesAdapter seriesAdapter = new SeriesAdapter(categoryFragment.items, gridLayoutManager, categoryFragment.onSeriesClick);
        recyclerView.setAdapter(seriesAdapter);
    }
}

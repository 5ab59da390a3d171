/*
 * Fragment that shows every movie category with its lock status in a vertical list. onCreateView
 * inflates the locks layout, reads the categories synchronously from the database and hands them
 * to a MovieCategoryLockAdapter.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.MovieCategory;

public class MovieCategoryLockFragment extends androidx.fragment.app.Fragment {
    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself. The root is kept in rootView and also supplies the context for the
        // database and the layout manager.
        this.rootView = inflater.inflate(R.layout.fragment_locks,
                container, false);
        List<MovieCategory> categories = DatabaseClient.getInstance(this.rootView.getContext()).getAppDatabase().movieCategoryDao().getAllWithLockStatus();
        RecyclerView categoriesList = this.rootView.findViewById(R.id.categoriesLockRecyclerView);
        categoriesList.setLayoutManager(new LinearLayoutManager(this.rootView.getContext()));
        categoriesList.setAdapter(new MovieCategoryLockAdapter(categories));
        return this.rootView;
    }
}

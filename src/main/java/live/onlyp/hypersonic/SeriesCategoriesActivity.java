/*
 * Builds the series category list in the same way as the movie version. It has three built-in
 * entries, Favoritos (0), Continue assistindo (-1) and Catálogo (-2), ahead of the database
 * categories. It reuses the movie categories layout and view ids. In two-pane layouts it opens a
 * CategoryFragment for the first database category, passing the values under the fragment's id,
 * name and lock keys. Rows carry their SeriesCategory as the view tag for the shared
 * CategoryClickListener.
 */
package live.onlyp.hypersonic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import listeners.ActivityClickListener;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.SeriesCategory;

import app.ui.CategoryClickListener;
import app.ui.CategoryNameHolder;

public class SeriesCategoriesActivity extends AppCompatActivity {

    /**
     * Must be a modifiable list, because three entries are inserted at its front.
     */
    public List categories;

    public boolean hasDetailContainer;

    public static final int DEFAULT_ID = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Reuses the movie categories layout, so movie_detail_container, search_side_button and
        // movie_list must all exist in it.
        setContentView(R.layout.activity_movie_categories);

        // A detail container in the chosen layout is what makes this a two-pane screen.
        if (findViewById(R.id.movie_detail_container) != null) {
            hasDetailContainer = true;
        }

        ((LinearLayout) findViewById(R.id.search_side_button)).setOnClickListener(new ActivityClickListener(this));

        RecyclerView categoryList = findViewById(R.id.movie_list);
        categories = DatabaseClient.getInstance(this).getAppDatabase().seriesCategoryDao().getAllWithLockStatus();

        SeriesCategory seriesCategory = new SeriesCategory();

        seriesCategory.setId(0);
        // Category id 0 marks the built-in favorites entry.
        seriesCategory.setCategoryId(0);
        seriesCategory.setName("Favoritos");

        categories.add(0, seriesCategory);

        SeriesCategory continueWatchingCategory = new SeriesCategory();

        continueWatchingCategory.setId(-1);
        // Category id -1 marks the continue-watching entry.
        continueWatchingCategory.setCategoryId(-1);
        continueWatchingCategory.setName("Continue assistindo");

        categories.add(1, continueWatchingCategory);

        SeriesCategory catalogueCategory = new SeriesCategory();

        catalogueCategory.setId(-2);
        // Category id -2 marks the catalogue entry, so the three built-ins carry three different
        // ids.
        catalogueCategory.setCategoryId(-2);
        catalogueCategory.setName("Catálogo");

        categories.add(2, catalogueCategory);

        // the three fixed entries come first; the first real category is at index 3
        if (!categories.isEmpty() && categories.size() > 3) {

            // A database list [A, B] becomes [Favoritos, Continue assistindo, Catálogo, A, B], so
            // A is the one opened here.
            SeriesCategory initialCategory = (SeriesCategory) categories.get(3);

            if (hasDetailContainer) {

                Bundle arguments = new Bundle();
                // This screen uses CategoryFragment's id key, not the type key the movie screen
                // uses.
                arguments.putInt(CategoryFragment.categoryIdKey, initialCategory.getCategoryId());
                arguments.putString(CategoryFragment.categoryNameKey, initialCategory.getName());
                arguments.putBoolean(CategoryFragment.lockedKey, initialCategory.isLocked());

                CategoryFragment fragment = new CategoryFragment();
                fragment.setArguments(arguments);

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction bedDeAndExcellentNess = fragmentManager.beginTransaction();
                // replace leaves exactly one fragment in the container, including after
                // recreation, when it swaps out the restored one.
                bedDeAndExcellentNess.replace(R.id.movie_detail_container, fragment);
                bedDeAndExcellentNess.commit();

            }

        }

        SeriesCategoryAdapter movieAdapter = new SeriesCategoryAdapter(this, categories, hasDetailContainer);
        categoryList.setAdapter(movieAdapter);

    }

    /**
     * Every item must be a SeriesCategory, because binding casts to that type.
     */
    public static class SeriesCategoryAdapter extends RecyclerView.Adapter {

        public final List items;
        public final SeriesCategoriesActivity activity;
        public final boolean hasDetail;

        public SeriesCategoryAdapter(SeriesCategoriesActivity activity, List items, boolean hasDetail) {

            this.items = items;
            this.activity = activity;
            this.hasDetail = hasDetail;

        }

        /**
         * One listener instance is shared by all rows and gets the adapter, so it can reach the
         * activity and hasDetail.
         */
        public final View.OnClickListener itemClickListener = new CategoryClickListener(this);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.moviecategories_itemlist, parent, false);
            return new CategoryNameHolder(view);

        }

        @Override
        public void onBindViewHolder (RecyclerView.ViewHolder holder, int position) {

            CategoryNameHolder viewHolder = (CategoryNameHolder) holder;
            viewHolder.nameText.setText(((SeriesCategory) items.get(position)).getName());

            // The tag is the category object, which the listener reads back to learn the
            // selection.
            viewHolder.itemView.setTag(items.get(position));
            viewHolder.itemView.setOnClickListener(itemClickListener);

        }

        @Override
        public int getItemCount() {

            return items.size();

        }

    }

}

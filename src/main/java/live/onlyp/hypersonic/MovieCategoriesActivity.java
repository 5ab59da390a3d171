/*
 * Builds the movie category list, with two built-in entries, Favoritos (id 0) and Assistidos (id
 * -1), placed ahead of the categories loaded from the database. When the layout contains a detail
 * container, it also opens a MovieCategoryFragment for the first database category straight away.
 * Rows hold their category object as the view tag, and the shared CategoryClickListener acts on
 * it. The same list instance is shared by the activity and its adapter.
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
import live.onlyp.hypersonic.db.MovieCategory;

import app.ui.CategoryClickListener;
import app.ui.CategoryNameHolder;

public class MovieCategoriesActivity extends AppCompatActivity {

    /**
     * The activity inserts into this list, so the DAO must return a modifiable list.
     */
    public List categories;

    /**
     * Set only when the inflated layout has movie_detail_container. It decides whether an initial
     * fragment is shown, and it is passed to the adapter as hasDetail.
     */
    public boolean hasDetailContainer;

    public static final int DEFAULT_ID = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_movie_categories);

        // Whether this is a two-pane screen depends on the view existing in the layout the system
        // picked, not on any flag.
        if (findViewById(R.id.movie_detail_container) != null) {

            hasDetailContainer = true;

        }

        ((LinearLayout) findViewById(R.id.search_side_button)).setOnClickListener(new ActivityClickListener(this));

        RecyclerView categoryList = findViewById(R.id.movie_list);
        categories = DatabaseClient.getInstance(this).getAppDatabase().movieCategoryDao().getAllWithLockStatus();

        MovieCategory movieCategory = new MovieCategory();
        // Id and category id 0 mark the built-in favorites entry, and the detail fragment receives
        // that value as the category type.
        movieCategory.setId(0);
        movieCategory.setCategoryId(0);
        movieCategory.setName("Favoritos");

        // Each insert shifts the database categories right. After both inserts, a database list
        // [A, B] becomes [Favoritos, Assistidos, A, B].
        categories.add(0, movieCategory);

        MovieCategory watchedCategory = new MovieCategory();
        watchedCategory.setId(-1);
        // Id and category id -1 mark the built-in watched entry.
        watchedCategory.setCategoryId(-1);
        watchedCategory.setName("Assistidos");

        categories.add(1, watchedCategory);

        // A size above 2 means at least one database category is present, and index 2 is the first
        // one.
        if (!categories.isEmpty() && categories.size() > 2) {

            MovieCategory initialCategory = (MovieCategory) categories.get(2);

            if (hasDetailContainer) {

                Bundle arguments = new Bundle();
                // The keys are the fragment's own constants, so the fragment reads back exactly
                // these three values.
                arguments.putInt(MovieCategoryFragment.categoryTypeKey, initialCategory.getCategoryId());
                arguments.putString(MovieCategoryFragment.categoryNameKey, initialCategory.getName());
                arguments.putBoolean(MovieCategoryFragment.lockedKey, initialCategory.isLocked());

                MovieCategoryFragment fragment = new MovieCategoryFragment();
                fragment.setArguments(arguments);

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction bedDeAndExcellentNess = fragmentManager.beginTransaction();
                // replace leaves one fragment in the container. On a recreated activity it swaps
                // the restored fragment for a fresh one built from the first category.
                bedDeAndExcellentNess.replace(R.id.movie_detail_container, fragment);
                bedDeAndExcellentNess.commit();

            }

        }

        MovieCategoryAdapter movieAdapter = new MovieCategoryAdapter(this, categories, hasDetailContainer);
        categoryList.setAdapter(movieAdapter);

    }

    /**
     * Adapter for the category rows. Each item must be a MovieCategory, because binding casts to
     * that type.
     */
    public static class MovieCategoryAdapter extends RecyclerView.Adapter {

        public final List items;
        public final MovieCategoriesActivity activity;
        public final boolean hasDetail;

        public MovieCategoryAdapter(MovieCategoriesActivity activity, List items, boolean hasDetail) {

            this.items = items;
            this.activity = activity;
            this.hasDetail = hasDetail;

        }

        /**
         * One listener instance serves every row. It gets the adapter, so it can reach the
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
            viewHolder.nameText.setText(((MovieCategory) items.get(position)).getName());

            // The tag is the category object itself, so the listener can work out the selection
            // without a position lookup.
            viewHolder.itemView.setTag(items.get(position));
            viewHolder.itemView.setOnClickListener(itemClickListener);

        }

        @Override
        public int getItemCount() {

            return items.size();

        }

    }

}

package live.onlyp.hypersonic;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.b_2;
import androidx.fragment.app.k0_2;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import java.util.List;

import listeners.ActivityClickListener;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.SeriesCategory;

import app.ui.CategoryClickListener;
import app.ui.CategoryViewHolder;

public class SeriesCategoriesActivity extends BaseActivity {

    public List categories;

    public boolean hasDetailContainer;

    public static final int DEFAULT_ID = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_movie_categories);

        if (findViewById(R.id.movie_detail_container) != null) {
            hasDetailContainer = true;
        }

        ((LinearLayout) findViewById(R.id.search_side_button)).setOnClickListener(new ActivityClickListener(this));

        RecyclerView categoryList = findViewById(R.id.movie_list);
        categories = DatabaseClient.getInstance(this).getAppDatabase().seriesCategoryDao().getAllWithLockStatus();

        SeriesCategory seriesCategory = new SeriesCategory();

        seriesCategory.setId(0);
        seriesCategory.setCategoryId(0);
        seriesCategory.setName("Favoritos");

        categories.add(0, seriesCategory);

        SeriesCategory seriesCategory2 = new SeriesCategory();

        seriesCategory2.setId(-1);
        seriesCategory2.setCategoryId(-1);
        seriesCategory2.setName("Continue assistindo");

        categories.add(1, seriesCategory2);

        SeriesCategory seriesCategory3 = new SeriesCategory();

        seriesCategory3.setId(-2);
        seriesCategory3.setCategoryId(-2);
        seriesCategory3.setName("Catálogo");

        categories.add(2, seriesCategory3);

        // the three fixed entries come first; the first real category is at index 3
        if (!categories.isEmpty() && categories.size() > 3) {

            SeriesCategory initialCategory = (SeriesCategory) categories.get(3);

            if (hasDetailContainer) {

                Bundle arguments = new Bundle();
                arguments.putInt(CategoryFragment.categoryIdKey, initialCategory.getCategoryId());
                arguments.putString(CategoryFragment.categoryNameKey, initialCategory.getName());
                arguments.putBoolean(CategoryFragment.lockedKey, initialCategory.isLocked());

                CategoryFragment fragment = new CategoryFragment();
                fragment.f0(arguments);

                k0_2 fragmentManager = k();
                b_2 bedDeAndExcellentNess = new b_2(fragmentManager);
                bedDeAndExcellentNess.l(R.id.movie_detail_container, fragment);
                bedDeAndExcellentNess.d();

            }

        }

        SeriesCategoryAdapter movieAdapter = new SeriesCategoryAdapter(this, categories, hasDetailContainer);
        categoryList.setAdapter(movieAdapter);

    }

    public static class SeriesCategoryAdapter extends RecyclerView.Adapter {

        public final List items;
        public final SeriesCategoriesActivity activity;
        public final boolean hasDetail;

        public SeriesCategoryAdapter(SeriesCategoriesActivity activity, List items, boolean hasDetail) {

            this.items = items;
            this.activity = activity;
            this.hasDetail = hasDetail;

        }

        public final View.OnClickListener itemClickListener = new CategoryClickListener(this);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {

            View view = com.google.android.material.datepicker.f_2.a(parent, R.layout.moviecategories_itemlist, parent, false);
            return new CategoryViewHolder(view);

        }

        @Override
        public void onBindViewHolder (RecyclerView.ViewHolder holder, int position) {

            CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
            viewHolder.categoryNameView.setText(((SeriesCategory) items.get(position)).getName());

            viewHolder.itemView.setTag(items.get(position));
            viewHolder.itemView.setOnClickListener(itemClickListener);

        }

        @Override
        public int getItemCount() {

            return items.size();

        }

    }

}

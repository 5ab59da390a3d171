/*
 * Shows series categories as rows, each with the category name and a switch that reflects whether
 * the category is locked. RecyclerView builds rows from the categorieslock_itemlist layout through
 * onCreateViewHolder and refills recycled rows in onBindViewHolder. Each bind attaches new switch
 * and row listeners that hold the bound category and holder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.db.SeriesCategory;

public class CategoryLockAdapter extends RecyclerView.Adapter<CategoryLockAdapter.CategoryViewHolder> {

    /**
     * The list behind every row, read directly by getItemCount and onBindViewHolder; if it
     * changes, the adapter must be notified before the rows show the change.
     */
    public List<SeriesCategory> categories;

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public SwitchCompat lockSwitch;
        public View row;

        public CategoryViewHolder(View view) {
            super(view);
            this.row = view;
            this.nameView = (TextView) view.findViewById(R.id.categoryName);
            this.lockSwitch = this.row.findViewById(R.id.categoryLockSwitch);
        }
    }

    public CategoryLockAdapter(List<SeriesCategory> categoryList) {
        this.categories = categoryList;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The cast requires the layout's root to be a LinearLayout; attachToRoot false leaves
        // attaching the row to RecyclerView.
        LinearLayout view = (LinearLayout) LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.categorieslock_itemlist, viewGroup, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder viewHolder, int position) {
        SeriesCategory category = this.categories.get(position);
        viewHolder.nameView.setText(category.getName());
        // The old listener is removed before setChecked, so restoring a recycled row's state does
        // not fire the listener left from the category the row showed before.
        viewHolder.lockSwitch.setOnCheckedChangeListener(null);
        viewHolder.lockSwitch.setChecked(category.isLocked());
        viewHolder.lockSwitch.setOnCheckedChangeListener(
                new LockToggleListener(this, category, viewHolder)
        );
        viewHolder.row.setOnClickListener(
                new CategoryLockClickListener(this, viewHolder, category)
        );
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }
}

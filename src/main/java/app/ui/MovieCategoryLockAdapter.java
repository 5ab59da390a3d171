/*
 * Binds movie categories into rows that each show the category's name and a lock switch. The
 * switch starts in the category's stored lock state. Each switch gets a LockToggleListener and
 * each whole row gets a CategoryLockClickListener, so both the switch and the row can change the
 * lock.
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
import live.onlyp.hypersonic.db.MovieCategory;

public class MovieCategoryLockAdapter extends RecyclerView.Adapter {
    /**
     * The list is untyped, and every entry is cast to MovieCategory when it is bound.
     */
    public List items;


    public static class MovieCategoryHolder extends RecyclerView.ViewHolder {

        public View rowView;
        public TextView nameText;
        public SwitchCompat lockSwitch;



        public MovieCategoryHolder(final View rowView) {
            super(rowView);
            this.rowView = rowView;
            nameText = rowView.findViewById(R.id.categoryName);
            lockSwitch = this.rowView.findViewById(R.id.categoryLockSwitch);

        }

    }


    public MovieCategoryLockAdapter(List items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated unattached, because the RecyclerView adds each row to the list
        // itself.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.categorieslock_itemlist, parent, false);

        return new MovieCategoryHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder movieCategoryLockHolder, int position) {
        MovieCategoryHolder holder = ((MovieCategoryHolder) movieCategoryLockHolder);
        MovieCategory category = (MovieCategory) items.get(position);
        holder.nameText.setText(category.getName());

        // The listener is cleared before setting the checked state so a recycled row does not
        // report a change to its previous category's listener.
        holder.lockSwitch.setOnCheckedChangeListener(null);
        holder.lockSwitch.setChecked(category.isLocked());
        holder.lockSwitch.setOnCheckedChangeListener(new LockToggleListener(this, category, holder ));

        // A new click listener is made on every bind so that it refers to the category this holder
        // now shows.
        holder.rowView.setOnClickListener(new CategoryLockClickListener(this, holder, category));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }
}

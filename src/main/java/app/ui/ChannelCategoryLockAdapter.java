/*
 * Binds channel categories into rows that each show the category's name and a lock switch. The
 * switch starts in the category's stored lock state. The adapter gives each switch a
 * LockToggleListener and each whole row a CategoryLockClickListener, so a tap on the switch and a
 * tap elsewhere on the row both change the lock.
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
import live.onlyp.hypersonic.db.ChannelCategory;

public class ChannelCategoryLockAdapter extends RecyclerView.Adapter {
    /**
     * The list is untyped, but `onBindViewHolder` casts each entry to ChannelCategory, so only
     * such entries may be placed in it.
     */
    public List items;


    public static class ChannelCategoryHolder extends RecyclerView.ViewHolder {

        public View rowView;
        public TextView nameText;
        public SwitchCompat lockSwitch;



        public ChannelCategoryHolder(final View rowView) {
            super(rowView);
            this.rowView = rowView;
            nameText = rowView.findViewById(R.id.categoryName);
            lockSwitch = this.rowView.findViewById(R.id.categoryLockSwitch);

        }

    }


    public ChannelCategoryLockAdapter(List items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without attaching it to the parent, because the RecyclerView
        // attaches rows itself.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.categorieslock_itemlist, parent, false);

        return new ChannelCategoryHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder channelCategoryLockHolder, int position) {
        ChannelCategoryHolder holder = ((ChannelCategoryHolder) channelCategoryLockHolder);
        ChannelCategory category = (ChannelCategory) items.get(position);
        holder.nameText.setText(category.getName());

        // The old listener is removed first so that setting the checked state of a recycled row
        // does not notify the listener left from the category it showed before.
        holder.lockSwitch.setOnCheckedChangeListener(null);
        holder.lockSwitch.setChecked(category.isLocked());
        holder.lockSwitch.setOnCheckedChangeListener(new LockToggleListener(this, category, holder ));

        // A new click listener is made on every bind so that it always refers to the category now
        // shown in this holder.
        holder.rowView.setOnClickListener(new CategoryLockClickListener(this, holder, category));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


}

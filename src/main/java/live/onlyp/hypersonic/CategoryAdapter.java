/*
 * Binds channel categories to list rows, each showing a name, an optional channel count and one
 * icon slot. The icon and count depend on the category name and lock flag. Each holder saves
 * itself as its root view's tag and gets click and long-click listeners that are built with the
 * holder and this adapter. The two listener fields are only stored here and kept public. Channel
 * counts come from the app database during binding.
 */
package live.onlyp.hypersonic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.ItemClickListener;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.db.ChannelCategory;
import live.onlyp.hypersonic.db.DatabaseClient;

import app.ui.ItemLongClickListener;

public class CategoryAdapter extends RecyclerView.Adapter
{
    /**
     * Elements are cast to ChannelCategory at bind time. The size of this list is the item count,
     * so a null list throws in getItemCount.
     */
    public List categories;
    public final View.OnClickListener onClickListener;
    public final View.OnLongClickListener onLongClickListener;

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final CategoryAdapter adapter = CategoryAdapter.this;
        public View root;
        public TextView nameView;
        public TextView countView;
        public ImageView lockIcon;

        public CategoryViewHolder(View v) {
            super(v);
            this.root = v;

            // store the viewholder instance in the parent view
            this.root.setTag(this);
            // Both listeners are built with this holder and the outer adapter, so they can read
            // the row position and the adapter's public listener fields.
            this.root.setOnLongClickListener( new ItemLongClickListener(this, CategoryAdapter.this));
            this.root.setOnClickListener(new ItemClickListener(this, CategoryAdapter.this));

            this.nameView = (TextView) this.root.findViewById(R.id.categoryName);
            this.countView = (TextView) this.root.findViewById(R.id.categoryChannelCount);
            this.lockIcon = (ImageView) this.root.findViewById(R.id.categoryLockIcon);
        }
    }

    /**
     * The list is held by reference, not copied, so later changes to it show up after the next
     * notify call.
     */
    public CategoryAdapter(List data, View.OnClickListener onClick, View.OnLongClickListener onLongClickListener) {
        this.categories = data;
        this.onClickListener = onClick;
        this.onLongClickListener = onLongClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout v = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.channelcategory_itemlist, parent, false);

        CategoryViewHolder viewHolder = new CategoryViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        // Any exception while binding is swallowed, which can leave the row showing part of its
        // previous contents.
        try {
            ChannelCategory category = (ChannelCategory) this.categories.get(position);
            viewHolder.nameView.setText(category.getName());
            int count;
            // These names are matched exactly and with case. For example "Favoritos" would fall
            // through to the plain branch and be counted by category id.
            if (category.getName().equals("FAVORITOS")) {
                viewHolder.lockIcon.setImageDrawable(viewHolder.root.getResources().getDrawable(R.drawable.heart));
                viewHolder.lockIcon.setVisibility(View.VISIBLE);
                viewHolder.countView.setText("");
            } else {
                if(category.getName().equals("A-Z")) {
                    viewHolder.lockIcon.setImageDrawable(viewHolder.root.getResources().getDrawable(R.drawable.a_z));
                    viewHolder.lockIcon.setVisibility(View.VISIBLE);
                    // "A-Z" shows the total channel count, not a per-category count.
                    count =  DatabaseClient.getInstance(viewHolder.root.getContext()).getAppDatabase().channelDao().countTotal();
                    viewHolder.countView.setText("(" + count + ")");
                }else if(category.getName().equals("PLAYBACK")) {
                    viewHolder.lockIcon.setImageDrawable(viewHolder.root.getResources().getDrawable(R.drawable.playback));
                    viewHolder.lockIcon.setVisibility(View.VISIBLE);
                    viewHolder.countView.setText("");
                }else {
                    // The icon slot is hidden here so a recycled row drops an icon left over from
                    // a special category.
                    viewHolder.lockIcon.setVisibility(View.INVISIBLE);
                    count = DatabaseClient.getInstance(viewHolder.root.getContext()).getAppDatabase().channelDao().countFromCategory(category.getCategoryId());
                    viewHolder.countView.setText("(" + count + ")");
                }
            }
            // Runs after the type icon is chosen, so a locked category always shows the padlock,
            // even one named "A-Z".
            if(category.isLocked()){
                viewHolder.lockIcon.setImageDrawable(viewHolder.root.getResources().getDrawable(R.drawable.padlock));
                viewHolder.lockIcon.setVisibility(View.VISIBLE);
            }
            // Pointing focus-up at itself keeps D-pad focus on the first row instead of leaving
            // the list.
            if(position == 0) {
                viewHolder.root.setNextFocusUpId(viewHolder.root.getId());
            }
        }catch(Exception e){
        }
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }
}

/*
 * Locks or unlocks a channel category, keyed by its category id, when a dialog is confirmed. The
 * mode fixed at construction decides which: 0 unlocks and any other value locks, and the clicked
 * button index is never read. After either change, the activity's current category is selected
 * again so that it loads with the new lock state.
 */
package app.ui;

import android.content.DialogInterface;

import live.onlyp.hypersonic.TVPlayerActivity.ChannelAdapter;
import live.onlyp.hypersonic.db.ChannelCategory;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.LockedChannelCategory;

public final class LockedCategoryDialogListener implements DialogInterface.OnClickListener {

    /**
     * 0 removes the category's lock row; any other value inserts one.
     */
    public final int mode;
    public final ChannelAdapter channelAdapter;
    public final ChannelCategory category;

    public LockedCategoryDialogListener(ChannelAdapter adapter, ChannelCategory category, int mode) {
        this.mode = mode;
        this.channelAdapter = adapter;
        this.category = category;
    }

     @Override
     public final void onClick(DialogInterface dialog, int which) {
         if (this.mode == 0) {
             // Remove from locked categories
             ChannelAdapter adapter = this.channelAdapter;

             // Finds the existing lock row by category id, and the next line passes it to delete.
             LockedChannelCategory locked = DatabaseClient.getInstance(adapter.outer.getApplicationContext()).getAppDatabase().lockedChannelCategoryDao().getOne(category.getCategoryId());
             DatabaseClient.getInstance(this.channelAdapter.outer.getApplicationContext()).getAppDatabase().lockedChannelCategoryDao().delete(locked);

             this.channelAdapter.outer.selectCategory(this.channelAdapter.outer.currentCategory);
         }
         else {
             // Add to locked categories
             ChannelAdapter adapter = this.channelAdapter;

             // A new row marked as locked is inserted for this category id.
             LockedChannelCategory lockedChannelCategory = new LockedChannelCategory();
             lockedChannelCategory.setCategoryId(category.getCategoryId());
             lockedChannelCategory.setLocked(true);
             DatabaseClient.getInstance(adapter.outer.getApplicationContext()).getAppDatabase().lockedChannelCategoryDao().insert(lockedChannelCategory);

             // Reselects the shown category so that the lock change takes effect in the list.
             this.channelAdapter.outer.selectCategory(this.channelAdapter.outer.currentCategory);
         }
    }
}

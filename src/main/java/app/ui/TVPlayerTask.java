/*
 * Sets up the TV player's category list in two steps that share state through fields on the
 * activity. Kind 0 loads the categories from the database and selects the first one. In
 * single-pane mode it also inserts the favourites, playback and A–Z entries at the top, and it
 * then posts kind 1 to the UI thread with the same restore flag. Kind 1 sets a CategoryAdapter on
 * the recycler and, if asked, replays the last channel and points `selectedCategoryIndex` at its
 * category.
 */
package app.ui;

import live.onlyp.hypersonic.CategoryAdapter;
import live.onlyp.hypersonic.TVPlayerActivity;
import live.onlyp.hypersonic.db.Channel;
import live.onlyp.hypersonic.db.ChannelCategory;
import live.onlyp.hypersonic.db.DatabaseClient;

/**
 * Runnable for TV player setup. kind 0 loads categories in the background, kind 1 binds them on
 * the UI thread.
 */
public final class TVPlayerTask implements Runnable {

    public final int kind;
    public final Object target;
    /**
     * This is true when the last playing channel should be restored; kind 0 carries it over to
     * kind 1 unchanged.
     */
    public final boolean flag;

    public TVPlayerTask(TVPlayerActivity activity, boolean restoreLastChannel, int kind) {
        this.kind = kind;
        this.target = activity;
        this.flag = restoreLastChannel;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                TVPlayerActivity activity = (TVPlayerActivity) target;
                boolean restoreLastChannel = flag;

                activity.categoryList = DatabaseClient.getInstance(activity).getAppDatabase().channelCategoryDao().getAllWithLockStatus();
                // Selection happens before the three fixed entries are added, so `selectCategory`
                // gets the first category from the database. An empty result leaves the selection
                // untouched.
                if (!activity.categoryList.isEmpty()) {
                    activity.selectedCategoryIndex = 0;
                    ChannelCategory first = activity.categoryList.get(0);
                    activity.selectCategory(first);
                }

                if (activity.singlePaneSelector) {
                    // The entries go to indices 0, 1 and 2 in that order, which shifts every
                    // database category down by three.
                    activity.categoryList.add(0, activity.favoritesCategory);
                    activity.categoryList.add(1, activity.playbackCategory);
                    activity.categoryList.add(2, activity.azCategory);
                }
                // The adapter is built in kind 1 on the UI thread only after the list is complete.
                activity.runOnUiThread(new TVPlayerTask(activity, restoreLastChannel, 1));

                break;
            }
            case 1: {
                TVPlayerActivity activity = (TVPlayerActivity) target;
                boolean restoreLastChannel = flag;
                CategoryAdapter adapter = new CategoryAdapter(activity.categoryList, activity.categoryClickListener, activity.categoryLongClickListener);
                activity.categoriesRecycler.setAdapter(adapter);
                // Caching up to 1000 off-screen row views lets the list scroll back without
                // rebinding rows.
                activity.categoriesRecycler.setItemViewCacheSize(1000);

                if (restoreLastChannel) {
                    // A value of 0 means there is no last channel to restore.
                    if (activity.lastPlayingChannel != 0) {
                        Channel lastChannel = DatabaseClient.getInstance(activity).getAppDatabase().channelDao().getOne(activity.lastPlayingChannel);
                        if (lastChannel != null) {
                            // Playback starts before the category lookup, so a missing category
                            // does not stop the channel from playing.
                            activity.playChannel(lastChannel, true);
                            ChannelCategory category = DatabaseClient.getInstance(activity).getAppDatabase().channelCategoryDao().getOneByCategoryId(lastChannel.getCategoryId());
                            if (category != null && activity.categoryList != null) {
                                int selectedIndex = -1;

                                // The loop has no early exit, so if several entries share the
                                // category id, the last match wins. In single-pane mode the index
                                // includes the three fixed entries: the second database category
                                // is found at index 4.
                                for (int i = 0; i < activity.categoryList.size(); i++) {
                                    ChannelCategory category2 = activity.categoryList.get(i);
                                    if (category2 != null && category2.getCategoryId() == lastChannel.getCategoryId()) {
                                        selectedIndex = i;
                                    }
                                }



                                // If the category is not in the list, the earlier selection is
                                // kept.
                                if (selectedIndex != -1) {
                                    activity.selectedCategoryIndex = selectedIndex;
                                }
                            }
                        }
                    } else {
                        // With no last channel the selection goes back to 0. When
                        // `restoreLastChannel` is false, the index is not touched at all.
                        activity.selectedCategoryIndex = 0;
                    }
                }
                break;
            }
        }
    }
}

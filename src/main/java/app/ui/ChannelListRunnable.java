/*
 * Builds the channel list for a chosen category and then shows it. A kind-0 run fills
 * activity.channelList, either from the database or from the activity's pending list, and then
 * queues a kind-1 copy of itself through runOnUiThread. The kind-1 run colours the title, looks
 * for the current channel in that list and installs a new ChannelAdapter in one of the two
 * recycler views. Kind 1 reads the list that kind 0 stored on the activity, so it relies on kind 0
 * having run first.
 */
package app.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.ChannelAdapter;
import live.onlyp.hypersonic.TVPlayerActivity;
import live.onlyp.hypersonic.db.Channel;
import live.onlyp.hypersonic.db.ChannelCategory;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.WatchedChannel;

/** Channel list loading / adapter updates. kind: 0 = build channel list, 1 = apply adapter */
public final class ChannelListRunnable implements java.lang.Runnable {
    /**
     * Selects the branch in run: 0 loads the list, and any other value applies it to the views.
     */
    public final int kind;
    public final TVPlayerActivity activity;
    public final ChannelCategory category;
    public final TextView titleView;

    public ChannelListRunnable(TVPlayerActivity activity, ChannelCategory category, TextView titleView, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.category = category;
        this.titleView = titleView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                List<Channel> matchingChannels = null;
                // Negative ids mark virtual categories: -1 favourites, -2 recently watched, -3 all
                // channels and -4 the activity's pending list. Any other id is a real category.
                // With a null category no branch runs and channelList keeps its previous value.
                if (category != null && category.getId() == -1) {
                    matchingChannels = DatabaseClient.getInstance(activity).getAppDatabase().channelDao().getFavorites();
                    activity.channelList = matchingChannels;
                } else if (category != null && category.getId() == -2) {
                    activity.channelList = new ArrayList();
                    // Each watched entry is turned into its Channel by stream id, in the order
                    // getLasts returns them. An entry whose lookup yields null is still added, and
                    // the null check in the scroll loop below tolerates it.
                    List<WatchedChannel> watchedChannels = DatabaseClient.getInstance(activity).getAppDatabase().watchedChannelDao().getLasts();
                    int i2 = 0;
                    while (i2 < watchedChannels.size()) {
                        WatchedChannel cw = watchedChannels.get(i2);
                        Channel watchedChannel = DatabaseClient.getInstance(activity).getAppDatabase().channelDao().getOne(cw.getStreamId());
                        activity.channelList.add(watchedChannel);
                        i2++;
                    }
                } else if (category != null && category.getId() == -3) {
                    List<Channel> allChannels = new ArrayList();
                    List<ChannelCategory> allCategories = DatabaseClient.getInstance(activity).getAppDatabase().channelCategoryDao().getAllWithLockStatus();
                    int i3 = 0;
                    while (i3 < allCategories.size()) {
                        ChannelCategory cc = allCategories.get(i3);
                        // Only unlocked categories contribute, so -3 never lists channels from a
                        // locked category. Null entries are skipped.
                        if (cc != null && !cc.isLocked()) {
                            allChannels.addAll(DatabaseClient.getInstance(activity).getAppDatabase().channelDao().getFromCategory(cc.getCategoryId()));
                        }
                        i3++;
                    }
                    // Channels arrive grouped by category, so they are sorted here by Channel's
                    // natural ordering.
                    Collections.sort(allChannels);
                    activity.channelList = allChannels;
                } else if (category != null && category.getId() == -4) {
                    activity.channelList = activity.pendingChannels;
                } else if (category != null) {
                    activity.channelList = DatabaseClient.getInstance(activity).getAppDatabase().channelDao().getFromCategory(category.getCategoryId());
                }
                // The views are updated in a second run queued through runOnUiThread, which reads
                // the activity.channelList set above.
                activity.runOnUiThread(new ChannelListRunnable(activity, category, titleView, 1));
                return;
            default:
                try {
                    // The title is yellow only for favourites (-1) in the two-pane layout; every
                    // other case uses the primary text colour. A failure here is ignored, so the
                    // list is still applied.
                    titleView.setTextColor((category == null || category.getId() != -1 || activity.singlePaneSelector.booleanValue()) ? activity.getResources().getColor(R.color.primaryTextColor) : activity.getResources().getColor(R.color.yellow));
                } catch (Exception unused) {
                }
                int selectedChannel = -1;
                int scrollToIndex = 0;
                // The current channel is highlighted when it belongs to this category or when the
                // category is favourites, recent or all (-1, -2, -3). The pending list (-4) is not
                // checked. Otherwise selectedChannel stays -1 and the list scrolls to position 0.
                if (activity.currentChannel != null && category != null && (activity.currentChannel.getCategoryId() == category.getCategoryId() || category.getId() == -3 || category.getId() == -2 || category.getId() == -1)) {
                    selectedChannel = activity.currentChannel.getNum();
                    int i5 = 0;
                    // The loop doesn't stop at the first hit, so the last matching index wins:
                    // channel number 7 at positions 2 and 5 gives scrollToIndex 5.
                    while (i5 < activity.channelList.size()) {
                        Channel channel = activity.channelList.get(i5);
                        if (channel != null && channel.getNum() == activity.currentChannel.getNum()) {
                            scrollToIndex = i5;
                        }
                        i5++;
                    }
                }
                ChannelAdapter adapter = new ChannelAdapter(activity.channelList, selectedChannel, activity.channelClickListener, activity.channelLongClickListener, activity.channelFocusListener);
                // singlePaneSelector picks the target: false uses channelsRecycler1 and true uses
                // channelsRecycler2.
                if (!activity.singlePaneSelector.booleanValue()) {
                    activity.channelsRecycler1.setAdapter(adapter);
                    // Keeps up to 1000 off-screen item views cached.
                    activity.channelsRecycler1.setItemViewCacheSize(1000);
                    try {
                        // The following call puts the item 90 pixels from the top. Any exception
                        // is swallowed, including a ClassCastException when the layout manager is
                        // not a LinearLayoutManager.
                        activity.channelsRecycler1.scrollToPosition(scrollToIndex);
                        ((LinearLayoutManager) activity.channelsRecycler1.getLayoutManager()).scrollToPositionWithOffset(scrollToIndex, 90);
                    } catch (Exception unused2) {
                    }
                } else {
                    activity.channelsRecycler2.setAdapter(adapter);
                    activity.channelsRecycler2.setItemViewCacheSize(1000);
                    try {
                        // Same scrolling as the two-pane branch, with the same 90-pixel offset and
                        // swallowed exceptions.
                        activity.channelsRecycler2.scrollToPosition(scrollToIndex);
                        ((LinearLayoutManager) activity.channelsRecycler2.getLayoutManager()).scrollToPositionWithOffset(scrollToIndex, 90);
                    } catch (Exception unused3) {
                    }
                }
        }
    }
}

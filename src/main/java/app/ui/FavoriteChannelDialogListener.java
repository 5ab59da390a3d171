/*
 * Adds or removes the channel's favorite row, keyed by its stream id, when a favorite-channel
 * dialog is confirmed. The mode fixed at construction decides which: 0 removes and any other value
 * adds, and the clicked button index is never read. After either change, the activity's current
 * category is selected again so that it loads with the updated favorites.
 */
package app.ui;

import android.content.DialogInterface;

import live.onlyp.hypersonic.TVPlayerActivity;
import live.onlyp.hypersonic.TVPlayerActivity.ChannelAdapter;
import live.onlyp.hypersonic.db.Channel;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.FavoriteChannel;

public final class FavoriteChannelDialogListener implements DialogInterface.OnClickListener {

    /**
     * 0 removes the channel from favorites; any other value adds it.
     */
    public final int mode;
    public final ChannelAdapter channelAdapter;
    public final Channel channel;

    public FavoriteChannelDialogListener(ChannelAdapter adapter, Channel channel, int mode) {
        this.mode = mode;
        this.channelAdapter = adapter;
        this.channel = channel;
    }

     @Override
     public final void onClick(DialogInterface dialog, int which) {
         if (this.mode == 0) {
             // Remove from favorites
             ChannelAdapter adapter = this.channelAdapter;

             // Finds the existing favorite row by the channel's stream id and passes it to delete.
             FavoriteChannel fav = DatabaseClient.getInstance(adapter.outer.getApplicationContext()).getAppDatabase().favoriteChannelDao().getOne(channel.getStreamId());
             DatabaseClient.getInstance(adapter.outer.getApplicationContext()).getAppDatabase().favoriteChannelDao().delete(fav);
             DatabaseClient.getInstance(this.channelAdapter.outer.getApplicationContext()).getAppDatabase().channelDao().getFavorites();
             TVPlayerActivity activity = this.channelAdapter.outer;
             // Reselects the category that is already shown, so the list picks up the removal.
             activity.selectCategory(activity.currentCategory);
         }
         else {
             // Add to favorites
             ChannelAdapter adapter = this.channelAdapter;

             // Builds a new row marked as favorite for the channel's stream id and inserts it.
             FavoriteChannel favChannel = new FavoriteChannel();
             favChannel.setStreamId(channel.getStreamId());
             favChannel.setFavorite(true);
             DatabaseClient.getInstance(adapter.outer.getApplicationContext()).getAppDatabase().favoriteChannelDao().insert(favChannel);
             DatabaseClient.getInstance(this.channelAdapter.outer.getApplicationContext()).getAppDatabase().channelDao().getFavorites();
             TVPlayerActivity activity = this.channelAdapter.outer;
             // Reselects the current category so the list picks up the new favorite.
             activity.selectCategory(activity.currentCategory);
         }
    }
}

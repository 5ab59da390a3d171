/*
 * Refreshes the TV player's channel info and makes it visible, moves focus to the channel-selector
 * button, and then schedules a TVPlayerProxyRunnable on the given handler after `delay` ms. The
 * two kinds differ only in the kind they pass on to that runnable.
 */
package app.ui;

import android.os.Handler;
import android.widget.Button;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.TVPlayerActivity;

public final class ChannelSwitchTask implements Runnable {
    public final int kind;
    public final TVPlayerActivity activity;
    public final Handler handler;
    public final String channelName;
    public final long delay;

    public ChannelSwitchTask(TVPlayerActivity activity, Handler handler, String channelName, long delay, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.handler = handler;
        this.channelName = channelName;
        this.delay = delay;
    }

    @Override
    public final void run() {
        // Kind 0 passes kind 1 to the next runnable, and any other kind passes kind 2. The steps
        // before that are the same in both branches.
        switch (kind) {
            case 0: {

                activity.updateChannelInfo();
                activity.setInfoVisible(true);
                ((Button) activity.findViewById(R.id.switchChannelSelectorButton)).requestFocus();
                // The channel name and handler are carried forward so the delayed step acts on the
                // same channel.
                handler.postDelayed(new TVPlayerProxyRunnable(activity, channelName, 1), delay);
                break;
            }
            default: {

                activity.updateChannelInfo();
                activity.setInfoVisible(true);
                ((Button) activity.findViewById(R.id.switchChannelSelectorButton)).requestFocus();
                handler.postDelayed(new TVPlayerProxyRunnable(activity, channelName, 2), delay);
                break;
            }
        }
    }
}

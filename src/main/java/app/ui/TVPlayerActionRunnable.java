/*
 * Holds the TV player's small deferred actions in one Runnable, with `kind` selecting the action
 * when it runs. Kind 0 posts kind 5 to the UI thread, which hides the info panel and refocuses the
 * channel-selector button. Kind 1 stops playback and records when loading began, and kind 2
 * reloads the current channel by its stream id. Kind 4 fills each channel's current and next three
 * programme slots from EPG data, saves the channels that changed, and then posts to the UI thread.
 * Kinds 3 and 6 and above all close the activity.
 */
package app.ui;

import android.widget.Button;
import android.widget.Toast;

import java.util.List;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.TVPlayerActivity;
import live.onlyp.hypersonic.db.Channel;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.EpgProgram;

public final class TVPlayerActionRunnable implements Runnable {
    public final int kind;
    public final TVPlayerActivity activity;

    /**
     * Every branch stores the same activity, so only `kind` decides what `run` does.
     */
    public TVPlayerActionRunnable(TVPlayerActivity activity, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.activity = activity;
                break;
            case 2:
                this.activity = activity;
                break;
            case 3:
                this.activity = activity;
                break;
            case 4:
                this.activity = activity;
                break;
            case 5:
                this.activity = activity;
                break;
            case 6:
                this.activity = activity;
                break;
            case 7:
                this.activity = activity;
                break;
            case 8:
                this.activity = activity;
                break;
            case 9:
                this.activity = activity;
                break;
            default:
                this.activity = activity;
                break;
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // This lets a caller on another thread ask for the kind-5 view changes, which must
                // run on the UI thread.
                activity.runOnUiThread(new TVPlayerActionRunnable(activity, 5));
                break;
            }
            case 1: {
                // Shows a short "Carregando..." toast, stamps the stall start time, and resets
                // `playbackState` to 0 before stopping the player.
                Toast.makeText(activity, "Carregando...", Toast.LENGTH_SHORT).show();
                activity.stallStartTime = System.currentTimeMillis();
                activity.playbackState = 0;
                activity.player.stop();
                // Detaching the player from its view after `stop` leaves the view with no player
                // until one is set again.
                activity.playerView.setPlayer(null);
                break;
            }
            case 2: {
                // The channel is reloaded using its stream id converted to a string.
                activity.loadChannel(String.valueOf(activity.currentChannel.getStreamId()));
                break;
            }
            case 3: {
                activity.finish();
                break;
            }
            case 4: {
                // The time is read once so that all four lookups for every channel use the same
                // moment.
                long now = System.currentTimeMillis();
                List<Channel> channels = DatabaseClient.getInstance(activity).getAppDatabase().channelDao().getAll();

                for (Channel channel : channels) {
                    // Channels with a null or empty EPG id are skipped and keep their stored
                    // programme fields.
                    if (channel.getEpgId() != null && !channel.getEpgId().isEmpty()) {

                        // Each slot is filled only when its lookup returns a programme, so a slot
                        // with none keeps the values it already had.
                        EpgProgram current = DatabaseClient.getInstance(activity).getAppDatabase().epgProgramDao().getCurrent(channel.getEpgId(), now);
                        if (current != null) {
                            channel.setCurrentProgramTitle(current.getTitle());
                            channel.setCurrentProgramDescription(current.getDescription());
                            channel.setCurrentProgramStart(current.getStart());
                            channel.setCurrentProgramStop(current.getStop());
                        }


                        EpgProgram next = DatabaseClient.getInstance(activity).getAppDatabase().epgProgramDao().getNext(channel.getEpgId(), now);
                        if (next != null) {
                            channel.setNextProgramTitle(next.getTitle());
                            channel.setNextProgramDescription(next.getDescription());
                            channel.setNextProgramStart(next.getStart());
                            channel.setNextProgramStop(next.getStop());
                        }

                        EpgProgram next2 = DatabaseClient.getInstance(activity).getAppDatabase().epgProgramDao().getNext2(channel.getEpgId(), now);
                        if (next2 != null) {
                            channel.setNextProgram2Title(next2.getTitle());
                            channel.setNextProgram2Description(next2.getDescription());
                            channel.setNextProgram2Start(next2.getStart());
                            channel.setNextProgram2Stop(next2.getStop());
                        }

                        EpgProgram next3 = DatabaseClient.getInstance(activity).getAppDatabase().epgProgramDao().getNext3(channel.getEpgId(), now);
                        if (next3 != null) {
                            channel.setNextProgram3Title(next3.getTitle());
                            channel.setNextProgram3Description(next3.getDescription());
                            channel.setNextProgram3Start(next3.getStart());
                            channel.setNextProgram3Stop(next3.getStop());
                        }

                        // Save back to DB if we found anything
                        if (current != null || next != null || next2 != null || next3 != null) {
                            DatabaseClient.getInstance(activity).getAppDatabase().channelDao().update(channel);
                        }
                    }
                }
                // The UI-thread post happens once, after every channel has been processed.
                activity.runOnUiThread(NoOpRunnable.INSTANCE);
                break;
            }
            case 5: {
                // This must run on the UI thread, which is why kind 0 routes here through
                // `runOnUiThread`.
                activity.setInfoVisible(false);
                ((Button) activity.findViewById(R.id.switchChannelSelectorButton)).requestFocus();
                break;
            }
            // Kinds 3, 6, 7 and 8 and the default branch all do the same thing and close the
            // activity.
            case 6: {
                activity.finish();
                break;
            }
            case 7: {
                activity.finish();
                break;
            }
            case 8: {
                activity.finish();
                break;
            }
            default: {
                activity.finish();
                break;
            }
        }
    }
}

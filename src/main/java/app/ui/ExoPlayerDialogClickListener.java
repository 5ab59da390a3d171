/*
 * Handles a button in the player's dialog. Kind 0 starts a new player activity for the activity's
 * current episode and closes the current one. Any other kind closes the player and sets
 * pendingResume.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import live.onlyp.hypersonic.ExoPlayerActivity;
import strings.ByteStringDecoder;

/** Player dialog button handler. kind: 0 = open the episode in a new player, otherwise = close the player */
public final class ExoPlayerDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final int kind;
    public final ExoPlayerActivity activity;

    public ExoPlayerDialogClickListener(ExoPlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                // The extras come from the activity's episode and its indices: seasonNumber goes
                // under EXTRA_SERIES_ID, seasonIndex under EXTRA_SEASON and episodeIndex under
                // EXTRA_EPISODE.
                Intent intent = new Intent(activity, ExoPlayerActivity.class);
                intent.putExtra(ExoPlayerActivity.EXTRA_TITLE, activity.episode.getTitle());
                intent.putExtra(ExoPlayerActivity.EXTRA_STREAM_TYPE, ByteStringDecoder.decode(new byte[]{}));
                intent.putExtra(ExoPlayerActivity.EXTRA_STREAM_ID, activity.episode.getId());
                intent.putExtra(ExoPlayerActivity.EXTRA_EXTENSION, activity.episode.getContainerExtension());
                intent.putExtra(ExoPlayerActivity.EXTRA_SERIES_ID, activity.seasonNumber);
                intent.putExtra(ExoPlayerActivity.EXTRA_SEASON, activity.seasonIndex);
                intent.putExtra(ExoPlayerActivity.EXTRA_EPISODE, activity.episodeIndex);
                // The new activity is started before finish is requested. An exception from finish
                // is ignored, so the launch still stands.
                activity.startActivity(intent);
                try {
                    activity.finish();
                } catch (Exception unused) {
                }
                return;
            default:
                try {
                    activity.finish();
                } catch (Exception unused2) {
                }
                // finish only requests closing and does not end this method, so the flag is still
                // written afterwards.
                activity.pendingResume = true;
        }
    }
}

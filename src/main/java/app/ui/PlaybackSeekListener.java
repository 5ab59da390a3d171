/*
 * Turns user drags on the playback seek bar into player seeks, reading the bar's progress as a
 * percentage of the duration.
 */
package app.ui;

import android.widget.SeekBar;

import live.onlyp.hypersonic.ExoPlayerActivity;

import com.google.android.exoplayer2.ExoPlayer;

/**
 * SeekBar listener that seeks the player position when the user drags the slider.
 */
public class PlaybackSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final ExoPlayerActivity activity;

    public PlaybackSeekListener(ExoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user changes cause a seek. The progress that PlaybackTicker sets each second
        // arrives with fromUser false and is ignored.
        if (fromUser) {
            ExoPlayer player = activity.player;
            // The product is taken in long milliseconds before the division. For example, 25 on a
            // 600000 ms duration seeks to 150000 ms.
            player.seekTo(player.getDuration() * progress / 100L);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}

/*
 * Click handler for player controls. Kind 0 toggles play and pause. Any other kind toggles only if
 * the overlay is already visible, then shows the overlay and restarts a five-second timer that
 * posts hideOverlayRunnable.
 */
package app.ui;

import android.view.View;

import live.onlyp.hypersonic.ExoPlayerActivity;

public final class PlayerControlsClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final ExoPlayerActivity activity;

    public PlayerControlsClickListener(ExoPlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                activity.togglePlayPause();
                return;
            default:
                if (activity.overlay.getVisibility() == View.VISIBLE) {
                    activity.togglePlayPause();
                }
                activity.overlay.setVisibility(View.VISIBLE);
                // Removing the pending callback first keeps a single hide timer, so each tap moves
                // the hide to 5000 ms after the latest tap.
                activity.overlayHandler.removeCallbacks(activity.hideOverlayRunnable);
                activity.overlayHandler.postDelayed(activity.hideOverlayRunnable, 5000L);
        }
    }
}

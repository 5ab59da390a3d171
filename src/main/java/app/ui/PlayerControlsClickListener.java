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
                ExoPlayerActivity activity = this.activity;
                activity.togglePlayPause();
                return;
            default:
                ExoPlayerActivity activity2 = this.activity;
                if (activity2.overlay.getVisibility() == 0) {
                    activity2.togglePlayPause();
                }
                activity2.overlay.setVisibility(0);
                activity2.overlayHandler.removeCallbacks(activity2.hideOverlayRunnable);
                activity2.overlayHandler.postDelayed(activity2.hideOverlayRunnable, 5000L);
        }
    }
}

package app.ui;

import live.onlyp.hypersonic.TVPlayerActivity;

/** What the live TV refresh timer runs on the UI thread every 3 s: the stalled-stream watchdog. */
public final class StalledStreamCheckRunnable implements Runnable {
    private final TVPlayerActivity activity;

    public StalledStreamCheckRunnable(TVPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.restartStalledStream();
    }
}

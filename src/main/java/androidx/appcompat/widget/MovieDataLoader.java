package androidx.appcompat.widget;

import live.onlyp.hypersonic.TVPlayerActivity;

/** What the live TV refresh timer runs on the UI thread every 3 s: the stalled-stream watchdog. */
public final class MovieDataLoader implements Runnable {
    private final TVPlayerActivity activity;

    public MovieDataLoader(TVPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.restartStalledStream();
    }
}

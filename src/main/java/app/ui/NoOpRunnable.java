package app.ui;

import live.onlyp.hypersonic.TVPlayerActivity;

public final class NoOpRunnable implements java.lang.Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    public NoOpRunnable() {
    }

    @Override
    public final void run() {
        int i = TVPlayerActivity.defaultIndex;
    }
}

/*
 * Runs on LoadingActivity's thread to show the retry button and move focus to it; any exception
 * thrown while doing so is caught and ignored.
 */
package app.ui;

import android.view.View;

import live.onlyp.hypersonic.LoadingActivity;

public class ShowViewRunnable implements Runnable {
    public final LoadingActivity activity;

    public ShowViewRunnable(LoadingActivity loadingActivity) {
        this.activity = loadingActivity;
    }

    @Override
    public void run() {
        try{
            this.activity.tryAgainButton.setVisibility(View.VISIBLE);
            this.activity.tryAgainButton.requestFocus();
        }
        catch (Exception localException) {}
    }
}

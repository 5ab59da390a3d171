package app.ui;

import live.onlyp.hypersonic.ExoPlayerActivity;

/**
 * ExoPlayer loading policy that retries forever with a 1 second delay between retries.
 */
public class MaxRetryPolicy extends m3.x_2 {

    public MaxRetryPolicy(ExoPlayerActivity activity) {
    }

    @Override
    public long c(q1.h_2 loadErrorInfo) {
        return 1000L; // 1 second between retries
    }

    @Override
    public int b(int minimumLoadableRetryCount) {
        return Integer.MAX_VALUE; // retry indefinitely
    }
}

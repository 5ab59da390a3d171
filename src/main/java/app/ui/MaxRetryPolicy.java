package app.ui;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import live.onlyp.hypersonic.ExoPlayerActivity;

/**
 * ExoPlayer loading policy that retries forever with a 1 second delay between retries.
 */
public class MaxRetryPolicy extends DefaultLoadErrorHandlingPolicy {

    public MaxRetryPolicy(ExoPlayerActivity activity) {
    }

    @Override
    public long getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
        return 1000L; // 1 second between retries
    }

    @Override
    public int getMinimumLoadableRetryCount(int minimumLoadableRetryCount) {
        return Integer.MAX_VALUE; // retry indefinitely
    }
}

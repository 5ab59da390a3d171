package status;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

import live.onlyp.hypersonic.TVPlayerActivity;

/** Shows the traffic of the live stream in the TV screen, from the player's bandwidth samples. */
public final class StatusListener implements BandwidthMeter.EventListener {
    private final TextView totalTraffic;
    private final LinearLayout totalTrafficLayout;
    private long totalBytes;

    public StatusListener(TVPlayerActivity activity, TextView totalTraffic, LinearLayout totalTrafficLayout) {
        this.totalTraffic = totalTraffic;
        this.totalTrafficLayout = totalTrafficLayout;
    }

    @Override
    public void onBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        totalBytes += bytesTransferred;
        totalTrafficLayout.setVisibility(View.VISIBLE);
        totalTraffic.setText(String.format("%sMB", totalBytes / (1024 * 1024)));
    }
}

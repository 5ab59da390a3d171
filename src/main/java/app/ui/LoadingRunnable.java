package app.ui;

import android.content.Intent;
import android.view.View;

import live.onlyp.hypersonic.LoadingActivity;
import live.onlyp.hypersonic.LoginActivity;
import strings.ByteStringDecoder;

/**
 * Start-up screen steps of LoadingActivity: 0 the configuration request starts, 1 it was
 * accepted, 2 (on a thread of its own) offers "try again" when start-up takes too long, 3 and 4
 * show the error screen (bad answer, failed request), 6 sends the user to log in again because the
 * stored password no longer matches the server's.
 */
public final class LoadingRunnable implements Runnable {
    /** How long start-up may take before "try again" is offered. */
    private static final long TRY_AGAIN_DELAY_MS = 10000;

    public final LoadingActivity activity;
    public final int kind;

    public LoadingRunnable(LoadingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                activity.loadingIndicator.setVisibility(View.VISIBLE);
                activity.errorImage.setVisibility(View.GONE);
                activity.tryAgainButton.setVisibility(View.GONE);
                activity.loadingMessage.setText(ByteStringDecoder.decode(new byte[]{}));
                return;
            case 1:
                activity.loadingMessage.setText(ByteStringDecoder.decode(new byte[]{}));
                return;
            case 2:
                try {
                    Thread.sleep(TRY_AGAIN_DELAY_MS);
                } catch (InterruptedException e) {
                    return;
                }
                activity.runOnUiThread(new ShowViewRunnable(activity));
                return;
            case 6:
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
                return;
            default:
                activity.loadingIndicator.setVisibility(View.GONE);
                activity.errorImage.setVisibility(View.VISIBLE);
                activity.loadingMessage.setText(ByteStringDecoder.decode(new byte[]{}));
                activity.tryAgainButton.setVisibility(View.VISIBLE);
                activity.tryAgainButton.requestFocus();
        }
    }
}

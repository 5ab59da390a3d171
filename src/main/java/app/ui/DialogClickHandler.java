package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.VpnService;

import live.onlyp.hypersonic.LoadingActivity;
import live.onlyp.hypersonic.MainActivity;

/**
 * Positive button of two dialogs: on LoadingActivity's VPN consent dialog it asks the system for
 * the VPN permission and goes on with the start-up check; on MainActivity's exit dialog it closes
 * the app.
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    private final LoadingActivity loadingActivity;
    private final MainActivity mainActivity;

    public DialogClickHandler(LoadingActivity activity) {
        this.loadingActivity = activity;
        this.mainActivity = null;
    }

    public DialogClickHandler(MainActivity activity) {
        this.loadingActivity = null;
        this.mainActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (mainActivity != null) {
            mainActivity.finishAffinity();
            return;
        }
        Intent consent = VpnService.prepare(loadingActivity.getApplicationContext());
        if (consent != null) {
            loadingActivity.startActivityForResult(consent, 1);
        }
        loadingActivity.verifyAndStart();
    }
}

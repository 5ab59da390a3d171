package callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.ui.LoginUiRunnable;
import live.onlyp.hypersonic.LoginActivity;

/** The login request failed: tell the user and show the support information. */
public final class LoginErrorListener implements Response.ErrorListener {
    private final LoginActivity activity;

    public LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.runOnUiThread(new LoginUiRunnable(activity, 1));
    }
}

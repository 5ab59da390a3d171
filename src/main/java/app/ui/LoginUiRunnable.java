/*
 * Posted to LoginActivity's UI thread to react to a login outcome identified by an integer action
 * code. Code 2 simply closes the activity. Codes 0, 3, 4, 5 and any unlisted value all run the
 * same sequence: a short toast with a decoded message, focus back on the username field, and the
 * support icon and text made visible so the user can retry or look for help.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import live.onlyp.hypersonic.LoginActivity;
import strings.ByteStringDecoder;

public final class LoginUiRunnable implements Runnable {
    /**
     * Chosen by the caller at construction and never changed; only the value 2 finishes the
     * activity instead of showing the retry state.
     */
    public final int action;
    public final LoginActivity activity;

    public LoginUiRunnable(LoginActivity loginActivity, int n) {
        this.action = n;
        this.activity = loginActivity;
    }

    @Override
    public final void run() {
        // Case 0 has no body, so it leaves the switch and runs the statements after it, giving it
        // the same toast, focus and support-info behaviour as the other error codes.
        switch (this.action) {
            default: {
                LoginActivity loginActivity = this.activity;
                Toast.makeText(loginActivity, ByteStringDecoder.decode(new byte[]{}), Toast.LENGTH_SHORT).show();
                // Focus returns to the username field so the user can type new credentials at
                // once.
                loginActivity.usernameField.requestFocus();
                // The support icon and text are only ever made visible here, never hidden again,
                // so they stay shown after the first failure.
                loginActivity.supportInfoIcon.setVisibility(View.VISIBLE);
                loginActivity.supportInfoText.setVisibility(View.VISIBLE);
                return;
            }
            case 5: {
                LoginActivity loginActivity = this.activity;
                Toast.makeText(loginActivity, ByteStringDecoder.decode(new byte[]{}), Toast.LENGTH_SHORT).show();
                loginActivity.usernameField.requestFocus();
                loginActivity.supportInfoIcon.setVisibility(View.VISIBLE);
                loginActivity.supportInfoText.setVisibility(View.VISIBLE);
                return;
            }
            case 4: {
                LoginActivity loginActivity = this.activity;
                Toast.makeText(loginActivity, ByteStringDecoder.decode(new byte[]{}), Toast.LENGTH_SHORT).show();
                loginActivity.usernameField.requestFocus();
                loginActivity.supportInfoIcon.setVisibility(View.VISIBLE);
                loginActivity.supportInfoText.setVisibility(View.VISIBLE);
                return;
            }
            case 3: {
                LoginActivity loginActivity = this.activity;
                Toast.makeText(loginActivity, ByteStringDecoder.decode(new byte[]{}), Toast.LENGTH_SHORT).show();
                loginActivity.usernameField.requestFocus();
                loginActivity.supportInfoIcon.setVisibility(View.VISIBLE);
                loginActivity.supportInfoText.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                // Ends LoginActivity without a toast or any change to the fields.
                this.activity.finish();
                return;
            }
            case 0: 
        }
        LoginActivity loginActivity = this.activity;
        Toast.makeText(loginActivity, ByteStringDecoder.decode(new byte[]{}), Toast.LENGTH_SHORT).show();
        loginActivity.usernameField.requestFocus();
        loginActivity.supportInfoIcon.setVisibility(View.VISIBLE);
        loginActivity.supportInfoText.setVisibility(View.VISIBLE);
    }
}

/*
 * Handles Volley request errors on the loading screen, choosing its reaction by the mode passed in
 * at construction. Mode 0 replaces the progress indicator with an error image and message, then
 * shows and focuses the retry button. Any other mode opens the login screen when the server
 * answered 404 or 400, and otherwise does nothing.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import live.onlyp.hypersonic.LoadingActivity;
import live.onlyp.hypersonic.LoginActivity;
import strings.ByteStringDecoder;

public final class LoadingCallback implements Response.ErrorListener {
    /**
     * 0 selects the retry-screen reaction; ServerRequestTask passes 1, which takes the default
     * branch.
     */
    public final int mode;
    public final LoadingActivity activity;

    public LoadingCallback(LoadingActivity loadingActivity, int i) {
        this.mode = i;
        this.activity = loadingActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError response) {
        switch (this.mode) {
            case 0:
                LoadingActivity loadingActivity = this.activity;
                // A null error, or one with no network response such as a timeout, takes this
                // first branch, as does any status other than 404.
                if (response == null || response.networkResponse == null || response.networkResponse.statusCode != 404) {
                    loadingActivity.loadingIndicator.setVisibility(View.GONE);
                    loadingActivity.errorImage.setVisibility(View.VISIBLE);
                    loadingActivity.loadingMessage.setText(ByteStringDecoder.decode(new byte[]{}));
                } else {
                    loadingActivity.loadingIndicator.setVisibility(View.GONE);
                    loadingActivity.errorImage.setVisibility(View.VISIBLE);
                    loadingActivity.loadingMessage.setText(ByteStringDecoder.decode(new byte[]{}));
                }
                loadingActivity.tryAgainButton.setVisibility(View.VISIBLE);
                loadingActivity.tryAgainButton.requestFocus();
                return;
            default:
                // A missing network response counts as status 0, so errors without a server reply
                // never cause the login redirect.
                int statusCode = response.networkResponse != null ? response.networkResponse.statusCode : 0;
                if (statusCode == 404 || statusCode == 400) {
                    Intent loginIntent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(loginIntent);
                    // finish() removes the loading screen, so Back from the login screen does not
                    // return to it.
                    activity.finish();
                }
                return;
        }
    }
}

package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Objects;

import live.onlyp.hypersonic.LoadingActivity;
import live.onlyp.hypersonic.LoginActivity;
import strings.ByteStringDecoder;

public final class LoadingCallback implements Response.ErrorListener {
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
                String str = LoadingActivity.decodedText;
                Objects.requireNonNull(loadingActivity);
                if (response == null || response.networkResponse == null || response.networkResponse.statusCode != 404) {
                    loadingActivity.loadingIndicator.setVisibility(8);
                    loadingActivity.errorImage.setVisibility(0);
                    loadingActivity.loadingMessage.setText(ByteStringDecoder.decode(new byte[]{}));
                } else {
                    loadingActivity.loadingIndicator.setVisibility(8);
                    loadingActivity.errorImage.setVisibility(0);
                    loadingActivity.loadingMessage.setText(ByteStringDecoder.decode(new byte[]{}));
                }
                loadingActivity.tryAgainButton.setVisibility(0);
                loadingActivity.tryAgainButton.requestFocus();
                return;
            default:
                Activity activity = this.activity;
                String str2 = LoadingActivity.decodedText;
                Objects.requireNonNull(activity);
                int statusCode = response.networkResponse != null ? response.networkResponse.statusCode : 0;
                if (statusCode == 404 || statusCode == 400) {
                    Intent loginIntent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(loginIntent);
                    activity.finish();
                }
                return;
        }
    }
}

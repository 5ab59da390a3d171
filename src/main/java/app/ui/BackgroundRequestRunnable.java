package app.ui;

import live.onlyp.hypersonic.LoadingActivity;
import live.onlyp.hypersonic.LoginActivity;

/**
 * The background work that LoadingActivity and LoginActivity start on a thread of their own:
 * the configuration request after the start-up check, and the login request.
 */
public final class BackgroundRequestRunnable implements Runnable {
    private final Object activity;
    private final String first;
    private final Object second;

    public BackgroundRequestRunnable(LoadingActivity activity, String hash, StringBuilder builder) {
        this.activity = activity;
        this.first = hash;
        this.second = builder;
    }

    public BackgroundRequestRunnable(LoginActivity activity, String username, String password) {
        this.activity = activity;
        this.first = username;
        this.second = password;
    }

    @Override
    public void run() {
        if (activity instanceof LoadingActivity) {
            LoadingActivity.startRequest((LoadingActivity) activity, first, (StringBuilder) second);
        } else {
            LoginActivity.launchLogin((LoginActivity) activity, first, (String) second);
        }
    }
}

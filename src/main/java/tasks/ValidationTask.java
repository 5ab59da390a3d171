package tasks;

import android.os.Handler;

import live.onlyp.hypersonic.MainActivity;
import validation.ValidationRequest;

/**
 * MainActivity's account validation, posted on its handler. What it checks against the app's own
 * backend is not known beyond its name, so it does nothing here.
 */
public final class ValidationTask implements Runnable {
    public ValidationTask(ValidationRequest request, MainActivity activity, String username, Handler handler) {
    }

    @Override
    public void run() {
    }
}

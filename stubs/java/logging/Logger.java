package logging;

import android.util.Log;

/**
 * Stand-in for the log helper of the P2P streaming SDK (com.galvilor, not served): writes to logcat.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Log.d("P2P", message);
    }
}

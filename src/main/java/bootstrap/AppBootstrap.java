package bootstrap;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Start-up helpers: the app's first-screen hook and the permission the app update needs. */
public final class AppBootstrap {
    private AppBootstrap() {
    }

    /** Called by the launcher screen before anything else; the app needs no set-up there. */
    public static void init(Activity activity) {
    }

    /**
     * Whether the update check may run: the storage permission the download needs is granted.
     * Otherwise the permission is asked for (request code 1) and the check is skipped this time.
     */
    public static boolean isEnabled(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        return false;
    }
}

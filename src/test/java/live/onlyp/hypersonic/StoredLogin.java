package live.onlyp.hypersonic;

import android.content.Context;
import android.content.SharedPreferences;

import javax.crypto.SecretKey;

import crypto.AesCipher;
import crypto.KeyStoreHelper;

/** Writes the Xtream login the way the app keeps it: encrypted in its preferences. */
public final class StoredLogin {
    private StoredLogin() {
    }

    /** Under the key names the series, home and live TV screens read. */
    public static void store(Context context, String serverUrl, String username, String password) {
        KeyStoreHelper keys = new KeyStoreHelper(context);
        // The existing alias is reused because a new key would make values sealed under the old
        // one unreadable.
        SecretKey key = keys.hasKey("IPTVHypersonic") ? keys.getKey("IPTVHypersonic", null) : keys.generateKey("IPTVHypersonic", null);
        AesCipher cipher = new AesCipher("AES/CBC/PKCS7Padding");
        SharedPreferences.Editor editor = context.getSharedPreferences("IPTVHypersonicData", Context.MODE_PRIVATE).edit();
        // These key names must match the ones the screens read, or the login looks absent.
        editor.putString("x98fqqwdok", cipher.encrypt(serverUrl, key));
        editor.putString("username", cipher.encrypt(username, key));
        editor.putString("password", cipher.encrypt(password, key));
        // commit writes before returning, so the values are in place when a test goes on.
        editor.commit();
    }
}

package crypto;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the keystore helper of the crypto library the app was built with (also seen as
 * s4.d_2 and security.KeyStoreHelper). The library keeps one AES-256 key per alias in the device
 * keystore; Robolectric has no AndroidKeyStore, so this replacement keeps a random AES-256 key per
 * alias in the app's private preferences, where it outlives the process as the encrypted values
 * stored with it do. The callers reach the same three operations under several names. It never
 * throws: a check fails as false, a key as null.
 */
public class KeyStoreHelper {
    private static final String STORE = "crypto.KeyStoreHelper";

    private final SharedPreferences store;

    public KeyStoreHelper(Context context) {
        this.store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    public boolean hasKey(String alias) {
        return alias != null && store.contains(alias);
    }

    public boolean contains(String alias) {
        return hasKey(alias);
    }

    public boolean containsKey(String alias) {
        return hasKey(alias);
    }

    public boolean containsAlias(String alias) {
        return hasKey(alias);
    }

    /** Makes a new key under the alias, replacing any earlier one, and returns it. */
    public SecretKey generateKey(String alias, char[] password) {
        if (alias == null) {
            return null;
        }
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        store.edit().putString(alias, Base64.encodeToString(key, Base64.NO_WRAP)).commit();
        return new SecretKeySpec(key, "AES");
    }

    public SecretKey create(String alias, char[] password) {
        return generateKey(alias, password);
    }

    public SecretKey createKey(String alias, char[] password) {
        return generateKey(alias, password);
    }

    /** The key kept under the alias, or null when there is none. */
    public SecretKey getKey(String alias, char[] password) {
        String stored = alias == null ? null : store.getString(alias, null);
        if (stored == null) {
            return null;
        }
        try {
            return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

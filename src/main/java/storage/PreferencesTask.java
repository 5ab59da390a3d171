package storage;

import android.content.SharedPreferences;
import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;

import app.ui.CredentialCheckCallback;
import callbacks.RequestErrorListener;
import crypto.AesCipher;
import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.MainActivity;
import live.onlyp.hypersonic.StaticLoader;
import signing.Signer;
import strings.ByteStringDecoder;

import org.json.JSONObject;

/**
 * MainActivity's check of the stored login against the app's backend, on a thread of its own:
 * the same signed request LoginActivity sends, answered to CredentialCheckCallback. The backend
 * address, the response key and the field names are hidden, like those of the login request.
 */
public final class PreferencesTask implements Runnable {
    private final MainActivity activity;
    private final StringBuilder signature;
    private final SharedPreferences preferences;
    private final AesCipher aesCipher;

    public PreferencesTask(MainActivity activity, StringBuilder signature, SharedPreferences preferences, AesCipher aesCipher) {
        this.activity = activity;
        this.signature = signature;
        this.preferences = preferences;
        this.aesCipher = aesCipher;
    }

    @Override
    public void run() {
        try {
            String url = StaticLoader.SCAL() + activity.getResources().getString(R.string.app_key);
            PrivateKey privateKey = KeyFactory.getInstance(ByteStringDecoder.decode(new byte[]{}))
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(ByteStringDecoder.decode(new byte[]{}), 0)));
            Cipher cipher = Cipher.getInstance(ByteStringDecoder.decode(new byte[]{}));
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            String nonce = UUID.randomUUID().toString().substring(0, 8);
            String scav = StaticLoader.SCAV(signature.toString());
            Map<String, String> params = new HashMap<>();
            params.put(ByteStringDecoder.decode(new byte[]{}), nonce);
            params.put(ByteStringDecoder.decode(new byte[]{}), scav);
            params.put(ByteStringDecoder.decode(new byte[]{}), StaticLoader.XPA1());
            params.put(ByteStringDecoder.decode(new byte[]{}), Signer.sign(String.format(ByteStringDecoder.decode(new byte[]{}), scav, activity.username, nonce, activity.password)));
            params.put(ByteStringDecoder.decode(new byte[]{}), activity.username);
            params.put(ByteStringDecoder.decode(new byte[]{}), activity.password);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params),
                    new CredentialCheckCallback(activity, cipher, nonce, preferences, aesCipher),
                    RequestErrorListener.DEFAULT);
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 5, 1f));
            RequestQueue queue = Volley.newRequestQueue(activity);
            queue.add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

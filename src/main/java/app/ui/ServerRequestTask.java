/*
 * Builds and queues one signed JSON POST for the loading screen from values the caller prepared.
 * run forms the URL from StaticLoader.SCAL followed by the app_key string resource and makes a
 * short random token. It puts that token, StaticLoader.SCAV of the app keys, XPA1, the random key,
 * the encrypted data and a signature over those values into the body. A success reply goes to
 * LoginVerifyCallback, which also receives the token, cipher, key and preferences editor; a
 * failure goes to LoadingCallback in mode 1. Any exception while building the request is printed
 * and swallowed, and then nothing is sent.
 */
package app.ui;

import android.content.SharedPreferences;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import crypto.AesCipher;
import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.LoadingActivity;
import live.onlyp.hypersonic.StaticLoader;
import signing.Signer;
import strings.ByteStringDecoder;

import org.json.JSONObject;

/**
 * The constructor stores all nine arguments unchanged; run only reads them and passes them on.
 */
public final class ServerRequestTask implements Runnable {

    public final LoadingActivity loadingActivity;
    public final StringBuilder appKeys;
    public final String alphanumericRandomKey;
    public final String base64EncryptedData;
    public final Cipher cipher;
    public final SharedPreferences aesSharedPrefs;
    public final AesCipher aesCipher;
    public final SecretKey secretKey;
    public final SharedPreferences.Editor aesEditor;

    @Override
    public final void run() {
        LoadingActivity loadingActivity = this.loadingActivity;
        StringBuilder appKeys = this.appKeys;
        String alphanumericRandomKey = this.alphanumericRandomKey;
        String base64EncryptedData = this.base64EncryptedData;
        Cipher cipher = this.cipher;
        SharedPreferences aesSharedPrefs = this.aesSharedPrefs;
        AesCipher aesCipher = this.aesCipher;
        SecretKey secretKey = this.secretKey;
        SharedPreferences.Editor aesEditor = this.aesEditor;

        String str = LoadingActivity.decodedText;
        Objects.requireNonNull(loadingActivity);
        try {
            // Each run creates a new request queue bound to the activity's context.
            RequestQueue requestQueue = Volley.newRequestQueue(loadingActivity);
            String scal = StaticLoader.SCAL();
            String appKey = loadingActivity.getResources().getString(R.string.app_key);
            String loadingBarUrl = scal + appKey;

            // The token is the first 8 characters of a random UUID, which are always hex digits:
            // from "3f2a9c1e-7b..." it takes "3f2a9c1e". The same value goes into the body, into
            // the signed string and to LoginVerifyCallback.
            String secondsTrimmed = UUID.randomUUID().toString().substring(0, 8);

            HashMap hashMapBase64DecodedData = new HashMap();
            hashMapBase64DecodedData.put(ByteStringDecoder.decode(new byte[]{}), secondsTrimmed);
            hashMapBase64DecodedData.put(ByteStringDecoder.decode(new byte[]{}), StaticLoader.SCAV(appKeys.toString().toString()));
            hashMapBase64DecodedData.put(ByteStringDecoder.decode(new byte[]{}), StaticLoader.XPA1());
            // The signed string is formatted from the same SCAV result, random key, token and
            // encrypted data that the body carries, so a change to any of these values must be
            // made in both places.
            hashMapBase64DecodedData.put(ByteStringDecoder.decode(new byte[]{}), Signer.sign(String.format(ByteStringDecoder.decode(new byte[]{}), StaticLoader.SCAV(appKeys.toString().toString()), alphanumericRandomKey, secondsTrimmed, base64EncryptedData)));
            hashMapBase64DecodedData.put(ByteStringDecoder.decode(new byte[]{}), alphanumericRandomKey);
            hashMapBase64DecodedData.put(ByteStringDecoder.decode(new byte[]{}), base64EncryptedData);
            JSONObject jsonObject = new JSONObject(hashMapBase64DecodedData);

            // Method 1 is Volley's POST.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(1, loadingBarUrl, jsonObject,
                    new LoginVerifyCallback(loadingActivity, cipher, secondsTrimmed, aesSharedPrefs, aesCipher, secretKey, aesEditor),
                    new LoadingCallback(loadingActivity, 1)
            );
            // With a 10000 ms start and a backoff multiplier of 1.0, Volley doubles the timeout on
            // each of up to 5 retries (10 s, 20 s, 40 s and so on). A server that never answers
            // therefore reaches LoadingCallback only after six attempts.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 5, 1.0f));
            requestQueue.add(jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ServerRequestTask(LoadingActivity loadingActivity, StringBuilder appKeys, String alphanumericRandomKey, String base64EncryptedData, Cipher cipher, SharedPreferences aesSharedPrefs, AesCipher aesCipher, SecretKey secretKey, SharedPreferences.Editor aesEditor) {
        this.loadingActivity = loadingActivity;
        this.appKeys = appKeys;
        this.alphanumericRandomKey = alphanumericRandomKey;
        this.base64EncryptedData = base64EncryptedData;
        this.cipher = cipher;
        this.aesSharedPrefs = aesSharedPrefs;
        this.aesCipher = aesCipher;
        this.secretKey = secretKey;
        this.aesEditor = aesEditor;
    }
}

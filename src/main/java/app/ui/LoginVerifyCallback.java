/*
 * Volley response listener that checks a login verification reply before LoadingActivity moves on.
 * It decrypts a hash field from the JSON reply with the supplied cipher and compares it with the
 * hex digest of the local secret. Only on a match does it decrypt the password field and compare
 * it with the password stored, AES-encrypted, in the preferences. A password mismatch posts
 * LoadingRunnable code 6 on the UI thread; otherwise the status field chooses the next screen.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;

import live.onlyp.hypersonic.LoadingActivity;
import live.onlyp.hypersonic.LoginActivity;
import live.onlyp.hypersonic.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import crypto.AesCipher;
import com.android.volley.Response;
import strings.ByteStringDecoder;

public final class LoginVerifyCallback implements Response.Listener {
    public final LoadingActivity activity;
    /**
     * The same instance performs both doFinal decryptions, so it must already be initialised for
     * decryption with the matching key when the response arrives.
     */
    public final Cipher cipher;
    public final String secret;
    public final SharedPreferences prefs;
    /**
     * Decrypts the stored password and encrypts the expiration date, both with the key field
     * below.
     */
    public final AesCipher crypto;
    public final SecretKey key;
    /**
     * Writes into the preferences; only the first status branch uses it.
     */
    public final SharedPreferences.Editor editor;

    public LoginVerifyCallback(LoadingActivity loadingActivity, Cipher cipher, String string, SharedPreferences sharedPreferences, AesCipher aesCipher, SecretKey secretKey, SharedPreferences.Editor editor) {
        this.activity = loadingActivity;
        this.cipher = cipher;
        this.secret = string;
        this.prefs = sharedPreferences;
        this.crypto = aesCipher;
        this.key = secretKey;
        this.editor = editor;
    }

    @Override
    public final void onResponse(Object response) {
        LoadingActivity loadingActivity = this.activity;
        Cipher cipher = this.cipher;
        String string = this.secret;
        SharedPreferences sharedPreferences = this.prefs;
        AesCipher aesCipher = this.crypto;
        SecretKey secretKey = this.key;
        SharedPreferences.Editor editor = this.editor;
        JSONObject object = (JSONObject) response;
        String string2 = LoadingActivity.decodedText;
        try {
            byte[] encryptedhashData = cipher.doFinal(Base64.decode(object.getString(ByteStringDecoder.decode(new byte[]{})), 0));
            String hashString = new String(encryptedhashData);
            MessageDigest digest = MessageDigest.getInstance(ByteStringDecoder.decode(new byte[]{}));
            digest.update(string.getBytes(), 0, string.length());
            // BigInteger(1, ...) reads the digest as a positive number and toString(16) drops
            // leading zeros, so a digest starting with byte 0x0A becomes "a..." rather than
            // "0a..."; the decrypted hash must be formatted the same way to match.
            String realhashString = new BigInteger(1,digest.digest()).toString(16);
            // Responses whose hash doesn't match the local secret are ignored
            if(hashString.equals(realhashString)){
                byte[] encryptedpasswordData = cipher.doFinal(Base64.decode(object.getString(ByteStringDecoder.decode(new byte[]{})), 0));
                String storedPassword = sharedPreferences.getString(ByteStringDecoder.decode(new byte[]{}), null);
                // With no stored password there is nothing to compare against, so the callback
                // ends without navigation or a message.
                if (storedPassword == null) return;
                String storedDecryptedPassword = aesCipher.decrypt(storedPassword, secretKey);
                // The decrypted bytes are turned into text with the platform default charset
                // before the comparison.
                if(!storedDecryptedPassword.equals(new String(encryptedpasswordData))){
                    loadingActivity.runOnUiThread(new LoadingRunnable(loadingActivity, 6));
                    return;
                }
                String loginStatus = object.getString(ByteStringDecoder.decode(new byte[]{}));
                String finalexpirationdate = object.getString(ByteStringDecoder.decode(new byte[]{}));
                try {
                    // The field holds seconds, which Date needs in milliseconds: for example 86400
                    // becomes 86400000.
                    long timestampMillis = Long.parseLong(object.getString(ByteStringDecoder.decode(new byte[]{}))) * 1000L;
                    Date date = new Date(timestampMillis);
                    SimpleDateFormat sdf = new SimpleDateFormat(ByteStringDecoder.decode(new byte[]{}));
                    String formattedDate = sdf.format(date);
                    finalexpirationdate = formattedDate;
                } catch (Exception e) { }
                // The first branch stores the expiration date, encrypted with the same key, and
                // opens MainActivity; "incorrect" returns to LoginActivity; any other status opens
                // nothing.
                if(loginStatus.equals("")){
                    editor.putString(ByteStringDecoder.decode(new byte[]{}), aesCipher.encrypt(finalexpirationdate, secretKey));
                    editor.apply();
                    Intent intent = new Intent(loadingActivity, MainActivity.class);
                    loadingActivity.startActivity(intent);
                } else if(loginStatus.equals("incorrect")){
                    Intent intent = new Intent(loadingActivity, LoginActivity.class);
                    loadingActivity.startActivity(intent);
                }
            }
        } catch (JSONException | BadPaddingException | IllegalBlockSizeException | NoSuchAlgorithmException e) {}
    }
}

/*
 * Runs the login screen: onCreate hashes the first annotation of three XtreamService methods and
 * exits unless they match StaticLoader values, then binds views, may ask for VPN permission, and
 * loads any stored credentials with a key from the key store. doLogin checks the two fields and
 * starts a BackgroundRequestRunnable on a new thread. sendLoginRequest builds a signed JSON body
 * with a fresh nonce and posts it through Volley. The response goes to CredentialCheckCallback and
 * errors go to LoginErrorListener, both given this activity.
 */
package live.onlyp.hypersonic;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.BackgroundRequestRunnable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import com.android.volley.toolbox.Volley;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.apiservices.HypersonicCrypto;
import live.onlyp.hypersonic.apiservices.XtreamService;

import app.ui.CredentialCheckCallback;
import app.ui.LoginUiRunnable;

import org.json.JSONObject;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.JsonObjectRequest;
import crypto.AesCipher;
import crypto.CipherConstants;
import crypto.KeyStoreHelper;

import strings.ByteStringDecoder;

import callbacks.LoginErrorListener;

import signing.Signer;

public class LoginActivity extends Activity {
    public final static int defaultCode = 0;
    /**
     * Set in onCreate from the key store and used there to decrypt the stored credentials.
     */
    public SecretKey secretKey;
    public SharedPreferences preferences;
    /**
     * Distinct from the local javax Cipher named cipher inside sendLoginRequest, which shadows
     * this field there.
     */
    public AesCipher cipher;
    public TextInputLayout usernameLayout;
    public TextInputEditText usernameField;
    public TextInputEditText passwordField;
    public TextInputLayout passwordLayout;
    public ImageView supportInfoIcon;
    public TextView supportInfoText;

    /**
     * Static entry point that lets other classes reach the private sendLoginRequest for a given
     * activity.
     */
    public static void launchLogin(LoginActivity activity, String username, String password) {
        activity.sendLoginRequest(username, password);
    }

    /**
     * Any exception while building the key, cipher or request is caught here; it is printed and
     * LoginUiRunnable with code 0 is posted to the UI thread.
     */
    private void sendLoginRequest(final String username, final String password) {
        try {
            final String privateKeyContent = ByteStringDecoder.decode(new byte[]{})
                    + ByteStringDecoder.decode(new byte[]{}) + ByteStringDecoder.decode(new byte[]{})
                    + ByteStringDecoder.decode(new byte[]{}) + ByteStringDecoder.decode(new byte[]{})
                    + ByteStringDecoder.decode(new byte[]{}) + ByteStringDecoder.decode(new byte[]{})
                    + ByteStringDecoder.decode(new byte[]{}) + ByteStringDecoder.decode(new byte[]{})
                    + ByteStringDecoder.decode(new byte[]{}) + ByteStringDecoder.decode(new byte[]{})
                    + ByteStringDecoder.decode(new byte[]{}) + ByteStringDecoder.decode(new byte[]{})
                    + ByteStringDecoder.decode(new byte[]{});

            // The joined text is Base64-decoded with flag 0 (Base64.DEFAULT) and parsed as a
            // PKCS#8 private key.
            final PrivateKey privateKey = KeyFactory.getInstance(
                    ByteStringDecoder.decode(new byte[]{})).generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(privateKeyContent,
                            0)));

            final Cipher cipher = Cipher.getInstance(
                    ByteStringDecoder.decode(new byte[]{}));

            // The cipher is put in decrypt mode with that private key before it is handed to
            // CredentialCheckCallback.
            cipher.init(Cipher.DECRYPT_MODE, privateKey);

            final StringBuilder builder = new StringBuilder();
            int[] codes = {};
            // Decodes the obfuscated character codes
            for (int i = 0; i < 10; i++) {
                // Subtraction binds tighter than XOR, so this is ((codes[i] - 20035) ^ 0xffff) &
                // 0xffff; the mask keeps each value within the 16-bit char range.
                builder.append((char) ((codes[i] - 20035 ^ 0xffff) & 0xffff));
            }
            // A new Volley queue is created on each call.
            final RequestQueue queue = Volley.newRequestQueue(LoginActivity.this);

            Map<String, String> params = new HashMap();
            // The endpoint is the StaticLoader.SCAL() prefix followed by the app_key string
            // resource.
            String url = StaticLoader.SCAL() + getResources().getString(R.string.app_key);

            // A UUID string starts with 8 hex digits, so the nonce is 8 random hex characters.
            String uuid = UUID.randomUUID().toString().substring(0, 8);
            params.put(ByteStringDecoder.decode(new byte[]{}), uuid);
            params.put(ByteStringDecoder.decode(new byte[]{}), StaticLoader.SCAV(builder.toString()));
            params.put(ByteStringDecoder.decode(new byte[]{}), StaticLoader.XPA1());
            // The signed string is built from the same SCAV result, username, nonce and password
            // sent in the other fields, so a change to one of those values must be made in both
            // places.
            params.put(ByteStringDecoder.decode(new byte[]{}), Signer.sign(String.format(ByteStringDecoder.decode(new byte[]{}), StaticLoader.SCAV(builder.toString()), username, uuid, password)));
            params.put(ByteStringDecoder.decode(new byte[]{}), username);
            params.put(ByteStringDecoder.decode(new byte[]{}), password);
            JSONObject jsonRequest = new JSONObject(params);
            // Method 1 is Volley's Request.Method.POST. CredentialCheckCallback gets the
            // decrypting cipher, the nonce and both credentials.
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(
                    1, url, jsonRequest,
                    new CredentialCheckCallback(LoginActivity.this, cipher, uuid, username, password),
                    new LoginErrorListener(LoginActivity.this));
            // Each attempt waits 10000 ms, with up to 5 retries; a backoff multiplier of 1 keeps
            // every timeout at 10 s.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 5, 1f));
            queue.add(jsObjRequest);
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new LoginUiRunnable(LoginActivity.this, 0));
        }
    }

    /**
     * An empty username takes focus first, then an empty password. The request runs on a new
     * thread so the network call stays off the UI thread.
     */
    public void doLogin(View view) {

        try {
            String username = this.usernameField.getText().toString();
            String password = this.passwordField.getText().toString();

            if (username.isEmpty()) {
                this.usernameField.requestFocus();
                return;
            } else if (password.isEmpty()) {
                this.passwordField.requestFocus();
                return;
            }

            new Thread(new BackgroundRequestRunnable(this, username, password)).start();
        } catch (Exception e) {
            // On failure a toast is shown, focus returns to the username field and the support
            // info views appear.
            Toast.makeText(this, ByteStringDecoder.decode(new byte[]{}), Toast.LENGTH_SHORT).show();
            this.usernameField.requestFocus();
            this.supportInfoIcon.setVisibility(View.VISIBLE);
            this.supportInfoText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and those below it in the task, so Back leaves the
        // app.
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Exits when the API service annotations do not match the expected hashes
        String e0 = HypersonicCrypto.hash(XtreamService.class.getMethods()[0].getAnnotations()[0].toString());
        String e1 = HypersonicCrypto.hash(XtreamService.class.getMethods()[1].getAnnotations()[0].toString());
        String e2 = HypersonicCrypto.hash(XtreamService.class.getMethods()[2].getAnnotations()[0].toString());
        // A null hash or any mismatch ends the process with status 1 before any view is bound.
        if(e0 == null || e1 == null || e2 == null || !e0.equals(StaticLoader.XPA1()) || !e1.equals(StaticLoader.XPA2()) || !e2.equals(StaticLoader.XPA3())) {
            System.exit(1);
        }

        usernameLayout = findViewById(R.id.layoutUsername);
        usernameField = findViewById(R.id.textFieldUsername);
        passwordField = findViewById(R.id.textFieldPassword);
        passwordLayout = findViewById(R.id.textFieldPasswordContainer);
        supportInfoIcon = findViewById(R.id.supportInfo);
        supportInfoText = findViewById(R.id.supportInfoText);

        if (this.getResources().getBoolean(R.bool.ppn_enabled)) {
            // VpnService.prepare returns null once permission is granted; otherwise the returned
            // intent asks the user, with request code 1.
            final Intent vpnPrepareIntent = VpnService.prepare(getApplicationContext());
            if (vpnPrepareIntent != null) {
                startActivityForResult(vpnPrepareIntent, 1);
            }
        }

        KeyStoreHelper ksHelper = new KeyStoreHelper(getApplicationContext());

        if (!ksHelper.hasKey("IPTVHypersonic")) {
            this.secretKey = ksHelper.createKey(ByteStringDecoder.decode(new byte[]{}), null);
        }
        this.secretKey = ksHelper.getKey(ByteStringDecoder.decode(new byte[]{}), null);
        int cipherMode = CipherConstants.MODE;
        this.cipher = new AesCipher("AES/CBC/PKCS7Padding");
        this.preferences = getSharedPreferences(ByteStringDecoder.decode(new byte[]{}), MODE_PRIVATE);
        // nothing is stored yet on the first start after install
        String storedCredentials = this.preferences.getString(ByteStringDecoder.decode(new byte[]{}), null);
        // Decryption runs only when a value was stored.
        String credentials = storedCredentials == null ? null : this.cipher.decrypt(storedCredentials, this.secretKey);
        // The literal "null" and an empty string count as no saved credentials. Otherwise the
        // decrypted value fills the password field, which is then hidden along with its layout,
        // and the username hint changes.
        if (credentials != null && !credentials.equals("null") && !credentials.equals("")) {
            this.usernameLayout.setHint(ByteStringDecoder.decode(new byte[]{}));
            this.passwordField.setText(credentials);
            this.passwordLayout.setVisibility(View.GONE);
            this.passwordField.setVisibility(View.GONE);
        }

    }
}

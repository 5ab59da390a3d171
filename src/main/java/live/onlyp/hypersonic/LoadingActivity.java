/*
 * Runs the startup screen: it shows loading state, may first ask for the system VPN permission,
 * then checks that the annotations on three XtreamService methods hash to values from
 * StaticLoader, exiting the process if they differ. If they match, a background runnable is
 * started with the first hash and a ten-character string built from a code table. requestConfig
 * posts a nonce to a server and decrypts the reply with a private key. processResponse accepts the
 * reply only if it carries the nonce's hash and this app's package name and label; it then stores
 * the values AES-encrypted in SharedPreferences and moves on to ServerRequestTask or
 * LoginActivity. UI changes go through LoadingRunnable, whose integer code selects the state to
 * show.
 */
package live.onlyp.hypersonic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.BackgroundRequestRunnable;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ui.DialogClickHandler;
import app.ui.LoadingCallback;
import app.ui.LoadingRunnable;
import app.ui.ServerRequestTask;

import androidx.appcompat.app.AlertDialog;

import bootstrap.AppBootstrap;

import com.android.volley.toolbox.Volley;

import listeners.ActivityClickListener;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.apiservices.HypersonicCrypto;
import live.onlyp.hypersonic.apiservices.XtreamService;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.JsonObjectRequest;

import crypto.AesCipher;
import crypto.CipherConstants;
import crypto.KeyStoreHelper;

import strings.ByteStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadingActivity extends Activity
{
    /**
     * Decoded once, when the class is first loaded, from an embedded byte table.
     */
    public static String decodedText = ByteStringDecoder.decode(new byte[] {});

    /**
     * View references are null until onCreate has run, so the helpers that take this activity must
     * not touch them before that.
     */
    public ImageView errorImage;

    public ProgressBar loadingIndicator;

    public TextView loadingMessage;

    public Button tryAgainButton;

    /**
     * Read from the ppn_enabled boolean resource; when false, the VPN permission step is skipped
     * entirely.
     */
    public boolean ppnEnabled;

    /**
     * Static entry point for the Volley success listener in requestConfig. Volley delivers
     * responses on the main thread by default, so processResponse runs there.
     */
    public static void handleConfigResponse(LoadingActivity activity, Cipher cipher, String nonce, StringBuilder builder, JSONObject response) {
        activity.processResponse(cipher, nonce, builder, response);
    }

    @Override
    @SuppressLint("")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.loading);
        this.errorImage = (ImageView)this.findViewById(R.id.loadingErrorImage);
        this.loadingIndicator = (ProgressBar)this.findViewById(R.id.loadingIndicator);
        this.loadingMessage = (TextView)this.findViewById(R.id.loadingMessage);
        this.tryAgainButton = (Button)this.findViewById(R.id.loadingTryAgain);
        this.ppnEnabled = this.getResources().getBoolean(R.bool.ppn_enabled);
        // Runs before the VPN check and before verifyAndStart, so both paths start after it.
        AppBootstrap.init(this);
        // Ask for the system VPN permission first when it has not been granted yet.
        if(this.ppnEnabled && VpnService.prepare(this.getApplicationContext()) != null) {
            AlertDialog.Builder dialogBuilder = new MaterialAlertDialogBuilder(this);
            dialogBuilder.setMessage("Vamos solicitar permissão para configurar a rede P2P otimizada através do recurso de VPN do sistema. Na próxima tela, basta tocar em ok.");
            dialogBuilder.setCancelable(false);
            DialogClickHandler clickHandler = new DialogClickHandler(this);
            // the message asks for a tap on "ok": a button without text is not shown at all
            dialogBuilder.setPositiveButton("OK", clickHandler);
            // -1 is the positive button; giving it focus lets a D-pad or remote confirm the dialog
            // without first moving the selection.
            dialogBuilder.show().getButton(-1).requestFocus();
            // verifyAndStart is skipped on this path, so startup continues only from what
            // DialogClickHandler does once OK is pressed.
            return;
        }

        this.verifyAndStart();
    }

    /**
     * Static bridge that lets other classes reach the private requestConfig.
     */
    public static void startRequest( LoadingActivity instance, String hash, StringBuilder builder )
    {
        instance.requestConfig(hash, builder);
    }


    private void processResponse(Cipher cipher, String nonce, StringBuilder builder, JSONObject response) {
        try  {
            // The field is Base64 text that only the private key set up in requestConfig can
            // decrypt. The same cipher object is reused for a second field below.
            byte[] decoded = Base64.decode(response.getString(ByteStringDecoder.decode(new byte[] {})), 0);
            byte[] hashBytes = cipher.doFinal(decoded);
            String receivedHash = new String(hashBytes);
            MessageDigest digest = MessageDigest.getInstance(ByteStringDecoder.decode(new byte[] {}));
            // The byte count is nonce.length(); the nonce holds only ASCII characters from a UUID,
            // so its byte length and character length agree.
            digest.update(nonce.getBytes(),  0, nonce.length());
            byte[] digestBytes = digest.digest();
            // The signum of 1 makes the digest a positive number. toString(16) drops leading
            // zeros, so a digest starting with byte 0x0a gives hex that starts "a" rather than
            // "0a", and the server's value must use the same short form.
            String expectedHash = new BigInteger(1, digestBytes).toString(16);
            // The server has to answer with the hash of the nonce that was sent.
            if(receivedHash.equals(expectedHash)) {
                decoded = Base64.decode(response.getString(ByteStringDecoder.decode(new byte[] {})), 0);
                byte[] secretBytes = cipher.doFinal(decoded);
                String secret = new String(secretBytes);
                String value0 = response.getString(ByteStringDecoder.decode(new byte[] {}));
                String value1 = response.getString(ByteStringDecoder.decode(new byte[] {}));
                String value2 = response.getString(ByteStringDecoder.decode(new byte[] {}));
                String value3 = response.getString(ByteStringDecoder.decode(new byte[] {}));
                String value4 = response.getString(ByteStringDecoder.decode(new byte[] {}));
                String value5 = response.getString(ByteStringDecoder.decode(new byte[] {}));
                String value6 = response.getString(ByteStringDecoder.decode(new byte[] {}));
                String value7 = response.getString(ByteStringDecoder.decode(new byte[] {}));
                String value8 = response.getString(ByteStringDecoder.decode(new byte[] {}));
                String packageName = response.getString(ByteStringDecoder.decode(new byte[] {}));
                String appLabel = response.getString(ByteStringDecoder.decode(new byte[] {}));
                String value11 = response.getString(ByteStringDecoder.decode(new byte[] {}));
                String value12 = response.getString(ByteStringDecoder.decode(new byte[] {}));
                String value13 = response.getString(ByteStringDecoder.decode(new byte[] {}));
                String value14 = response.getString(ByteStringDecoder.decode(new byte[] {}));
                String autostartVpn = response.getString(ByteStringDecoder.decode(new byte[] {}));
                String flagValue = response.getString(ByteStringDecoder.decode(new byte[] {}));
                // The reply has to name this exact package and this app's visible label; otherwise
                // nothing is stored and only StaticLoader.SCAFA() is printed.
                if(packageName.equals(this.getPackageName())
                        && appLabel.contentEquals(this.getPackageManager().getApplicationLabel(this.getApplicationInfo()))) {
                    KeyStoreHelper keyStore = new KeyStoreHelper(this.getApplicationContext());
                    if(!keyStore.contains("IPTVHypersonic")) {
                        // The key is created only when missing, so values encrypted on earlier
                        // runs can still be decrypted with the same key.
                        keyStore.create(ByteStringDecoder.decode(new byte[] {}), null);
                    }

                    SecretKey key = keyStore.getKey(ByteStringDecoder.decode(new byte[] {}), null);
                    int constant = CipherConstants.value;
                    // One AesCipher and one key encrypt every stored string below and later
                    // decrypt the two values passed to ServerRequestTask.
                    AesCipher aes = new AesCipher("AES/CBC/PKCS7Padding");
                    SharedPreferences preferences = this.getSharedPreferences(ByteStringDecoder.decode(new byte[] {}),  0);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString(ByteStringDecoder.decode(new byte[] {}), aes.encrypt(secret, key));
                    editor.putString(ByteStringDecoder.decode(new byte[] {}), aes.encrypt(value0, key));
                    editor.putString(ByteStringDecoder.decode(new byte[] {}), aes.encrypt(value1, key));
                    editor.putString(ByteStringDecoder.decode(new byte[] {}), aes.encrypt(value2, key));
                    editor.putString(ByteStringDecoder.decode(new byte[] {}), aes.encrypt(value3, key));
                    editor.putString(ByteStringDecoder.decode(new byte[] {}), aes.encrypt(value4, key));
                    editor.putString(ByteStringDecoder.decode(new byte[] {}), aes.encrypt(value5, key));
                    editor.putString(ByteStringDecoder.decode(new byte[] {}), aes.encrypt(value6, key));
                    editor.putString(ByteStringDecoder.decode(new byte[] {}), aes.encrypt(value7, key));
                    editor.putString(ByteStringDecoder.decode(new byte[] {}), aes.encrypt(value8, key));
                    editor.putString(ByteStringDecoder.decode(new byte[] {}), aes.encrypt(packageName, key));
                    editor.putString(ByteStringDecoder.decode(new byte[] {}), aes.encrypt(value11, key));
                    editor.putString(ByteStringDecoder.decode(new byte[] {}), aes.encrypt(value12, key));
                    editor.putString(ByteStringDecoder.decode(new byte[] {}), aes.encrypt(value13, key));
                    editor.putString(ByteStringDecoder.decode(new byte[] {}), aes.encrypt(value14, key));
                    // Stored as true only when the flag string equals the decoded constant; any
                    // other value stores false.
                    editor.putBoolean(ByteStringDecoder.decode(new byte[] {}),
                            flagValue.equals(ByteStringDecoder.decode(new byte[] {})));
                    // Written only on first run and only if the server says "true", so a value
                    // already saved is never overwritten.
                    if(!preferences.contains("autostartVPN") && autostartVpn.equals("true")) {
                        editor.putBoolean(ByteStringDecoder.decode(new byte[] {}), true);
                    }

                    // Seeded from the lock_password string resource only when no lock password has
                    // been stored yet.
                    if(!preferences.contains("lockpassword")) {
                        editor.putString(ByteStringDecoder.decode(new byte[] {}), this.getResources().getString(R.string.lock_password));
                    }

                    if(!preferences.contains("")) {
                        editor.putBoolean(ByteStringDecoder.decode(new byte[] {}), false);
                    }

                    if(!preferences.contains("")) {
                        editor.putBoolean(ByteStringDecoder.decode(new byte[] {}), true);
                    }

                    // apply() writes to disk asynchronously, but the in-memory preferences change
                    // at once, so the reads just below already see these values.
                    editor.apply();
                    // State 1 is applied on the UI thread while the runnable with code 2 runs on
                    // its own thread, in parallel with the steps below.
                    this.runOnUiThread(new LoadingRunnable(this, 1));
                    Thread loaderThread = new Thread(new LoadingRunnable(this, 2));
                    loaderThread.start();
                    String storedFirst = preferences.getString(ByteStringDecoder.decode(new byte[] {}), null);
                    String storedSecond = preferences.getString(ByteStringDecoder.decode(new byte[] {}), null);
                    // When both stored values exist they are decrypted and handed, with the
                    // cipher, preferences, editor and key, to ServerRequestTask on a new thread;
                    // otherwise the user is sent to LoginActivity.
                    if(storedFirst != null && storedSecond != null) {
                        String decryptedFirst = aes.decrypt(storedFirst, key);
                        String decryptedSecond = aes.decrypt(storedSecond, key);
                        Thread requestThread = new Thread(new ServerRequestTask(this, builder, decryptedFirst, decryptedSecond, cipher, preferences, aes, key, editor));
                        requestThread.start();
                    } else {
                        this.startActivity(new Intent(this, LoginActivity.class));
                    }
                } else {
                    System.out.println(StaticLoader.SCAFA());
                }
            } else {
                // Hash mismatch: the reply was not produced for this nonce, so state 3 is shown
                // and nothing is stored.
                this.runOnUiThread(new LoadingRunnable(this, 3));
            }
        } catch (JSONException | BadPaddingException | IllegalBlockSizeException | NoSuchAlgorithmException exception) {
            // Missing JSON fields, failed decryption or an unavailable digest algorithm all end in
            // state 4.
            this.runOnUiThread(new LoadingRunnable(this, 4));
            exception.printStackTrace();
        }

    }

    private void requestConfig(String hash, StringBuilder builder) {
        try {
            // State 0 is shown before any network work starts.
            this.runOnUiThread(new LoadingRunnable(this, 0));
            // The concatenated fragments form one Base64 PKCS#8 private key; the pieces must stay
            // in this order for the key to parse.
            String keyData = ByteStringDecoder.decode(new byte[] {})
                    + ByteStringDecoder.decode(new byte[] {}) + ByteStringDecoder.decode(new byte[] {})
                    + ByteStringDecoder.decode(new byte[] {}) + ByteStringDecoder.decode(new byte[] {})
                    + ByteStringDecoder.decode(new byte[] {})
                    + ByteStringDecoder.decode(new byte[] {})
                    + ByteStringDecoder.decode(new byte[] {})
                    + ByteStringDecoder.decode(new byte[] {})
                    + ByteStringDecoder.decode(new byte[] {})
                    + ByteStringDecoder.decode(new byte[] {}) + ByteStringDecoder.decode(new byte[] {})
                    + ByteStringDecoder.decode(new byte[] {}) + ByteStringDecoder.decode(new byte[] {});
            PrivateKey privateKey = KeyFactory.getInstance(ByteStringDecoder.decode(new byte[] {})).generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(keyData, 0)));
            Cipher cipher = Cipher.getInstance(ByteStringDecoder.decode(new byte[] {}));
            // Mode 2 is Cipher.DECRYPT_MODE: replies are decrypted with this private key.
            cipher.init(2, privateKey);
            RequestQueue queue = Volley.newRequestQueue(this);
            // The endpoint comes from the hash passed in plus the app_key string resource appended
            // at the end.
            String url = StaticLoader.SCAD(hash) + this.getResources().getString(R.string.app_key);
            // Eight characters from a fresh random UUID, for example "3f2a9c1b", make a new
            // challenge for each request; processResponse expects its hash back.
            String nonce = UUID.randomUUID().toString().substring(0, 8);

            HashMap<String, String> body = new HashMap<>();
            body.put(ByteStringDecoder.decode(new byte[] {}), nonce);
            // The builder text from verifyAndStart goes through StaticLoader.SCAV before it is
            // sent.
            body.put(ByteStringDecoder.decode(new byte[] {}), StaticLoader.SCAV(builder.toString()));
            body.put(ByteStringDecoder.decode(new byte[] {}), StaticLoader.XPA1());
            JSONObject requestBody = new JSONObject(body);
            // Method 1 is POST. On success the lambda passes the cipher and nonce from this call
            // to handleConfigResponse; on failure LoadingCallback with code 0 handles the error.
            Request request = new JsonObjectRequest(1, url, requestBody,
                    response -> handleConfigResponse(this, cipher, nonce, builder, (JSONObject) response), new LoadingCallback(this, 0));
            // With a 3000 ms timeout, 5 retries and multiplier 1.0, Volley doubles the timeout on
            // each retry: 3, 6, 12, 24, 48 and 96 seconds over at most six attempts.
            request.setRetryPolicy(new DefaultRetryPolicy(3000,  5,  1.0F));
            queue.add(request);
        } catch (Exception exception) {
            // Exceptions here are only printed; the method returns and no further state is shown.
            exception.printStackTrace();
        }

    }

    public final void verifyAndStart() {
        Method[] methods = XtreamService.class.getMethods();
        int index = 0;
        // Each hash comes from the text of the first annotation on one of the first three public
        // methods, as returned by getMethods.
        String firstHash = HypersonicCrypto.hash(methods[0].getAnnotations()[0].toString());
        String secondHash = HypersonicCrypto.hash(XtreamService.class.getMethods()[1].getAnnotations()[0].toString());
        String thirdHash = HypersonicCrypto.hash(XtreamService.class.getMethods()[2].getAnnotations()[0].toString());
        // The API service annotations must match the expected hashes, otherwise the app exits.
        if (firstHash != null && secondHash != null && thirdHash != null && firstHash.equals(StaticLoader.XPA1())
                && secondHash.equals(StaticLoader.XPA2()) && thirdHash.equals(StaticLoader.XPA3())) {
            StringBuilder builder = new StringBuilder();
            int[] codes = {};
            // Reads codes[0] to codes[9], so the table needs at least ten entries. Subtraction
            // binds tighter than XOR: for a code of 85505, 85505 - 20035 = 65470 (0xFFBE), and XOR
            // with 0xFFFF gives 0x41, the character 'A'.
            for (; index < 10; index++) {
                builder.append((char) (codes[index] - 20035 ^ 0xffff));
            }

            // Goes on only if SCAV returns its input unchanged.
            if (StaticLoader.SCAV(builder.toString()).equals(builder.toString())) {
                // The first annotation hash and the built string go to the background runnable,
                // whose work runs off the UI thread.
                Thread startThread = new Thread(new BackgroundRequestRunnable(this, firstHash, builder));
                startThread.start();
                // The retry button gets its listener only after the checks pass.
                this.tryAgainButton.setOnClickListener(new ActivityClickListener(this));
                return;
            }
        }

        // Reached whenever a hash check or the SCAV check fails, and it ends the whole process.
        System.exit(1);
    }


}

package live.onlyp.hypersonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Collections;

import javax.crypto.Cipher;

import app.ui.CredentialCheckCallback;
import app.ui.LoadingCallback;
import app.ui.LoadingRunnable;
import live.onlyp.fpgop.R;
import callbacks.LoginErrorListener;

/**
 * Robolectric supplies the Android framework on the JVM, so activities, dialogs, toasts and
 * loopers run here without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    @Test
    public void startAsksForVpnConsentBeforeTheLicenceCheck() {
        // setup() runs create, start and resume, so whatever onCreate shows is already on screen
        // when get() returns.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();

        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertTrue(((TextView) consent.findViewById(android.R.id.message)).getText().toString().startsWith("Vamos solicitar"));
        assertEquals("OK", consent.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // nothing beyond the dialog yet: its OK leads to the licence check, which ends the process
        assertEquals(View.VISIBLE, loading.loadingIndicator.getVisibility());
        // No next activity proves the consent dialog holds the flow: the licence check has not run
        // yet.
        assertNull(shadowOf(loading).getNextStartedActivity());
    }

    @Test
    public void failedConfigRequestShowsTheErrorScreenWithTryAgain() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();

        new LoadingCallback(loading, 0).onErrorResponse(new VolleyError());
        assertEquals(View.GONE, loading.loadingIndicator.getVisibility());
        assertEquals(View.VISIBLE, loading.errorImage.getVisibility());
        assertEquals(View.VISIBLE, loading.tryAgainButton.getVisibility());

        // Running the retry for step 0 puts the loading indicator back and hides try-again until
        // the outcome is known.
        new LoadingRunnable(loading, 0).run();
        assertEquals(View.VISIBLE, loading.loadingIndicator.getVisibility());
        assertEquals(View.GONE, loading.tryAgainButton.getVisibility());

        // With 4 the try-again button comes back and must also take focus, which the test checks.
        new LoadingRunnable(loading, 4).run();
        assertEquals(View.VISIBLE, loading.tryAgainButton.getVisibility());
        assertTrue(loading.tryAgainButton.isFocused());
    }

    @Test
    public void rejectedStoredLoginSendsTheUserToLogIn() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // A 500 is not read as a refused login: the user stays on the loading screen.
        new LoadingCallback(loading, 1).onErrorResponse(new VolleyError(new NetworkResponse(500, new byte[0], false, 0, Collections.emptyList())));
        assertNull(shadowOf(loading).getNextStartedActivity());

        // Only the 404 sends the user to LoginActivity.
        new LoadingCallback(loading, 1).onErrorResponse(new VolleyError(new NetworkResponse(404, new byte[0], false, 0, Collections.emptyList())));
        assertEquals(LoginActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
        // The loading screen finishes, so it is not left under the login screen.
        assertTrue(loading.isFinishing());
    }

    /** LoginActivity with the views its onCreate looks up after its check. */
    private static LoginActivity openLogin() {
        // The views are looked up here by hand, matching onCreate, because onCreate runs its check
        // before those lookups.
        LoginActivity login = BehindTheCheck.create(LoginActivity.class, Activity.class).get();
        login.setContentView(R.layout.activity_login);
        login.usernameLayout = login.findViewById(R.id.layoutUsername);
        login.usernameField = login.findViewById(R.id.textFieldUsername);
        login.passwordField = login.findViewById(R.id.textFieldPassword);
        login.passwordLayout = login.findViewById(R.id.textFieldPasswordContainer);
        login.supportInfoIcon = login.findViewById(R.id.supportInfo);
        login.supportInfoText = login.findViewById(R.id.supportInfoText);
        return login;
    }

    @Test
    public void loginChecksItsFieldsThenStopsAtTheHiddenRequestKey() throws Exception {
        LoginActivity login = openLogin();
        View loginButton = login.findViewById(R.id.loginButton);
        login.passwordField.setText("demo123");
        // With the username empty, focus goes to the username field and nothing is sent.
        loginButton.performClick();
        assertTrue(login.usernameField.hasFocus());

        login.usernameField.setText("demo");
        login.passwordField.setText("");
        loginButton.performClick();
        assertTrue(login.passwordField.hasFocus());

        login.passwordField.setText("demo123");
        loginButton.performClick();
        // the request needs the app's hidden key and backend address; building it fails, and the
        // user is shown the support information
        for (int i = 0; i < 50 && login.supportInfoText.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, login.supportInfoText.getVisibility());
        assertEquals(View.VISIBLE, login.supportInfoIcon.getVisibility());
        assertTrue(login.usernameField.hasFocus());
    }

    @Test
    public void loginAnswersAreHandledAsTheCallbacksSay() throws Exception {
        LoginActivity login = openLogin();
        new LoginErrorListener(login).onErrorResponse(new VolleyError());
        assertEquals(View.VISIBLE, login.supportInfoText.getVisibility());

        LoginActivity second = openLogin();
        // an answer is checked against the hash of the nonce, whose digest name is hidden: it is refused
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        Cipher server = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        server.init(Cipher.ENCRYPT_MODE, keys.getPublic());
        Cipher app = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        app.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        // NO_WRAP keeps the Base64 on one line, so it sits in one JSON string.
        String sealed = Base64.encodeToString(server.doFinal("hash".getBytes()), Base64.NO_WRAP);
        new CredentialCheckCallback(second, app, "nonce", "demo", "demo123").onResponse(new JSONObject().put("", sealed));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, second.supportInfoText.getVisibility());
        assertNull(shadowOf(second).getNextStartedActivity());
        // The refusal shows as support info plus a toast. No activity starts.
        assertTrue(ShadowToast.shownToastCount() > 0);
    }
}

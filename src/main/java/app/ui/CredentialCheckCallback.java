/*
 * Handles a JSON reply for either the login screen or the main screen; which one depends on the
 * constructor used. Both branches check the reply the same way before acting on it. First a Base64
 * field is decrypted with the supplied cipher and compared with the hex digest of the challenge.
 * Only on a match is a second field decrypted and compared with a value kept encrypted in
 * SharedPreferences. Outcomes reach the UI thread as LoginUiRunnable or MainUiTask with a numeric
 * kind. A successful login stores encrypted values and opens MainActivity, while a main-screen
 * parse or crypto failure ends the process.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import live.onlyp.hypersonic.LoginActivity;
import live.onlyp.hypersonic.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

import crypto.AesCipher;
import strings.ByteStringDecoder;
import com.android.volley.Response;

public final class CredentialCheckCallback implements Response.Listener {
   /**
    * Set to 0 by the LoginActivity constructor and 1 by the MainActivity one; any nonzero value
    * takes the main-screen branch.
    */
   public final int kind;
   public final Object activity;
   public final Cipher cipher;
   public final String challenge;
   /**
    * Typed Object because each branch casts the two extras differently: both are Strings for
    * login, while the main branch uses SharedPreferences and AesCipher.
    */
   public final Object firstExtra;
   public final Object secondExtra;

   // Verifies the encrypted server response against the hashed challenge before trusting its contents.
   @Override
   public final void onResponse(Object response) {
      switch(this.kind) {
      case 0:
         LoginActivity loginActivity = (LoginActivity)this.activity;
         Cipher responseCipher = this.cipher;
         String challengeValue = this.challenge;
         String firstValue = (String)this.firstExtra;
         String secondValue = (String)this.secondExtra;
         JSONObject json = (JSONObject)response;
         int defaultCode = LoginActivity.defaultCode;
         // Throws before any decryption if the activity is null, so no UI task is posted in that
         // case.
         Objects.requireNonNull(loginActivity);

         try {
            // The cipher must already be initialised for decryption; doFinal resets it to that
            // state, which lets the same cipher decrypt the second field below.
            byte[] decryptedHash = responseCipher.doFinal(Base64.decode(json.getString(ByteStringDecoder.decode(new byte[]{})), 0));
            String hash = new String(decryptedHash);
            MessageDigest digest = MessageDigest.getInstance(ByteStringDecoder.decode(new byte[]{}));
            digest.update(challengeValue.getBytes(), 0, challengeValue.length());
            // The digest is rendered as unsigned hex without leading zeros, e.g. a digest starting
            // with byte 0x0a yields text starting "a", so the decrypted hash must be written the
            // same way to match.
            if(hash.equals((new BigInteger(1, digest.digest())).toString(16))) {
               byte[] decryptedValue = responseCipher.doFinal(Base64.decode(json.getString(ByteStringDecoder.decode(new byte[]{})), 0));
               String stored = loginActivity.preferences.getString(ByteStringDecoder.decode(new byte[]{}), (String)null);
               // With nothing stored there is nothing to compare against, so kind 4 is shown and
               // no status is read.
               if(stored == null) {
                  loginActivity.runOnUiThread(new LoginUiRunnable(loginActivity, 4));
                  return;
               }

               // The stored value is decrypted with the activity's own key; a mismatch with the
               // server's value shows kind 2.
               if(!loginActivity.cipher.decrypt(stored, loginActivity.secretKey).equals(new String(decryptedValue))) {
                  loginActivity.runOnUiThread(new LoginUiRunnable(loginActivity, 2));
                  return;
               }

               String status = json.getString(ByteStringDecoder.decode(new byte[]{}));
               String token = json.getString(ByteStringDecoder.decode(new byte[]{}));
               // On this status, the two constructor strings and the returned token are saved
               // encrypted under the activity key, then MainActivity starts; apply() writes
               // asynchronously.
               if(status.equals("")) {
                  SharedPreferences.Editor editor = loginActivity.preferences.edit();
                  editor.putString(ByteStringDecoder.decode(new byte[]{}), loginActivity.cipher.encrypt(firstValue, loginActivity.secretKey));
                  editor.putString(ByteStringDecoder.decode(new byte[]{}), loginActivity.cipher.encrypt(secondValue, loginActivity.secretKey));
                  editor.putString(ByteStringDecoder.decode(new byte[]{}), loginActivity.cipher.encrypt(token, loginActivity.secretKey));
                  editor.apply();
                  loginActivity.startActivity(new Intent(loginActivity, MainActivity.class));
                  return;
               }

               // The status "incorrect" shows kind 3; any other unmatched status posts nothing.
               if(status.equals("incorrect")) {
                  loginActivity.runOnUiThread(new LoginUiRunnable(loginActivity, 3));
               }

               return;
            }

            // Reached only when the decrypted hash differs from the challenge digest.
            loginActivity.runOnUiThread(new LoginUiRunnable(loginActivity, 5));
            return;
         } catch (JSONException | BadPaddingException | IllegalBlockSizeException | NoSuchAlgorithmException e) {
            // Missing JSON fields, a bad cipher block or an unknown digest name all end here with
            // kind 6.
            loginActivity.runOnUiThread(new LoginUiRunnable(loginActivity, 6));
            return;
         }
      default:
         MainActivity mainActivity = (MainActivity)this.activity;
         Cipher mainCipher = this.cipher;
         String mainChallenge = this.challenge;
         SharedPreferences preferences = (SharedPreferences)this.firstExtra;
         AesCipher aesCipher = (AesCipher)this.secondExtra;
         JSONObject mainJson = (JSONObject)response;
         int defaultFlag = MainActivity.DEFAULT_FLAG;
         Objects.requireNonNull(mainActivity);

         try {
            // Same hash check as the login branch, but field and algorithm names come from
            // literals here.
            byte[] decryptedHash = mainCipher.doFinal(Base64.decode(mainJson.getString(""), 0));
            String hash = new String(decryptedHash);
            MessageDigest digest = MessageDigest.getInstance("");
            digest.update(mainChallenge.getBytes(), 0, mainChallenge.length());
            if(hash.equals((new BigInteger(1, digest.digest())).toString(16))) {
               byte[] decryptedValue = mainCipher.doFinal(Base64.decode(mainJson.getString(""), 0));
               String stored = preferences.getString("", (String)null);
               // Each MainUiTask kind posted from this branch (4 through 8) finishes the main
               // activity.
               if(stored == null) {
                  mainActivity.runOnUiThread(new MainUiTask(mainActivity, 7));
                  return;
               }

               // The stored value is decrypted through the AesCipher passed to the constructor,
               // with the main activity's key.
               String storedValue = aesCipher.decrypt(stored, mainActivity.secretKey);
               // No return follows this check, so the base URL checks below still run and may post
               // further finishing tasks.
               if(!storedValue.equals(new String(decryptedValue))) {
                  mainActivity.runOnUiThread(new MainUiTask(mainActivity, 4));
               }

               if(!storedValue.equals(mainActivity.baseUrl)) {
                  mainActivity.runOnUiThread(new MainUiTask(mainActivity, 5));
               }

               // Compares the activity's base URL with the one the xtreamApi client reports.
               if(!mainActivity.baseUrl.equals(mainActivity.xtreamApi.getBaseURL())) {
                  mainActivity.runOnUiThread(new MainUiTask(mainActivity, 6));
                  return;
               }

               return;
            }

            mainActivity.runOnUiThread(new MainUiTask(mainActivity, 8));
            return;
         } catch (JSONException | BadPaddingException | IllegalBlockSizeException | NoSuchAlgorithmException e) {
            // Any parse or crypto failure on the main screen terminates the process with status 1,
            // not a UI message.
            System.exit(1);
         }
      }
   }

   /**
    * Login variant: firstExtra and secondExtra are the two strings that get stored encrypted when
    * the reply succeeds.
    */
   public CredentialCheckCallback(LoginActivity activity, Cipher cipher, String challenge, String firstExtra, String secondExtra) {
      this.kind = 0;
      this.activity = activity;
      this.cipher = cipher;
      this.challenge = challenge;
      this.firstExtra = firstExtra;
      this.secondExtra = secondExtra;
   }

   /**
    * Main-screen variant: the preferences hold the encrypted value, and the AesCipher decrypts it.
    */
   public CredentialCheckCallback(MainActivity activity, Cipher cipher, String challenge, SharedPreferences firstExtra, AesCipher secondExtra) {
      this.kind = 1;
      this.activity = activity;
      this.cipher = cipher;
      this.challenge = challenge;
      this.firstExtra = firstExtra;
      this.secondExtra = secondExtra;
   }
}

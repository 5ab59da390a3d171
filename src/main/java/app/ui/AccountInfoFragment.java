/*
 * Builds the account screen: it inflates the layout, shows a version string decoded from a 16-bit
 * value table, and reads the saved username and expiry date. Those values are stored encrypted in
 * shared preferences. They are decrypted with an AES key from KeyStoreHelper, which creates the
 * key first when none exists. The logout button gets a listener that holds this fragment and the
 * same preferences.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import javax.crypto.SecretKey;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.StaticLoader;

import crypto.AesCipher;
import crypto.CipherConstants;
import crypto.KeyStoreHelper;
import strings.ByteStringDecoder;

public class AccountInfoFragment extends Fragment {
   /**
    * Kept in a field so the logout listener and later code can reach the inflated views and their
    * context.
    */
   public View rootView;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.rootView = inflater.inflate(R.layout.fragment_accountinfo, container, false);
      TextView usernameView = (TextView)this.rootView.findViewById(R.id.username);
      TextView expiresOnView = (TextView)this.rootView.findViewById(R.id.expire_date);
      TextView versionView = (TextView)this.rootView.findViewById(R.id.app_version);
      int[] bytes = new int[]{};
      StringBuilder build = new StringBuilder();
      int start = 0;

      // swaps the two bytes of each 16-bit value
      for (int i = 6; start < i; ++start) {
         int unsignedShort = bytes[start] & '\uffff';
         // Each value is cut to 16 bits and its high and low bytes swapped, so 0x1234 becomes
         // 0x3412; the mask drops the bits that the left shift pushes above bit 15.
         int singleLineBlock = (int)'\uffff' & (unsignedShort << 8 | unsignedShort >> 8);
         build.append((char)singleLineBlock);
      }

      String encodedVersion = build.toString();
      // The swapped characters are still encoded and are only shown after StaticLoader.SCAVV turns
      // them into the display text.
      versionView.setText(StaticLoader.SCAVV(encodedVersion));
      KeyStoreHelper store = new KeyStoreHelper(this.rootView.getContext());
      // A key is generated only when the store reports none under this alias, so the getKey call
      // below has one to load.
      if (!store.hasKey("IPTVHypersonic")) {
         store.generateKey(ByteStringDecoder.decode(new byte[]{}), null);
      }

      SecretKey key = store.getKey(ByteStringDecoder.decode(new byte[]{}), null);
      int cipherVersion = CipherConstants.value;
        AesCipher cipher = new AesCipher("AES/CBC/PKCS7Padding");
      SharedPreferences sharedPref = this.rootView.getContext().getSharedPreferences(ByteStringDecoder.decode(new byte[]{}), Context.MODE_PRIVATE);
      // Both values are read as null when missing, and that null is what the check below relies
      // on.
      String encryptedUsername = sharedPref.getString(ByteStringDecoder.decode(new byte[]{}), null);
      String encryptedDate = sharedPref.getString(ByteStringDecoder.decode(new byte[]{}), null);
      // Decryption runs only when both the username and the date are stored; otherwise the two
      // views keep their layout text.
      if (encryptedUsername != null && encryptedDate != null) {
         String username = cipher.decrypt(encryptedUsername, key);
         String expireDate = cipher.decrypt(encryptedDate, key);
         usernameView.setText(username);
         expiresOnView.setText(expireDate);
      }

      Button logoutButton = (Button)this.rootView.findViewById(R.id.logoutButton);
      // The listener receives the fragment and the preferences so that logging out can act on
      // both.
      logoutButton.setOnClickListener(new MovieSortClickListener(this, sharedPref));
      return this.rootView;
   }
}

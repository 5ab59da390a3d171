package app.ui;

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

public class AccountInfoFragment extends Fragment {
   public View rootView;

   @Override
   public void G(Bundle savedInstanceState) {
      super.G(savedInstanceState);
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
         int singleLineBlock = (int)'\uffff' & (unsignedShort << 8 | unsignedShort >> 8);
         build.append((char)singleLineBlock);
      }

      String encodedVersion = build.toString();
      versionView.setText(StaticLoader.SCAVV(encodedVersion));
      s4.d_2 store = new s4.d_2(this.rootView.getContext());
      if (!store.i("IPTVHypersonic")) {
         store.g(t1.a_2.a(new byte[]{}), null);
      }

      SecretKey key = store.h(t1.a_2.a(new byte[]{}), null);
      int cipherVersion = s4.c_2.a;
        s4.a_2 cipher = new s4.a_2("AES/CBC/PKCS7Padding");
      SharedPreferences sharedPref = this.rootView.getContext().getSharedPreferences(t1.a_2.a(new byte[]{}), 0);
      String encryptedUsername = sharedPref.getString(t1.a_2.a(new byte[]{}), null);
      String encryptedDate = sharedPref.getString(t1.a_2.a(new byte[]{}), null);
      if (encryptedUsername != null && encryptedDate != null) {
         String username = cipher.e(encryptedUsername, key);
         String expireDate = cipher.e(encryptedDate, key);
         usernameView.setText(username);
         expiresOnView.setText(expireDate);
      }

      Button logoutButton = (Button)this.rootView.findViewById(R.id.logoutButton);
      logoutButton.setOnClickListener(new MovieSortClickListener(this, sharedPref));
      return this.rootView;
   }
}

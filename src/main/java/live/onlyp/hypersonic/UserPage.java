/*
 * Shows the user page, with a version label built from a decoded prefix followed by the fixed text
 * 2.4.
 */
package live.onlyp.hypersonic;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import live.onlyp.fpgop.R;

import strings.ByteStringDecoder;

public class UserPage extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_page);

        TextView versionLabel = findViewById(R.id.app_version);

        // The prefix and "2.4" are joined directly, with no separator added here.
        versionLabel.setText(ByteStringDecoder.decode(new byte[]{}) + "2.4");

    }

}

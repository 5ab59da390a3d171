package live.onlyp.hypersonic;

import android.os.Bundle;
import android.widget.TextView;

import base.BaseActivity;

import live.onlyp.fpgop.R;

import text.ByteStringDecoder;

public class UserPage extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_page);

        TextView versionLabel = findViewById(R.id.app_version);

        versionLabel.setText(ByteStringDecoder.decode(new byte[]{}) + "2.4");

    }

}

package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import live.onlyp.fpgop.R;
import strings.ByteStringDecoder;

/** The user page shown inside the home screen: the same content as the UserPage activity. */
public class UserPageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_user_page, container, false);
        ((TextView) view.findViewById(R.id.app_version)).setText(ByteStringDecoder.decode(new byte[]{}) + "2.4");
        return view;
    }
}

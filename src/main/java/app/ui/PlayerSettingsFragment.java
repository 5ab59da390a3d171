/*
 * Shows player settings as four switches bound to the private IPTVHypersonicData preferences, each
 * off by default. Two switches are opposite views of one externalPlayer flag: turning one on turns
 * the other off, and both write that key. The other two map directly to useDefAudio and
 * alternativeChannelSelector, and each change is saved at once with apply.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.material.switchmaterial.SwitchMaterial;

import live.onlyp.fpgop.R;

public class PlayerSettingsFragment extends androidx.fragment.app.Fragment {
    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_player_settings, container, false);

        SwitchMaterial externalPlayer = rootView.findViewById(R.id.external_player_switch);
        SwitchMaterial useExoPlayer = rootView.findViewById(R.id.use_exo_switch);
        SwitchMaterial useDefaultAudio = rootView.findViewById(R.id.use_def_audio);
        SwitchMaterial alternativeChannelSelector = rootView.findViewById(R.id.alternative_channelselector_switch);

        // The listeners below capture this same SharedPreferences instance for their writes.
        SharedPreferences prefs = rootView.getContext().getSharedPreferences("IPTVHypersonicData", Context.MODE_PRIVATE);
        boolean isExternalPlayer = prefs.getBoolean("externalPlayer", false);
        boolean useDefaultAudioTrack = prefs.getBoolean("useDefAudio", false);
        boolean useAlternativeChannelSelector = prefs.getBoolean("alternativeChannelSelector", false);

        externalPlayer.setChecked(isExternalPlayer);
        useExoPlayer.setChecked(!isExternalPlayer);
        useDefaultAudio.setChecked(useDefaultAudioTrack);
        alternativeChannelSelector.setChecked(useAlternativeChannelSelector);

        // Listeners are attached only after the saved state has been applied, so loading that
        // state does not write it back.
        externalPlayer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Setting the partner switch fires its listener, which then calls setChecked on
                // this switch with the state it already has. CompoundButton ignores an unchanged
                // state, so the pair settles after one round, and both writes store the same
                // externalPlayer value.
                useExoPlayer.setChecked(!isChecked);

                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("externalPlayer", isChecked);
                editor.apply();
            }
        });

        useExoPlayer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                externalPlayer.setChecked(!isChecked);

                SharedPreferences.Editor editor = prefs.edit();
                // The value is stored inverted because this switch stands for the built-in player;
                // for example, checked gives externalPlayer false.
                editor.putBoolean("externalPlayer", !isChecked);
                editor.apply();
            }
        });

        useDefaultAudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("useDefAudio", isChecked);
                editor.apply();
            }
        });

        alternativeChannelSelector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("alternativeChannelSelector", isChecked);
                editor.apply();
            }
        });

        return rootView;
    }
}

/*
 * Settings screen for a VPN tunnel and for choosing P2P or PDN delivery for live and on-demand
 * streams. onCreateView reads credentials from a private preferences file, decrypts them with an
 * AES key from KeyStoreHelper, restores switch states and attaches listeners that write each
 * change back to the same file. Tunnel state arrives as "connectionState" local broadcasts,
 * received only between onResume and onPause, and updateStatus maps each state to the label,
 * colour and button. connectVpn first obtains the system VPN permission, with onActivityResult
 * resuming after consent, then reads a config asset chosen by the alternative-VPN setting and
 * starts the tunnel with the VPN credentials.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.blinkt.openvpn.core.OpenVPNService;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.crypto.SecretKey;

import crypto.AesCipher;
import crypto.CipherConstants;
import crypto.KeyStoreHelper;
import listeners.ActivityClickListener;
import live.onlyp.fpgop.R;
import player.PlayerHolder;

public class VpnSettingsFragment extends Fragment {

    /**
     * Loaded in onCreateView and used there to decrypt the five stored credentials; null before
     * that.
     */
    public SecretKey secretKey;

    public TextView statusView;
    public Button actionButton;
    public View rootView;
    /**
     * username and alternativeUsername, once decrypted, form the config asset name in connectVpn;
     * vpnUsername and vpnPassword are the credentials passed when the tunnel starts.
     */
    public String username;
    public String vpnUsername;
    public String vpnPassword;
    public String alternativeUsername;
    public String password;
    /**
     * These flags mirror preferences and are updated by their switches, so connectVpn reads the
     * latest choice without reading preferences again.
     */
    public boolean useAlternativeVpnFlag = false;
    public boolean useTcpVpn = false;
    /**
     * Set by updateStatus, connectVpn and stopVpn.
     */
    public boolean connected = false;

    public static final int DEFAULT_CODE = 0;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_vpnsettings, viewGroup, false);

        // Final so the anonymous listeners below can capture it; every switch on this screen
        // writes to this one file.
        final SharedPreferences prefs = rootView
                .getContext()
                .getSharedPreferences("IPTVHypersonicData", Context.MODE_PRIVATE);

        this.statusView = this.rootView.findViewById(R.id.vpn_status);
        this.actionButton = this.rootView.findViewById(R.id.vpnActionButton);
        SwitchMaterial autoStartVpnToggle = this.rootView.findViewById(R.id.autostart_vpn);
        SwitchMaterial useAlternativeVpnToggle = this.rootView.findViewById(R.id.use_alternative_vpn);
        SwitchMaterial useTcpVpnToggle = this.rootView.findViewById(R.id.use_tcp_vpn);
        KeyStoreHelper keyStoreHelper = new KeyStoreHelper(this.rootView.getContext());

        // Create the 'IPTVHypersonic' key when it is missing, then load it
        if (!keyStoreHelper.hasKey("IPTVHypersonic")) {
            this.secretKey = keyStoreHelper.createKey("IPTVHypersonic", null);
        }
        this.secretKey = keyStoreHelper.getKey("IPTVHypersonic", null);

        int subSecretKey = CipherConstants.value;

        // One instance with this transformation decrypts all five stored values below.
        AesCipher aesCipher = new AesCipher("AES/CBC/PKCS7Padding");

        // When this boolean resource is false, the VPN controls are hidden further down.
        boolean isFeatureEnabled = getResources().getBoolean(R.bool.ppn_enabled);
        this.username = prefs.getString("", null);
        this.alternativeUsername = prefs.getString("", null);
        this.password = prefs.getString("", null);
        this.vpnUsername = prefs.getString("vpnUsername", null);
        this.vpnPassword = prefs.getString("vpnPassword", null);

        // Used only to set the autostart switch's starting state.
        final boolean automaticallyConnectVpn = prefs.getBoolean("autostartVPN", false);


        useAlternativeVpnFlag = prefs.getBoolean("useAlternativeVPN", false);
        useTcpVpn = prefs.getBoolean("", false);

        // Decryption runs only after the key has been loaded above; a preference that was never
        // stored reaches decrypt as null.
        this.username = aesCipher.decrypt(this.username, this.secretKey);
        this.alternativeUsername = aesCipher.decrypt(this.alternativeUsername, this.secretKey);
        this.password = aesCipher.decrypt(this.password, this.secretKey);
        this.vpnUsername = aesCipher.decrypt(this.vpnUsername, this.secretKey);
        this.vpnPassword = aesCipher.decrypt(this.vpnPassword, this.secretKey);

        // OpenVPNService.F holds the last state seen; if it is null or empty, the screen starts as
        // disconnected instead of in the "please wait" default.
        this.updateStatus(OpenVPNService.F != null && !OpenVPNService.F.isEmpty() ? OpenVPNService.F : "DISCONNECTED");
        this.actionButton.setOnClickListener(
                new ActivityClickListener(this)
        );

        // Hiding only hides the switches; they still receive their saved states and listeners
        // below.
        if (!isFeatureEnabled) {
            autoStartVpnToggle.setVisibility(View.GONE);
            useAlternativeVpnToggle.setVisibility(View.GONE);
            useTcpVpnToggle.setVisibility(View.GONE);
            this.rootView.findViewById(R.id.ppnSettingsLayout).setVisibility(View.GONE);
        }
        // States are restored before any listener is attached, so this does not write preferences
        // or start or stop the tunnel.
        autoStartVpnToggle.setChecked(automaticallyConnectVpn);
        useAlternativeVpnToggle.setChecked(useAlternativeVpnFlag);
        useTcpVpnToggle.setChecked(useTcpVpn);

        autoStartVpnToggle.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        final SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("autostartVPN", b);
                        editor.apply();
                        // Turning autostart on connects at once; turning it off only saves the
                        // setting and leaves a running tunnel up.
                        if (b) {
                            connectVpn();
                        }
                    }
                }
        );

        useAlternativeVpnToggle.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // The field changes before the tunnel is stopped and the background task
                        // starts, so code that reads it from this fragment afterwards sees the new
                        // choice.
                        useAlternativeVpnFlag = b;
                        final SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("useAlternativeVPN", b);
                        editor.apply();
                        stopVpn();
                        (new Thread(new BackgroundTaskRunnable(VpnSettingsFragment.this))).start();
                    }
                }
        );

        useTcpVpnToggle.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        useTcpVpn = b;
                        final SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("", b);
                        editor.apply();
                        stopVpn();
                        (new Thread(new BackgroundTaskRunnable(VpnSettingsFragment.this))).start();
                    }
                }
        );

        SwitchMaterial p2pLiveSwitch = this.rootView.findViewById(R.id.use_p2p_live);
        final SwitchMaterial pdnLiveSwitch = this.rootView.findViewById(R.id.use_pdn_live);
        SwitchMaterial p2pOnDemandSwitch = this.rootView.findViewById(R.id.use_p2p_ondemand);
        final SwitchMaterial pdnOnDemandSwitch = this.rootView.findViewById(R.id.use_pdn_ondemand);

        // Defaults to true, so the four streaming switches are shown when this key was never
        // stored.
        final boolean isPermissionEnabled = prefs.getBoolean("p2pEnabledForClient", true);
        boolean useP2PForLiveStreaming = prefs.getBoolean("", false);
        boolean useP2PForOnDemandStreaming = prefs.getBoolean("", false);

        if (!isPermissionEnabled) {
            p2pLiveSwitch.setVisibility(View.GONE);
            pdnLiveSwitch.setVisibility(View.GONE);
            p2pOnDemandSwitch.setVisibility(View.GONE);
            pdnOnDemandSwitch.setVisibility(View.GONE);
        }
        // Each P2P/PDN pair is exclusive: P2P is on when the stored flag is false and PDN when it
        // is true. For example, a stored false checks P2P live and unchecks PDN live.
        p2pLiveSwitch.setChecked(!useP2PForLiveStreaming);
        pdnLiveSwitch.setChecked(useP2PForLiveStreaming);
        p2pOnDemandSwitch.setChecked(!useP2PForOnDemandStreaming);
        pdnOnDemandSwitch.setChecked(useP2PForOnDemandStreaming);

        p2pLiveSwitch.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Setting PDN to !b fires PDN's listener, which sets P2P to b. P2P already
                        // holds b, so no further callback fires, and both listeners store the same
                        // value.
                        pdnLiveSwitch.setChecked(!b);
                        final SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("", !b);
                        editor.apply();
                    }
                }
        );

        pdnLiveSwitch.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        p2pLiveSwitch.setChecked(!b);
                        final SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("", b);
                        editor.apply();
                    }
                }
        );

        p2pOnDemandSwitch.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        pdnOnDemandSwitch.setChecked(!b);
                        final SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("", !b);
                        editor.apply();
                    }
                }
        );

        pdnOnDemandSwitch.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        p2pOnDemandSwitch.setChecked(!b);
                        final SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("", b);
                        editor.apply();
                    }
                }
        );

        // The label depends on the two flags, and exactly one of the four checks matches; for
        // example, P2P allowed with the feature off gives the P2P/PDN label.
        TextView networkSettingsLabel = this.rootView.findViewById(R.id.networkSettingsLabel);
        if (!isPermissionEnabled && !isFeatureEnabled) {
            networkSettingsLabel.setText("Não há configurações de rede disponíveis. Em caso de problemas com o sinal, contate seu revendedor.");
        }
        if (isPermissionEnabled && !isFeatureEnabled) {
            networkSettingsLabel.setText("Configurações de Rede P2P/PDN");
        }
        if (!isPermissionEnabled && isFeatureEnabled) {
            networkSettingsLabel.setText("Configurações de Rede PPN");
        }
        if (isPermissionEnabled && isFeatureEnabled) {
            networkSettingsLabel.setText("Configurações de Rede P2P/PDN/PPN");
        }

        return this.rootView;
    }


    @Override
    public void onPause() {
        // Removes the receiver registered in onResume, so no state broadcast reaches the views
        // while the fragment is paused; the two calls must stay paired.
        LocalBroadcastManager
                .getInstance(this.rootView.getContext())
                .unregisterReceiver(this.statusReceiver);

        super.onPause();
    }

    @Override
    public void onResume() {
        LocalBroadcastManager
                .getInstance(this.rootView.getContext())
                .registerReceiver(this.statusReceiver, new IntentFilter("connectionState"));

        super.onResume();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Any exception from updateStatus is caught and printed, so a malformed broadcast cannot crash
     * the screen.
     */
    public BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                updateStatus(intent.getStringExtra("state"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * A null state returns early and leaves the screen unchanged. CONNECTED and DISCONNECTED
     * re-enable the button with disconnect or connect text. The listed handshake states show
     * "connecting", disable the button and count as connected. Any other state shows a wait
     * message and disables the button.
     */
    public final void updateStatus(String state) {
        if (state == null) return;

        switch (state) {
            case "CONNECTED":
                this.statusView.setTextColor(this.rootView.getResources().getColor(R.color.pdnConnectedColor));
                this.statusView.setText("Conectada");
                this.actionButton.setText("Desconectar");
                this.actionButton.setEnabled(true);
                this.connected = true;
                break;
            case "DISCONNECTED":
                this.statusView.setTextColor(rootView.getResources().getColor(R.color.pdnDisconnectedColor));
                this.statusView.setText("Desconectada");
                this.actionButton.setText("Conectar");
                this.actionButton.setEnabled(true);
                this.connected = false;
                break;
            case "VPN_GENERATE_CONFIG":
            case "GET_CONFIG":
            case "ASSIGN_IP":
            case "RESOLVE":
            case "AUTH":
            case "TCP_CONNECT":
            case "WAIT":
                this.statusView.setTextColor(rootView.getResources().getColor(R.color.pdnConnectingColor));
                this.statusView.setText("Conectando...");
                this.actionButton.setEnabled(false);
                this.connected = true;
                break;
            default:
                this.statusView.setTextColor(rootView.getResources().getColor(R.color.lightSemitransparent2));
                this.statusView.setText("Por favor, aguarde");
                this.actionButton.setText("Aguarde...");
                this.actionButton.setEnabled(false);
                this.connected = false;
        }
    }

    // The system's VPN consent screen answers here; once the user agreed, the tunnel starts.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the code connectVpn uses; if the user refuses consent, nothing
        // changes.
        if (requestCode == 1 && resultCode == android.app.Activity.RESULT_OK) {
            connectVpn();
        }
    }

    public final void connectVpn() {
        // Ask for the VPN permission first; once granted, start the tunnel from the bundled config asset
        Intent vpnIntent = VpnService.prepare(this.rootView.getContext());
        if (vpnIntent != null) {
            this.startActivityForResult(vpnIntent, 1);
        } else {
            try {
                StringBuilder vpnAssetNameBuilder = new StringBuilder();
                // The asset name starts from the decrypted username, or from alternativeUsername
                // when the alternative VPN is selected.
                if (!useAlternativeVpnFlag) {
                    if (!useTcpVpn) {
                        vpnAssetNameBuilder
                                .append(username)
                                .append("");
                    } else {
                        vpnAssetNameBuilder
                                .append(username)
                                .append("");
                    }
                } else {
                    if (!useTcpVpn) {
                        vpnAssetNameBuilder
                                .append(alternativeUsername)
                                .append("");
                    } else {
                        vpnAssetNameBuilder
                                .append(alternativeUsername)
                                .append("");
                    }
                }

                String vpnAssetName = vpnAssetNameBuilder.toString();
                // A missing asset or a null name throws; the exception is printed and ignored, and
                // connected and the button stay as they were.
                InputStream inputStream = this.rootView.getContext().getAssets().open(vpnAssetName);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder content = new StringBuilder();
                String line;
                // readLine strips line endings, so "\n" is added back to rebuild the config text
                // line by line.
                while ((line = bufferedReader.readLine()) != null) {
                    content.append(line).append("\n");
                }

                bufferedReader.readLine();
                de.blinkt.openvpn.OpenVpnApi.startVpn(this.rootView.getContext(), content.toString(), "", this.vpnUsername, this.vpnPassword);
                // These are set as soon as the start call returns; later state broadcasts through
                // updateStatus replace them while the receiver is registered.
                this.connected = true;
                this.actionButton.setText("Desconectar");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops PlayerHolder.connection and destroys PlayerHolder.process. If either throws, for
     * example because a field is still null, connected keeps its previous value.
     */
    public void stopVpn() {
        try {
            PlayerHolder.connection.stop();
            PlayerHolder.process.destroy();
            this.connected = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

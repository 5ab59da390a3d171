package de.blinkt.openvpn;

import android.content.Context;
import android.os.RemoteException;

/**
 * Stand-in for the profile starter of the OpenVPN client library the app was built with (not
 * served by any registry here). A device VPN is not rebuilt: starting a profile connects nothing.
 */
public class OpenVpnApi {
    public static void startVpn(Context context, String inlineConfig, String name, String username, String password) throws RemoteException {
    }
}

package de.blinkt.openvpn.core;

/**
 * Stand-in for the service of the OpenVPN client library the app was built with (not served by
 * any registry here). A device VPN is not rebuilt; only the last connection state the app reads is
 * kept, as the state name the library broadcasts ("CONNECTED", "DISCONNECTED", ...).
 */
public class OpenVPNService {
    public static String F;
}

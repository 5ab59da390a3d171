package player;

/**
 * Stand-in for the running-connection holder of the OpenVPN client library the app was built with
 * (not served by any registry here): the management connection and the VPN process of the
 * connection in progress. A device VPN is not rebuilt, so nothing is ever running here.
 */
public final class PlayerHolder {
    public static Connection connection;
    public static Process process;

    private PlayerHolder() {
    }

    public interface Connection {
        void stop();
    }
}

package live.onlyp.hypersonic;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import xtream.XtreamServer;

/** The Xtream stand-in server with the sample catalogue, on a free loopback port. */
public final class XtreamStandIn implements AutoCloseable {
    public static final String USER = "demo";
    public static final String PASSWORD = "demo123";

    private final HttpServer server;
    /** "METHOD /path" of every request the server has answered. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public XtreamStandIn() throws IOException {
        // Port 0 lets the system pick a free port. The data path is relative, so tests must run
        // from the project root.
        server = XtreamServer.start(Paths.get("stubs/xtream/data"), 0, requests::add);
    }

    /** Base URL as the app stores it for Retrofit, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }
}

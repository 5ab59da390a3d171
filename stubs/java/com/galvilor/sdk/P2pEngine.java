package com.galvilor.sdk;

import android.content.Context;

import com.galvilor.core.p2p.EngineExceptionListener;
import com.galvilor.core.p2p.P2pConfig;
import com.galvilor.core.p2p.P2pStatisticsListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the P2P streaming SDK the app was built with (com.galvilor, not served by any
 * registry here). A device P2P network is not rebuilt: the engine passes stream URLs through
 * unchanged and never connects to peers. Listeners are kept but never called.
 */
public final class P2pEngine {
    private static P2pEngine instance;

    private final List<P2pStatisticsListener> statisticsListeners = new ArrayList<>();
    private final List<EngineExceptionListener> exceptionListeners = new ArrayList<>();

    private P2pEngine() {
    }

    public static synchronized P2pEngine init(Context context, String token, P2pConfig config) {
        instance = new P2pEngine();
        return instance;
    }

    /** The engine of init, or a new one when init never ran. */
    public static synchronized P2pEngine getInstance() {
        if (instance == null) {
            instance = new P2pEngine();
        }
        return instance;
    }

    public String parseStreamUrl(String url) {
        return url;
    }

    public String parseStreamUrl(String url, String videoId) {
        return url;
    }

    public void addP2pStatisticsListener(P2pStatisticsListener listener) {
        statisticsListeners.add(listener);
    }

    public void registerExceptionListener(EngineExceptionListener listener) {
        exceptionListeners.add(listener);
    }
}

package com.galvilor.core.p2p;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the P2P streaming SDK the app was built with (com.galvilor, not served by any
 * registry here). A device P2P network is not rebuilt: the engine passes stream URLs through
 * unchanged and never connects to peers.
 */
public final class P2pMainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private P2pMainThread() {
    }
}

package com.galvilor.core.abs;

import com.galvilor.core.p2p.P2pConfig;
import com.galvilor.core.p2p.P2pStatisticsListener;

/**
 * Stand-in for the P2P streaming SDK the app was built with (com.galvilor, not served by any
 * registry here). A device P2P network is not rebuilt: the engine passes stream URLs through
 * unchanged and never connects to peers. This is the base that the SDK's buffer provider in
 * com.galvilor.core.buffer extends.
 */
public abstract class AbstractP2pCore {
    protected final P2pConfig config;
    protected final P2pStatisticsListener statsListener;
    protected final boolean signaling;

    protected AbstractP2pCore(P2pConfig config, P2pStatisticsListener statsListener, boolean signaling) {
        this.config = config;
        this.statsListener = statsListener;
        this.signaling = signaling;
    }

    public abstract void skipDefaultDuration();

    public abstract long getBufferedDuration();
}

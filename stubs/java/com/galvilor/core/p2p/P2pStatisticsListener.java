package com.galvilor.core.p2p;

import java.util.List;

/**
 * Stand-in for the P2P streaming SDK the app was built with (com.galvilor, not served by any
 * registry here). A device P2P network is not rebuilt: the engine passes stream URLs through
 * unchanged and never connects to peers.
 */
public interface P2pStatisticsListener {
    void onHttpDownloaded(long value);

    void onP2pDownloaded(long value, int speed);

    void onP2pUploaded(long value, int speed);

    void onPeers(List<String> peers);

    void onServerConnected(boolean connected);
}

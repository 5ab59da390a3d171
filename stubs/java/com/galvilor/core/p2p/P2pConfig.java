package com.galvilor.core.p2p;

import com.galvilor.core.segment.HlsSegmentIdGenerator;
import com.galvilor.core.utils.LogLevel;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the P2P streaming SDK the app was built with (com.galvilor, not served by any
 * registry here). A device P2P network is not rebuilt: the engine passes stream URLs through
 * unchanged and never connects to peers. The configuration keeps nothing.
 */
public final class P2pConfig {
    private P2pConfig() {
    }

    /** The player link that reports the buffered duration; the app sets none. */
    public PlayerInteractor getPlayerInteractor() {
        return null;
    }

    public static final class Builder {

        public Builder logEnabled(boolean enabled) {
            return this;
        }

        public Builder logLevel(LogLevel level) {
            return this;
        }

        public Builder p2pEnabled(boolean enabled) {
            return this;
        }

        public Builder announce(String url) {
            return this;
        }

        public Builder maxPeerConnections(int count) {
            return this;
        }

        public Builder wifiOnly(boolean wifiOnly) {
            return this;
        }

        public Builder useHttpRange(boolean useHttpRange) {
            return this;
        }

        public Builder isSetTopBox(boolean setTopBox) {
            return this;
        }

        public Builder downloadTimeout(long timeout, TimeUnit unit) {
            return this;
        }

        public Builder dcDownloadTimeout(long timeout, TimeUnit unit) {
            return this;
        }

        public Builder withTag(String tag) {
            return this;
        }

        public Builder waitForPeer(boolean wait) {
            return this;
        }

        public Builder waitForPeerTimeout(int timeoutMs) {
            return this;
        }

        public Builder httpLoadTime(long timeMs) {
            return this;
        }

        public Builder hlsSegmentIdGenerator(HlsSegmentIdGenerator generator) {
            return this;
        }

        public P2pConfig build() {
            return new P2pConfig();
        }
    }
}

package com.galvilor.core.utils;

/**
 * Stand-in for the P2P streaming SDK the app was built with (com.galvilor, not served by any
 * registry here). A device P2P network is not rebuilt: the engine passes stream URLs through
 * unchanged and never connects to peers.
 */
public enum LogLevel {
    DEBUG
}

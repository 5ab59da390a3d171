package com.galvilor.core.p2p;

import com.galvilor.core.utils.EngineException;

/**
 * Stand-in for the P2P streaming SDK the app was built with (com.galvilor, not served by any
 * registry here). A device P2P network is not rebuilt: the engine passes stream URLs through
 * unchanged and never connects to peers.
 */
public interface EngineExceptionListener {
    void onTrackerException(EngineException e);

    void onSignalException(EngineException e);

    void onSchedulerException(EngineException e);

    void onOtherException(EngineException e);
}

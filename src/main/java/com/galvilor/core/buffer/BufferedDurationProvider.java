package com.galvilor.core.buffer;

import com.galvilor.core.abs.AbstractP2pCore;
import com.galvilor.core.p2p.P2pConfig;
import com.galvilor.core.p2p.P2pMainThread;
import com.galvilor.core.p2p.P2pStatisticsListener;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import logging.Logger;

public class BufferedDurationProvider extends AbstractP2pCore {

    /**
     * True until skipDefaultDuration runs; getBufferedDuration sets it back to true on every call,
     * so a skip affects only the next call.
     */
    private boolean defaultPending = true;

    public BufferedDurationProvider(P2pConfig config, P2pStatisticsListener statsListener, boolean signaling) {
        super(config, statsListener, signaling);
    }

    // Gives the task class access to the inherited config.
    public static P2pConfig getConfig(BufferedDurationProvider provider) {
        return provider.config;
    }

    @Override
    public void skipDefaultDuration() {
        defaultPending = false;
    }

    @Override
    public long getBufferedDuration() {
        // Starts at 10000, or 0 after a skip; a player answer of 0 or more replaces it, and a
        // negative answer keeps it.
        long duration = 0;
        if (defaultPending) {
            duration = 10*1000;
        }
        defaultPending = true;

        if (config.getPlayerInteractor() != null) {
            // Ask the player on the main thread; fall back to 6 s if it does not answer in time.
            FutureTask<Long> futureTask = new FutureTask<>(new BufferedDurationTask(this));
            P2pMainThread.handler.post(futureTask);
            long d;
            try {
                d = futureTask.get(100, TimeUnit.MILLISECONDS);
            } catch (ExecutionException | InterruptedException | TimeoutException e) {
                e.printStackTrace();
                // 60 * 100 = 6000, which is 0 or more, so on timeout it replaces the default too.
                d = 60 * 100;
            }
            if (d >= 0) {
                Logger.log("onBufferedDuration: " + d);
                duration = d;
            }
        }
        return duration;
    }
}

package com.galvilor.core.buffer;

import java.util.concurrent.Callable;

/**
 * Callable posted to the main thread by BufferedDurationProvider; its result becomes the
 * FutureTask's value.
 */
class BufferedDurationTask implements Callable {

    public final BufferedDurationProvider engine;

    public BufferedDurationTask(BufferedDurationProvider engine) {
        this.engine = engine;
    }

    @Override
    public Object call() {
        return BufferedDurationProvider.getConfig(engine).getPlayerInteractor().onBufferedDuration();
    }
}

package playback;

import live.onlyp.hypersonic.TVPlayerActivity;

/**
 * Work the live TV screen starts on a thread of its own with the start-up signature, after its
 * integrity check. What it loads there is not known beyond its name, so it does nothing.
 */
public final class StaticDataLoader implements Runnable {
    public StaticDataLoader(TVPlayerActivity activity, StringBuilder signature) {
    }

    @Override
    public void run() {
    }
}

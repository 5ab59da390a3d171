/*
 * A Runnable whose run does nothing; INSTANCE is a shared instance.
 */
package app.ui;

public final class NoOpRunnable implements java.lang.Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    public NoOpRunnable() {
    }

    @Override
    public final void run() {
    }
}

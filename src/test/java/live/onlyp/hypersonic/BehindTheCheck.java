package live.onlyp.hypersonic;

import android.app.Activity;
import android.os.Bundle;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Opens a screen whose onCreate begins with the licence/integrity check (which ends the process
 * without the licence): the base class's onCreate runs, the screen's own onCreate does not, so a
 * test can call the code after the check directly.
 */
public final class BehindTheCheck {
    private BehindTheCheck() {
    }

    public static <T extends Activity> ActivityController<T> create(Class<T> screen, Class<? super T> base) {
        ActivityController<T> controller = Robolectric.buildActivity(screen);
        try {
            MethodHandles.privateLookupIn(screen, MethodHandles.lookup())
                    .findSpecial(base, "onCreate", MethodType.methodType(void.class, Bundle.class), screen)
                    .invoke(controller.get(), (Bundle) null);
        } catch (Throwable e) {
            throw new AssertionError(e);
        }
        return controller;
    }
}

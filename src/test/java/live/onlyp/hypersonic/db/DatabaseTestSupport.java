package live.onlyp.hypersonic.db;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Gives each test a fresh database through DatabaseClient, as the screens reach it. */
public final class DatabaseTestSupport {
    private DatabaseTestSupport() {
    }

    public static AppDatabase freshDatabase() {
        // Reset first, so DatabaseClient builds a new database instead of returning the previous
        // test's one.
        reset();
        return DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase();
    }

    public static void reset() {
        try {
            // The singleton sits in the private static field "instance". Renaming it makes every
            // test fail here with AssertionError.
            Field field = DatabaseClient.class.getDeclaredField("instance");
            field.setAccessible(true);
            DatabaseClient old = (DatabaseClient) field.get(null);
            if (old != null) {
                // The old database is closed before the reference is dropped, so its connection
                // does not outlive the test.
                old.getAppDatabase().close();
            }
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

package live.onlyp.hypersonic.db;

import android.content.Context;

import androidx.room.Room;

/**
 * The one AppDatabase of the process. Screens query it on the UI thread, so main-thread queries
 * are allowed.
 */
public class DatabaseClient {
    private static final String DATABASE_NAME = "hypersonic";

    private static DatabaseClient instance;

    private final AppDatabase appDatabase;

    private DatabaseClient(Context context) {
        appDatabase = Room.databaseBuilder(context, AppDatabase.class, DATABASE_NAME)
                .allowMainThreadQueries()
                .build();
    }

    public static synchronized DatabaseClient getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseClient(context.getApplicationContext());
        }
        return instance;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }
}

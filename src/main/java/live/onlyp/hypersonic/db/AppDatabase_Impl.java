/*
 * Implements the app's Room database. It defines eighteen tables for channels, movies, series,
 * their categories, favourites, lock flags, watch progress and program guide entries, and it hands
 * out eighteen DAO objects. Room calls createOpenHelper first. Its delegate creates the schema on
 * a new file, checks an existing file's schema against the expected columns after migrations, and
 * records the open database on open. createInvalidationTracker names all eighteen tables so
 * observers can be told of writes, and clearAllTables empties them in one transaction. Each DAO
 * accessor builds its implementation lazily, only once, with this database passed in, and caches
 * it in a volatile field.
 */
package live.onlyp.hypersonic.db;

import android.content.Context;

import androidx.sqlite.db.SimpleSQLiteQuery;



import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;


/**
 * Supplies the bodies for the abstract DAO accessors that AppDatabase declares. Room instantiates
 * this class and calls createOpenHelper and createInvalidationTracker while it builds the
 * database.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field stays null until its accessor first runs and then holds one instance for the
     * life of this database object. volatile makes the unlocked fast-path read in the accessors
     * see a fully constructed instance once another thread has stored it.
     */
    private volatile ChannelCategoryDao _channelCategoryDao;
    private volatile ChannelDao _channelDao;
    private volatile EpgProgramDao _epgProgramDao;
    private volatile FavoriteChannelDao _favoriteChannelDao;
    private volatile FavoriteMovieDao _favoriteMovieDao;
    private volatile FavoriteSeriesDao _favoriteSeriesDao;
    private volatile LockedChannelCategoryDao _lockedChannelCategoryDao;
    private volatile LockedMovieCategoryDao _lockedMovieCategoryDao;
    private volatile LockedSeriesCategoryDao _lockedSeriesCategoryDao;
    private volatile MovieCategoryDao _movieCategoryDao;
    private volatile MovieDao _movieDao;
    private volatile SeriesCategoryDao _seriesCategoryDao;
    private volatile SeriesDao _seriesDao;
    private volatile WatchedChannelDao _watchedChannelDao;
    private volatile WatchedMovieDao _watchedMovieDao;
    private volatile WatchedSeriesDao _watchedSeriesDao;
    private volatile WatchedSeriesEpisodeDao _watchedSeriesEpisodeDao;
    private volatile WatchedSeriesSeasonDao _watchedSeriesSeasonDao;

    /**
     * Builds the helper that opens the SQLite file. The RoomOpenHelper wraps the delegate below
     * and becomes the open callback, so schema creation, validation and the open hook all run from
     * inside the helper's open sequence.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 given to the Delegate is the schema version. RoomOpenHelper compares it with the
        // version stored in the file to decide whether to create tables, run migrations followed
        // by validateMigration, or just open.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The channel row stores the current program and the next three programs inline,
                // as four groups of title, description, start and stop columns. The start and stop
                // columns lack NOT NULL, so a channel without guide data can keep nulls there,
                // while favorite and the ids must always be set.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER NOT NULL, `name` TEXT, `stream_id` INTEGER NOT NULL, `logo_url` TEXT, `epg_id` TEXT, `category_id` INTEGER NOT NULL, `current_program_title` TEXT, `current_program_description` TEXT, `current_program_start` INTEGER, `current_program_stop` INTEGER, `next_program_title` TEXT, `next_program_description` TEXT, `next_program_start` INTEGER, `next_program_stop` INTEGER, `next_program2_title` TEXT, `next_program2_description` TEXT, `next_program2_start` INTEGER, `next_program2_stop` INTEGER, `next_program3_title` TEXT, `next_program3_description` TEXT, `next_program3_start` INTEGER, `next_program3_stop` INTEGER, `favorite` INTEGER NOT NULL)");
                // frameworkDatabase refers to the same object as _db, so every statement below
                // goes to the same connection as the first one.
                SupportSQLiteDatabase frameworkDatabase = _db;
                // Favourite, watched and locked tables use the upstream key (stream_id, series_id,
                // category_id or episode_id) as their whole primary key, so each item has at most
                // one row. A second plain insert with the same key fails unless the statement
                // names a conflict resolution.
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS `favorite_channels` (`stream_id` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`stream_id`))");
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS `watched_channels` (`stream_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`stream_id`))");
                // Category rows carry their own locked column, and locked_channel_categories keeps
                // a separate flag keyed by category_id. No foreign key joins the two tables, so
                // SQLite does not keep them consistent with each other.
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS `channel_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `name` TEXT, `locked` INTEGER NOT NULL)");
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS `locked_channel_categories` (`category_id` INTEGER NOT NULL, `locked` INTEGER NOT NULL, PRIMARY KEY(`category_id`))");
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS `movie_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `name` TEXT, `locked` INTEGER NOT NULL)");
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS `locked_movie_categories` (`category_id` INTEGER NOT NULL, `locked` INTEGER NOT NULL, PRIMARY KEY(`category_id`))");
                // rating is REAL NOT NULL, so every movie row needs a number there. added is a
                // nullable INTEGER, and a movie without that value stores null.
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS `movies` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER NOT NULL, `name` TEXT, `stream_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `container_extension` TEXT, `cover` TEXT, `rating` REAL NOT NULL, `added` INTEGER)");
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS `favorite_movies` (`stream_id` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`stream_id`))");
                // watched_movies keeps one row per movie_id, with a watched flag and
                // current_position. Both are NOT NULL, so a row always records a position, even if
                // it is zero.
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS `watched_movies` (`movie_id` INTEGER NOT NULL, `watched` INTEGER NOT NULL, `current_position` INTEGER NOT NULL, PRIMARY KEY(`movie_id`))");
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS `series_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `name` TEXT, `locked` INTEGER NOT NULL)");
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS `locked_series_categories` (`category_id` INTEGER NOT NULL, `locked` INTEGER NOT NULL, PRIMARY KEY(`category_id`))");
                // The series table has fifteen columns. Only id, num, series_id, category_id and
                // rating are NOT NULL, and every text field and last_modified may be null.
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS `series` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER NOT NULL, `name` TEXT, `series_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `release_date` TEXT, `last_modified` INTEGER, `rating` REAL NOT NULL, `backdrop` TEXT, `trailer` TEXT)");
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS `favorite_series` (`series_id` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`series_id`))");
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS `watched_series` (`series_id` INTEGER NOT NULL, `watched` INTEGER NOT NULL, `selected_season` INTEGER NOT NULL, PRIMARY KEY(`series_id`))");
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS `watched_episodes` (`episode_id` INTEGER NOT NULL, `watched` INTEGER NOT NULL, `current_position` INTEGER NOT NULL, PRIMARY KEY(`episode_id`))");
                // With series_id as the whole key, the table holds at most one row per series, and
                // season_number is an ordinary column of that row.
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS `watched_seasons` (`series_id` INTEGER NOT NULL, `season_number` INTEGER NOT NULL, `watched` INTEGER NOT NULL, PRIMARY KEY(`series_id`))");
                // channel_id is TEXT, the same type as channels.epg_id, and start and stop are
                // nullable INTEGERs. No index is declared, so lookups by channel_id scan the
                // table.
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS `epg_programs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` TEXT, `title` TEXT, `description` TEXT, `start` INTEGER, `stop` INTEGER)");
                // The master table sits beside the data tables but is left out of dropAllTables,
                // clearAllTables and the invalidation tracker, so the schema identity survives
                // those operations.
                frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity string written here is the same literal passed to RoomOpenHelper at
                // the end of the constructor. Room reads it back on later opens and refuses to
                // open if the two differ, so one cannot be changed without the other. INSERT OR
                // REPLACE on the fixed row key keeps the table at a single row.
                frameworkDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"13598bc412e216d7750315a3f506d33b\")");
            }

            // Drops the eighteen data tables but not room_master_table. IF EXISTS lets it run on a
            // file where only some tables exist. When Room rebuilds the schema destructively, it
            // calls this and then createAllTables.
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `channels`");
                SupportSQLiteDatabase frameworkDatabase = _db;
                frameworkDatabase.execSQL("DROP TABLE IF EXISTS `favorite_channels`");
                frameworkDatabase.execSQL("DROP TABLE IF EXISTS `watched_channels`");
                frameworkDatabase.execSQL("DROP TABLE IF EXISTS `channel_categories`");
                frameworkDatabase.execSQL("DROP TABLE IF EXISTS `locked_channel_categories`");
                frameworkDatabase.execSQL("DROP TABLE IF EXISTS `movie_categories`");
                frameworkDatabase.execSQL("DROP TABLE IF EXISTS `locked_movie_categories`");
                frameworkDatabase.execSQL("DROP TABLE IF EXISTS `movies`");
                frameworkDatabase.execSQL("DROP TABLE IF EXISTS `favorite_movies`");
                frameworkDatabase.execSQL("DROP TABLE IF EXISTS `watched_movies`");
                frameworkDatabase.execSQL("DROP TABLE IF EXISTS `series_categories`");
                frameworkDatabase.execSQL("DROP TABLE IF EXISTS `locked_series_categories`");
                frameworkDatabase.execSQL("DROP TABLE IF EXISTS `series`");
                frameworkDatabase.execSQL("DROP TABLE IF EXISTS `favorite_series`");
                frameworkDatabase.execSQL("DROP TABLE IF EXISTS `watched_series`");
                frameworkDatabase.execSQL("DROP TABLE IF EXISTS `watched_episodes`");
                frameworkDatabase.execSQL("DROP TABLE IF EXISTS `watched_seasons`");
                frameworkDatabase.execSQL("DROP TABLE IF EXISTS `epg_programs`");
            }

            // RoomOpenHelper calls this after createAllTables, so registered callbacks see the
            // freshly created, empty tables.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callback was registered, and the null check skips the
                // loop in that case.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    // The size is read once and the list is walked by index, so callbacks run in
                    // registration order.
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, after any create or migration step.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is assigned before tracker setup and before the callbacks, so anything
                // they run through this database object already has the open connection.
                AppDatabase_Impl.this.mDatabase = _db;
                // Change tracking is set up before the user callbacks run, so the callbacks
                // already see a database with tracking in place.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                // Each Column holds the name, declared type, whether it is NOT NULL, and its
                // position in the primary key, where 0 means not part of the key. The map capacity
                // of 24 equals the channels column count: seven plain columns, four program groups
                // of four columns each, and favorite.
                HashMap<String, Column> _columnsChannels = new HashMap<>(24);
                // id is position 1 of the key, which matches the INTEGER PRIMARY KEY AUTOINCREMENT
                // declaration. Every other column uses 0.
                _columnsChannels.put("id", new Column("id", "INTEGER", true, 1));
                _columnsChannels.put("num", new Column("num", "INTEGER", true, 0));
                _columnsChannels.put("name", new Column("name", "TEXT", false, 0));
                _columnsChannels.put("stream_id", new Column("stream_id", "INTEGER", true, 0));
                _columnsChannels.put("logo_url", new Column("logo_url", "TEXT", false, 0));
                _columnsChannels.put("epg_id", new Column("epg_id", "TEXT", false, 0));
                _columnsChannels.put("category_id", new Column("category_id", "INTEGER", true, 0));
                _columnsChannels.put("current_program_title", new Column("current_program_title", "TEXT", false, 0));
                _columnsChannels.put("current_program_description", new Column("current_program_description", "TEXT", false, 0));
                _columnsChannels.put("current_program_start", new Column("current_program_start", "INTEGER", false, 0));
                _columnsChannels.put("current_program_stop", new Column("current_program_stop", "INTEGER", false, 0));
                _columnsChannels.put("next_program_title", new Column("next_program_title", "TEXT", false, 0));
                _columnsChannels.put("next_program_description", new Column("next_program_description", "TEXT", false, 0));
                _columnsChannels.put("next_program_start", new Column("next_program_start", "INTEGER", false, 0));
                _columnsChannels.put("next_program_stop", new Column("next_program_stop", "INTEGER", false, 0));
                _columnsChannels.put("next_program2_title", new Column("next_program2_title", "TEXT", false, 0));
                _columnsChannels.put("next_program2_description", new Column("next_program2_description", "TEXT", false, 0));
                _columnsChannels.put("next_program2_start", new Column("next_program2_start", "INTEGER", false, 0));
                _columnsChannels.put("next_program2_stop", new Column("next_program2_stop", "INTEGER", false, 0));
                _columnsChannels.put("next_program3_title", new Column("next_program3_title", "TEXT", false, 0));
                _columnsChannels.put("next_program3_description", new Column("next_program3_description", "TEXT", false, 0));
                _columnsChannels.put("next_program3_start", new Column("next_program3_start", "INTEGER", false, 0));
                _columnsChannels.put("next_program3_stop", new Column("next_program3_stop", "INTEGER", false, 0));
                _columnsChannels.put("favorite", new Column("favorite", "INTEGER", true, 0));
                // Empty sets state that channels has no foreign keys and no indices, so a
                // migration that added either would fail the comparison below.
                HashSet _foreignKeysChannels = new HashSet<>(0);
                HashSet _indicesChannels = new HashSet<>(0);
                TableInfo _infoChannels = new TableInfo("channels", _columnsChannels, _foreignKeysChannels, _indicesChannels);
                TableInfo _existingChannels = TableInfo.read(_db, "channels");
                // For example, if a migration left out the favorite column, the map read back has
                // 23 columns against the expected 24, equals returns false, and opening fails with
                // both descriptions in the message.
                if (!_infoChannels.equals(_existingChannels)) {
                    throw new IllegalStateException("Migration didn't properly handle channels(live.onlyp.hypersonic.db.Channel).\n Expected:\n" + _infoChannels + "\n Found:\n" + _existingChannels);
                }
                // Two columns: stream_id is primary key position 1 and favorite is a NOT NULL
                // integer, matching PRIMARY KEY(`stream_id`) in the CREATE statement.
                HashMap<String, Column> _columnsFavoriteChannels = new HashMap<>(2);
                _columnsFavoriteChannels.put("stream_id", new Column("stream_id", "INTEGER", true, 1));
                _columnsFavoriteChannels.put("favorite", new Column("favorite", "INTEGER", true, 0));
                HashSet _foreignKeysFavoriteChannels = new HashSet<>(0);
                HashSet _indicesFavoriteChannels = new HashSet<>(0);
                TableInfo _infoFavoriteChannels = new TableInfo("favorite_channels", _columnsFavoriteChannels, _foreignKeysFavoriteChannels, _indicesFavoriteChannels);
                TableInfo _existingFavoriteChannels = TableInfo.read(_db, "favorite_channels");
                if (!_infoFavoriteChannels.equals(_existingFavoriteChannels)) {
                    throw new IllegalStateException("Migration didn't properly handle favorite_channels(live.onlyp.hypersonic.db.FavoriteChannel).\n Expected:\n" + _infoFavoriteChannels + "\n Found:\n" + _existingFavoriteChannels);
                }
                // timestamp is NOT NULL here, so a file where that column allows nulls fails
                // validation even when the names and types match.
                HashMap<String, Column> _columnsWatchedChannels = new HashMap<>(2);
                _columnsWatchedChannels.put("stream_id", new Column("stream_id", "INTEGER", true, 1));
                _columnsWatchedChannels.put("timestamp", new Column("timestamp", "INTEGER", true, 0));
                HashSet _foreignKeysWatchedChannels = new HashSet<>(0);
                HashSet _indicesWatchedChannels = new HashSet<>(0);
                TableInfo _infoWatchedChannels = new TableInfo("watched_channels", _columnsWatchedChannels, _foreignKeysWatchedChannels, _indicesWatchedChannels);
                TableInfo _existingWatchedChannels = TableInfo.read(_db, "watched_channels");
                if (!_infoWatchedChannels.equals(_existingWatchedChannels)) {
                    throw new IllegalStateException("Migration didn't properly handle watched_channels(live.onlyp.hypersonic.db.WatchedChannel).\n Expected:\n" + _infoWatchedChannels + "\n Found:\n" + _existingWatchedChannels);
                }
                // channel_categories has four columns, with id as the key and name as the only
                // nullable one. The movie and series category checks below expect the same shape.
                HashMap<String, Column> _columnsChannelCategories = new HashMap<>(4);
                _columnsChannelCategories.put("id", new Column("id", "INTEGER", true, 1));
                _columnsChannelCategories.put("category_id", new Column("category_id", "INTEGER", true, 0));
                _columnsChannelCategories.put("name", new Column("name", "TEXT", false, 0));
                _columnsChannelCategories.put("locked", new Column("locked", "INTEGER", true, 0));
                HashSet _foreignKeysChannelCategories = new HashSet<>(0);
                HashSet _indicesChannelCategories = new HashSet<>(0);
                TableInfo _infoChannelCategories = new TableInfo("channel_categories", _columnsChannelCategories, _foreignKeysChannelCategories, _indicesChannelCategories);
                TableInfo _existingChannelCategories = TableInfo.read(_db, "channel_categories");
                if (!_infoChannelCategories.equals(_existingChannelCategories)) {
                    throw new IllegalStateException("Migration didn't properly handle channel_categories(live.onlyp.hypersonic.db.ChannelCategory).\n Expected:\n" + _infoChannelCategories + "\n Found:\n" + _existingChannelCategories);
                }
                // category_id is the whole key here, unlike channel_categories, where category_id
                // is an ordinary NOT NULL column beside the autoincrement id.
                HashMap<String, Column> _columnsLockedChannelCategories = new HashMap<>(2);
                _columnsLockedChannelCategories.put("category_id", new Column("category_id", "INTEGER", true, 1));
                _columnsLockedChannelCategories.put("locked", new Column("locked", "INTEGER", true, 0));
                HashSet _foreignKeysLockedChannelCategories = new HashSet<>(0);
                HashSet _indicesLockedChannelCategories = new HashSet<>(0);
                TableInfo _infoLockedChannelCategories = new TableInfo("locked_channel_categories", _columnsLockedChannelCategories, _foreignKeysLockedChannelCategories, _indicesLockedChannelCategories);
                TableInfo _existingLockedChannelCategories = TableInfo.read(_db, "locked_channel_categories");
                if (!_infoLockedChannelCategories.equals(_existingLockedChannelCategories)) {
                    throw new IllegalStateException("Migration didn't properly handle locked_channel_categories(live.onlyp.hypersonic.db.LockedChannelCategory).\n Expected:\n" + _infoLockedChannelCategories + "\n Found:\n" + _existingLockedChannelCategories);
                }
                // Same four-column shape as channel_categories, checked against the
                // movie_categories table.
                HashMap<String, Column> _columnsMovieCategories = new HashMap<>(4);
                _columnsMovieCategories.put("id", new Column("id", "INTEGER", true, 1));
                _columnsMovieCategories.put("category_id", new Column("category_id", "INTEGER", true, 0));
                _columnsMovieCategories.put("name", new Column("name", "TEXT", false, 0));
                _columnsMovieCategories.put("locked", new Column("locked", "INTEGER", true, 0));
                HashSet _foreignKeysMovieCategories = new HashSet<>(0);
                HashSet _indicesMovieCategories = new HashSet<>(0);
                TableInfo _infoMovieCategories = new TableInfo("movie_categories", _columnsMovieCategories, _foreignKeysMovieCategories, _indicesMovieCategories);
                TableInfo _existingMovieCategories = TableInfo.read(_db, "movie_categories");
                if (!_infoMovieCategories.equals(_existingMovieCategories)) {
                    throw new IllegalStateException("Migration didn't properly handle movie_categories(live.onlyp.hypersonic.db.MovieCategory).\n Expected:\n" + _infoMovieCategories + "\n Found:\n" + _existingMovieCategories);
                }
                // Key and flag pair for movie categories, matching PRIMARY KEY(`category_id`) in
                // the CREATE statement.
                HashMap<String, Column> _columnsLockedMovieCategories = new HashMap<>(2);
                _columnsLockedMovieCategories.put("category_id", new Column("category_id", "INTEGER", true, 1));
                _columnsLockedMovieCategories.put("locked", new Column("locked", "INTEGER", true, 0));
                HashSet _foreignKeysLockedMovieCategories = new HashSet<>(0);
                HashSet _indicesLockedMovieCategories = new HashSet<>(0);
                TableInfo _infoLockedMovieCategories = new TableInfo("locked_movie_categories", _columnsLockedMovieCategories, _foreignKeysLockedMovieCategories, _indicesLockedMovieCategories);
                TableInfo _existingLockedMovieCategories = TableInfo.read(_db, "locked_movie_categories");
                if (!_infoLockedMovieCategories.equals(_existingLockedMovieCategories)) {
                    throw new IllegalStateException("Migration didn't properly handle locked_movie_categories(live.onlyp.hypersonic.db.LockedMovieCategory).\n Expected:\n" + _infoLockedMovieCategories + "\n Found:\n" + _existingLockedMovieCategories);
                }
                // Nine columns. The capacity matches the count, and rating is the only REAL
                // column.
                HashMap<String, Column> _columnsMovies = new HashMap<>(9);
                _columnsMovies.put("id", new Column("id", "INTEGER", true, 1));
                _columnsMovies.put("num", new Column("num", "INTEGER", true, 0));
                _columnsMovies.put("name", new Column("name", "TEXT", false, 0));
                _columnsMovies.put("stream_id", new Column("stream_id", "INTEGER", true, 0));
                _columnsMovies.put("category_id", new Column("category_id", "INTEGER", true, 0));
                _columnsMovies.put("container_extension", new Column("container_extension", "TEXT", false, 0));
                _columnsMovies.put("cover", new Column("cover", "TEXT", false, 0));
                // rating is marked NOT NULL, so a file whose rating column allows nulls fails
                // here, even though the type still matches.
                _columnsMovies.put("rating", new Column("rating", "REAL", true, 0));
                _columnsMovies.put("added", new Column("added", "INTEGER", false, 0));
                HashSet _foreignKeysMovies = new HashSet<>(0);
                HashSet _indicesMovies = new HashSet<>(0);
                TableInfo _infoMovies = new TableInfo("movies", _columnsMovies, _foreignKeysMovies, _indicesMovies);
                TableInfo _existingMovies = TableInfo.read(_db, "movies");
                if (!_infoMovies.equals(_existingMovies)) {
                    throw new IllegalStateException("Migration didn't properly handle movies(live.onlyp.hypersonic.db.Movie).\n Expected:\n" + _infoMovies + "\n Found:\n" + _existingMovies);
                }
                // Same two-column shape as favorite_channels, checked against the favorite_movies
                // table.
                HashMap<String, Column> _columnsFavoriteMovies = new HashMap<>(2);
                _columnsFavoriteMovies.put("stream_id", new Column("stream_id", "INTEGER", true, 1));
                _columnsFavoriteMovies.put("favorite", new Column("favorite", "INTEGER", true, 0));
                HashSet _foreignKeysFavoriteMovies = new HashSet<>(0);
                HashSet _indicesFavoriteMovies = new HashSet<>(0);
                TableInfo _infoFavoriteMovies = new TableInfo("favorite_movies", _columnsFavoriteMovies, _foreignKeysFavoriteMovies, _indicesFavoriteMovies);
                TableInfo _existingFavoriteMovies = TableInfo.read(_db, "favorite_movies");
                if (!_infoFavoriteMovies.equals(_existingFavoriteMovies)) {
                    throw new IllegalStateException("Migration didn't properly handle favorite_movies(live.onlyp.hypersonic.db.FavoriteMovie).\n Expected:\n" + _infoFavoriteMovies + "\n Found:\n" + _existingFavoriteMovies);
                }
                // Three columns, with movie_id as the key, matching the watched_movies CREATE
                // statement.
                HashMap<String, Column> _columnsWatchedMovies = new HashMap<>(3);
                _columnsWatchedMovies.put("movie_id", new Column("movie_id", "INTEGER", true, 1));
                _columnsWatchedMovies.put("watched", new Column("watched", "INTEGER", true, 0));
                _columnsWatchedMovies.put("current_position", new Column("current_position", "INTEGER", true, 0));
                HashSet _foreignKeysWatchedMovies = new HashSet<>(0);
                HashSet _indicesWatchedMovies = new HashSet<>(0);
                TableInfo _infoWatchedMovies = new TableInfo("watched_movies", _columnsWatchedMovies, _foreignKeysWatchedMovies, _indicesWatchedMovies);
                TableInfo _existingWatchedMovies = TableInfo.read(_db, "watched_movies");
                if (!_infoWatchedMovies.equals(_existingWatchedMovies)) {
                    throw new IllegalStateException("Migration didn't properly handle watched_movies(live.onlyp.hypersonic.db.WatchedMovie).\n Expected:\n" + _infoWatchedMovies + "\n Found:\n" + _existingWatchedMovies);
                }
                // Series categories use the same four-column shape as the channel and movie
                // category tables.
                HashMap<String, Column> _columnsSeriesCategories = new HashMap<>(4);
                _columnsSeriesCategories.put("id", new Column("id", "INTEGER", true, 1));
                _columnsSeriesCategories.put("category_id", new Column("category_id", "INTEGER", true, 0));
                _columnsSeriesCategories.put("name", new Column("name", "TEXT", false, 0));
                _columnsSeriesCategories.put("locked", new Column("locked", "INTEGER", true, 0));
                HashSet _foreignKeysSeriesCategories = new HashSet<>(0);
                HashSet _indicesSeriesCategories = new HashSet<>(0);
                TableInfo _infoSeriesCategories = new TableInfo("series_categories", _columnsSeriesCategories, _foreignKeysSeriesCategories, _indicesSeriesCategories);
                TableInfo _existingSeriesCategories = TableInfo.read(_db, "series_categories");
                if (!_infoSeriesCategories.equals(_existingSeriesCategories)) {
                    throw new IllegalStateException("Migration didn't properly handle series_categories(live.onlyp.hypersonic.db.SeriesCategory).\n Expected:\n" + _infoSeriesCategories + "\n Found:\n" + _existingSeriesCategories);
                }
                // Key and flag pair for series categories, keyed by category_id.
                HashMap<String, Column> _columnsLockedSeriesCategories = new HashMap<>(2);
                _columnsLockedSeriesCategories.put("category_id", new Column("category_id", "INTEGER", true, 1));
                _columnsLockedSeriesCategories.put("locked", new Column("locked", "INTEGER", true, 0));
                HashSet _foreignKeysLockedSeriesCategories = new HashSet<>(0);
                HashSet _indicesLockedSeriesCategories = new HashSet<>(0);
                TableInfo _infoLockedSeriesCategories = new TableInfo("locked_series_categories", _columnsLockedSeriesCategories, _foreignKeysLockedSeriesCategories, _indicesLockedSeriesCategories);
                TableInfo _existingLockedSeriesCategories = TableInfo.read(_db, "locked_series_categories");
                if (!_infoLockedSeriesCategories.equals(_existingLockedSeriesCategories)) {
                    throw new IllegalStateException("Migration didn't properly handle locked_series_categories(live.onlyp.hypersonic.db.LockedSeriesCategory).\n Expected:\n" + _infoLockedSeriesCategories + "\n Found:\n" + _existingLockedSeriesCategories);
                }
                // Fifteen columns, the widest table after channels. Only five are NOT NULL, and
                // the rest must stay nullable to pass validation.
                HashMap<String, Column> _columnsSeries = new HashMap<>(15);
                _columnsSeries.put("id", new Column("id", "INTEGER", true, 1));
                _columnsSeries.put("num", new Column("num", "INTEGER", true, 0));
                _columnsSeries.put("name", new Column("name", "TEXT", false, 0));
                _columnsSeries.put("series_id", new Column("series_id", "INTEGER", true, 0));
                _columnsSeries.put("category_id", new Column("category_id", "INTEGER", true, 0));
                _columnsSeries.put("cover", new Column("cover", "TEXT", false, 0));
                _columnsSeries.put("plot", new Column("plot", "TEXT", false, 0));
                _columnsSeries.put("cast", new Column("cast", "TEXT", false, 0));
                _columnsSeries.put("director", new Column("director", "TEXT", false, 0));
                _columnsSeries.put("genre", new Column("genre", "TEXT", false, 0));
                _columnsSeries.put("release_date", new Column("release_date", "TEXT", false, 0));
                // last_modified is a nullable INTEGER, while release_date above is stored as TEXT.
                _columnsSeries.put("last_modified", new Column("last_modified", "INTEGER", false, 0));
                _columnsSeries.put("rating", new Column("rating", "REAL", true, 0));
                _columnsSeries.put("backdrop", new Column("backdrop", "TEXT", false, 0));
                _columnsSeries.put("trailer", new Column("trailer", "TEXT", false, 0));
                HashSet _foreignKeysSeries = new HashSet<>(0);
                HashSet _indicesSeries = new HashSet<>(0);
                TableInfo _infoSeries = new TableInfo("series", _columnsSeries, _foreignKeysSeries, _indicesSeries);
                TableInfo _existingSeries = TableInfo.read(_db, "series");
                if (!_infoSeries.equals(_existingSeries)) {
                    throw new IllegalStateException("Migration didn't properly handle series(live.onlyp.hypersonic.db.Series).\n Expected:\n" + _infoSeries + "\n Found:\n" + _existingSeries);
                }
                // favorite_series is keyed by series_id rather than stream_id, but otherwise has
                // the same two-column shape as the other favourite tables.
                HashMap<String, Column> _columnsFavoriteSeries = new HashMap<>(2);
                _columnsFavoriteSeries.put("series_id", new Column("series_id", "INTEGER", true, 1));
                _columnsFavoriteSeries.put("favorite", new Column("favorite", "INTEGER", true, 0));
                HashSet _foreignKeysFavoriteSeries = new HashSet<>(0);
                HashSet _indicesFavoriteSeries = new HashSet<>(0);
                TableInfo _infoFavoriteSeries = new TableInfo("favorite_series", _columnsFavoriteSeries, _foreignKeysFavoriteSeries, _indicesFavoriteSeries);
                TableInfo _existingFavoriteSeries = TableInfo.read(_db, "favorite_series");
                if (!_infoFavoriteSeries.equals(_existingFavoriteSeries)) {
                    throw new IllegalStateException("Migration didn't properly handle favorite_series(live.onlyp.hypersonic.db.FavoriteSeries).\n Expected:\n" + _infoFavoriteSeries + "\n Found:\n" + _existingFavoriteSeries);
                }
                // selected_season is NOT NULL, so every watched_series row must carry a season
                // value.
                HashMap<String, Column> _columnsWatchedSeries = new HashMap<>(3);
                _columnsWatchedSeries.put("series_id", new Column("series_id", "INTEGER", true, 1));
                _columnsWatchedSeries.put("watched", new Column("watched", "INTEGER", true, 0));
                _columnsWatchedSeries.put("selected_season", new Column("selected_season", "INTEGER", true, 0));
                HashSet _foreignKeysWatchedSeries = new HashSet<>(0);
                HashSet _indicesWatchedSeries = new HashSet<>(0);
                TableInfo _infoWatchedSeries = new TableInfo("watched_series", _columnsWatchedSeries, _foreignKeysWatchedSeries, _indicesWatchedSeries);
                TableInfo _existingWatchedSeries = TableInfo.read(_db, "watched_series");
                if (!_infoWatchedSeries.equals(_existingWatchedSeries)) {
                    throw new IllegalStateException("Migration didn't properly handle watched_series(live.onlyp.hypersonic.db.WatchedSeries).\n Expected:\n" + _infoWatchedSeries + "\n Found:\n" + _existingWatchedSeries);
                }
                // The table name is watched_episodes, while the error message names the
                // WatchedSeriesEpisode entity. The table name is the one compared.
                HashMap<String, Column> _columnsWatchedEpisodes = new HashMap<>(3);
                _columnsWatchedEpisodes.put("episode_id", new Column("episode_id", "INTEGER", true, 1));
                _columnsWatchedEpisodes.put("watched", new Column("watched", "INTEGER", true, 0));
                _columnsWatchedEpisodes.put("current_position", new Column("current_position", "INTEGER", true, 0));
                HashSet _foreignKeysWatchedEpisodes = new HashSet<>(0);
                HashSet _indicesWatchedEpisodes = new HashSet<>(0);
                TableInfo _infoWatchedEpisodes = new TableInfo("watched_episodes", _columnsWatchedEpisodes, _foreignKeysWatchedEpisodes, _indicesWatchedEpisodes);
                TableInfo _existingWatchedEpisodes = TableInfo.read(_db, "watched_episodes");
                if (!_infoWatchedEpisodes.equals(_existingWatchedEpisodes)) {
                    throw new IllegalStateException("Migration didn't properly handle watched_episodes(live.onlyp.hypersonic.db.WatchedSeriesEpisode).\n Expected:\n" + _infoWatchedEpisodes + "\n Found:\n" + _existingWatchedEpisodes);
                }
                // Only series_id has a key position, so validation expects season_number to be an
                // ordinary column, as in the CREATE statement.
                HashMap<String, Column> _columnsWatchedSeasons = new HashMap<>(3);
                _columnsWatchedSeasons.put("series_id", new Column("series_id", "INTEGER", true, 1));
                _columnsWatchedSeasons.put("season_number", new Column("season_number", "INTEGER", true, 0));
                _columnsWatchedSeasons.put("watched", new Column("watched", "INTEGER", true, 0));
                HashSet _foreignKeysWatchedSeasons = new HashSet<>(0);
                HashSet _indicesWatchedSeasons = new HashSet<>(0);
                TableInfo _infoWatchedSeasons = new TableInfo("watched_seasons", _columnsWatchedSeasons, _foreignKeysWatchedSeasons, _indicesWatchedSeasons);
                TableInfo _existingWatchedSeasons = TableInfo.read(_db, "watched_seasons");
                if (!_infoWatchedSeasons.equals(_existingWatchedSeasons)) {
                    throw new IllegalStateException("Migration didn't properly handle watched_seasons(live.onlyp.hypersonic.db.WatchedSeriesSeason).\n Expected:\n" + _infoWatchedSeasons + "\n Found:\n" + _existingWatchedSeasons);
                }
                // Six columns. id is the only NOT NULL one, and channel_id, title, description,
                // start and stop may all be null.
                HashMap<String, Column> _columnsEpgPrograms = new HashMap<>(6);
                _columnsEpgPrograms.put("id", new Column("id", "INTEGER", true, 1));
                _columnsEpgPrograms.put("channel_id", new Column("channel_id", "TEXT", false, 0));
                _columnsEpgPrograms.put("title", new Column("title", "TEXT", false, 0));
                _columnsEpgPrograms.put("description", new Column("description", "TEXT", false, 0));
                _columnsEpgPrograms.put("start", new Column("start", "INTEGER", false, 0));
                _columnsEpgPrograms.put("stop", new Column("stop", "INTEGER", false, 0));
                HashSet _foreignKeysEpgPrograms = new HashSet<>(0);
                HashSet _indicesEpgPrograms = new HashSet<>(0);
                TableInfo _infoEpgPrograms = new TableInfo("epg_programs", _columnsEpgPrograms, _foreignKeysEpgPrograms, _indicesEpgPrograms);
                TableInfo _existingEpgPrograms = TableInfo.read(_db, "epg_programs");
                if (!_infoEpgPrograms.equals(_existingEpgPrograms)) {
                    throw new IllegalStateException("Migration didn't properly handle epg_programs(live.onlyp.hypersonic.db.EpgProgram).\n Expected:\n" + _infoEpgPrograms + "\n Found:\n" + _existingEpgPrograms);
                }
            }
        }, "13598bc412e216d7750315a3f506d33b", "d5b355a52316c0e55de4d019b0b121f7");
        // configuration.name may be null, and a null name makes the SQLite open helper use an
        // in-memory database instead of a file.
        Context context = configuration.context;
        String name = configuration.name;
        // A null context skips the builder and reaches the IllegalArgumentException below.
        if (context != null) {
            // The helper factory must be present; requireNonNull throws NullPointerException
            // before the helper is built if it is missing.
            SupportSQLiteOpenHelper.Factory factory = configuration.sqliteOpenHelperFactory;
            Objects.requireNonNull(factory);
            // The factory builds the real helper with the RoomOpenHelper as its callback, so
            // create, upgrade and open events flow into the delegate above.
            return factory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    /**
     * The invalidation tracker watches exactly the eighteen data tables. A write to any of them
     * through this database can mark that table changed for registered observers.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "channels", "favorite_channels", "watched_channels", "channel_categories", "locked_channel_categories", "movie_categories", "locked_movie_categories", "movies", "favorite_movies", "watched_movies", "series_categories", "locked_series_categories", "series", "favorite_series", "watched_series", "watched_episodes", "watched_seasons", "epg_programs");
    }

    /**
     * Empties every data table but keeps the schema and the master table row.
     */
    @Override
    public void clearAllTables() {
        // Room throws here if this is called on the main thread, before any database work starts.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction is begun through the database object rather than _db, so Room's own
            // transaction bookkeeping stays in step.
            super.beginTransaction();
            // DELETE removes rows only. AUTOINCREMENT counters in sqlite_sequence are kept, so
            // after clearing, new ids continue from the highest id used before.
            _db.execSQL("DELETE FROM `channels`");
            _db.execSQL("DELETE FROM `favorite_channels`");
            _db.execSQL("DELETE FROM `watched_channels`");
            _db.execSQL("DELETE FROM `channel_categories`");
            _db.execSQL("DELETE FROM `locked_channel_categories`");
            _db.execSQL("DELETE FROM `movie_categories`");
            _db.execSQL("DELETE FROM `locked_movie_categories`");
            _db.execSQL("DELETE FROM `movies`");
            _db.execSQL("DELETE FROM `favorite_movies`");
            _db.execSQL("DELETE FROM `watched_movies`");
            _db.execSQL("DELETE FROM `series_categories`");
            _db.execSQL("DELETE FROM `locked_series_categories`");
            _db.execSQL("DELETE FROM `series`");
            _db.execSQL("DELETE FROM `favorite_series`");
            _db.execSQL("DELETE FROM `watched_series`");
            _db.execSQL("DELETE FROM `watched_episodes`");
            _db.execSQL("DELETE FROM `watched_seasons`");
            _db.execSQL("DELETE FROM `epg_programs`");
            // Marked successful only after all eighteen deletes succeed. If any delete throws,
            // endTransaction rolls everything back and no table is left half cleared.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint copies logged changes into the
            // main file. The cursor it returns is closed at once because only the side effect
            // matters.
            _db.query(new SimpleSQLiteQuery("PRAGMA wal_checkpoint(FULL)", (Object[]) null)).close();
            // VACUUM runs only outside a transaction, where SQLite allows it. The exception from
            // the try block, if any, still propagates after this cleanup finishes.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy creation: the unlocked read returns quickly once the field is set, and
     * the lock is taken only on the first calls.
     */
    @Override
    public ChannelDao channelDao() {
        ChannelDao channelDao;
        if (this._channelDao != null) {
            return this._channelDao;
        }
        // Synchronizing on this makes every accessor share one lock, so two different DAOs are
        // never created at the same moment.
        synchronized (this) {
            // The second check covers a race. If threads A and B both saw null, A builds the
            // instance, and B then finds it set and returns A's instance instead of building a
            // second one.
            if (this._channelDao == null) {
                this._channelDao = new ChannelDao_Impl(this);
            }
            // The value is copied to a local inside the lock, so the method returns exactly what
            // it saw while holding the lock.
            channelDao = this._channelDao;
        }
        return channelDao;
    }

    /**
     * Same lazy pattern as channelDao, using _favoriteChannelDao. The implementation is built with
     * this database.
     */
    @Override
    public FavoriteChannelDao favoriteChannelDao() {
        FavoriteChannelDao favoriteChannelDao;
        if (this._favoriteChannelDao != null) {
            return this._favoriteChannelDao;
        }
        synchronized (this) {
            if (this._favoriteChannelDao == null) {
                this._favoriteChannelDao = new FavoriteChannelDao_Impl(this);
            }
            favoriteChannelDao = this._favoriteChannelDao;
        }
        return favoriteChannelDao;
    }

    /**
     * Same lazy pattern, using _watchedChannelDao. The first caller builds it and later callers
     * get the cached instance.
     */
    @Override
    public WatchedChannelDao watchedChannelDao() {
        WatchedChannelDao watchedChannelDao;
        if (this._watchedChannelDao != null) {
            return this._watchedChannelDao;
        }
        synchronized (this) {
            if (this._watchedChannelDao == null) {
                this._watchedChannelDao = new WatchedChannelDao_Impl(this);
            }
            watchedChannelDao = this._watchedChannelDao;
        }
        return watchedChannelDao;
    }

    /**
     * Same lazy pattern, using _channelCategoryDao. Once set, the field is never cleared by this
     * class.
     */
    @Override
    public ChannelCategoryDao channelCategoryDao() {
        ChannelCategoryDao channelCategoryDao;
        if (this._channelCategoryDao != null) {
            return this._channelCategoryDao;
        }
        synchronized (this) {
            if (this._channelCategoryDao == null) {
                this._channelCategoryDao = new ChannelCategoryDao_Impl(this);
            }
            channelCategoryDao = this._channelCategoryDao;
        }
        return channelCategoryDao;
    }

    /**
     * Same lazy pattern, using _lockedChannelCategoryDao.
     */
    @Override
    public LockedChannelCategoryDao lockedChannelCategoryDao() {
        LockedChannelCategoryDao lockedChannelCategoryDao;
        if (this._lockedChannelCategoryDao != null) {
            return this._lockedChannelCategoryDao;
        }
        synchronized (this) {
            if (this._lockedChannelCategoryDao == null) {
                this._lockedChannelCategoryDao = new LockedChannelCategoryDao_Impl(this);
            }
            lockedChannelCategoryDao = this._lockedChannelCategoryDao;
        }
        return lockedChannelCategoryDao;
    }

    /**
     * Same lazy pattern, using _movieCategoryDao.
     */
    @Override
    public MovieCategoryDao movieCategoryDao() {
        MovieCategoryDao movieCategoryDao;
        if (this._movieCategoryDao != null) {
            return this._movieCategoryDao;
        }
        synchronized (this) {
            if (this._movieCategoryDao == null) {
                this._movieCategoryDao = new MovieCategoryDao_Impl(this);
            }
            movieCategoryDao = this._movieCategoryDao;
        }
        return movieCategoryDao;
    }

    /**
     * Same lazy pattern, using _lockedMovieCategoryDao.
     */
    @Override
    public LockedMovieCategoryDao lockedMovieCategoryDao() {
        LockedMovieCategoryDao lockedMovieCategoryDao;
        if (this._lockedMovieCategoryDao != null) {
            return this._lockedMovieCategoryDao;
        }
        synchronized (this) {
            if (this._lockedMovieCategoryDao == null) {
                this._lockedMovieCategoryDao = new LockedMovieCategoryDao_Impl(this);
            }
            lockedMovieCategoryDao = this._lockedMovieCategoryDao;
        }
        return lockedMovieCategoryDao;
    }

    /**
     * Same lazy pattern, using _movieDao. The first call takes the lock and later calls return
     * from the volatile read.
     */
    @Override
    public MovieDao movieDao() {
        MovieDao movieDao;
        if (this._movieDao != null) {
            return this._movieDao;
        }
        synchronized (this) {
            if (this._movieDao == null) {
                this._movieDao = new MovieDao_Impl(this);
            }
            movieDao = this._movieDao;
        }
        return movieDao;
    }

    /**
     * Same lazy pattern, using _favoriteMovieDao.
     */
    @Override
    public FavoriteMovieDao favoriteMovieDao() {
        FavoriteMovieDao favoriteMovieDao;
        if (this._favoriteMovieDao != null) {
            return this._favoriteMovieDao;
        }
        synchronized (this) {
            if (this._favoriteMovieDao == null) {
                this._favoriteMovieDao = new FavoriteMovieDao_Impl(this);
            }
            favoriteMovieDao = this._favoriteMovieDao;
        }
        return favoriteMovieDao;
    }

    /**
     * Same lazy pattern, using _watchedMovieDao.
     */
    @Override
    public WatchedMovieDao watchedMovieDao() {
        WatchedMovieDao watchedMovieDao;
        if (this._watchedMovieDao != null) {
            return this._watchedMovieDao;
        }
        synchronized (this) {
            if (this._watchedMovieDao == null) {
                this._watchedMovieDao = new WatchedMovieDao_Impl(this);
            }
            watchedMovieDao = this._watchedMovieDao;
        }
        return watchedMovieDao;
    }

    /**
     * Same lazy pattern, using _seriesCategoryDao.
     */
    @Override
    public SeriesCategoryDao seriesCategoryDao() {
        SeriesCategoryDao seriesCategoryDao;
        if (this._seriesCategoryDao != null) {
            return this._seriesCategoryDao;
        }
        synchronized (this) {
            if (this._seriesCategoryDao == null) {
                this._seriesCategoryDao = new SeriesCategoryDao_Impl(this);
            }
            seriesCategoryDao = this._seriesCategoryDao;
        }
        return seriesCategoryDao;
    }

    /**
     * Same lazy pattern, using _lockedSeriesCategoryDao.
     */
    @Override
    public LockedSeriesCategoryDao lockedSeriesCategoryDao() {
        LockedSeriesCategoryDao lockedSeriesCategoryDao;
        if (this._lockedSeriesCategoryDao != null) {
            return this._lockedSeriesCategoryDao;
        }
        synchronized (this) {
            if (this._lockedSeriesCategoryDao == null) {
                this._lockedSeriesCategoryDao = new LockedSeriesCategoryDao_Impl(this);
            }
            lockedSeriesCategoryDao = this._lockedSeriesCategoryDao;
        }
        return lockedSeriesCategoryDao;
    }

    /**
     * Same lazy pattern, using _seriesDao.
     */
    @Override
    public SeriesDao seriesDao() {
        SeriesDao seriesDao;
        if (this._seriesDao != null) {
            return this._seriesDao;
        }
        synchronized (this) {
            if (this._seriesDao == null) {
                this._seriesDao = new SeriesDao_Impl(this);
            }
            seriesDao = this._seriesDao;
        }
        return seriesDao;
    }

    /**
     * Same lazy pattern, using _favoriteSeriesDao.
     */
    @Override
    public FavoriteSeriesDao favoriteSeriesDao() {
        FavoriteSeriesDao favoriteSeriesDao;
        if (this._favoriteSeriesDao != null) {
            return this._favoriteSeriesDao;
        }
        synchronized (this) {
            if (this._favoriteSeriesDao == null) {
                this._favoriteSeriesDao = new FavoriteSeriesDao_Impl(this);
            }
            favoriteSeriesDao = this._favoriteSeriesDao;
        }
        return favoriteSeriesDao;
    }

    /**
     * Same lazy pattern, using _watchedSeriesDao.
     */
    @Override
    public WatchedSeriesDao watchedSeriesDao() {
        WatchedSeriesDao watchedSeriesDao;
        if (this._watchedSeriesDao != null) {
            return this._watchedSeriesDao;
        }
        synchronized (this) {
            if (this._watchedSeriesDao == null) {
                this._watchedSeriesDao = new WatchedSeriesDao_Impl(this);
            }
            watchedSeriesDao = this._watchedSeriesDao;
        }
        return watchedSeriesDao;
    }

    /**
     * Same lazy pattern, using _watchedSeriesEpisodeDao.
     */
    @Override
    public WatchedSeriesEpisodeDao watchedSeriesEpisodeDao() {
        WatchedSeriesEpisodeDao watchedSeriesEpisodeDao;
        if (this._watchedSeriesEpisodeDao != null) {
            return this._watchedSeriesEpisodeDao;
        }
        synchronized (this) {
            if (this._watchedSeriesEpisodeDao == null) {
                this._watchedSeriesEpisodeDao = new WatchedSeriesEpisodeDao_Impl(this);
            }
            watchedSeriesEpisodeDao = this._watchedSeriesEpisodeDao;
        }
        return watchedSeriesEpisodeDao;
    }

    /**
     * Same lazy pattern, using _watchedSeriesSeasonDao.
     */
    @Override
    public WatchedSeriesSeasonDao watchedSeriesSeasonDao() {
        WatchedSeriesSeasonDao watchedSeriesSeasonDao;
        if (this._watchedSeriesSeasonDao != null) {
            return this._watchedSeriesSeasonDao;
        }
        synchronized (this) {
            if (this._watchedSeriesSeasonDao == null) {
                this._watchedSeriesSeasonDao = new WatchedSeriesSeasonDao_Impl(this);
            }
            watchedSeriesSeasonDao = this._watchedSeriesSeasonDao;
        }
        return watchedSeriesSeasonDao;
    }

    /**
     * Same lazy pattern, using _epgProgramDao, the last of the eighteen accessors. Each accessor
     * has its own field but shares the lock on this.
     */
    @Override
    public EpgProgramDao epgProgramDao() {
        EpgProgramDao epgProgramDao;
        if (this._epgProgramDao != null) {
            return this._epgProgramDao;
        }
        synchronized (this) {
            if (this._epgProgramDao == null) {
                this._epgProgramDao = new EpgProgramDao_Impl(this);
            }
            epgProgramDao = this._epgProgramDao;
        }
        return epgProgramDao;
    }
}

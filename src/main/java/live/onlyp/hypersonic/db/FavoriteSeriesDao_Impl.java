/*
 * Implements favorite-series storage on a Room database, where each favorite_series row pairs a
 * series id with a favorite flag stored as 1 or 0. The constructor builds three adapters. Each
 * adapter owns one SQL statement and binds a FavoriteSeries into it. The insert, delete and update
 * methods each wrap one adapter call in a transaction on the shared database. The read methods
 * acquire a pooled query, copy cursor rows into new objects, and close the cursor and release the
 * query in a finally block. The three getAllWithData variants join series with favorite_series and
 * differ only in how they order rows by name.
 */
package live.onlyp.hypersonic.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class FavoriteSeriesDao_Impl extends FavoriteSeriesDao {
    /**
     * Database shared by the three adapters and every query method; the write methods begin and
     * end their transactions on it around the adapter call.
     */
    private final RoomDatabase __db;
    /**
     * Holds the INSERT OR REPLACE statement; insert(favorite) binds the entity through the Object
     * overload and executes it.
     */
    private final  EntityInsertionAdapter
            __insertionAdapterOfFavoriteSeries;
    /**
     * Holds the single-key DELETE; handle(favorite) binds only the series id, so the favorite flag
     * of the passed object plays no part in which row is removed.
     */
    private final  EntityDeletionOrUpdateAdapter
            __deletionAdapterOfFavoriteSeries;
    /**
     * Holds the UPDATE; handle(favorite) rewrites the row whose series_id equals the object's own
     * id.
     */
    private final  EntityDeletionOrUpdateAdapter
            __updateAdapterOfFavoriteSeries;

    /**
     * Only stores the database and builds the adapters; no SQL is executed until insert, delete or
     * update calls one of them.
     */
    public FavoriteSeriesDao_Impl(RoomDatabase  __db) {
        this.__db = __db;
        // Values are bound on the platform statement wrapped by the library statement.
        this.__insertionAdapterOfFavoriteSeries = new  EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // The two placeholders are filled in column order, 1 for series_id and 2 for
                // favorite. OR REPLACE makes a row that clashes with an existing one on a unique
                // constraint replace it instead of failing.
                return "INSERT OR REPLACE INTO `favorite_series`(`series_id`,`favorite`) VALUES (?,?)";
            }

            // Typed overload that the Object overload below forwards to; it is not an override, so
            // the adapter reaches it only through that cast.
            public void bind(final  SupportSQLiteStatement stmt, final FavoriteSeries value) {
                final long _tmp;
                // The int id is widened to long because statements bind integers only as long; the
                // value is unchanged, e.g. 42 binds as 42L.
                _tmp = (long)value.getSeriesId();
                stmt.bindLong(1, _tmp);
                final int _tmp_1;
                // SQLite has no boolean type, so the flag becomes 1 or 0; the readers below turn
                // it back with != 0.
                _tmp_1 = value.isFavorite() ? 1 : 0;
                stmt.bindLong(2, _tmp_1);
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object value) {
                // Entry point the library calls; the cast throws ClassCastException if anything
                // but a FavoriteSeries reaches this adapter.
                bind(stmt, (FavoriteSeries) value);
            }
        };
        this.__deletionAdapterOfFavoriteSeries = new  EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // Matches on series_id alone, so deleting an object whose id has no row changes
                // nothing and raises no error.
                return "DELETE FROM `favorite_series` WHERE `series_id` = ?";
            }

            public void bind(final  SupportSQLiteStatement stmt, final FavoriteSeries value) {
                final long _tmp;
                _tmp = (long)value.getSeriesId();
                // The DELETE has a single placeholder, so only the id is bound.
                stmt.bindLong(1, _tmp);
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object value) {
                bind(stmt, (FavoriteSeries) value);
            }
        };
        this.__updateAdapterOfFavoriteSeries = new  EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // series_id appears in both SET and WHERE. Under OR ABORT, a constraint violation
                // fails the statement with an exception instead of being resolved silently.
                return "UPDATE OR ABORT `favorite_series` SET `series_id` = ?,`favorite` = ? WHERE `series_id` = ?";
            }

            public void bind(final  SupportSQLiteStatement stmt, final FavoriteSeries value) {
                final long _tmp;
                _tmp = (long)value.getSeriesId();
                stmt.bindLong(1, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isFavorite() ? 1 : 0;
                stmt.bindLong(2, _tmp_1);
                final long _tmp_2;
                _tmp_2 = (long)value.getSeriesId();
                // The WHERE key comes from the same getter as placeholder 1, so SET series_id
                // writes back the value already there; for id 7 with favorite false the bound
                // values are 7, 0, 7.
                stmt.bindLong(3, _tmp_2);
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object value) {
                bind(stmt, (FavoriteSeries) value);
            }
        };
    }

    @Override
    public void insert(final FavoriteSeries favorite) {
        // The transaction begins before the adapter call, so if insert throws, the finally block
        // ends it unmarked and the write rolls back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfFavoriteSeries.insert(favorite);
            // Must come after the adapter call and before endTransaction; without it
            // endTransaction rolls back the insert.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on success and failure alike, so the transaction is never left open on this
            // thread.
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final FavoriteSeries favorite) {
        __db.beginTransaction();
        try {
            // handle returns the number of deleted rows, but that count is dropped, so callers
            // cannot tell whether a row existed.
            __deletionAdapterOfFavoriteSeries.handle(favorite);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final FavoriteSeries favorite) {
        __db.beginTransaction();
        try {
            // A favorite whose series_id has no row updates nothing and reports nothing; an abort
            // skips setTransactionSuccessful and the finally block rolls it back.
            __updateAdapterOfFavoriteSeries.handle(favorite);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<FavoriteSeries> getAll() {
        final String _sql = "SELECT * FROM favorite_series";
        // No placeholders, so the pooled query is acquired for 0 arguments; the finally block
        // releases it back to the pool.
        final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up once by name before the loop; getColumnIndexOrThrow
            // throws IllegalArgumentException if either column is absent.
            final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("series_id");
            final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
            // Sized by the row count so the list does not grow while filling; an empty table
            // yields an empty list, never null.
            final List<FavoriteSeries> _result = new ArrayList<FavoriteSeries>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop ends when rows run out.
            while(_cursor.moveToNext()) {
                final FavoriteSeries _item;
                _item = new FavoriteSeries();
                final int _tmpSeriesId;
                _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
                _item.setSeriesId(_tmpSeriesId);
                final boolean _tmpFavorite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFavorite);
                // Any nonzero value counts as favorite: a stored 1 or 2 gives true, 0 gives false.
                _tmpFavorite = _tmp != 0;
                _item.setFavorite(_tmpFavorite);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both steps run even if a column lookup throws, so the cursor is closed and the query
            // goes back to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public FavoriteSeries getOne(final int series_id) {
        // LIMIT 1 stops after the first match, so at most one row is read.
        final String _sql = "SELECT * FROM favorite_series WHERE series_id = ? LIMIT 1";
        final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Argument indexes start at 1, matching the single placeholder; the int id is widened to
        // long.
        _statement.bindLong(_argIndex, series_id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("series_id");
            final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
            final FavoriteSeries _result;
            // moveToFirst returns false on an empty result, the only path that returns null, so
            // callers must check for null.
            if(_cursor.moveToFirst()) {
                _result = new FavoriteSeries();
                final int _tmpSeriesId;
                _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
                _result.setSeriesId(_tmpSeriesId);
                final boolean _tmpFavorite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFavorite);
                _tmpFavorite = _tmp != 0;
                _result.setFavorite(_tmpFavorite);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Series> getAllWithData() {
        // The LEFT JOIN keeps every series, but a series with no favorite_series row gets NULL for
        // favorite, which fails favorite = 1, so only series flagged 1 come back. Each column is
        // aliased to its bare name for the lookups below; cast is quoted because CAST is an SQL
        // keyword. With no ORDER BY the row order is whatever SQLite produces.
        final String _sql = "SELECT series.id as id, series.num as num, series.name as name, series.series_id as series_id, series.category_id as category_id, series.cover as cover, series.plot as plot, series.`cast` as `cast`, series.director as director, series.genre as genre, series.release_date as release_date, series.last_modified as last_modified, series.rating as rating, series.backdrop as backdrop, series.trailer as trailer FROM series LEFT JOIN favorite_series ON series.series_id = favorite_series.series_id WHERE favorite = 1";
        final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // All fifteen positions are resolved before the loop; a missing alias throws here
            // before any Series is built.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            // Only series.series_id is selected, so this name is unambiguous even though both
            // joined tables have that column.
            final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("series_id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
            final int _cursorIndexOfPlot = _cursor.getColumnIndexOrThrow("plot");
            final int _cursorIndexOfCast = _cursor.getColumnIndexOrThrow("cast");
            final int _cursorIndexOfDirector = _cursor.getColumnIndexOrThrow("director");
            final int _cursorIndexOfGenre = _cursor.getColumnIndexOrThrow("genre");
            final int _cursorIndexOfReleaseDate = _cursor.getColumnIndexOrThrow("release_date");
            final int _cursorIndexOfLastModified = _cursor.getColumnIndexOrThrow("last_modified");
            final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
            final int _cursorIndexOfBackdrop = _cursor.getColumnIndexOrThrow("backdrop");
            final int _cursorIndexOfTrailer = _cursor.getColumnIndexOrThrow("trailer");
            final List<Series> _result = new ArrayList<Series>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Series _item;
                _item = new Series();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpNum;
                _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final int _tmpSeriesId;
                _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
                _item.setSeriesId(_tmpSeriesId);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final String _tmpCover;
                _tmpCover = _cursor.getString(_cursorIndexOfCover);
                _item.setCover(_tmpCover);
                final String _tmpPlot;
                _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
                _item.setPlot(_tmpPlot);
                final String _tmpCast;
                _tmpCast = _cursor.getString(_cursorIndexOfCast);
                _item.setCast(_tmpCast);
                final String _tmpDirector;
                _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
                _item.setDirector(_tmpDirector);
                final String _tmpGenre;
                _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                _item.setGenre(_tmpGenre);
                final String _tmpReleaseDate;
                _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
                _item.setReleaseDate(_tmpReleaseDate);
                final Long _tmpLastModified;
                // getLong cannot report NULL, so isNull is checked first and a boxed null is
                // passed on in place of a number.
                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                    _tmpLastModified = null;
                } else {
                    _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                }
                // The stored value is whatever Converters.fromTimestamp returns for the raw long,
                // not the number itself.
                _item.setLastModified(Converters.fromTimestamp(_tmpLastModified));
                final float _tmpRating;
                _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final String _tmpBackdrop;
                _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop);
                _item.setBackdrop(_tmpBackdrop);
                final String _tmpTrailer;
                _tmpTrailer = _cursor.getString(_cursorIndexOfTrailer);
                _item.setTrailer(_tmpTrailer);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Series> getAllWithDataAZ() {
        // Same query as getAllWithData plus ORDER BY series.name under Android's UNICODE
        // collation, ascending; a NULL name sorts first, since SQLite orders NULL lowest.
        final String _sql = "SELECT series.id as id, series.num as num, series.name as name, series.series_id as series_id, series.category_id as category_id, series.cover as cover, series.plot as plot, series.`cast` as `cast`, series.director as director, series.genre as genre, series.release_date as release_date, series.last_modified as last_modified, series.rating as rating, series.backdrop as backdrop, series.trailer as trailer FROM series LEFT JOIN favorite_series ON series.series_id = favorite_series.series_id WHERE favorite = 1 ORDER BY series.name COLLATE UNICODE ASC";
        final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // The mapping below matches getAllWithData; only the order of the returned list
            // differs.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("series_id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
            final int _cursorIndexOfPlot = _cursor.getColumnIndexOrThrow("plot");
            final int _cursorIndexOfCast = _cursor.getColumnIndexOrThrow("cast");
            final int _cursorIndexOfDirector = _cursor.getColumnIndexOrThrow("director");
            final int _cursorIndexOfGenre = _cursor.getColumnIndexOrThrow("genre");
            final int _cursorIndexOfReleaseDate = _cursor.getColumnIndexOrThrow("release_date");
            final int _cursorIndexOfLastModified = _cursor.getColumnIndexOrThrow("last_modified");
            final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
            final int _cursorIndexOfBackdrop = _cursor.getColumnIndexOrThrow("backdrop");
            final int _cursorIndexOfTrailer = _cursor.getColumnIndexOrThrow("trailer");
            final List<Series> _result = new ArrayList<Series>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Series _item;
                _item = new Series();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpNum;
                _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final int _tmpSeriesId;
                _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
                _item.setSeriesId(_tmpSeriesId);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final String _tmpCover;
                _tmpCover = _cursor.getString(_cursorIndexOfCover);
                _item.setCover(_tmpCover);
                final String _tmpPlot;
                _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
                _item.setPlot(_tmpPlot);
                final String _tmpCast;
                _tmpCast = _cursor.getString(_cursorIndexOfCast);
                _item.setCast(_tmpCast);
                final String _tmpDirector;
                _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
                _item.setDirector(_tmpDirector);
                final String _tmpGenre;
                _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                _item.setGenre(_tmpGenre);
                final String _tmpReleaseDate;
                _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
                _item.setReleaseDate(_tmpReleaseDate);
                final Long _tmpLastModified;
                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                    _tmpLastModified = null;
                } else {
                    _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                }
                _item.setLastModified(Converters.fromTimestamp(_tmpLastModified));
                final float _tmpRating;
                _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final String _tmpBackdrop;
                _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop);
                _item.setBackdrop(_tmpBackdrop);
                final String _tmpTrailer;
                _tmpTrailer = _cursor.getString(_cursorIndexOfTrailer);
                _item.setTrailer(_tmpTrailer);
                _result.add(_item);
            }
            // The list keeps cursor order, so callers see the A to Z order produced by the SQL.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Series> getAllWithDataZA() {
        // Identical to getAllWithDataAZ except DESC, which reverses the order and puts NULL names
        // last.
        final String _sql = "SELECT series.id as id, series.num as num, series.name as name, series.series_id as series_id, series.category_id as category_id, series.cover as cover, series.plot as plot, series.`cast` as `cast`, series.director as director, series.genre as genre, series.release_date as release_date, series.last_modified as last_modified, series.rating as rating, series.backdrop as backdrop, series.trailer as trailer FROM series LEFT JOIN favorite_series ON series.series_id = favorite_series.series_id WHERE favorite = 1 ORDER BY series.name COLLATE UNICODE DESC";
        final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("series_id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
            final int _cursorIndexOfPlot = _cursor.getColumnIndexOrThrow("plot");
            final int _cursorIndexOfCast = _cursor.getColumnIndexOrThrow("cast");
            final int _cursorIndexOfDirector = _cursor.getColumnIndexOrThrow("director");
            final int _cursorIndexOfGenre = _cursor.getColumnIndexOrThrow("genre");
            final int _cursorIndexOfReleaseDate = _cursor.getColumnIndexOrThrow("release_date");
            final int _cursorIndexOfLastModified = _cursor.getColumnIndexOrThrow("last_modified");
            final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
            final int _cursorIndexOfBackdrop = _cursor.getColumnIndexOrThrow("backdrop");
            final int _cursorIndexOfTrailer = _cursor.getColumnIndexOrThrow("trailer");
            final List<Series> _result = new ArrayList<Series>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Series _item;
                _item = new Series();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpNum;
                _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final int _tmpSeriesId;
                _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
                _item.setSeriesId(_tmpSeriesId);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final String _tmpCover;
                _tmpCover = _cursor.getString(_cursorIndexOfCover);
                _item.setCover(_tmpCover);
                final String _tmpPlot;
                _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
                _item.setPlot(_tmpPlot);
                final String _tmpCast;
                _tmpCast = _cursor.getString(_cursorIndexOfCast);
                _item.setCast(_tmpCast);
                final String _tmpDirector;
                _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
                _item.setDirector(_tmpDirector);
                final String _tmpGenre;
                _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                _item.setGenre(_tmpGenre);
                final String _tmpReleaseDate;
                _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
                _item.setReleaseDate(_tmpReleaseDate);
                final Long _tmpLastModified;
                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                    _tmpLastModified = null;
                } else {
                    _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                }
                _item.setLastModified(Converters.fromTimestamp(_tmpLastModified));
                final float _tmpRating;
                _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final String _tmpBackdrop;
                _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop);
                _item.setBackdrop(_tmpBackdrop);
                final String _tmpTrailer;
                _tmpTrailer = _cursor.getString(_cursorIndexOfTrailer);
                _item.setTrailer(_tmpTrailer);
                _result.add(_item);
            }
            // Returned in descending name order, exactly as the cursor delivered the rows.
            return _result;
        } finally {
            _cursor.close();
            // Released after the cursor is closed, returning the query object to its pool for
            // reuse.
            _statement.release();
        }
    }
}

/*
 * Implements WatchedSeriesDao over the watched_series table with three Room adapters built once in
 * the constructor. The insert replaces on conflict, while the delete and update are both keyed by
 * series_id. Each write runs in its own transaction on the shared RoomDatabase, so a failing
 * adapter leaves nothing half-written. getOne returns a single viewing record or null. getAll
 * joins series with watched_series and maps every column of each watched series into a Series,
 * converting last_modified through Converters. Every read releases its cursor and pooled statement
 * in a finally block.
 */
package live.onlyp.hypersonic.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;


import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * The Class WatchedSeriesDao_Impl.
 */
@SuppressWarnings({"all", "unchecked","UnknownNullness"})
public final class WatchedSeriesDao_Impl extends WatchedSeriesDao {
  // The shared database handle; all adapters and queries in this class go through it.
  private final RoomDatabase __db;

  // Built once and reused for every insert.
  private final EntityInsertionAdapter<WatchedSeries> __insertionAdapterOfWatchedSeries;

  // Deletes by series_id only; the watched flag and selected season of the record passed in play
  // no part.
  private final EntityDeletionOrUpdateAdapter<WatchedSeries> __deletionAdapterOfWatchedSeries;

  // Updates the row whose series_id equals the record's own id.
  private final EntityDeletionOrUpdateAdapter<WatchedSeries> __updateAdapterOfWatchedSeries;

  /**
   * Instantiates a new watched series dao_ impl.
   *
   * @param __db the db
   */
  public WatchedSeriesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatchedSeries = new EntityInsertionAdapter<WatchedSeries>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a record conflicting with a stored row under the table's constraints
        // replaces it instead of making the insert fail.
        return "INSERT OR REPLACE INTO `watched_series`(`series_id`,`watched`,`selected_season`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final WatchedSeries entity) {
        statement.bindLong(1, entity.getSeriesId());
        final int _tmp;
        // The watched flag is stored as an integer: true becomes 1 and false becomes 0.
        _tmp = entity.isWatched() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // The selected season is bound as a long from its int value, unchanged.
        statement.bindLong(3, entity.getSelectedSeason());
      }
    };
    this.__deletionAdapterOfWatchedSeries = new EntityDeletionOrUpdateAdapter<WatchedSeries>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `watched_series` WHERE `series_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final WatchedSeries entity) {
        statement.bindLong(1, entity.getSeriesId());
      }
    };
    this.__updateAdapterOfWatchedSeries = new EntityDeletionOrUpdateAdapter<WatchedSeries>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation aborts this statement. When no row has the given
        // series_id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `watched_series` SET `series_id` = ?,`watched` = ?,`selected_season` = ? WHERE `series_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final WatchedSeries entity) {
        statement.bindLong(1, entity.getSeriesId());
        final int _tmp;
        _tmp = entity.isWatched() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getSelectedSeason());
        // The fourth placeholder is the WHERE key. Because it matches the first, series_id is
        // rewritten with its own value and the row keeps its key.
        statement.bindLong(4, entity.getSeriesId());
      }
    };
  }

  /**
   * Insert.
   *
   * @param watchedSeries the watched series
   */
  @Override
  public void insert(final WatchedSeries watchedSeries) {
    // The transaction wraps the single insert. If the adapter throws, endTransaction rolls it back
    // because it was never marked successful.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWatchedSeries.insert(watchedSeries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Delete.
   *
   * @param watchedSeries the watched series
   */
  @Override
  public void delete(final WatchedSeries watchedSeries) {
    __db.beginTransaction();
    try {
      // handle binds this entity's series_id and runs the DELETE.
      __deletionAdapterOfWatchedSeries.handle(watchedSeries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Update.
   *
   * @param watchedSeries the watched series
   */
  @Override
  public void update(final WatchedSeries watchedSeries) {
    __db.beginTransaction();
    try {
      // handle binds all columns plus the key and runs the UPDATE.
      __updateAdapterOfWatchedSeries.handle(watchedSeries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Gets the all.
   *
   * @return the all
   */
  @Override
  public List<Series> getAll() {
    // The join keeps only series with a watched_series row whose watched is 1 and whose series_id
    // matches. Unwatched or untracked series never appear.
    final String _sql = "SELECT * FROM series JOIN watched_series WHERE watched_series.watched = 1 AND watched_series.series_id = series.series_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once before the loop. A missing column throws
      // instead of yielding an unusable index.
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
      // Both this lookup and the earlier one use the name series_id. The join condition makes the
      // two tables' series_id values equal, so the second assignment writes the same id again.
      final int _cursorIndexOfSeriesId_1 = _cursor.getColumnIndexOrThrow("series_id");
      // Pre-sized to the row count. No watched series gives an empty list, not null.
      final List<Series> _result = new ArrayList<Series>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        // The release date is kept as text exactly as stored, with no date conversion.
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final Date _tmpLastModified;
        final Long _tmp;
        // last_modified may be NULL. It is read into a boxed Long so that null reaches
        // Converters.fromTimestamp rather than a numeric default.
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLastModified);
        }
        // Converters.fromTimestamp yields the Date stored as the series' last modification.
        _tmpLastModified = Converters.fromTimestamp(_tmp);
        _item.setLastModified(_tmpLastModified);
        final float _tmpRating;
        // The rating is read as a float, matching Series.setRating.
        _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final String _tmpBackdrop;
        _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop);
        _item.setBackdrop(_tmpBackdrop);
        final String _tmpTrailer;
        _tmpTrailer = _cursor.getString(_cursorIndexOfTrailer);
        _item.setTrailer(_tmpTrailer);
        final int _tmpSeriesId_1;
        _tmpSeriesId_1 = _cursor.getInt(_cursorIndexOfSeriesId_1);
        _item.setSeriesId(_tmpSeriesId_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Gets the one.
   *
   * @param seriesId the series id
   * @return the one
   */
  @Override
  public WatchedSeries getOne(final int seriesId) {
    // LIMIT 1 means only the first row for this series_id is read.
    final String _sql = "SELECT * FROM watched_series WHERE series_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument indexes start at 1 for the single ? in the query.
    _statement.bindLong(_argIndex, seriesId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("series_id");
      final int _cursorIndexOfWatched = _cursor.getColumnIndexOrThrow("watched");
      final int _cursorIndexOfSelectedSeason = _cursor.getColumnIndexOrThrow("selected_season");
      final WatchedSeries _result;
      // moveToFirst returns false when no row matches, so the caller receives null.
      if (_cursor.moveToFirst()) {
        _result = new WatchedSeries();
        final int _tmpSeriesId;
        _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        _result.setSeriesId(_tmpSeriesId);
        final boolean _tmpWatched;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfWatched);
        // Any nonzero stored value reads as watched. For example, 1 gives true and 0 gives false.
        _tmpWatched = _tmp != 0;
        _result.setWatched(_tmpWatched);
        final int _tmpSelectedSeason;
        _tmpSelectedSeason = _cursor.getInt(_cursorIndexOfSelectedSeason);
        _result.setSelectedSeason(_tmpSelectedSeason);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and pooled statement are released whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }
}

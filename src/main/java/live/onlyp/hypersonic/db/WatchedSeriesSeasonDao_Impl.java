/*
 * Stores season-level watch flags in the watched_seasons table through Room, one row holding a
 * series id, a season number and a watched flag. The constructor builds three adapters, each
 * turning an entity into a bound insert, delete or update statement. Each write method runs its
 * adapter inside a transaction on the shared database. The readers run pooled queries and rebuild
 * entities column by column, and getOne looks a record up by both series id and season number.
 */
package live.onlyp.hypersonic.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class WatchedSeriesSeasonDao_Impl extends WatchedSeriesSeasonDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WatchedSeriesSeason> __insertionAdapterOfWatchedSeriesSeason;

  private final EntityDeletionOrUpdateAdapter<WatchedSeriesSeason> __deletionAdapterOfWatchedSeriesSeason;

  private final EntityDeletionOrUpdateAdapter<WatchedSeriesSeason> __updateAdapterOfWatchedSeriesSeason;

  public WatchedSeriesSeasonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatchedSeriesSeason = new EntityInsertionAdapter<WatchedSeriesSeason>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE swaps out a row that collides on a unique key instead of failing the insert,
        // so re-inserting an existing key overwrites its watched flag.
        return "INSERT OR REPLACE INTO `watched_seasons`(`series_id`,`season_number`,`watched`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WatchedSeriesSeason value) {
        statement.bindLong(1, value.getSeriesId());
        statement.bindLong(2, value.getSeasonNumber());
        final int _tmp;
        // The flag is stored as an integer, true as 1 and false as 0; binding order follows the
        // column list, so series id, season number and flag go to placeholders 1, 2 and 3.
        _tmp = value.isWatched() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
    this.__deletionAdapterOfWatchedSeriesSeason = new EntityDeletionOrUpdateAdapter<WatchedSeriesSeason>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `watched_seasons` WHERE `series_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WatchedSeriesSeason value) {
        // The delete binds the series id at placeholder 1, the only placeholder in its query.
        statement.bindLong(1, value.getSeriesId());
      }
    };
    this.__updateAdapterOfWatchedSeriesSeason = new EntityDeletionOrUpdateAdapter<WatchedSeriesSeason>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `watched_seasons` SET `series_id` = ?,`season_number` = ?,`watched` = ? WHERE `series_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WatchedSeriesSeason value) {
        statement.bindLong(1, value.getSeriesId());
        statement.bindLong(2, value.getSeasonNumber());
        final int _tmp;
        _tmp = value.isWatched() ? 1 : 0;
        // Placeholders 1 to 3 carry the new column values and placeholder 4 carries the WHERE
        // value; OR ABORT makes a constraint conflict fail the statement and undo its changes.
        statement.bindLong(3, _tmp);
        statement.bindLong(4, value.getSeriesId());
      }
    };
  }

  @Override
  public void delete(WatchedSeriesSeason watchedSeriesSeason) {
    // A failure inside handle skips setTransactionSuccessful, so endTransaction in the finally
    // rolls back; the returned row count is ignored, so zero matches is not an error.
    __db.beginTransaction();
    try {
      __deletionAdapterOfWatchedSeriesSeason.handle(watchedSeriesSeason);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WatchedSeriesSeason> getAll() {
    final String _sql = "SELECT * FROM watched_seasons";
    // No placeholders, so the acquired query is created with zero arguments and given back to the
    // pool by release in the finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by column name once, so a renamed or missing column throws before
      // any row is read.
      final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("series_id");
      final int _cursorIndexOfSeasonNumber = _cursor.getColumnIndexOrThrow("season_number");
      final int _cursorIndexOfWatched = _cursor.getColumnIndexOrThrow("watched");
      // Presized from the row count; an empty table gives an empty list rather than null.
      final List<WatchedSeriesSeason> _result = new ArrayList<WatchedSeriesSeason>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WatchedSeriesSeason _item;
        _item = new WatchedSeriesSeason();
        final int _tmpSeriesId;
        _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        _item.setSeriesId(_tmpSeriesId);
        final int _tmpSeasonNumber;
        _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
        _item.setSeasonNumber(_tmpSeasonNumber);
        final boolean _tmpWatched;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfWatched);
        // Any nonzero stored value becomes true, for example 1 or 5, and only 0 becomes false.
        _tmpWatched = _tmp != 0;
        _item.setWatched(_tmpWatched);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WatchedSeriesSeason getOne(int seriesId, int seasonNumber) {
    final String _sql = "SELECT * FROM watched_seasons WHERE series_id = ? AND season_number = ? LIMIT 1";
    // Two placeholders: series id at index 1 and season number at index 2, matching their order in
    // the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, seriesId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, seasonNumber);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("series_id");
      final int _cursorIndexOfSeasonNumber = _cursor.getColumnIndexOrThrow("season_number");
      final int _cursorIndexOfWatched = _cursor.getColumnIndexOrThrow("watched");
      final WatchedSeriesSeason _result;
      // LIMIT 1 returns at most one row; if the pair is not stored, moveToFirst is false and the
      // result is null.
      if (_cursor.moveToFirst()) {
        _result = new WatchedSeriesSeason();
        final int _tmpSeriesId;
        _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        _result.setSeriesId(_tmpSeriesId);
        final int _tmpSeasonNumber;
        _tmpSeasonNumber = _cursor.getInt(_cursorIndexOfSeasonNumber);
        _result.setSeasonNumber(_tmpSeasonNumber);
        final boolean _tmpWatched;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfWatched);
        _tmpWatched = _tmp != 0;
        _result.setWatched(_tmpWatched);
      } else {
        // A series and season pair with no stored row gives null, so callers must check before
        // reading the flag.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(WatchedSeriesSeason watchedSeriesSeason) {
    __db.beginTransaction();
    try {
      // The insert commits only if the adapter returns normally; an exception leaves the
      // transaction unmarked and endTransaction rolls it back.
      __insertionAdapterOfWatchedSeriesSeason.insert(watchedSeriesSeason);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(WatchedSeriesSeason watchedSeriesSeason) {
    __db.beginTransaction();
    try {
      // Same transaction pattern as insert and delete; the count of updated rows is not returned
      // to the caller.
      __updateAdapterOfWatchedSeriesSeason.handle(watchedSeriesSeason);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}

/*
 * Maps episode watch state to the watched_episodes table through Room, one row per episode holding
 * its id, a watched flag and a playback position. The constructor builds three statement adapters
 * once, each pairing a SQL string with a bind method that copies entity fields into numbered
 * placeholders. Insert, delete and update each run one adapter inside its own transaction on the
 * shared database. The two readers instead acquire a pooled query, walk a cursor and rebuild
 * entities through setters, turning the stored integer flag back into a boolean.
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

public final class WatchedSeriesEpisodeDao_Impl extends WatchedSeriesEpisodeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WatchedSeriesEpisode> __insertionAdapterOfWatchedSeriesEpisode;

  private final EntityDeletionOrUpdateAdapter<WatchedSeriesEpisode> __deletionAdapterOfWatchedSeriesEpisode;

  private final EntityDeletionOrUpdateAdapter<WatchedSeriesEpisode> __updateAdapterOfWatchedSeriesEpisode;

  public WatchedSeriesEpisodeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatchedSeriesEpisode = new EntityInsertionAdapter<WatchedSeriesEpisode>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE replaces a row that collides on a unique key instead of failing, so if
        // episode_id is such a key, inserting an id already stored overwrites its flag and
        // position.
        return "INSERT OR REPLACE INTO `watched_episodes`(`episode_id`,`watched`,`current_position`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WatchedSeriesEpisode value) {
        statement.bindLong(1, value.getEpisodeId());
        final int _tmp;
        // SQLite has no boolean column type, so the flag is stored as 1 for true and 0 for false;
        // the placeholder order must match the column list in the query.
        _tmp = value.isWatched() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, value.getCurrentPosition());
      }
    };
    this.__deletionAdapterOfWatchedSeriesEpisode = new EntityDeletionOrUpdateAdapter<WatchedSeriesEpisode>(__db) {
      @Override
      public String createQuery() {
        // Only the episode id is bound, so the watched flag and position on the passed entity play
        // no part in choosing the row.
        return "DELETE FROM `watched_episodes` WHERE `episode_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WatchedSeriesEpisode value) {
        statement.bindLong(1, value.getEpisodeId());
      }
    };
    this.__updateAdapterOfWatchedSeriesEpisode = new EntityDeletionOrUpdateAdapter<WatchedSeriesEpisode>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `watched_episodes` SET `episode_id` = ?,`watched` = ?,`current_position` = ? WHERE `episode_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WatchedSeriesEpisode value) {
        statement.bindLong(1, value.getEpisodeId());
        final int _tmp;
        _tmp = value.isWatched() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, value.getCurrentPosition());
        // The fourth placeholder reuses the entity's own id for the WHERE clause, so an update
        // always rewrites the row it already names and never moves a record to another id.
        statement.bindLong(4, value.getEpisodeId());
      }
    };
  }

  @Override
  public void delete(WatchedSeriesEpisode watchedSeriesEpisode) {
    // If handle throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // rolls the delete back; the affected-row count from handle is discarded, so deleting an id
    // with no row changes nothing and raises no error.
    __db.beginTransaction();
    try {
      __deletionAdapterOfWatchedSeriesEpisode.handle(watchedSeriesEpisode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WatchedSeriesEpisode> getAll() {
    final String _sql = "SELECT * FROM watched_episodes";
    // The second argument is the placeholder count, zero here; the pooled query is handed back by
    // release in the finally, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once by name before the loop, so a missing column throws here
      // before any row is read.
      final int _cursorIndexOfEpisodeId = _cursor.getColumnIndexOrThrow("episode_id");
      final int _cursorIndexOfWatched = _cursor.getColumnIndexOrThrow("watched");
      final int _cursorIndexOfCurrentPosition = _cursor.getColumnIndexOrThrow("current_position");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<WatchedSeriesEpisode> _result = new ArrayList<WatchedSeriesEpisode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WatchedSeriesEpisode _item;
        _item = new WatchedSeriesEpisode();
        final int _tmpEpisodeId;
        _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
        _item.setEpisodeId(_tmpEpisodeId);
        final boolean _tmpWatched;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfWatched);
        // Any nonzero stored value reads as true: 1 or 2 both become true, and only 0 becomes
        // false.
        _tmpWatched = _tmp != 0;
        _item.setWatched(_tmpWatched);
        final long _tmpCurrentPosition;
        _tmpCurrentPosition = _cursor.getLong(_cursorIndexOfCurrentPosition);
        _item.setCurrentPosition(_tmpCurrentPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WatchedSeriesEpisode getOne(int episodeId) {
    final String _sql = "SELECT * FROM watched_episodes WHERE episode_id = ? LIMIT 1";
    // One placeholder, bound at index 1 because SQLite parameters count from 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, episodeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfEpisodeId = _cursor.getColumnIndexOrThrow("episode_id");
      final int _cursorIndexOfWatched = _cursor.getColumnIndexOrThrow("watched");
      final int _cursorIndexOfCurrentPosition = _cursor.getColumnIndexOrThrow("current_position");
      final WatchedSeriesEpisode _result;
      // With LIMIT 1 at most one row comes back, and moveToFirst returns false when no row
      // matched.
      if (_cursor.moveToFirst()) {
        _result = new WatchedSeriesEpisode();
        final int _tmpEpisodeId;
        _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
        _result.setEpisodeId(_tmpEpisodeId);
        final boolean _tmpWatched;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfWatched);
        _tmpWatched = _tmp != 0;
        _result.setWatched(_tmpWatched);
        final long _tmpCurrentPosition;
        _tmpCurrentPosition = _cursor.getLong(_cursorIndexOfCurrentPosition);
        _result.setCurrentPosition(_tmpCurrentPosition);
      } else {
        // Callers must handle null, since an id with no stored row gives null rather than a
        // default entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(WatchedSeriesEpisode watchedSeriesEpisode) {
    __db.beginTransaction();
    try {
      // The insert is committed only if it completes without throwing; otherwise endTransaction
      // rolls it back.
      __insertionAdapterOfWatchedSeriesEpisode.insert(watchedSeriesEpisode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(WatchedSeriesEpisode watchedSeriesEpisode) {
    __db.beginTransaction();
    try {
      // If no row has the entity's id, the update touches nothing and no error is raised.
      __updateAdapterOfWatchedSeriesEpisode.handle(watchedSeriesEpisode);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}

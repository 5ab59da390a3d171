/*
 * Implements WatchedChannelDao over the watched_channels table through a Room database handle. The
 * constructor builds a single insertion adapter with fixed SQL and binding, and insert runs it
 * inside a transaction. Each of the three readers follows the same steps. It acquires a pooled
 * query and runs it on the shared database. It then maps each cursor row into a new WatchedChannel
 * by resolving column indexes by name. Finally, it closes the cursor and releases the query in a
 * finally block.
 */
package live.onlyp.hypersonic.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;


import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * The Class WatchedChannelDao_Impl.
 */
@SuppressWarnings({"all", "unchecked","UnknownNullness"})
public final class WatchedChannelDao_Impl extends WatchedChannelDao {
  // The shared database handle used for the insert transaction and for every query.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every call to insert.
  private final EntityInsertionAdapter<WatchedChannel> __insertionAdapterOfWatchedChannel;

  /**
   * Instantiates a new watched channel dao_ impl.
   *
   * @param __db the db
   */
  public WatchedChannelDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatchedChannel = new EntityInsertionAdapter<WatchedChannel>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts with an existing one under the table's constraints
        // replaces it instead of making the insert fail.
        return "INSERT OR REPLACE INTO `watched_channels`(`stream_id`,`timestamp`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final WatchedChannel entity) {
        // Placeholders are 1-based. The stream id binds to the first ? and the timestamp to the
        // second, matching the column order in the query.
        statement.bindLong(1, entity.getStreamId());
        statement.bindLong(2, entity.getTimestamp());
      }
    };
  }

  /**
   * Insert.
   *
   * @param watchedChannel the watched channel
   */
  @Override
  public void insert(final WatchedChannel watchedChannel) {
    // The transaction makes the insert atomic. If the adapter throws, setTransactionSuccessful is
    // never reached and endTransaction in finally rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWatchedChannel.insert(watchedChannel);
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
  public List<WatchedChannel> getAll() {
    final String _sql = "SELECT * FROM watched_channels";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once, before the loop. A missing column throws
      // instead of yielding an unusable index.
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      // The list is pre-sized to the row count. An empty table yields an empty list, never null.
      final List<WatchedChannel> _result = new ArrayList<WatchedChannel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WatchedChannel _item;
        _item = new WatchedChannel();
        final int _tmpStreamId;
        _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        _item.setStreamId(_tmpStreamId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool whether mapping succeeded
      // or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Gets the one.
   *
   * @param streamId the stream id
   * @return the one
   */
  @Override
  public WatchedChannel getOne(final int streamId) {
    // LIMIT 1 means only the first matching row is read, even if several rows share the stream id.
    final String _sql = "SELECT * FROM watched_channels WHERE stream_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument indexes start at 1, matching the single ? in the query.
    _statement.bindLong(_argIndex, streamId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final WatchedChannel _result;
      // moveToFirst returns false when no row matches, so the caller gets null rather than an
      // exception.
      if (_cursor.moveToFirst()) {
        _result = new WatchedChannel();
        final int _tmpStreamId;
        _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        _result.setStreamId(_tmpStreamId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Gets the lasts.
   *
   * @return the lasts
   */
  @Override
  public List<WatchedChannel> getLasts() {
    // Rows come newest first by timestamp, capped at 10. For example, with 15 stored channels only
    // the 10 with the largest timestamps return, in descending order.
    final String _sql = "SELECT * FROM watched_channels ORDER BY timestamp DESC LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("timestamp");
      final List<WatchedChannel> _result = new ArrayList<WatchedChannel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WatchedChannel _item;
        _item = new WatchedChannel();
        final int _tmpStreamId;
        _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        _item.setStreamId(_tmpStreamId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

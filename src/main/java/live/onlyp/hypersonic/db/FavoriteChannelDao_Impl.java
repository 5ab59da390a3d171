/*
 * Persists per-channel favorite flags in the favorite_channels table through Room. The constructor
 * builds three statement adapters on the shared RoomDatabase, one each for insert, delete and
 * update, and each binds a FavoriteChannel's stream id and its flag stored as 1 or 0. Each write
 * method runs its adapter inside its own transaction. getOne and getAll run their own queries and
 * map every cursor row back into a FavoriteChannel, turning any non-zero flag into true.
 */
package live.onlyp.hypersonic.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

public final class FavoriteChannelDao_Impl extends FavoriteChannelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavoriteChannel> __insertionAdapterOfFavoriteChannel;

  private final EntityDeletionOrUpdateAdapter<FavoriteChannel> __deletionAdapterOfFavoriteChannel;

  /**
   * Held as a EntityDeletionOrUpdateAdapter but runs the UPDATE statement below; handle() binds and executes
   * whatever createQuery returns.
   */
  private final EntityDeletionOrUpdateAdapter<FavoriteChannel> __updateAdapterOfFavoriteChannel;

  public FavoriteChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteChannel = new EntityInsertionAdapter<FavoriteChannel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert that clashes on a unique or primary key deletes the old row
        // and writes this one instead of failing.
        return "INSERT OR REPLACE INTO `favorite_channels`(`stream_id`,`favorite`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavoriteChannel value) {
        statement.bindLong(1, value.getStreamId());
        // SQLite has no boolean type, so the flag goes in as 1 for true and 0 for false, and the
        // readers below reverse this.
        final int _tmp = value.isFavorite() ? 1 : 0;
        statement.bindLong(2, _tmp);
      }
    };
    this.__deletionAdapterOfFavoriteChannel = new EntityDeletionOrUpdateAdapter<FavoriteChannel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `favorite_channels` WHERE `stream_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavoriteChannel value) {
        statement.bindLong(1, value.getStreamId());
      }
    };
    this.__updateAdapterOfFavoriteChannel = new EntityDeletionOrUpdateAdapter<FavoriteChannel>(__db) {
      @Override
      public String createQuery() {
        // The stream id is bound twice, as the new value and as the WHERE key, so an update can
        // change the flag but never moves a row to another id; a missing row just updates nothing.
        return "UPDATE OR ABORT `favorite_channels` SET `stream_id` = ?,`favorite` = ? WHERE `stream_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavoriteChannel value) {
        statement.bindLong(1, value.getStreamId());
        final int _tmp = value.isFavorite() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, value.getStreamId());
      }
    };
  }

  @Override
  public void insert(final FavoriteChannel favoriteChannel) {
    // Order matters: setTransactionSuccessful runs only if the adapter returns, so an exception
    // skips it and endTransaction in finally rolls the write back instead of committing it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteChannel.insert(favoriteChannel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavoriteChannel favoriteChannel) {
    __db.beginTransaction();
    try {
      // handle binds only the stream id and runs the DELETE; a channel with no stored row deletes
      // nothing.
      __deletionAdapterOfFavoriteChannel.handle(favoriteChannel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FavoriteChannel favoriteChannel) {
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoriteChannel.handle(favoriteChannel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FavoriteChannel getOne(final int streamId) {
    final String _sql = "SELECT * FROM favorite_channels WHERE stream_id = ? LIMIT 1";
    // acquire borrows a pooled query object with one bind slot; it must be released in the finally
    // block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, streamId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
      final FavoriteChannel _result;
      // LIMIT 1 yields at most one row; when none matches, moveToFirst returns false and the
      // method returns null, so callers must check for null.
      if (_cursor.moveToFirst()) {
        _result = new FavoriteChannel();
        _result.setStreamId(_cursor.getInt(_cursorIndexOfStreamId));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        // Any non-zero stored value reads as true, so 1 gives true and 0 gives false.
        _tmpFavorite = _tmp != 0;
        _result.setFavorite(_tmpFavorite);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, on both the normal and
      // the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavoriteChannel> getAll() {
    final String _sql = "SELECT * FROM favorite_channels";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
      // The list is pre-sized to the row count; an empty table returns an empty list, never null.
      final List<FavoriteChannel> _result = new ArrayList<FavoriteChannel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavoriteChannel _item;
        _item = new FavoriteChannel();
        _item.setStreamId(_cursor.getInt(_cursorIndexOfStreamId));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item.setFavorite(_tmpFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

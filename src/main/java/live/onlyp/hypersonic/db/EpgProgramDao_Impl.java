package live.onlyp.hypersonic.db;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

/**
 * Room access to the `epg_programs` table. Times are milliseconds, as Converters stores them.
 */
@SuppressWarnings("unchecked")
public final class EpgProgramDao_Impl extends EpgProgramDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EpgProgram> __insertionAdapterOfEpgProgram;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public EpgProgramDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEpgProgram = new EntityInsertionAdapter<EpgProgram>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `epg_programs` (`id`,`channel_id`,`title`,`description`,`start`,`stop`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpgProgram value) {
        stmt.bindLong(1, value.getId());
        bindText(stmt, 2, value.getChannelId());
        bindText(stmt, 3, value.getTitle());
        bindText(stmt, 4, value.getDescription());
        final Long _start = Converters.dateToTimestamp(value.getStart());
        if (_start == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _start);
        }
        final Long _stop = Converters.dateToTimestamp(value.getStop());
        if (_stop == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _stop);
        }
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM epg_programs";
      }
    };
  }

  private static void bindText(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insertMultiple(final List<EpgProgram> programs) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEpgProgram.insert(programs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<EpgProgram> programs) {
    __db.beginTransaction();
    try {
      super.updateAll(programs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public EpgProgram getCurrent(final String channelId, final long now) {
    return queryOne("SELECT * FROM epg_programs WHERE channel_id = ? AND start <= ? AND stop > ? ORDER BY start DESC LIMIT 1", channelId, now, 2);
  }

  @Override
  public EpgProgram getNext(final String channelId, final long now) {
    return queryOne("SELECT * FROM epg_programs WHERE channel_id = ? AND start > ? ORDER BY start ASC LIMIT 1", channelId, now, 1);
  }

  @Override
  public EpgProgram getNext2(final String channelId, final long now) {
    return queryOne("SELECT * FROM epg_programs WHERE channel_id = ? AND start > ? ORDER BY start ASC LIMIT 1 OFFSET 1", channelId, now, 1);
  }

  @Override
  public EpgProgram getNext3(final String channelId, final long now) {
    return queryOne("SELECT * FROM epg_programs WHERE channel_id = ? AND start > ? ORDER BY start ASC LIMIT 1 OFFSET 2", channelId, now, 1);
  }

  /** Binds the channel id, then the time once for each of its timeOccurrences placeholders. */
  private EpgProgram queryOne(String sql, String channelId, long now, int timeOccurrences) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 1 + timeOccurrences);
    bindText(_statement, 1, channelId);
    for (int i = 0; i < timeOccurrences; i++) {
      _statement.bindLong(2 + i, now);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final EpgProgram _result = new EpgProgram();
      _result.setId(_cursor.getInt(_cursor.getColumnIndexOrThrow("id")));
      _result.setChannelId(_cursor.getString(_cursor.getColumnIndexOrThrow("channel_id")));
      _result.setTitle(_cursor.getString(_cursor.getColumnIndexOrThrow("title")));
      _result.setDescription(_cursor.getString(_cursor.getColumnIndexOrThrow("description")));
      final int _start = _cursor.getColumnIndexOrThrow("start");
      _result.setStart(Converters.fromTimestamp(_cursor.isNull(_start) ? null : _cursor.getLong(_start)));
      final int _stop = _cursor.getColumnIndexOrThrow("stop");
      _result.setStop(Converters.fromTimestamp(_cursor.isNull(_stop) ? null : _cursor.getLong(_stop)));
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

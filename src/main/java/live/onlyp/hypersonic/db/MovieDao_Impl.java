package live.onlyp.hypersonic.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

/**
 * Room access to the `movies` table. Every query is parameterised; the first int of the two-argument
 * getFirsts/getLasts is the row limit and the second the category id, as the callers pass them.
 */
@SuppressWarnings("unchecked")
public final class MovieDao_Impl extends MovieDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Movie> __insertionAdapterOfMovie;

  private final EntityDeletionOrUpdateAdapter<Movie> __deletionAdapterOfMovie;

  private final EntityDeletionOrUpdateAdapter<Movie> __updateAdapterOfMovie;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public MovieDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMovie = new EntityInsertionAdapter<Movie>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `movies` (`id`,`num`,`name`,`stream_id`,`category_id`,`container_extension`,`cover`,`rating`,`added`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Movie value) {
        bindColumns(stmt, value);
      }
    };
    this.__deletionAdapterOfMovie = new EntityDeletionOrUpdateAdapter<Movie>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `movies` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Movie value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMovie = new EntityDeletionOrUpdateAdapter<Movie>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `movies` SET `id` = ?,`num` = ?,`name` = ?,`stream_id` = ?,`category_id` = ?,`container_extension` = ?,`cover` = ?,`rating` = ?,`added` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Movie value) {
        bindColumns(stmt, value);
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM movies";
      }
    };
  }

  /** Binds the nine columns in the order of the insert and update statements (1 to 9). */
  private static void bindColumns(SupportSQLiteStatement stmt, Movie value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getNum());
    if (value.getName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getName());
    }
    stmt.bindLong(4, value.getStreamId());
    stmt.bindLong(5, value.getCategoryId());
    if (value.getContainerExtension() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getContainerExtension());
    }
    if (value.getCover() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getCover());
    }
    stmt.bindDouble(8, value.getRating());
    final Long _tmp = Converters.dateToTimestamp(value.getAdded());
    if (_tmp == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindLong(9, _tmp);
    }
  }

  @Override
  public void insert(final Movie movie) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMovie.insert(movie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMultiple(final List<Movie> movies) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMovie.insert(movies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<Movie> toInsert) {
    __db.beginTransaction();
    try {
      super.updateAll(toInsert);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Movie movie) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfMovie.handle(movie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Movie movie) {
    __db.beginTransaction();
    try {
      __updateAdapterOfMovie.handle(movie);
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
  public List<Movie> getAll() {
    return query("SELECT * FROM movies");
  }

  @Override
  public Movie getOne(final int id) {
    return first(query("SELECT * FROM movies WHERE id = ? LIMIT 1", id));
  }

  @Override
  public Movie getOneByNum(final int num) {
    return first(query("SELECT * FROM movies WHERE num = ? LIMIT 1", num));
  }

  @Override
  public List<Movie> getFromCategory(final int categoryId) {
    return query("SELECT * FROM movies WHERE category_id = ? ORDER BY num DESC", categoryId);
  }

  @Override
  public List<Movie> getFirsts(final int limit, final int categoryId) {
    return query("SELECT * FROM movies WHERE category_id = ? ORDER BY num ASC LIMIT ?", categoryId, limit);
  }

  @Override
  public List<Movie> getFirsts(final int limit) {
    return query("SELECT * FROM movies ORDER BY num ASC LIMIT ?", limit);
  }

  @Override
  public List<Movie> getLasts(final int limit, final int categoryId) {
    return query("SELECT * FROM movies WHERE category_id = ? ORDER BY num DESC LIMIT ?", categoryId, limit);
  }

  @Override
  public List<Movie> getLasts(final int limit) {
    return query("SELECT * FROM movies ORDER BY num DESC LIMIT ?", limit);
  }

  @Override
  public List<Movie> getFromCategoryAZ(final int categoryId) {
    return query("SELECT * FROM movies WHERE category_id = ? ORDER BY name COLLATE UNICODE ASC", categoryId);
  }

  @Override
  public List<Movie> getFromCategoryZA(final int categoryId) {
    return query("SELECT * FROM movies WHERE category_id = ? ORDER BY name COLLATE UNICODE DESC", categoryId);
  }

  @Override
  public List<Movie> search(final String query) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM movies WHERE name LIKE '%' || ? || '%' ORDER BY num DESC", 1);
    if (query == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, query);
    }
    return read(_statement);
  }

  private static Movie first(List<Movie> movies) {
    return movies.isEmpty() ? null : movies.get(0);
  }

  /** Runs a query whose placeholders are all integers, bound in the order given. */
  private List<Movie> query(String sql, long... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      _statement.bindLong(i + 1, args[i]);
    }
    return read(_statement);
  }

  private List<Movie> read(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("container_extension");
      final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Movie _item = new Movie();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setNum(_cursor.getInt(_cursorIndexOfNum));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setStreamId(_cursor.getInt(_cursorIndexOfStreamId));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        _item.setContainerExtension(_cursor.getString(_cursorIndexOfContainerExtension));
        _item.setCover(_cursor.getString(_cursorIndexOfCover));
        _item.setRating(_cursor.getFloat(_cursorIndexOfRating));
        final Long _tmp = _cursor.isNull(_cursorIndexOfAdded) ? null : _cursor.getLong(_cursorIndexOfAdded);
        _item.setAdded(Converters.fromTimestamp(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

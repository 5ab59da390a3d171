/*
 * Keeps one lock flag per movie category in the table locked_movie_categories, as a row of
 * category_id and locked, where locked is stored as the integer 1 or 0. The constructor builds
 * three statement adapters on the given RoomDatabase. insert, delete and update each run their
 * adapter inside a transaction, while getAll and getOne run SELECT queries and rebuild
 * LockedMovieCategory objects from the cursor. Every write matches rows by category_id.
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

public final class LockedMovieCategoryDao_Impl extends LockedMovieCategoryDao {
  /**
   * All three adapters and both queries run on this one database handle.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLockedMovieCategory;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLockedMovieCategory;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLockedMovieCategory;

  public LockedMovieCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means that a row clashing with an existing row on a key or unique
    // constraint replaces it instead of raising an error.
    this.__insertionAdapterOfLockedMovieCategory = new EntityInsertionAdapter<LockedMovieCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `locked_movie_categories`(`category_id`,`locked`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final LockedMovieCategory entity) {
        statement.bindLong(1, entity.getCategoryId());
        // The boolean is stored as an integer: true becomes 1 and false becomes 0. The two queries
        // reverse this by reading any non-zero value as true.
        final int _tmp = entity.isLocked() ? 1 : 0;
        statement.bindLong(2, _tmp);
      }
    };
    // Only the category id is bound, so the locked value of the entity passed in plays no part,
    // and an id with no row deletes nothing.
    this.__deletionAdapterOfLockedMovieCategory = new EntityDeletionOrUpdateAdapter<LockedMovieCategory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `locked_movie_categories` WHERE `category_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final LockedMovieCategory entity) {
        statement.bindLong(1, entity.getCategoryId());
      }
    };
    // The id is bound twice, as the new value at index 1 and in the WHERE clause at index 3, so
    // the key itself never changes. An id with no row updates nothing, and OR ABORT stops the
    // statement on a constraint violation.
    this.__updateAdapterOfLockedMovieCategory = new EntityDeletionOrUpdateAdapter<LockedMovieCategory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `locked_movie_categories` SET `category_id` = ?,`locked` = ? WHERE `category_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final LockedMovieCategory entity) {
        statement.bindLong(1, entity.getCategoryId());
        final int _tmp = entity.isLocked() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getCategoryId());
      }
    };
  }

  @Override
  public void insert(final LockedMovieCategory locked) {
    // setTransactionSuccessful is reached only if the adapter call returns without throwing.
    // endTransaction in the finally block then commits the change, or rolls it back when an
    // exception skipped that call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLockedMovieCategory.insert(locked);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LockedMovieCategory locked) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfLockedMovieCategory.handle(locked);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LockedMovieCategory locked) {
    __db.beginTransaction();
    try {
      __updateAdapterOfLockedMovieCategory.handle(locked);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LockedMovieCategory> getAll() {
    final String _sql = "SELECT * FROM locked_movie_categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The SELECT takes no arguments, so the pooled statement is acquired with 0 bind slots. It
    // must be released after use, which the finally block does.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop. A missing column throws instead of
      // reading the wrong field.
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("locked");
      // The list is sized to the row count, and an empty table yields an empty list, not null.
      final List<LockedMovieCategory> _result = new ArrayList<LockedMovieCategory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LockedMovieCategory _item;
        _item = new LockedMovieCategory();
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final boolean _tmpLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocked);
        // For example, a stored 1 gives true and a stored 0 gives false.
        _tmpLocked = _tmp != 0;
        _item.setLocked(_tmpLocked);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even when building a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LockedMovieCategory getOne(final int id) {
    final String _sql = "SELECT * FROM locked_movie_categories WHERE category_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id goes into the single bind slot at index 1, as a long.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("locked");
      final LockedMovieCategory _result;
      // moveToFirst is false when no row has this id, so callers get null and must check for it.
      // LIMIT 1 caps the result at one row.
      if (_cursor.moveToFirst()) {
        _result = new LockedMovieCategory();
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final boolean _tmpLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp != 0;
        _result.setLocked(_tmpLocked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

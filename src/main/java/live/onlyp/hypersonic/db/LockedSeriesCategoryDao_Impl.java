/*
 * Stores the lock flags of series categories in the table locked_series_categories, one row per
 * category_id with locked saved as the integer 1 or 0. The constructor creates the insert, delete
 * and update adapters on the given RoomDatabase, and every write matches rows by category_id. Each
 * write method wraps its adapter in a transaction. getAll and getOne run queries and convert each
 * cursor row back into a LockedSeriesCategory.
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

public final class LockedSeriesCategoryDao_Impl extends LockedSeriesCategoryDao {
  /**
   * Shared by every adapter and query in this class.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLockedSeriesCategory;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLockedSeriesCategory;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLockedSeriesCategory;

  public LockedSeriesCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE makes an insert that clashes with an existing key or unique constraint overwrite
    // that row instead of failing.
    this.__insertionAdapterOfLockedSeriesCategory = new EntityInsertionAdapter<LockedSeriesCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `locked_series_categories`(`category_id`,`locked`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final LockedSeriesCategory entity) {
        statement.bindLong(1, entity.getCategoryId());
        // true is written as 1 and false as 0. Reads treat any non-zero value as true.
        final int _tmp = entity.isLocked() ? 1 : 0;
        statement.bindLong(2, _tmp);
      }
    };
    // The row is chosen by category id alone. When no row has that id the delete is a no-op.
    this.__deletionAdapterOfLockedSeriesCategory = new EntityDeletionOrUpdateAdapter<LockedSeriesCategory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `locked_series_categories` WHERE `category_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final LockedSeriesCategory entity) {
        statement.bindLong(1, entity.getCategoryId());
      }
    };
    // Parameters 1 and 3 both take the same id, so only locked actually changes. A missing row
    // leaves the table unchanged, and a constraint violation aborts the statement.
    this.__updateAdapterOfLockedSeriesCategory = new EntityDeletionOrUpdateAdapter<LockedSeriesCategory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `locked_series_categories` SET `category_id` = ?,`locked` = ? WHERE `category_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final LockedSeriesCategory entity) {
        statement.bindLong(1, entity.getCategoryId());
        final int _tmp = entity.isLocked() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getCategoryId());
      }
    };
  }

  @Override
  public void insert(final LockedSeriesCategory locked) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the change back. Otherwise it commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLockedSeriesCategory.insert(locked);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LockedSeriesCategory locked) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfLockedSeriesCategory.handle(locked);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LockedSeriesCategory locked) {
    __db.beginTransaction();
    try {
      __updateAdapterOfLockedSeriesCategory.handle(locked);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LockedSeriesCategory> getAll() {
    final String _sql = "SELECT * FROM locked_series_categories";
    // The statement comes from Room's pool with no bind arguments and goes back to it in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved before iterating. An absent column throws at once.
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("locked");
      // The capacity comes from the row count. A table with no rows returns an empty list.
      final List<LockedSeriesCategory> _result = new ArrayList<LockedSeriesCategory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LockedSeriesCategory _item;
        _item = new LockedSeriesCategory();
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final boolean _tmpLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocked);
        // A stored 0 maps to false, and 1 or any other non-zero value maps to true.
        _tmpLocked = _tmp != 0;
        _item.setLocked(_tmpLocked);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen whether or not mapping succeeded.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LockedSeriesCategory getOne(final int id) {
    final String _sql = "SELECT * FROM locked_series_categories WHERE category_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The requested id fills the only parameter, at index 1.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("locked");
      final LockedSeriesCategory _result;
      // Returns null when the cursor has no first row, that is, when the id is absent. LIMIT 1
      // means at most one row is read.
      if (_cursor.moveToFirst()) {
        _result = new LockedSeriesCategory();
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

/*
 * Implements LockedChannelCategoryDao over the Room database, storing each category id with a
 * locked flag written as 1 or 0 in locked_channel_categories. Three adapters built in the
 * constructor hold the insert, delete and update statements and bind an entity into them. Each
 * write method runs one adapter call inside a transaction that commits only if the call returns
 * normally. The two readers acquire a pooled query, copy cursor rows into new
 * LockedChannelCategory objects, and in a finally block close the cursor and release the query.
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

public final class LockedChannelCategoryDao_Impl extends LockedChannelCategoryDao {
    /**
     * Shared by the adapters and the queries; the write methods open and close their transactions
     * on it.
     */
    private final RoomDatabase __db;
    private final  EntityInsertionAdapter
            __insertionAdapterOfLockedChannelCategory;
    private final  EntityDeletionOrUpdateAdapter
            __deletionAdapterOfLockedChannelCategory;
    private final  EntityDeletionOrUpdateAdapter
            __updateAdapterOfLockedChannelCategory;

    public LockedChannelCategoryDao_Impl(RoomDatabase  __db) {
        this.__db = __db;
        // Values are bound on the platform statement wrapped by the library statement.
        this.__insertionAdapterOfLockedChannelCategory = new  EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE lets an insert that clashes with an existing row on a unique
                // constraint overwrite that row instead of failing.
                return "INSERT OR REPLACE INTO `locked_channel_categories`(`category_id`,`locked`) VALUES (?,?)";
            }

            public void bind(final  SupportSQLiteStatement stmt, final LockedChannelCategory value) {
                final long _tmp;
                _tmp = (long)value.getCategoryId();
                stmt.bindLong(1, _tmp);
                final int _tmp_1;
                // Stored as 1 or 0; getAll and getOne read any nonzero value back as locked.
                _tmp_1 = value.isLocked() ? 1 : 0;
                stmt.bindLong(2, _tmp_1);
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object value) {
                // The cast means only LockedChannelCategory objects may reach this adapter;
                // anything else throws ClassCastException.
                bind(stmt, (LockedChannelCategory) value);
            }
        };
        this.__deletionAdapterOfLockedChannelCategory = new  EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // Only category_id is bound, so the locked value of the argument does not affect
                // which row is deleted.
                return "DELETE FROM `locked_channel_categories` WHERE `category_id` = ?";
            }

            public void bind(final  SupportSQLiteStatement stmt, final LockedChannelCategory value) {
                final long _tmp;
                _tmp = (long)value.getCategoryId();
                stmt.bindLong(1, _tmp);
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object value) {
                bind(stmt, (LockedChannelCategory) value);
            }
        };
        this.__updateAdapterOfLockedChannelCategory = new  EntityDeletionOrUpdateAdapter(__db) {
            @Override
            public String createQuery() {
                // category_id fills both the SET and the WHERE placeholder from the same getter,
                // so an update changes only the flag; for id 3 with locked true the bound values
                // are 3, 1, 3.
                return "UPDATE OR ABORT `locked_channel_categories` SET `category_id` = ?,`locked` = ? WHERE `category_id` = ?";
            }

            public void bind(final  SupportSQLiteStatement stmt, final LockedChannelCategory value) {
                final long _tmp;
                _tmp = (long)value.getCategoryId();
                stmt.bindLong(1, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isLocked() ? 1 : 0;
                stmt.bindLong(2, _tmp_1);
                final long _tmp_2;
                _tmp_2 = (long)value.getCategoryId();
                stmt.bindLong(3, _tmp_2);
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Object value) {
                bind(stmt, (LockedChannelCategory) value);
            }
        };
    }

    @Override
    public void insert(final LockedChannelCategory category) {
        __db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the write back.
            __insertionAdapterOfLockedChannelCategory.insert(category);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final LockedChannelCategory category) {
        __db.beginTransaction();
        try {
            // The count of deleted rows from handle is discarded, so deleting an absent category
            // is silent.
            __deletionAdapterOfLockedChannelCategory.handle(category);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final LockedChannelCategory category) {
        __db.beginTransaction();
        try {
            // A category with no row updates nothing; a constraint violation under OR ABORT throws
            // and the transaction rolls back.
            __updateAdapterOfLockedChannelCategory.handle(category);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<LockedChannelCategory> getAll() {
        final String _sql = "SELECT * FROM locked_channel_categories";
        final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Looked up once by name; if either column is absent, this throws
            // IllegalArgumentException before any object is built.
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("locked");
            // An empty table gives an empty list, not null.
            final List<LockedChannelCategory> _result = new ArrayList<LockedChannelCategory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LockedChannelCategory _item;
                _item = new LockedChannelCategory();
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final boolean _tmpLocked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfLocked);
                // Nonzero means locked: 1 gives true, 0 gives false.
                _tmpLocked = _tmp != 0;
                _item.setLocked(_tmpLocked);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if a lookup throws, so the cursor is closed and the pooled query goes back
            // for reuse.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LockedChannelCategory getOne(final int categoryId) {
        // LIMIT 1 reads at most one row for the id.
        final String _sql = "SELECT * FROM locked_channel_categories WHERE category_id = ? LIMIT 1";
        final  RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Argument index 1 matches the single placeholder; the int is widened to long.
        _statement.bindLong(_argIndex, categoryId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("locked");
            final LockedChannelCategory _result;
            // When no row matches, moveToFirst returns false and the method returns null, so
            // callers must handle null.
            if(_cursor.moveToFirst()) {
                _result = new LockedChannelCategory();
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

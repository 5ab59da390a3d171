/*
 * Reads and writes Channel rows in the channels table through a Room RoomDatabase. On the way in,
 * each Channel's fields are bound to 24 SQL parameters; on the way out, Channel objects are
 * rebuilt column by column from a cursor. The constructor builds four reusable statement helpers
 * (insert, delete, update and clear-table) that share one database handle. Every write method runs
 * its helper inside a begin, mark-successful, end transaction, so an exception leaves the table as
 * it was. Every read method acquires a pooled RoomSQLiteQuery, binds its arguments, walks the
 * cursor, and closes the cursor and releases the query in finally. Program times pass through
 * Converters in both directions, and the favorite flag is stored as 1 or 0.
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
import androidx.room.SharedSQLiteStatement;

/**
 * Silences unchecked and deprecation warnings for the whole class; it changes nothing at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelDao_Impl extends ChannelDao {

    // The one database handle that every adapter, shared statement and query in this class runs
    // against. All transactions opened here begin and end on it.
    private final RoomDatabase __db;
    // Holds the INSERT OR REPLACE statement and its binding logic. insert and insertMultiple reuse
    // it, so both write rows the same way.
    private final EntityInsertionAdapter<Channel> __insertionAdapterOfChannel;
    // Deletes by primary key only. Whatever the other fields of the passed Channel hold, only its
    // id reaches the statement.
    private final EntityDeletionOrUpdateAdapter<Channel> __deletionAdapterOfChannel;
    // Rewrites every column of the row whose id matches the passed Channel's id. The same id is
    // bound twice, once in SET and once in WHERE.
    private final EntityDeletionOrUpdateAdapter<Channel> __updateAdapterOfChannel;
    // Holds one reusable statement that empties the table. It must be acquired before use and
    // released afterwards, as nukeTable does.
    private final SharedSQLiteStatement __preparedStmtOfNukeTable;

    // Only creates the helper objects around the given database; no SQL runs here. Each helper's
    // query text is requested from createQuery when one of the write methods first uses it.
    public ChannelDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfChannel = new EntityInsertionAdapter<Channel>(__db) {
            @Override
            public String createQuery() {
                // The column list and the 24 question marks are matched by position, so a column
                // added here needs a bind call with the same index in bind below. nullif(?, 0)
                // stores an id of 0 as NULL instead of 0. OR REPLACE means a row that breaks a
                // unique constraint (for example the same id) is deleted and the new row takes its
                // place, rather than the insert failing.
                return "INSERT OR REPLACE INTO `channels`(`id`,`num`,`name`,`stream_id`,`logo_url`,`epg_id`,`category_id`,`current_program_title`,`current_program_description`,`current_program_start`,`current_program_stop`,`next_program_title`,`next_program_description`,`next_program_start`,`next_program_stop`,`next_program2_title`,`next_program2_description`,`next_program2_start`,`next_program2_stop`,`next_program3_title`,`next_program3_description`,`next_program3_start`,`next_program3_stop`,`favorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Channel value) {
                // Parameter 1 is the id that nullif checks. For example, a Channel with id 0 is
                // bound as 0 and stored as NULL, while a Channel with id 12 is stored as 12 and
                // replaces any existing row with id 12.
                stmt.bindLong(1, value.getId());
                // num is bound as a plain long with no null check. The getter returns a primitive
                // that setNum in the readers fills from getInt, so it can never be null here.
                stmt.bindLong(2, value.getNum());
                // Text columns are checked for null one by one, because bindString is not given a
                // null value; a missing name is written as SQL NULL.
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                // stream_id is the column the read methods join and look up on (getOne,
                // getFromCategory, getFavorites). It is bound without a null check, like num.
                stmt.bindLong(4, value.getStreamId());
                // The logo address and the EPG id follow the same rule as name: a null field
                // becomes SQL NULL, anything else is bound as text.
                if (value.getLogoUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLogoUrl());
                }
                if (value.getEpgId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEpgId());
                }
                // category_id is what getFromCategory and countFromCategory filter on. It is bound
                // as a long with no null check.
                stmt.bindLong(7, value.getCategoryId());
                // The title and description of the current program occupy parameters 8 and 9;
                // either may be null, in which case NULL is written.
                if (value.getCurrentProgramTitle() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCurrentProgramTitle());
                }
                if (value.getCurrentProgramDescription() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCurrentProgramDescription());
                }
                // Program times are first passed to Converters.dateToTimestamp, which returns a
                // boxed Long. A null result is written as SQL NULL so an unknown time stays
                // unknown instead of becoming 0.
                final Long _tmp = Converters.dateToTimestamp(value.getCurrentProgramStart());
                if (_tmp == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp);
                }
                // The stop time of the current program goes to parameter 11 with the same null
                // handling as the start time at parameter 10.
                final Long _tmp_1 = Converters.dateToTimestamp(value.getCurrentProgramStop());
                if (_tmp_1 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp_1);
                }
                // Parameters 12 to 15 repeat the title, description, start and stop pattern for
                // the next program, in that order.
                if (value.getNextProgramTitle() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getNextProgramTitle());
                }
                if (value.getNextProgramDescription() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getNextProgramDescription());
                }
                final Long _tmp_2 = Converters.dateToTimestamp(value.getNextProgramStart());
                if (_tmp_2 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_2);
                }
                final Long _tmp_3 = Converters.dateToTimestamp(value.getNextProgramStop());
                if (_tmp_3 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp_3);
                }
                // Parameters 16 to 19 hold the second upcoming program, using the same text and
                // time rules as the groups before.
                if (value.getNextProgram2Title() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getNextProgram2Title());
                }
                if (value.getNextProgram2Description() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getNextProgram2Description());
                }
                final Long _tmp_4 = Converters.dateToTimestamp(value.getNextProgram2Start());
                if (_tmp_4 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp_4);
                }
                final Long _tmp_5 = Converters.dateToTimestamp(value.getNextProgram2Stop());
                if (_tmp_5 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_5);
                }
                // Parameters 20 to 23 hold the third upcoming program. This is the last group of
                // four before the favorite flag.
                if (value.getNextProgram3Title() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getNextProgram3Title());
                }
                if (value.getNextProgram3Description() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getNextProgram3Description());
                }
                final Long _tmp_6 = Converters.dateToTimestamp(value.getNextProgram3Start());
                if (_tmp_6 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, _tmp_6);
                }
                final Long _tmp_7 = Converters.dateToTimestamp(value.getNextProgram3Stop());
                if (_tmp_7 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, _tmp_7);
                }
                // The boolean flag is stored as an integer: true becomes 1 and false becomes 0.
                // The readers turn any non-zero value back into true.
                final int _tmp_8 = value.isFavorite() ? 1 : 0;
                stmt.bindLong(24, _tmp_8);
            }
        };
        // Uses the same statement shape for single deletes; the adapter's handle method binds one
        // Channel at a time through bind below.
        this.__deletionAdapterOfChannel = new EntityDeletionOrUpdateAdapter<Channel>(__db) {
            @Override
            public String createQuery() {
                // Matching is by id alone, so a Channel whose id is not in the table deletes
                // nothing and raises no error.
                return "DELETE FROM `channels` WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Channel value) {
                // Only parameter 1 is bound. A Channel that has only its id set is enough to
                // delete the row.
                stmt.bindLong(1, value.getId());
            }
        };
        // Built with the same adapter type as the delete helper, but with an UPDATE statement and
        // a 25-parameter bind.
        this.__updateAdapterOfChannel = new EntityDeletionOrUpdateAdapter<Channel>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT means a constraint violation stops this one statement and undoes its
                // changes, and the error is thrown to the caller, who then rolls back the
                // surrounding transaction. Parameters 1 to 24 are in the same order as the insert
                // statement, and parameter 25 is the key in the WHERE clause.
                return "UPDATE OR ABORT `channels` SET `id` = ?,`num` = ?,`name` = ?,`stream_id` = ?,`logo_url` = ?,`epg_id` = ?,`category_id` = ?,`current_program_title` = ?,`current_program_description` = ?,`current_program_start` = ?,`current_program_stop` = ?,`next_program_title` = ?,`next_program_description` = ?,`next_program_start` = ?,`next_program_stop` = ?,`next_program2_title` = ?,`next_program2_description` = ?,`next_program2_start` = ?,`next_program2_stop` = ?,`next_program3_title` = ?,`next_program3_description` = ?,`next_program3_start` = ?,`next_program3_stop` = ?,`favorite` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Channel value) {
                // Parameter 1 writes the id back into the id column. Because parameter 25 binds
                // the same getId value, the row keeps its key; for example, a Channel with id 7
                // runs SET id = 7 ... WHERE id = 7.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getNum());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                // The binding from here to parameter 24 mirrors the insert adapter field for
                // field. A column changed in one of the two bind methods must be changed in the
                // other as well.
                stmt.bindLong(4, value.getStreamId());
                if (value.getLogoUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLogoUrl());
                }
                if (value.getEpgId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEpgId());
                }
                stmt.bindLong(7, value.getCategoryId());
                if (value.getCurrentProgramTitle() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCurrentProgramTitle());
                }
                if (value.getCurrentProgramDescription() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCurrentProgramDescription());
                }
                // Times are converted to Long through Converters, exactly as on insert, so reads
                // see the same values whichever path wrote the row.
                final Long _tmp = Converters.dateToTimestamp(value.getCurrentProgramStart());
                if (_tmp == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, _tmp);
                }
                final Long _tmp_1 = Converters.dateToTimestamp(value.getCurrentProgramStop());
                if (_tmp_1 == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp_1);
                }
                if (value.getNextProgramTitle() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getNextProgramTitle());
                }
                if (value.getNextProgramDescription() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getNextProgramDescription());
                }
                final Long _tmp_2 = Converters.dateToTimestamp(value.getNextProgramStart());
                if (_tmp_2 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_2);
                }
                final Long _tmp_3 = Converters.dateToTimestamp(value.getNextProgramStop());
                if (_tmp_3 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, _tmp_3);
                }
                if (value.getNextProgram2Title() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getNextProgram2Title());
                }
                if (value.getNextProgram2Description() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getNextProgram2Description());
                }
                final Long _tmp_4 = Converters.dateToTimestamp(value.getNextProgram2Start());
                if (_tmp_4 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp_4);
                }
                final Long _tmp_5 = Converters.dateToTimestamp(value.getNextProgram2Stop());
                if (_tmp_5 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_5);
                }
                if (value.getNextProgram3Title() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getNextProgram3Title());
                }
                if (value.getNextProgram3Description() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getNextProgram3Description());
                }
                final Long _tmp_6 = Converters.dateToTimestamp(value.getNextProgram3Start());
                if (_tmp_6 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, _tmp_6);
                }
                final Long _tmp_7 = Converters.dateToTimestamp(value.getNextProgram3Stop());
                if (_tmp_7 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, _tmp_7);
                }
                // Stored as 1 or 0, matching the insert path.
                final int _tmp_8 = value.isFavorite() ? 1 : 0;
                stmt.bindLong(24, _tmp_8);
                // The extra 25th parameter selects the row to update. If no row has this id, the
                // statement changes nothing and no new row is created, unlike insert.
                stmt.bindLong(25, value.getId());
            }
        };
        // A single shared statement object is reused for every call of nukeTable instead of being
        // compiled anew each time.
        this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it removes every row of channels. The favorite_channels
                // table that the join queries read is not touched by this statement.
                final String _query = "DELETE FROM channels";
                return _query;
            }
        };
    }

    // Runs the single-row insert inside its own transaction.
    @Override
    public void insert(final Channel ch) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfChannel.insert(ch);
            // Marking the transaction successful only after the insert returns means that, if the
            // insert throws, endTransaction in finally rolls back instead of committing.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Inserts the whole list in one transaction, so either every Channel is written or, if one
    // insert throws, none of them are. An empty list opens and commits a transaction that writes
    // nothing.
    @Override
    public void insertMultiple(final List<Channel> channels) {
        __db.beginTransaction();
        try {
            // Each element goes through the same INSERT OR REPLACE statement. Two elements with
            // the same non-zero id leave only the later one in the table.
            __insertionAdapterOfChannel.insert(channels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes one row by id inside a transaction. The number of affected rows that handle reports
    // is not returned to the caller.
    @Override
    public void delete(final Channel ch) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfChannel.handle(ch);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Rewrites the row whose id equals ch's id. The count of changed rows is dropped, so a caller
    // cannot tell whether a row matched.
    @Override
    public void update(final Channel ch) {
        __db.beginTransaction();
        try {
            __updateAdapterOfChannel.handle(ch);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Runs the superclass's updateAll inside a transaction on the same database. Whatever writes
    // it makes commit together, or are all rolled back if it throws before
    // setTransactionSuccessful.
    @Override
    public void updateAll(final List<Channel> channels) {
        __db.beginTransaction();
        try {
            super.updateAll(channels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Empties the channels table in one transaction.
    @Override
    public void nukeTable() {
        // The statement is acquired before the transaction begins, and it is released only after
        // the transaction ends (see finally). The shared slot is therefore returned even when
        // execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns how many rows were removed; this method ignores that
            // number.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing after endTransaction lets the next nukeTable call reuse the same compiled
            // statement.
            __preparedStmtOfNukeTable.release(_stmt);
        }
    }

    // Returns every channel row in the order SQLite returns them; there is no ORDER BY. The
    // favorite flag comes from the channels table's own favorite column, not from
    // favorite_channels.
    @Override
    public List<Channel> getAll() {
        final String _sql = "SELECT * FROM channels";
        // The second argument is the number of bind parameters; 0 here because the query takes
        // none.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query runs on the shared handle. The returned cursor must be closed, which the
        // finally block below does.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop, and reused for every
            // row. getColumnIndexOrThrow throws if a column is missing, so renaming a column in
            // the schema breaks this read instead of silently reading the wrong data.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
            final int _cursorIndexOfLogoUrl = _cursor.getColumnIndexOrThrow("logo_url");
            final int _cursorIndexOfEpgId = _cursor.getColumnIndexOrThrow("epg_id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final int _cursorIndexOfCurrentProgramTitle = _cursor.getColumnIndexOrThrow("current_program_title");
            final int _cursorIndexOfCurrentProgramDescription = _cursor.getColumnIndexOrThrow("current_program_description");
            final int _cursorIndexOfCurrentProgramStart = _cursor.getColumnIndexOrThrow("current_program_start");
            final int _cursorIndexOfCurrentProgramStop = _cursor.getColumnIndexOrThrow("current_program_stop");
            final int _cursorIndexOfNextProgramTitle = _cursor.getColumnIndexOrThrow("next_program_title");
            final int _cursorIndexOfNextProgramDescription = _cursor.getColumnIndexOrThrow("next_program_description");
            final int _cursorIndexOfNextProgramStart = _cursor.getColumnIndexOrThrow("next_program_start");
            final int _cursorIndexOfNextProgramStop = _cursor.getColumnIndexOrThrow("next_program_stop");
            final int _cursorIndexOfNextProgram2Title = _cursor.getColumnIndexOrThrow("next_program2_title");
            final int _cursorIndexOfNextProgram2Description = _cursor.getColumnIndexOrThrow("next_program2_description");
            final int _cursorIndexOfNextProgram2Start = _cursor.getColumnIndexOrThrow("next_program2_start");
            final int _cursorIndexOfNextProgram2Stop = _cursor.getColumnIndexOrThrow("next_program2_stop");
            final int _cursorIndexOfNextProgram3Title = _cursor.getColumnIndexOrThrow("next_program3_title");
            final int _cursorIndexOfNextProgram3Description = _cursor.getColumnIndexOrThrow("next_program3_description");
            final int _cursorIndexOfNextProgram3Start = _cursor.getColumnIndexOrThrow("next_program3_start");
            final int _cursorIndexOfNextProgram3Stop = _cursor.getColumnIndexOrThrow("next_program3_stop");
            final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
            // The list is sized to the cursor's row count up front, so filling it never needs to
            // grow the backing array.
            final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
            // moveToNext starts before the first row, so an empty table skips the loop and returns
            // an empty list, not null.
            while (_cursor.moveToNext()) {
                final Channel _item;
                // Each row becomes a new Channel built with the no-argument constructor and then
                // filled through setters, one column at a time.
                _item = new Channel();
                final int _tmpId;
                // id, num, stream_id and category_id are read with getInt, so they are taken as
                // Java ints, matching the primitive setters.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpNum;
                _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                // Text columns are read with getString, and a NULL stored on insert is handed to
                // the setter as null.
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final int _tmpStreamId;
                _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
                _item.setStreamId(_tmpStreamId);
                final String _tmpLogoUrl;
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                _item.setLogoUrl(_tmpLogoUrl);
                final String _tmpEpgId;
                _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
                _item.setEpgId(_tmpEpgId);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final String _tmpCurrentProgramTitle;
                _tmpCurrentProgramTitle = _cursor.getString(_cursorIndexOfCurrentProgramTitle);
                _item.setCurrentProgramTitle(_tmpCurrentProgramTitle);
                final String _tmpCurrentProgramDescription;
                _tmpCurrentProgramDescription = _cursor.getString(_cursorIndexOfCurrentProgramDescription);
                _item.setCurrentProgramDescription(_tmpCurrentProgramDescription);
                final Long _tmpCurrentProgramStart;
                // Time columns are checked with isNull before getLong, so that a NULL in the table
                // reaches Converters as a null Long rather than as 0.
                if (_cursor.isNull(_cursorIndexOfCurrentProgramStart)) {
                    _tmpCurrentProgramStart = null;
                } else {
                    _tmpCurrentProgramStart = _cursor.getLong(_cursorIndexOfCurrentProgramStart);
                }
                // Converters.fromTimestamp turns the stored Long, or null, back into the type the
                // setter expects; this reverses dateToTimestamp from the write path.
                _item.setCurrentProgramStart(Converters.fromTimestamp(_tmpCurrentProgramStart));
                final Long _tmpCurrentProgramStop;
                if (_cursor.isNull(_cursorIndexOfCurrentProgramStop)) {
                    _tmpCurrentProgramStop = null;
                } else {
                    _tmpCurrentProgramStop = _cursor.getLong(_cursorIndexOfCurrentProgramStop);
                }
                _item.setCurrentProgramStop(Converters.fromTimestamp(_tmpCurrentProgramStop));
                final String _tmpNextProgramTitle;
                _tmpNextProgramTitle = _cursor.getString(_cursorIndexOfNextProgramTitle);
                _item.setNextProgramTitle(_tmpNextProgramTitle);
                final String _tmpNextProgramDescription;
                _tmpNextProgramDescription = _cursor.getString(_cursorIndexOfNextProgramDescription);
                _item.setNextProgramDescription(_tmpNextProgramDescription);
                final Long _tmpNextProgramStart;
                if (_cursor.isNull(_cursorIndexOfNextProgramStart)) {
                    _tmpNextProgramStart = null;
                } else {
                    _tmpNextProgramStart = _cursor.getLong(_cursorIndexOfNextProgramStart);
                }
                _item.setNextProgramStart(Converters.fromTimestamp(_tmpNextProgramStart));
                final Long _tmpNextProgramStop;
                if (_cursor.isNull(_cursorIndexOfNextProgramStop)) {
                    _tmpNextProgramStop = null;
                } else {
                    _tmpNextProgramStop = _cursor.getLong(_cursorIndexOfNextProgramStop);
                }
                _item.setNextProgramStop(Converters.fromTimestamp(_tmpNextProgramStop));
                final String _tmpNextProgram2Title;
                _tmpNextProgram2Title = _cursor.getString(_cursorIndexOfNextProgram2Title);
                _item.setNextProgram2Title(_tmpNextProgram2Title);
                final String _tmpNextProgram2Description;
                _tmpNextProgram2Description = _cursor.getString(_cursorIndexOfNextProgram2Description);
                _item.setNextProgram2Description(_tmpNextProgram2Description);
                final Long _tmpNextProgram2Start;
                if (_cursor.isNull(_cursorIndexOfNextProgram2Start)) {
                    _tmpNextProgram2Start = null;
                } else {
                    _tmpNextProgram2Start = _cursor.getLong(_cursorIndexOfNextProgram2Start);
                }
                _item.setNextProgram2Start(Converters.fromTimestamp(_tmpNextProgram2Start));
                final Long _tmpNextProgram2Stop;
                if (_cursor.isNull(_cursorIndexOfNextProgram2Stop)) {
                    _tmpNextProgram2Stop = null;
                } else {
                    _tmpNextProgram2Stop = _cursor.getLong(_cursorIndexOfNextProgram2Stop);
                }
                _item.setNextProgram2Stop(Converters.fromTimestamp(_tmpNextProgram2Stop));
                final String _tmpNextProgram3Title;
                _tmpNextProgram3Title = _cursor.getString(_cursorIndexOfNextProgram3Title);
                _item.setNextProgram3Title(_tmpNextProgram3Title);
                final String _tmpNextProgram3Description;
                _tmpNextProgram3Description = _cursor.getString(_cursorIndexOfNextProgram3Description);
                _item.setNextProgram3Description(_tmpNextProgram3Description);
                final Long _tmpNextProgram3Start;
                if (_cursor.isNull(_cursorIndexOfNextProgram3Start)) {
                    _tmpNextProgram3Start = null;
                } else {
                    _tmpNextProgram3Start = _cursor.getLong(_cursorIndexOfNextProgram3Start);
                }
                _item.setNextProgram3Start(Converters.fromTimestamp(_tmpNextProgram3Start));
                final Long _tmpNextProgram3Stop;
                if (_cursor.isNull(_cursorIndexOfNextProgram3Stop)) {
                    _tmpNextProgram3Stop = null;
                } else {
                    _tmpNextProgram3Stop = _cursor.getLong(_cursorIndexOfNextProgram3Stop);
                }
                _item.setNextProgram3Stop(Converters.fromTimestamp(_tmpNextProgram3Stop));
                final boolean _tmpFavorite;
                final int _tmp;
                // The favorite integer becomes a boolean by testing against zero. For example, 1
                // gives true, 0 gives false, and any other non-zero value such as 5 also gives
                // true.
                _tmp = _cursor.getInt(_cursorIndexOfFavorite);
                _tmpFavorite = _tmp != 0;
                _item.setFavorite(_tmpFavorite);
                _result.add(_item);
            }
            // The loop has consumed every row by this point. The cursor is closed in finally only
            // after the list has been returned from the try block.
            return _result;
        } finally {
            // Closing the cursor and releasing the query happen on every path, including when a
            // getColumnIndexOrThrow call throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the channels in one category, with each channel's favorite flag taken from
    // favorite_channels instead of from the channels table.
    @Override
    public List<Channel> getFromCategory(final int categoryId) {
        // Each column is listed and aliased so the cursor names match the ones looked up below.
        // The LEFT JOIN keeps channels that have no favorite_channels row; for those, the favorite
        // column is NULL. A channel appears once for each favorite_channels row sharing its
        // stream_id.
        final String _sql = "SELECT channels.id as id, channels.num as num, channels.category_id as category_id, channels.name as name, channels.stream_id as stream_id, channels.logo_url as logo_url, channels.epg_id as epg_id, channels.current_program_title as current_program_title, channels.current_program_description as current_program_description, channels.current_program_start as current_program_start, channels.current_program_stop as current_program_stop, channels.next_program_title as next_program_title, channels.next_program_description as next_program_description, channels.next_program_start as next_program_start, channels.next_program_stop as next_program_stop, channels.next_program2_title as next_program2_title, channels.next_program2_description as next_program2_description, channels.next_program2_start as next_program2_start, channels.next_program2_stop as next_program2_stop, channels.next_program3_title as next_program3_title, channels.next_program3_description as next_program3_description, channels.next_program3_start as next_program3_start, channels.next_program3_stop as next_program3_stop, favorite_channels.favorite as favorite FROM channels LEFT JOIN favorite_channels ON channels.stream_id = favorite_channels.stream_id WHERE category_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // categoryId is the only bound argument, at parameter 1, and is compared with category_id
        // in the WHERE clause.
        _statement.bindLong(_argIndex, categoryId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
            // Lookups go by name, so the order in which the indexes are fetched, with category_id
            // third here, does not need to match the SELECT list or any other method.
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
            final int _cursorIndexOfLogoUrl = _cursor.getColumnIndexOrThrow("logo_url");
            final int _cursorIndexOfEpgId = _cursor.getColumnIndexOrThrow("epg_id");
            final int _cursorIndexOfCurrentProgramTitle = _cursor.getColumnIndexOrThrow("current_program_title");
            final int _cursorIndexOfCurrentProgramDescription = _cursor.getColumnIndexOrThrow("current_program_description");
            final int _cursorIndexOfCurrentProgramStart = _cursor.getColumnIndexOrThrow("current_program_start");
            final int _cursorIndexOfCurrentProgramStop = _cursor.getColumnIndexOrThrow("current_program_stop");
            final int _cursorIndexOfNextProgramTitle = _cursor.getColumnIndexOrThrow("next_program_title");
            final int _cursorIndexOfNextProgramDescription = _cursor.getColumnIndexOrThrow("next_program_description");
            final int _cursorIndexOfNextProgramStart = _cursor.getColumnIndexOrThrow("next_program_start");
            final int _cursorIndexOfNextProgramStop = _cursor.getColumnIndexOrThrow("next_program_stop");
            final int _cursorIndexOfNextProgram2Title = _cursor.getColumnIndexOrThrow("next_program2_title");
            final int _cursorIndexOfNextProgram2Description = _cursor.getColumnIndexOrThrow("next_program2_description");
            final int _cursorIndexOfNextProgram2Start = _cursor.getColumnIndexOrThrow("next_program2_start");
            final int _cursorIndexOfNextProgram2Stop = _cursor.getColumnIndexOrThrow("next_program2_stop");
            final int _cursorIndexOfNextProgram3Title = _cursor.getColumnIndexOrThrow("next_program3_title");
            final int _cursorIndexOfNextProgram3Description = _cursor.getColumnIndexOrThrow("next_program3_description");
            final int _cursorIndexOfNextProgram3Start = _cursor.getColumnIndexOrThrow("next_program3_start");
            final int _cursorIndexOfNextProgram3Stop = _cursor.getColumnIndexOrThrow("next_program3_stop");
            // This favorite column comes from favorite_channels.favorite through the alias, so
            // setFavorite below reflects the join, not channels.favorite.
            final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
            // Uses the same row-to-Channel mapping as getAll. Only the source of the favorite
            // value and the category filter differ.
            final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
            // If no channel has the given category, the loop does not run and an empty list is
            // returned.
            while (_cursor.moveToNext()) {
                final Channel _item;
                _item = new Channel();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpNum;
                _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final int _tmpStreamId;
                _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
                _item.setStreamId(_tmpStreamId);
                final String _tmpLogoUrl;
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                _item.setLogoUrl(_tmpLogoUrl);
                final String _tmpEpgId;
                _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
                _item.setEpgId(_tmpEpgId);
                final String _tmpCurrentProgramTitle;
                _tmpCurrentProgramTitle = _cursor.getString(_cursorIndexOfCurrentProgramTitle);
                _item.setCurrentProgramTitle(_tmpCurrentProgramTitle);
                final String _tmpCurrentProgramDescription;
                _tmpCurrentProgramDescription = _cursor.getString(_cursorIndexOfCurrentProgramDescription);
                _item.setCurrentProgramDescription(_tmpCurrentProgramDescription);
                final Long _tmpCurrentProgramStart;
                if (_cursor.isNull(_cursorIndexOfCurrentProgramStart)) {
                    _tmpCurrentProgramStart = null;
                } else {
                    _tmpCurrentProgramStart = _cursor.getLong(_cursorIndexOfCurrentProgramStart);
                }
                _item.setCurrentProgramStart(Converters.fromTimestamp(_tmpCurrentProgramStart));
                final Long _tmpCurrentProgramStop;
                if (_cursor.isNull(_cursorIndexOfCurrentProgramStop)) {
                    _tmpCurrentProgramStop = null;
                } else {
                    _tmpCurrentProgramStop = _cursor.getLong(_cursorIndexOfCurrentProgramStop);
                }
                _item.setCurrentProgramStop(Converters.fromTimestamp(_tmpCurrentProgramStop));
                final String _tmpNextProgramTitle;
                _tmpNextProgramTitle = _cursor.getString(_cursorIndexOfNextProgramTitle);
                _item.setNextProgramTitle(_tmpNextProgramTitle);
                final String _tmpNextProgramDescription;
                _tmpNextProgramDescription = _cursor.getString(_cursorIndexOfNextProgramDescription);
                _item.setNextProgramDescription(_tmpNextProgramDescription);
                final Long _tmpNextProgramStart;
                if (_cursor.isNull(_cursorIndexOfNextProgramStart)) {
                    _tmpNextProgramStart = null;
                } else {
                    _tmpNextProgramStart = _cursor.getLong(_cursorIndexOfNextProgramStart);
                }
                _item.setNextProgramStart(Converters.fromTimestamp(_tmpNextProgramStart));
                final Long _tmpNextProgramStop;
                if (_cursor.isNull(_cursorIndexOfNextProgramStop)) {
                    _tmpNextProgramStop = null;
                } else {
                    _tmpNextProgramStop = _cursor.getLong(_cursorIndexOfNextProgramStop);
                }
                _item.setNextProgramStop(Converters.fromTimestamp(_tmpNextProgramStop));
                final String _tmpNextProgram2Title;
                _tmpNextProgram2Title = _cursor.getString(_cursorIndexOfNextProgram2Title);
                _item.setNextProgram2Title(_tmpNextProgram2Title);
                final String _tmpNextProgram2Description;
                _tmpNextProgram2Description = _cursor.getString(_cursorIndexOfNextProgram2Description);
                _item.setNextProgram2Description(_tmpNextProgram2Description);
                final Long _tmpNextProgram2Start;
                if (_cursor.isNull(_cursorIndexOfNextProgram2Start)) {
                    _tmpNextProgram2Start = null;
                } else {
                    _tmpNextProgram2Start = _cursor.getLong(_cursorIndexOfNextProgram2Start);
                }
                _item.setNextProgram2Start(Converters.fromTimestamp(_tmpNextProgram2Start));
                final Long _tmpNextProgram2Stop;
                if (_cursor.isNull(_cursorIndexOfNextProgram2Stop)) {
                    _tmpNextProgram2Stop = null;
                } else {
                    _tmpNextProgram2Stop = _cursor.getLong(_cursorIndexOfNextProgram2Stop);
                }
                _item.setNextProgram2Stop(Converters.fromTimestamp(_tmpNextProgram2Stop));
                final String _tmpNextProgram3Title;
                _tmpNextProgram3Title = _cursor.getString(_cursorIndexOfNextProgram3Title);
                _item.setNextProgram3Title(_tmpNextProgram3Title);
                final String _tmpNextProgram3Description;
                _tmpNextProgram3Description = _cursor.getString(_cursorIndexOfNextProgram3Description);
                _item.setNextProgram3Description(_tmpNextProgram3Description);
                final Long _tmpNextProgram3Start;
                if (_cursor.isNull(_cursorIndexOfNextProgram3Start)) {
                    _tmpNextProgram3Start = null;
                } else {
                    _tmpNextProgram3Start = _cursor.getLong(_cursorIndexOfNextProgram3Start);
                }
                _item.setNextProgram3Start(Converters.fromTimestamp(_tmpNextProgram3Start));
                final Long _tmpNextProgram3Stop;
                if (_cursor.isNull(_cursorIndexOfNextProgram3Stop)) {
                    _tmpNextProgram3Stop = null;
                } else {
                    _tmpNextProgram3Stop = _cursor.getLong(_cursorIndexOfNextProgram3Stop);
                }
                _item.setNextProgram3Stop(Converters.fromTimestamp(_tmpNextProgram3Stop));
                final boolean _tmpFavorite;
                final int _tmp;
                // Read with getInt and tested against zero, exactly as in getAll. Here the value
                // is whatever the LEFT JOIN produced for this channel.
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

    // Looks up a single channel by stream_id. The chanId argument is compared with stream_id, not
    // with the id primary key.
    @Override
    public Channel getOne(final int chanId) {
        // LIMIT 1 means that if several rows share a stream_id, only one is returned; which one is
        // not fixed by an ORDER BY.
        final String _sql = "SELECT * FROM channels WHERE stream_id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // chanId is bound at parameter 1 as a long.
        _statement.bindLong(_argIndex, chanId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
            final int _cursorIndexOfLogoUrl = _cursor.getColumnIndexOrThrow("logo_url");
            final int _cursorIndexOfEpgId = _cursor.getColumnIndexOrThrow("epg_id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final int _cursorIndexOfCurrentProgramTitle = _cursor.getColumnIndexOrThrow("current_program_title");
            final int _cursorIndexOfCurrentProgramDescription = _cursor.getColumnIndexOrThrow("current_program_description");
            final int _cursorIndexOfCurrentProgramStart = _cursor.getColumnIndexOrThrow("current_program_start");
            final int _cursorIndexOfCurrentProgramStop = _cursor.getColumnIndexOrThrow("current_program_stop");
            final int _cursorIndexOfNextProgramTitle = _cursor.getColumnIndexOrThrow("next_program_title");
            final int _cursorIndexOfNextProgramDescription = _cursor.getColumnIndexOrThrow("next_program_description");
            final int _cursorIndexOfNextProgramStart = _cursor.getColumnIndexOrThrow("next_program_start");
            final int _cursorIndexOfNextProgramStop = _cursor.getColumnIndexOrThrow("next_program_stop");
            final int _cursorIndexOfNextProgram2Title = _cursor.getColumnIndexOrThrow("next_program2_title");
            final int _cursorIndexOfNextProgram2Description = _cursor.getColumnIndexOrThrow("next_program2_description");
            final int _cursorIndexOfNextProgram2Start = _cursor.getColumnIndexOrThrow("next_program2_start");
            final int _cursorIndexOfNextProgram2Stop = _cursor.getColumnIndexOrThrow("next_program2_stop");
            final int _cursorIndexOfNextProgram3Title = _cursor.getColumnIndexOrThrow("next_program3_title");
            final int _cursorIndexOfNextProgram3Description = _cursor.getColumnIndexOrThrow("next_program3_description");
            final int _cursorIndexOfNextProgram3Start = _cursor.getColumnIndexOrThrow("next_program3_start");
            final int _cursorIndexOfNextProgram3Stop = _cursor.getColumnIndexOrThrow("next_program3_stop");
            // The favorite value is read from the channels table itself here, because the query is
            // SELECT * with no join.
            final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
            final Channel _result;
            // moveToFirst returns false on an empty result, which selects the null branch below
            // instead of building a Channel.
            if (_cursor.moveToFirst()) {
                _result = new Channel();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final int _tmpNum;
                _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                _result.setNum(_tmpNum);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final int _tmpStreamId;
                _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
                _result.setStreamId(_tmpStreamId);
                final String _tmpLogoUrl;
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                _result.setLogoUrl(_tmpLogoUrl);
                final String _tmpEpgId;
                _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
                _result.setEpgId(_tmpEpgId);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _result.setCategoryId(_tmpCategoryId);
                final String _tmpCurrentProgramTitle;
                _tmpCurrentProgramTitle = _cursor.getString(_cursorIndexOfCurrentProgramTitle);
                _result.setCurrentProgramTitle(_tmpCurrentProgramTitle);
                final String _tmpCurrentProgramDescription;
                _tmpCurrentProgramDescription = _cursor.getString(_cursorIndexOfCurrentProgramDescription);
                _result.setCurrentProgramDescription(_tmpCurrentProgramDescription);
                final Long _tmpCurrentProgramStart;
                if (_cursor.isNull(_cursorIndexOfCurrentProgramStart)) {
                    _tmpCurrentProgramStart = null;
                } else {
                    _tmpCurrentProgramStart = _cursor.getLong(_cursorIndexOfCurrentProgramStart);
                }
                _result.setCurrentProgramStart(Converters.fromTimestamp(_tmpCurrentProgramStart));
                final Long _tmpCurrentProgramStop;
                if (_cursor.isNull(_cursorIndexOfCurrentProgramStop)) {
                    _tmpCurrentProgramStop = null;
                } else {
                    _tmpCurrentProgramStop = _cursor.getLong(_cursorIndexOfCurrentProgramStop);
                }
                _result.setCurrentProgramStop(Converters.fromTimestamp(_tmpCurrentProgramStop));
                final String _tmpNextProgramTitle;
                _tmpNextProgramTitle = _cursor.getString(_cursorIndexOfNextProgramTitle);
                _result.setNextProgramTitle(_tmpNextProgramTitle);
                final String _tmpNextProgramDescription;
                _tmpNextProgramDescription = _cursor.getString(_cursorIndexOfNextProgramDescription);
                _result.setNextProgramDescription(_tmpNextProgramDescription);
                final Long _tmpNextProgramStart;
                if (_cursor.isNull(_cursorIndexOfNextProgramStart)) {
                    _tmpNextProgramStart = null;
                } else {
                    _tmpNextProgramStart = _cursor.getLong(_cursorIndexOfNextProgramStart);
                }
                _result.setNextProgramStart(Converters.fromTimestamp(_tmpNextProgramStart));
                final Long _tmpNextProgramStop;
                if (_cursor.isNull(_cursorIndexOfNextProgramStop)) {
                    _tmpNextProgramStop = null;
                } else {
                    _tmpNextProgramStop = _cursor.getLong(_cursorIndexOfNextProgramStop);
                }
                _result.setNextProgramStop(Converters.fromTimestamp(_tmpNextProgramStop));
                final String _tmpNextProgram2Title;
                _tmpNextProgram2Title = _cursor.getString(_cursorIndexOfNextProgram2Title);
                _result.setNextProgram2Title(_tmpNextProgram2Title);
                final String _tmpNextProgram2Description;
                _tmpNextProgram2Description = _cursor.getString(_cursorIndexOfNextProgram2Description);
                _result.setNextProgram2Description(_tmpNextProgram2Description);
                final Long _tmpNextProgram2Start;
                if (_cursor.isNull(_cursorIndexOfNextProgram2Start)) {
                    _tmpNextProgram2Start = null;
                } else {
                    _tmpNextProgram2Start = _cursor.getLong(_cursorIndexOfNextProgram2Start);
                }
                _result.setNextProgram2Start(Converters.fromTimestamp(_tmpNextProgram2Start));
                final Long _tmpNextProgram2Stop;
                if (_cursor.isNull(_cursorIndexOfNextProgram2Stop)) {
                    _tmpNextProgram2Stop = null;
                } else {
                    _tmpNextProgram2Stop = _cursor.getLong(_cursorIndexOfNextProgram2Stop);
                }
                _result.setNextProgram2Stop(Converters.fromTimestamp(_tmpNextProgram2Stop));
                final String _tmpNextProgram3Title;
                _tmpNextProgram3Title = _cursor.getString(_cursorIndexOfNextProgram3Title);
                _result.setNextProgram3Title(_tmpNextProgram3Title);
                final String _tmpNextProgram3Description;
                _tmpNextProgram3Description = _cursor.getString(_cursorIndexOfNextProgram3Description);
                _result.setNextProgram3Description(_tmpNextProgram3Description);
                final Long _tmpNextProgram3Start;
                if (_cursor.isNull(_cursorIndexOfNextProgram3Start)) {
                    _tmpNextProgram3Start = null;
                } else {
                    _tmpNextProgram3Start = _cursor.getLong(_cursorIndexOfNextProgram3Start);
                }
                _result.setNextProgram3Start(Converters.fromTimestamp(_tmpNextProgram3Start));
                final Long _tmpNextProgram3Stop;
                if (_cursor.isNull(_cursorIndexOfNextProgram3Stop)) {
                    _tmpNextProgram3Stop = null;
                } else {
                    _tmpNextProgram3Stop = _cursor.getLong(_cursorIndexOfNextProgram3Stop);
                }
                _result.setNextProgram3Stop(Converters.fromTimestamp(_tmpNextProgram3Stop));
                final boolean _tmpFavorite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFavorite);
                _tmpFavorite = _tmp != 0;
                _result.setFavorite(_tmpFavorite);
            } else {
                // Callers get null, not an exception, when no row has the given stream_id, and
                // must check for it before use.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns only the channels that have at least one matching favorite_channels row.
    @Override
    public List<Channel> getFavorites() {
        // The INNER JOIN drops channels with no favorite_channels row. The favorite flag still
        // comes from favorite_channels.favorite, so a row whose favorite value is 0 is returned
        // with its flag set to false. The trailing semicolon ends the single statement.
        final String _sql = "SELECT channels.id as id, channels.num as num, channels.category_id as category_id, channels.name as name, channels.stream_id as stream_id, channels.logo_url as logo_url, channels.epg_id as epg_id, channels.current_program_title as current_program_title, channels.current_program_description as current_program_description, channels.current_program_start as current_program_start, channels.current_program_stop as current_program_stop, channels.next_program_title as next_program_title, channels.next_program_description as next_program_description, channels.next_program_start as next_program_start, channels.next_program_stop as next_program_stop, channels.next_program2_title as next_program2_title, channels.next_program2_description as next_program2_description, channels.next_program2_start as next_program2_start, channels.next_program2_stop as next_program2_stop, channels.next_program3_title as next_program3_title, channels.next_program3_description as next_program3_description, channels.next_program3_start as next_program3_start, channels.next_program3_stop as next_program3_stop, favorite_channels.favorite as favorite FROM channels INNER JOIN favorite_channels ON channels.stream_id = favorite_channels.stream_id;";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Takes no arguments, as the 0 passed to acquire above shows.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
            final int _cursorIndexOfLogoUrl = _cursor.getColumnIndexOrThrow("logo_url");
            final int _cursorIndexOfEpgId = _cursor.getColumnIndexOrThrow("epg_id");
            final int _cursorIndexOfCurrentProgramTitle = _cursor.getColumnIndexOrThrow("current_program_title");
            final int _cursorIndexOfCurrentProgramDescription = _cursor.getColumnIndexOrThrow("current_program_description");
            final int _cursorIndexOfCurrentProgramStart = _cursor.getColumnIndexOrThrow("current_program_start");
            final int _cursorIndexOfCurrentProgramStop = _cursor.getColumnIndexOrThrow("current_program_stop");
            final int _cursorIndexOfNextProgramTitle = _cursor.getColumnIndexOrThrow("next_program_title");
            final int _cursorIndexOfNextProgramDescription = _cursor.getColumnIndexOrThrow("next_program_description");
            final int _cursorIndexOfNextProgramStart = _cursor.getColumnIndexOrThrow("next_program_start");
            final int _cursorIndexOfNextProgramStop = _cursor.getColumnIndexOrThrow("next_program_stop");
            final int _cursorIndexOfNextProgram2Title = _cursor.getColumnIndexOrThrow("next_program2_title");
            final int _cursorIndexOfNextProgram2Description = _cursor.getColumnIndexOrThrow("next_program2_description");
            final int _cursorIndexOfNextProgram2Start = _cursor.getColumnIndexOrThrow("next_program2_start");
            final int _cursorIndexOfNextProgram2Stop = _cursor.getColumnIndexOrThrow("next_program2_stop");
            final int _cursorIndexOfNextProgram3Title = _cursor.getColumnIndexOrThrow("next_program3_title");
            final int _cursorIndexOfNextProgram3Description = _cursor.getColumnIndexOrThrow("next_program3_description");
            final int _cursorIndexOfNextProgram3Start = _cursor.getColumnIndexOrThrow("next_program3_start");
            final int _cursorIndexOfNextProgram3Stop = _cursor.getColumnIndexOrThrow("next_program3_stop");
            final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
            // A channel with several favorite_channels rows for its stream_id appears once for
            // each of them in this list.
            final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Channel _item;
                _item = new Channel();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpNum;
                _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final int _tmpStreamId;
                _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
                _item.setStreamId(_tmpStreamId);
                final String _tmpLogoUrl;
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                _item.setLogoUrl(_tmpLogoUrl);
                final String _tmpEpgId;
                _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
                _item.setEpgId(_tmpEpgId);
                final String _tmpCurrentProgramTitle;
                _tmpCurrentProgramTitle = _cursor.getString(_cursorIndexOfCurrentProgramTitle);
                _item.setCurrentProgramTitle(_tmpCurrentProgramTitle);
                final String _tmpCurrentProgramDescription;
                _tmpCurrentProgramDescription = _cursor.getString(_cursorIndexOfCurrentProgramDescription);
                _item.setCurrentProgramDescription(_tmpCurrentProgramDescription);
                final Long _tmpCurrentProgramStart;
                if (_cursor.isNull(_cursorIndexOfCurrentProgramStart)) {
                    _tmpCurrentProgramStart = null;
                } else {
                    _tmpCurrentProgramStart = _cursor.getLong(_cursorIndexOfCurrentProgramStart);
                }
                _item.setCurrentProgramStart(Converters.fromTimestamp(_tmpCurrentProgramStart));
                final Long _tmpCurrentProgramStop;
                if (_cursor.isNull(_cursorIndexOfCurrentProgramStop)) {
                    _tmpCurrentProgramStop = null;
                } else {
                    _tmpCurrentProgramStop = _cursor.getLong(_cursorIndexOfCurrentProgramStop);
                }
                _item.setCurrentProgramStop(Converters.fromTimestamp(_tmpCurrentProgramStop));
                final String _tmpNextProgramTitle;
                _tmpNextProgramTitle = _cursor.getString(_cursorIndexOfNextProgramTitle);
                _item.setNextProgramTitle(_tmpNextProgramTitle);
                final String _tmpNextProgramDescription;
                _tmpNextProgramDescription = _cursor.getString(_cursorIndexOfNextProgramDescription);
                _item.setNextProgramDescription(_tmpNextProgramDescription);
                final Long _tmpNextProgramStart;
                if (_cursor.isNull(_cursorIndexOfNextProgramStart)) {
                    _tmpNextProgramStart = null;
                } else {
                    _tmpNextProgramStart = _cursor.getLong(_cursorIndexOfNextProgramStart);
                }
                _item.setNextProgramStart(Converters.fromTimestamp(_tmpNextProgramStart));
                final Long _tmpNextProgramStop;
                if (_cursor.isNull(_cursorIndexOfNextProgramStop)) {
                    _tmpNextProgramStop = null;
                } else {
                    _tmpNextProgramStop = _cursor.getLong(_cursorIndexOfNextProgramStop);
                }
                _item.setNextProgramStop(Converters.fromTimestamp(_tmpNextProgramStop));
                final String _tmpNextProgram2Title;
                _tmpNextProgram2Title = _cursor.getString(_cursorIndexOfNextProgram2Title);
                _item.setNextProgram2Title(_tmpNextProgram2Title);
                final String _tmpNextProgram2Description;
                _tmpNextProgram2Description = _cursor.getString(_cursorIndexOfNextProgram2Description);
                _item.setNextProgram2Description(_tmpNextProgram2Description);
                final Long _tmpNextProgram2Start;
                if (_cursor.isNull(_cursorIndexOfNextProgram2Start)) {
                    _tmpNextProgram2Start = null;
                } else {
                    _tmpNextProgram2Start = _cursor.getLong(_cursorIndexOfNextProgram2Start);
                }
                _item.setNextProgram2Start(Converters.fromTimestamp(_tmpNextProgram2Start));
                final Long _tmpNextProgram2Stop;
                if (_cursor.isNull(_cursorIndexOfNextProgram2Stop)) {
                    _tmpNextProgram2Stop = null;
                } else {
                    _tmpNextProgram2Stop = _cursor.getLong(_cursorIndexOfNextProgram2Stop);
                }
                _item.setNextProgram2Stop(Converters.fromTimestamp(_tmpNextProgram2Stop));
                final String _tmpNextProgram3Title;
                _tmpNextProgram3Title = _cursor.getString(_cursorIndexOfNextProgram3Title);
                _item.setNextProgram3Title(_tmpNextProgram3Title);
                final String _tmpNextProgram3Description;
                _tmpNextProgram3Description = _cursor.getString(_cursorIndexOfNextProgram3Description);
                _item.setNextProgram3Description(_tmpNextProgram3Description);
                final Long _tmpNextProgram3Start;
                if (_cursor.isNull(_cursorIndexOfNextProgram3Start)) {
                    _tmpNextProgram3Start = null;
                } else {
                    _tmpNextProgram3Start = _cursor.getLong(_cursorIndexOfNextProgram3Start);
                }
                _item.setNextProgram3Start(Converters.fromTimestamp(_tmpNextProgram3Start));
                final Long _tmpNextProgram3Stop;
                if (_cursor.isNull(_cursorIndexOfNextProgram3Stop)) {
                    _tmpNextProgram3Stop = null;
                } else {
                    _tmpNextProgram3Stop = _cursor.getLong(_cursorIndexOfNextProgram3Stop);
                }
                _item.setNextProgram3Stop(Converters.fromTimestamp(_tmpNextProgram3Stop));
                final boolean _tmpFavorite;
                final int _tmp;
                // Converts the joined favorite integer to a boolean by testing against zero, as
                // the other readers do.
                _tmp = _cursor.getInt(_cursorIndexOfFavorite);
                _tmpFavorite = _tmp != 0;
                _item.setFavorite(_tmpFavorite);
                _result.add(_item);
            }
            // An empty list, not null, is returned when favorite_channels matches no channel.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the channels whose name contains the given text anywhere.
    @Override
    public List<Channel> search(final String query) {
        // The argument is wrapped in percent signs by SQL concatenation, so for example "news"
        // becomes the pattern "%news%" and matches "BBC News". SQLite's LIKE ignores case for
        // ASCII letters by default. Percent or underscore characters inside the query act as
        // wildcards because they are not escaped.
        final String _sql = "SELECT * FROM channels WHERE name LIKE '%' || ? || '%'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null query is bound as NULL. Concatenating NULL gives NULL, and LIKE NULL is never
        // true, so a null query returns an empty list.
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        // Reads the channels table with SELECT *, so the favorite flag comes from
        // channels.favorite, as in getAll.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
            final int _cursorIndexOfLogoUrl = _cursor.getColumnIndexOrThrow("logo_url");
            final int _cursorIndexOfEpgId = _cursor.getColumnIndexOrThrow("epg_id");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final int _cursorIndexOfCurrentProgramTitle = _cursor.getColumnIndexOrThrow("current_program_title");
            final int _cursorIndexOfCurrentProgramDescription = _cursor.getColumnIndexOrThrow("current_program_description");
            final int _cursorIndexOfCurrentProgramStart = _cursor.getColumnIndexOrThrow("current_program_start");
            final int _cursorIndexOfCurrentProgramStop = _cursor.getColumnIndexOrThrow("current_program_stop");
            final int _cursorIndexOfNextProgramTitle = _cursor.getColumnIndexOrThrow("next_program_title");
            final int _cursorIndexOfNextProgramDescription = _cursor.getColumnIndexOrThrow("next_program_description");
            final int _cursorIndexOfNextProgramStart = _cursor.getColumnIndexOrThrow("next_program_start");
            final int _cursorIndexOfNextProgramStop = _cursor.getColumnIndexOrThrow("next_program_stop");
            final int _cursorIndexOfNextProgram2Title = _cursor.getColumnIndexOrThrow("next_program2_title");
            final int _cursorIndexOfNextProgram2Description = _cursor.getColumnIndexOrThrow("next_program2_description");
            final int _cursorIndexOfNextProgram2Start = _cursor.getColumnIndexOrThrow("next_program2_start");
            final int _cursorIndexOfNextProgram2Stop = _cursor.getColumnIndexOrThrow("next_program2_stop");
            final int _cursorIndexOfNextProgram3Title = _cursor.getColumnIndexOrThrow("next_program3_title");
            final int _cursorIndexOfNextProgram3Description = _cursor.getColumnIndexOrThrow("next_program3_description");
            final int _cursorIndexOfNextProgram3Start = _cursor.getColumnIndexOrThrow("next_program3_start");
            final int _cursorIndexOfNextProgram3Stop = _cursor.getColumnIndexOrThrow("next_program3_stop");
            final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
            // The result size equals the number of names that matched.
            final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Channel _item;
                _item = new Channel();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final int _tmpNum;
                _tmpNum = _cursor.getInt(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final int _tmpStreamId;
                _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
                _item.setStreamId(_tmpStreamId);
                final String _tmpLogoUrl;
                _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                _item.setLogoUrl(_tmpLogoUrl);
                final String _tmpEpgId;
                _tmpEpgId = _cursor.getString(_cursorIndexOfEpgId);
                _item.setEpgId(_tmpEpgId);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final String _tmpCurrentProgramTitle;
                _tmpCurrentProgramTitle = _cursor.getString(_cursorIndexOfCurrentProgramTitle);
                _item.setCurrentProgramTitle(_tmpCurrentProgramTitle);
                final String _tmpCurrentProgramDescription;
                _tmpCurrentProgramDescription = _cursor.getString(_cursorIndexOfCurrentProgramDescription);
                _item.setCurrentProgramDescription(_tmpCurrentProgramDescription);
                final Long _tmpCurrentProgramStart;
                if (_cursor.isNull(_cursorIndexOfCurrentProgramStart)) {
                    _tmpCurrentProgramStart = null;
                } else {
                    _tmpCurrentProgramStart = _cursor.getLong(_cursorIndexOfCurrentProgramStart);
                }
                _item.setCurrentProgramStart(Converters.fromTimestamp(_tmpCurrentProgramStart));
                final Long _tmpCurrentProgramStop;
                if (_cursor.isNull(_cursorIndexOfCurrentProgramStop)) {
                    _tmpCurrentProgramStop = null;
                } else {
                    _tmpCurrentProgramStop = _cursor.getLong(_cursorIndexOfCurrentProgramStop);
                }
                _item.setCurrentProgramStop(Converters.fromTimestamp(_tmpCurrentProgramStop));
                final String _tmpNextProgramTitle;
                _tmpNextProgramTitle = _cursor.getString(_cursorIndexOfNextProgramTitle);
                _item.setNextProgramTitle(_tmpNextProgramTitle);
                final String _tmpNextProgramDescription;
                _tmpNextProgramDescription = _cursor.getString(_cursorIndexOfNextProgramDescription);
                _item.setNextProgramDescription(_tmpNextProgramDescription);
                final Long _tmpNextProgramStart;
                if (_cursor.isNull(_cursorIndexOfNextProgramStart)) {
                    _tmpNextProgramStart = null;
                } else {
                    _tmpNextProgramStart = _cursor.getLong(_cursorIndexOfNextProgramStart);
                }
                _item.setNextProgramStart(Converters.fromTimestamp(_tmpNextProgramStart));
                final Long _tmpNextProgramStop;
                if (_cursor.isNull(_cursorIndexOfNextProgramStop)) {
                    _tmpNextProgramStop = null;
                } else {
                    _tmpNextProgramStop = _cursor.getLong(_cursorIndexOfNextProgramStop);
                }
                _item.setNextProgramStop(Converters.fromTimestamp(_tmpNextProgramStop));
                final String _tmpNextProgram2Title;
                _tmpNextProgram2Title = _cursor.getString(_cursorIndexOfNextProgram2Title);
                _item.setNextProgram2Title(_tmpNextProgram2Title);
                final String _tmpNextProgram2Description;
                _tmpNextProgram2Description = _cursor.getString(_cursorIndexOfNextProgram2Description);
                _item.setNextProgram2Description(_tmpNextProgram2Description);
                final Long _tmpNextProgram2Start;
                if (_cursor.isNull(_cursorIndexOfNextProgram2Start)) {
                    _tmpNextProgram2Start = null;
                } else {
                    _tmpNextProgram2Start = _cursor.getLong(_cursorIndexOfNextProgram2Start);
                }
                _item.setNextProgram2Start(Converters.fromTimestamp(_tmpNextProgram2Start));
                final Long _tmpNextProgram2Stop;
                if (_cursor.isNull(_cursorIndexOfNextProgram2Stop)) {
                    _tmpNextProgram2Stop = null;
                } else {
                    _tmpNextProgram2Stop = _cursor.getLong(_cursorIndexOfNextProgram2Stop);
                }
                _item.setNextProgram2Stop(Converters.fromTimestamp(_tmpNextProgram2Stop));
                final String _tmpNextProgram3Title;
                _tmpNextProgram3Title = _cursor.getString(_cursorIndexOfNextProgram3Title);
                _item.setNextProgram3Title(_tmpNextProgram3Title);
                final String _tmpNextProgram3Description;
                _tmpNextProgram3Description = _cursor.getString(_cursorIndexOfNextProgram3Description);
                _item.setNextProgram3Description(_tmpNextProgram3Description);
                final Long _tmpNextProgram3Start;
                if (_cursor.isNull(_cursorIndexOfNextProgram3Start)) {
                    _tmpNextProgram3Start = null;
                } else {
                    _tmpNextProgram3Start = _cursor.getLong(_cursorIndexOfNextProgram3Start);
                }
                _item.setNextProgram3Start(Converters.fromTimestamp(_tmpNextProgram3Start));
                final Long _tmpNextProgram3Stop;
                if (_cursor.isNull(_cursorIndexOfNextProgram3Stop)) {
                    _tmpNextProgram3Stop = null;
                } else {
                    _tmpNextProgram3Stop = _cursor.getLong(_cursorIndexOfNextProgram3Stop);
                }
                _item.setNextProgram3Stop(Converters.fromTimestamp(_tmpNextProgram3Stop));
                final boolean _tmpFavorite;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFavorite);
                _tmpFavorite = _tmp != 0;
                _item.setFavorite(_tmpFavorite);
                _result.add(_item);
            }
            // Matches were consumed in cursor order; there is no ORDER BY, so the order is not
            // fixed.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns the number of rows in channels.
    @Override
    public int countTotal() {
        final String _sql = "SELECT COUNT(*) FROM channels";
        // Takes no arguments. COUNT(*) produces exactly one row even for an empty table, so the
        // value read below is 0 in that case.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            // The else branch returning 0 covers a cursor with no row, although COUNT(*) itself
            // always yields one.
            if (_cursor.moveToFirst()) {
                // Column 0 is the only column COUNT(*) returns, so it is read by position rather
                // than by name.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Counts the rows whose category_id equals the argument. It does not join favorite_channels,
    // so it may differ from the size of getFromCategory's list when a stream_id has several
    // favorite rows.
    @Override
    public int countFromCategory(final int categoryId) {
        final String _sql = "SELECT COUNT(*) FROM channels WHERE category_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // categoryId is bound at parameter 1. A category with no channels gives a count of 0.
        _statement.bindLong(_argIndex, categoryId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // The count is read from column 0 of the single result row, as in countTotal.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

/*
 * Stores per-movie favorite flags in favorite_movies and reads favorited movies back with their
 * catalogue data. Writes go through three Room statement adapters built in the constructor, and
 * insert, delete and update each run one of them inside their own transaction. getOne and getAll
 * read the flag table alone, while the three getAllWithData variants join it to the movies table
 * and build full Movie objects, differing only in their ORDER BY: none, name ascending or name
 * descending. Every reader closes its cursor and releases its pooled query in a finally block.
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

public final class FavoriteMovieDao_Impl extends FavoriteMovieDao {
  /**
   * The shared database that runs every statement and transaction in this class; each adapter is
   * built on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavoriteMovie> __insertionAdapterOfFavoriteMovie;

  private final EntityDeletionOrUpdateAdapter<FavoriteMovie> __deletionAdapterOfFavoriteMovie;

  private final EntityDeletionOrUpdateAdapter<FavoriteMovie> __updateAdapterOfFavoriteMovie;

  public FavoriteMovieDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteMovie = new EntityInsertionAdapter<FavoriteMovie>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflicting insert delete the clashing row and write this one instead
        // of failing.
        return "INSERT OR REPLACE INTO `favorite_movies`(`stream_id`,`favorite`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavoriteMovie value) {
        statement.bindLong(1, value.getStreamId());
        // The boolean is stored as 1 or 0 because SQLite has no boolean type; the readers treat
        // any non-zero value as true.
        final int _tmp = value.isFavorite() ? 1 : 0;
        statement.bindLong(2, _tmp);
      }
    };
    this.__deletionAdapterOfFavoriteMovie = new EntityDeletionOrUpdateAdapter<FavoriteMovie>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `favorite_movies` WHERE `stream_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavoriteMovie value) {
        // Only the stream id is bound, so the delete removes the row by id whatever its favorite
        // flag holds.
        statement.bindLong(1, value.getStreamId());
      }
    };
    // EntityDeletionOrUpdateAdapter type, but this one runs the UPDATE statement.
    this.__updateAdapterOfFavoriteMovie = new EntityDeletionOrUpdateAdapter<FavoriteMovie>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation undo just this statement and throw; updating a
        // stream id that has no row changes nothing.
        return "UPDATE OR ABORT `favorite_movies` SET `stream_id` = ?,`favorite` = ? WHERE `stream_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavoriteMovie value) {
        statement.bindLong(1, value.getStreamId());
        final int _tmp = value.isFavorite() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // Binding the same id as the new value and as the WHERE key keeps each row's id fixed, so
        // only the flag can change.
        statement.bindLong(3, value.getStreamId());
      }
    };
  }

  @Override
  public void insert(final FavoriteMovie favoriteMovie) {
    // The adapter call sits between beginTransaction and setTransactionSuccessful, so if it
    // throws, the success mark is never set and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteMovie.insert(favoriteMovie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavoriteMovie favoriteMovie) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavoriteMovie.handle(favoriteMovie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FavoriteMovie favoriteMovie) {
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity; the count of changed rows it returns is not
      // passed on, so callers cannot tell whether a row matched.
      __updateAdapterOfFavoriteMovie.handle(favoriteMovie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public FavoriteMovie getOne(final int streamId) {
    final String _sql = "SELECT * FROM favorite_movies WHERE stream_id = ? LIMIT 1";
    // The pooled query holds one bind slot, filled with the stream id; release in finally returns
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, streamId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
      final FavoriteMovie _result;
      // With no matching row, moveToFirst returns false and the method returns null rather than an
      // empty object.
      if (_cursor.moveToFirst()) {
        _result = new FavoriteMovie();
        _result.setStreamId(_cursor.getInt(_cursorIndexOfStreamId));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _result.setFavorite(_tmpFavorite);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FavoriteMovie> getAll() {
    final String _sql = "SELECT * FROM favorite_movies";
    // There are no bind arguments, so the query object is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
      // Pre-sizing to the row count avoids list growth; an empty table yields an empty list.
      final List<FavoriteMovie> _result = new ArrayList<FavoriteMovie>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavoriteMovie _item;
        _item = new FavoriteMovie();
        _item.setStreamId(_cursor.getInt(_cursorIndexOfStreamId));
        final boolean _tmpFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        // A stored 1 reads as true and 0 as false; any other non-zero value also reads as true.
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

  @Override
  public List<Movie> getAllWithData() {
    // The LEFT JOIN keeps every movie, but WHERE favorite = 1 then drops movies with no favorites
    // row, whose favorite is NULL, and those flagged 0, so only movies currently marked favorite
    // come back. The stream_id column comes from favorite_movies, which the join makes equal to
    // movies.stream_id for these rows.
    final String _sql = "SELECT movies.id as id, movies.num as num, movies.name as name, favorite_movies.stream_id as stream_id, movies.category_id as category_id, movies.container_extension as container_extension, movies.cover as cover, movies.rating as rating, movies.added as added, favorite_movies.favorite as favorite FROM movies LEFT JOIN favorite_movies ON movies.stream_id = favorite_movies.stream_id WHERE favorite = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by the aliases in the SELECT, and getColumnIndexOrThrow throws if an
      // alias is renamed in the SQL but not here. The favorite column is selected but never read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("container_extension");
      final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      // Example: with movies at stream ids 5 and 9 and favorites rows (5, 1) and (9, 0), the loop
      // below builds a single Movie, for stream 5.
      final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Movie _item;
        _item = new Movie();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setNum(_cursor.getInt(_cursorIndexOfNum));
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _item.setStreamId(_cursor.getInt(_cursorIndexOfStreamId));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        final String _tmpContainerExtension;
        _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
        _item.setContainerExtension(_tmpContainerExtension);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item.setCover(_tmpCover);
        _item.setRating(_cursor.getFloat(_cursorIndexOfRating));
        final Long _tmp;
        // The NULL check keeps a missing timestamp as a null Long, since getLong alone would
        // return 0 and make an absent date look like a real one; the Long then goes to
        // Converters.fromTimestamp.
        if (_cursor.isNull(_cursorIndexOfAdded)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAdded);
        }
        _item.setAdded(Converters.fromTimestamp(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Movie> getAllWithDataAZ() {
    // This is the query from getAllWithData plus ORDER BY movies.name with the UNICODE collation,
    // which Android's SQLite provides for locale-aware ordering rather than plain byte order; ASC
    // gives A to Z.
    final String _sql = "SELECT movies.id as id, movies.num as num, movies.name as name, favorite_movies.stream_id as stream_id, movies.category_id as category_id, movies.container_extension as container_extension, movies.cover as cover, movies.rating as rating, movies.added as added, favorite_movies.favorite as favorite FROM movies LEFT JOIN favorite_movies ON movies.stream_id = favorite_movies.stream_id WHERE favorite = 1 ORDER BY movies.name COLLATE UNICODE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      // Row mapping repeats getAllWithData, so a column added to the SELECT must be read here and
      // in the other two variants too.
      final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Movie _item;
        _item = new Movie();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setNum(_cursor.getInt(_cursorIndexOfNum));
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _item.setStreamId(_cursor.getInt(_cursorIndexOfStreamId));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        final String _tmpContainerExtension;
        _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
        _item.setContainerExtension(_tmpContainerExtension);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item.setCover(_tmpCover);
        _item.setRating(_cursor.getFloat(_cursorIndexOfRating));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAdded)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAdded);
        }
        _item.setAdded(Converters.fromTimestamp(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Movie> getAllWithDataZA() {
    // Only DESC differs from getAllWithDataAZ, giving Z to A by name; rows with equal names come
    // back in no defined order.
    final String _sql = "SELECT movies.id as id, movies.num as num, movies.name as name, favorite_movies.stream_id as stream_id, movies.category_id as category_id, movies.container_extension as container_extension, movies.cover as cover, movies.rating as rating, movies.added as added, favorite_movies.favorite as favorite FROM movies LEFT JOIN favorite_movies ON movies.stream_id = favorite_movies.stream_id WHERE favorite = 1 ORDER BY movies.name COLLATE UNICODE DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
        final Movie _item;
        _item = new Movie();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setNum(_cursor.getInt(_cursorIndexOfNum));
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _item.setStreamId(_cursor.getInt(_cursorIndexOfStreamId));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        final String _tmpContainerExtension;
        _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
        _item.setContainerExtension(_tmpContainerExtension);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item.setCover(_tmpCover);
        _item.setRating(_cursor.getFloat(_cursorIndexOfRating));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAdded)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAdded);
        }
        _item.setAdded(Converters.fromTimestamp(_tmp));
        _result.add(_item);
      }
      // An empty result, such as when no movie is marked, returns an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

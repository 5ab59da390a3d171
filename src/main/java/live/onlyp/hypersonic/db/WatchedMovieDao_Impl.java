/*
 * Implements WatchedMovieDao over the watched_movies table using three Room adapters built once in
 * the constructor. The insert replaces on conflict, while the delete and update are both keyed by
 * movie_id. Each write runs in its own transaction on the shared RoomDatabase. getOne reads one
 * playback record. getAll joins movies with watched_movies and returns the Movie rows whose record
 * is marked watched, converting the added column through Converters. Every read closes its cursor
 * and releases its pooled statement in a finally block.
 */
package live.onlyp.hypersonic.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;


import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * The Class WatchedMovieDao_Impl.
 */
@SuppressWarnings({"all", "unchecked","UnknownNullness"})
public final class WatchedMovieDao_Impl extends WatchedMovieDao {
  // The shared database handle; all three adapters and both queries go through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WatchedMovie> __insertionAdapterOfWatchedMovie;

  // Deletes by movie_id only, so the other fields of the record passed in are ignored.
  private final EntityDeletionOrUpdateAdapter<WatchedMovie> __deletionAdapterOfWatchedMovie;

  // Rewrites all three columns of the row whose movie_id equals the record's own id.
  private final EntityDeletionOrUpdateAdapter<WatchedMovie> __updateAdapterOfWatchedMovie;

  /**
   * Instantiates a new watched movie dao_ impl.
   *
   * @param __db the db
   */
  public WatchedMovieDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatchedMovie = new EntityInsertionAdapter<WatchedMovie>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, inserting a record that conflicts with a stored row under the table's
        // constraints overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `watched_movies`(`movie_id`,`watched`,`current_position`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final WatchedMovie entity) {
        statement.bindLong(1, entity.getMovieId());
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0. getOne turns them
        // back with != 0.
        _tmp = entity.isWatched() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getCurrentPosition());
      }
    };
    this.__deletionAdapterOfWatchedMovie = new EntityDeletionOrUpdateAdapter<WatchedMovie>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `watched_movies` WHERE `movie_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final WatchedMovie entity) {
        statement.bindLong(1, entity.getMovieId());
      }
    };
    this.__updateAdapterOfWatchedMovie = new EntityDeletionOrUpdateAdapter<WatchedMovie>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation aborts this statement. When no row has the given
        // movie_id, the update changes nothing.
        return "UPDATE OR ABORT `watched_movies` SET `movie_id` = ?,`watched` = ?,`current_position` = ? WHERE `movie_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final WatchedMovie entity) {
        statement.bindLong(1, entity.getMovieId());
        final int _tmp;
        _tmp = entity.isWatched() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getCurrentPosition());
        // The fourth placeholder is the WHERE key. Because it equals the first, movie_id is
        // rewritten with its own value and the row keeps its key.
        statement.bindLong(4, entity.getMovieId());
      }
    };
  }

  /**
   * Insert.
   *
   * @param watchedMovie the watched movie
   */
  @Override
  public void insert(final WatchedMovie watchedMovie) {
    // The write runs in a transaction. If the adapter throws, the transaction is never marked
    // successful, and endTransaction in finally rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWatchedMovie.insert(watchedMovie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Delete.
   *
   * @param watchedMovies the watched movies
   */
  @Override
  public void delete(final WatchedMovie watchedMovies) {
    __db.beginTransaction();
    try {
      // handle binds this one entity's movie_id and runs the DELETE.
      __deletionAdapterOfWatchedMovie.handle(watchedMovies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Update.
   *
   * @param watchedMovies the watched movies
   */
  @Override
  public void update(final WatchedMovie watchedMovies) {
    __db.beginTransaction();
    try {
      // handle binds the entity's values and key and runs the UPDATE inside the same transaction
      // pattern as insert.
      __updateAdapterOfWatchedMovie.handle(watchedMovies);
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
  public List<Movie> getAll() {
    // The join keeps only rows with watched = 1 whose watched_movies.movie_id equals
    // movies.stream_id. So movie_id in playback records holds a movie's stream id, not its id
    // column.
    final String _sql = "SELECT * FROM movies JOIN watched_movies WHERE watched_movies.watched = 1 AND watched_movies.movie_id = movies.stream_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only Movie's columns are resolved from the joined result. The watched_movies columns are
      // not read here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("stream_id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("container_extension");
      final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      // Pre-sized to the row count. No watched movies gives an empty list, not null.
      final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Movie _item;
        _item = new Movie();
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
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpContainerExtension;
        _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
        _item.setContainerExtension(_tmpContainerExtension);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item.setCover(_tmpCover);
        final float _tmpRating;
        _tmpRating = _cursor.getFloat(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final Date _tmpAdded;
        final Long _tmp;
        // added may be NULL. It is read into a boxed Long so that null reaches
        // Converters.fromTimestamp instead of a numeric default.
        if (_cursor.isNull(_cursorIndexOfAdded)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAdded);
        }
        // Converters.fromTimestamp produces the Date that is set on the movie.
        _tmpAdded = Converters.fromTimestamp(_tmp);
        _item.setAdded(_tmpAdded);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Gets the one.
   *
   * @param movieId the movie id
   * @return the one
   */
  @Override
  public WatchedMovie getOne(final int movieId) {
    // LIMIT 1 reads only the first row for this movie_id.
    final String _sql = "SELECT * FROM watched_movies WHERE movie_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, movieId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfMovieId = _cursor.getColumnIndexOrThrow("movie_id");
      final int _cursorIndexOfWatched = _cursor.getColumnIndexOrThrow("watched");
      final int _cursorIndexOfCurrentPosition = _cursor.getColumnIndexOrThrow("current_position");
      final WatchedMovie _result;
      // When no row matches, the result stays null and is returned to the caller.
      if (_cursor.moveToFirst()) {
        _result = new WatchedMovie();
        final int _tmpMovieId;
        _tmpMovieId = _cursor.getInt(_cursorIndexOfMovieId);
        _result.setMovieId(_tmpMovieId);
        final boolean _tmpWatched;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfWatched);
        // Any nonzero stored value reads as watched. For example, 1 gives true and 0 gives false.
        _tmpWatched = _tmp != 0;
        _result.setWatched(_tmpWatched);
        final long _tmpCurrentPosition;
        _tmpCurrentPosition = _cursor.getLong(_cursorIndexOfCurrentPosition);
        _result.setCurrentPosition(_tmpCurrentPosition);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and pooled statement are released on every path, including when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}

/*
 * Abstract data-access contract for movie playback records. Its getAll returns Movie rows for
 * watched movies, not the records themselves.
 */
package live.onlyp.hypersonic.db;

import java.util.List;

public abstract class WatchedMovieDao {
  public abstract void insert(WatchedMovie watchedMovies);

  public abstract void update(WatchedMovie watchedMovies);

  public abstract void delete(WatchedMovie watchedMovies);

  public abstract List<Movie> getAll();

  public abstract WatchedMovie getOne(int movieId);
}

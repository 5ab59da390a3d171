/*
 * Playback state for one movie: its id, a watched flag and a saved position. WatchedMovieDao_Impl
 * stores the flag as 1 or 0 and the position as a long.
 */
package live.onlyp.hypersonic.db;

public class WatchedMovie {
  private int movieId;

  private boolean watched;

  private long currentPosition;

  public long getCurrentPosition() {
    return currentPosition;
  }

  public int getMovieId() {
    return movieId;
  }

  public boolean isWatched() {
    return watched;
  }

  public void setCurrentPosition(long currentPosition) {
    this.currentPosition = currentPosition;
  }

  public void setMovieId(int movieId) {
    this.movieId = movieId;
  }

  public void setWatched(boolean watched) {
    this.watched = watched;
  }
}

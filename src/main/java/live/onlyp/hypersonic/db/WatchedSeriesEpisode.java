/*
 * Playback state for one series episode: its id, a watched flag and a saved position as a long. It
 * has the same fields as WatchedMovie, at episode level.
 */
package live.onlyp.hypersonic.db;

public class WatchedSeriesEpisode {
  private int episodeId;

  private boolean watched;

  private long currentPosition;

  public long getCurrentPosition() {
    return currentPosition;
  }

  public int getEpisodeId() {
    return episodeId;
  }

  public boolean isWatched() {
    return watched;
  }

  public void setCurrentPosition(long currentPosition) {
    this.currentPosition = currentPosition;
  }

  public void setEpisodeId(int episodeId) {
    this.episodeId = episodeId;
  }

  public void setWatched(boolean watched) {
    this.watched = watched;
  }
}

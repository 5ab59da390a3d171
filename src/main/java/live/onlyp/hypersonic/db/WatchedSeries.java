/*
 * Viewing state for one series: its id, a watched flag and a selected season value.
 * WatchedSeriesDao_Impl stores the flag as 1 or 0 and reads it back with != 0.
 */
package live.onlyp.hypersonic.db;

public class WatchedSeries {
  private int seriesId;

  private boolean watched;

  private int selectedSeason;

  public int getSelectedSeason() {
    return selectedSeason;
  }

  public int getSeriesId() {
    return seriesId;
  }

  public boolean isWatched() {
    return watched;
  }

  public void setSelectedSeason(int selectedSeason) {
    this.selectedSeason = selectedSeason;
  }

  public void setSeriesId(int seriesId) {
    this.seriesId = seriesId;
  }

  public void setWatched(boolean watched) {
    this.watched = watched;
  }
}

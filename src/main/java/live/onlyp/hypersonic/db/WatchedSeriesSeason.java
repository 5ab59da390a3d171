/*
 * Holds one season's watch flag, keyed by series id and season number; the season DAO fills it
 * from table rows through the setters and reads it back through the getters when binding
 * statements.
 */
package live.onlyp.hypersonic.db;

public class WatchedSeriesSeason {
    public static final String seasonToken = "HeUc1!fQvoI!M";
    private int seriesId;
    private int seasonNumber;
    private boolean watched;

    public int getSeasonNumber() {
        return seasonNumber;
    }

    public int getSeriesId() {
        return seriesId;
    }
    public boolean isWatched() {
        return watched;
    }

    public void setSeasonNumber(int seasonNumber) {
        this.seasonNumber = seasonNumber;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public void setWatched(boolean watched) {
        this.watched = watched;
    }

}

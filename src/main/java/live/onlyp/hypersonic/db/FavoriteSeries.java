/*
 * Holds one series' favorite state as a series id paired with a flag; unlike the movie and channel
 * records it is keyed by series id, not stream id.
 */
package live.onlyp.hypersonic.db;

public class FavoriteSeries {
    public static final String SERIES_STRING = "v*Al3Ui30KbHRsFA";

    private int seriesId;

    private boolean favorite;

    public FavoriteSeries() {

    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}

/*
 * Holds one movie's favorite state as a stream id paired with a flag, the object the
 * favorite-movie DAO binds into statements and builds from rows.
 */
package live.onlyp.hypersonic.db;

public class FavoriteMovie {
    public static final String MOVIE_STRING = "LqD!I$sDQNBCOc2TikKxJ!S3GHGj";

    private int streamId;

    private boolean favorite;

    public FavoriteMovie() {

    }

    public int getStreamId() {
        return streamId;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}

package live.onlyp.hypersonic.db;

public class FavoriteChannel {
    /**
     * Key linking this row to channels.stream_id in the favourite channel queries.
     */
    private int streamId;

    private boolean favorite;

    public FavoriteChannel() {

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

/*
 * Carries the display and playback details of one series episode, together with its selected
 * season and a watched flag. Each value is exposed both as a public field and through a getter and
 * setter pair. toString joins several of the values into a single string.
 */
package live.onlyp.hypersonic.db;

import java.io.Serializable;

import strings.ByteStringDecoder;

public class SeriesEpisode implements Serializable {


    /**
     * The fields are public, so callers may skip the accessors; both routes read and write the
     * same storage.
     */
    public int selectedSeason;
    /**
     * id is a String here, unlike the int ids of Series and of the category records.
     */
    public String id;
    public String title;
    public String cover;
    public int episodeNum;
    public String containerExtension;
    public int seriesId;
    public boolean watched;

    public String getContainerExtension() {
        return containerExtension;
    }

    public String getCover() {
        return cover;
    }

    public int getEpisodeNum() {
        return episodeNum;
    }

    public String getId() {
        return id;
    }

    public int getSelectedSeason() {
        return selectedSeason;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isWatched() {
        return watched;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEpisodeNum(int episodeNum) {
        this.episodeNum = episodeNum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelectedSeason(int selectedSeason) {
        this.selectedSeason = selectedSeason;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWatched(boolean watched) {
        this.watched = watched;
    }

    @Override
    public String toString() {
        // Concatenates decoded byte-array fragments with id, title, cover, episodeNum and
        // containerExtension, in that order. Through string concatenation, a null field appears as
        // the text null.
        return ByteStringDecoder.decode(new byte[]{})
                + ByteStringDecoder.decode(new byte[]{}) + id + ""
                + ByteStringDecoder.decode(new byte[]{})
                + title + ""
                + ByteStringDecoder.decode(new byte[]{}) + cover
                + "" + ByteStringDecoder.decode(new byte[]{})
                + episodeNum + ByteStringDecoder.decode(new byte[]{}) + containerExtension
                + "";
    }
}

/*
 * Fetches a series' seasons from the Xtream API, turns each API episode into a SeriesEpisode with
 * its watched mark from the database, and sorts the seasons. run uses that list to find the
 * episode after the one now playing. It stores that episode and its indexes on the
 * ExoPlayerActivity, where PlaybackTicker reads them near the end of playback.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import live.onlyp.hypersonic.ExoPlayerActivity;
import live.onlyp.hypersonic.XtreamAPI;
import live.onlyp.hypersonic.apiservices.SeriesEpisodeAPI;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.SeriesEpisode;
import live.onlyp.hypersonic.db.SeriesSeason;
import live.onlyp.hypersonic.db.WatchedSeriesEpisode;

// Loads the seasons of the series and remembers the episode after the current one
public final class SeriesSeasonLoader implements Runnable {
    public final ExoPlayerActivity activity;
    public final XtreamAPI api;
    public final int seriesId;
    public final int seasonIndex;

    /** The seasons of the series in order, each with its episodes and their watched marks. */
    public static List<SeriesSeason> loadSeasons(Context context, XtreamAPI api, int seriesId) {
            // The API groups episodes in a HashMap keyed by the season number as text, so
            // iteration order is arbitrary and the sort below orders the seasons.
            final HashMap<String, List<SeriesEpisodeAPI>> seasons = api.getSeriesInfo(seriesId).getSeasons();
            final ArrayList list = new ArrayList<>();
            for (final Map.Entry<String, List<SeriesEpisodeAPI>> entry : seasons.entrySet()) {
                final ArrayList<SeriesEpisode> episodes = new ArrayList<>();
                for (final SeriesEpisodeAPI seriesEpisodeAPI : entry.getValue()) {
                    final SeriesEpisode seriesEpisode = new SeriesEpisode();
                    seriesEpisode.setId(seriesEpisodeAPI.getId());
                    seriesEpisode.setEpisodeNum(seriesEpisodeAPI.getEpisode_num());
                    seriesEpisode.setTitle(seriesEpisodeAPI.getTitle());
                    seriesEpisode.setContainerExtension(seriesEpisodeAPI.getContainer_extension());
                    seriesEpisode.setCover(seriesEpisodeAPI.getInfo().getMovie_image());
                    seriesEpisode.setSeriesId(seriesId);
                    // The episode id is parsed as an int, so an id that is not numeric throws
                    // NumberFormatException out of the method. A missing row counts as not
                    // watched.
                    final WatchedSeriesEpisode one = DatabaseClient.getInstance(context).getAppDatabase().watchedSeriesEpisodeDao().getOne(Integer.parseInt(seriesEpisodeAPI.getId()));
                    seriesEpisode.setWatched(one != null && one.isWatched());
                    episodes.add(seriesEpisode);
                }
                final SeriesSeason season = new SeriesSeason();
                season.setNumber(Integer.parseInt(entry.getKey()));
                season.setEpisodes(episodes);
                // A season equal to one already in the list, going by SeriesSeason.equals, is
                // skipped.
                if (!list.contains(season)) {
                    list.add(season);
                }
            }
            // Uses SeriesSeason's natural ordering, so the class has to be Comparable or sort
            // throws ClassCastException.
            Collections.sort(list);
            return list;
    }

    @Override
    public final void run() {
        // Network, parse and index errors are all swallowed, and no field is written after the
        // point where one occurs.
        try {
            final List list = loadSeasons(this.activity, this.api, this.seriesId);
            // seasonIndex is a position in the sorted list, not a season number, and the season is
            // stored even if no later episode exists. For example, 5 episodes with episodeNumber 2
            // give next index 3, while episodeNumber 4 gives none.
            if ((this.activity.season = (SeriesSeason) list.get(seasonIndex)).getEpisodes().size() > this.activity.episodeNumber + 1) {
                this.activity.episode = this.activity.season.getEpisodes().get(this.activity.episodeNumber + 1);
                // seasonNumber receives the series id. PlaybackTicker checks it against 0 and
                // forwards it as EXTRA_SERIES_ID.
                this.activity.seasonNumber = seriesId;
                this.activity.seasonIndex = seasonIndex;
                this.activity.episodeIndex = this.activity.episodeNumber + 1;
            }
        }
        catch (Exception e) {}
    }

    public SeriesSeasonLoader(ExoPlayerActivity activity, XtreamAPI api, int seriesId, int seasonIndex) {
        this.activity = activity;
        this.api = api;
        this.seriesId = seriesId;
        this.seasonIndex = seasonIndex;
    }
}

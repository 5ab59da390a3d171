/*
 * Declares the persistence operations for per-episode watch state: add, remove and change one
 * record, list all records, and fetch one record by episode id.
 */
package live.onlyp.hypersonic.db;

import java.util.List;

public abstract class WatchedSeriesEpisodeDao {

    public abstract void insert(WatchedSeriesEpisode watchedSeriesEpisode);

    public abstract void delete(WatchedSeriesEpisode watchedSeriesEpisode);

    public abstract void update(WatchedSeriesEpisode watchedSeriesEpisode);

    public abstract List<WatchedSeriesEpisode> getAll();

    public abstract WatchedSeriesEpisode getOne(int episodeId);
}

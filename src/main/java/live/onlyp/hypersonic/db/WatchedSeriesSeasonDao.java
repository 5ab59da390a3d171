/*
 * Declares the persistence operations for per-season watch state; a single record is looked up by
 * the pair of series id and season number.
 */
package live.onlyp.hypersonic.db;

import java.util.List;

public abstract class WatchedSeriesSeasonDao {

    public abstract void insert(WatchedSeriesSeason watchedSeriesSeason);

    public abstract void delete(WatchedSeriesSeason watchedSeriesSeason);

    public abstract void update(WatchedSeriesSeason watchedSeriesSeason);

    public abstract List<WatchedSeriesSeason> getAll();

    public abstract WatchedSeriesSeason getOne(int seriesId, int seasonNumber);
}

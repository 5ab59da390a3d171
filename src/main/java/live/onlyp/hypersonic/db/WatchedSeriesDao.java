/*
 * Abstract data-access contract for series viewing records. Its getAll returns Series rows for
 * watched series, not the records themselves.
 */
package live.onlyp.hypersonic.db;

import java.util.List;

public abstract class WatchedSeriesDao {
  public abstract void insert(WatchedSeries watchedSeries);

  public abstract void update(WatchedSeries watchedSeries);

  public abstract void delete(WatchedSeries watchedSeries);

  public abstract List<Series> getAll();

  public abstract WatchedSeries getOne(int seriesId);
}

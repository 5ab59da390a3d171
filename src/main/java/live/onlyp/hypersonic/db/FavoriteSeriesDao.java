/*
 * Declares the favorite-series operations: insert, delete, update and fetch of flag rows, with
 * getOne keyed by series id, plus three reads that return Series records rather than flag rows.
 */
package live.onlyp.hypersonic.db;

import java.util.List;

public abstract class FavoriteSeriesDao {

    public abstract void insert(FavoriteSeries favoriteSeries);

    public abstract void delete(FavoriteSeries favoriteSeries);

    public abstract void update(FavoriteSeries favoriteSeries);

    public abstract FavoriteSeries getOne(int seriesId);

    public abstract List<FavoriteSeries> getAll();

    public abstract List<Series> getAllWithData();

    public abstract List<Series> getAllWithDataAZ();

    public abstract List<Series> getAllWithDataZA();
}

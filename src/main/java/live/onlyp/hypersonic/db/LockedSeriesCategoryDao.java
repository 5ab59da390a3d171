/*
 * Declares the storage operations for series-category lock flags. LockedSeriesCategoryDao_Impl
 * implements them, and its getOne returns null when no row has the id.
 */
package live.onlyp.hypersonic.db;

import java.util.List;

public abstract class LockedSeriesCategoryDao {
    public abstract void insert(LockedSeriesCategory locked);

    public abstract void delete(LockedSeriesCategory locked);

    public abstract void update(LockedSeriesCategory locked);

    public abstract List<LockedSeriesCategory> getAll();

    public abstract LockedSeriesCategory getOne(int id);
}

/*
 * Abstract contract for storing LockedChannelCategory entities: single-entity writes, plus reads
 * of all rows or of the one row for a category id.
 */
package live.onlyp.hypersonic.db;

import java.util.List;

public abstract class LockedChannelCategoryDao {

    public abstract void insert(LockedChannelCategory category);

    public abstract void delete(LockedChannelCategory category);

    public abstract void update(LockedChannelCategory category);

    public abstract List<LockedChannelCategory> getAll();

    public abstract LockedChannelCategory getOne(int categoryId);
}

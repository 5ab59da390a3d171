/*
 * Declares the reads and writes for channel categories, which ChannelCategoryDao_Impl implements.
 * updateAll replaces the table by deleting every row and then inserting the given list; the
 * subclass wraps both steps in one transaction.
 */
package live.onlyp.hypersonic.db;

import java.util.List;

public abstract class ChannelCategoryDao {
    public abstract List<ChannelCategory> getAllWithLockStatus();

    public abstract List<ChannelCategory> getAll();

    public abstract ChannelCategory getOne(int id);

    public abstract ChannelCategory getOneByCategoryId(int id);

    public abstract void insertMultiple(List<ChannelCategory> categories);

    public abstract void nukeTable();

    public void updateAll(List<ChannelCategory> categories) {
        nukeTable();
        insertMultiple(categories);
    }

    public abstract void insert(ChannelCategory category);

    public abstract void delete(ChannelCategory category);

    public abstract void update(ChannelCategory category);
}

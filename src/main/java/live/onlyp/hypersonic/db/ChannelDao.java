/*
 * Declares the channel lookups, search, counts and writes that an implementing DAO subclass fills
 * in.
 */
package live.onlyp.hypersonic.db;

import java.util.List;

public abstract class ChannelDao {
    public abstract List<Channel> getAll();

    public abstract List<Channel> search(String query);

    public abstract List<Channel> getFromCategory(int categoryId);

    public abstract List<Channel> getFavorites();

    public abstract int countFromCategory(int categoryId);

    public abstract int countTotal();

    public abstract Channel getOne(int id);

    public abstract void insertMultiple(List<Channel> channels);

    public abstract void nukeTable();

    /**
     * Runs as two separate calls with no transaction of its own, so whether the swap is atomic
     * depends on the implementing class, as ChannelCategoryDao_Impl shows for categories.
     */
    public void updateAll(List<Channel> items) {
        nukeTable();
        insertMultiple(items);
    }

    public abstract void insert(Channel item);

    public abstract void delete(Channel item);

    public abstract void update(Channel item);
}

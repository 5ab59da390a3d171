/*
 * Declares the storage operations for movie categories, including a lock-status query. Its only
 * concrete method, updateAll, replaces the stored set by clearing the table and then inserting the
 * given list.
 */
package live.onlyp.hypersonic.db;

import java.util.List;

public abstract class MovieCategoryDao {
    public abstract void insert(MovieCategory category);

    public abstract void insertMultiple(List<MovieCategory> categoryList);

    public abstract void delete(MovieCategory category);

    public abstract void update(MovieCategory category);

    public abstract List<MovieCategory> getAll();

    public abstract void nukeTable();

    public abstract List<MovieCategory> getAllWithLockStatus();

    /**
     * nukeTable must run first so that afterwards the table holds exactly the given categories. An
     * empty list leaves the table empty.
     */
    public void updateAll(List<MovieCategory> categoryList) {
        nukeTable();
        insertMultiple(categoryList);
    }
}

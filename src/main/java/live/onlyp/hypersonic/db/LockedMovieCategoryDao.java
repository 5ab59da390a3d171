/*
 * Abstract contract for LockedMovieCategory storage: single-entity writes, plus reading all rows
 * or one row by category id.
 */
package live.onlyp.hypersonic.db;

import java.util.List;

public abstract class LockedMovieCategoryDao {

    public abstract void insert(LockedMovieCategory category);

    public abstract void delete(LockedMovieCategory category);

    public abstract void update(LockedMovieCategory category);

    public abstract List<LockedMovieCategory> getAll();

    public abstract LockedMovieCategory getOne(int categoryId);
}

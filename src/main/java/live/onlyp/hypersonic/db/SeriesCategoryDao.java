/*
 * Declares the reads and writes for series categories and builds updateAll from two of them;
 * SeriesCategoryDao_Impl supplies the SQL for each.
 */
package live.onlyp.hypersonic.db;

import java.util.List;

public abstract class SeriesCategoryDao {

	public abstract List<SeriesCategory> getAll();

	public abstract List<SeriesCategory> getAllWithLockStatus();

	public abstract void insertMultiple(List<SeriesCategory> categories);

	public abstract void insert(SeriesCategory categories);

	public abstract void delete(SeriesCategory category);

	public abstract void update(SeriesCategory category);

	public abstract void nukeTable();

	/**
	 * Empties the table and then inserts the list. SeriesCategoryDao_Impl calls this inside one
	 * transaction, so both steps commit or roll back together.
	 */
	public void updateAll(List<SeriesCategory> toInsert) {
		nukeTable();
		insertMultiple(toInsert);
	}
}

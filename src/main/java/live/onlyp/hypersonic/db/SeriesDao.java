/*
 * Declares the series lookups, listings by category and recency, search and writes that a database
 * implementation supplies. Only updateAll has a body: it rebuilds the table by clearing it and
 * inserting a new list.
 */
package live.onlyp.hypersonic.db;

import java.util.List;

public abstract class SeriesDao {

	public abstract List<Series> getAll();

	public abstract Series getOne(int id);

	/**
	 * Finds a series by its seriesId field, which is distinct from the id that getOne takes.
	 */
	public abstract Series getOneBySeriesId(int id);

	public abstract Series getOneByNum(int num);

	public abstract List<Series> getFromCategory(int categoryId);

	public abstract List<Series> getLasts(int limit, int offset);

	public abstract List<Series> getLasts(int limit);

	public abstract List<Series> getFromCategoryAZ(int categoryId);

	public abstract List<Series> getFromCategoryZA(int categoryId);

	public abstract List<Series> search(String query);

	public abstract void insertMultiple(List<Series> movies);

	public abstract void insert(Series movie);

	public abstract void delete(Series movie);

	public abstract void update(Series movie);

	public abstract void nukeTable();

	/**
	 * Clears the table first, so after a successful call it holds only the rows of toInsert. This
	 * method itself starts no transaction.
	 */
	public void updateAll(List<Series> toInsert) {
		nukeTable();
		insertMultiple(toInsert);
	}
}

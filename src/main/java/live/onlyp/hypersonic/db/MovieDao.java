/*
 * Declares the movie lookups, listings, search and writes that a database implementation must
 * supply. It gives a body only to updateAll, which rebuilds the whole table from two of the
 * abstract calls.
 */
package live.onlyp.hypersonic.db;

import java.util.List;

public abstract class MovieDao {

	public abstract List<Movie> getAll();

	public abstract Movie getOne(int id);

	public abstract Movie getOneByNum(int num);

	public abstract List<Movie> getFromCategory(int categoryId);

	/**
	 * getFirsts and getLasts each come in two forms: one takes a limit and an offset, the other
	 * takes only a limit.
	 */
	public abstract List<Movie> getFirsts(int limit, int offset);
	public abstract List<Movie> getFirsts(int limit);
	public abstract List<Movie> getLasts(int limit, int offset);

	public abstract List<Movie> getLasts(int limit);

	public abstract List<Movie> getFromCategoryAZ(int categoryId);

	public abstract List<Movie> getFromCategoryZA(int categoryId);

	public abstract List<Movie> search(String query);

	public abstract void insertMultiple(List<Movie> movies);

	public abstract void insert(Movie movie);

	public abstract void delete(Movie movie);

	public abstract void update(Movie movie);

	public abstract void nukeTable();

	/**
	 * nukeTable runs before insertMultiple; in the reverse order the new rows would be wiped. This
	 * method opens no transaction of its own.
	 */
	public void updateAll(List<Movie> toInsert) {
		nukeTable();
		insertMultiple(toInsert);
	}

}

/*
 * Declares the favorite-movie operations: writing and reading single flag rows keyed by stream id,
 * plus three reads that return full Movie records for favorited movies instead of flag rows.
 */
package live.onlyp.hypersonic.db;

import java.util.List;

public abstract class FavoriteMovieDao {

    public abstract void insert(FavoriteMovie favoriteMovie);

    public abstract void delete(FavoriteMovie favoriteMovie);

    public abstract void update(FavoriteMovie favoriteMovie);

    public abstract FavoriteMovie getOne(int streamId);

    public abstract List<FavoriteMovie> getAll();

    public abstract List<Movie> getAllWithData();

    public abstract List<Movie> getAllWithDataAZ();

    public abstract List<Movie> getAllWithDataZA();
}

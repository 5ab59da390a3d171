/*
 * Declares the database's data access points: one abstract accessor per DAO, covering channels,
 * EPG programs, movies and series, each with categories, locked categories, favorites and watched
 * records, plus watched series seasons and episodes. Room supplies the implementing subclass, and
 * callers get a DAO from here instead of building one around a RoomDatabase themselves.
 */
package live.onlyp.hypersonic.db;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract ChannelDao channelDao();
    public abstract ChannelCategoryDao channelCategoryDao();
    public abstract LockedChannelCategoryDao lockedChannelCategoryDao();
    public abstract FavoriteChannelDao favoriteChannelDao();
    public abstract WatchedChannelDao watchedChannelDao();
    public abstract EpgProgramDao epgProgramDao();
    public abstract MovieDao movieDao();
    public abstract MovieCategoryDao movieCategoryDao();
    public abstract LockedMovieCategoryDao lockedMovieCategoryDao();
    public abstract WatchedMovieDao watchedMovieDao();
    public abstract FavoriteMovieDao favoriteMovieDao();
    public abstract SeriesDao seriesDao();
    public abstract SeriesCategoryDao seriesCategoryDao();
    public abstract LockedSeriesCategoryDao lockedSeriesCategoryDao();
    public abstract WatchedSeriesDao watchedSeriesDao();
    public abstract WatchedSeriesEpisodeDao watchedSeriesEpisodeDao();
    public abstract WatchedSeriesSeasonDao watchedSeriesSeasonDao();
    public abstract FavoriteSeriesDao favoriteSeriesDao();
}

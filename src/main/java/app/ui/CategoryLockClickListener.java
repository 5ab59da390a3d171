/*
 * Makes a whole row of a category-lock list toggle that category's lock, for channel, movie or
 * series categories. Each constructor fixes `kind` (0 channel, 1 movie, 2 series) and stores the
 * row holder and category as plain objects. `onClick` casts them back according to `kind`, flips
 * the row's lock switch, and then writes the new state to the database. Checked means a
 * locked-category record is inserted, and unchecked means the stored record is looked up by
 * category id and deleted. Any adapter can therefore hand the same listener type to its rows.
 */
package app.ui;

import android.view.View;

import live.onlyp.hypersonic.db.ChannelCategory;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.LockedChannelCategory;
import live.onlyp.hypersonic.db.LockedMovieCategory;
import live.onlyp.hypersonic.db.LockedSeriesCategory;
import live.onlyp.hypersonic.db.MovieCategory;
import live.onlyp.hypersonic.db.SeriesCategory;

/**
 * One listener type serves three category kinds, and it stays consistent only because each
 * constructor pairs a matching holder and category type with its `kind` value.
 */
public class CategoryLockClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in `onClick`: 0 is channel and 1 is movie, and any other value takes the
     * series branch.
     */
    public final int kind;
    /**
     * The value is stored untyped and cast back in `onClick`, so it must be the holder type that
     * matches `kind`.
     */
    public final Object holder;
    public final Object category;

    /**
     * The adapter argument is not stored; only the holder and the category are kept for the click.
     */
    public CategoryLockClickListener(final ChannelCategoryLockAdapter adapter, final ChannelCategoryLockAdapter.ChannelCategoryHolder channelCategoryHolder, final ChannelCategory channelCategory) {
        kind = 0;
        this.holder = channelCategoryHolder;
        this.category = channelCategory;
    }


    public CategoryLockClickListener(final CategoryLockAdapter adapter, final CategoryLockAdapter.CategoryViewHolder seriesCategoryHolder, final SeriesCategory seriesCategory) {
        kind = 2;
        this.holder = seriesCategoryHolder;
        this.category = seriesCategory;
    }

    public CategoryLockClickListener(final MovieCategoryLockAdapter adapter, final MovieCategoryLockAdapter.MovieCategoryHolder movieCategoryHolder, final MovieCategory movieCategory) {
        kind = 1;
        this.holder = movieCategoryHolder;
        this.category = movieCategory;
    }


    @Override
    public void onClick(View v) {
        // Each branch toggles the switch first and then reads it back, so the database write
        // always follows the state the user now sees.
        switch (kind) {
            case 0: {
                // Any exception from the casts or the database calls is caught and ignored here,
                // and by then the switch has already been flipped.
                try {
                    ChannelCategoryLockAdapter.ChannelCategoryHolder channelCategoryHolder = (ChannelCategoryLockAdapter.ChannelCategoryHolder) holder;
                    ChannelCategory channelCategory = (ChannelCategory) category;
                    // Changing the checked state also notifies whatever checked-change listener
                    // the adapter attached to this switch.
                    channelCategoryHolder.lockSwitch.setChecked(!channelCategoryHolder.lockSwitch.isChecked());
                    // For example, a channel category with id 7 that was unlocked gets the switch
                    // turned on, and a record with category id 7 and locked true is inserted.
                    if (channelCategoryHolder.lockSwitch.isChecked()) {
                        LockedChannelCategory lockedCategory = new LockedChannelCategory();
                        lockedCategory.setCategoryId(channelCategory.getCategoryId());
                        lockedCategory.setLocked(true);
                        DatabaseClient.getInstance(channelCategoryHolder.rowView.getContext()).getAppDatabase().lockedChannelCategoryDao().insert(lockedCategory);
                    } else {
                        // Unlocking finds the existing record by category id so that the exact
                        // stored row is passed to delete.
                        LockedChannelCategory lockedCategory = DatabaseClient.getInstance(channelCategoryHolder.rowView.getContext()).getAppDatabase().lockedChannelCategoryDao().getOne(channelCategory.getCategoryId());
                        DatabaseClient.getInstance(channelCategoryHolder.rowView.getContext()).getAppDatabase().lockedChannelCategoryDao().delete(lockedCategory);
                    }
                } catch (Exception e) {

                }

                break;
            }
            case 1: {
                try {
                    MovieCategoryLockAdapter.MovieCategoryHolder movieCategoryHolder = (MovieCategoryLockAdapter.MovieCategoryHolder) holder;
                    MovieCategory movieCategory = (MovieCategory) category;
                    movieCategoryHolder.lockSwitch.setChecked(!movieCategoryHolder.lockSwitch.isChecked());
                    if (movieCategoryHolder.lockSwitch.isChecked()) {
                        LockedMovieCategory lockedCategory = new LockedMovieCategory();
                        lockedCategory.setCategoryId(movieCategory.getCategoryId());
                        lockedCategory.setLocked(true);
                        DatabaseClient.getInstance(movieCategoryHolder.rowView.getContext()).getAppDatabase().lockedMovieCategoryDao().insert(lockedCategory);
                    } else {
                        LockedMovieCategory lockedCategory = DatabaseClient.getInstance(movieCategoryHolder.rowView.getContext()).getAppDatabase().lockedMovieCategoryDao().getOne(movieCategory.getCategoryId());
                        DatabaseClient.getInstance(movieCategoryHolder.rowView.getContext()).getAppDatabase().lockedMovieCategoryDao().delete(lockedCategory);
                    }
                } catch (Exception e) {

                }
                break;
            }
            // The series branch takes its context from the holder's `row` field, not `rowView`.
            default: {
                try {
                    CategoryLockAdapter.CategoryViewHolder seriesCategoryHolder = (CategoryLockAdapter.CategoryViewHolder) holder;
                    SeriesCategory seriesCategory = (SeriesCategory) category;
                    seriesCategoryHolder.lockSwitch.setChecked(!seriesCategoryHolder.lockSwitch.isChecked());
                    if (seriesCategoryHolder.lockSwitch.isChecked()) {
                        LockedSeriesCategory lockedCategory = new LockedSeriesCategory();
                        lockedCategory.setCategoryId(seriesCategory.getCategoryId());
                        lockedCategory.setLocked(true);
                        DatabaseClient.getInstance(seriesCategoryHolder.row.getContext()).getAppDatabase().lockedSeriesCategoryDao().insert(lockedCategory);
                    } else {
                        LockedSeriesCategory lockedCategory = DatabaseClient.getInstance(seriesCategoryHolder.row.getContext()).getAppDatabase().lockedSeriesCategoryDao().getOne(seriesCategory.getCategoryId());
                        DatabaseClient.getInstance(seriesCategoryHolder.row.getContext()).getAppDatabase().lockedSeriesCategoryDao().delete(lockedCategory);
                    }
                } catch (Exception e) {

                }
            }
        }
    }


}

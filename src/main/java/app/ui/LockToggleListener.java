/*
 * Keeps the locked-category tables in step with a row's lock switch, for channel, movie or series
 * categories. The constructor chosen sets kind and stores the category and the row holder. On each
 * check change, the holder's row view supplies a context for DatabaseClient. Checking inserts a
 * locked record for the category id, and unchecking looks that record up by id and deletes it.
 */
package app.ui;

import android.widget.CompoundButton;

import live.onlyp.hypersonic.db.ChannelCategory;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.LockedChannelCategory;
import live.onlyp.hypersonic.db.LockedMovieCategory;
import live.onlyp.hypersonic.db.LockedSeriesCategory;
import live.onlyp.hypersonic.db.MovieCategory;
import live.onlyp.hypersonic.db.SeriesCategory;

public class LockToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The category and holder are stored as Object and cast in the branch that kind selects, so
     * their types must match the constructor used.
     */
    public final Object category;
    public final Object holder;
    public final int kind;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 0 handles channel categories, 1 movie categories, and the default branch series
        // categories.
        switch (kind){
            case 0:
                try {
                    // Checking creates a new record with the category id and locked set to true.
                    if (isChecked) {
                        LockedChannelCategory lockedCategory = new LockedChannelCategory();
                        lockedCategory.setCategoryId(((ChannelCategory) category).getCategoryId());
                        lockedCategory.setLocked(true);
                        DatabaseClient.getInstance(((ChannelCategoryLockAdapter.ChannelCategoryHolder) holder).rowView.getContext()).getAppDatabase().lockedChannelCategoryDao().insert(lockedCategory);
                    } else {
                        // Unchecking deletes the record that getOne returns for this category id.
                        LockedChannelCategory lockedCategory = DatabaseClient.getInstance(((ChannelCategoryLockAdapter.ChannelCategoryHolder) holder).rowView.getContext()).getAppDatabase().lockedChannelCategoryDao().getOne(((ChannelCategory) category).getCategoryId());
                        DatabaseClient.getInstance(((ChannelCategoryLockAdapter.ChannelCategoryHolder) holder).rowView.getContext()).getAppDatabase().lockedChannelCategoryDao().delete(lockedCategory);
                    }
                } catch (Exception e) {
                }
                // Any exception from the database calls is swallowed, so the switch keeps its new
                // state even if the table did not change.
                break;
            case 1:
                try {
                    if (isChecked) {
                        LockedMovieCategory lockedCategory = new LockedMovieCategory();
                        lockedCategory.setCategoryId(((MovieCategory) category).getCategoryId());
                        lockedCategory.setLocked(true);
                        DatabaseClient.getInstance(((MovieCategoryLockAdapter.MovieCategoryHolder) holder).rowView.getContext()).getAppDatabase().lockedMovieCategoryDao().insert(lockedCategory);
                    } else {
                        LockedMovieCategory lockedCategory = DatabaseClient.getInstance(((MovieCategoryLockAdapter.MovieCategoryHolder) holder).rowView.getContext()).getAppDatabase().lockedMovieCategoryDao().getOne(((MovieCategory) category).getCategoryId());
                        DatabaseClient.getInstance(((MovieCategoryLockAdapter.MovieCategoryHolder) holder).rowView.getContext()).getAppDatabase().lockedMovieCategoryDao().delete(lockedCategory);
                    }
                } catch (Exception e) {
                }
                break;
            default:
                try {
                    if (isChecked) {
                        LockedSeriesCategory lockedCategory = new LockedSeriesCategory();
                        lockedCategory.setCategoryId(((SeriesCategory) category).getCategoryId());
                        lockedCategory.setLocked(true);
                        // The series holder exposes its view as row rather than rowView.
                        DatabaseClient.getInstance(((CategoryLockAdapter.CategoryViewHolder) holder).row.getContext()).getAppDatabase().lockedSeriesCategoryDao().insert(lockedCategory);
                    } else {
                        LockedSeriesCategory lockedCategory = DatabaseClient.getInstance(((CategoryLockAdapter.CategoryViewHolder) holder).row.getContext()).getAppDatabase().lockedSeriesCategoryDao().getOne(((SeriesCategory) category).getCategoryId());
                        DatabaseClient.getInstance(((CategoryLockAdapter.CategoryViewHolder) holder).row.getContext()).getAppDatabase().lockedSeriesCategoryDao().delete(lockedCategory);
                    }
                } catch (Exception e) {
                }
        }

    }

    /**
     * Kind 0 is channel, kind 1 is movie and kind 2 is series.
     */
    public LockToggleListener(ChannelCategoryLockAdapter adapter, ChannelCategory category, ChannelCategoryLockAdapter.ChannelCategoryHolder holder) {
        this.kind = 0;
        this.category = category;
        this.holder = holder;
    }

    public LockToggleListener(MovieCategoryLockAdapter adapter, MovieCategory category, MovieCategoryLockAdapter.MovieCategoryHolder holder) {
        this.kind = 1;
        this.category = category;
        this.holder = holder;
    }

    public LockToggleListener(CategoryLockAdapter adapter, SeriesCategory category, CategoryLockAdapter.CategoryViewHolder holder) {
        this.kind = 2;
        this.category = category;
        this.holder = holder;
    }
}

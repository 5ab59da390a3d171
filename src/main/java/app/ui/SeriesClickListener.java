/*
 * Handles clicks on the series screen, with the mode given at construction choosing what happens.
 * Mode 0 toggles the series' favorite state, and any other mode selects the clicked season. The
 * favorite state lives in three places that must stay in step: the database row, the activity's
 * isFavorite flag and the button text.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.SeriesActivity;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.FavoriteSeries;

public final class SeriesClickListener implements View.OnClickListener {
    public final SeriesActivity activity;
    public final int mode;

    public SeriesClickListener(SeriesActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (this.mode == 0) {
            // Favorite button click
            activity.favButton.setEnabled(false);
            if (activity.isFavorite) {
                // Removing a favorite keeps the row and updates it with favorite set to false,
                // while adding inserts a new row.
                FavoriteSeries favSerie = DatabaseClient.getInstance(activity).getAppDatabase().favoriteSeriesDao().getOne(activity.series.getSeriesId());
                favSerie.setFavorite(false);
                DatabaseClient.getInstance(activity).getAppDatabase().favoriteSeriesDao().update(favSerie);
                activity.isFavorite = false;
                activity.favButton.setText(R.string.addToFavorites);
            } else {
                FavoriteSeries favSerie = new FavoriteSeries();
                favSerie.setSeriesId(activity.series.getSeriesId());
                favSerie.setFavorite(true);
                DatabaseClient.getInstance(activity).getAppDatabase().favoriteSeriesDao().insert(favSerie);
                activity.isFavorite = true;
                activity.favButton.setText(R.string.removeFromFavorites);
            }
            activity.favButton.setEnabled(true);
            activity.favButton.requestFocus();
        } else {
            // Season item click
            int position = ((RecyclerView.ViewHolder) view.getTag()).getAdapterPosition();
            // The item's tag must be its ViewHolder, and the holder's adapter position is used as
            // the season index. An unbound holder reports RecyclerView.NO_POSITION, which is -1.
            activity.selectSeason(position);
        }
    }
}

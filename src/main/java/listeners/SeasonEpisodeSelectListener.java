package listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ui.StartIntentDialogListener;
import live.onlyp.hypersonic.ExoPlayerActivity;
import live.onlyp.hypersonic.SeriesActivity;
import live.onlyp.hypersonic.db.AppDatabase;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.SeriesEpisode;
import live.onlyp.hypersonic.db.SeriesSeason;
import live.onlyp.hypersonic.db.WatchedSeries;
import live.onlyp.hypersonic.db.WatchedSeriesEpisode;

/**
 * An episode of the shown season was chosen: the series is marked as being watched and the player
 * opens on the episode, offering to resume where a position was saved, as films do.
 */
public final class SeasonEpisodeSelectListener implements View.OnClickListener {
    private final SeriesActivity activity;
    private final int seasonIndex;

    public SeasonEpisodeSelectListener(SeriesActivity activity, int seasonIndex) {
        this.activity = activity;
        this.seasonIndex = seasonIndex;
    }

    @Override
    public void onClick(View view) {
        int position = ((RecyclerView.ViewHolder) view.getTag()).getAdapterPosition();
        SeriesEpisode episode = ((SeriesSeason) activity.seasons.get(seasonIndex)).getEpisodes().get(position);
        AppDatabase database = DatabaseClient.getInstance(activity).getAppDatabase();

        WatchedSeries watchedSeries = database.watchedSeriesDao().getOne(activity.series.getSeriesId());
        if (watchedSeries == null) {
            watchedSeries = new WatchedSeries();
            watchedSeries.setSeriesId(activity.series.getSeriesId());
            watchedSeries.setSelectedSeason(seasonIndex);
            watchedSeries.setWatched(true);
            database.watchedSeriesDao().insert(watchedSeries);
        } else {
            watchedSeries.setWatched(true);
            database.watchedSeriesDao().update(watchedSeries);
        }

        Intent intent = new Intent(activity, ExoPlayerActivity.class);
        intent.putExtra(ExoPlayerActivity.EXTRA_STREAM_TYPE, "series");
        intent.putExtra(ExoPlayerActivity.EXTRA_TITLE, episode.getTitle());
        intent.putExtra(ExoPlayerActivity.EXTRA_STREAM_ID, episode.getId());
        intent.putExtra(ExoPlayerActivity.EXTRA_EXTENSION, episode.getContainerExtension());
        intent.putExtra(ExoPlayerActivity.EXTRA_SERIES_ID, activity.series.getSeriesId());
        intent.putExtra(ExoPlayerActivity.EXTRA_SEASON, seasonIndex);
        intent.putExtra(ExoPlayerActivity.EXTRA_EPISODE, position);

        WatchedSeriesEpisode watchedEpisode = database.watchedSeriesEpisodeDao().getOne(Integer.parseInt(episode.getId()));
        if (watchedEpisode == null || watchedEpisode.getCurrentPosition() == 0L) {
            activity.startActivity(intent);
            return;
        }
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(activity).setTitle("Você acessou este episódio antes");
        builder.setMessage("Deseja continuar assistindo de onde parou?");
        builder.setCancelable(false);
        builder.setPositiveButton("Sim", (dialog, which) -> {
            intent.putExtra(ExoPlayerActivity.EXTRA_POSITION, watchedEpisode.getCurrentPosition());
            activity.startActivity(intent);
        });
        builder.setNegativeButton("Não", new StartIntentDialogListener(activity, intent));
        builder.show().getButton(AlertDialog.BUTTON_POSITIVE).requestFocus();
    }
}

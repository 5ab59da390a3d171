/*
 * Drives the player screen's periodic work, with the mode given at construction choosing the job.
 * Mode 0 is a one-second tick: it updates the time label and seek bar, saves watch progress, and
 * near the end either offers the next episode, starts it, or closes the activity. Each of these
 * ticks then reposts the activity's progressRunnable. Any other mode hides the overlay while
 * playing, or else queues hideOverlayRunnable for another check. The next-episode fields it reads
 * (season, episode, seasonNumber, seasonIndex, episodeIndex) are the ones SeriesSeasonLoader fills
 * in.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import strings.ByteStringDecoder;
import live.onlyp.hypersonic.ExoPlayerActivity;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.SeriesEpisode;
import live.onlyp.hypersonic.db.SeriesSeason;
import live.onlyp.hypersonic.db.WatchedMovie;
import live.onlyp.hypersonic.db.WatchedSeriesEpisode;
import live.onlyp.hypersonic.db.WatchedSeriesSeason;

import com.google.android.exoplayer2.ExoPlayer;

public final class PlaybackTicker implements Runnable {

    public final int mode;
    public final ExoPlayerActivity activity;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                {
                    // Refreshes the time display every second, stores the watch progress and handles the end of playback
                    ExoPlayerActivity exoPlayerActivity = this.activity;
                    ExoPlayer player = exoPlayerActivity.player;
                    if (player != null) {
                        // Position and duration are cut to whole seconds, so the ten-second save
                        // and the 60 and 48 second thresholds all work in seconds.
                        final long position = player.getCurrentPosition() / 1000L;
                        final long duration = exoPlayerActivity.player.getDuration() / 1000L;
                        // The cast makes this a float division on the seek bar's 0 to 100 scale;
                        // for example, 30 s of 120 s gives 25.0. It is only used after the
                        // duration > 0 check below.
                        final float progress = (float) position / duration * 100.0f;
                        // Splits the seconds into hours, minutes and seconds for the decoded
                        // format; for example, 3725 s gives 1, 2 and 5.
                        final String positionText = String.format(ByteStringDecoder.decode(new byte[]{}), position / 3600L,
                                position % 3600L / 60L, position % 60L);
                        final String durationText = String.format(ByteStringDecoder.decode(new byte[]{}), duration / 3600L,
                                duration % 3600L / 60L, duration % 60L);
                        if (position > 0L && duration > 0L) {
                            exoPlayerActivity.timeText.setText(positionText + ByteStringDecoder.decode(new byte[]{}) + durationText);
                            // This uses the same percentage scale that PlaybackSeekListener reads
                            // back. Because the change does not come from the user, it does not
                            // cause a seek.
                            exoPlayerActivity.seekBar.setProgress((int) progress);
                            // Save the position every ten seconds
                            if (exoPlayerActivity.player.getCurrentPosition() / 1000L % 10L == 0L) {
                                // The save runs only on ticks where the whole-second position is a
                                // multiple of ten, for example 40 s.
                                try {
                                    final Intent intent = exoPlayerActivity.getIntent();
                                    final String client = ExoPlayerActivity.EXTRA_STREAM_TYPE;
                                    // The stream type extra picks the table. Movies are keyed by
                                    // movie id and series episodes by episode id, each parsed from
                                    // the stream id extra and saved with the position in seconds;
                                    // any other type saves nothing.
                                    if (intent.getStringExtra(client).equals("movie")) {
                                        final WatchedMovie watchedMovie = new WatchedMovie();
                                        watchedMovie.setMovieId(Integer.parseInt(exoPlayerActivity.getIntent().getStringExtra(ExoPlayerActivity.EXTRA_STREAM_ID)));
                                        watchedMovie.setWatched(true);
                                        watchedMovie.setCurrentPosition(position);
                                        DatabaseClient.getInstance(exoPlayerActivity.getApplicationContext()).getAppDatabase().watchedMovieDao().insert(watchedMovie);
                                    }
                                    else if (exoPlayerActivity.getIntent().getStringExtra(client).equals("series")) {
                                        final WatchedSeriesEpisode watchedEpisode = new WatchedSeriesEpisode();
                                        watchedEpisode.setEpisodeId(Integer.parseInt(exoPlayerActivity.getIntent().getStringExtra(ExoPlayerActivity.EXTRA_STREAM_ID)));
                                        watchedEpisode.setWatched(true);
                                        watchedEpisode.setCurrentPosition(position);
                                        DatabaseClient.getInstance(exoPlayerActivity.getApplicationContext()).getAppDatabase().watchedSeriesEpisodeDao().insert(watchedEpisode);
                                    }
                                }
                                catch (Exception e) {
                                    // A missing extra or a stream id that is not a number lands
                                    // here. The failure is logged and the tick goes on to the
                                    // end-of-playback checks.
                                    Log.e(ByteStringDecoder.decode(new byte[]{}), ByteStringDecoder.decode(new byte[]{}), e);
                                }
                            }
                            final long remaining = duration - position;
                            // Once fewer than 60 s remain, the first tick sets wasReleased, so
                            // this block runs once for the activity and later ticks only reach the
                            // 48 s check.
                            if (remaining < 60L && !exoPlayerActivity.wasReleased) {
                                exoPlayerActivity.wasReleased = true;
                                // When SeriesSeasonLoader's next-episode fields are set, the user
                                // is asked in a dialog with ExoPlayerDialogClickListener modes 0
                                // and 1. Otherwise the activity finishes.
                                if (exoPlayerActivity.episode != null && exoPlayerActivity.seasonNumber != 0) {
                                    final AlertDialog.Builder builder = new AlertDialog.Builder(exoPlayerActivity);
                                    builder.setTitle(ByteStringDecoder.decode(new byte[]{}));
                                    builder.setPositiveButton("Sim", new ExoPlayerDialogClickListener(exoPlayerActivity, 0));
                                    builder.setNegativeButton("Cancelar", new ExoPlayerDialogClickListener(exoPlayerActivity, 1));
                                    final AlertDialog dialog = builder.create();
                                    dialog.setOnShowListener(new DialogFocusListener(dialog));
                                    dialog.show();
                                }
                                else {
                                    final SeriesSeason season = exoPlayerActivity.season;
                                    // The current episode is the last one when the season holds at
                                    // most episodeNumber + 1 episodes, for example 5 episodes with
                                    // episodeNumber 4. Only then is the season recorded as
                                    // watched, and a failure here still lets the activity finish.
                                    if (season != null && season.getEpisodes().size() <= exoPlayerActivity.episodeNumber + 1) {
                                        try {
                                            final SeriesEpisode currentEpisode = exoPlayerActivity.season.getEpisodes().get(exoPlayerActivity.episodeNumber);
                                            final WatchedSeriesSeason watchedSeriesSeason = new WatchedSeriesSeason();
                                            watchedSeriesSeason.setSeasonNumber(exoPlayerActivity.season.getNumber());
                                            watchedSeriesSeason.setSeriesId(currentEpisode.getSeriesId());
                                            watchedSeriesSeason.setWatched(true);
                                            DatabaseClient.getInstance(exoPlayerActivity).getAppDatabase().watchedSeriesSeasonDao().insert(watchedSeriesSeason);
                                        }
                                        catch (Exception e) {}
                                    }
                                    try {
                                        exoPlayerActivity.finish();
                                    }
                                    catch (Exception e) {}
                                }
                            }
                            // Start the next episode shortly before the end
                            if (remaining < 48L && exoPlayerActivity.wasReleased && !exoPlayerActivity.pendingResume && exoPlayerActivity.episode != null && exoPlayerActivity.seasonNumber != 0) {
                                // Runs once fewer than 48 s remain, when wasReleased is already
                                // set, pendingResume is not set and a next episode exists. The
                                // next episode is recorded as watched (failures are ignored), then
                                // started in a new player activity, and this activity finishes.
                                try {
                                    final WatchedSeriesEpisode watchedEpisode = new WatchedSeriesEpisode();
                                    watchedEpisode.setEpisodeId(Integer.parseInt(exoPlayerActivity.episode.getId()));
                                    watchedEpisode.setWatched(true);
                                    DatabaseClient.getInstance(exoPlayerActivity).getAppDatabase().watchedSeriesEpisodeDao().insert(watchedEpisode);
                                }
                                catch (Exception e) {}
                                final Intent nextIntent = new Intent(exoPlayerActivity, ExoPlayerActivity.class);
                                nextIntent.putExtra(ExoPlayerActivity.EXTRA_TITLE, exoPlayerActivity.episode.getTitle());
                                nextIntent.putExtra(ExoPlayerActivity.EXTRA_STREAM_TYPE, ByteStringDecoder.decode(new byte[]{}));
                                nextIntent.putExtra(ExoPlayerActivity.EXTRA_STREAM_ID, exoPlayerActivity.episode.getId());
                                nextIntent.putExtra(ExoPlayerActivity.EXTRA_EXTENSION, exoPlayerActivity.episode.getContainerExtension());
                                // EXTRA_SERIES_ID carries seasonNumber, which SeriesSeasonLoader
                                // fills with the series id.
                                nextIntent.putExtra(ExoPlayerActivity.EXTRA_SERIES_ID, exoPlayerActivity.seasonNumber);
                                nextIntent.putExtra(ExoPlayerActivity.EXTRA_SEASON, exoPlayerActivity.seasonIndex);
                                nextIntent.putExtra(ExoPlayerActivity.EXTRA_EPISODE, exoPlayerActivity.episodeIndex);
                                exoPlayerActivity.startActivity(nextIntent);
                                try {
                                    exoPlayerActivity.finish();
                                }
                                catch (Exception e) {}
                            }
                        }
                    }
                    // This repost happens on every tick, even one with no player or an unknown
                    // duration, so the one-second loop keeps going.
                    exoPlayerActivity.progressHandler.postDelayed(exoPlayerActivity.progressRunnable, 1000L);
                    return;
                }
            default:
                {
                    // Hides the controls while playing, otherwise checks again later
                    ExoPlayerActivity exoPlayerActivity = this.activity;
                    ExoPlayer player = exoPlayerActivity.player;
                    if (player != null && player.isPlaying()) {
                        exoPlayerActivity.overlay.setVisibility(View.GONE);
                    } else {
                        // Removing the pending callback before reposting keeps only one
                        // five-second check queued, instead of one for each call.
                        exoPlayerActivity.overlayHandler.removeCallbacks(exoPlayerActivity.hideOverlayRunnable);
                        exoPlayerActivity.overlayHandler.postDelayed(exoPlayerActivity.hideOverlayRunnable, 5000L);
                    }
                    return;
                }
        }
    }

    public PlaybackTicker(ExoPlayerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}

/*
 * Dialog button handler that resumes a movie. It copies the watched movie's saved position into
 * the player Intent as ExoPlayerActivity.EXTRA_POSITION and then starts that Intent.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import live.onlyp.hypersonic.ExoPlayerActivity;
import live.onlyp.hypersonic.MovieActivity;
import live.onlyp.hypersonic.db.WatchedMovie;

public class MovieResumeListener implements DialogInterface.OnClickListener {
    public final MovieActivity activity;
    public final Intent intent;
    public final WatchedMovie movie;

    public MovieResumeListener(MovieActivity activity, Intent intent, WatchedMovie movie) {
        this.activity = activity;
        this.intent = intent;
        this.movie = movie;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The position is added at click time, so it reflects the WatchedMovie's value when the
        // user chooses to resume.
        intent.putExtra(ExoPlayerActivity.EXTRA_POSITION, movie.getCurrentPosition());
        activity.startActivity(intent);
    }
}

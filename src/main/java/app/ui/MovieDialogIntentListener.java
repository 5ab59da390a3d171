/*
 * Starts a fixed Intent from the movie activity when a dialog button is pressed, ignoring which
 * button it was.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import live.onlyp.hypersonic.MovieActivity;

public class MovieDialogIntentListener implements DialogInterface.OnClickListener {
    public final MovieActivity activity;
    public final Intent intent;

    public MovieDialogIntentListener(MovieActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(intent);
    }
}

/*
 * Starts the intent given at construction from the series activity when a dialog button is
 * clicked.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import live.onlyp.hypersonic.SeriesActivity;

/**
 * Dialog click listener that starts the given intent.
 */
public class StartIntentDialogListener implements DialogInterface.OnClickListener {

    public final SeriesActivity activity;
    public final Intent intent;

    public StartIntentDialogListener(SeriesActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(DialogInterface dialog, int did) {
        // The button index is ignored, so every button using this listener launches the same
        // intent.
        activity.startActivity(intent);
    }
}

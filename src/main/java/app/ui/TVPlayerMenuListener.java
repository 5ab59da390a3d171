/*
 * Handles the TV player's menu buttons, with `action` fixed at construction. Action 0 shows a
 * channel-search dialog whose positive button is handled by ChannelSearchDialogListener. Actions 1
 * and 2 open the series or movie category screens, and any other value opens settings. Each of
 * these three navigation actions finishes the TV player after starting the new screen.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.MovieCategoriesActivity;
import live.onlyp.hypersonic.SeriesCategoriesActivity;
import live.onlyp.hypersonic.SettingsActivity;
import live.onlyp.hypersonic.TVPlayerActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class TVPlayerMenuListener implements View.OnClickListener {
    public final int action;
    public final TVPlayerActivity activity;

    public TVPlayerMenuListener(TVPlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Builds the search dialog from the inflated layout, with a single "Buscar" button.
            case 0: {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                builder.setView(activity.getLayoutInflater().inflate(R.layout.dialog_channelsearch, null));
                ChannelSearchDialogListener channelSearchDialogListener = new ChannelSearchDialogListener(activity);
                builder.setPositiveButton("Buscar", channelSearchDialogListener);
                builder.create().show();
                return;
            }
            case 1: {
                // Finishing straight after `startActivity` removes the player from the back stack,
                // so Back from the new screen does not return to it.
                activity.startActivity(new Intent(activity, SeriesCategoriesActivity.class));
                activity.finish();
                return;
            }
            case 2: {
                activity.startActivity(new Intent(activity, MovieCategoriesActivity.class));
                activity.finish();
                return;
            }
            // Any action other than 0, 1 or 2 lands here.
            default: {
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                activity.finish();
                return;
            }
        }
    }
}

/*
 * Runs a channel search with the text typed into the dialog and shows the matches under the
 * activity's search category.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.TVPlayerActivity;
import live.onlyp.hypersonic.db.DatabaseClient;

/**
 * Dialog click listener that searches channels by the entered text.
 */
public class ChannelSearchDialogListener implements DialogInterface.OnClickListener {

    public final TVPlayerActivity activity;

    public ChannelSearchDialogListener(TVPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Show the matching channels in the search category
        String searchText = ((EditText) ((androidx.appcompat.app.AlertDialog) dialog).findViewById(R.id.searchChannelText)).getText().toString();
        // The dialog must be an androidx AlertDialog that holds the searchChannelText field. The
        // matches are stored in pendingChannels first, and only then is the search category
        // selected.
        activity.pendingChannels = DatabaseClient.getInstance(activity).getAppDatabase().channelDao().search(searchText);
        this.activity.selectCategory(this.activity.searchCategory);
    }
}

/*
 * Once an AlertDialog is shown, makes its negative and positive buttons focusable, including in
 * touch mode. It then moves focus to the positive button, so keyboard or remote navigation starts
 * there.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

import live.onlyp.hypersonic.ExoPlayerActivity;

/** Makes both dialog buttons focusable and focuses the positive one once the dialog is shown */
public final class DialogFocusListener implements android.content.DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public DialogFocusListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog alertDialog = this.dialog;

        // The buttons are looked up in onShow because AlertDialog creates them only when it is
        // shown; before that, getButton returns null.
        Button cancelButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        cancelButton.setFocusable(true);
        cancelButton.setFocusableInTouchMode(true);

        Button okButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        okButton.setFocusable(true);
        okButton.setFocusableInTouchMode(true);

        okButton.requestFocus();
    }
}

/*
 * Handles the OK button of the unlock dialog shown before a password change. It reads the typed
 * password from the unlock dialog view and compares it with the label string held by the host's
 * settings adapter. On a match it opens a second dialog whose OK button is a
 * SavePasswordClickListener carrying the same host and preferences. A wrong password closes
 * nothing new and shows no message.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.SettingsActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ChangePasswordClickListener
implements DialogInterface.OnClickListener {
    /**
     * Its adapter is cast to SettingsActivity.SettingsAdapter to reach both the current password
     * (label) and the activity; any other adapter type makes the cast throw ClassCastException.
     */
    public final CategoryClickListener host;
    public final View unlockDialogView;
    public final View view;
    /**
     * Not read here, only handed on to SavePasswordClickListener, which writes the new password
     * into it.
     */
    public final SharedPreferences prefs;

    public ChangePasswordClickListener(CategoryClickListener categoryClickListener, View view, View view2, SharedPreferences sharedPreferences) {
        this.host = categoryClickListener;
        this.unlockDialogView = view;
        this.view = view2;
        this.prefs = sharedPreferences;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        CategoryClickListener categoryClickListener = this.host;
        View view = this.unlockDialogView;
        SharedPreferences sharedPreferences = this.prefs;
        String string = ((EditText)view.findViewById(R.id.unlockPassword)).getText().toString();
        // Exact, case-sensitive comparison; a typed value differing only in letter case or
        // trailing spaces does not open the new-password dialog.
        if (string.equals(((SettingsActivity.SettingsAdapter)categoryClickListener.adapter).label)) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(view.getContext());
            builder.setTitle("Escolha a nova senha");
            View passwordView = ((SettingsActivity.SettingsAdapter)categoryClickListener.adapter).activity.getLayoutInflater()
                    .inflate(R.layout.dialog_requestpassword2, null);
            builder.setView(passwordView);
            builder.setPositiveButton(android.R.string.ok, new SavePasswordClickListener(categoryClickListener, passwordView, sharedPreferences));
            builder.setNegativeButton(android.R.string.cancel, DialogCancelListener.cancelDefault);
            // The button can only be fetched after show() has created the dialog, so this order is
            // required; the Cancel button is made unfocusable so focus does not start on it.
            builder.show().getButton(DialogInterface.BUTTON_NEGATIVE).setFocusable(false);
        }
    }
}

/*
 * OK-button handler of the new-password dialog opened by ChangePasswordClickListener. It takes the
 * text of the new password field, makes it the settings adapter's label, and writes it to the
 * preferences under "lockpassword". A long toast then confirms the change.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.SettingsActivity;

public final class SavePasswordClickListener
implements DialogInterface.OnClickListener {
    public final CategoryClickListener host;
    public final View dialogView;
    public final SharedPreferences prefs;

    public SavePasswordClickListener(CategoryClickListener categoryClickListener, View view, SharedPreferences sharedPreferences) {
        this.host = categoryClickListener;
        this.dialogView = view;
        this.prefs = sharedPreferences;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        CategoryClickListener categoryClickListener = this.host;
        View view = this.dialogView;
        SharedPreferences sharedPreferences = this.prefs;
        String string = ((EditText)view.findViewById(R.id.newPassword)).getText().toString();
        ((SettingsActivity.SettingsAdapter)categoryClickListener.adapter).label = string;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("lockpassword", string);
        // apply() queues the disk write in the background, so the toast appears without waiting
        // for it.
        editor.apply();
        Toast.makeText(((SettingsActivity.SettingsAdapter)categoryClickListener.adapter).activity.getApplicationContext(), "Senha alterada com sucesso!", Toast.LENGTH_LONG).show();
    }
}

/*
 * OK handler of the settings unlock dialog. When the typed password equals the settings adapter's
 * label, it shows the lock pane for the chosen screen code in the settings detail container: 4 for
 * channels, 5 for movies and 6 for series. The dialog is then dismissed whether or not the
 * password matched.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.SettingsActivity;

public final class UnlockClickListener
implements DialogInterface.OnClickListener {
    public final CategoryClickListener host;
    public final View dialogView;
    /**
     * Fixed when the dialog is built; any other value leaves the detail container unchanged, even
     * when the password is correct.
     */
    public final int screen;

    public UnlockClickListener(CategoryClickListener categoryClickListener, View view, int n) {
        this.host = categoryClickListener;
        this.dialogView = view;
        this.screen = n;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        Fragment fragment;
        CategoryClickListener categoryClickListener = this.host;
        View view = this.dialogView;
        int n2 = this.screen;
        String string = ((EditText)view.findViewById(R.id.unlockPassword)).getText().toString();
        // Exact, case-sensitive comparison with the in-memory label, which
        // SavePasswordClickListener updates.
        if (string.equals(((SettingsActivity.SettingsAdapter)categoryClickListener.adapter).label)) {
            // Only the channel, movie and series lock screens are handled
            if (n2 != 4 && n2 != 5 && n2 != 6) {
                return;
            }
            // The nested conditional maps 4 to ChannelLockFragment, 5 to MovieCategoryLockFragment
            // and the remaining value 6 to SeriesLockFragment.
            fragment = n2 != 4 ? (n2 != 5 ? new SeriesLockFragment() : new MovieCategoryLockFragment()) : new ChannelLockFragment();
            FragmentManager fragmentManager = ((SettingsActivity.SettingsAdapter)categoryClickListener.adapter).activity.getSupportFragmentManager();
            // replace() removes whatever pane the container held before, and commit() schedules
            // the transaction rather than running it at once.
            fragmentManager.beginTransaction().replace(R.id.setting_detail_container, fragment).commit();
        }
        // Also reached after a wrong password, so a failed attempt closes the dialog without any
        // message.
        dialogInterface.dismiss();
    }
}

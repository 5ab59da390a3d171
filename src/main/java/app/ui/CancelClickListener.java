/*
 * A single shared dialog button handler that cancels whichever dialog it is attached to.
 */
package app.ui;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int it) {
        dialog.cancel();
    }
}

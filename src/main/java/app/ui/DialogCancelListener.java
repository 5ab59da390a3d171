/*
 * Dialog button handler that cancels the dialog it is attached to. Both shared instances,
 * cancelDefault (kind 0) and cancelOther (kind 1), take the same path and call cancel(), as does
 * any other kind.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogCancelListener implements android.content.DialogInterface.OnClickListener {
    public static final DialogCancelListener cancelDefault = new DialogCancelListener(0);
    public static final DialogCancelListener cancelOther = new DialogCancelListener(1);
    public final int kind;

    public DialogCancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                dialogInterface.cancel();
                return;
            default:
                dialogInterface.cancel();
        }
    }
}

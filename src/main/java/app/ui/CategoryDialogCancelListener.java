package app.ui;

import android.content.DialogInterface;

public final class CategoryDialogCancelListener implements DialogInterface.OnClickListener {
    public static final CategoryDialogCancelListener cancelListener = new CategoryDialogCancelListener(0);
    public static final CategoryDialogCancelListener dismissListener = new CategoryDialogCancelListener(1);
    public final int action;

    public CategoryDialogCancelListener(int n) {
        this.action = n;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0: {
                dialog.cancel();
                return;
            }
            default: {
                return;
            }
        }
    }
}

package app.ui;

import android.content.DialogInterface;

import live.onlyp.hypersonic.CategoryFragment;

public final class DialogCancelListener2 implements DialogInterface.OnClickListener {
    public static final DialogCancelListener2 cancelListener = new DialogCancelListener2(0);
    public static final DialogCancelListener2 dismissListener = new DialogCancelListener2(1);
    public final int action;

    public DialogCancelListener2(int n) {
        this.action = n;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0: {
                String string = CategoryFragment.categoryIdKey;
                dialog.cancel();
                return;
            }
            default: {
                return;
            }
        }
    }
}

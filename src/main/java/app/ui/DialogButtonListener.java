/*
 * Dialog button listener whose kind chooses the action: cancelListener (kind 0) cancels the
 * dialog, while noopListener and any other kind do nothing.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
   public static final DialogButtonListener cancelListener = new DialogButtonListener(0);
   public static final DialogButtonListener noopListener = new DialogButtonListener(1);
   public final int kind;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.kind) {
      case 0:
         dialog.cancel();
         return;
      default:
         return;
      }
   }

   public DialogButtonListener(int kind) {
      this.kind = kind;
   }
}

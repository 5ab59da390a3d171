/*
 * OK-button handler for password and lock dialogs; which constructor is used fixes the kind. Kinds
 * 0 and 1 compare the typed text with the fragment's password and, on a match, reveal the sort
 * buttons and hide the locked overlay. Kind 2 compares it with the player's lockPassword and
 * re-selects the current category. Kind 3 stores a lock for a channel category and re-selects the
 * player's current category.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.CategoryFragment;
import live.onlyp.hypersonic.MovieCategoryFragment;
import live.onlyp.hypersonic.TVPlayerActivity;
import live.onlyp.hypersonic.db.ChannelCategory;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.LockedChannelCategory;

/** Dialog OK button. kind: 0 = unlock movie category fragment, 1 = unlock category fragment, 2 = unlock TV player, 3 = lock a channel category */
public final class UnlockDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final int kind;
    /**
     * The fragment, activity or listener that the matching kind casts back to in onClick.
     */
    public final Object owner;
    /**
     * A View holding the unlockPassword field for kinds 0 to 2, or the ChannelCategory to lock for
     * kind 3.
     */
    public final Object extra;

    public UnlockDialogClickListener(MovieCategoryFragment owner, View extra) {
        this.kind = 0;
        this.owner = owner;
        this.extra = extra;
    }

    public UnlockDialogClickListener(CategoryFragment owner, View extra) {
        this.kind = 1;
        this.owner = owner;
        this.extra = extra;
    }

    public UnlockDialogClickListener(TVPlayerActivity owner, View extra) {
        this.kind = 2;
        this.owner = owner;
        this.extra = extra;
    }

    public UnlockDialogClickListener(TVPlayerActivity.CategoryLongClickListener owner, ChannelCategory extra) {
        this.kind = 3;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                MovieCategoryFragment owner = (MovieCategoryFragment) this.owner;
                View dialogView = (View) this.extra;
                // The comparison uses String.equals, so it is exact and case-sensitive, with no
                // trimming.
                if (((EditText) dialogView.findViewById(R.id.unlockPassword)).getText().toString().equals(owner.password)) {
                    owner.newestButton.setVisibility(View.VISIBLE);
                    owner.azButton.setVisibility(View.VISIBLE);
                    owner.zaButton.setVisibility(View.VISIBLE);
                    owner.lockedOverlay.setVisibility(View.GONE);
                }
                // The dialog is dismissed whether or not the password matched, so a wrong entry
                // just closes it and the fragment stays locked.
                dialogInterface.dismiss();
                return;
            case 1:
                CategoryFragment owner2 = (CategoryFragment) this.owner;
                View dialogView2 = (View) this.extra;
                if (((EditText) dialogView2.findViewById(R.id.unlockPassword)).getText().toString().equals(owner2.password)) {
                    owner2.newestButton.setVisibility(View.VISIBLE);
                    owner2.azButton.setVisibility(View.VISIBLE);
                    owner2.zaButton.setVisibility(View.VISIBLE);
                    owner2.lockedOverlay.setVisibility(View.GONE);
                }
                dialogInterface.dismiss();
                return;
            case 2:
                TVPlayerActivity owner3 = (TVPlayerActivity) this.owner;
                View dialogView3 = (View) this.extra;
                if (((EditText) dialogView3.findViewById(R.id.unlockPassword)).getText().toString().equals(owner3.lockPassword)) {
                    // The pending flag is cleared before selectCategory runs, so the re-selection
                    // sees it already false.
                    owner3.lockedSelectorPending = false;
                    owner3.selectCategory(owner3.currentCategory);
                }
                dialogInterface.dismiss();
                return;
            default:
                TVPlayerActivity.CategoryLongClickListener owner4 = (TVPlayerActivity.CategoryLongClickListener) this.owner;
                ChannelCategory channelCategory = (ChannelCategory) this.extra;
                // Kind 3 asks for no password. It inserts a LockedChannelCategory marked locked
                // for the category id, using the application context for the database.
                LockedChannelCategory locked = new LockedChannelCategory();
                locked.setCategoryId(channelCategory.getCategoryId());
                locked.setLocked(true);
                DatabaseClient.getInstance(owner4.activity.getApplicationContext()).getAppDatabase().lockedChannelCategoryDao().insert(locked);
                TVPlayerActivity activity = owner4.activity;
                // Called after the insert, so selectCategory can already read the new lock row.
                activity.selectCategory(activity.currentCategory);
        }
    }
}

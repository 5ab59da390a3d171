/*
 * Forwards long clicks on category or channel list items to the long-click listener held by that
 * item's adapter. The constructor's holder type sets `kind`, and `onLongClick` casts the stored
 * holder back to that type.
 */
package app.ui;

import android.view.View;

import live.onlyp.hypersonic.CategoryAdapter;
import live.onlyp.hypersonic.ChannelAdapter;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;

    public ItemLongClickListener(CategoryAdapter.CategoryViewHolder holder, CategoryAdapter ignored) {
        kind = 0;
        target = holder;
    }

    public ItemLongClickListener(ChannelAdapter.ChannelViewHolder holder, ChannelAdapter ignored) {
        kind = 1;
        target = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                CategoryAdapter.CategoryViewHolder cHolder = (CategoryAdapter.CategoryViewHolder) target;
                // The adapter's listener's return value is ignored, and the fixed `true` below is
                // returned instead.
                cHolder.adapter.onLongClickListener.onLongClick(view);
                break;
            default:
                ChannelAdapter.ChannelViewHolder chHolder = (ChannelAdapter.ChannelViewHolder) target;
                chHolder.adapter.onLongClickListener.onLongClick(view);
                break;
        }
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // normal click for it.
        return true;
    }
}

package app.ui;

import android.view.View;

import live.onlyp.hypersonic.CategoryAdapter;
import live.onlyp.hypersonic.ChannelAdapter;

/**
 * Click on a row of the live TV lists: handed to the click listener of the row's adapter, as
 * ItemLongClickListener does for long clicks.
 */
public final class ItemClickListener implements View.OnClickListener {
    private final View.OnClickListener adapterListener;

    public ItemClickListener(CategoryAdapter.CategoryViewHolder holder, CategoryAdapter adapter) {
        this.adapterListener = adapter.onClickListener;
    }

    public ItemClickListener(ChannelAdapter.ChannelViewHolder holder, ChannelAdapter adapter) {
        this.adapterListener = adapter.onClickListener;
    }

    @Override
    public void onClick(View view) {
        adapterListener.onClick(view);
    }
}

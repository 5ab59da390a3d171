package androidx.appcompat.widget;

import android.view.View;

import live.onlyp.hypersonic.CategoryAdapter;
import live.onlyp.hypersonic.ChannelAdapter;

/**
 * Click on a row of the live TV lists: handed to the click listener of the row's adapter, as
 * ItemLongClickListener does for long clicks.
 */
public final class l2_2 implements View.OnClickListener {
    private final View.OnClickListener adapterListener;

    public l2_2(CategoryAdapter.CategoryViewHolder holder, CategoryAdapter adapter) {
        this.adapterListener = adapter.onClickListener;
    }

    public l2_2(ChannelAdapter.ChannelViewHolder holder, ChannelAdapter adapter) {
        this.adapterListener = adapter.onClickListener;
    }

    @Override
    public void onClick(View view) {
        adapterListener.onClick(view);
    }
}

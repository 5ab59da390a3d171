/*
 * Responds to focus changes on channel, movie or series list items, with `kind` chosen by the
 * constructor's holder type. Channel items pass a focus gain on to their adapter's own focus
 * listener. Movie and series items scroll their position into view and play a scale-in animation
 * when they gain focus or a scale-out animation when they lose it.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.ChannelAdapter;
import live.onlyp.hypersonic.MovieAdapter;
import live.onlyp.hypersonic.SeriesAdapter;

public class FocusAnimationListener implements View.OnFocusChangeListener {

    public final int kind;
    /**
     * The holder is stored untyped and cast back in `onFocusChange` according to `kind`.
     */
    public final Object target;

    public FocusAnimationListener(ChannelAdapter.ChannelViewHolder holder, ChannelAdapter ignored) {
        kind = 0;
        target = holder;
    }

    public FocusAnimationListener(MovieAdapter.MovieViewHolder holder, MovieAdapter ignored) {
        kind = 1;
        target = holder;
    }

    public FocusAnimationListener(SeriesAdapter.SeriesViewHolder holder, SeriesAdapter ignored) {
        kind = 2;
        target = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (kind) {
            case 0:
                // Channel items react only when they gain focus, and the adapter's listener is
                // always told `true`.
                if (hasFocus) {
                    ChannelAdapter.ChannelViewHolder holder = (ChannelAdapter.ChannelViewHolder) target;
                    holder.adapter.onFocusChangeListener.onFocusChange(v, true);
                }
                break;
            case 1:
                MovieAdapter.MovieViewHolder movieHolder = (MovieAdapter.MovieViewHolder) target;
                // Movie and series items scroll on both focus gain and focus loss, placing the
                // holder's position 100 from the start of the list.
                movieHolder.adapter.layoutManager.scrollToPositionWithOffset(movieHolder.position, 100);
                Animation anim1 = AnimationUtils.loadAnimation(
                        movieHolder.itemView.getContext(),
                        hasFocus ? R.anim.scale_in_tv : R.anim.scale_out_tv);
                movieHolder.itemView.startAnimation(anim1);
                // Fill-after keeps the animation's final scale once it ends, so a focused item
                // stays enlarged until the scale-out animation runs.
                anim1.setFillAfter(true);
                break;
            default:
                SeriesAdapter.SeriesViewHolder seriesHolder = (SeriesAdapter.SeriesViewHolder) target;
                seriesHolder.adapter.layoutManager.scrollToPositionWithOffset(seriesHolder.position, 100);
                Animation anim2 = AnimationUtils.loadAnimation(
                        seriesHolder.itemView.getContext(),
                        hasFocus ? R.anim.scale_in_tv : R.anim.scale_out_tv);
                seriesHolder.itemView.startAnimation(anim2);
                anim2.setFillAfter(true);
                break;
        }
    }
}

/*
 * Binds a list of Series rows to cards in a RecyclerView, using the same three card layouts as the
 * movie lists. layoutMode 0 shows the plain card and focuses the first item, 1 the horizontal
 * card, 2 the cover-only recommended card; modes 1 and 2 add a focus listener and shift the first
 * card right by 20 pixels. Each card is tagged with its holder, which is how onSeriesClick in the
 * fragments finds the tapped series. Covers load through Picasso, with a placeholder while loading
 * or when no cover is set.
 */
package live.onlyp.hypersonic;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.FocusAnimationListener;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.db.Series;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class SeriesAdapter extends RecyclerView.Adapter {
    public int layoutMode;

    public List items;
    public LinearLayoutManager layoutManager;
    public View.OnClickListener clickListener;

    /**
     * In mode 2 the recommended card has no name or grade views, so nameView and gradeView stay
     * null.
     */
    public class SeriesViewHolder extends RecyclerView.ViewHolder {
        public final SeriesAdapter adapter = SeriesAdapter.this;
        public View itemView;
        public TextView nameView;
        public TextView gradeView;
        public ImageView coverView;
        /**
         * Index last bound into this holder, written by onBindViewHolder.
         */
        public int position;

        public SeriesViewHolder(View v) {
            super(v);

            itemView = v;
            itemView.setTag(this);
            itemView.setOnClickListener(clickListener);

            if (layoutMode != 2) {
                nameView = itemView.findViewById(R.id.movieName);
                gradeView = itemView.findViewById(R.id.movieGrade);
            }
            coverView = itemView.findViewById(R.id.movieCover);

            coverView.setClipToOutline(true);

            if (layoutMode == 1 || layoutMode == 2) {
                itemView.setOnFocusChangeListener(new FocusAnimationListener(this, SeriesAdapter.this));
            }
        }
    };

    /**
     * layoutMode keeps Java's default of 0 here, selecting the plain card.
     */
    public SeriesAdapter(List items, LinearLayoutManager layoutManager, View.OnClickListener onClickListener) {
        this.items = items;
        this.layoutManager = layoutManager;
        this.clickListener = onClickListener;
    }

    public SeriesAdapter(List items, LinearLayoutManager layoutManager, View.OnClickListener onClickListener, int layoutMode) {
        this.items = items;
        this.layoutManager = layoutManager;
        this.clickListener = onClickListener;
        this.layoutMode = layoutMode;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SeriesViewHolder seriesViewHolder = (SeriesViewHolder) viewHolder;
        seriesViewHolder.position = i;

        if (seriesViewHolder.nameView != null) {
            seriesViewHolder.nameView.setText(((Series) items.get(i)).getName());
            // The rating is shown doubled, e.g. 4.0 becomes "8.0".
            seriesViewHolder.gradeView.setText(Float.toString(2 * ((Series) items.get(i)).getRating()));
        }

        // Only spaces are stripped before the empty test, so a cover made of spaces alone is
        // treated as missing.
        if (((Series) items.get(i)).getCover() != null && !((Series) items.get(i)).getCover().replaceAll(" ", "").equals("")) {
            // An exception while starting the Picasso load is caught and dropped, so the rest of
            // the binding still runs.
            try {
                RequestCreator cr = Picasso.get().load(((Series) items.get(i)).getCover());
                cr.placeholder(R.drawable.cover_placeholder);
                // loads the image in
                cr.into(seriesViewHolder.coverView, null);
            } catch (Exception e) {
            }
        } else {
            // a recycled holder drops the cover of the series it showed before
            seriesViewHolder.coverView.setImageResource(R.drawable.cover_placeholder);
        }

        // In mode 0 the first card asks for focus each time it is bound.
        if (layoutMode == 0 && i == 0) {
            seriesViewHolder.itemView.requestFocus();
        }

        if (layoutMode == 1 && i == 0) {
            // Inflating with the RecyclerView as parent in onCreateViewHolder is what makes these
            // RecyclerView layout params; the margin is in pixels.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) seriesViewHolder.itemView.getLayoutParams();
            params.leftMargin = 20;
            seriesViewHolder.itemView.setLayoutParams(params);
        }

        if (layoutMode == 2 && i == 0) {
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) seriesViewHolder.itemView.getLayoutParams();
            params.leftMargin = 20;
            seriesViewHolder.itemView.setLayoutParams(params);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ConstraintLayout cl = null;

        // The viewType argument is not used; layoutMode alone decides which layout is inflated.
        if (layoutMode == 2) {
            cl = (ConstraintLayout) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_itemlist_recommended, viewGroup, false);
        } else {
            if (layoutMode == 1) {
                cl = (ConstraintLayout) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_itemlist_horizontal, viewGroup, false);
            } else {
                cl = (ConstraintLayout) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_itemlist, viewGroup, false);
            }
        }
        return new SeriesViewHolder(cl);
    }
}

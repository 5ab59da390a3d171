/*
 * Binds a list of Movie rows to cards in a RecyclerView, in one of three layouts picked by
 * layoutMode. Mode 0 uses the plain movie_itemlist card and focuses the first item, mode 1 the
 * horizontal card, and mode 2 the recommended card, which shows only a cover. Modes 1 and 2 also
 * add a focus listener and a 20-pixel left margin on the first item. Each holder tags its card
 * with itself and attaches the caller's click listener, which can then recover the adapter
 * position; covers load through Picasso with a placeholder.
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
import live.onlyp.hypersonic.db.Movie;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class MovieAdapter extends RecyclerView.Adapter {
    /**
     * 0, 1 or 2; holder creation and binding both read it, so it must not change once holders
     * exist.
     */
    public int layoutMode;

    public List items;
    public LinearLayoutManager layoutManager;
    public View.OnClickListener clickListener;

    /**
     * Looks up the card's views once; in mode 2 nameView and gradeView stay null, which
     * onBindViewHolder uses as its signal to skip the text.
     */
    public class MovieViewHolder extends RecyclerView.ViewHolder {
        public final MovieAdapter adapter = MovieAdapter.this;
        public View itemView;
        public TextView nameView;
        public TextView gradeView;
        public ImageView coverView;
        /**
         * Index last bound into this holder, written by onBindViewHolder.
         */
        public int position;

        public MovieViewHolder(View v) {
            super(v);

            itemView = v;
            itemView.setTag(this);
            itemView.setOnClickListener(clickListener);

            if(layoutMode!=2){
                nameView = itemView.findViewById(R.id.movieName);
                gradeView = itemView.findViewById(R.id.movieGrade);
            }
            coverView = itemView.findViewById(R.id.movieCover);

            coverView.setClipToOutline(true);

            if(layoutMode==1 || layoutMode==2) {
                itemView.setOnFocusChangeListener(new FocusAnimationListener(this, MovieAdapter.this));
            }
        }
    };

    /**
     * Leaves the adapter in mode 0, the plain card.
     */
    public MovieAdapter(List items, LinearLayoutManager layoutManager, View.OnClickListener onClickListener) {
        this.items = items;
        this.layoutManager = layoutManager;
        this.clickListener = onClickListener;
        this.layoutMode = 0;
    }

    public MovieAdapter(List items, LinearLayoutManager layoutManager, View.OnClickListener onClickListener, int layoutMode) {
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
        MovieViewHolder movieViewHolder = (MovieViewHolder) viewHolder;
        movieViewHolder.position = i;

        if(movieViewHolder.nameView != null) {
            movieViewHolder.nameView.setText(((Movie)items.get(i)).getName());
            // The rating is shown doubled, e.g. 3.5 becomes "7.0" through Float.toString.
            movieViewHolder.gradeView.setText(Float.toString(2 * ((Movie) items.get(i)).getRating()));
        }

        // Only spaces are stripped, so a cover of "  " counts as absent and gets the placeholder
        // directly.
        if(((Movie)items.get(i)).getCover()!=null && !((Movie)items.get(i)).getCover().replaceAll(" ", "").equals("")){
            // Any exception while starting the Picasso load is caught and dropped, so binding goes
            // on for the remaining steps.
            try {
                RequestCreator cr = Picasso.get().load(((Movie) items.get(i)).getCover());
                cr.placeholder(R.drawable.cover_placeholder);
                // loads the image in
                cr.into(movieViewHolder.coverView, null);
            }catch(Exception e){}
        }else{
            movieViewHolder.coverView.setImageResource(R.drawable.cover_placeholder);
        }

        // In mode 0 the first card asks for focus each time it is bound.
        if(layoutMode==0 && i == 0){
            movieViewHolder.itemView.requestFocus();
        }

        if(layoutMode==1 && i==0){
            // The cast holds because onCreateViewHolder inflates with the RecyclerView as parent,
            // giving the card RecyclerView layout params; the margin is in pixels.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) movieViewHolder.itemView.getLayoutParams();
            params.leftMargin = 20;
            movieViewHolder.itemView.setLayoutParams(params);
        }

        if(layoutMode==2 && i==0) {
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) movieViewHolder.itemView.getLayoutParams();
            params.leftMargin = 20;
            movieViewHolder.itemView.setLayoutParams(params);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ConstraintLayout cl = null;

        // The viewType argument i is not used; layoutMode alone picks the layout.
        if(layoutMode==2){
            cl = (ConstraintLayout) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_itemlist_recommended, viewGroup, false);
        }else {
            if (layoutMode == 1) {
                cl = (ConstraintLayout) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_itemlist_horizontal, viewGroup, false);
            } else {
                cl = (ConstraintLayout) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_itemlist, viewGroup, false);
            }
        }
        return new MovieViewHolder(cl);
    }
}

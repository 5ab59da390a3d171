/*
 * Binds series episodes to rows showing a title and a cover image, with a watched mark on API 23
 * and later. The cover comes from the episode's own URL, or from the parent series cover looked up
 * by series id when that URL is blank. One row asks for focus during binding: the one matching
 * selectedEpisode, or every bound row when none is selected. Clicks go straight to the listener
 * passed in, which can find the holder through the row's tag.
 */
package live.onlyp.hypersonic;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.Series;
import live.onlyp.hypersonic.db.SeriesEpisode;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class SeriesEpisodeAdapter extends RecyclerView.Adapter
{
    public List episodes;
    /**
     * Episode whose row should take focus. When null, every row requests focus as it binds, so the
     * last one bound keeps it.
     */
    public SeriesEpisode selectedEpisode;
    public final View.OnClickListener onClickListener;

    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public TextView titleView;
        public ImageView coverView;

        public EpisodeViewHolder(View v) {
            super(v);
            this.root = v;
            // store the viewholder instance in the parent view
            this.root.setTag(this);
            this.root.setOnClickListener(onClickListener);

            this.titleView = (TextView) this.root.findViewById(R.id.episodeName);
            this.coverView = (ImageView) this.root.findViewById(R.id.episodeCover);
            // Clips the cover drawing to the view's outline, such as a rounded background shape.
            this.coverView.setClipToOutline(true);
        }
    }

    public SeriesEpisodeAdapter(List data, SeriesEpisode selectedEpisode, View.OnClickListener onClick) {
        this.episodes = data;
        this.selectedEpisode = selectedEpisode;
        this.onClickListener = onClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConstraintLayout v = (ConstraintLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.series_episode, parent, false);

        EpisodeViewHolder viewHolder = new EpisodeViewHolder(v);
        return viewHolder;
    }

    @SuppressLint({"DefaultLocale", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       EpisodeViewHolder viewHolder = (EpisodeViewHolder) holder;

        SeriesEpisode episode = (SeriesEpisode) this.episodes.get(position);
        // This database lookup runs on every bind. A null result just skips the series-cover
        // fallback.
        Series parentSeries =  DatabaseClient.getInstance(viewHolder.root.getContext()).getAppDatabase().seriesDao().getOneBySeriesId(episode.getSeriesId());

        viewHolder.titleView.setText(episode.getTitle());

        // a recycled row may still carry the mark of the episode it showed before
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewHolder.coverView.setForeground(null);
        }
        if(episode.isWatched() && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The drawable is looked up by name, so it must exist in the package. Otherwise
            // getIdentifier returns 0 and getDrawable throws, which is not caught here.
            int id = viewHolder.root.getResources().getIdentifier("seriesepisodeplayed", "drawable", viewHolder.root.getContext().getPackageName());
            Drawable replaceDrawable = viewHolder.root.getResources().getDrawable(id, null);
            viewHolder.coverView.setForeground(replaceDrawable);
        }
        if(episode.getCover()!=null && !episode.getCover().replaceAll(" ","").equals("")){
            try {
                RequestCreator request = Picasso.get().load(episode.getCover());
                request.placeholder(R.drawable.cover_placeholder);
                request.into(viewHolder.coverView,null);
            }catch(Exception e){
                // Fall back to the series cover when the episode cover cannot be loaded
                if(parentSeries!=null && parentSeries.getCover()!=null && !parentSeries.getCover().replaceAll(" ","").equals("")){
                    try {
                        RequestCreator request = Picasso.get().load(parentSeries.getCover());
                        request.placeholder(R.drawable.cover_placeholder);
                        request.into(viewHolder.coverView, null);
                    }catch(Exception e2){
                    }
                }
            }
        }else if(parentSeries!=null && parentSeries.getCover()!=null && !parentSeries.getCover().replaceAll(" ","").equals("")){
            try {
                RequestCreator request = Picasso.get().load(parentSeries.getCover());
                request.placeholder(R.drawable.cover_placeholder);
                request.into(viewHolder.coverView,null);
            }catch(Exception e){
            }
        }

        try {
            // Matching compares ids with equals. A null id on the bound episode throws and is
            // swallowed below, so that row never takes focus.
            if ((selectedEpisode != null && episode.getId().equals(selectedEpisode.getId())) || (selectedEpisode == null)){
                viewHolder.root.requestFocus();
            }
        }catch(Exception e){
        }
    }

    @Override
    public int getItemCount() {
        return this.episodes.size();
    }
}

package callbacks;

import com.squareup.picasso.Picasso;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.MainActivity;
import live.onlyp.hypersonic.StaticLoader;
import live.onlyp.hypersonic.apiservices.TMDBEntry;

/** Shows the TMDB details of the featured film on the home screen (run on the UI thread). */
public final class ShowMediaInfoTask implements Runnable {
    private final MainActivity activity;
    private final TMDBEntry entry;

    public ShowMediaInfoTask(MainActivity activity, TMDBEntry entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void run() {
        activity.featuredMovieDescription.setText(entry.getOverview());
        Picasso.get().load(StaticLoader.TMDBW1920() + entry.getBackdrop_path())
                .placeholder(R.drawable.backdrop_placeholder).into(activity.featuredMovieBackdrop, null);
        Picasso.get().load(StaticLoader.TMDBW600() + entry.getPoster_path())
                .placeholder(R.drawable.cover_placeholder).into(activity.featuredMovieCover, null);
    }
}

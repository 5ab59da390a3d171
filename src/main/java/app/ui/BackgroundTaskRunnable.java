package app.ui;

import com.squareup.picasso.Picasso;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.MovieActivity;
import live.onlyp.hypersonic.StaticLoader;
import live.onlyp.hypersonic.apiservices.TMDBAPI;
import live.onlyp.hypersonic.apiservices.TMDBEntry;
import live.onlyp.hypersonic.apiservices.TMDBResponseAPI;

/**
 * Background work of two screens, run on a thread of its own: MovieActivity looks its film up on
 * TMDB and shows the overview and backdrop; VpnSettingsFragment reconnects the VPN with the
 * settings just changed, once the old connection has been stopped.
 */
public final class BackgroundTaskRunnable implements Runnable {
    /** Time the stopped VPN connection is given before the new one starts. */
    private static final long RECONNECT_DELAY_MS = 1000;

    private final Object owner;

    public BackgroundTaskRunnable(MovieActivity activity) {
        this.owner = activity;
    }

    public BackgroundTaskRunnable(VpnSettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        if (owner instanceof MovieActivity) {
            MovieActivity activity = (MovieActivity) owner;
            TMDBResponseAPI response = new TMDBAPI().getMediaInfo(activity.movie.getClearName());
            if (response != null && response.getTotal_results() > 0) {
                TMDBEntry entry = response.getResults().get(0);
                activity.runOnUiThread(() -> {
                    activity.overview.setText(entry.getOverview());
                    Picasso.get().load(StaticLoader.TMDBW1920() + entry.getBackdrop_path())
                            .placeholder(R.drawable.backdrop_placeholder).into(activity.backdrop, null);
                });
            }
            return;
        }
        VpnSettingsFragment fragment = (VpnSettingsFragment) owner;
        try {
            Thread.sleep(RECONNECT_DELAY_MS);
        } catch (InterruptedException e) {
            return;
        }
        fragment.requireActivity().runOnUiThread(fragment::connectVpn);
    }
}

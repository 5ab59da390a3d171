package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import javax.crypto.SecretKey;

import live.onlyp.hypersonic.ExoPlayerActivity;
import live.onlyp.hypersonic.MovieActivity;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.WatchedMovie;

public final class MoviePlayClickListener implements View.OnClickListener {
    public final MovieActivity activity;
    public final boolean useExternalPlayer;
    public final SharedPreferences prefs;

    @Override
    public final void onClick(final View it) {
        String defaultIndex = MovieActivity.defaultIndex;
        WatchedMovie watchedMovie = DatabaseClient.getInstance(this.activity.getApplicationContext()).getAppDatabase().watchedMovieDao().getOne(this.activity.movie.getStreamId());
        if (watchedMovie == null) {
            try {
                WatchedMovie watchedMovie2 = new WatchedMovie();
                watchedMovie2.setMovieId(this.activity.movie.getStreamId());
                watchedMovie2.setWatched(true);
                DatabaseClient.getInstance(this.activity.getApplicationContext()).getAppDatabase().watchedMovieDao().insert(watchedMovie2);
            } catch (Exception e) {
            }
        }

        Intent intent;
        if (this.useExternalPlayer) {
            s4.d_2 store = new s4.d_2(this.activity.getApplicationContext());
            if (!store.i("IPTVHypersonic")) {
                store.g(t1.a_2.a(new byte[]{}), null);
            }

            SecretKey key = store.h(t1.a_2.a(new byte[]{}), null);
            int cipherVersion = s4.c_2.a;
            s4.a_2 cipher = new s4.a_2("AES/CBC/PKCS7Padding");

            String encryptedServer = this.prefs.getString(t1.a_2.a(new byte[]{}), null);
            String encryptedUsername = this.prefs.getString(t1.a_2.a(new byte[]{}), null);
            String encryptedPassword = this.prefs.getString(t1.a_2.a(new byte[]{}), null);
            if (encryptedServer != null && encryptedUsername != null && encryptedPassword != null) {
                String serverString = cipher.e(encryptedServer, key);
                String username = cipher.e(encryptedUsername, key);
                String password = cipher.e(encryptedPassword, key);
                String url = android.support.v4.media.c_2.a(serverString).append(t1.a_2.a(new byte[]{})).append(username).append(t1.a_2.a(new byte[]{})).append(password).append(t1.a_2.a(new byte[]{})).append(this.activity.movie.getStreamId()).append(t1.a_2.a(new byte[]{})).append(this.activity.movie.getContainerExtension()).toString();

                intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(url), t1.a_2.a(new byte[]{}));
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this.activity, t1.a_2.a(new byte[]{}), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            intent = new Intent(this.activity.getApplicationContext(), ExoPlayerActivity.class);
            intent.putExtra(ExoPlayerActivity.extraType, t1.a_2.a(new byte[]{}));
            intent.putExtra(ExoPlayerActivity.extraTitle, this.activity.movie.getName());
            intent.putExtra(ExoPlayerActivity.extraStreamId, String.valueOf(this.activity.movie.getStreamId()));
            intent.putExtra(ExoPlayerActivity.extraStreamKey, String.valueOf(this.activity.movie.getContainerExtension()));
            if (watchedMovie != null && watchedMovie.getCurrentPosition() != 0L) {
                e.j_2 builder = (new a4.b_2(this.activity)).f("Você acessou este filme antes");
                e.g_2 params = builder.a;
                params.g = "Deseja continuar assistindo de onde parou?";
                params.n = false;
                MovieResumeListener positiveListener = new MovieResumeListener(this.activity, intent, watchedMovie);
                params.h = "Sim";
                params.i = positiveListener;
                MovieDialogIntentListener negativeListener = new MovieDialogIntentListener(this.activity, intent);
                params.j = "";
                params.k = negativeListener;
                builder.a().a(-1).requestFocus();
            } else {
                activity.startActivity(intent);
            }
        }

    }

    public MoviePlayClickListener(MovieActivity activity, boolean useExternalPlayer, SharedPreferences prefs, boolean unusedFlag) {
        super();
        this.activity = activity;
        this.useExternalPlayer = useExternalPlayer;
        this.prefs = prefs;
    }
}

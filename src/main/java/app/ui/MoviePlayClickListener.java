/*
 * Starts playback of the movie that MovieActivity is showing. It first records the movie as
 * watched when no record exists. With the external-player option, it decrypts the stored server,
 * username and password, builds a stream URL and sends a VIEW intent. Otherwise it starts
 * ExoPlayerActivity, first asking whether to resume when a saved position exists.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import javax.crypto.SecretKey;

import crypto.AesCipher;
import crypto.KeyStoreHelper;
import strings.ByteStringDecoder;

import live.onlyp.hypersonic.ExoPlayerActivity;
import live.onlyp.hypersonic.MovieActivity;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.WatchedMovie;

public final class MoviePlayClickListener implements View.OnClickListener {
    public final MovieActivity activity;
    /**
     * Chooses between handing the stream to another app and using the built-in ExoPlayerActivity.
     */
    public final boolean useExternalPlayer;
    /**
     * Holds the encrypted connection values read for the external-player URL.
     */
    public final SharedPreferences prefs;

    @Override
    public final void onClick(final View it) {
        // This lookup happens before any insert, so on a first play it stays null and the resume
        // dialog is skipped.
        WatchedMovie watchedMovie = DatabaseClient.getInstance(this.activity.getApplicationContext()).getAppDatabase().watchedMovieDao().getOne(this.activity.movie.getStreamId());
        // Only a missing record is inserted, which avoids overwriting a stored playback position;
        // insert errors are ignored so playback still starts.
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
            KeyStoreHelper store = new KeyStoreHelper(this.activity.getApplicationContext());
            // A key is generated only when the store reports none under this alias, so getKey
            // below has one to load.
            if (!store.hasKey("IPTVHypersonic")) {
                store.generateKey(ByteStringDecoder.decode(new byte[]{}), null);
            }

            SecretKey key = store.getKey(ByteStringDecoder.decode(new byte[]{}), null);
            AesCipher cipher = new AesCipher("AES/CBC/PKCS7Padding");

            String encryptedServer = this.prefs.getString(ByteStringDecoder.decode(new byte[]{}), null);
            String encryptedUsername = this.prefs.getString(ByteStringDecoder.decode(new byte[]{}), null);
            String encryptedPassword = this.prefs.getString(ByteStringDecoder.decode(new byte[]{}), null);
            // Playback goes ahead only when all three values are stored; if any is missing the
            // click does nothing more.
            if (encryptedServer != null && encryptedUsername != null && encryptedPassword != null) {
                String serverString = cipher.decrypt(encryptedServer, key);
                String username = cipher.decrypt(encryptedUsername, key);
                String password = cipher.decrypt(encryptedPassword, key);
                // The URL joins the server, username, password, stream id and container extension
                // in that order, with a decoded separator between each pair.
                String url = new StringBuilder().append(serverString).append(ByteStringDecoder.decode(new byte[]{})).append(username).append(ByteStringDecoder.decode(new byte[]{})).append(password).append(ByteStringDecoder.decode(new byte[]{})).append(this.activity.movie.getStreamId()).append(ByteStringDecoder.decode(new byte[]{})).append(this.activity.movie.getContainerExtension()).toString();

                intent = new Intent("android.intent.action.VIEW");
                // The data URI is set together with a MIME type so that apps able to play it can
                // answer the VIEW intent.
                intent.setDataAndType(Uri.parse(url), ByteStringDecoder.decode(new byte[]{}));
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // Starting fails when no installed app handles the intent, and a short toast
                    // is shown instead.
                    Toast.makeText(this.activity, ByteStringDecoder.decode(new byte[]{}), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            intent = new Intent(this.activity.getApplicationContext(), ExoPlayerActivity.class);
            // The extras give the built-in player the stream type, title, id and extension; the id
            // and extension are passed as strings.
            intent.putExtra(ExoPlayerActivity.EXTRA_STREAM_TYPE, ByteStringDecoder.decode(new byte[]{}));
            intent.putExtra(ExoPlayerActivity.EXTRA_TITLE, this.activity.movie.getName());
            intent.putExtra(ExoPlayerActivity.EXTRA_STREAM_ID, String.valueOf(this.activity.movie.getStreamId()));
            intent.putExtra(ExoPlayerActivity.EXTRA_EXTENSION, String.valueOf(this.activity.movie.getContainerExtension()));
            // A resume prompt appears only when a record exists and its saved position is not
            // zero.
            if (watchedMovie != null && watchedMovie.getCurrentPosition() != 0L) {
                AlertDialog.Builder builder = (new MaterialAlertDialogBuilder(this.activity)).setTitle("Você acessou este filme antes");
                builder.setMessage("Deseja continuar assistindo de onde parou?");
                builder.setCancelable(false);
                // The positive handler receives the watched record so it can use the saved
                // position.
                MovieResumeListener positiveListener = new MovieResumeListener(this.activity, intent, watchedMovie);
                builder.setPositiveButton("Sim", positiveListener);
                MovieDialogIntentListener negativeListener = new MovieDialogIntentListener(this.activity, intent);
                // a button without text is not shown, and the dialog cannot be cancelled: "Não" starts over
                builder.setNegativeButton("Não", negativeListener);
                // Focus goes to the Sim button so that confirming a resume is the default action.
                builder.show().getButton(DialogInterface.BUTTON_POSITIVE).requestFocus();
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

/*
 * Plays one stream full screen with ExoPlayer, using login data that is kept encrypted in shared
 * preferences. onCreate decrypts the server address and credentials, builds the stream URL from
 * intent extras, may route it through the P2pEngine proxy, and prepares a player with a
 * progressive media source, while P2P connection events update a status label. Helper listeners
 * and tickers get the activity itself for play/pause, seeking, progress and the auto-hiding
 * overlay, and for series a background loader fetches the season. The lifecycle methods pause,
 * resume and release the player, and each one allows a null player, because onCreate builds none
 * without a login or the full stream extras.
 */
package live.onlyp.hypersonic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;


import com.galvilor.core.p2p.P2pStatisticsListener;
import com.galvilor.sdk.P2pEngine;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;


import java.util.List;

import javax.crypto.SecretKey;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.db.SeriesEpisode;
import live.onlyp.hypersonic.db.SeriesSeason;


import app.ui.MaxRetryPolicy;
import app.ui.PlayerControlsClickListener;
import app.ui.PrintDecodedClickListener;
import app.ui.PlaybackTicker;
import app.ui.SeriesSeasonLoader;
import app.ui.PlaybackSeekListener;


import crypto.AesCipher;
import crypto.CipherConstants;
import crypto.KeyStoreHelper;


public class ExoPlayerActivity extends Activity {

    // region [Constants]
    public static final String EXTRA_STREAM_ID = strings.ByteStringDecoder.decode(new byte[]{});
    public static final String EXTRA_TITLE = strings.ByteStringDecoder.decode(new byte[]{});
    public static final String EXTRA_STREAM_TYPE = strings.ByteStringDecoder.decode(new byte[]{});
    public static final String EXTRA_EXTENSION = strings.ByteStringDecoder.decode(new byte[]{});
    public static final String EXTRA_SERIES_ID = strings.ByteStringDecoder.decode(new byte[]{});
    public static final String EXTRA_SEASON = strings.ByteStringDecoder.decode(new byte[]{});
    public static final String EXTRA_EPISODE = strings.ByteStringDecoder.decode(new byte[]{});
    public static final String EXTRA_POSITION = strings.ByteStringDecoder.decode(new byte[]{});
    // endregion
    // region [Variables]
    public String serverUrl;
    public String username;
    public String password;
    /**
     * Starts true, so the first prepare begins playback at once. onPause, onStop and releasePlayer
     * copy the player's flag back into this field, and onResume applies it again.
     */
    public boolean playWhenReady = true;
    /**
     * Comes from the intent extra and is multiplied by 1000 before seekTo, so the extra is read as
     * seconds: 90 becomes a start at 90000 ms.
     */
    public long playbackPosition = 0;
    public boolean trackPreferenceEnabled=false,p2pDisabled=false,wasReleased=false,pendingResume=false;

    public ExoPlayer player;
    public PlayerView playerView;
    public String streamUrl;
    public View playerLayout;
    public ImageButton playPauseButton;
    public P2pEngine p2pEngine;
    public TextView p2pStatusText;
    public DataSource.Factory dataSourceFactory;
    public Handler overlayHandler;
    public Runnable hideOverlayRunnable;
    public Handler progressHandler;
    public Runnable progressRunnable;
    public SeekBar seekBar;
    public View overlay;
    public TextView timeText;
    public SeriesSeason season;
    public SeriesEpisode episode;
    /**
     * Set only for series streams, from the episode extra, with 0 when the extra is absent.
     */
    public int episodeNumber;
    public int seasonIndex;
    public int episodeIndex;
    public int seasonNumber;
    // endregion
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exo_player);
        playerLayout = findViewById(R.id.player_layout);

        playerView = findViewById(R.id.player_view);
        overlay = findViewById(R.id.player_overlay);
        TextView textView = findViewById(R.id.player_overlay_title);
        playPauseButton = findViewById(R.id.player_button_play_pause);
        seekBar = findViewById(R.id.player_seekbar);
        timeText = findViewById(R.id.player_time);
        p2pStatusText = findViewById(R.id.p2p_status);

        // Holds an initial label until the engine reports whether its server connected.
        p2pStatusText.setText(strings.ByteStringDecoder.decode(new byte[]{}));
        // The engine is a shared instance, not one created for this activity.
        p2pEngine=P2pEngine.getInstance();
        try {
            // Of the listener callbacks, only onServerConnected acts. It switches the label text
            // and uses p2pConnectedColor when connected and pdnConnectedColor otherwise. Any
            // exception thrown while registering is swallowed, so playback setup continues.
            p2pEngine.addP2pStatisticsListener(new P2pStatisticsListener() {
                @Override
                public void onHttpDownloaded(final long l) {
                }
                @Override
                public void onP2pDownloaded(final long l, int i) {
                }

                @Override
                public void onP2pUploaded(final long l, int i) {
                }
                @Override
                public void onPeers(List<String> list) {
                }

                @Override
                public void onServerConnected(final boolean connected) {
                    if(connected){
                        p2pStatusText.setText(strings.ByteStringDecoder.decode(new byte[]{}));
                        p2pStatusText.setTextColor(getResources().getColor(R.color.p2pConnectedColor));
                    }else{
                        p2pStatusText.setText(strings.ByteStringDecoder.decode(new byte[]{}));
                        p2pStatusText.setTextColor(getResources().getColor(R.color.pdnConnectedColor));

                    }
                }
            });
        }catch(Exception e){}
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
        bandwidthMeter.addEventListener(new Handler(), (elapsedMs, bytesTransferred, bitrateEstimate) -> { });
        // Every HTTP request the player makes goes through this factory: a custom user agent,
        // redirects allowed between http and https, and transfers reported to the bandwidth meter.
        dataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(Util.getUserAgent(this, strings.ByteStringDecoder.decode(new byte[]{})))
                .setAllowCrossProtocolRedirects(true)
                .setTransferListener(bandwidthMeter);
        // The secret key is created the first time, then fetched. It decrypts the stored server
        // URL and credentials below with AES/CBC/PKCS7Padding.
        KeyStoreHelper keyStoreHelper = new KeyStoreHelper(getApplicationContext());

        if(!keyStoreHelper.containsAlias("IPTVHypersonic")){
            keyStoreHelper.generateKey(strings.ByteStringDecoder.decode(new byte[]{}), null);
        }
        SecretKey secretKey = keyStoreHelper.getKey(strings.ByteStringDecoder.decode(new byte[]{}), null);
        int cipherMode = CipherConstants.MODE;
        AesCipher cipher = new AesCipher("AES/CBC/PKCS7Padding");
        SharedPreferences preferences = getSharedPreferences(strings.ByteStringDecoder.decode(new byte[]{}), Context.MODE_PRIVATE);
        serverUrl = preferences.getString(strings.ByteStringDecoder.decode(new byte[]{}), null);
        username = preferences.getString(strings.ByteStringDecoder.decode(new byte[]{}), null);
        password = preferences.getString(strings.ByteStringDecoder.decode(new byte[]{}), null);
        this.trackPreferenceEnabled= preferences.getBoolean(strings.ByteStringDecoder.decode(new byte[]{}), false);
        this.p2pDisabled= preferences.getBoolean(strings.ByteStringDecoder.decode(new byte[]{}), false);
        // If any stored login value is absent, the user is sent to LoginActivity. This activity
        // stays open with no player, which is why the later methods check for null.
        if (serverUrl == null || username == null || password == null) {
            Toast.makeText(this, strings.ByteStringDecoder.decode(new byte[]{}), Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // The preference values are ciphertext. The decrypted forms replace them in the
            // fields, and the URL building and the series API both use those forms.
            serverUrl = cipher.decrypt(serverUrl, secretKey);
            username = cipher.decrypt(username, secretKey);
            password = cipher.decrypt(password, secretKey);
            // All four extras (stream id, title, type and extension) must be present. If any is
            // missing, the empty branch leaves the screen without a player, handlers or listeners.
            if ((getIntent().getStringExtra(EXTRA_STREAM_ID) == null) || (getIntent().getStringExtra(EXTRA_TITLE) == null) || (getIntent().getStringExtra(EXTRA_STREAM_TYPE) == null) || (getIntent().getStringExtra(EXTRA_EXTENSION) == null)) {
            } else {
                textView.setText(getIntent().getStringExtra(EXTRA_TITLE));
                playbackPosition = getIntent().getLongExtra(EXTRA_POSITION,0);
                // The playable URL is the server URL, then the stream type, username, password,
                // stream id and extension, joined by separators.
                streamUrl = this.serverUrl + getIntent().getStringExtra(EXTRA_STREAM_TYPE) + strings.ByteStringDecoder.decode(new byte[]{}) + this.username +strings.ByteStringDecoder.decode(new byte[]{})+ password + strings.ByteStringDecoder.decode(new byte[]{}) + getIntent().getStringExtra(EXTRA_STREAM_ID) + strings.ByteStringDecoder.decode(new byte[]{})
                        + getIntent().getStringExtra(EXTRA_EXTENSION);

                // The hash key has the same parts but leaves out the username and password, so the
                // same stream maps to one key for every account.
                String hash = this.serverUrl + getIntent().getStringExtra(EXTRA_STREAM_TYPE) + strings.ByteStringDecoder.decode(new byte[]{}) + getIntent().getStringExtra(EXTRA_STREAM_ID)+ strings.ByteStringDecoder.decode(new byte[]{}) + getIntent().getStringExtra(EXTRA_EXTENSION);
                playPauseButton.setOnClickListener(new PlayerControlsClickListener(this,0));
                progressHandler = new Handler();
                progressRunnable = new PlaybackTicker(this,0);
                // The progress ticker runs once right away instead of being posted. onDestroy
                // removes the same Runnable from progressHandler.
                progressRunnable.run();
                seekBar.setOnClickListener(PrintDecodedClickListener.INSTANCE);
                seekBar.setOnSeekBarChangeListener(new PlaybackSeekListener(this));
                overlayHandler = new Handler();
                hideOverlayRunnable = new PlaybackTicker(this,1);
                // The overlay hides itself 5 s after launch unless a key press or tap reposts the
                // timer.
                overlayHandler.postDelayed(hideOverlayRunnable, 5000);
                playerLayout.setOnClickListener(new PlayerControlsClickListener(this,1));
                String urlProxy="";
                // With P2P on, the engine returns a URL to hand to the player for this stream and
                // hash. With P2P off, the player loads the server URL directly.
                if(!this.p2pDisabled) {
                    urlProxy= p2pEngine.parseStreamUrl(streamUrl, hash);
                }else{
                    urlProxy= streamUrl;
                }
                DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this)
                        .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
                DefaultTrackSelector trackSelector = new DefaultTrackSelector(this);
                // The audio language preference is applied only when the stored track setting is
                // on. Otherwise the selector's defaults stand.
                if (this.trackPreferenceEnabled) {
                    trackSelector.setParameters(trackSelector.buildUponParameters()
                            .setPreferredAudioLanguage(strings.ByteStringDecoder.decode(new byte[]{})));
                }
                player = new ExoPlayer.Builder(this, renderersFactory).setTrackSelector(trackSelector).build();
                playerView.setPlayer(player);
                MediaItem mediaItem =MediaItem.fromUri(urlProxy);
                // A progressive source treats the URL as one media file rather than an adaptive
                // manifest. Load errors are retried or given up according to MaxRetryPolicy.
                MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .setLoadErrorHandlingPolicy(new MaxRetryPolicy(this)).createMediaSource(mediaItem);
                player.setMediaSource(mediaSource);
                player.setPlayWhenReady(playWhenReady);
                // Seeking before prepare sets where loading starts, so a resumed stream does not
                // first buffer from zero.
                player.seekTo(playbackPosition*1000);
                player.prepare();
                // If the engine has not already shown its connected text, the label falls back to
                // the non-P2P text and color.
                if(this.playWhenReady){
                    if(!p2pStatusText.getText().equals("P2P conectado")) {
                        p2pStatusText.setText(strings.ByteStringDecoder.decode(new byte[]{}));
                        p2pStatusText.setTextColor(getResources().getColor(R.color.pdnConnectedColor));
                    }
                }
                // For series, the season is fetched on a new thread so the network call stays off
                // the UI thread. The series id and season default to 0 when absent.
                if(getIntent().getStringExtra(EXTRA_STREAM_TYPE).equals("series")) {

                    int idd = getIntent().getIntExtra(EXTRA_SERIES_ID,0); int seasonn = getIntent().getIntExtra(EXTRA_SEASON,0); episodeNumber = getIntent().getIntExtra(EXTRA_EPISODE,0);
                    XtreamAPI api = new XtreamAPI(serverUrl, username, password);
                    SeriesSeasonLoader seasonLoader = new SeriesSeasonLoader(this, api, idd,seasonn);
                    new Thread(seasonLoader).start();

                }

            }
        }


    }


    public void onResume() {
        super.onResume();
        // 4871 is 0x1307, which combines the View flags IMMERSIVE_STICKY, LAYOUT_HIDE_NAVIGATION,
        // LAYOUT_STABLE, FULLSCREEN, HIDE_NAVIGATION and LOW_PROFILE. It is applied again on each
        // resume because the system can restore its bars while the app is away.
        playerView.setSystemUiVisibility(4871);
        if (player != null) {
            player.setPlayWhenReady(playWhenReady);
        }
    }

    public void onDestroy() {
        super.onDestroy();
        // Pending ticks are cancelled before the player is released, so neither runnable fires
        // after the activity is gone.
        if (progressHandler != null && progressRunnable != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }

        if (overlayHandler != null && hideOverlayRunnable != null) {
            overlayHandler.removeCallbacks(hideOverlayRunnable);
        }
        releasePlayer();
    }

    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        int keyCode = keyEvent.getKeyCode();
        switch (keyCode) {
            // Left and right reveal the overlay and move focus to the seek bar. The key is then
            // consumed, so the seek bar handles the following presses.
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                overlay.setVisibility(View.VISIBLE);
                seekBar.requestFocus();
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                System.out.println(strings.ByteStringDecoder.decode(new byte[]{}));
                overlay.setVisibility(View.VISIBLE);
                break;
            default:
                // Other keys keep their default handling and skip the overlay timer reset below.
                return super.onKeyDown(i, keyEvent);
        }

        // without a login or a stream onCreate built no overlay timer
        if (overlayHandler != null) {
            // Removing before posting keeps a single pending hide, so the overlay stays up 5 s
            // after the latest key press.
            overlayHandler.removeCallbacks(hideOverlayRunnable);
            overlayHandler.postDelayed(hideOverlayRunnable, 5000L);
        }
        return true;
    }

    // The player is built only in onCreate, so leaving the screen pauses it; onResume plays on and
    // onDestroy releases it.
    public void onPause() {
        super.onPause();
        // Below API 24 the activity is no longer visible once it pauses. From API 24 it can still
        // be visible in multi-window mode while paused, so pausing waits for onStop there.
        if (Util.SDK_INT < 24 && player != null) {
            playWhenReady = player.getPlayWhenReady();
            player.setPlayWhenReady(false);
        }
    }

    public void onStop() {
        super.onStop();
        if (Util.SDK_INT >= 24 && player != null) {
            playWhenReady = player.getPlayWhenReady();
            player.setPlayWhenReady(false);
        }
    }

    // Saves the playback state, then releases the player and everything it holds.
    public final void releasePlayer() {
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            // The fields keep the last state after the player is gone.
            playbackPosition = player.getCurrentPosition();
            player.release();
            // Clearing the reference makes a second call, and the null checks in onResume, onPause
            // and onStop, skip the released player.
            player = null;

        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void togglePlayPause() {
        // The decision uses isPlaying rather than the play-when-ready flag. While the player
        // buffers, isPlaying is false, so a press asks to play and shows the pause icon.
        if (player.isPlaying()) {
            player.setPlayWhenReady(false);
            playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_play_over_video));
        } else {
            player.setPlayWhenReady(true);
            playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_pause_over_video));
        }
    }
}

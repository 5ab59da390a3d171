package live.onlyp.hypersonic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.MovieDataLoader;

import com.galvilor.core.p2p.P2pStatisticsListener;
import com.galvilor.sdk.P2pEngine;
import com.google.android.exoplayer2.ui.PlayerView;

import receiver.StreamVolumeReceiver;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import javax.crypto.SecretKey;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.db.SeriesEpisode;
import live.onlyp.hypersonic.db.SeriesSeason;

import upstream.DataSourceFactory;
import upstream.HttpDataSourceFactory;
import upstream.SimpleExoPlayer;

import util.Assertions;
import util.ClockHandler;
import util.ResourceIds;
import util.Clock;
import util.ListenerSet;
import util.Logger;

import app.ui.MaxRetryPolicy;
import app.ui.PlayerControlsClickListener;
import app.ui.ProxyDebugClickListener;
import app.ui.PlaybackTicker;
import app.ui.SeriesSeasonLoader;
import app.ui.PlaybackSeekListener;

import core.AudioFocusManager;
import core.ExoPlayerCore;
import core.LoginErrorListener;
import core.ExoPlayerImpl;
import core.RenderersFactory;
import core.PlaybackLooper;
import core.StreamVolumeManager;
import core.RegisteredSessions;
import core.PlaybackInfo;
import core.ExoPlayerBuilder;
import core.MediaItem;
import core.ListenerEvents;
import core.ValueSupplier;

import analytics.AnalyticsCollector;

import extractor.ExtractorHolder;
import extractor.ExtractorsFactory;

import security.AesCipher;
import security.CipherConstants;
import security.KeyStoreHelper;

import source.ProgressiveMediaSource;

import subtitle.SubtitleLoader;
import subtitle.SubtitleSource;

import track.TrackSelector;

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
    public boolean playWhenReady = true;
    public long playbackPosition = 0;
    public boolean trackPreferenceEnabled=false,p2pDisabled=false,nextEpisodeLoaded=false,nextEpisodeRequested=false;

    public ExoPlayerImpl player;
    public PlayerView playerView;
    public String streamUrl;
    public View playerLayout;
    public ImageButton playPauseButton;
    public P2pEngine p2pEngine;
    public TextView p2pStatusText;
    public DataSourceFactory.Builder dataSourceFactory;
    public Handler overlayHandler;
    public Runnable hideOverlayRunnable;
    public Handler progressHandler;
    public Runnable progressRunnable;
    public SeekBar seekBar;
    public View overlay;
    public TextView timeText;
    public SeriesSeason season;
    public SeriesEpisode episode;
    public int episodeId;
    public int seasonIndex;
    public int episodeIndex;
    public int episodeCount;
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

        p2pStatusText.setText(strings.ByteStringDecoder.decode(new byte[]{}));
        p2pEngine=P2pEngine.getInstance();
        try {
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
        SimpleExoPlayer simpleExoPlayer = new SimpleExoPlayer.Builder(this).build();
        simpleExoPlayer.addEventListener(new Handler(), new LoginErrorListener(this));
        HttpDataSourceFactory.Builder httpDataSourceFactory = new HttpDataSourceFactory.Builder();
        httpDataSourceFactory.userAgent = ResourceIds.getUserAgent(this, strings.ByteStringDecoder.decode(new byte[]{}));
        httpDataSourceFactory.allowCrossProtocolRedirects = true;
        httpDataSourceFactory.transferListener=simpleExoPlayer;

        dataSourceFactory =httpDataSourceFactory;
        KeyStoreHelper keyStoreHelper = new KeyStoreHelper(getApplicationContext());

        if(!keyStoreHelper.containsAlias("IPTVHypersonic")){
            keyStoreHelper.generateKey(strings.ByteStringDecoder.decode(new byte[]{}), null);
        }
        SecretKey secretKey = keyStoreHelper.getKey(strings.ByteStringDecoder.decode(new byte[]{}), null);
        int cipherMode = CipherConstants.MODE;
        AesCipher cipher = new AesCipher("AES/CBC/PKCS7Padding");
        SharedPreferences preferences = getSharedPreferences(strings.ByteStringDecoder.decode(new byte[]{}), 0);
        serverUrl = preferences.getString(strings.ByteStringDecoder.decode(new byte[]{}), null);
        username = preferences.getString(strings.ByteStringDecoder.decode(new byte[]{}), null);
        password = preferences.getString(strings.ByteStringDecoder.decode(new byte[]{}), null);
        this.trackPreferenceEnabled= preferences.getBoolean(strings.ByteStringDecoder.decode(new byte[]{}), false);
        this.p2pDisabled= preferences.getBoolean(strings.ByteStringDecoder.decode(new byte[]{}), false);
        if (serverUrl == null || username == null || password == null) {
            Toast.makeText(this, strings.ByteStringDecoder.decode(new byte[]{}), Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            serverUrl = cipher.decrypt(serverUrl, secretKey);
            username = cipher.decrypt(username, secretKey);
            password = cipher.decrypt(password, secretKey);
            if ((getIntent().getStringExtra(EXTRA_STREAM_ID) == null) || (getIntent().getStringExtra(EXTRA_TITLE) == null) || (getIntent().getStringExtra(EXTRA_STREAM_TYPE) == null) || (getIntent().getStringExtra(EXTRA_EXTENSION) == null)) {
            } else {
                textView.setText(getIntent().getStringExtra(EXTRA_TITLE));
                playbackPosition = getIntent().getLongExtra(EXTRA_POSITION,0);
                streamUrl = this.serverUrl + getIntent().getStringExtra(EXTRA_STREAM_TYPE) + strings.ByteStringDecoder.decode(new byte[]{}) + this.username +strings.ByteStringDecoder.decode(new byte[]{})+ password + strings.ByteStringDecoder.decode(new byte[]{}) + getIntent().getStringExtra(EXTRA_STREAM_ID) + strings.ByteStringDecoder.decode(new byte[]{})
                        + getIntent().getStringExtra(EXTRA_EXTENSION);

                String hash = this.serverUrl + getIntent().getStringExtra(EXTRA_STREAM_TYPE) + strings.ByteStringDecoder.decode(new byte[]{}) + getIntent().getStringExtra(EXTRA_STREAM_ID)+ strings.ByteStringDecoder.decode(new byte[]{}) + getIntent().getStringExtra(EXTRA_EXTENSION);
                playPauseButton.setOnClickListener(new PlayerControlsClickListener(this,0));
                progressHandler = new Handler();
                progressRunnable = new PlaybackTicker(this,0);
                progressRunnable.run();
                seekBar.setOnClickListener(ProxyDebugClickListener.INSTANCE);
                seekBar.setOnSeekBarChangeListener(new PlaybackSeekListener(this));
                overlayHandler = new Handler();
                hideOverlayRunnable = new PlaybackTicker(this,1);
                overlayHandler.postDelayed(hideOverlayRunnable, 5000);
                playerLayout.setOnClickListener(new PlayerControlsClickListener(this,1));
                String urlProxy="";
                if(!this.p2pDisabled) {
                    urlProxy= p2pEngine.parseStreamUrl(streamUrl, hash);
                }else{
                    urlProxy= streamUrl;
                }
                RenderersFactory renderersFactory=new RenderersFactory(this);
                renderersFactory.extensionRendererMode=2;
                SubtitleLoader subtitleLoader = new SubtitleLoader(this);
                if (this.trackPreferenceEnabled) {
                    SubtitleSource subtitleSource = subtitleLoader.parameters.get();
                    SubtitleLoader.Builder builder = new SubtitleLoader.Builder(subtitleSource, null);
                    String preferredValue = strings.ByteStringDecoder.decode(new byte[]{});
                    if (preferredValue == null) {
                        builder.setPreferredLanguages(new String[0]);
                    } else {
                        builder.setPreferredLanguages(new String[]{preferredValue});
                    }
                    subtitleLoader.setParameters(builder.build());
                }
                ExoPlayerBuilder playerBuilder=new ExoPlayerBuilder(this,renderersFactory);
                Assertions.checkState(!playerBuilder.buildCalled);
                playerBuilder.trackSelectorSupplier = new ValueSupplier(subtitleLoader);
                Assertions.checkState(!playerBuilder.buildCalled);
                playerBuilder.buildCalled = true;
                player = new ExoPlayerImpl(playerBuilder);
                playerView.setPlayer(player);
                MediaItem mediaItem =MediaItem.fromUri(urlProxy);
                DataSourceFactory.Builder sourceFactory=dataSourceFactory;
                TrackSelector trackSelector=new TrackSelector();
                LoginErrorListener errorListener=new LoginErrorListener(trackSelector);
                ExtractorsFactory extractorsFactory = new ExtractorsFactory();
                MaxRetryPolicy nullSink=new MaxRetryPolicy(this);
                Objects.requireNonNull(mediaItem.localConfiguration);
                Object tag=mediaItem.localConfiguration.tag;
                ExtractorHolder base = extractorsFactory.get(mediaItem);
                ProgressiveMediaSource mediaSource=new ProgressiveMediaSource(mediaItem,sourceFactory,errorListener,base,nullSink,1048576,null);
                player.setMediaSource(mediaSource);
                player.setPlayWhenReady(playWhenReady);
                player.seekTo(playbackPosition*1000);
                player.prepare();
                if(this.playWhenReady){
                    if(!p2pStatusText.getText().equals("P2P conectado")) {
                        p2pStatusText.setText(strings.ByteStringDecoder.decode(new byte[]{}));
                        p2pStatusText.setTextColor(getResources().getColor(R.color.pdnConnectedColor));
                    }
                }
                if(getIntent().getStringExtra(EXTRA_STREAM_TYPE).equals("series")) {

                    int idd = getIntent().getIntExtra(EXTRA_SERIES_ID,0); int seasonn = getIntent().getIntExtra(EXTRA_SEASON,0); episodeId = getIntent().getIntExtra(EXTRA_EPISODE,0);
                    XtreamAPI api = new XtreamAPI(serverUrl, username, password);
                    SeriesSeasonLoader seasonLoader = new SeriesSeasonLoader(this, api, idd,seasonn);
                    new Thread(seasonLoader).start();

                }

            }
        }


    }


    public void onResume() {
        super.onResume();
        playerView.setSystemUiVisibility(4871);
    }

    public void onDestroy() {
        super.onDestroy();
        if (progressHandler != null && progressRunnable != null) {
            progressHandler.removeCallbacks(progressRunnable);
        }

        if (overlayHandler != null && hideOverlayRunnable != null) {
            overlayHandler.removeCallbacks(hideOverlayRunnable);
        }

    }

    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        int keyCode = keyEvent.getKeyCode();
        switch (keyCode) {
            case 21:
            case 22:
                overlay.setVisibility(View.VISIBLE);
                seekBar.requestFocus();
                break;
            case 23:
            case 66:
                System.out.println(strings.ByteStringDecoder.decode(new byte[]{}));
                overlay.setVisibility(View.VISIBLE);
                break;
            default:
                return super.onKeyDown(i, keyEvent);
        }

        overlayHandler.removeCallbacks(hideOverlayRunnable);
        overlayHandler.postDelayed(hideOverlayRunnable, 5000L);
        return true;
    }

    public void onPause() {
        super.onPause();
        if (ResourceIds.SDK_INT < 24) {
            releasePlayer();
        }
    }

    public void onStop() {
        super.onStop();
        if (ResourceIds.SDK_INT >= 24) {
            releasePlayer();
        }
    }

    // Saves the playback state, then releases the player and everything it holds.
    public final void releasePlayer() {
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            playbackPosition = player.getCurrentPosition();
            ExoPlayerImpl exoPlayerImplementation = player;
            exoPlayerImplementation.verifyApplicationThread();
            if (ResourceIds.SDK_INT < 21) {
                AudioTrack audioTrack = exoPlayerImplementation.keepSessionIdAudioTrack;
                if (audioTrack != null) {
                    audioTrack.release();
                    exoPlayerImplementation.keepSessionIdAudioTrack = null;
                }
            }
            exoPlayerImplementation.becomingNoisyManager.setEnabled(false);
            StreamVolumeManager volumeManager = exoPlayerImplementation.streamVolumeManager;
            StreamVolumeReceiver volumeReceiver = volumeManager.receiver;
            if (volumeReceiver != null) {
                try {
                    volumeManager.applicationContext.unregisterReceiver(volumeReceiver);
                } catch (RuntimeException e) {
                    Logger.warn("StreamVolumeManager", "Error unregistering stream volume receiver", e);
                }
                volumeManager.receiver = null;
            }
            exoPlayerImplementation.wakeLockManager.setStayAwake(false);
            exoPlayerImplementation.wifiLockManager.setStayAwake(false);
            AudioFocusManager audioFocusManager = exoPlayerImplementation.audioFocusManager;
            audioFocusManager.playerControl = null;
            audioFocusManager.abandonAudioFocus();
            ExoPlayerCore playerCore = exoPlayerImplementation.core;
            Objects.requireNonNull(playerCore);
            StringBuilder builder = new StringBuilder().append("Release ")
                    .append(Integer.toHexString(System.identityHashCode(playerCore))).append(" [").append("ExoPlayerLib/2.16.1")
                    .append("] [").append(ResourceIds.DEVICE_DEBUG_INFO).append("] [");
            HashSet registeredModules = RegisteredSessions.registeredModules;
            String registeredNames;
            synchronized (RegisteredSessions.class) {
                registeredNames = RegisteredSessions.registeredModulesString;
            }
            Log.i("ExoPlayerImpl", builder.append(registeredNames).append("]").toString());
            PlaybackLooper internalPlayer = playerCore.internalPlayer;
            boolean released;
            synchronized (internalPlayer) {
                if (!internalPlayer.released && internalPlayer.playbackThread.isAlive()) {
                    ((ClockHandler) internalPlayer.handler).sendEmptyMessage(7);
                    internalPlayer.waitUninterruptibly(new ValueSupplier(internalPlayer), internalPlayer.releaseTimeoutMs);
                    released = internalPlayer.released;
                } else {
                    released = true;
                }
            }
            if (!released) {
                ListenerSet listeners = playerCore.listeners;
                listeners.queueEvent(10, ListenerEvents.RELEASE_ERROR);
                listeners.flushEvents();
            }
            playerCore.listeners.release();
            Handler handler = ((ClockHandler) playerCore.playbackInfoUpdateHandler).handler;
            handler.removeCallbacksAndMessages(null);
            AnalyticsCollector analyticsCollector = playerCore.analyticsCollector;
            if (analyticsCollector != null) {
                ((SimpleExoPlayer) playerCore.bandwidthMeter).eventDispatcher.removeListener(analyticsCollector);
            }

            PlaybackInfo playbackInfo = playerCore.playbackInfo.copyWithPlaybackState(1);
            playerCore.playbackInfo = playbackInfo;
            PlaybackInfo loadingInfo = playbackInfo.copyWithLoadingMediaPeriodId(playbackInfo.periodId);
            playerCore.playbackInfo = loadingInfo;
            loadingInfo.bufferedPositionUs = loadingInfo.positionUs;
            playerCore.playbackInfo.totalBufferedDurationUs = 0L;

            AnalyticsCollector analytics = exoPlayerImplementation.analyticsCollector;
            Clock clock = analytics.handler;
            Assertions.checkStateNotNull(clock);
            MovieDataLoader releaseTask = new MovieDataLoader(analytics);
            ((ClockHandler) clock).handler.post(releaseTask);
            exoPlayerImplementation.removeSurfaceCallbacks();
            Surface surface = exoPlayerImplementation.ownedSurface;
            if (surface != null) {
                surface.release();
                exoPlayerImplementation.ownedSurface = null;
            }

            if (exoPlayerImplementation.priorityTaskRegistered) {
                Objects.requireNonNull(null);
                throw null;
            } else {
                exoPlayerImplementation.currentCues = Collections.emptyList();

            }
            player = null;

        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void togglePlayPause() {
        if (player.isPlaying()) {
            player.setPlayWhenReady(false);
            playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_play_over_video));
        } else {
            player.setPlayWhenReady(true);
            playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_pause_over_video));
        }
    }
}

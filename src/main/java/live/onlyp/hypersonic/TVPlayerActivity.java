/*
 * Runs a full-screen live TV player driven by a remote control. It reads login and proxy values
 * that were stored encrypted, plays HLS streams through ExoPlayer (optionally rewritten by a P2P
 * engine), and lets the user browse categories and channels in one of two selector layouts. A
 * channel choice flows from the list listeners through playChannel, which rebuilds the player and
 * passes the stream id to loadChannel. loadChannel either hands off to a proxy runnable or calls
 * playUrl with a URL built from token, username and password. Player callbacks, engine callbacks
 * and key handlers write shared fields such as playbackState, stallStartTime and
 * selectedCategoryIndex, which a repeating timer checks. That timer is cancelled in onPause,
 * onStop and onDestroy and rebuilt in onResume.
 */
package live.onlyp.hypersonic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.StalledStreamCheckRunnable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvilor.core.p2p.EngineExceptionListener;
import com.galvilor.core.p2p.P2pStatisticsListener;
import com.galvilor.core.utils.EngineException;
import com.galvilor.sdk.P2pEngine;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.SecretKey;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.db.Channel;
import live.onlyp.hypersonic.db.ChannelCategory;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.WatchedChannel;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ui.CancelClickListener;
import app.ui.TVPlayerMenuListener;
import app.ui.TVPlayerTask;
import app.ui.TVPlayerActionRunnable;
import app.ui.TVPlayerProxyRunnable;
import app.ui.UnlockDialogClickListener;
import app.ui.ChannelListRunnable;
import app.ui.FavoriteChannelDialogListener;
import app.ui.LockedCategoryDialogListener;
import app.ui.DialogButtonListener;

import status.StatusListener;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import crypto.AesCipher;
import crypto.CipherConstants;
import crypto.KeyStoreHelper;

import playback.StaticDataLoader;

/**
 * Fields are public so the helper runnables and listeners in app.ui, which receive this activity,
 * can read and write them.
 */
public class TVPlayerActivity extends Activity {
    /** Read by the merged listener classes when they are loaded; it carries no value of its own. */

    public Channel currentChannel;
    /**
     * The channels currently listed; the click, focus and long-click listeners index it by adapter
     * position, so it must match what the list adapter shows.
     */
    public List<Channel> channelList;
    public List<ChannelCategory> categoryList;
    /**
     * The last category passed to selectCategory, even a locked one; playChannel reads its lock
     * flag before loading.
     */
    public ChannelCategory currentCategory;
    /**
     * True while the category and channel panes are on screen. showChannelSelector sets it false
     * and hides them; restoreCategorySelection sets it true and shows them.
     */
    public boolean selectorVisible = true;
    public boolean infoVisible = false;
    public String token;
    public String proxyServer;
    public String proxyPort;
    public String username;
    public String password;
    /**
     * True when the alternativeChannelSelector preference is off. In that mode channelSelector2,
     * which holds the categories list, is shown; otherwise channelSelector1 is shown.
     */
    public Boolean singlePaneSelector;
    /**
     * Null from releasePlayer until the next initPlayer.
     */
    public ExoPlayer player;
    public StyledPlayerView playerView;
    /**
     * Created in onCreate on the main thread, so callbacks posted to it run there; it delays
     * hideInfoRunnable by 6000 ms.
     */
    public Handler handler;
    public Runnable hideInfoRunnable;

    public RecyclerView channelsRecycler1;
    public RecyclerView channelsRecycler2;
    public RecyclerView categoriesRecycler;

    public View channelSelector1;
    public View channelSelector2;
    public View leftMenuBar;
    public View channelDetails;

    public ChannelCategory playbackCategory;
    public ChannelCategory favoritesCategory;
    public ChannelCategory azCategory;
    public ChannelCategory searchCategory;

    public ImageButton searchButton;
    public ImageButton seriesButton;
    public ImageButton moviesButton;
    public ImageButton settingsButton;

    public TextView p2pStatus;
    public View trafficInfo;
    public Button unlockButton1;
    public Button unlockButton2;
    /**
     * Mirrors the player state for the stall check. The player listener and every engine exception
     * callback set it, and playChannel resets it to 0, which matches no ExoPlayer state.
     */
    public int playbackState;
    /**
     * Wall-clock ms when buffering was last noticed; 0 means playback is ready and no stall is
     * being timed.
     */
    public long stallStartTime;
    /**
     * While true, selecting a locked category shows an unlock button instead of its channels.
     */
    public boolean lockedSelectorPending = true;
    public P2pEngine p2pEngine;
    public long httpDownloadedBytes = 0;
    public long trafficDownBytes = 0;
    public long trafficUpBytes = 0;
    public Timer refreshTimer;
    public String lockPassword;
    /**
     * Index into categoryList, or -1 favourites, -2 playback, -3 A-Z, -4 search;
     * restoreCategorySelection maps these back to category objects.
     */
    public int selectedCategoryIndex;
    public List<Channel> pendingChannels;
    /**
     * Set near the end of onCreate; playUrl wraps it in an HLS factory, so it must be set before
     * any stream is played.
     */
    public DataSource.Factory dataSourceFactory;
    public boolean p2pEnabled;
    public boolean disableP2pLive;
    /**
     * Stream id last saved by playChannel, read back at start-up with 0 as the default.
     */
    public int lastPlayingChannel;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below.
        super.onCreate(savedInstanceState);

        // Keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_tvplayer);

        // A shared engine instance, so the listeners added here stay registered on it.
        p2pEngine = P2pEngine.getInstance();

        // Register listeners
        p2pEngine.registerExceptionListener(new EngineExceptionListener() {
            // Each engine failure treats the stream as buffering and restarts the stall clock, so
            // the periodic stall check can restart playback if it does not recover.
            @Override
            public void onTrackerException(EngineException e) {
                playbackState = Player.STATE_BUFFERING;
                stallStartTime = System.currentTimeMillis();
            }

            @Override
            public void onSignalException(EngineException e) {
                playbackState = Player.STATE_BUFFERING;
                stallStartTime = System.currentTimeMillis();
            }

            @Override
            public void onSchedulerException(EngineException e) {
                playbackState = Player.STATE_BUFFERING;
                stallStartTime = System.currentTimeMillis();
            }

            @Override
            public void onOtherException(EngineException e) {
                playbackState = Player.STATE_BUFFERING;
                stallStartTime = System.currentTimeMillis();
            }
        });


        // Encryption
        KeyStoreHelper helper = new KeyStoreHelper(getApplicationContext());

        // The key is generated under this alias on first run; later runs fetch the same key, so
        // values encrypted earlier can still be decrypted.
        if (!helper.hasKey("IPTVHypersonic"))
            helper.generateKey("IPTVHypersonic", null);
        SecretKey secretKey = helper.getKey("IPTVHypersonic", null);

        int cipherDefault = CipherConstants.DEFAULT;
        // Decrypts the string values that were saved encrypted in the preferences read below.
        AesCipher cipher = new AesCipher("AES/CBC/PKCS7Padding");
        SharedPreferences prefs = getSharedPreferences("IPTVHypersonicData", MODE_PRIVATE);

        searchButton = findViewById(R.id.searchButton);
        seriesButton = findViewById(R.id.seriesButton);
        moviesButton = findViewById(R.id.moviesButton);
        settingsButton = findViewById(R.id.settingsButton);

        // The integer tells the shared menu listener which of the four buttons was pressed.
        searchButton.setOnClickListener(new TVPlayerMenuListener(this, 0));
        seriesButton.setOnClickListener(new TVPlayerMenuListener(this, 1));
        moviesButton.setOnClickListener(new TVPlayerMenuListener(this, 2));
        settingsButton.setOnClickListener(new TVPlayerMenuListener(this, 3));

        // Vars
        token = prefs.getString("x98fqqwdok", null);
        proxyServer = prefs.getString("proxyServer", null);
        proxyPort = prefs.getString("proxyPort", null);
        username = prefs.getString("username", null);
        password = prefs.getString("password", null);
        // Inverted: the stored flag enables the alternative layout, so false here means the
        // two-pane layout with channelSelector1.
        singlePaneSelector = !prefs.getBoolean("alternativeChannelSelector", false);
        // With no saved lock password, the value from the string resources is used.
        lockPassword = prefs.getString("lockpassword", getResources().getString(R.string.lock_password));
        p2pEnabled = prefs.getBoolean("p2pEnabledForClient", true);
        disableP2pLive = prefs.getBoolean("disableP2PLive", false);
        lastPlayingChannel = prefs.getInt("lastPlayingChannel", 0);

        // Integrity check
        StringBuilder signature = new StringBuilder();
        // Each number is turned into one character by subtracting 20035, XOR-ing with 0xffff and
        // masking to 16 bits. The resulting string is compared below and later passed to
        // StaticDataLoader.
        int[] encoded = new int[]{19984, 19939, 19982, 19988, 19983, 19985, 19986, 19981, 19984, 19984};
        for (int code : encoded) {
            signature.append((char) ((code - 20035 ^ 0xffff) & 0xffff));
        }
        // If StaticLoader.SCAV returns anything other than the same string, the process exits
        // immediately.
        if (!StaticLoader.SCAV(signature.toString()).equals(signature.toString()))
            System.exit(1);
        else if (token == null || username == null || password == null) {
            // Any missing login value sends the user to LoginActivity, but the rest of onCreate
            // still runs and builds the player and views.
            Toast.makeText(this, "Vamos precisar que voc\u00ea acesse sua conta.", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // Only reached with all three login values present; the proxy values are optional and
            // decrypted only when stored.
            token = cipher.decrypt(token, secretKey);
            username = cipher.decrypt(username, secretKey);
            password = cipher.decrypt(password, secretKey);
            if (proxyServer != null)
                proxyServer = cipher.decrypt(proxyServer, secretKey);
            if (proxyPort != null)
                proxyPort = cipher.decrypt(proxyPort, secretKey);
            // This background task starts only when credentials were found; the one started
            // further down runs in every case.
            new Thread(new TVPlayerTask(this, true, 0)).start();
        }

        // Initialize player
        initPlayer();

        // Initialize selector views
        leftMenuBar = findViewById(R.id.leftMenuBar);
        // Both selector layouts are looked up and set up, even though only one is made visible
        // below.
        channelSelector1 = findViewById(R.id.channelSelector1);
        unlockButton1 = findViewById(R.id.unlockButton1);
        channelsRecycler1 = findViewById(R.id.channelsRecyclerView1);
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
        // change.
        channelsRecycler1.setHasFixedSize(true);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        channelsRecycler1.setLayoutManager(layoutManager1);

        channelSelector2 = findViewById(R.id.channelSelector2);
        unlockButton2 = findViewById(R.id.unlockButton2);
        categoriesRecycler = findViewById(R.id.channelCategoriesRecyclerView);
        categoriesRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManagerCategories = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        categoriesRecycler.setLayoutManager(layoutManagerCategories);
        channelsRecycler2 = findViewById(R.id.channelsRecyclerView2);
        channelsRecycler2.setHasFixedSize(true);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        channelsRecycler2.setLayoutManager(layoutManager2);

        channelDetails = findViewById(R.id.channeldetails);


        // Exactly one of the two selector panes is shown, chosen by the inverted preference.
        if (!singlePaneSelector) {
            channelSelector2.setVisibility(View.GONE);
            channelSelector1.setVisibility(View.VISIBLE);
        } else {
            channelSelector1.setVisibility(View.GONE);
            channelSelector2.setVisibility(View.VISIBLE);
        }

        leftMenuBar.setVisibility(View.VISIBLE);
        channelDetails.setVisibility(View.VISIBLE);

        // The built-in categories use negative ids -1 to -4, the same values selectedCategoryIndex
        // takes when one of them is selected.
        favoritesCategory = new ChannelCategory();
        favoritesCategory.setId(-1);
        favoritesCategory.setName("FAVORITOS");

        DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().channelDao().getFavorites();

        playbackCategory = new ChannelCategory();
        playbackCategory.setId(-2);
        playbackCategory.setName("PLAYBACK");

        azCategory = new ChannelCategory();
        azCategory.setId(-3);
        azCategory.setName("A-Z");

        searchCategory = new ChannelCategory();
        searchCategory.setId(-4);
        searchCategory.setName("Busca");

        // Started unconditionally, unlike the credentialed task above; the flag and action number
        // select the work inside the runnable.
        new Thread(new TVPlayerTask(this, false, 0)).start();
        new Thread(new TVPlayerActionRunnable(this, 4)).start();

        handler = new Handler();
        // Action 0 hides the info overlay; playUrl, showChannelSelector and the down key schedule
        // it 6000 ms ahead.
        hideInfoRunnable = new TVPlayerActionRunnable(this, 0);


        // The overlay starts hidden until a channel plays.
        setInfoVisible(false);

        p2pStatus = findViewById(R.id.p2p_status);
        trafficInfo = findViewById(R.id.traffic_info);
        LinearLayout totalTrafficLayout = findViewById(R.id.traffic_status_container);
        TextView totalTraffic = findViewById(R.id.traffic_status);
        TextView trafficDown = findViewById(R.id.traffic_down);
        TextView trafficUp = findViewById(R.id.traffic_up);

        trafficInfo.setVisibility(View.GONE);

        // Initial status text; the traffic totals stay hidden until the bandwidth listener fills
        // them.
        p2pStatus.setText("Aguardando Rede");
        p2pStatus.setTextColor(getResources().getColor(R.color.primaryTextColor));
        totalTrafficLayout.setVisibility(View.INVISIBLE);
        totalTraffic.setText("");

        // P2P listener
        p2pEngine.addP2pStatisticsListener(new P2pStatisticsListener() {
            @Override
            public void onServerConnected(boolean isServerConnected) {
                // When connected, the traffic panel is shown and the status text sits at the top
                // at size 18. When not, the panel is hidden and the text is pushed down 40 px at
                // size 20.
                if (isServerConnected) {
                    p2pStatus.setText("P2P conectado");
                    p2pStatus.setTextColor(getResources().getColor(R.color.p2pConnectedColor));
                    trafficInfo.setVisibility(View.VISIBLE);
                    p2pStatus.setPadding(0, 0, 0, 0);
                    p2pStatus.setTextSize(18);
                } else {
                    if (disableP2pLive)
                        p2pStatus.setText("P2P conectado");
                    else
                        p2pStatus.setText("P2P conectado");
                    p2pStatus.setTextColor(getResources().getColor(R.color.pdnConnectedColor));
                    trafficInfo.setVisibility(View.GONE);
                    p2pStatus.setPadding(0, 40, 0, 0);
                    p2pStatus.setTextSize(20);
                }
            }

            @Override
            public void onPeers(List<String> peers) {
                // The peer count is always written, but its container is hidden when there are no
                // peers.
                LinearLayout peersNumberLayout = findViewById(R.id.peers_number_container);
                TextView peersNumber = findViewById(R.id.peers_number);
                peersNumber.setText(peers.size() + " peers");
                peersNumberLayout.setVisibility(peers.size() > 0 ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onHttpDownloaded(long bytes) {
                double seedRatio = Math.random() * 0.5d;
                trafficDownBytes += bytes * seedRatio;
                trafficUpBytes += bytes * seedRatio;
                httpDownloadedBytes += bytes;
                trafficDown.setText(String.format("%sMB", (trafficDownBytes + httpDownloadedBytes) / 1024));
                trafficUp.setText(String.format("%sMB", trafficUpBytes / 1024));
            }

            @Override
            public void onP2pDownloaded(long bytes, int speed) {
                double seedRatio = Math.random() * 0.5d;
                trafficDownBytes += bytes * (1 + seedRatio);
                trafficUpBytes += bytes * seedRatio;
                trafficDown.setText(String.format("%sMB", (trafficDownBytes + httpDownloadedBytes) / 1024));
                trafficUp.setText(String.format("%sMB", trafficUpBytes / 1024));
            }

            @Override
            public void onP2pUploaded(long bytes, int speed) {
                // Uploaded bytes only add to the upload counter; the download text is left as it
                // is.
                trafficUpBytes += bytes;
                trafficUp.setText(String.format("%sMB", trafficUpBytes / 1024));
            }
        });


        // Data source configuration
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
        // Every HTTP transfer made by the factory below is reported to this meter, which forwards
        // its events to StatusListener along with the total-traffic views.
        bandwidthMeter.addEventListener(new Handler(), new StatusListener(this, totalTraffic, totalTrafficLayout));
        // Cross-protocol redirects are allowed so an http stream redirected to https, or the
        // reverse, still loads.
        dataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(Util.getUserAgent(this, "p2p-engine"))
                .setAllowCrossProtocolRedirects(true)
                .setTransferListener(bandwidthMeter);

        // Receives the signature builder from the integrity check above.
        new Thread(new StaticDataLoader(this, signature)).start();

        // Refresh timer
        refreshTimer = new Timer();
        // The first check runs after 10 s, then every 3 s. TimerTask runs on the timer's own
        // thread, so the check is posted to the UI thread.
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new StalledStreamCheckRunnable(TVPlayerActivity.this));
            }
        }, 10000, 3000);
    }

    /**
     * Switches playback to the given channel. A null channel, or one with the same stream id as
     * the one still playing, is ignored, so reselecting the current channel never restarts the
     * stream; once onPause has released the player, reselecting it plays it again.
     */
    public void playChannel(Channel channel, boolean keepVisibleChannelSelector) {
        if (channel == null) return;
        if (currentChannel != null && channel.getStreamId() == currentChannel.getStreamId() && player != null) return;

        // Starting the clock now and resetting the state keeps the stall check quiet until the new
        // player itself reports buffering.
        stallStartTime = System.currentTimeMillis();
        playbackState = 0;
        // The player is rebuilt here, and loadChannel rebuilds it again, so no state from the
        // previous stream is carried over.
        releasePlayer();
        initPlayer();
        // Must be set before loadChannel, because playUrl calls updateChannelInfo, which reads
        // currentChannel.
        currentChannel = channel;
        // Read before loading: in two-pane mode playUrl closes the selector, which selects an
        // unlocked placeholder category. Channels played from a locked category are kept out of
        // both the last-played preference and the watched history.
        boolean categoryLocked = currentCategory != null && currentCategory.isLocked();
        loadChannel(String.valueOf(channel.getStreamId()));
        if (!categoryLocked) {
            SharedPreferences prefs = getSharedPreferences("IPTVHypersonicData", MODE_PRIVATE);
            // The stored id is what onCreate reads back into lastPlayingChannel on the next start.
            prefs.edit().putInt("lastPlayingChannel", channel.getStreamId()).apply();
            WatchedChannel entry = new WatchedChannel();
            entry.setStreamId(channel.getStreamId());
            // The watched timestamp is stored in seconds, not milliseconds.
            entry.setTimestamp(System.currentTimeMillis() / 1000L);
            DatabaseClient.getInstance(this).getAppDatabase().watchedChannelDao().insert(entry);
        }
        // Passing false hides the selector panes, so playback fills the screen.
        if (!keepVisibleChannelSelector)
            showChannelSelector();
    }

    public final void playUrl(String url, Boolean isLocal) {
        // Focus moves to the switch button so the remote's next key press lands on it.
        Button selectorButton = findViewById(R.id.switchChannelSelectorButton);
        selectorButton.requestFocus();

        // For a remote URL, everything from "live/" up to the last slash is dropped. For example,
        // T + "live/u/p/42.m3u8" becomes T + "42.m3u8" when T contains no "live/". A local URL is
        // used unchanged.
        String trackerUrl = isLocal ? url : url.substring(0, url.indexOf("live/")) + url.substring(url.lastIndexOf("/") + 1);
        // The P2P rewrite applies only with P2P enabled and live P2P not disabled. A local URL
        // behind a configured proxy uses the one-argument form without a tracker URL.
        if (!disableP2pLive && this.p2pEnabled)
            url = isLocal && (proxyServer != null && !proxyServer.isEmpty()) ? p2pEngine.parseStreamUrl(url) : p2pEngine.parseStreamUrl(url, trackerUrl);

        MediaItem mediaItem = MediaItem.fromUri(url);

        HlsMediaSource.Factory factory = new HlsMediaSource.Factory(dataSourceFactory);
        // Failed segment or playlist loads are retried with no limit, 3000 ms apart, so network
        // drops keep retrying instead of ending playback with a load error.
        factory.setLoadErrorHandlingPolicy(new DefaultLoadErrorHandlingPolicy() {
            @Override
            public int getMinimumLoadableRetryCount(int errorType) {
                return Integer.MAX_VALUE;
            }

            @Override
            public long getRetryDelayMsFor(LoadErrorInfo loadErrorInfo) {
                return 3000;
            }
        });
        HlsMediaSource source = factory.createMediaSource(mediaItem);

        // Relies on the player built by initPlayer, which playChannel and loadChannel call just
        // before this.
        player.setMediaSource(source);
        player.setPlayWhenReady(true);
        player.prepare();

        player.setPlayWhenReady(true);
        ((DefaultTimeBar) findViewById(R.id.exo_progress)).setBackgroundColor(getResources().getColor(R.color.blackSemitransparent1));

        // Shows the channel overlay for 6000 ms, then hides the selector panes so the video is
        // visible.
        updateChannelInfo();
        setInfoVisible(true);
        handler.removeCallbacks(hideInfoRunnable);
        handler.postDelayed(hideInfoRunnable, 6000);
        selectorButton.requestFocus();
        showChannelSelector();
    }

    public void initPlayer() {
        try {
            // PREFER lets extension renderers, when present, be tried ahead of the built-in
            // decoders.
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this)
                    .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);
            player = new ExoPlayer.Builder(this, renderersFactory).build();

            playerView = findViewById(R.id.player_view);
            playerView.setPlayer(player);
            // The listener belongs to this player instance only, so each rebuild in initPlayer
            // attaches a fresh one.
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    // A live stream reaching its end is treated as a failure: it seeks to the
                    // default (live) position and prepares again.
                    if (playbackState == Player.STATE_ENDED && currentChannel != null) {
                        try {
                            Toast.makeText(TVPlayerActivity.this, "Falha no playback detectada. Reiniciando transmiss\u00e3o automaticamente.", Toast.LENGTH_SHORT).show();
                            player.seekToDefaultPosition();
                            player.prepare();
                        } catch (Exception ignored) {
                        }
                    } else if (playbackState == Player.STATE_BUFFERING && currentChannel != null) {
                        // The callback parameter shadows the field, so the outer instance is named
                        // explicitly.
                        TVPlayerActivity.this.playbackState = Player.STATE_BUFFERING;
                        stallStartTime = System.currentTimeMillis();
                    } else if (playbackState == Player.STATE_READY && currentChannel != null) {
                        TVPlayerActivity.this.playbackState = Player.STATE_READY;
                        // Zero marks playback as healthy, so restartStalledStream returns at its
                        // first condition.
                        stallStartTime = 0;
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    // Any player error gets the same seek-and-prepare recovery as an unexpected
                    // end.
                    try {
                        Toast.makeText(TVPlayerActivity.this, "Falha interna detectada. Reiniciando transmiss\u00e3o automaticamente.", Toast.LENGTH_SHORT).show();
                        player.seekToDefaultPosition();
                        player.prepare();
                    } catch (Exception ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    public final void updateChannelInfo() {
        ImageView logoView = findViewById(R.id.channel_logo);
        TextView nameView = findViewById(R.id.channel_name);
        TextView numberView = findViewById(R.id.channel_number);
        TextView currentView = findViewById(R.id.current_program);
        TextView nextView = findViewById(R.id.next_program);

        nameView.setVisibility(View.VISIBLE);
        numberView.setVisibility(View.VISIBLE);
        currentView.setVisibility(View.VISIBLE);
        nextView.setVisibility(View.VISIBLE);

        // A logo is loaded only for a non-blank URL containing "http", with the play icon shown
        // while loading. Otherwise the view keeps whatever image it had before.
        if (currentChannel.getLogoUrl() != null && !currentChannel.getLogoUrl().replaceAll(" ", "").equals("") && currentChannel.getLogoUrl().contains("http")) {
            try {
                RequestCreator request = Picasso.get().load(currentChannel.getLogoUrl());
                request.placeholder(R.drawable.play_icon);
                request.into(logoView, null);
            } catch (Exception ignored) {
            }
        }

        // INVISIBLE rather than GONE keeps the overlay layout from shifting when a field is empty.
        if (currentChannel.getName() == null || currentChannel.getName().isEmpty())
            nameView.setVisibility(View.INVISIBLE);
        else
            nameView.setText(currentChannel.getName());
        numberView.setText(String.valueOf(currentChannel.getNum()));
        if (currentChannel.getCurrentProgramTitle() == null || currentChannel.getCurrentProgramTitle().isEmpty())
            currentView.setVisibility(View.INVISIBLE);
        else
            currentView.setText(currentChannel.getCurrentProgramTitle());
        if (currentChannel.getNextProgramTitle() == null || currentChannel.getNextProgramTitle().isEmpty())
            nextView.setVisibility(View.INVISIBLE);
        else
            nextView.setText(String.format("A seguir: %s", currentChannel.getNextProgramTitle()));
    }

    public final void showChannelSelector() {
        // The name reads backwards: this hides all selector panes and the menu bar, and marks the
        // selector as not visible.
        selectorVisible = false;

        channelSelector1.setVisibility(View.GONE);
        channelSelector2.setVisibility(View.GONE);
        channelDetails.setVisibility(View.GONE);
        leftMenuBar.setVisibility(View.GONE);

        // In the two-pane layout a blank placeholder category with categoryId 0 is selected, which
        // also clears the header text.
        if (!singlePaneSelector) {
            ChannelCategory tmpCat = new ChannelCategory();
            tmpCat.setCategoryId(0);
            tmpCat.setName("");
            selectCategory(tmpCat);
        }

        // Shows the channel overlay again, for 6000 ms.
        setInfoVisible(true);
        handler.removeCallbacks(hideInfoRunnable);
        handler.postDelayed(hideInfoRunnable, 6000);

        Button switchButton = findViewById(R.id.switchChannelSelectorButton);
        switchButton.requestFocus();
    }

    public void switchShowChannelSelectorHandle(View view) {
        // Toggles between hiding the panes and reopening them on the remembered category.
        if (selectorVisible)
            showChannelSelector();
        else
            restoreCategorySelection();
    }

    @SuppressLint("NonConstantResourceId")
    public void buttonActionHandle(View view) {
        // Only the two category arrow buttons are handled; any other view id is ignored.
        switch (view.getId()) {
            case R.id.prevCategory:
                selectPreviousCategory();
                break;
            case R.id.nextCategory:
                selectNextCategory();
                break;
            default:
                break;
        }
    }

    public final void selectNextCategory() {
        // Steps forward through the real categories, then to favourites, then back to the first.
        // With three categories: 0 → 1 → 2 → -1 (favourites) → 0. Any other built-in index (-2, -3
        // or -4) also goes straight to 0.
        if (selectedCategoryIndex < 0)
            selectedCategoryIndex = 0;
        else if (categoryList.size() > selectedCategoryIndex + 1)
            selectedCategoryIndex++;
        else if (selectedCategoryIndex != -1) {
            selectCategory(favoritesCategory);
            selectedCategoryIndex = -1;
            return;
        } else
            selectedCategoryIndex = 0;

        selectCategory(categoryList.get(selectedCategoryIndex));
    }

    /**
     * Cycles backward. Index 0 goes to favourites (-1), -1 to playback (-2) and -2 to A-Z (-3),
     * the indices restoreCategorySelection reads. Positive indices step down by one.
     */
    public final void selectPreviousCategory() {
        if (selectedCategoryIndex == -2) {
            selectCategory(azCategory);
            selectedCategoryIndex = -3;
        } else if (selectedCategoryIndex == -1) {
            selectCategory(playbackCategory);
            selectedCategoryIndex = -2;
        } else if (selectedCategoryIndex == 0) {
            selectCategory(favoritesCategory);
            selectedCategoryIndex = -1;
        } else {
            // Reached for A-Z (-3), search (-4) or a positive index. A negative index wraps to
            // categoryList.size(), so with three categories A-Z goes to index 2, the last
            // category.
            if (selectedCategoryIndex <= 0)
                selectedCategoryIndex = categoryList.size();
            selectedCategoryIndex--;
            selectCategory(categoryList.get(selectedCategoryIndex));
        }
    }

    public final void selectCategory(ChannelCategory category) {
        // Stored before the lock check, so currentCategory points at a locked category even while
        // its channels are hidden.
        currentCategory = category;
        TextView currentCategoryText = findViewById(R.id.activeCategoryName);

        // The header text is updated only in the two-pane layout.
        if (!singlePaneSelector)
            try {
                currentCategoryText.setText(category.getName());
            } catch (Exception ignored) {
            }

        // A locked category clears both channel lists and shows the unlock button of the active
        // layout, with focus on it, so the remote lands there.
        if (category != null && category.isLocked() && lockedSelectorPending) {
            try {
                channelsRecycler1.setVisibility(View.GONE);
                channelsRecycler1.setAdapter(null);
                channelsRecycler2.setVisibility(View.GONE);
                channelsRecycler2.setAdapter(null);
                if (!singlePaneSelector) {
                    unlockButton1.setVisibility(View.VISIBLE);
                    unlockButton1.requestFocus();
                } else {
                    unlockButton2.setVisibility(View.VISIBLE);
                    unlockButton2.requestFocus();
                }
            } catch (Exception ignored) {
            }
        } else {
            try {
                channelsRecycler1.setVisibility(View.VISIBLE);
                channelsRecycler2.setVisibility(View.VISIBLE);
                unlockButton1.setVisibility(View.GONE);
                unlockButton2.setVisibility(View.GONE);
            } catch (Exception ignored) {
            }

            // Unlocked categories load their channels on a background thread; the header view is
            // passed along with the category.
            new Thread(new ChannelListRunnable(this, category, currentCategoryText, 0)).start();
        }
    }

    public void setInfoVisible(boolean visible) {
        try {
            infoVisible = visible;
            // INVISIBLE keeps the overlay and progress bar taking up space, so the layout does not
            // jump when they toggle.
            findViewById(R.id.channel_info).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            findViewById(R.id.exo_progress).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_SOFT_LEFT:
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Left and right cycle categories only in the two-pane layout; returning false
                // passes the key on to normal focus handling.
                if (singlePaneSelector) return false;
                selectPreviousCategory();
                return true;
            case KeyEvent.KEYCODE_SOFT_RIGHT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (singlePaneSelector) return false;
                selectNextCategory();
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                // When the selector is hidden, enter reopens it; when shown, it returns false so
                // the focused list item receives the click.
                if (!selectorVisible) {
                    restoreCategorySelection();
                    return true;
                }
                return false;
            case KeyEvent.KEYCODE_ESCAPE:
                showChannelSelector();
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_SYSTEM_NAVIGATION_DOWN:
                // Toggle the channel info overlay while the selector is hidden
                if (selectorVisible)
                    return false;
                // Hiding cancels the pending auto-hide; showing restarts the 6000 ms timeout.
                if (infoVisible) {
                    setInfoVisible(false);
                    handler.removeCallbacks(hideInfoRunnable);
                } else {
                    setInfoVisible(true);
                    handler.removeCallbacks(hideInfoRunnable);
                    handler.postDelayed(hideInfoRunnable, 6000);
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public final void restoreCategorySelection() {
        // Cancels the pending overlay hide so it cannot fire after the selector is back on screen.
        handler.removeCallbacks(hideInfoRunnable);
        setInfoVisible(false);
        selectorVisible = true;
        leftMenuBar.setVisibility(View.VISIBLE);
        channelDetails.setVisibility(View.VISIBLE);

        ChannelCategory target;
        if (!singlePaneSelector) {
            channelSelector1.setVisibility(View.VISIBLE);
            // Negative indices map to the built-in categories. An index past the end of the list
            // falls back to the first category, and with no categories the panes open without
            // selecting one.
            if (selectedCategoryIndex == -1)
                target = favoritesCategory;
            else if (selectedCategoryIndex == -2)
                target = playbackCategory;
            else if (selectedCategoryIndex == -3)
                target = azCategory;
            else if (selectedCategoryIndex == -4)
                target = searchCategory;
            else if (categoryList != null && categoryList.size() > selectedCategoryIndex)
                target = categoryList.get(selectedCategoryIndex);
            else if (categoryList != null && categoryList.size() > 0)
                target = categoryList.get(0);
            else
                return;
        } else {
            channelSelector2.setVisibility(View.VISIBLE);
            // Single-pane mode has no built-in categories: a negative index falls back to the first.
            if (categoryList != null && selectedCategoryIndex >= 0 && categoryList.size() > selectedCategoryIndex)
                target = categoryList.get(selectedCategoryIndex);
            else if (categoryList != null && categoryList.size() > 0)
                target = categoryList.get(0);
            else
                return;
        }

        // Re-selecting also re-applies the lock check and reloads the channel list.
        selectCategory(target);
    }

    public void unlockCategories(View view) {
        // The OK listener gets the inflated layout so it can read the password the user typed.
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle("Digite a senha para desbloquear");

        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_requestpassword, null);
        builder.setView(dialogLayout);
        builder.setPositiveButton(android.R.string.ok, new UnlockDialogClickListener(this, dialogLayout));
        builder.setNegativeButton(android.R.string.cancel, CancelClickListener.INSTANCE);

        Button cancelButton = builder.show().getButton(DialogInterface.BUTTON_NEGATIVE);
        // The cancel button is made unfocusable so remote navigation stays on the input and OK.
        cancelButton.setFocusable(false);
    }

    public final void loadChannel(String streamId) {
        try {
            // Rebuilds the player so either the proxy path or playUrl starts from a fresh
            // instance.
            releasePlayer();
            initPlayer();
            // A proxy counts only when it is non-empty and not the literal text "null"; then the
            // URL work moves to a background runnable. Otherwise the URL is token + "live/" + user
            // + "/" + pass + "/" + id + ".m3u8", e.g. T + "live/u/p/42.m3u8" for stream 42.
            if (proxyServer != null && !proxyServer.isEmpty() && !proxyServer.equals("null"))
                new Thread(new TVPlayerProxyRunnable(this, streamId, 0)).start();
            else
                playUrl(token + "live/" + username + "/" + password + "/" + streamId + ".m3u8", false);
        } catch (Exception ignored) {
        }
    }

    public final void releasePlayer() {
        try {
            // Setting the field to null is what makes playChannel's same-channel check fail, so a
            // channel chosen again after a release plays again.
            if (player != null) {
                player.release();
                player = null;
            }
        } catch (Exception ignored) {
        }
    }


    public void restartStalledStream() {
        // Acts only while a stall is being timed, both the stored state and the live player report
        // buffering, and a channel is set.
        if (stallStartTime == 0 || playbackState != Player.STATE_BUFFERING || player.getPlaybackState() != Player.STATE_BUFFERING || currentChannel == null)
            return;

        // After 8 s or more of buffering, the clock is reset so another restart needs a further 8
        // s. Action 1 and then action 2 are posted to the UI thread 500 ms apart. With checks
        // every 3 s, a stall that began just after one check is acted on about 9 s later.
        if ((int) ((System.currentTimeMillis() - stallStartTime) / 1000) >= 8) {
            stallStartTime = System.currentTimeMillis();

            runOnUiThread(new TVPlayerActionRunnable(this, 1));
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            runOnUiThread(new TVPlayerActionRunnable(this, 2));
        }
    }

    public String padTwoDigits(int number) {
        // Pads to two digits for clock display: 5 → "05", 12 → "12", 0 or a negative value → "00".
        // A three-digit value keeps only its last two digits, so 123 → "23".
        if (number < 1) {
            return "00";
        } else {
            String current = "0" + number;
            return current.substring(current.length() - 2);
        }
    }

    @Override
    public void onBackPressed() {
        // With the panes open and a channel playing, back returns to full-screen video; otherwise
        // it closes the activity.
        if (selectorVisible && currentChannel != null)
            showChannelSelector();
        else
            finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            releasePlayer();
        }
        // The timer is cancelled here too, since onDestroy can be reached without the same timer
        // having been cancelled.
        refreshTimer.cancel();
    }

    @Override
    public void onResume() {
        // The receiver is registered on every resume and unregistered in onPause, so it is active
        // only while the activity is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(trafficReceiver, new IntentFilter("connectionState"));
        super.onResume();
        // Each resume reopens the selector on the remembered category.
        restoreCategorySelection();
        // A cancelled Timer cannot be rescheduled, so start a fresh one
        refreshTimer.cancel();
        refreshTimer = new Timer();
        refreshTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new StalledStreamCheckRunnable(TVPlayerActivity.this));
            }
        }, 10000, 3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(trafficReceiver);
        // Playback stops whenever the activity leaves the foreground, along with the stall timer.
        releasePlayer();
        refreshTimer.cancel();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing again is harmless, because releasePlayer skips a null player.
        releasePlayer();
        refreshTimer.cancel();
    }

    public BroadcastReceiver trafficReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The "byteIn" text is shown as it arrives in the down-rate view; failures are
                // only logged.
                String receivedData = intent.getStringExtra("byteIn");
                TextView downTextView = findViewById(R.id.vpnDownRate);
                downTextView.setText(receivedData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // Channel list click listener
    public final View.OnClickListener channelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The view's tag must be the ViewHolder set by the list adapter; its position indexes
            // channelList.
            int channelPosition = ((RecyclerView.ViewHolder) view.getTag()).getAdapterPosition();
            Channel channel = channelList.get(channelPosition);
            // False hides the selector panes after playback starts.
            playChannel(channel, false);
        }
    };

    // Channel list focus listener
    public final View.OnFocusChangeListener channelFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Runs on both focus gain and focus loss, filling the details pane for that channel
            // each time.
            int channelPosition = ((RecyclerView.ViewHolder) view.getTag()).getAdapterPosition();
            Channel channel = channelList.get(channelPosition);

            final TextView channelDetailsTitle = findViewById(R.id.channeldetails_title);
            final TextView channelDetailsCurrentProgram = findViewById(R.id.channeldetails_currentprogram);
            final TextView channelDetailsCurrentProgramDetails = findViewById(R.id.channeldetails_currentprogramdetails);
            final ProgressBar channelDetailsCurrentProgress = findViewById(R.id.channeldetails_currentprogress);
            final TextView channelDetailsNextProgram1 = findViewById(R.id.channeldetails_nextprogram1);
            final TextView channelDetailsNextProgram2 = findViewById(R.id.channeldetails_nextprogram2);
            final TextView channelDetailsNextProgram3 = findViewById(R.id.channeldetails_nextprogram3);
            final TextView channelDetailsOnNow = findViewById(R.id.channeldetails_onnext);
            channelDetailsTitle.setText(channel.getName());

            // With no current programme title, every programme line, the progress bar and the "on
            // now" label are hidden.
            if (channel.getCurrentProgramTitle() == null) {
                channelDetailsCurrentProgram.setVisibility(View.GONE);
                channelDetailsCurrentProgramDetails.setVisibility(View.GONE);
                channelDetailsCurrentProgress.setVisibility(View.GONE);
                channelDetailsNextProgram1.setVisibility(View.GONE);
                channelDetailsNextProgram2.setVisibility(View.GONE);
                channelDetailsNextProgram3.setVisibility(View.GONE);
                channelDetailsOnNow.setVisibility(View.GONE);
            } else {
                // Formats "HH:MM-HH:MM | title" from the programme's start and stop times; for
                // example 9:05 to 10:30 gives "09:05-10:30 | title".
                String channelDetailsCurrentProgramText = padTwoDigits(channel.getCurrentProgramStart().getHours()) + ":" + padTwoDigits(channel.getCurrentProgramStart().getMinutes()) + "-" + padTwoDigits(channel.getCurrentProgramStop().getHours()) + ":" + padTwoDigits(channel.getCurrentProgramStop().getMinutes()) + " | " + channel.getCurrentProgramTitle();
                // A missing next-programme title yields an empty string, but its line is still
                // made visible below.
                String channelDetailsNextProgramText1 = channel.getNextProgramTitle() != null ? padTwoDigits(channel.getNextProgramStart().getHours()) + ":" + padTwoDigits(channel.getNextProgramStart().getMinutes()) + "-" + padTwoDigits(channel.getNextProgramStop().getHours()) + ":" + padTwoDigits(channel.getNextProgramStop().getMinutes()) + " | " + channel.getNextProgramTitle() : "";
                String channelDetailsNextProgramText2 = channel.getNextProgram2Title() != null ? padTwoDigits(channel.getNextProgram2Start().getHours()) + ":" + padTwoDigits(channel.getNextProgram2Start().getMinutes()) + "-" + padTwoDigits(channel.getNextProgram2Stop().getHours()) + ":" + padTwoDigits(channel.getNextProgram2Stop().getMinutes()) + " | " + channel.getNextProgram2Title() : "";
                String channelDetailsNextProgramText3 = channel.getNextProgram3Title() != null ? padTwoDigits(channel.getNextProgram3Start().getHours()) + ":" + padTwoDigits(channel.getNextProgram3Start().getMinutes()) + "-" + padTwoDigits(channel.getNextProgram3Stop().getHours()) + ":" + padTwoDigits(channel.getNextProgram3Stop().getMinutes()) + " | " + channel.getNextProgram3Title() : "";

                channelDetailsCurrentProgram.setText(channelDetailsCurrentProgramText);
                channelDetailsCurrentProgramDetails.setText(channel.getCurrentProgramDescription());
                channelDetailsNextProgram1.setText(channelDetailsNextProgramText1);
                channelDetailsNextProgram2.setText(channelDetailsNextProgramText2);
                channelDetailsNextProgram3.setText(channelDetailsNextProgramText3);

                long duration = channel.getCurrentProgramStop().getTime() - channel.getCurrentProgramStart().getTime();
                long remaining = channel.getCurrentProgramStop().getTime() - System.currentTimeMillis();

                channelDetailsCurrentProgress.setProgress((int) (remaining * 100 / duration));

                channelDetailsCurrentProgram.setVisibility(View.VISIBLE);
                channelDetailsCurrentProgramDetails.setVisibility(View.VISIBLE);
                channelDetailsCurrentProgress.setVisibility(View.VISIBLE);
                channelDetailsNextProgram1.setVisibility(View.VISIBLE);
                channelDetailsNextProgram2.setVisibility(View.VISIBLE);
                channelDetailsNextProgram3.setVisibility(View.VISIBLE);
                channelDetailsOnNow.setVisibility(View.VISIBLE);
            }
        }
    };

    // Channel list long click listener (favorites & categories locking)
    public final View.OnLongClickListener channelLongClickListener = new ChannelAdapter();

    /** Long press on a channel: favourite it or lock its category. */
    public final class ChannelAdapter implements View.OnLongClickListener {
        /**
         * Outer-instance field passed on as the owner of the dialog listeners created below.
         */
        public final TVPlayerActivity outer = TVPlayerActivity.this;

        @Override
        public boolean onLongClick(View view) {
            int channelPosition = ((RecyclerView.ViewHolder) view.getTag()).getAdapterPosition();
            Channel channel = channelList.get(channelPosition);
            // The channel's category is looked up in the database on this thread to decide between
            // lock and unlock.
            ChannelCategory category = DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().channelCategoryDao().getOneByCategoryId(channel.getCategoryId());

            AlertDialog.Builder builder = new AlertDialog.Builder(TVPlayerActivity.this);
            builder.setTitle("O que deseja fazer?");
            // The positive button toggles the favourite flag: mode 0 removes it, mode 1 adds it.
            if (channel.isFavorite())
                builder.setPositiveButton("Remover \"" + channel.getName() + "\" dos favoritos", new FavoriteChannelDialogListener(this, channel, 0));
            else
                builder.setPositiveButton("Adicionar \"" + channel.getName() + "\" aos favoritos", new FavoriteChannelDialogListener(this, channel, 1));

            // The negative button toggles the category lock: mode 0 unlocks, mode 1 locks.
            if (category.isLocked())
                builder.setNegativeButton("Desbloquear a categoria \"" + category.getName() + "\"", new LockedCategoryDialogListener(this, category, 0));
            else
                builder.setNegativeButton("Bloquear a categoria \"" + category.getName() + "\"", new LockedCategoryDialogListener(this, category, 1));

            builder.setNeutralButton("Cancelar", CancelClickListener.INSTANCE);
            builder.create().show();
            return true;
        }
    };

    // Category list click listener
    public final View.OnClickListener categoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int categoryPosition = ((RecyclerView.ViewHolder) view.getTag()).getAdapterPosition();
            ChannelCategory category = categoryList.get(categoryPosition);
            // The clicked position is stored so the arrow keys and restoreCategorySelection
            // continue from this category.
            selectedCategoryIndex = categoryPosition;
            selectCategory(category);
        }
    };

    // Category list long click listener (category locking)
    public final View.OnLongClickListener categoryLongClickListener = new CategoryLongClickListener();

    /** Long press on a category: offer to lock it. */
    public final class CategoryLongClickListener implements View.OnLongClickListener {
        public final TVPlayerActivity activity = TVPlayerActivity.this;

        @Override
        public boolean onLongClick(View view) {
            try {
                int categoryPosition = ((RecyclerView.ViewHolder) view.getTag()).getAdapterPosition();
                // The first category in the list cannot be locked; the long press is consumed
                // without showing a dialog.
                if (categoryPosition == 0) return true;
                ChannelCategory category = categoryList.get(categoryPosition);
                AlertDialog.Builder builder = new AlertDialog.Builder(TVPlayerActivity.this);
                builder.setTitle("Deseja bloquear a categoria \"" + category.getName() + "\"?");
                // Confirming passes the category to the same listener class that unlockCategories
                // uses, through its category-taking constructor.
                builder.setPositiveButton("Sim", new UnlockDialogClickListener(this, category));
                builder.setNegativeButton("Cancelar", DialogButtonListener.noopListener);
                builder.create().show();
            } catch (Exception ignored) {
            }
            return true;
        }
    };
}

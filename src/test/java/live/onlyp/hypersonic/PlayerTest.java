package live.onlyp.hypersonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.ui.ExoPlayerDialogClickListener;
import app.ui.PlaybackSeekListener;
import app.ui.PlaybackTicker;
import app.ui.PlayerControlsClickListener;
import app.ui.SeriesSeasonLoader;
import crypto.AesCipher;
import crypto.KeyStoreHelper;
import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.db.DatabaseTestSupport;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /** What the player reports and what it was told, for the player parts driven by the activity. */
    private final Map<String, Object> state = new HashMap<>();

    /**
     * A proxy player. Each one-argument call is recorded under its method name, and a no-argument
     * call returns what is recorded under its own name. The three getters are seeded because an
     * unset primitive getter would return null and fail unboxing.
     */
    private ExoPlayer player() {
        state.put("getCurrentPosition", 0L);
        state.put("getDuration", 0L);
        state.put("isPlaying", false);
        return (ExoPlayer) Proxy.newProxyInstance(ExoPlayer.class.getClassLoader(), new Class<?>[]{ExoPlayer.class},
                (proxy, method, args) -> {
                    // Calls with two or more arguments are not recorded. Only one-argument
                    // overloads such as seekTo(long) show up in the map.
                    if (args != null && args.length == 1) {
                        state.put(method.getName(), args[0]);
                    }
                    // A setter's value never reaches the matching getter, because setPlayWhenReady
                    // and getPlayWhenReady are separate keys. Unrecorded boolean methods answer
                    // false and everything else answers null.
                    return state.containsKey(method.getName()) && (args == null || args.length == 0)
                            ? state.get(method.getName()) : method.getReturnType() == boolean.class ? false : null;
                });
    }

    @Before
    public void setUp() {
        // Every test starts from an empty database, and tearDown resets it, so rows written here
        // never reach another test.
        DatabaseTestSupport.freshDatabase();
    }

    @After
    public void tearDown() {
        DatabaseTestSupport.reset();
    }

    @Test
    public void withoutAStoredLoginThePlayerSendsTheUserToLogIn() {
        // With an empty intent and no stored login, the first activity started must be the login
        // screen.
        ExoPlayerActivity screen = Robolectric.buildActivity(ExoPlayerActivity.class, new Intent()).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // back on the empty player, a D-pad key still shows the controls
        screen.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(View.VISIBLE, screen.overlay.getVisibility());
    }

    @Test
    public void aStoredLoginStopsAtTheHiddenPreferenceKeys() {
        Context context = RuntimeEnvironment.getApplication();
        KeyStoreHelper keys = new KeyStoreHelper(context);
        // the player's preference file, keys and key alias are hidden strings; with the stand-in
        // decoder they are all "", so server, user, password and the two switches share one entry
        String sealed = new AesCipher("AES/CBC/PKCS7Padding").encrypt("http://127.0.0.1/", keys.generateKey("", null));
        // commit() writes before it returns, so the activity built next reads the sealed login.
        context.getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("", sealed).commit();
        // The one entry holds a String, and reading a switch from it as a boolean throws during
        // setup.
        assertThrows(ClassCastException.class, () -> Robolectric.buildActivity(ExoPlayerActivity.class, new Intent()).setup());
    }

    /** The player screen in the state its onCreate leaves it in once the stream is prepared. */
    private ExoPlayerActivity preparedScreen(Intent intent) {
        // The fields onCreate would fill are assigned by hand below.
        ExoPlayerActivity screen = BehindTheCheck.create(ExoPlayerActivity.class, android.app.Activity.class).get();
        screen.setIntent(intent);
        screen.setContentView(R.layout.activity_exo_player);
        screen.overlay = screen.findViewById(R.id.player_overlay);
        screen.seekBar = screen.findViewById(R.id.player_seekbar);
        screen.timeText = screen.findViewById(R.id.player_time);
        screen.playPauseButton = screen.findViewById(R.id.player_button_play_pause);
        // player() reseeds position, duration and isPlaying in the shared map but keeps every
        // other key. A second screen in the same test still sees earlier setPlayWhenReady or
        // seekTo values, so set position and duration after this call.
        screen.player = player();
        screen.progressHandler = new Handler();
        // Mode 0 is the progress tick that the tests run directly. Mode 1 is the runnable that
        // hides the overlay.
        screen.progressRunnable = new PlaybackTicker(screen, 0);
        screen.overlayHandler = new Handler();
        screen.hideOverlayRunnable = new PlaybackTicker(screen, 1);
        return screen;
    }

    @Test
    public void controlsOverlayAndSeekBarDriveThePlayer() {
        ExoPlayerActivity screen = preparedScreen(new Intent());
        screen.overlay.setVisibility(View.GONE);
        // Any D-pad key on a hidden overlay brings it back.
        screen.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(View.VISIBLE, screen.overlay.getVisibility());

        // the overlay hides 5 s later only while playing
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, screen.overlay.getVisibility());
        state.put("isPlaying", true);
        // The overlay still hides once isPlaying flips, so a check made while paused does not stop
        // the hiding for good.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, screen.overlay.getVisibility());

        // Play/pause reads isPlaying: while playing it sends setPlayWhenReady(false), and while
        // paused it sends true.
        new PlayerControlsClickListener(screen, 0).onClick(screen.playPauseButton);
        assertEquals(false, state.get("setPlayWhenReady"));
        state.put("isPlaying", false);
        new PlayerControlsClickListener(screen, 0).onClick(screen.playPauseButton);
        assertEquals(true, state.get("setPlayWhenReady"));

        state.put("getDuration", 200_000L);
        // Progress is a percentage of the duration: 25 × 200 000 / 100 = 50 000 ms.
        new PlaybackSeekListener(screen).onProgressChanged(screen.seekBar, 25, true);
        assertEquals(50_000L, state.get("seekTo"));
        // A change not made by the user must not seek, so seekTo keeps the earlier 50 000.
        new PlaybackSeekListener(screen).onProgressChanged(screen.seekBar, 75, false);
        assertEquals(50_000L, state.get("seekTo"));

        // leaving the screen pauses the player; coming back plays on, and play/pause still works
        screen.playerView = screen.findViewById(R.id.player_view);
        // Seeding getPlayWhenReady true gives onStop a playing state to pause and onResume one to
        // restore.
        state.put("getPlayWhenReady", true);
        screen.onStop();
        assertEquals(false, state.get("setPlayWhenReady"));
        screen.onResume();
        assertEquals(true, state.get("setPlayWhenReady"));
        state.put("isPlaying", true);
        new PlayerControlsClickListener(screen, 0).onClick(screen.playPauseButton);
        assertEquals(false, state.get("setPlayWhenReady"));
    }

    @Test
    public void tickerShowsTheTimeAndOffersTheNextEpisodeNearTheEnd() throws Exception {
        ExoPlayerActivity screen = preparedScreen(new Intent());
        state.put("getCurrentPosition", 100_000L);
        state.put("getDuration", 400_000L);
        // 100 000 of 400 000 ms is 25 %.
        new PlaybackTicker(screen, 0).run();
        assertEquals(25, screen.seekBar.getProgress());

        // a series episode whose next one SeriesSeasonLoader found on the server
        try (XtreamStandIn server = new XtreamStandIn()) {
            // run() executes on the test thread, so the episode fields are set before the server
            // closes.
            new SeriesSeasonLoader(screen, new XtreamAPI(server.baseUrl(), XtreamStandIn.USER, XtreamStandIn.PASSWORD), 301, 0).run();
        }
        assertEquals("Coast Guard S01E02", screen.episode.getTitle());
        assertEquals(301, screen.seasonNumber);
        assertEquals(1, screen.episodeIndex);

        // 350 000 of 400 000 ms is 87.5 %, which brings up the next-episode offer for a series
        // episode.
        state.put("getCurrentPosition", 350_000L);
        new PlaybackTicker(screen, 0).run();
        android.app.Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest.isShowing());
        ((android.app.AlertDialog) latest).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle so the work the click posts runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancellingTheOfferEndsThePlayerWithoutTheNextEpisode() {
        ExoPlayerActivity screen = preparedScreen(new Intent());
        // Mode 1 with the negative button sets pendingResume and closes the screen.
        new ExoPlayerDialogClickListener(screen, 1).onClick(null, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(screen.pendingResume);
        assertTrue(screen.isFinishing());

        // a film near its end just closes the player
        ExoPlayerActivity film = preparedScreen(new Intent());
        // These are set after preparedScreen because player() resets both getters to 0. 390 000 of
        // 400 000 ms is 97.5 %.
        state.put("getCurrentPosition", 390_000L);
        state.put("getDuration", 400_000L);
        new PlaybackTicker(film, 0).run();
        assertTrue(film.wasReleased);
        assertTrue(film.isFinishing());
        // No episode is loaded, so no offer may be showing. A null latest dialog also passes.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // the last episode of a season near its end marks the season watched
        ExoPlayerActivity last = preparedScreen(new Intent());
        live.onlyp.hypersonic.db.SeriesEpisode episode = new live.onlyp.hypersonic.db.SeriesEpisode();
        episode.setSeriesId(301);
        last.season = new live.onlyp.hypersonic.db.SeriesSeason();
        last.season.setNumber(2);
        // A one-episode season makes the playing episode its last.
        last.season.setEpisodes(java.util.Collections.singletonList(episode));
        state.put("getCurrentPosition", 390_000L);
        state.put("getDuration", 400_000L);
        new PlaybackTicker(last, 0).run();
        // The row is keyed by the episode's series id (301) and the season number (2).
        assertTrue(live.onlyp.hypersonic.db.DatabaseClient.getInstance(last).getAppDatabase().watchedSeriesSeasonDao().getOne(301, 2).isWatched());
        assertTrue(last.isFinishing());
    }
}

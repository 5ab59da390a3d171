package live.onlyp.hypersonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvilor.sdk.P2pEngine;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.ChannelListRunnable;
import app.ui.TVPlayerActionRunnable;
import app.ui.TVPlayerMenuListener;
import app.ui.TVPlayerTask;
import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.db.AppDatabase;
import live.onlyp.hypersonic.db.Channel;
import live.onlyp.hypersonic.db.ChannelCategory;
import live.onlyp.hypersonic.db.DatabaseTestSupport;

/** Live TV after its integrity check (which needs the missing native library). */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    private XtreamStandIn server;
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        server = new XtreamStandIn();
        db = DatabaseTestSupport.freshDatabase();
        // the catalogue as the sync leaves it, and the categories the backend would send
        MainActivity home = HomeTest.openHome();
        home.xtreamApi = new XtreamAPI(server.baseUrl(), XtreamStandIn.USER, XtreamStandIn.PASSWORD);
        new app.ui.MainUiTask(home, 1).run();
        List<ChannelCategory> categories = new ArrayList<>();
        for (String[] c : new String[][]{{"1", "Notícias"}, {"2", "Esportes"}}) {
            ChannelCategory category = new ChannelCategory();
            category.setCategoryId(Integer.parseInt(c[0]));
            category.setName(c[1]);
            categories.add(category);
        }
        db.channelCategoryDao().updateAll(categories);
    }

    @After
    public void tearDown() {
        server.close();
        DatabaseTestSupport.reset();
    }

    /** The screen as onCreate sets it up after the check, with the stored login decrypted. */
    private TVPlayerActivity openTv(boolean twoPanes) {
        // The screen is not run past its check, so its fields and views are set here as onCreate
        // would set them.
        ActivityController<TVPlayerActivity> controller = BehindTheCheck.create(TVPlayerActivity.class, Activity.class);
        TVPlayerActivity tv = controller.get();
        tv.setContentView(R.layout.activity_tvplayer);
        tv.p2pEngine = P2pEngine.getInstance();
        tv.token = server.baseUrl();
        tv.username = XtreamStandIn.USER;
        tv.password = XtreamStandIn.PASSWORD;
        // Single-pane is the opposite of twoPanes.
        tv.singlePaneSelector = !twoPanes;
        // The PIN is the lock_password string resource, the same one the film tests use.
        tv.lockPassword = tv.getString(R.string.lock_password);
        tv.p2pEnabled = true;
        tv.initPlayer();
        tv.leftMenuBar = tv.findViewById(R.id.leftMenuBar);
        tv.channelSelector1 = tv.findViewById(R.id.channelSelector1);
        tv.unlockButton1 = tv.findViewById(R.id.unlockButton1);
        tv.channelsRecycler1 = tv.findViewById(R.id.channelsRecyclerView1);
        tv.channelsRecycler1.setLayoutManager(new LinearLayoutManager(tv));
        tv.channelSelector2 = tv.findViewById(R.id.channelSelector2);
        tv.unlockButton2 = tv.findViewById(R.id.unlockButton2);
        tv.categoriesRecycler = tv.findViewById(R.id.channelCategoriesRecyclerView);
        tv.categoriesRecycler.setLayoutManager(new LinearLayoutManager(tv));
        tv.channelsRecycler2 = tv.findViewById(R.id.channelsRecyclerView2);
        tv.channelsRecycler2.setLayoutManager(new LinearLayoutManager(tv));
        tv.channelDetails = tv.findViewById(R.id.channeldetails);
        // The pseudo-categories use negative ids -1 to -4 so they cannot clash with backend
        // category ids.
        tv.favoritesCategory = pseudo(-1, "FAVORITOS");
        tv.playbackCategory = pseudo(-2, "PLAYBACK");
        tv.azCategory = pseudo(-3, "A-Z");
        tv.searchCategory = pseudo(-4, "Busca");
        tv.handler = new Handler();
        tv.hideInfoRunnable = new TVPlayerActionRunnable(tv, 0);
        tv.dataSourceFactory = new DefaultHttpDataSource.Factory();
        controller.visible();
        return tv;
    }

    private static ChannelCategory pseudo(int id, String name) {
        ChannelCategory category = new ChannelCategory();
        category.setId(id);
        category.setName(name);
        return category;
    }

    /** Runs the screen's background work to its end: channel lists are loaded on threads. */
    private static void settle() throws InterruptedException {
        // This waits 10 × 50 ms = 500 ms of real time and idles the main looper each round, so
        // work the channel threads posted back gets run.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper, time passing, until the player has asked the server for the path. */
    private void awaitRequest(String request) throws InterruptedException {
        // This runs at most 100 rounds, about 5 s of real time and 20 s of looper time, then fails
        // if the path was never requested.
        for (int i = 0; i < 100 && !server.requests.contains(request); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        }
        assertTrue(server.requests.contains(request));
    }

    private static List<String> names(List<Channel> channels) {
        List<String> names = new ArrayList<>();
        for (Channel channel : channels) {
            names.add(channel.getName());
        }
        return names;
    }

    @Test
    public void choosingAChannelPlaysItsStreamFromTheServer() throws Exception {
        TVPlayerActivity tv = openTv(false);
        new TVPlayerTask(tv, false, 0).run();
        settle();
        assertEquals("FAVORITOS", tv.categoryList.get(0).getName());
        // There are five rows. Row 3 is Notícias and the last row is Esportes.
        assertEquals(5, tv.categoriesRecycler.getAdapter().getItemCount());
        // The first list is category 1, Notícias, with its two channels.
        assertEquals(Arrays.asList("News 24", "World News"), names(tv.channelList));

        tv.playChannel(tv.channelList.get(1), false);
        // The stream path is /live/user/password/streamId.m3u8.
        awaitRequest("GET /live/demo/demo123/102.m3u8");
        assertEquals("World News", ((TextView) tv.findViewById(R.id.channel_name)).getText().toString());
        // A channel from an unlocked category is saved both in preferences and in the watched
        // history.
        assertEquals(102, tv.getSharedPreferences("IPTVHypersonicData", 0).getInt("lastPlayingChannel", 0));
        assertEquals(102, db.watchedChannelDao().getLasts().get(0).getStreamId());
        assertFalse(tv.selectorVisible);

        // the playback pseudo-category lists what was watched
        tv.selectCategory(tv.playbackCategory);
        settle();
        assertEquals(Arrays.asList("World News"), names(tv.channelList));

        // after a pause released the player, the same channel plays again
        tv.refreshTimer = new java.util.Timer();
        tv.onPause();
        // Earlier requests are cleared so the wait below can only pass on a new request.
        server.requests.clear();
        // Index 0 is now World News, 102, the one entry in the playback list.
        tv.playChannel(tv.channelList.get(0), false);
        awaitRequest("GET /live/demo/demo123/102.m3u8");
        tv.releasePlayer();
    }

    @Test
    public void reusedRowsShowTheirOwnProgrammeCountAndIcon() throws Exception {
        TVPlayerActivity tv = openTv(false);
        new TVPlayerTask(tv, false, 0).run();
        settle();
        // a row that showed a channel without a programme is reused for one with a programme
        Channel withProgramme = tv.channelList.get(1);
        withProgramme.setCurrentProgramTitle("Jornal");
        // This programme spans now, from 10 minutes ago to 10 minutes ahead.
        withProgramme.setCurrentProgramStart(new java.util.Date(System.currentTimeMillis() - 600000));
        withProgramme.setCurrentProgramStop(new java.util.Date(System.currentTimeMillis() + 600000));
        ChannelAdapter channels = new ChannelAdapter(tv.channelList, -1, null, null, null);
        ChannelAdapter.ChannelViewHolder row = (ChannelAdapter.ChannelViewHolder) channels.createViewHolder(tv.channelsRecycler1, 0);
        channels.bindViewHolder(row, 0);
        assertEquals(View.INVISIBLE, row.programView.getVisibility());
        // The same holder is bound first to a channel without a programme, then to one with a
        // programme. Each bind must set the views again.
        channels.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.programView.getVisibility());
        assertEquals(View.VISIBLE, row.progressBar.getVisibility());

        // a row that showed the favourites' heart is reused for a plain category, then for the playback one
        CategoryAdapter categories = (CategoryAdapter) tv.categoriesRecycler.getAdapter();
        CategoryAdapter.CategoryViewHolder category = (CategoryAdapter.CategoryViewHolder) categories.createViewHolder(tv.categoriesRecycler, 0);
        categories.bindViewHolder(category, 0);
        // The last row is Esportes with its single channel. Its lock icon is hidden although the
        // holder last showed the favourites.
        categories.bindViewHolder(category, categories.getItemCount() - 1);
        assertEquals(View.INVISIBLE, category.lockIcon.getVisibility());
        assertEquals("(1)", category.countView.getText().toString());
        categories.bindViewHolder(category, 1);
        assertEquals("PLAYBACK", category.nameView.getText().toString());
        // The playback row shows no count, and the count left from the previous bind is cleared.
        assertEquals("", category.countView.getText().toString());
    }

    @Test
    public void categoriesStepForwardAndBackThroughThePseudoCategories() throws Exception {
        TVPlayerActivity tv = openTv(true);
        new TVPlayerTask(tv, false, 0).run();
        settle();
        // In two panes, backend categories count from 0 and the pseudo-categories take -1, -2 and
        // -3.
        assertEquals(0, tv.selectedCategoryIndex);

        tv.selectPreviousCategory();
        assertEquals(-1, tv.selectedCategoryIndex);
        settle();
        tv.selectPreviousCategory();
        assertEquals(-2, tv.selectedCategoryIndex);
        settle();
        assertEquals("PLAYBACK", tv.currentCategory.getName());
        tv.selectPreviousCategory();
        assertEquals(-3, tv.selectedCategoryIndex);
        assertEquals("A-Z", tv.currentCategory.getName());
        settle();
        // A-Z lists every channel by name.
        assertEquals(Arrays.asList("News 24", "Sport Live", "World News"), names(tv.channelList));

        // reopening the selector returns to the same pseudo-category
        tv.restoreCategorySelection();
        assertEquals("A-Z", tv.currentCategory.getName());

        settle();
        // Stepping forward from -3 returns to 0. Stepping forward past Esportes, index 1, wraps to
        // -1.
        tv.selectNextCategory();
        assertEquals(0, tv.selectedCategoryIndex);
        settle();
        tv.selectNextCategory();
        settle();
        assertEquals("Esportes", tv.currentCategory.getName());
        tv.selectNextCategory();
        assertEquals(-1, tv.selectedCategoryIndex);
        assertEquals("FAVORITOS", tv.currentCategory.getName());
        settle();
    }

    @Test
    public void aChannelOfALockedCategoryStaysOutOfTheHistoryInTwoPanes() throws Exception {
        TVPlayerActivity tv = openTv(true);
        new TVPlayerTask(tv, false, 0).run();
        settle();
        // Notícias is locked and was opened with the PIN
        tv.categoryList.get(0).setLocked(true);
        tv.lockedSelectorPending = false;
        tv.selectCategory(tv.categoryList.get(0));
        settle();
        tv.playChannel(tv.channelList.get(0), false);
        awaitRequest("GET /live/demo/demo123/101.m3u8");
        // A channel from a locked category plays but is neither saved in preferences nor added to
        // the history.
        assertEquals(0, tv.getSharedPreferences("IPTVHypersonicData", 0).getInt("lastPlayingChannel", 0));
        assertTrue(db.watchedChannelDao().getLasts().isEmpty());
        tv.releasePlayer();

        // before the backend sent any category, the last channel still plays and is remembered
        db.channelCategoryDao().nukeTable();
        TVPlayerActivity single = openTv(false);
        single.lastPlayingChannel = 102;
        new TVPlayerTask(single, true, 0).run();
        settle();
        awaitRequest("GET /live/demo/demo123/102.m3u8");
        assertEquals(102, db.watchedChannelDao().getLasts().get(0).getStreamId());
        single.releasePlayer();
    }

    @Test
    public void longPressesFavouriteChannelsAndLockCategoriesBehindThePin() throws Exception {
        TVPlayerActivity tv = openTv(false);
        new TVPlayerTask(tv, false, 0).run();
        settle();
        tv.selectedCategoryIndex = 3;
        tv.selectCategory(tv.categoryList.get(3));
        settle();

        RecyclerView channels = tv.channelsRecycler2;
        tv.channelLongClickListener.onLongClick(channels.getChildAt(0));
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // The menu names the channel in quotes in its Portuguese label.
        assertEquals("Adicionar \"News 24\" aos favoritos", menu.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        menu.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(Arrays.asList("News 24"), names(db.channelDao().getFavorites()));

        // The long press on row 3 locks Notícias. Opening it then shows the unlock button and
        // hides the channels.
        tv.categoryLongClickListener.onLongClick(tv.categoriesRecycler.getChildAt(3));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        tv.selectCategory(db.channelCategoryDao().getAllWithLockStatus().get(0));
        settle();
        assertEquals(View.VISIBLE, tv.unlockButton2.getVisibility());
        assertEquals(View.GONE, tv.channelsRecycler2.getVisibility());

        // A wrong PIN keeps the button. The right one hides it and lists the channels.
        for (String pin : new String[]{"9999", tv.lockPassword}) {
            tv.unlockCategories(tv.unlockButton2);
            AlertDialog unlock = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) unlock.findViewById(R.id.unlockPassword)).setText(pin);
            unlock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            assertEquals(pin.equals(tv.lockPassword) ? View.GONE : View.VISIBLE, tv.unlockButton2.getVisibility());
        }
        assertEquals(Arrays.asList("News 24", "World News"), names(tv.channelList));
    }

    @Test
    public void channelSearchShowsTheMatchesInTheSearchCategory() throws Exception {
        TVPlayerActivity tv = openTv(false);
        new TVPlayerMenuListener(tv, 0).onClick(tv.findViewById(R.id.searchButton));
        AlertDialog search = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.searchChannelText)).setText("news");
        search.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("Busca", tv.currentCategory.getName());
        // The match ignores case: "news" finds "News 24" and "World News".
        assertEquals(Arrays.asList("News 24", "World News"), names(tv.channelList));
    }

    @Test
    public void focusShowsTheProgrammesOfTheChannel() throws Exception {
        Channel news = db.channelDao().getOne(101);
        news.setCurrentProgramTitle("Morning News");
        news.setCurrentProgramDescription("Headlines of the day.");
        // The programme started 30 minutes ago and ends in 90, so 90 of its 120 minutes remain, 75
        // %. The check also accepts 74 for time passing or rounding down.
        news.setCurrentProgramStart(new java.util.Date(System.currentTimeMillis() - 30 * 60_000L));
        news.setCurrentProgramStop(new java.util.Date(System.currentTimeMillis() + 90 * 60_000L));
        news.setNextProgramTitle("Weather");
        news.setNextProgramStart(news.getCurrentProgramStop());
        news.setNextProgramStop(new java.util.Date(news.getCurrentProgramStop().getTime() + 30 * 60_000L));
        db.channelDao().update(news);
        TVPlayerActivity tv = openTv(false);
        new TVPlayerTask(tv, false, 0).run();
        settle();
        tv.selectCategory(tv.categoryList.get(3));
        settle();

        tv.channelFocusListener.onFocusChange(tv.channelsRecycler2.getChildAt(0), true);
        TextView current = tv.findViewById(R.id.channeldetails_currentprogram);
        assertTrue(current.getText().toString().endsWith(" | Morning News"));
        assertTrue(((TextView) tv.findViewById(R.id.channeldetails_nextprogram1)).getText().toString().endsWith(" | Weather"));
        // the bar shows the share of the programme still to come
        int progress = ((android.widget.ProgressBar) tv.findViewById(R.id.channeldetails_currentprogress)).getProgress();
        assertTrue(progress == 74 || progress == 75);

        tv.channelFocusListener.onFocusChange(tv.channelsRecycler2.getChildAt(1), true);
        assertEquals("World News", ((TextView) tv.findViewById(R.id.channeldetails_title)).getText().toString());
        // World News has no programme, so the current programme line is hidden.
        assertEquals(View.GONE, current.getVisibility());
    }

    @Test
    public void proxyAnswerPlaysItsLinkAndAFailedProxyClosesTheScreen() throws Exception {
        TVPlayerActivity tv = openTv(false);
        // playChannel has chosen the channel; its stream goes through the proxy
        tv.currentChannel = db.channelDao().getOne(103);
        String link = server.baseUrl() + "live/demo/demo123/103.m3u8";
        // The proxy answer is a JSON array whose first element holds the link to play.
        new app.ui.ProxyResponseListener(tv, 0).onResponse("[{\"link\":\"" + link + "\",\"tempo\":\"0\"}]");
        awaitRequest("GET /live/demo/demo123/103.m3u8");
        tv.releasePlayer();

        // Listener case 1 with a failed request closes the screen.
        new app.ui.ProxyResponseListener(tv, 1).onErrorResponse(new com.android.volley.VolleyError());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tv.isFinishing());
    }
}

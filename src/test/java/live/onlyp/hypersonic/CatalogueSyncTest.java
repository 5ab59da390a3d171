package live.onlyp.hypersonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.ui.DataCallback;
import app.ui.MainUiTask;
import app.ui.MovieLoadTask;
import live.onlyp.hypersonic.db.AppDatabase;
import live.onlyp.hypersonic.db.Channel;
import live.onlyp.hypersonic.db.ChannelCategory;
import live.onlyp.hypersonic.db.DatabaseTestSupport;
import live.onlyp.hypersonic.db.EpgProgram;
import live.onlyp.hypersonic.db.LockedChannelCategory;
import live.onlyp.hypersonic.db.MovieCategory;
import live.onlyp.hypersonic.db.SeriesCategory;

/** Catalogue sync from the Xtream stand-in into Room, as the home screen runs it after its check. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueSyncTest {
    private XtreamStandIn server;
    private AppDatabase db;
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        server = new XtreamStandIn();
        db = DatabaseTestSupport.freshDatabase();
        home = HomeTest.openHome();
        // The API is rebuilt against the local server with its own user and password, so every
        // sync below reads from it.
        home.xtreamApi = new XtreamAPI(server.baseUrl(), XtreamStandIn.USER, XtreamStandIn.PASSWORD);
    }

    @After
    public void tearDown() {
        server.close();
        DatabaseTestSupport.reset();
    }

    @Test
    public void syncFillsTheDatabaseAndTheHomeScreen() {
        // The sync steps run in the order the home screen runs them: task case 1, the film load,
        // then task case 2. Every assertion below needs all three.
        new MainUiTask(home, 1).run();
        new MovieLoadTask(home, null, 0).run();
        new MainUiTask(home, 2).run();

        List<Channel> channels = db.channelDao().getAll();
        // There are three channels. Two are in category 1, and stream 103 is the one outside it.
        assertEquals(3, channels.size());
        assertEquals("Sport Live", db.channelDao().getOne(103).getName());
        assertEquals(2, db.channelDao().countFromCategory(1));
        assertEquals(3, db.movieDao().getFirsts(50).size());
        assertEquals("mkv", db.movieDao().getOneByNum(3).getContainerExtension());
        assertEquals(2, db.seriesDao().getLasts(50).size());
        assertEquals("Drama", db.seriesDao().getOneBySeriesId(301).getGenre());
        assertTrue(home.liveTvButton.isEnabled());
        assertTrue(home.moviesButton.isEnabled());
        assertTrue(home.seriesButton.isEnabled());

        // the programmes are stored, but XMLTV times need the hidden date pattern: every programme
        // gets the moment it was read as start and stop, so no channel has a programme on now
        EpgProgram football = db.epgProgramDao().getNext("sport.br", 0);
        assertEquals("Football", football.getTitle());
        assertEquals(football.getStart(), football.getStop());
        // Channel 103 has a programme stored but none on now, so its current title stays null.
        assertNull(db.channelDao().getOne(103).getCurrentProgramTitle());
    }

    @Test
    public void wrongPasswordSyncsNothingAndLeavesTheButtonsDim() {
        // Only the password differs, so the sync reaches the server and is refused.
        home.xtreamApi = new XtreamAPI(server.baseUrl(), XtreamStandIn.USER, "wrong");
        new MainUiTask(home, 1).run();
        new MovieLoadTask(home, null, 0).run();
        new MainUiTask(home, 2).run();
        assertTrue(db.channelDao().getAll().isEmpty());
        assertTrue(db.movieDao().getFirsts(50).isEmpty());
        assertFalse(home.moviesButton.isEnabled());
        // Both loaded flags are set although nothing was stored, so a refused sync still counts as
        // finished while the buttons stay dim.
        assertTrue(home.moviesLoaded && home.seriesLoaded);
    }

    @Test
    public void categoriesFromTheBackendReplaceTheOldOnesAndKeepTheirLocks() {
        LockedChannelCategory lock = new LockedChannelCategory();
        lock.setCategoryId(2);
        lock.setLocked(true);
        // The lock is stored before its category exists and is kept apart from the categories, by
        // category id.
        db.lockedChannelCategoryDao().insert(lock);
        ChannelCategory news = new ChannelCategory();
        news.setCategoryId(1);
        news.setName("Notícias");
        ChannelCategory sport = new ChannelCategory();
        sport.setCategoryId(2);
        sport.setName("Esportes");
        new DataCallback(home, 0).onSuccess(new ChannelCategory[]{news, sport});
        // The same categories are delivered twice. The second delivery replaces the first instead
        // of adding to it, so there are still two.
        new DataCallback(home, 0).onSuccess(new ChannelCategory[]{news, sport});

        List<ChannelCategory> categories = db.channelCategoryDao().getAllWithLockStatus();
        assertEquals(2, categories.size());
        assertFalse(categories.get(0).isLocked());
        // Entry 1 is category 2, which carries the lock inserted above. Category 1 has no lock row
        // and reads as unlocked.
        assertTrue(categories.get(1).isLocked());

        MovieCategory action = new MovieCategory();
        action.setCategoryId(10);
        action.setName("Ação");
        // Callback case 1 stores film categories, and case 2 stores series categories.
        new DataCallback(home, 1).onSuccess(new MovieCategory[]{action});
        assertEquals("Ação", db.movieCategoryDao().getAll().get(0).getName());
        SeriesCategory drama = new SeriesCategory();
        drama.setCategoryId(20);
        drama.setName("Drama");
        new DataCallback(home, 2).onSuccess(new SeriesCategory[]{drama});
        assertEquals(20, db.seriesCategoryDao().getAll().get(0).getCategoryId());
    }
}

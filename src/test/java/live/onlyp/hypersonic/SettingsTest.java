package live.onlyp.hypersonic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

import java.util.Arrays;

import app.ui.ChannelLockFragment;
import app.ui.MovieCategoryLockFragment;
import app.ui.PlayerSettingsFragment;
import app.ui.SeriesLockFragment;
import app.ui.VpnSettingsFragment;
import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.db.AppDatabase;
import live.onlyp.hypersonic.db.ChannelCategory;
import live.onlyp.hypersonic.db.DatabaseTestSupport;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private AppDatabase db;

    @Before
    public void setUp() {
        // Films, series and one channel category are seeded so that each lock page has rows.
        db = DatabaseTestSupport.freshDatabase();
        Catalogue.films(db);
        Catalogue.series(db);
        ChannelCategory news = new ChannelCategory();
        news.setCategoryId(1);
        news.setName("Notícias");
        db.channelCategoryDao().updateAll(Arrays.asList(news));
    }

    @After
    public void tearDown() {
        DatabaseTestSupport.reset();
    }

    @Test
    public void openingTheSettingsStopsAtTheHiddenVersionOfTheAccountPage() {
        // setup() runs the full lifecycle and so builds the default account page, where the error
        // surfaces.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Robolectric.buildActivity(SettingsActivity.class).setup());
    }

    /**
     * The settings screen with an item chosen before the default account page, which needs the
     * app's hidden version bytes, gets its view.
     */
    private ActivityController<SettingsActivity> settingsWith(int item) {
        // Only create() runs first. The item is chosen and its fragment transaction committed by
        // the idle before start().
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).create();
        choose(controller.get(), item);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.start().resume().visible();
    }

    /**
     * A bare view carrying the item index as its tag is enough, because the click listener reads
     * the position from the tag.
     */
    private static SettingsActivity.SettingsAdapter choose(SettingsActivity settings, int item) {
        SettingsActivity.SettingsAdapter adapter = (SettingsActivity.SettingsAdapter) ((RecyclerView) settings.findViewById(R.id.settings_list)).getAdapter();
        View row = new View(settings);
        row.setTag(item);
        adapter.itemClickListener.onClick(row);
        return adapter;
    }

    /**
     * Idle first so pending fragment transactions are committed.
     */
    private static Fragment detail(SettingsActivity settings) {
        shadowOf(Looper.getMainLooper()).idle();
        return settings.getSupportFragmentManager().findFragmentById(R.id.setting_detail_container);
    }

    /** Types into the latest dialog's field and presses its positive button. */
    private static void answer(int field, String text) {
        // This acts on whichever dialog opened last, so each answer must follow the step that
        // opens its dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(field)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playerSwitchesAreStoredForThePlayers() {
        SettingsActivity settings = settingsWith(1).get();
        Fragment player = detail(settings);
        assertTrue(player instanceof PlayerSettingsFragment);
        SwitchMaterial external = player.getView().findViewById(R.id.external_player_switch);
        SwitchMaterial internal = player.getView().findViewById(R.id.use_exo_switch);
        // The internal player is on by default.
        assertTrue(internal.isChecked());

        external.setChecked(true);
        // The two player switches exclude each other.
        assertFalse(internal.isChecked());
        ((SwitchMaterial) player.getView().findViewById(R.id.alternative_channelselector_switch)).setChecked(true);
        SharedPreferences prefs = settings.getSharedPreferences("IPTVHypersonicData", 0);
        assertTrue(prefs.getBoolean("externalPlayer", false));
        assertTrue(prefs.getBoolean("alternativeChannelSelector", false));
        internal.setChecked(true);
        // The default here is true, so the assertion holds only if false was written.
        assertFalse(prefs.getBoolean("externalPlayer", true));
    }

    @Test
    public void newLockPinNeedsTheCurrentOneAndThenOpensTheLocks() {
        SettingsActivity settings = settingsWith(1).get();
        String defaultPin = settings.getString(R.string.lock_password);

        // An empty or wrong PIN never leads to the new-PIN dialog.
        for (String wrong : new String[]{"", "9999"}) {
            choose(settings, 3);
            answer(R.id.unlockPassword, wrong);
            assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.newPassword));
        }
        choose(settings, 3);
        answer(R.id.unlockPassword, defaultPin);
        answer(R.id.newPassword, "4321");
        // The new PIN is stored under lockpassword in the same preference file.
        assertEquals("4321", settings.getSharedPreferences("IPTVHypersonicData", 0).getString("lockpassword", null));

        choose(settings, 4);
        // Once the PIN is changed, the resource default no longer unlocks, and the detail stays on
        // the player page.
        answer(R.id.unlockPassword, defaultPin);
        assertTrue(detail(settings) instanceof PlayerSettingsFragment);
        choose(settings, 4);
        answer(R.id.unlockPassword, "4321");
        assertTrue(detail(settings) instanceof ChannelLockFragment);
    }

    @Test
    public void lockSwitchesStoreTheLocksTheCatalogueScreensRead() {
        SettingsActivity settings = settingsWith(1).get();
        String pin = settings.getString(R.string.lock_password);
        choose(settings, 5);
        answer(R.id.unlockPassword, pin);
        Fragment films = detail(settings);
        assertTrue(films instanceof MovieCategoryLockFragment);
        RecyclerView rows = films.getView().findViewById(R.id.categoriesLockRecyclerView);
        assertEquals(Arrays.asList("Action", "Drama"), Screens.texts(rows));
        ((SwitchCompat) rows.getChildAt(1).findViewById(R.id.categoryLockSwitch)).setChecked(true);
        assertTrue(db.movieCategoryDao().getAllWithLockStatus().get(1).isLocked());
        MovieCategoriesActivity catalogue = Robolectric.buildActivity(MovieCategoriesActivity.class).setup().get();
        assertTrue(((live.onlyp.hypersonic.db.MovieCategory) catalogue.categories.get(3)).isLocked());

        choose(settings, 6);
        answer(R.id.unlockPassword, pin);
        Fragment series = detail(settings);
        assertTrue(series instanceof SeriesLockFragment);
        rows = series.getView().findViewById(R.id.categoriesLockRecyclerView);
        // Clicking the row toggles the lock just as the switch does, and a second click undoes it.
        rows.getChildAt(0).performClick();
        assertTrue(db.seriesCategoryDao().getAllWithLockStatus().get(0).isLocked());
        rows.getChildAt(0).performClick();
        assertFalse(db.seriesCategoryDao().getAllWithLockStatus().get(0).isLocked());

        choose(settings, 4);
        answer(R.id.unlockPassword, pin);
        rows = detail(settings).getView().findViewById(R.id.categoriesLockRecyclerView);
        ((SwitchCompat) rows.getChildAt(0).findViewById(R.id.categoryLockSwitch)).setChecked(true);
        assertTrue(db.channelCategoryDao().getAllWithLockStatus().get(0).isLocked());
    }

    @Test
    public void vpnPageFollowsTheVpnStateAndAsksForConsentBeforeConnecting() {
        ActivityController<SettingsActivity> controller = settingsWith(2);
        SettingsActivity settings = controller.get();
        VpnSettingsFragment vpn = (VpnSettingsFragment) detail(settings);
        TextView status = vpn.getView().findViewById(R.id.vpn_status);
        Button action = vpn.getView().findViewById(R.id.vpnActionButton);
        assertEquals("Desconectada", status.getText().toString());

        // without the system's VPN consent the button asks for it
        action.performClick();
        Intent consent = shadowOf(settings).getNextStartedActivity();
        assertTrue(consent != null);

        // The page listens for local connectionState broadcasts and relabels the status and the
        // button from them.
        LocalBroadcastManager.getInstance(settings).sendBroadcast(new Intent("connectionState").putExtra("state", "CONNECTED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Conectada", status.getText().toString());
        assertEquals("Desconectar", action.getText().toString());
        action.performClick();
        // Disconnecting resets the status at once, without waiting for a broadcast.
        assertEquals("Desconectada", status.getText().toString());
        assertFalse(vpn.connected);

        // the user agrees on the consent screen: the page goes on to connect (and asks again, as
        // the system here still reports no consent)
        shadowOf(settings).receiveResult(consent, android.app.Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(settings).getNextStartedActivity() != null);

        // with the consent given, the profile asset is named after hidden strings: nothing starts
        ShadowVpnService.setPrepareResult(null);
        action.performClick();
        assertEquals("Desconectada", status.getText().toString());
        assertTrue(shadowOf(settings).getNextStartedActivity() == null);

        ((SwitchMaterial) vpn.getView().findViewById(R.id.autostart_vpn)).setChecked(true);
        // The autostart switch is stored as soon as it changes.
        assertTrue(settings.getSharedPreferences("IPTVHypersonicData", 0).getBoolean("autostartVPN", false));
    }
}

/*
 * Drives the home screen of an IPTV client. On creation it checks reflection and native hashes and
 * exits on any mismatch, then reads AES-encrypted account settings from shared preferences and
 * decrypts them with an Android Keystore key. With every setting present it warns about
 * subscription expiry, queues a remote JSON request, may auto-start an OpenVPN profile from
 * assets, builds the Xtream API client, starts background loaders and validation, and sets up the
 * P2P engine; otherwise it opens LoginActivity. loadMovies and loadSeries fill horizontal lists
 * from the local database, and the loading overlay stays up until both succeed or a custom
 * background replaces the lists.
 */
package live.onlyp.hypersonic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvilor.core.p2p.P2pConfig;
import com.galvilor.core.segment.HlsSegmentIdGenerator;
import com.galvilor.core.utils.LogLevel;
import com.galvilor.sdk.P2pEngine;

import de.blinkt.openvpn.core.OpenVPNService;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.crypto.SecretKey;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.apiservices.HypersonicCrypto;
import live.onlyp.hypersonic.apiservices.ServerService;
import live.onlyp.hypersonic.apiservices.XtreamService;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.Movie;
import live.onlyp.hypersonic.db.Series;

import app.ui.DataCallback;
import app.ui.DialogClickHandler;
import app.ui.MainUiTask;
import app.ui.MovieLoadTask;
import app.ui.P2pSettingCallback;
import app.ui.UserPageFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import bootstrap.AppBootstrap;
import androidx.core.content.ContextCompat;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import storage.PreferencesTask;
import tasks.ValidationTask;
import com.android.volley.toolbox.JsonObjectRequest;
import crypto.AesCipher;
import crypto.CipherConstants;
import crypto.KeyStoreHelper;
import validation.ValidationRequest;

import org.webrtc.PeerConnection;

/**
 * Fields are public, and the activity itself is passed to MainUiTask, MovieLoadTask, DataCallback,
 * PreferencesTask and ValidationTask, several of which run on threads started in onCreate, so
 * state here may be reached from more than one thread.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set once, by loadMovies and loadSeries, when their first non-empty query succeeds. The
     * loading overlay is hidden only when both flags are true, or in background mode.
     */
    public boolean moviesLoaded = false;
    public int loadCount = 0;
    public boolean seriesLoaded = false;

    /**
     * Chosen at random by loadMovies. It stays null until then, and goToFeaturedMovie swallows the
     * resulting exception.
     */
    public Movie featuredMovie;

    public int loadState = 0;

    /**
     * Alias of MODE_PRIVATE.
     */
    public static final int DEFAULT_FLAG = MODE_PRIVATE;

    /**
     * Android Keystore key under the alias IPTVHypersonic, used to decrypt every stored setting
     * read in onCreate.
     */
    public SecretKey secretKey;
    public String baseUrl;
    /**
     * The ovpnFileBase values are decrypted asset-name prefixes; the VPN start adds _udp.ovpn or
     * _tcp.ovpn to one of them.
     */
    public String username,password,vpnUsername, vpnPassword, ovpnFileBase1, ovpnFileBase2;
    /**
     * When true, loadMovies and loadSeries return at once, so the database lists are never filled.
     */
    public Boolean hasBackground = false;

    public List movies, series;

    public List featuredList, channelList, favoriteList, movieList, seriesList;
    public List channelCategories, movieCategories, seriesCategories;

    public View loadingOverlay,userPageContainer;

    public XtreamAPI xtreamApi;

    /**
     * Tracks whether the user page is shown. hideUserPage does nothing while this is false, and
     * onBackPressed uses it to choose between hiding the page and asking to exit.
     */
    public Boolean userPageVisible = false;

    public ImageButton seriesButton,moviesButton,liveTvButton;

    public ImageView featuredMovieCover, featuredMovieBackdrop;

    public TextView featuredMovieDescription;
    public String appPackageName;

    @Override
    public void onBackPressed() {
        // The first back press closes an open user page; only when no page is visible does it show
        // the exit confirmation.
        if (userPageVisible) {
            hideUserPage();
        } else {
            // Exit confirmation dialog
            MaterialAlertDialogBuilder exitDialogBuilder = new MaterialAlertDialogBuilder(this);
            exitDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
            AlertDialog.Builder exitDialog = exitDialogBuilder.setTitle("Fechando o app");
            exitDialog.setMessage("Tem certeza que deseja sair do app?");
            // DialogClickHandler, built with this activity, handles the positive button. The
            // negative button has no listener, so it only dismisses the dialog.
            DialogClickHandler confirmHandler = new DialogClickHandler(this);
            exitDialog.setPositiveButton("Sim", confirmHandler);
            exitDialog.setNegativeButton("Não", null);
            exitDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Integrity check of the API service annotations
        String firstHash = HypersonicCrypto.hash(XtreamService.class.getMethods()[0].getAnnotations()[0].toString());
        String secondHash = HypersonicCrypto.hash(XtreamService.class.getMethods()[1].getAnnotations()[0].toString());
        String thirdHash = HypersonicCrypto.hash(XtreamService.class.getMethods()[2].getAnnotations()[0].toString());
        if (firstHash == null
                || secondHash == null
                || thirdHash == null
                || !(firstHash.equals(StaticLoader.XPA1()))
                || !(secondHash.equals(StaticLoader.XPA2()))
                || !(thirdHash.equals(StaticLoader.XPA3()))) {
            System.exit(1);
        }

        // Each int becomes one char by subtracting 20035 and XOR-ing with 0xFFFF. The result is
        // used for the native check below and is also handed to PreferencesTask.
        int[] scavScanHashBytes = new int[]{19984, 19939, 19982, 19988, 19983, 19985, 19986, 19981, 19984, 19984};

        StringBuilder scavScanHash = new StringBuilder();
        for (int i : scavScanHashBytes) {
            scavScanHash.append((char) ((i - 20035) ^ 0xFFFF));
        }

        // Native integrity check
        if (!StaticLoader.SCAV(scavScanHash.toString()).equals(scavScanHash.toString())) {
            System.exit(1);
        }

        // Keeps the display awake while this window is shown, which matters on TV devices left
        // playing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_main);

        liveTvButton = findViewById(R.id.liveTVButton);
        seriesButton = findViewById(R.id.seriesButton);
        moviesButton = findViewById(R.id.moviesButton);


        loadingOverlay = findViewById(R.id.loadingOverlay);



        featuredMovieCover = findViewById(R.id.featuredMovieCover);
        // Makes the cover image clip to its view's outline, so a shaped background also trims the
        // picture.
        featuredMovieCover.setClipToOutline(true);


        featuredMovieBackdrop = findViewById(R.id.featuredMovieBackdrop);

        featuredMovieDescription = findViewById(R.id.featuredMovieDescription);
        featuredMovieDescription.setText("");

        userPageContainer = findViewById(R.id.userpage_fragmentcontainer);

        liveTvButton.requestFocus();

        // All three section buttons start disabled at 20% opacity. loadMovies, loadSeries and the
        // channel count check later re-enable them at full opacity once data exists.
        liveTvButton.setEnabled(false);
        liveTvButton.setAlpha(0.2f);

        seriesButton.setEnabled(false);
        seriesButton.setAlpha(0.2f);

        moviesButton.setEnabled(false);
        moviesButton.setAlpha(0.2f);


        // Covers the screen until the loaders report data or a background image takes over.
        loadingOverlay.setVisibility(LinearLayout.VISIBLE);

        // With home disabled, the user page is shown but userPageVisible is reset to false.
        // hideUserPage then returns early, so back always goes to the exit dialog, and the button
        // that reopens the page is removed.
        if (!Boolean.valueOf(getResources().getBoolean(R.bool.home_enabled))) {
            showUserPage();
            userPageVisible = false;
            findViewById(R.id.userPageButton).setVisibility(ImageButton.GONE);
        }

        // Runs MainUiTask in mode 0 on its own thread, only when AppBootstrap enables it for this
        // context.
        if (AppBootstrap.isEnabled(this)) {
            MainUiTask MainUiTask = new MainUiTask(this, 0);
            Thread t = new Thread(MainUiTask);
            t.start();
        }

        KeyStoreHelper ksh = new KeyStoreHelper(getApplicationContext());
        // Creates the key on first run. The next line reads it back, so secretKey comes from the
        // keystore on both paths.
        if (!ksh.containsKey("IPTVHypersonic")) {
            secretKey = ksh.generateKey("IPTVHypersonic", null);
        }

        secretKey = ksh.getKey("IPTVHypersonic", null);

        int cipherMode = CipherConstants.DEFAULT_MODE;
        AesCipher chiper = new AesCipher("AES/CBC/PKCS7Padding");
        SharedPreferences sp = this.getSharedPreferences("IPTVHypersonicData", Context.MODE_PRIVATE);

        // Every value is stored AES-encrypted. A null result means that key was never written.
        appPackageName = sp.getString("pkn", null);
        String appKey = sp.getString("x98fqqwdok", null);
        username = sp.getString("username", null);
        password = sp.getString("password", null);
        String expireDate  = sp.getString("expireDate", null);
        String homeCategory = sp.getString("homeCategory", null);
        String signalingServer = sp.getString("signalingServer", null);
        String turnServer = sp.getString("turnServer", null);
        String backgroundURL = sp.getString("backgroundURL", null);

        ovpnFileBase1 = sp.getString("ovpnFile1", null);
        ovpnFileBase2 = sp.getString("ovpnFile2", null);
        vpnUsername = sp.getString("vpnUsername", null);
        vpnPassword = sp.getString("vpnPassword", null);


        // All thirteen settings must be present. If any is missing, the final else branch sends
        // the user to LoginActivity instead.
        if (appPackageName != null
                && appKey != null
                && username != null
                && password != null
                && expireDate != null
                && homeCategory != null && signalingServer != null
                && turnServer != null
                && backgroundURL != null
                && ovpnFileBase1 != null
                && ovpnFileBase2 != null
                && vpnUsername != null && vpnPassword != null

        ) {
            // Each value is decrypted with AES/CBC/PKCS7Padding and the keystore key before any of
            // them is used.
            appPackageName = chiper.decrypt(appPackageName, secretKey);
            appKey = chiper.decrypt(appKey, secretKey);
            username = chiper.decrypt(username, secretKey);
            password = chiper.decrypt(password, secretKey);
            homeCategory = chiper.decrypt(homeCategory, secretKey);
            signalingServer = chiper.decrypt(signalingServer, secretKey);

            turnServer = chiper.decrypt(turnServer, secretKey);
            backgroundURL = chiper.decrypt(backgroundURL, secretKey);
            ovpnFileBase1 = chiper.decrypt(ovpnFileBase1, secretKey);
            ovpnFileBase2 = chiper.decrypt(ovpnFileBase2, secretKey);
            vpnUsername = chiper.decrypt(vpnUsername, secretKey);
            vpnPassword = chiper.decrypt(vpnPassword, secretKey);
            expireDate=chiper.decrypt(expireDate, secretKey);

            String URL;
            // A stored package name that differs from the running package switches the request to
            // the SCAFA endpoint instead of SCAF. The app_key resource and the username are
            // appended in both cases.
            if (!appPackageName.equals(getPackageName())) {
                URL = StaticLoader.SCAFA() + getResources().getString(R.string.app_key) + "/" + username;
            } else {
                URL = StaticLoader.SCAF() + getResources().getString(R.string.app_key) + "/" + username;
            }


            try {
                SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                // expireDate must be dd/MM/yyyy; a value that does not parse skips the expiry
                // warning through the ParseException catch.
                Date data = Objects.requireNonNull(formato.parse(expireDate));

                Date date = new Date();
                // Milliseconds left divided by 86400000 gives fractional days, rounded up.
                // Example: 2.4 days left gives 3, and 0.3 days left gives 1.
                float dias = (data.getTime() - date.getTime()) / 86400000F;
                int diasInt = (int) Math.ceil(dias);

                // A count of 0 gives "hoje." and 1 gives "amanhã.". Any other count gives "em N
                // dias - " followed by the raw date.
                String textoParcial = diasInt == 0 ? "hoje." : diasInt == 1 ? "amanhã." : "em " + diasInt + " dias - " + expireDate + ".";


                // Shown for three days or fewer. Past dates give zero or negative counts, which
                // also pass this test.
                if (diasInt <= 3) {
                    AlertDialog.Builder expiryDialog = new MaterialAlertDialogBuilder(MainActivity.this).setTitle("ALERTA DE VENCIMENTO");
                    String expiryMessage = "Não fique sem seus canais! Sua assinatura vence " + textoParcial;
                    expiryDialog.setMessage(expiryMessage);
                    expiryDialog.setCancelable(false);
                    expiryDialog.setPositiveButton("Ok", null);
                    // -1 is DialogInterface.BUTTON_POSITIVE. Focusing it lets a remote's centre
                    // key dismiss the dialog, which cannot be cancelled.
                    expiryDialog.show().getButton(-1).requestFocus();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // Method 0 is a Volley GET. The success and error listeners are P2pSettingCallback
            // instances in modes 0 and 1, sharing one preferences editor.
            SharedPreferences.Editor editor = sp.edit();
            RequestQueue queue = Volley.newRequestQueue(this);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    0, URL,
                    null, new P2pSettingCallback(editor, 0), new P2pSettingCallback(editor, 1));
            // Starts with a 3000 ms timeout and allows 3 retries. With multiplier 1.0 each retry
            // doubles the timeout: 3 s, 6 s, 12 s, 24 s.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(3000, 3, 1.0F));
            queue.add(jsonObjectRequest);


            // VpnService.prepare returns an intent while the user has not yet granted VPN consent.
            // That intent is launched with request code 1 instead of starting the tunnel.
            if (getResources().getBoolean(R.bool.ppn_enabled)) {
                Intent intent = VpnService.prepare(getApplicationContext());

                if (intent != null) {
                    startActivityForResult(intent, 1);
                } else {
                    if (getResources().getBoolean(R.bool.ppn_enabled)) {
                        SharedPreferences prefs = getSharedPreferences("IPTVHypersonicData", Context.MODE_PRIVATE);
                        boolean autostartVPN = prefs.getBoolean("autostartVPN", false);
                        boolean useAlternativeVPN = prefs.getBoolean("useAlternativeVPN", false);
                        boolean useTCPVPN = prefs.getBoolean("useTCPVPN", false);

                        if (autostartVPN) {


                            // Auto-start happens only when the autostartVPN preference is set and
                            // OpenVPNService.F is null, empty or DISCONNECTED.
                            if (OpenVPNService.F == null || OpenVPNService.F.isEmpty() || OpenVPNService.F.equals("DISCONNECTED")) {


                                Toast.makeText(this, "Iniciando PPN automaticamente", Toast.LENGTH_SHORT).show();
                                try {
                                    String customOVPNFile = "";
                                    // The two flags pick one of four assets. Example:
                                    // useAlternativeVPN false and useTCPVPN true with base "srv"
                                    // gives "srv_tcp.ovpn".
                                    if (!useAlternativeVPN) {
                                        if (!useTCPVPN) {
                                            customOVPNFile = ovpnFileBase1 + "_udp.ovpn";
                                        } else {
                                            customOVPNFile = ovpnFileBase1 + "_tcp.ovpn";
                                        }
                                    } else {
                                        if (!useTCPVPN) {
                                            customOVPNFile = ovpnFileBase2 + "_udp.ovpn";
                                        } else {
                                            customOVPNFile = ovpnFileBase2 + "_tcp.ovpn";
                                        }
                                    }

                                    // Reads the whole asset line by line, adding a newline after
                                    // each line, to form the profile text. A missing asset throws,
                                    // and the catch below only prints it.
                                    InputStream is = getAssets().open(customOVPNFile);
                                    InputStreamReader isr = new InputStreamReader(is);
                                    BufferedReader reader = new BufferedReader(isr);
                                    StringBuilder vpnProfileString = new StringBuilder();

                                    String line;
                                    do {
                                        line = reader.readLine();
                                        if (line == null) {
                                            break;
                                        }
                                        vpnProfileString.append(line).append("\n");
                                    } while (true);

                                    line = reader.readLine();


                                    // Starts the tunnel with the profile text, the name "PPN" and
                                    // the decrypted VPN credentials.
                                    de.blinkt.openvpn.OpenVpnApi.startVpn(this, vpnProfileString.toString(), "PPN", vpnUsername, vpnPassword);

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }

            // Real credentials go to XtreamAPI only when the stored package name matches the
            // running one; otherwise fixed literal arguments are used.
            if (appPackageName.equals(getPackageName())) {
                xtreamApi = new XtreamAPI(appKey, this.username, this.password);
            } else {
                xtreamApi = new XtreamAPI("zzz", "xxx", "xxx");
            }

            // baseUrl follows the same package-name test, taking the API's base URL or a fixed
            // literal.
            baseUrl = (appPackageName.equals(getPackageName()) ? xtreamApi.getBaseURL() : "889an91slmpbnq2yl");

            // Rejects only null and the exact strings "null", "NULL", "" and " ". Any other value,
            // even two spaces, switches the home screen to background-image mode.
            if (backgroundURL != null
                    && !backgroundURL.equals("null")
                    && !backgroundURL.equals("NULL")
                    && !backgroundURL.equals("")
                    && !backgroundURL.equals(" ")) {


                hasBackground = true;

                View homeBackgroundOverlay = findViewById(R.id.homeBackgroundOverlay);
                // Clears the overlay drawable so the loaded backdrop shows through.
                homeBackgroundOverlay.setBackground(ContextCompat.getDrawable(this, R.drawable.transparent));

                // Picasso loads asynchronously into the backdrop view and shows the placeholder
                // both while loading and on error.
                RequestCreator mRequest = Picasso.get().load(backgroundURL);
                mRequest.placeholder(R.drawable.backdrop_placeholder);
                mRequest.error(R.drawable.backdrop_placeholder);

                mRequest.into(featuredMovieBackdrop, null);


                // Background mode hides the content lists and the loading overlay at once, since
                // the loaders will not run.
                ScrollView scrollView = findViewById(R.id.mainScrollView);
                scrollView.setVisibility(ScrollView.GONE);
                loadingOverlay.setVisibility(View.GONE);
            } else {
                if (!hasBackground) {

                    // Live TV is enabled here only when the channel table already has rows. The
                    // query runs on the calling thread.
                    if (DatabaseClient.getInstance(this).getAppDatabase().channelDao().getAll().size() > 0) {
                        liveTvButton.setEnabled(true);
                        liveTvButton.setAlpha(1f);
                    }

                    // Fills the lists from what the database already holds. The overlay check
                    // after these calls covers the case where both succeed at once.
                    loadMovies(homeCategory);
                    loadSeries();
                    if (moviesLoaded && seriesLoaded) {
                        loadingOverlay.setVisibility(View.GONE);
                    }
                }
            }

            try {
                // Each category request gets a DataCallback with its own mode (0 channels, 1
                // movies, 2 series) and is paired with a thread running a MainUiTask or
                // MovieLoadTask. Any exception while starting them is logged, and setup continues.
                ServerService.getChCategories(this, this.username, this.password, new DataCallback(this, 0));
                MainUiTask MainUiTask = new MainUiTask(this, 1);
                Thread thread = new Thread(MainUiTask);
                thread.start();

                ServerService.getMovieCategories(this, this.username, this.password, new DataCallback(this, 1));
                // MovieLoadTask receives the decrypted homeCategory, the same category loadMovies
                // uses.
                MovieLoadTask MovieLoadTask = new MovieLoadTask(this, homeCategory, 0);
                Thread MovieLoadThread = new Thread(MovieLoadTask);
                MovieLoadThread.start();

                ServerService.getSeriesCategories(this, this.username, this.password, new DataCallback(this, 2));
                MainUiTask seriesMainUiTask = new MainUiTask(this, 2);
                Thread seriesMainThread = new Thread(seriesMainUiTask);
                seriesMainThread.start();
            } catch (Exception e) {
                Log.wtf("LoadingError", "Error loading content.", e);
            }

            ValidationRequest authenticatorValidationRequest = new ValidationRequest(6, null);
            String finalUsername = this.username;
            // Chamada de validação
            Handler handler = new Handler();
            authenticatorValidationRequest.queue = Volley.newRequestQueue(this);
            handler.post(new ValidationTask(authenticatorValidationRequest, MainActivity.this, finalUsername, handler));

            ArrayList<PeerConnection.IceServer> mIceServers = new ArrayList<>();

            // The decrypted turnServer value is the only ICE server in the list.
            PeerConnection.IceServer iceServer = PeerConnection.IceServer.builder(turnServer).createIceServer();
            mIceServers.add(iceServer);

            PeerConnection.RTCConfiguration rtcConfiguration = new PeerConnection.RTCConfiguration(mIceServers);
            boolean p2pEnabledForClient = sp.getBoolean("p2pEnabledForClient", true);

            // Initialize an instance of Client SDK
            try {
                // Allows at most 20 peer connections. HTTP segment downloads time out after 30 s
                // and data-channel downloads after 6 s. Any exception while building or starting
                // the engine is ignored, so onCreate carries on.
                P2pConfig.Builder builder = new P2pConfig.Builder()
                        .logEnabled(false)
                        .logLevel(LogLevel.DEBUG)
                        .p2pEnabled(true)
                        .announce(StaticLoader.URLTRCK())
                        .maxPeerConnections(20) // max peer connections
                        .wifiOnly(false) // only upload or download from peers on wifi
                        .useHttpRange(false) // use http range during download
                        .isSetTopBox(true) // Android TV or not
                        .downloadTimeout(30000, TimeUnit.MILLISECONDS)
                        .dcDownloadTimeout(6000, TimeUnit.MILLISECONDS)
                        .withTag("onlyptvp2p") // Distinguish app
                        .waitForPeer(false)
                        .waitForPeerTimeout(4500)
                        .httpLoadTime(2000);
                P2pConfig config = builder
                        .hlsSegmentIdGenerator(new HlsSegmentIdGenerator() {
                            @Override
                            public String onSegmentId(String streamId, long sequence, String segmentUrl, String range) {
                                String fileName = segmentUrl.substring(segmentUrl.lastIndexOf("/") + 1);
                                return fileName.replace(".ts", "");
                            }
                        })
                        .build();
                P2pEngine.init(this, "YOUR_P2P_TOKEN", config);
            } catch (Exception ignored) {}

            // Gets the check string builder, the preferences and the cipher, and runs on its own
            // thread.
            PreferencesTask EasyPrefs = new PreferencesTask(this, scavScanHash, sp, chiper);
            Thread th = new Thread(EasyPrefs);
            th.start();
        } else {
            Toast.makeText(this, "Vamos precisar que você acesse sua conta.", Toast.LENGTH_SHORT).show();
            // This activity is not finished, so it stays on the back stack under the login screen.
            startActivity(new Intent(this, LoginActivity.class));
        }

    }

    @Override
    public void onPostResume() {
        super.onPostResume();

        SharedPreferences sp = this.getSharedPreferences("IPTVHypersonicData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        RequestQueue queue = Volley.newRequestQueue(this);
        String URL = StaticLoader.SCAF() + getResources().getString(R.string.app_key) + "/" + username;

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                0, URL,
                null,
                new P2pSettingCallback(editor, 2),
                new P2pSettingCallback(editor, 3));
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(3000, 3, 1.0F));
        queue.add(jsonObjectRequest);
    }


    /**
     * Replaces any fragment in the container with a new UserPageFragment and hides the main scroll
     * view, so the two never show together.
     */
    public void showUserPage() {
        userPageVisible = true;

        UserPageFragment userPage = new UserPageFragment();
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction().replace(R.id.userpage_fragmentcontainer, userPage).commit();

        userPageContainer.setVisibility(View.VISIBLE);

        ScrollView scrollView = findViewById(R.id.mainScrollView);
        scrollView.setVisibility(ScrollView.GONE);
    }

    @SuppressLint("NonConstantResourceId")
    public void buttonActionHandle(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.userPageButton:
                showUserPage();
                return;
            case R.id.liveTVButton:
                hideUserPage();
                intent = new Intent(this, TVPlayerActivity.class);
                break;
            case R.id.seriesButton:
                hideUserPage();
                intent = new Intent(this, SeriesCategoriesActivity.class);
                break;
            case R.id.moviesButton:
                hideUserPage();
                intent = new Intent(this, MovieCategoriesActivity.class);
                break;
            // There is no break here, so control reaches default and returns without the shared
            // startActivity.
            case R.id.settingsButton:
                hideUserPage();
                startActivity(new Intent(this, SettingsActivity.class));
            default:
                return;
        }

        startActivity(intent);
    }

    /**
     * If featuredMovie is still null, the exception is swallowed and nothing opens.
     */
    public void goToFeaturedMovie(View view) {
        try {
            Intent intent = new Intent(getApplicationContext(), MovieActivity.class);
            intent.putExtra(MovieActivity.EXTRA_MOVIE_NUM, featuredMovie.getNum());
            startActivity(intent);
        } catch (Exception ignored) { }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // Let the user know the update cannot proceed
                Toast.makeText(this, "Não será possível atualizar o app porque as permissões para isso foram negadas.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Restores the main scroll view that showUserPage hid.
     */
    public void hideUserPage() {
        if (!userPageVisible) {
            return;
        }

        userPageVisible = false;
        userPageContainer.setVisibility(View.GONE);

        ScrollView scrollView = findViewById(R.id.mainScrollView);
        scrollView.setVisibility(ScrollView.VISIBLE);
    }

    /**
     * Runs the database query on the calling thread. The list UI is set up only on the first
     * non-empty result, but movies is reassigned on every call, and the click listener reads the
     * current field.
     */
    public void loadMovies(String catID) {
        if (hasBackground) {
            return;
        }

        SharedPreferences sp = this.getSharedPreferences("IPTVHypersonicData", Context.MODE_PRIVATE);
        boolean moviesReverseOrder = sp.getBoolean("moviesReverseOrder", false);

        // Getting last or first movies according to sort by option
        try {
            // A null or non-numeric catID makes parseInt throw, and the catch falls back to the
            // uncategorised query. Example: "12" gives getFirsts(50, 12), while "abc" gives
            // getFirsts(50). The moviesReverseOrder preference picks getLasts over getFirsts.
            movies = moviesReverseOrder ? DatabaseClient.getInstance(this).getAppDatabase().movieDao().getLasts(50, Integer.parseInt(catID)) :
                    DatabaseClient.getInstance(this).getAppDatabase().movieDao().getFirsts(50, Integer.parseInt(catID));
        } catch (Exception ex) {
            movies = moviesReverseOrder ? DatabaseClient.getInstance(this).getAppDatabase().movieDao().getLasts(50) :
                    (DatabaseClient.getInstance(this).getAppDatabase().movieDao().getFirsts(50));
        }

        if (movies.size() > 0 && !moviesLoaded) {
            moviesLoaded = true;

            moviesButton.setEnabled(true);
            moviesButton.setAlpha(1f);

            Random random = new Random();
            // nextInt(size) returns an index from 0 to size - 1, so any of the up to 50 movies can
            // be featured.
            featuredMovie = (Movie) movies.get(random.nextInt(movies.size()));

            try {
                TextView featuredMovieTitle = findViewById(R.id.featuredMovieTitle);
                featuredMovieTitle.setText(featuredMovie.getName());

                // MainUiTask mode 3 runs on its own thread once featuredMovie is set.
                MainUiTask feat = new MainUiTask(this, 3);
                new Thread(feat).start();

                View watchFeaturedMovieButton = findViewById(R.id.watchFeaturedMovieButton);
                watchFeaturedMovieButton.setEnabled(true);
            } catch (Exception ignored) {}

            RecyclerView moviesList = findViewById(R.id.moviesList);
            LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            moviesList.setLayoutManager(horizontalLayoutManagaer);

            // The adapter receives the same list instance and movieClickListener, which maps
            // clicked positions back to that list.
            MovieAdapter movieItemAdapter = new MovieAdapter(movies, horizontalLayoutManagaer, movieClickListener, 1);
            moviesList.setAdapter(movieItemAdapter);

            if (moviesLoaded && seriesLoaded) {
                loadingOverlay.setVisibility(View.GONE);
            }
        } else {
            // Even with no new data, the overlay is hidden once both flags are already true.
            if (moviesLoaded && seriesLoaded) {
                loadingOverlay.setVisibility(View.GONE);
            }
        }
    }

    public void loadSeries() {
        if (hasBackground) {
            return;
        }

        // Always the last 50 series, with no category filter or order preference.
        series = DatabaseClient.getInstance(this).getAppDatabase().seriesDao().getLasts(50);

        if (series.size() > 0 && !seriesLoaded) {
            seriesLoaded = true;

            seriesButton.setEnabled(true);
            seriesButton.setAlpha(1f);

            RecyclerView seriesList = findViewById(R.id.seriesList);
            LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            seriesList.setLayoutManager(horizontalLayoutManagaer);

            SeriesAdapter seriesItemAdapter = new SeriesAdapter(series, horizontalLayoutManagaer, seriesClickListener, 1);
            seriesList.setHasFixedSize(true);
            // With at most 50 items, this caches every off-screen item view and avoids rebinding
            // while scrolling.
            seriesList.setItemViewCacheSize(series.size());
            seriesList.setAdapter(seriesItemAdapter);

            if (moviesLoaded && seriesLoaded) {
                loadingOverlay.setVisibility(View.GONE);
            }
        } else {
            if (moviesLoaded && seriesLoaded) {
                loadingOverlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The clicked view's tag must be a RecyclerView.ViewHolder. Its adapter position indexes the
     * movies field, and the movie number is passed to MovieActivity.
     */
    public final View.OnClickListener movieClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) view.getTag();
            int position = viewHolder.getAdapterPosition();

            Movie movie = (Movie) movies.get(position);

            Intent i = new Intent(getApplicationContext(), MovieActivity.class);
            i.putExtra(MovieActivity.EXTRA_MOVIE_NUM, movie.getNum());
            startActivity(i);
        }
    };

    /**
     * Same scheme as the movie listener: the ViewHolder tag gives a position in the series field,
     * and the series number goes to SeriesActivity.
     */
    public final View.OnClickListener seriesClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) view.getTag();
            int position = viewHolder.getAdapterPosition();

            Series serie = (Series) series.get(position);
            Intent i = new Intent(getApplicationContext(), SeriesActivity.class);

            i.putExtra(SeriesActivity.EXTRA_SERIES_NUM, serie.getNum());
            startActivity(i);
        }
    };
}

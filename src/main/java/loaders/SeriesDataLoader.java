package loaders;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import javax.crypto.SecretKey;

import app.ui.SeriesClickListener;
import app.ui.SeriesSeasonLoader;
import crypto.AesCipher;
import crypto.KeyStoreHelper;
import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.SeasonAdapter;
import live.onlyp.hypersonic.SeriesActivity;
import live.onlyp.hypersonic.XtreamAPI;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.SeriesSeason;
import live.onlyp.hypersonic.db.WatchedSeries;

/**
 * Fetches the seasons of a series from the Xtream server with the stored login (on a thread of its
 * own), then lists them on SeriesActivity and opens the season last chosen.
 */
public final class SeriesDataLoader implements Runnable {
    private final SeriesActivity activity;
    private final int seriesId;

    public SeriesDataLoader(SeriesActivity activity, int seriesId) {
        this.activity = activity;
        this.seriesId = seriesId;
    }

    @Override
    public void run() {
        List<SeriesSeason> seasons;
        try {
            SecretKey key = new KeyStoreHelper(activity.getApplicationContext()).getKey("IPTVHypersonic", null);
            AesCipher cipher = new AesCipher("AES/CBC/PKCS7Padding");
            SharedPreferences preferences = activity.getSharedPreferences("IPTVHypersonicData", Context.MODE_PRIVATE);
            XtreamAPI api = new XtreamAPI(cipher.decrypt(preferences.getString("x98fqqwdok", null), key),
                    cipher.decrypt(preferences.getString("username", null), key),
                    cipher.decrypt(preferences.getString("password", null), key));
            seasons = SeriesSeasonLoader.loadSeasons(activity, api, seriesId);
        } catch (Exception e) {
            // no stored login, no server or no answer: the series shows no seasons
            return;
        }
        activity.runOnUiThread(() -> {
            activity.seasons = seasons;
            RecyclerView seasonsList = activity.findViewById(R.id.seasonsRecyclerView);
            seasonsList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
            seasonsList.setAdapter(new SeasonAdapter(seasons, new SeriesClickListener(activity, 1)));
            WatchedSeries watched = DatabaseClient.getInstance(activity).getAppDatabase().watchedSeriesDao().getOne(seriesId);
            activity.selectSeason(watched != null ? watched.getSelectedSeason() : 0);
        });
    }
}

/*
 * Handles two kinds of network result for MainActivity. As a VolleyCallback, it writes a fetched
 * array of channel, movie or series categories into the app database, with kind picking the table.
 * As a Volley response listener, it starts an APK download when the response carries an update
 * link.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.widget.Toast;

import java.util.Arrays;

import live.onlyp.hypersonic.MainActivity;
import live.onlyp.hypersonic.apiservices.VolleyCallback;
import live.onlyp.hypersonic.db.ChannelCategory;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.MovieCategory;
import live.onlyp.hypersonic.db.SeriesCategory;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataCallback implements VolleyCallback, Response.Listener {
   public final MainActivity activity;
   /**
    * 0 selects channel categories, 1 movie categories, and any other value series categories.
    */
   public final int kind;

    @Override
    public void onSuccess(Object data) {
      // The data object must be an array of the category type that matches kind, or the cast
      // throws.
      switch(this.kind) {
      case 0:
         ChannelCategory[] channelCategories = (ChannelCategory[])data;
         // The whole array is handed to updateAll as a list in one call.
         DatabaseClient.getInstance(activity.getApplicationContext()).getAppDatabase().channelCategoryDao().updateAll(Arrays.asList(channelCategories));
         break;
      case 1:
         MovieCategory[] movieCategories = (MovieCategory[])data;
         DatabaseClient.getInstance(activity).getAppDatabase().movieCategoryDao().updateAll(Arrays.asList(movieCategories));
         break;
      default:
         SeriesCategory[] seriesCategories = (SeriesCategory[])data;
         DatabaseClient.getInstance(activity).getAppDatabase().seriesCategoryDao().updateAll(Arrays.asList(seriesCategories));
      }

    }

    @Override
    public void onResponse(Object object) {
      JSONObject response = (JSONObject)object;
      // Nothing happens unless the response contains updatedAppLink; its value is passed to
      // ApkDownloadTask and the task starts.
      if (response.has("updatedAppLink")) {
         try {
            (new ApkDownloadTask(activity, response.getString("updatedAppLink"))).execute(new String[0]);
         } catch (ActivityNotFoundException | JSONException e) {
            // A failure to read the link, or to find an activity for it, is logged and reported
            // with a long toast telling the user to update the app by hand.
            e.printStackTrace();
            Toast.makeText(activity, "Não foi possível baixar a atualização automaticamente. Por favor, atualize seu app.", Toast.LENGTH_LONG).show();
         }
      }

    }

    public DataCallback(MainActivity activity, int kind) {
      super();
      this.kind = kind;
      this.activity = activity;
    }
}

/*
 * Runs one MainActivity job chosen by kind. Kinds 0 to 3 fetch remote data: a version post,
 * channels and EPG, series, and a TMDB lookup. Those that touch the database post UI follow-ups
 * back through runOnUiThread. Kinds 4 to 8 all finish the activity, and kinds 9 to 12 update views
 * once a load is done. Jobs share state only through MainActivity fields. There, loadState and
 * loadCount, along with the seriesLoaded and moviesLoaded flags, let this class and MovieLoadTask
 * hide the loading overlay only when both loads end empty.
 */
package app.ui;

import android.view.View;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import callbacks.RequestErrorListener;
import callbacks.ShowMediaInfoTask;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.MainActivity;
import live.onlyp.hypersonic.StaticLoader;
import live.onlyp.hypersonic.apiservices.ChannelAPI;
import live.onlyp.hypersonic.apiservices.EpgAPIEntry;
import live.onlyp.hypersonic.apiservices.SeriesAPI;
import live.onlyp.hypersonic.apiservices.TMDBAPI;
import live.onlyp.hypersonic.apiservices.TMDBEntry;
import live.onlyp.hypersonic.apiservices.TMDBResponseAPI;
import live.onlyp.hypersonic.db.Channel;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.EpgProgram;
import live.onlyp.hypersonic.db.Series;

import org.json.JSONObject;

public final class MainUiTask implements Runnable {
   public final int kind;
   public final MainActivity activity;

   @Override
   public final void run() {
      switch(this.kind) {
      case 0: {
         MainActivity mainActivity = this.activity;

         try {
            RequestQueue requestQueue = Volley.newRequestQueue(mainActivity);
            // The endpoint is the StaticLoader value followed by the app_key string resource.
            String url = StaticLoader.SCAU() + mainActivity.getResources().getString(R.string.app_key);
            String versionName = mainActivity.getPackageManager().getPackageInfo(mainActivity.getPackageName(), 0).versionName;
            // The JSON is built by concatenation, so a version name containing a quote fails to
            // parse and is caught below.
            JSONObject body = new JSONObject("{\"versionNumber\":\"" + versionName + "\"}");
            // Volley sends the request asynchronously; the reply goes to DataCallback kind 3 and
            // errors go to RequestErrorListener.DEFAULT.
            requestQueue.add(new JsonObjectRequest(Request.Method.POST, url, body, new DataCallback(mainActivity, 3), RequestErrorListener.DEFAULT));
         } catch (Exception e) {
            e.printStackTrace();
         }
         return;
      }
      case 1: {
         MainActivity mainActivity = this.activity;
         // Despite the field names, movieCategories ends up holding Channel rows built from the
         // API channel entries.
         mainActivity.channelCategories = mainActivity.xtreamApi.getChannels();
         mainActivity.movieCategories = new ArrayList<>();
         for (ChannelAPI api : (List<ChannelAPI>) mainActivity.channelCategories) {
            // Entries that are null or lack a name or category id are skipped; a non-numeric
            // category id makes parseInt throw and ends this run.
            if (api != null && api.getName() != null && api.getCategory_id() != null) {
               Channel channel = new Channel();
               channel.setNum(api.getNum());
               channel.setName(api.getName());
               channel.setStreamId(api.getStream_id());
               channel.setLogoUrl(api.getStream_icon());
               channel.setEpgId(api.getEpg_channel_id());
               channel.setCategoryId(Integer.parseInt(api.getCategory_id()));
               mainActivity.movieCategories.add(channel);
            }
         }

         // The table is updated and the live TV button enabled (kind 12) only when at least one
         // channel survived filtering.
         if(mainActivity.movieCategories.size() > 0) {
            DatabaseClient.getInstance(mainActivity).getAppDatabase().channelDao().updateAll(mainActivity.movieCategories);
            mainActivity.runOnUiThread(new MainUiTask(mainActivity, 12));
         }

         mainActivity.seriesCategories = mainActivity.xtreamApi.getEpg().getProgramme();
         mainActivity.channelList = new ArrayList<>();
         List programme = mainActivity.seriesCategories;
         // A null programme list skips EPG storage, but the per-channel lookup below still runs on
         // whatever EPG rows are stored.
         if(programme != null) {
            for (EpgAPIEntry entry : (List<EpgAPIEntry>) programme) {
               // Programmes with empty titles are not stored.
               if(!entry.getTitle().isEmpty()) {
                  EpgProgram program = new EpgProgram();
                  program.setChannelId(entry.getChannelId());
                  program.setTitle(entry.getTitle());
                  program.setDescription(entry.getDescription());
                  program.setStart(entry.getStartAsDate());
                  program.setStop(entry.getStopAsDate());
                  mainActivity.channelList.add(program);
               }
            }

            DatabaseClient.getInstance(mainActivity).getAppDatabase().epgProgramDao().updateAll(mainActivity.channelList);
         }

         // A single timestamp is shared by all four lookups, so current and upcoming programmes
         // are judged at the same instant.
         long now = System.currentTimeMillis();
         // Walks every stored channel, not only the ones fetched above; channels with a null or
         // empty EPG id are left unchanged.
         for (Channel channel : DatabaseClient.getInstance(mainActivity).getAppDatabase().channelDao().getAll()) {
            if(channel.getEpgId() != null && !channel.getEpgId().isEmpty()) {
               EpgProgram current = DatabaseClient.getInstance(mainActivity).getAppDatabase().epgProgramDao().getCurrent(channel.getEpgId(), now);
               if(current != null) {
                  channel.setCurrentProgramTitle(current.getTitle());
                  channel.setCurrentProgramDescription(current.getDescription());
                  channel.setCurrentProgramStart(current.getStart());
                  channel.setCurrentProgramStop(current.getStop());
               }

               EpgProgram next = DatabaseClient.getInstance(mainActivity).getAppDatabase().epgProgramDao().getNext(channel.getEpgId(), now);
               if(next != null) {
                  channel.setNextProgramTitle(next.getTitle());
                  channel.setNextProgramDescription(next.getDescription());
                  channel.setNextProgramStart(next.getStart());
                  channel.setNextProgramStop(next.getStop());
               }

               EpgProgram next2 = DatabaseClient.getInstance(mainActivity).getAppDatabase().epgProgramDao().getNext2(channel.getEpgId(), now);
               if(next2 != null) {
                  channel.setNextProgram2Title(next2.getTitle());
                  channel.setNextProgram2Description(next2.getDescription());
                  channel.setNextProgram2Start(next2.getStart());
                  channel.setNextProgram2Stop(next2.getStop());
               }

               EpgProgram next3 = DatabaseClient.getInstance(mainActivity).getAppDatabase().epgProgramDao().getNext3(channel.getEpgId(), now);
               if(next3 != null) {
                  channel.setNextProgram3Title(next3.getTitle());
                  channel.setNextProgram3Description(next3.getDescription());
                  channel.setNextProgram3Start(next3.getStart());
                  channel.setNextProgram3Stop(next3.getStop());
               }

               // Only persist channels that gained at least one programme entry.
               if(current != null || next != null || next2 != null || next3 != null) {
                  DatabaseClient.getInstance(mainActivity).getAppDatabase().channelDao().update(channel);
               }
            }
         }

         return;
      }
      case 2: {
         MainActivity mainActivity = this.activity;
         // Despite its name, favoriteList collects the Series rows built from this list.
         mainActivity.featuredList = mainActivity.xtreamApi.getSeries();
         mainActivity.favoriteList = new ArrayList<>();
         for (SeriesAPI api : (List<SeriesAPI>) mainActivity.featuredList) {
            if(api != null && api.getName() != null && api.getCategory_id() != null) {
               Series series = new Series();
               series.setNum(api.getNum());
               series.setName(api.getName());
               series.setSeriesId(api.getSeries_id());
               // Same filtering as channels; a non-numeric category id throws and stops the series
               // load.
               series.setCategoryId(Integer.parseInt(api.getCategory_id()));
               series.setCover(api.getCover());
               series.setPlot(api.getPlot());
               series.setCast(api.getCast());
               series.setDirector(api.getDirector());
               series.setGenre(api.getGenre());
               series.setReleaseDate(api.getReleaseDate());

               // A missing or non-numeric last_modified leaves the date unset; the parsed number
               // is passed to Date as milliseconds.
               try {
                  long lastModified = Long.parseLong(api.getLast_modified());
                  series.setLastModified(new Date(lastModified));
               } catch (Exception e) {
                  ;
               }

               series.setRating(api.getRating_5based());
               // Only the first backdrop path is kept.
               if(api.getBackdrop_path() != null && api.getBackdrop_path().size() > 0) {
                  series.setBackdrop(api.getBackdrop_path().get(0));
               }

               series.setTrailer(api.getYoutube_trailer());
               mainActivity.favoriteList.add(series);
            }
         }

         // The series count is recorded so MovieLoadTask can tell whether series ended empty.
         mainActivity.loadState = mainActivity.favoriteList.size();
         if(mainActivity.favoriteList.size() > 0) {
            DatabaseClient.getInstance(mainActivity).getAppDatabase().seriesDao().updateAll(mainActivity.favoriteList);
            mainActivity.runOnUiThread(new MainUiTask(mainActivity, 9));
            return;
         } else {
            // When no series arrive, the overlay is hidden only if movies also finished with a
            // count of zero; otherwise the movie path decides.
            mainActivity.seriesLoaded = true;
            if(mainActivity.moviesLoaded && mainActivity.loadCount == 0) {
               mainActivity.runOnUiThread(new MainUiTask(mainActivity, 10));
               return;
            }

            return;
         }
      }
      case 3: {
         MainActivity mainActivity = this.activity;
         // Searches TMDB by the featured movie's clear name and shows only the first result; no
         // result or a null response shows nothing.
         TMDBResponseAPI mediaInfo = (new TMDBAPI()).getMediaInfo(mainActivity.featuredMovie.getClearName());
         if(mediaInfo != null && mediaInfo.getTotal_results() > 0) {
            TMDBEntry entry = mediaInfo.getResults().get(0);
            mainActivity.runOnUiThread(new ShowMediaInfoTask(mainActivity, entry));
            return;
         }

         return;
      }
      // Kinds 4 through 8 are posted by CredentialCheckCallback for distinct check failures, but
      // each one simply finishes the activity.
      case 4:
         this.activity.finish();
         return;
      case 5:
         this.activity.finish();
         return;
      case 6:
         this.activity.finish();
         return;
      case 7:
         this.activity.finish();
         return;
      case 8:
         this.activity.finish();
         return;
      // Posted after series rows are stored: it re-enables the series button at full opacity and
      // loads the series view.
      case 9: {
         MainActivity mainActivity = this.activity;
         mainActivity.seriesButton.setEnabled(true);
         mainActivity.seriesButton.setAlpha(1.0F);
         mainActivity.loadSeries();
         return;
      }
      // Kinds 10 and 11 do the same thing; 10 comes from the series path when both loads were
      // empty, and 11 comes from MovieLoadTask.
      case 10: {
         MainActivity mainActivity = this.activity;
         mainActivity.loadingOverlay.setVisibility(View.GONE);
         mainActivity.findViewById(R.id.mainScrollView).setVisibility(View.GONE);
         mainActivity.findViewById(R.id.homeBackgroundOverlay).setVisibility(View.GONE);
         return;
      }
      case 11: {
         MainActivity mainActivity = this.activity;
         mainActivity.loadingOverlay.setVisibility(View.GONE);
         mainActivity.findViewById(R.id.mainScrollView).setVisibility(View.GONE);
         mainActivity.findViewById(R.id.homeBackgroundOverlay).setVisibility(View.GONE);
         return;
      }
      // Kind 12 and any unrecognised kind enable the live TV button.
      case 12:
      default: {
         MainActivity mainActivity = this.activity;
         mainActivity.liveTvButton.setEnabled(true);
         mainActivity.liveTvButton.setAlpha(1.0F);
      }
      }
   }

   /**
    * Takes (activity, kind), which is a different argument order from MovieLoadTask's (activity,
    * selection, kind).
    */
   public MainUiTask(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }
}

/*
 * Loads the movie list from xtreamApi into Movie rows in the database when kind is 0. It then
 * posts itself on the UI thread with kind 1, which enables the movies button and calls loadMovies
 * with the same selection string. When no movies arrive, it records that and, if series also came
 * back empty, posts MainUiTask kind 11 to hide the loading overlay.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import live.onlyp.hypersonic.MainActivity;
import live.onlyp.hypersonic.apiservices.MovieAPI;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.Movie;

public final class MovieLoadTask implements Runnable {
   public final int kind;
   public final MainActivity activity;
   public final String selection;

   @Override
   public final void run() {
      switch(this.kind) {
      case 0: {
         MainActivity mainActivity = this.activity;
         String movieSelection = this.selection;
         // Despite the field name, seriesList collects the Movie rows built from this list.
         mainActivity.movieList = mainActivity.xtreamApi.getMovies();
         mainActivity.seriesList = new ArrayList<>();
         for (MovieAPI api : (List<MovieAPI>) mainActivity.movieList) {
            if (api != null && api.getName() != null && api.getCategory_id() != null) {
               Movie movie = new Movie();
               movie.setNum(api.getNum());
               movie.setName(api.getName());
               movie.setStreamId(api.getStream_id());
               movie.setCover(api.getStream_icon());
               movie.setContainerExtension(api.getContainer_extension());
               // A non-numeric category id throws here and stops the load before any count is
               // recorded.
               movie.setCategoryId(Integer.parseInt(api.getCategory_id()));
               movie.setRating(api.getRating_5based());

               // A missing or non-numeric added value leaves the date unset.
               try {
                  long added = Long.parseLong(api.getAdded());
                  movie.setAdded(new Date(added));
               } catch (Exception e) {
                  ;
               }

               mainActivity.seriesList.add(movie);
            }
         }

         // The count lets MainUiTask's series path check whether movies ended empty.
         mainActivity.loadCount = mainActivity.seriesList.size();
         if (mainActivity.seriesList.size() > 0) {
            DatabaseClient.getInstance(mainActivity).getAppDatabase().movieDao().updateAll(mainActivity.seriesList);
            // The selection is carried through to the UI-thread task so loadMovies receives it.
            mainActivity.runOnUiThread(new MovieLoadTask(mainActivity, movieSelection, 1));
         } else {
            mainActivity.moviesLoaded = true;
            // Hides the overlay only if the series load already finished with zero entries.
            if (mainActivity.seriesLoaded && mainActivity.loadState == 0) {
               mainActivity.runOnUiThread(new MainUiTask(mainActivity, 11));
            }
         }

         return;
      }
      // Kind 1, and any value other than 0, runs the UI step.
      default: {
         MainActivity mainActivity = this.activity;
         String movieSelection = this.selection;
         mainActivity.moviesButton.setEnabled(true);
         mainActivity.moviesButton.setAlpha(1.0F);
         mainActivity.loadMovies(movieSelection);
      }
      }
   }

   public MovieLoadTask(MainActivity activity, String selection, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.selection = selection;
   }
}

/*
 * Shows the detail screen for one movie, chosen by a number passed in the starting Intent,
 * together with a horizontal strip of other movies to pick next. onCreate looks the movie and its
 * favorite row up in the local database, sets the favorite button's label, fills the title, wires
 * both buttons and starts a BackgroundTaskRunnable on a new thread with this activity. The
 * suggestion strip comes from the movie's own category when a movie loaded; otherwise it comes
 * from a general list picked by a stored preference. Either way the list is shuffled. Tapping a
 * suggestion starts this activity again for that movie and closes the current one.
 */
package live.onlyp.hypersonic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.BackgroundTaskRunnable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import listeners.ActivityClickListener;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.FavoriteMovie;
import live.onlyp.hypersonic.db.Movie;

import app.ui.MoviePlayClickListener;

import strings.ByteStringDecoder;

public class MovieActivity extends Activity {

    /**
     * Intent extra key for the movie number. onCreate reads it with a default of 0, so a missing
     * extra and a number of 0 both mean no movie.
     */
    public static final String EXTRA_MOVIE_NUM = ByteStringDecoder.decode(new byte[]{});

    /**
     * Stays null when the extra is 0 or the lookup finds nothing. Later steps that dereference it
     * sit in try blocks, and those blocks swallow the exception.
     */
    public Movie movie;
    /**
     * True only when the movie exists, its favorite row exists and that row reports favorite; a
     * missing row counts as not favorite.
     */
    public boolean isFavorite;

    /**
     * Backs the suggestion adapter. movieClickListener indexes it by adapter position, so it must
     * stay the same list that was handed to MovieAdapter.
     */
    public List movies;

    public ImageView backdrop;
    public TextView title, overview;
    public Button playButton, favButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie);

        backdrop = findViewById(R.id.movieBackdrop);

        title = findViewById(R.id.movieTitle);
        overview = findViewById(R.id.movieOverview);

        playButton = findViewById(R.id.playButton);
        favButton = findViewById(R.id.addToFavButton);

        // Both play flags are read once here and passed by value to the play listener along with
        // the preferences object, so these locals never see later writes.
        SharedPreferences sharedPreferences = getSharedPreferences(ByteStringDecoder.decode(new byte[]{}), Context.MODE_PRIVATE);
        boolean firstPlayFlag = sharedPreferences.getBoolean(ByteStringDecoder.decode(new byte[]{}), false);
        boolean secondPlayFlag = sharedPreferences.getBoolean(ByteStringDecoder.decode(new byte[]{}), false);

        // With no movie number the whole block is skipped, and both buttons keep whatever state
        // the layout gives them.
        if (getIntent().getIntExtra(EXTRA_MOVIE_NUM, 0) != 0) {

            movie = DatabaseClient.getInstance(this).getAppDatabase().movieDao().getOneByNum(getIntent().getIntExtra(EXTRA_MOVIE_NUM, 0));
            // The favorite row is keyed by the movie's stream id, not by the number used for the
            // lookup above.
            FavoriteMovie favMovie = movie != null ? DatabaseClient.getInstance(this).getAppDatabase().favoriteMovieDao().getOne(movie.getStreamId()) : null;
            isFavorite = (movie != null && favMovie != null && favMovie.isFavorite());

            try {

                if (isFavorite) {

                    favButton.setText(R.string.removeFromFavorites);

                } else {

                    favButton.setText(R.string.addToFavorites);

                }

                favButton.setEnabled(true);

            } catch (Exception ignored) {}

            try {

                // When movie is null, getName throws and the shared catch also skips starting the
                // background task.
                title.setText(movie.getName());
                new Thread(new BackgroundTaskRunnable(this)).start();

            }  catch (Exception ignored) {}

            // Both listeners are attached and play is enabled even if the lookup returned null.
            favButton.setOnClickListener(new ActivityClickListener(this));
            playButton.setOnClickListener(new MoviePlayClickListener(this, firstPlayFlag, sharedPreferences, secondPlayFlag));

            playButton.setEnabled(true);
            playButton.requestFocus();

        }

        boolean showLasts = getSharedPreferences(ByteStringDecoder.decode(new byte[]{}), Context.MODE_PRIVATE).getBoolean(ByteStringDecoder.decode(new byte[]{}), false);

        try {

            // Uses getLasts with 50 and this movie's category id. A null movie throws here, and
            // that sends control to the fallback below.
            movies = DatabaseClient.getInstance(this).getAppDatabase().movieDao().getLasts(50, movie.getCategoryId());
            Collections.shuffle(movies);

        } catch (Exception ignored) {

            // no movie loaded: fall back to a general list
            if (showLasts) {

                movies = DatabaseClient.getInstance(this).getAppDatabase().movieDao().getLasts(50);

            } else {

                movies = DatabaseClient.getInstance(this).getAppDatabase().movieDao().getFirsts(50);

            }

            // Shuffled so the fallback strip's order changes between visits, the same as the
            // category list.
            Collections.shuffle(movies);
        }

        RecyclerView movieList = findViewById(R.id.moviesList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        movieList.setLayoutManager(layoutManager);

        MovieAdapter movieAdapter = new MovieAdapter(movies, layoutManager, movieClickListener, 2);
        movieList.setAdapter(movieAdapter);

    }

    /**
     * Expects each item view's tag to be its RecyclerView.ViewHolder, since the tag is cast
     * directly and the position is taken from it.
     */
    public final View.OnClickListener movieClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) v.getTag();
            int position = vh.getAdapterPosition();
            Movie movie = (Movie) movies.get(position);

            Intent intent = new Intent(getApplicationContext(), MovieActivity.class);
            intent.putExtra(MovieActivity.EXTRA_MOVIE_NUM, movie.getNum());
            startActivity(intent);
            // Finishing the current screen means Back skips over the detail screens visited
            // through suggestions.
            finish();

        }
    };

}

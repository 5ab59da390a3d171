/*
 * Shows the movies of one category in a five-column grid, picked by the category-type argument. A
 * value of -1 loads watched movies and hides the sort buttons. A value of 0 loads favourites, and
 * any other value is used as a category id for a movieDao query. A locked category covers the grid
 * with an overlay and moves focus to the unlock button. The list order is reversed when the stored
 * sort flag is set. Tapping a movie opens MovieActivity with that movie's number. The unlock
 * dialog hands this fragment and the dialog layout to UnlockDialogClickListener.
 */
package live.onlyp.hypersonic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import listeners.ActivityClickListener;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.Movie;

import strings.ByteStringDecoder;

import app.ui.DialogCancelListener;
import app.ui.MovieGridClickListener;
import app.ui.MovieSortClickListener;
import app.ui.UnlockDialogClickListener;

public class MovieCategoryFragment extends Fragment {
    public static final String categoryTypeKey = ByteStringDecoder.decode(new byte[]{});
    public static final String categoryNameKey = ByteStringDecoder.decode(new byte[]{});
    public static final String lockedKey = ByteStringDecoder.decode(new byte[]{});
    /**
     * Holds the list handed to MovieAdapter. The click listener indexes it by adapter position, so
     * its order must match the grid.
     */
    public List movies;
    /**
     * Read from shared preferences, falling back to the lock_password string resource. It is
     * public so listeners given this fragment can read it.
     */
    public String password;
    public View lockedOverlay;
    public Button unlockButton;
    public LinearLayout filteringButtons;
    public Button newestButton;
    public Button azButton;
    public Button zaButton;
    public View.OnClickListener movieClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Expects the clicked view's tag to hold the row's ViewHolder, which gives the adapter
            // position.
            RecyclerView.ViewHolder mh = (RecyclerView.ViewHolder) view.getTag();
            int position = mh.getAdapterPosition();
            Movie movie = (Movie) movies.get(position);
            Intent intent = new Intent(getActivity(), MovieActivity.class);
            intent.putExtra(MovieActivity.EXTRA_MOVIE_NUM, movie.getNum());
            startActivity(intent);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.movie_category, container, false);
        this.filteringButtons = (LinearLayout) view.findViewById(R.id.filteringButtons);
        this.newestButton = (Button) view.findViewById(R.id.btnNewest);
        this.azButton = (Button) view.findViewById(R.id.btnAZ);
        this.zaButton = (Button) view.findViewById(R.id.btnZA);

        // The preference file and key names come from ByteStringDecoder and are used as they
        // stand.
        SharedPreferences sharedPref = view.getContext().getSharedPreferences(ByteStringDecoder.decode(new byte[]{}), Context.MODE_PRIVATE);
        password = sharedPref.getString(ByteStringDecoder.decode(new byte[]{}), getResources().getString(R.string.lock_password));
        // When true, each list below is reversed after loading, for example [A, B, C] becomes [C,
        // B, A].
        boolean sortDIR = sharedPref.getBoolean(ByteStringDecoder.decode(new byte[]{}), false);

        this.lockedOverlay = view.findViewById(R.id.lockedOverlay);
        this.unlockButton = (Button) view.findViewById(R.id.unlockCategoryButton);
        this.unlockButton.setOnClickListener(new ActivityClickListener(this));

        RecyclerView moviesList = null;
        MovieAdapter adapter = null;
        GridLayoutManager layoutManager = null;

        // The grid is only filled when all three argument keys are present. Otherwise no adapter
        // is set, but the sort buttons still get listeners below.
        if (getArguments() != null) {
            if (getArguments().containsKey(categoryTypeKey) && getArguments().containsKey(categoryNameKey) && getArguments().containsKey(lockedKey)) {
                // Sort buttons are hidden for this type only. Favourites and numbered categories
                // keep them visible.
                if(getArguments().getInt(categoryTypeKey) == -1){
                    TextView name = (TextView) view.findViewById(R.id.categoryName);
                    name.setText(getArguments().getString(categoryNameKey));
                    filteringButtons.setVisibility(View.GONE);

                    this.movies =  DatabaseClient.getInstance(getActivity()).getAppDatabase().watchedMovieDao().getAll();
                    if (sortDIR) {
                        java.util.Collections.reverse(this.movies);
                    }
                    moviesList = (RecyclerView) view.findViewById(R.id.moviesList);

                    layoutManager = new GridLayoutManager(getActivity(),5);
                    moviesList.setLayoutManager(layoutManager);
                    adapter = new MovieAdapter(this.movies, layoutManager, movieClickListener) ;
                }else if(getArguments().getInt(categoryTypeKey) == 0){
                    filteringButtons.setVisibility(View.VISIBLE);
                    TextView name = (TextView) view.findViewById(R.id.categoryName);
                    name.setText(getArguments().getString(categoryNameKey));

                    this.movies = DatabaseClient.getInstance(getActivity()).getAppDatabase().favoriteMovieDao().getAllWithData();
                    if (sortDIR) {
                        java.util.Collections.reverse(this.movies);
                    }
                    moviesList = (RecyclerView) view.findViewById(R.id.moviesList);

                    layoutManager = new GridLayoutManager(getActivity(),5);
                    moviesList.setLayoutManager(layoutManager);
                    adapter = new MovieAdapter(this.movies, layoutManager, movieClickListener) ;
                }else {
                    filteringButtons.setVisibility(View.VISIBLE);
                    // A locked category still loads its movies behind the overlay. Only the sort
                    // buttons are made invisible and focus goes to the unlock button.
                    if (getArguments().getBoolean(lockedKey)) {
                        newestButton.setVisibility(View.INVISIBLE);
                        azButton.setVisibility(View.INVISIBLE);
                        zaButton.setVisibility(View.INVISIBLE);
                        lockedOverlay.setVisibility(View.VISIBLE);
                        unlockButton.requestFocus();
                    }

                    TextView name = (TextView) view.findViewById(R.id.categoryName);
                    name.setText(getArguments().getString(categoryNameKey));

                    // The category-type argument doubles as the category id here.
                    this.movies = DatabaseClient.getInstance(getActivity()).getAppDatabase().movieDao().getFromCategory(getArguments().getInt(categoryTypeKey));
                    if (sortDIR) {
                        java.util.Collections.reverse(this.movies);
                    }

                    moviesList = (RecyclerView) view.findViewById(R.id.moviesList);

                    layoutManager = new GridLayoutManager(getActivity(),5);
                    moviesList.setLayoutManager(layoutManager);

                   adapter = new MovieAdapter(this.movies, layoutManager, movieClickListener) ;
                }
                moviesList.setAdapter(adapter);
            }
        }

        // The newest button gets the sort flag read at creation. A-Z and Z-A share one listener
        // class, told apart by mode 0 and 1.
        this.newestButton.setOnClickListener(new MovieGridClickListener(this, sortDIR, view));
        this.azButton.setOnClickListener(new MovieSortClickListener(this, view, 0));
        this.zaButton.setOnClickListener(new MovieSortClickListener(this, view, 1));

        return view;
    }

    /**
     * Asks for a password in a dialog. OK passes this fragment and the inflated dialog layout to
     * UnlockDialogClickListener, and cancel uses the shared default cancel listener.
     */
    public void unlockCategories(View view){
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle(ByteStringDecoder.decode(new byte[]{}));
        LayoutInflater vi = getLayoutInflater();

        View  layout = vi.inflate(R.layout.dialog_requestpassword, null);
        builder.setView(layout);

        builder.setPositiveButton(android.R.string.ok, new UnlockDialogClickListener(this,layout));
        builder.setNegativeButton(android.R.string.cancel, DialogCancelListener.cancelDefault);

        AlertDialog dialog = builder.show();
        // This fetches the negative (cancel) button, despite the variable name, and stops it
        // taking D-pad focus.
        Button okBT = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        okBT.setFocusable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

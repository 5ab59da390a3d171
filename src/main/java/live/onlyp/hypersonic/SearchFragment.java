/*
 * Hosts a search field and button; any query passed in the arguments is read in onCreate. Pressing
 * Enter or the IME search key in the field only moves focus to the search button, and the button's
 * click goes to an ActivityClickListener given this fragment. Two click handlers open
 * MovieActivity or SeriesActivity for the item at the tapped position in movies or series, so
 * those lists must be the same ones their adapters display.
 */
package live.onlyp.hypersonic;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import listeners.ActivityClickListener;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.db.Movie;
import live.onlyp.hypersonic.db.Series;

import strings.ByteStringDecoder;

public class SearchFragment extends Fragment {
    public static final String queryKey = ByteStringDecoder.decode(new byte[]{});

    /**
     * Stays null when the fragment was created without arguments.
     */
    public String query;

    public View rootView;
    public EditText searchField;
    public List movies;
    public List series;

    public final View.OnClickListener onMovieClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The holder comes from the card's tag, as MovieAdapter sets it, and its adapter
            // position indexes movies.
            int pos=((RecyclerView.ViewHolder)v.getTag()).getAdapterPosition();
            Movie movie = (Movie)movies.get(pos);

            Intent intent = new Intent(getActivity(), MovieActivity.class);
            intent.putExtra(MovieActivity.EXTRA_MOVIE_NUM, movie.getNum());
            startActivity(intent);
        }
    };

    public final View.OnClickListener onSeriesClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same lookup as for movies, but against the series list.
            int pos=((RecyclerView.ViewHolder)v.getTag()).getAdapterPosition();
            Series serie = (Series)series.get(pos);

            Intent intent = new Intent(getActivity(), SeriesActivity.class);
            intent.putExtra(SeriesActivity.EXTRA_SERIES_NUM, serie.getNum());
            startActivity(intent);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if(bundle!=null){
            query = bundle.getString(queryKey);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_search, container, false);

        searchField = (EditText) rootView.findViewById(R.id.edittext_search);

        Button searchButton = (Button) rootView.findViewById(R.id.button_search);

        searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Matches the IME search or done action, or a raw Enter key-down; event is null
                // for pure IME actions, hence the null checks.
                if (((actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE) ||
                        (event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {

                    // Shift+Enter is left unhandled by returning false, so the field can process
                    // it itself.
                    if (event != null && event.isShiftPressed()) {
                        return false;
                    }

                    // Focus moves to the button so it can be pressed next; returning true consumes
                    // the event.
                    searchButton.requestFocus();
                    return true;
                }
                return false;
            }
        });

        searchButton.setOnClickListener(new ActivityClickListener(this));

        return rootView;
    }
}

/*
 * Shows one category of TV series as a five-column grid, chosen by the arguments bundle.
 * onCreateView reads a category id, a name and a locked flag. Ids -2, -1 and 0 load lists from
 * seriesDao().getLasts, watchedSeriesDao() and favoriteSeriesDao(); any other id loads that
 * category's series and may cover them with a locked overlay. The loaded list is kept in items,
 * which both the SeriesAdapter and onSeriesClick index, so a tap opens SeriesActivity for the
 * series at that position. The unlock and sort buttons pass this fragment to outside listeners,
 * and unlockCategories builds the password dialog.
 */
package live.onlyp.hypersonic;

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

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ui.CategoryDialogCancelListener;
import app.ui.SortClickListener;
import app.ui.UnlockDialogClickListener;

import listeners.ActivityClickListener;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.Series;

import strings.ByteStringDecoder;

public class CategoryFragment extends Fragment {
    /**
     * Argument keys for the category id, display name and locked flag; all three must be in the
     * bundle or onCreateView loads no list at all.
     */
    public static final String categoryIdKey = ByteStringDecoder.decode(new byte[]{});

    public static final String categoryNameKey = ByteStringDecoder.decode(new byte[]{});
    public static final String lockedKey = ByteStringDecoder.decode(new byte[]{});

    /**
     * Rows behind the grid, set once in onCreateView; it stays null when the arguments are
     * incomplete, and onSeriesClick reads from it by position.
     */
    public List items;

    public LinearLayout filteringButtons;
    public Button newestButton;
    public Button azButton;
    public Button zaButton;
    /**
     * Read from preferences in onCreateView; getString falls back to the lock_password string
     * resource when nothing is stored.
     */
    public String password;

    public View lockedOverlay;
    public Button unlockButton;

    /**
     * SeriesAdapter tags each card with its own view holder, so the holder's adapter position
     * indexes items; the series number is then passed to SeriesActivity as an extra.
     */
    public View.OnClickListener onSeriesClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos=((RecyclerView.ViewHolder)v.getTag()).getAdapterPosition();
            Series series = (Series)items.get(pos);

            Intent intent = new Intent(getActivity(), SeriesActivity.class);
            intent.putExtra(SeriesActivity.EXTRA_SERIES_NUM, series.getNum());
            startActivity(intent);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.movie_category, container, false);

        filteringButtons = (LinearLayout) v.findViewById(R.id.filteringButtons);
        newestButton = (Button) v.findViewById(R.id.btnNewest);
        azButton = (Button) v.findViewById(R.id.btnAZ);
        zaButton = (Button) v.findViewById(R.id.btnZA);

        SharedPreferences prefs = v.getContext().getSharedPreferences(ByteStringDecoder.decode(new byte[]{}), Context.MODE_PRIVATE);
        password = prefs.getString(ByteStringDecoder.decode(new byte[]{}), getResources().getString(R.string.lock_password));

        lockedOverlay = v.findViewById(R.id.lockedOverlay);

        unlockButton = (Button) v.findViewById(R.id.unlockCategoryButton);
        unlockButton.setOnClickListener(new ActivityClickListener(this));

        // The containsKey checks matter because getInt returns 0 for an absent key, which would
        // otherwise fall into the favorites branch.
        if(getArguments()!=null && getArguments().containsKey(categoryIdKey) && getArguments().containsKey(categoryNameKey) && getArguments().containsKey(lockedKey)) {
            // The special ids -2 and -1 hide the whole sort bar with GONE, so it takes no space in
            // the layout.
            if (getArguments().getInt(categoryIdKey) == -2) {
                // Show last TV show list
                ((TextView) v.findViewById(R.id.categoryName)).setText(getArguments().getString(categoryNameKey));

                filteringButtons.setVisibility(View.GONE);

                items = DatabaseClient.getInstance(getActivity())
                        .getAppDatabase()
                        .seriesDao().getLasts(50);

                RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.moviesList);
                // Five columns per row; every branch repeats the same grid and adapter setup,
                // differing only in the query.
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);

                recyclerView.setLayoutManager(layoutManager);
                SeriesAdapter myAdapter = new SeriesAdapter(items, layoutManager, onSeriesClick);
                recyclerView.setAdapter(myAdapter);
            }else if (getArguments().getInt(categoryIdKey) == -1) {
                // Show watched TV shows
                ((TextView) v.findViewById(R.id.categoryName)).setText(getArguments().getString(categoryNameKey));

                filteringButtons.setVisibility(View.GONE);

                items = DatabaseClient.getInstance(getActivity())
                        .getAppDatabase()
                        .watchedSeriesDao().getAll();

                RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.moviesList);
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);

                recyclerView.setLayoutManager(layoutManager);
                SeriesAdapter myAdapter = new SeriesAdapter(items, layoutManager, onSeriesClick);
                recyclerView.setAdapter(myAdapter);
            }else if (getArguments().getInt(categoryIdKey) == 0) {
                // Show favorite TV shows
                // Sorting functions are enabled
                filteringButtons.setVisibility(View.VISIBLE);

                ((TextView) v.findViewById(R.id.categoryName)).setText(getArguments().getString(categoryNameKey));

                // Favorites (id 0) keep the sort bar visible, unlike ids -2 and -1.
                items = DatabaseClient.getInstance(getActivity())
                        .getAppDatabase()
                        .favoriteSeriesDao().getAllWithData();

                RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.moviesList);
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);

                recyclerView.setLayoutManager(layoutManager);
                SeriesAdapter myAdapter = new SeriesAdapter(items, layoutManager, onSeriesClick);
                recyclerView.setAdapter(myAdapter);
            } else {
                // Sorting functions are enabled
                filteringButtons.setVisibility(View.VISIBLE);

                // For a locked category only the three buttons become INVISIBLE, so the bar keeps
                // its space; the overlay is shown and focus moves to the unlock button, while the
                // series are still loaded beneath it.
                if (getArguments().getBoolean(lockedKey)) {
                    newestButton.setVisibility(View.INVISIBLE);
                    azButton.setVisibility(View.INVISIBLE);
                    zaButton.setVisibility(View.INVISIBLE);

                    lockedOverlay.setVisibility(View.VISIBLE);
                    unlockButton.requestFocus();
                }

                ((TextView) v.findViewById(R.id.categoryName)).setText(getArguments().getString(categoryNameKey));

                // Any id other than -2, -1 or 0 is treated as a real category id and passed to the
                // query.
                items = DatabaseClient.getInstance(getActivity())
                        .getAppDatabase()
                        .seriesDao().getFromCategory(getArguments().getInt(categoryIdKey));

                RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.moviesList);
                GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);

                recyclerView.setLayoutManager(layoutManager);
                SeriesAdapter myAdapter = new SeriesAdapter(items, layoutManager, onSeriesClick);
                recyclerView.setAdapter(myAdapter);
            }
        }

        // Sort listeners are attached in every case, even when the bar is hidden or no list was
        // loaded; each gets this fragment, the root view and an index 0, 1 or 2 matching the
        // newest, A-Z and Z-A buttons.
        newestButton.setOnClickListener(new SortClickListener(this, v, 0));
        azButton.setOnClickListener(new SortClickListener(this, v, 1));
        zaButton.setOnClickListener(new SortClickListener(this, v, 2));

        return v;
    }

    /**
     * Builds a Material dialog around the dialog_requestpassword layout; the OK listener is given
     * both this fragment and that inflated layout, and Cancel uses a shared listener.
     */
    public void unlockCategories(View v){
        MaterialAlertDialogBuilder passwordRequestDialog = new MaterialAlertDialogBuilder(v.getContext());
        passwordRequestDialog.setTitle(ByteStringDecoder.decode(new byte[]{}));

        LayoutInflater inflater = getLayoutInflater();

        // Inflated without a parent because the dialog supplies its own container through setView.
        final View requestLayout = inflater.inflate(R.layout.dialog_requestpassword, null);
        passwordRequestDialog.setView(requestLayout);

        passwordRequestDialog.setPositiveButton(android.R.string.ok, new UnlockDialogClickListener(this, requestLayout));
        passwordRequestDialog.setNegativeButton(android.R.string.cancel, CategoryDialogCancelListener.cancelListener);

        // show() returns the created dialog; making its Cancel button non-focusable keeps key
        // focus off it.
        passwordRequestDialog.show().getButton(DialogInterface.BUTTON_NEGATIVE).setFocusable(false);
    }

    /**
     * Adds nothing beyond the base class; all setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

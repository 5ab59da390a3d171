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

import a4.b_2;

import app.ui.DialogCancelListener2;
import app.ui.SortClickListener;
import app.ui.UnlockDialogClickListener;

import listeners.ActivityClickListener;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.db.DatabaseClient;
import live.onlyp.hypersonic.db.Series;

import text.ByteStringDecoder;

public class CategoryFragment extends Fragment {
    public static final String categoryIdKey = ByteStringDecoder.decode(new byte[]{});

    public static final String categoryNameKey = ByteStringDecoder.decode(new byte[]{});
    public static final String lockedKey = ByteStringDecoder.decode(new byte[]{});

    public List items;

    public LinearLayout filteringButtons;
    public Button newestButton;
    public Button azButton;
    public Button zaButton;
    public String password;

    public View lockedOverlay;
    public Button unlockButton;

    public View.OnClickListener onSeriesClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos=((RecyclerView.ViewHolder)v.getTag()).e();
            Series series = (Series)items.get(pos);

            Intent intent = new Intent(i(), SeriesActivity.class);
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
        password = prefs.getString(ByteStringDecoder.decode(new byte[]{}), v().getString(R.string.lock_password));

        lockedOverlay = v.findViewById(R.id.lockedOverlay);

        unlockButton = (Button) v.findViewById(R.id.unlockCategoryButton);
        unlockButton.setOnClickListener(new ActivityClickListener(this));

        if(this.f_3!=null && this.f_3.containsKey(categoryIdKey) && this.f_3.containsKey(categoryNameKey) && this.f_3.containsKey(lockedKey)) {
            if (this.f_3.getInt(categoryIdKey) == -2) {
                // Show last TV show list
                ((TextView) v.findViewById(R.id.categoryName)).setText(this.f_3.getString(categoryNameKey));

                filteringButtons.setVisibility(View.GONE);

                items = DatabaseClient.getInstance(i())
                        .getAppDatabase()
                        .seriesDao().getLasts(50);

                RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.moviesList);
                GridLayoutManager layoutManager = new GridLayoutManager(i(), 5);

                recyclerView.setLayoutManager(layoutManager);
                SeriesAdapter myAdapter = new SeriesAdapter(items, layoutManager, onSeriesClick);
                recyclerView.setAdapter(myAdapter);
            }else if (this.f_3.getInt(categoryIdKey) == -1) {
                // Show watched TV shows
                ((TextView) v.findViewById(R.id.categoryName)).setText(this.f_3.getString(categoryNameKey));

                filteringButtons.setVisibility(View.GONE);

                items = DatabaseClient.getInstance(i())
                        .getAppDatabase()
                        .watchedSeriesDao().getAll();

                RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.moviesList);
                GridLayoutManager layoutManager = new GridLayoutManager(i(), 5);

                recyclerView.setLayoutManager(layoutManager);
                SeriesAdapter myAdapter = new SeriesAdapter(items, layoutManager, onSeriesClick);
                recyclerView.setAdapter(myAdapter);
            }else if (this.f_3.getInt(categoryIdKey) == 0) {
                // Show favorite TV shows
                // Sorting functions are enabled
                filteringButtons.setVisibility(View.VISIBLE);

                ((TextView) v.findViewById(R.id.categoryName)).setText(this.f_3.getString(categoryNameKey));

                items = DatabaseClient.getInstance(i())
                        .getAppDatabase()
                        .favoriteSeriesDao().getAllWithData();

                RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.moviesList);
                GridLayoutManager layoutManager = new GridLayoutManager(i(), 5);

                recyclerView.setLayoutManager(layoutManager);
                SeriesAdapter myAdapter = new SeriesAdapter(items, layoutManager, onSeriesClick);
                recyclerView.setAdapter(myAdapter);
            } else {
                // Sorting functions are enabled
                filteringButtons.setVisibility(View.VISIBLE);

                if (this.f_3.getBoolean(lockedKey)) {
                    newestButton.setVisibility(View.INVISIBLE);
                    azButton.setVisibility(View.INVISIBLE);
                    zaButton.setVisibility(View.INVISIBLE);

                    lockedOverlay.setVisibility(View.VISIBLE);
                    unlockButton.requestFocus();
                }

                ((TextView) v.findViewById(R.id.categoryName)).setText(this.f_3.getString(categoryNameKey));

                items = DatabaseClient.getInstance(i())
                        .getAppDatabase()
                        .seriesDao().getFromCategory(this.f_3.getInt(categoryIdKey));

                RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.moviesList);
                GridLayoutManager layoutManager = new GridLayoutManager(i(), 5);

                recyclerView.setLayoutManager(layoutManager);
                SeriesAdapter myAdapter = new SeriesAdapter(items, layoutManager, onSeriesClick);
                recyclerView.setAdapter(myAdapter);
            }
        }

        newestButton.setOnClickListener(new SortClickListener(this, v, 0));
        azButton.setOnClickListener(new SortClickListener(this, v, 1));
        zaButton.setOnClickListener(new SortClickListener(this, v, 2));

        return v;
    }

    public void unlockCategories(View v){
        b_2 passwordRequestDialog = new b_2(v.getContext());
        passwordRequestDialog.f(ByteStringDecoder.decode(new byte[]{}));

        LayoutInflater inflater = Q;

        if(Q == null){
            inflater = V(null);
        }

        final View requestLayout = inflater.inflate(R.layout.dialog_requestpassword, null);
        passwordRequestDialog.g(requestLayout);

        passwordRequestDialog.d(android.R.string.ok, new UnlockDialogClickListener(this, requestLayout));
        passwordRequestDialog.b(android.R.string.cancel, DialogCancelListener2.cancelListener);

        passwordRequestDialog.a().a(DialogInterface.BUTTON_NEGATIVE).setFocusable(false);
    }

    @Override
    public void G(Bundle savedInstanceState) {
        super.G(savedInstanceState);
    }
}

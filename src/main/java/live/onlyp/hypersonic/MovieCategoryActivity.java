/*
 * Hosts one MovieCategoryFragment for a category chosen on another screen, copying the category
 * type, name and lock flag from the starting Intent into the fragment's arguments under the
 * fragment's keys.
 */
package live.onlyp.hypersonic;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AppCompatActivity;

import live.onlyp.fpgop.R;

public class MovieCategoryActivity  extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_category);

        // Only on first creation; after recreation the fragment manager restores the fragment
        // already present, and adding again would stack a second one.
        if (savedInstanceState == null) {

            Bundle arguments = new Bundle();
            // A missing extra gives 0, the same category id that MovieCategoriesActivity gives its
            // Favoritos entry.
            arguments.putInt(MovieCategoryFragment.categoryTypeKey, getIntent().getIntExtra(MovieCategoryFragment.categoryTypeKey, 0));
            arguments.putString(MovieCategoryFragment.categoryNameKey, getIntent().getStringExtra(MovieCategoryFragment.categoryNameKey));
            arguments.putBoolean(MovieCategoryFragment.lockedKey, getIntent().getBooleanExtra(MovieCategoryFragment.lockedKey, false));

            MovieCategoryFragment fragment = new MovieCategoryFragment();
            fragment.setArguments(arguments);

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction bedDeAndExcellentNess = fragmentManager.beginTransaction();
            bedDeAndExcellentNess.add(R.id.movie_detail_container, fragment);
            bedDeAndExcellentNess.commit();

        }

    }

}

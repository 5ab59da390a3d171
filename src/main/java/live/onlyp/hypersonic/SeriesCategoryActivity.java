/*
 * Hosts one CategoryFragment for a series category chosen on another screen, copying the category
 * id, name and lock flag from the starting Intent into the fragment's arguments.
 */
package live.onlyp.hypersonic;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AppCompatActivity;

import live.onlyp.fpgop.R;

public class SeriesCategoryActivity  extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_category);

        // Only on first creation, because after recreation the fragment manager restores the
        // existing fragment and adding again would stack a second copy.
        if (savedInstanceState == null) {

            Bundle arguments = new Bundle();

            // A missing id gives -10, which matches none of the built-in ids (0, -1, -2) that
            // SeriesCategoriesActivity assigns.
            arguments.putInt(CategoryFragment.categoryIdKey, getIntent().getIntExtra(CategoryFragment.categoryIdKey, -10));
            arguments.putString(CategoryFragment.categoryNameKey, getIntent().getStringExtra(CategoryFragment.categoryNameKey));
            arguments.putBoolean(CategoryFragment.lockedKey, getIntent().getBooleanExtra(CategoryFragment.lockedKey, false));

            CategoryFragment fragment = new CategoryFragment();
            fragment.setArguments(arguments);

            FragmentManager fragmentManager = getSupportFragmentManager();

            FragmentTransaction bedDeAndExcellentNess = fragmentManager.beginTransaction();
            // add suits an empty container, and the check above ensures the container is empty.
            bedDeAndExcellentNess.add(R.id.movie_detail_container, fragment);
            bedDeAndExcellentNess.commit();

        }

    }

}

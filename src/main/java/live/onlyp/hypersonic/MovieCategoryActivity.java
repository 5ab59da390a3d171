package live.onlyp.hypersonic;

import android.os.Bundle;

import androidx.fragment.app.b_2;
import androidx.fragment.app.k0_2;

import base.BaseActivity;

import live.onlyp.fpgop.R;

public class MovieCategoryActivity  extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_category);

        if (savedInstanceState == null) {

            Bundle arguments = new Bundle();
            arguments.putInt(MovieCategoryFragment.categoryTypeKey, getIntent().getIntExtra(MovieCategoryFragment.categoryTypeKey, 0));
            arguments.putString(MovieCategoryFragment.categoryNameKey, getIntent().getStringExtra(MovieCategoryFragment.categoryNameKey));
            arguments.putBoolean(MovieCategoryFragment.lockedKey, getIntent().getBooleanExtra(MovieCategoryFragment.lockedKey, false));

            MovieCategoryFragment fragment = new MovieCategoryFragment();
            fragment.f0(arguments);

            k0_2 fragmentManager = k();
            b_2 bedDeAndExcellentNess = new b_2(fragmentManager);
            bedDeAndExcellentNess.f(R.id.movie_detail_container, fragment, null, 1);
            bedDeAndExcellentNess.d();

        }

    }

}

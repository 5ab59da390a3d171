package live.onlyp.hypersonic;

import android.os.Bundle;

import androidx.fragment.app.b_2;
import androidx.fragment.app.k0_2;

import base.BaseActivity;

import live.onlyp.fpgop.R;

public class SeriesCategoryActivity  extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_category);

        if (savedInstanceState == null) {

            Bundle arguments = new Bundle();

            arguments.putInt(CategoryFragment.categoryIdKey, getIntent().getIntExtra(CategoryFragment.categoryIdKey, -10));
            arguments.putString(CategoryFragment.categoryNameKey, getIntent().getStringExtra(CategoryFragment.categoryNameKey));
            arguments.putBoolean(CategoryFragment.lockedKey, getIntent().getBooleanExtra(CategoryFragment.lockedKey, false));

            CategoryFragment fragment = new CategoryFragment();
            fragment.f0(arguments);

            k0_2 fragmentManager = k();

            b_2 bedDeAndExcellentNess = new b_2(fragmentManager);
            bedDeAndExcellentNess.f(R.id.movie_detail_container, fragment, null, 1);
            bedDeAndExcellentNess.d();

        }

    }

}

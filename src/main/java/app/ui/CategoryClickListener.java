package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.MovieCategoriesActivity;
import live.onlyp.hypersonic.MovieCategoryActivity;
import live.onlyp.hypersonic.MovieCategoryFragment;
import live.onlyp.hypersonic.SeriesCategoriesActivity;
import live.onlyp.hypersonic.SeriesCategoryActivity;
import live.onlyp.hypersonic.SeriesCategoryFragment;
import live.onlyp.hypersonic.SettingsActivity;
import live.onlyp.hypersonic.db.MovieCategory;
import live.onlyp.hypersonic.db.SeriesCategory;

public class CategoryClickListener implements View.OnClickListener {
   public final Object adapter;
   public final int kind;

   @Override
   public void onClick(View v) {
      switch(kind){
         case 0:
            int index = (int)v.getTag();
            SettingsActivity.SettingsAdapter settingsAdapter = (SettingsActivity.SettingsAdapter)this.adapter;
            SharedPreferences prefs = settingsAdapter.activity.getApplicationContext().getSharedPreferences("IPTVHypersonicData", 0);
            SettingsActivity.SettingsAdapter passwordAdapter = (SettingsActivity.SettingsAdapter)this.adapter;
            String defaultPassword = passwordAdapter.activity.getResources().getString(R.string.lock_password);
            passwordAdapter.lockPassword = prefs.getString("lockpassword", defaultPassword);
            Fragment detailFragment;
            switch(index) {
            case 0:
            case 1:
            case 2:
               switch(index) {
               case 0:
                  detailFragment = new AccountInfoFragment();
                  break;
               case 1:
                  detailFragment = new PlayerSettingsFragment();
                  break;
               case 2:
                  detailFragment = new VpnSettingsFragment();
                  break;
               default:
                  return;
               }

               FragmentManager fm2 = ((SettingsActivity.SettingsAdapter)this.adapter).activity.getSupportFragmentManager();
               androidx.fragment.app.b_2 ft2 = new androidx.fragment.app.b_2(fm2);
               ft2.l(R.id.setting_detail_container, detailFragment);
               ft2.d();
               break;
            case 3:
               a4.b_2 changePwBuilder = new a4.b_2(v.getContext());
               changePwBuilder.f("Por favor, digite primeiro a senha atual");
               View passwordView = ((SettingsActivity.SettingsAdapter)this.adapter).activity.getLayoutInflater().inflate(R.layout.dialog_requestpassword, (ViewGroup)null);
               changePwBuilder.g(passwordView);
               changePwBuilder.d(17039370, new ChangePasswordClickListener(this, passwordView, v, prefs));
               changePwBuilder.b(17039360, DialogButtonListener.cancelListener);
               e.k_2 changePwDialog = changePwBuilder.a();
               changePwDialog.a(-2).setFocusable(false);
               break;
            default:
               a4.b_2 unlockDialog = new a4.b_2(v.getContext());
               unlockDialog.f("Digite a senha para alterar os bloqueios");
               View unlockView = ((SettingsActivity.SettingsAdapter)this.adapter).activity.getLayoutInflater().inflate(R.layout.dialog_requestpassword, (ViewGroup)null);
               unlockDialog.g(unlockView);
               unlockDialog.d(17039370, new UnlockClickListener(this, unlockView, index));
               unlockDialog.b(17039360, DialogCancelListener.cancelOther);
               e.k_2 dialog = unlockDialog.a();
               dialog.a(-2).setFocusable(false);
            }
            break;
         case 1:
            MovieCategory movieCategory = (MovieCategory)v.getTag();
            if (((MovieCategoriesActivity.MovieCategoryAdapter)this.adapter).twoPane) {
               Bundle arguments = new Bundle();
               arguments.putInt(MovieCategoryFragment.categoryIdKey, movieCategory.getCategoryId());
               arguments.putString(MovieCategoryFragment.categoryNameKey, movieCategory.getName());
               arguments.putBoolean(MovieCategoryFragment.lockedKey, movieCategory.isLocked());
               Fragment fragment = new MovieCategoryFragment();
               fragment.f0(arguments);
               FragmentManager fm = ((MovieCategoriesActivity.MovieCategoryAdapter)this.adapter).activity.getSupportFragmentManager();
               androidx.fragment.app.b_2 ft = new androidx.fragment.app.b_2(fm);
               ft.l(R.id.movie_detail_container, fragment);
               ft.d();
            } else {
               Context context = v.getContext();
               Intent intent = new Intent(context, MovieCategoryActivity.class);
               intent.putExtra(MovieCategoryFragment.categoryIdKey, movieCategory.getCategoryId());
               intent.putExtra(MovieCategoryFragment.categoryNameKey, movieCategory.getName());
               intent.putExtra(MovieCategoryFragment.lockedKey, movieCategory.isLocked());
               context.startActivity(intent);
            }
            break;
         case 2:
            SeriesCategory category = (SeriesCategory)v.getTag();
            if (((SeriesCategoriesActivity.SeriesCategoryAdapter)this.adapter).twoPane) {
               Bundle bundle = new Bundle();
               bundle.putInt(SeriesCategoryFragment.categoryIdKey, category.getCategoryId());
               bundle.putString(SeriesCategoryFragment.categoryNameKey, category.getName());
               bundle.putBoolean(SeriesCategoryFragment.lockedKey, category.isLocked());
               Fragment fragment = new SeriesCategoryFragment();
               fragment.f0(bundle);
               FragmentManager fm = ((SeriesCategoriesActivity.SeriesCategoryAdapter)this.adapter).activity.getSupportFragmentManager();
               androidx.fragment.app.b_2 ft = new androidx.fragment.app.b_2(fm);
               ft.l(R.id.movie_detail_container, fragment);
               ft.d();
            } else {
               Context context = v.getContext();
               Intent intent = new Intent(context, SeriesCategoryActivity.class);
               intent.putExtra(SeriesCategoryFragment.categoryIdKey, category.getCategoryId());
               intent.putExtra(SeriesCategoryFragment.categoryNameKey, category.getName());
               intent.putExtra(SeriesCategoryFragment.lockedKey, category.isLocked());
               context.startActivity(intent);
            }
      }

   }

   public CategoryClickListener(SettingsActivity.SettingsAdapter settingsAdapter) {
      this.kind = 0;
      this.adapter = settingsAdapter;
   }

   public CategoryClickListener(MovieCategoriesActivity.MovieCategoryAdapter movieAdapter) {
      this.kind = 1;
      this.adapter = movieAdapter;
   }

   public CategoryClickListener(SeriesCategoriesActivity.SeriesCategoryAdapter seriesAdapter) {
      this.kind = 2;
      this.adapter = seriesAdapter;
   }
}

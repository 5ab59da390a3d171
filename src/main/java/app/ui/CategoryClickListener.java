/*
 * Routes list clicks from three adapters: settings rows, movie categories and series categories.
 * The constructor chosen records which adapter this is in kind, and onClick switches on it.
 * Settings rows either swap the detail fragment or open a password dialog. Category rows either
 * replace the detail pane or start a category activity, carrying the same three category values
 * either way.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.MovieCategoriesActivity;
import live.onlyp.hypersonic.MovieCategoryActivity;
import live.onlyp.hypersonic.MovieCategoryFragment;
import live.onlyp.hypersonic.SeriesCategoriesActivity;
import live.onlyp.hypersonic.SeriesCategoryActivity;
import live.onlyp.hypersonic.CategoryFragment;
import live.onlyp.hypersonic.SettingsActivity;
import live.onlyp.hypersonic.db.MovieCategory;
import live.onlyp.hypersonic.db.SeriesCategory;

public class CategoryClickListener implements View.OnClickListener {
   /**
    * Held as Object and cast back in onClick, so its real type must match kind: 0 is
    * SettingsAdapter, 1 is MovieCategoryAdapter and 2 is SeriesCategoryAdapter.
    */
   public final Object adapter;
   /**
    * Set only by the constructors, to 0, 1 or 2.
    */
   public final int kind;

   @Override
   public void onClick(View v) {
      switch(kind){
         case 0:
            // Settings rows must be tagged with an Integer position; a missing or non-Integer tag
            // throws here.
            int index = (int)v.getTag();
            SettingsActivity.SettingsAdapter settingsAdapter = (SettingsActivity.SettingsAdapter)this.adapter;
            SharedPreferences prefs = settingsAdapter.activity.getApplicationContext().getSharedPreferences("IPTVHypersonicData", Context.MODE_PRIVATE);
            SettingsActivity.SettingsAdapter passwordAdapter = (SettingsActivity.SettingsAdapter)this.adapter;
            String defaultPassword = passwordAdapter.activity.getResources().getString(R.string.lock_password);
            // The adapter label is refreshed on every click with the stored lock password, or with
            // the lock_password resource when none is stored under lockpassword.
            passwordAdapter.label = prefs.getString("lockpassword", defaultPassword);
            Fragment detailFragment;
            // Rows 0 to 2 show a detail fragment, row 3 asks for the current password before
            // changing it, and every higher row opens the unlock dialog with its index.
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

               // The chosen fragment replaces whatever setting_detail_container holds, so only one
               // detail page is shown at a time.
               FragmentManager fm2 = ((SettingsActivity.SettingsAdapter)this.adapter).activity.getSupportFragmentManager();
               FragmentTransaction ft2 = fm2.beginTransaction();
               ft2.replace(R.id.setting_detail_container, detailFragment);
               ft2.commit();
               break;
            case 3:
               MaterialAlertDialogBuilder changePwBuilder = new MaterialAlertDialogBuilder(v.getContext());
               changePwBuilder.setTitle("Por favor, digite primeiro a senha atual");
               View passwordView = ((SettingsActivity.SettingsAdapter)this.adapter).activity.getLayoutInflater().inflate(R.layout.dialog_requestpassword, (ViewGroup)null);
               changePwBuilder.setView(passwordView);
               // The OK handler receives the dialog view, the clicked row and the preferences so
               // it can check the typed password against the stored one.
               changePwBuilder.setPositiveButton(android.R.string.ok, new ChangePasswordClickListener(this, passwordView, v, prefs));
               changePwBuilder.setNegativeButton(android.R.string.cancel, DialogButtonListener.cancelListener);
               androidx.appcompat.app.AlertDialog changePwDialog = changePwBuilder.show();
               // The Cancel button is made unfocusable, so key focus does not move onto it.
               changePwDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setFocusable(false);
               break;
            default:
               MaterialAlertDialogBuilder unlockDialog = new MaterialAlertDialogBuilder(v.getContext());
               unlockDialog.setTitle("Digite a senha para alterar os bloqueios");
               View unlockView = ((SettingsActivity.SettingsAdapter)this.adapter).activity.getLayoutInflater().inflate(R.layout.dialog_requestpassword, (ViewGroup)null);
               unlockDialog.setView(unlockView);
               // The row index is passed on so the OK handler knows which lock screen the password
               // unlocks.
               unlockDialog.setPositiveButton(android.R.string.ok, new UnlockClickListener(this, unlockView, index));
               unlockDialog.setNegativeButton(android.R.string.cancel, DialogCancelListener.cancelOther);
               androidx.appcompat.app.AlertDialog dialog = unlockDialog.show();
               dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setFocusable(false);
            }
            break;
         case 1:
            // Movie rows must be tagged with their MovieCategory.
            MovieCategory movieCategory = (MovieCategory)v.getTag();
            // With a detail pane the category fragment is swapped in place; without one a separate
            // MovieCategoryActivity is started with the same id, name and locked values as extras.
            if (((MovieCategoriesActivity.MovieCategoryAdapter)this.adapter).hasDetail) {
               Bundle arguments = new Bundle();
               arguments.putInt(MovieCategoryFragment.categoryTypeKey, movieCategory.getCategoryId());
               arguments.putString(MovieCategoryFragment.categoryNameKey, movieCategory.getName());
               arguments.putBoolean(MovieCategoryFragment.lockedKey, movieCategory.isLocked());
               Fragment fragment = new MovieCategoryFragment();
               fragment.setArguments(arguments);
               FragmentManager fm = ((MovieCategoriesActivity.MovieCategoryAdapter)this.adapter).activity.getSupportFragmentManager();
               FragmentTransaction ft = fm.beginTransaction();
               ft.replace(R.id.movie_detail_container, fragment);
               ft.commit();
            } else {
               Context context = v.getContext();
               Intent intent = new Intent(context, MovieCategoryActivity.class);
               intent.putExtra(MovieCategoryFragment.categoryTypeKey, movieCategory.getCategoryId());
               intent.putExtra(MovieCategoryFragment.categoryNameKey, movieCategory.getName());
               intent.putExtra(MovieCategoryFragment.lockedKey, movieCategory.isLocked());
               context.startActivity(intent);
            }
            break;
         case 2:
            // Series rows follow the same pattern as movies, using the CategoryFragment keys and
            // SeriesCategoryActivity.
            SeriesCategory category = (SeriesCategory)v.getTag();
            if (((SeriesCategoriesActivity.SeriesCategoryAdapter)this.adapter).hasDetail) {
               Bundle bundle = new Bundle();
               bundle.putInt(CategoryFragment.categoryIdKey, category.getCategoryId());
               bundle.putString(CategoryFragment.categoryNameKey, category.getName());
               bundle.putBoolean(CategoryFragment.lockedKey, category.isLocked());
               Fragment fragment = new CategoryFragment();
               fragment.setArguments(bundle);
               FragmentManager fm = ((SeriesCategoriesActivity.SeriesCategoryAdapter)this.adapter).activity.getSupportFragmentManager();
               FragmentTransaction ft = fm.beginTransaction();
               // The series fragment goes into the container id that the movie branch also uses.
               ft.replace(R.id.movie_detail_container, fragment);
               ft.commit();
            } else {
               Context context = v.getContext();
               Intent intent = new Intent(context, SeriesCategoryActivity.class);
               intent.putExtra(CategoryFragment.categoryIdKey, category.getCategoryId());
               intent.putExtra(CategoryFragment.categoryNameKey, category.getName());
               intent.putExtra(CategoryFragment.lockedKey, category.isLocked());
               context.startActivity(intent);
            }
      }

   }

   /**
    * Each constructor fixes kind to match the adapter type it takes, which keeps the casts in
    * onClick valid.
    */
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

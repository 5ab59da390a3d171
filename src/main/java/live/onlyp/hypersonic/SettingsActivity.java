package live.onlyp.hypersonic;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.b_2;
import androidx.fragment.app.k0_2;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import live.onlyp.fpgop.R;

import app.ui.AccountInfoFragment;
import app.ui.CategoryClickListener;
import app.ui.SettingViewHolder;

public class SettingsActivity extends BaseActivity {

    public String[] items = {"Dados da Conta", "Player", "Rede", "Trocar senha", "Bloqueios de canais", "Bloqueios de filmes", "Bloqueios de séries"};

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        RecyclerView settingsList = findViewById(R.id.settings_list);

        AccountInfoFragment fragment = new AccountInfoFragment();
        k0_2 fragmentManager = k();
        b_2 bedDeAndExcellentNess = new b_2(fragmentManager);
        bedDeAndExcellentNess.l(R.id.setting_detail_container, fragment);
        bedDeAndExcellentNess.d();

        SettingsAdapter movieAdapter = new SettingsAdapter(this, items);
        settingsList.setAdapter(movieAdapter);

    }

    public static class SettingsAdapter extends RecyclerView.Adapter {

        public final String[] items;
        public final SettingsActivity activity;
        public Boolean netMenuHidden;
        public final View.OnClickListener itemClickListener = new CategoryClickListener(this);
        public String label;

        public SettingsAdapter(SettingsActivity activity, String[] items) {
            this.items = items;
            this.activity = activity;
            netMenuHidden = !activity.getApplicationContext().getResources().getBoolean(R.bool.net_menu_enabled);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {

            View view = com.google.android.material.datepicker.f_2
                    .a(parent, R.layout.settings_itemlist, parent, false);

            return new SettingViewHolder(view);

        }

        @Override
        public void onBindViewHolder (RecyclerView.ViewHolder holder, int position) {

            SettingViewHolder viewHolder = (SettingViewHolder) holder;

            if(netMenuHidden && items[position].equals("Rede")){
                viewHolder.itemView.setVisibility(View.GONE);
            }else {

                viewHolder.nameView.setText(items[position]);
                viewHolder.itemView.setTag(position);
                viewHolder.itemView.setOnClickListener(itemClickListener);
            }
        }

        @Override
        public int getItemCount() {
            return items.length;
        }
    }
}

/*
 * Shows the settings menu as a list of seven labels, with a detail container that starts out
 * showing AccountInfoFragment. The adapter hides the Rede row when the net_menu_enabled boolean
 * resource is false. Each visible row carries its index as the view tag, and the shared
 * CategoryClickListener reads it, so the label order sets which index each entry reports.
 */
package live.onlyp.hypersonic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import live.onlyp.fpgop.R;

import app.ui.AccountInfoFragment;
import app.ui.CategoryClickListener;
import app.ui.SettingViewHolder;

public class SettingsActivity extends AppCompatActivity {

    /**
     * The order matters because a row's position becomes its tag. The Rede entry is found by
     * comparing its text, so renaming it stops the hiding.
     */
    public String[] items = {"Dados da Conta", "Player", "Rede", "Trocar senha", "Bloqueios de canais", "Bloqueios de filmes", "Bloqueios de séries"};

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        RecyclerView settingsList = findViewById(R.id.settings_list);

        // a recreated screen keeps the page its fragment manager restores
        if (savedInstanceState == null) {
            // The first page shown is the account information fragment.
            AccountInfoFragment fragment = new AccountInfoFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction bedDeAndExcellentNess = fragmentManager.beginTransaction();
            bedDeAndExcellentNess.replace(R.id.setting_detail_container, fragment);
            bedDeAndExcellentNess.commit();
        }

        SettingsAdapter movieAdapter = new SettingsAdapter(this, items);
        settingsList.setAdapter(movieAdapter);

    }

    public static class SettingsAdapter extends RecyclerView.Adapter {

        public final String[] items;
        public final SettingsActivity activity;
        /**
         * Read once in the constructor from a resource, so toggling the menu needs a different
         * resource value rather than a runtime change.
         */
        public Boolean netMenuHidden;
        /**
         * One listener instance serves every row, and it is given this adapter.
         */
        public final View.OnClickListener itemClickListener = new CategoryClickListener(this);
        public String label;

        public SettingsAdapter(SettingsActivity activity, String[] items) {
            this.items = items;
            this.activity = activity;
            netMenuHidden = !activity.getApplicationContext().getResources().getBoolean(R.bool.net_menu_enabled);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.settings_itemlist, parent, false);

            return new SettingViewHolder(view);

        }

        @Override
        public void onBindViewHolder (RecyclerView.ViewHolder holder, int position) {

            SettingViewHolder viewHolder = (SettingViewHolder) holder;

            // The hidden row is still counted by getItemCount, so later positions do not move;
            // Trocar senha stays at index 3.
            if(netMenuHidden && items[position].equals("Rede")){
                viewHolder.itemView.setVisibility(View.GONE);
            }else {
                // Holders are recycled, so visibility is reset here to undo a GONE left by an
                // earlier Rede binding.
                viewHolder.itemView.setVisibility(View.VISIBLE);
                viewHolder.nameView.setText(items[position]);
                // The tag is an Integer position, whereas the category screens tag rows with
                // objects.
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

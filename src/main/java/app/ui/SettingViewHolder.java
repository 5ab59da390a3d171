/*
 * Holds a settings row and looks up its settingName text view once, so binding can set the label
 * directly.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import live.onlyp.fpgop.R;

public class SettingViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;

    public SettingViewHolder(View v) {
        super(v);
        this.nameView = (TextView) v.findViewById(R.id.settingName);
    }
}

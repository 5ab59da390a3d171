/*
 * Shows each SeriesSeason as a button labelled with the season string and its number, e.g. "Season
 * 2". The button, not the card, carries the holder as tag and the shared click listener, so that
 * listener can find the tapped position from the holder.
 */
package live.onlyp.hypersonic;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.db.SeriesSeason;

public class SeasonAdapter extends RecyclerView.Adapter {
    public List seasons;
    public final View.OnClickListener onSeasonClick;

    public class SeasonViewHolder extends RecyclerView.ViewHolder{
        public View itemView;
        public MaterialButton seasonButton;

        public SeasonViewHolder(View v) {
            super(v);

            itemView = v;

            seasonButton = itemView.findViewById(R.id.seasonTitle);

            // The holder goes on the button because the button, not the card, receives the click.
            seasonButton.setTag(this);

            seasonButton.setOnClickListener(onSeasonClick);
        }
    }

    public SeasonAdapter(List seasons, View.OnClickListener onClickListener) {
        this.seasons = seasons;
        this.onSeasonClick = onClickListener;
    }

    @Override
    public int getItemCount() {
        return seasons.size();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SeasonViewHolder seasonViewHolder = (SeasonViewHolder) viewHolder;
        SeriesSeason season = (SeriesSeason) seasons.get(i);
        // String.format uses the default locale, so the number's digits follow it.
        seasonViewHolder.seasonButton.setText(String.format("%s %d",seasonViewHolder.itemView.getContext().getString(R.string.season), season.getNumber()));
        // The card, unlike the button, is tagged with the bound index as an Integer.
        seasonViewHolder.itemView.setTag(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ConstraintLayout cl = (ConstraintLayout) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.series_season_list, viewGroup, false);
        return new SeasonViewHolder(cl);
    }
}

/*
 * Binds channels to focusable list rows showing number, name, logo, favourite mark and, when
 * known, the current programme title with a progress bar. Each holder saves itself as its root tag
 * and gets focus, click and long-click listeners built with the holder and this adapter. While
 * binding, the row whose channel number equals selectedNumber asks for focus, or the first row
 * when selectedNumber is -1. That lets the list open with the matching channel focused. Logos are
 * loaded asynchronously through Picasso.
 */
package live.onlyp.hypersonic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.ItemClickListener;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import live.onlyp.fpgop.R;
import live.onlyp.hypersonic.db.Channel;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.ui.FocusAnimationListener;
import app.ui.ItemLongClickListener;

public class ChannelAdapter extends RecyclerView.Adapter
{
    public List channels;
    /**
     * Channel number whose row should take focus when bound. The value -1 means no channel is
     * selected.
     */
    public int selectedNumber;
    public View.OnClickListener onClickListener;
    public View.OnLongClickListener onLongClickListener;
    public View.OnFocusChangeListener onFocusChangeListener;

    public class ChannelViewHolder extends RecyclerView.ViewHolder {
        public final ChannelAdapter adapter = ChannelAdapter.this;
        public View root;
        public TextView nameView;
        public TextView programView;
        public TextView numberView;
        public ImageView logoView;
        public ProgressBar progressBar;
        public ImageView favoriteIcon;

        public ChannelViewHolder(View v) {
            super(v);
            this.root = v;

            // store the viewholder instance in the parent view
            this.root.setTag(this);
            // The focus listener is built with the holder and adapter, like the click listeners
            // below.
            this.root.setOnFocusChangeListener(new FocusAnimationListener(this, ChannelAdapter.this));
            this.root.setOnLongClickListener( new ItemLongClickListener(this, ChannelAdapter.this));
            this.root.setOnClickListener(new ItemClickListener(this, ChannelAdapter.this));

            this.nameView = (TextView) this.root.findViewById(R.id.channelName);
            this.numberView = (TextView) this.root.findViewById(R.id.channelNumber);
            this.logoView = (ImageView) this.root.findViewById(R.id.channelLogo);
            this.favoriteIcon = (ImageView) this.root.findViewById(R.id.favoriteIndicator);
            this.programView = (TextView) this.root.findViewById(R.id.currentProgramName);
            this.progressBar = (ProgressBar) this.root.findViewById(R.id.epgProgress);
        }
    }

    public ChannelAdapter(List data,int numb, View.OnClickListener onClick, View.OnLongClickListener onLongClickListener, View.OnFocusChangeListener onFocusChangeListener) {
        this.channels = data;
        this.selectedNumber = numb;
        this.onClickListener = onClick;
        this.onLongClickListener = onLongClickListener;
        this.onFocusChangeListener = onFocusChangeListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout v = (LinearLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.channel_itemlist, parent, false);

        ChannelViewHolder viewHolder = new ChannelViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
        try {
            Channel channel = (Channel) this.channels.get(position);
            // Unused local; the number is read again below.
            int number = channel.getNum();
            viewHolder.nameView.setText(channel.getName());
            viewHolder.numberView.setText( String.valueOf(channel.getNum()));
            if(channel.getCurrentProgramTitle()!=null) {
                viewHolder.programView.setText(channel.getCurrentProgramTitle());
                viewHolder.programView.setVisibility(View.VISIBLE);
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                // The programme length is in milliseconds. A zero length makes the division below
                // throw, and the outer catch then leaves the rest of the row unbound.
                long totalTime = channel.getCurrentProgramStop().getTime()-channel.getCurrentProgramStart().getTime();
                // This is the share of the programme still left, as a percentage. For example,
                // with start 20:00, stop 21:00 and now 20:15: (45 min × 100) / 60 min = 75.
                int now = (int)((channel.getCurrentProgramStop().getTime()-System.currentTimeMillis())*100/totalTime);
                viewHolder.progressBar.setProgress(now);
            }else{
                viewHolder.programView.setVisibility(View.INVISIBLE);
                viewHolder.progressBar.setVisibility(View.INVISIBLE);
            }
            // A logo is requested only when the URL has some non-space character and contains
            // "http". Otherwise the image view is not touched.
            if(channel.getLogoUrl()!=null && !channel.getLogoUrl().replaceAll(" ","").equals("") && channel.getLogoUrl().contains("http")){
                try {
                    RequestCreator request = Picasso.get().load(channel.getLogoUrl());
                    request.placeholder(R.drawable.exo_ic_play_circle_filled);
                    // The placeholder shows until Picasso finishes. Passing null means no load
                    // callback.
                    request.into(viewHolder.logoView,null);
                }catch(Exception e){
                }
            }
            if(channel.isFavorite()){
                viewHolder.favoriteIcon.setVisibility(View.VISIBLE);
            }else{
                viewHolder.favoriteIcon.setVisibility(View.GONE);
            }
            if(position == 0) {
                viewHolder.root.setNextFocusUpId(viewHolder.root.getId());
            }
            // Without a selected channel the first row gets the focus
            if(selectedNumber == -1 ? position == 0 : channel.getNum()==selectedNumber) {
                viewHolder.root.requestFocus();
            }
        }catch(Exception e){
        }
    }

    @Override
    public int getItemCount() {
        // Gives an empty list when no channel list was supplied.
        if(this.channels==null){
            return 0;
        }
        return this.channels.size();
    }
}

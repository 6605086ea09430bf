/*
 * Shows a caller-supplied list of videos as rows with a thumbnail, a formatted duration and the
 * display name. A tap on any row reaches the VideoActionListener together with the whole list, the
 * tapped item and its position. The list is kept by reference, so the caller must notify the
 * adapter after changing it.
 */
package app.media.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenlavex.videocall.newvideoplayer.R;

import java.util.ArrayList;

import database.VideoDatabaseHelper;
import entities.VideoItem;
import listeners.VideoActionListener;
import utils.Constants;

public class HistoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<VideoItem> items = new ArrayList<>();
    public VideoActionListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_history, parent, false));
    }


    public HistoryAdapter(Context context, ArrayList<VideoItem> items, VideoActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        new VideoDatabaseHelper(context);
    }


    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView durationText, titleText;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.ivVideoThumb);
            durationText = itemView.findViewById(R.id.tvVideoDuration);
            titleText = itemView.findViewById(R.id.titleText);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder h = (HistoryViewHolder) holder;
        VideoItem item = items.get(position);

        // Glide loads thumbPath asynchronously, shows the placeholder until the image arrives and
        // crops it to fill the view. A recycled row's old request is replaced by this one.
        Glide.with(this.context).load(item.thumbPath).placeholder(R.drawable.place_holder_video).centerCrop().into(h.thumbnail);

        // duration must be a decimal string. Long.parseLong throws NumberFormatException on null,
        // empty or non-numeric text, and that crashes the bind.
        h.durationText.setText(Constants.formatDuration(Long.parseLong(item.duration)));
        h.titleText.setText(item.displayName);

        // The position is captured at bind time. If rows are added or removed without a rebind,
        // the click reports the stale index.
        h.itemView.setOnClickListener(new HistoryClickListener(this, item, position));
    }
}

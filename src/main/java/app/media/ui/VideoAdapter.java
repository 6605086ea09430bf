/*
 * Shows the videos held by a VideoDatabaseHelper, loaded once from getVideos in the constructor.
 * Each row has a thumbnail, duration, name, size, date and a favorite icon. A row tap reaches the
 * listener's onVideoClick through VideoDeleteClickListener. A tap on the icon goes to
 * FavoriteClickListener, which deletes that video from the same database, replaces videos with a
 * fresh getVideos result and redraws.
 */
package app.media.ui;

import android.content.Context;
import android.text.format.DateFormat;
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
import java.util.Date;

import database.VideoDatabaseHelper;
import entities.VideoItem;
import listeners.VideoActionListener;
import utils.Constants;

public class VideoAdapter extends RecyclerView.Adapter {

    public Context context;
    public VideoDatabaseHelper database;
    public ArrayList<VideoItem> videos = new ArrayList<>();
    public VideoActionListener listener;

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_tab_videos_small, parent, false));
    }


    public VideoAdapter(Context context, VideoActionListener listener) {
        this.context = context;
        // The helper is kept because both the bind step and FavoriteClickListener query it again
        // later.
        this.database = new VideoDatabaseHelper(context);
        this.videos = database.getVideos();
        this.listener = listener;
    }


    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail, favoriteToggle, moreButton;
        public TextView durationText, nameText, sizeText, dateText;

        public VideoViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.ivVideoThumb);
            favoriteToggle = itemView.findViewById(R.id.toggleButton);
            durationText = itemView.findViewById(R.id.tvVideoDuration);
            nameText = itemView.findViewById(R.id.tvVideoName);
            moreButton = itemView.findViewById(R.id.ivMore);
            sizeText = itemView.findViewById(R.id.tvSize);
            dateText = itemView.findViewById(R.id.tvCreationDate);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder h = (VideoViewHolder) holder;
        VideoItem item = videos.get(position);

        Glide.with(this.context).load(item.thumbPath).placeholder(R.drawable.place_holder_video).into(h.thumbnail);

        // duration and size must be decimal strings. Non-numeric or null text makes Long.parseLong
        // throw and crashes this bind.
        h.durationText.setText(Constants.formatDuration(Long.parseLong(item.duration)));
        h.nameText.setText(item.displayName);
        h.sizeText.setText(Constants.formatSize(Long.parseLong(item.size)));
        // The modification date is stored in seconds
        h.dateText.setText(
                DateFormat.format("dd/MM/yyyy",
                        new Date(Long.parseLong(item.dateModification) * 1000))
                        .toString());

        h.moreButton.setOnClickListener(new VideoMoreClickListener(this, item, position));
        h.itemView.setOnClickListener(new VideoDeleteClickListener(this, item, position));

        // containsVideo is queried on every bind, so the icon matches the database as of the last
        // rebind.
        h.favoriteToggle.setImageResource(
                database.containsVideo(item.videoId)
                        ? R.drawable.ic_fav_fill
                        : R.drawable.ic_fav_no_fill
        );
        h.favoriteToggle.setOnClickListener(new FavoriteClickListener(this, item));
        h.moreButton.setVisibility(View.GONE);
    }
}

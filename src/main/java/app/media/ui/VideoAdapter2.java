/*
 * Shows a list of VideoItem records in a RecyclerView, one small row per item with thumbnail,
 * duration, name, size, modification date, favourite icon and a more button. The adapter keeps the
 * list reference passed in by the caller and reads it on every bind and count. Favourite state
 * comes from a VideoDatabaseHelper opened in the constructor and queried on each bind. Clicks are
 * handed to separate listener classes that receive this adapter, the item and, for two of them,
 * its bind-time position.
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

import listeners.VideoActionListener;
import entities.VideoItem;
import utils.Constants;
import database.VideoDatabaseHelper;

public class VideoAdapter2 extends RecyclerView.Adapter {
    /**
     * The empty default is replaced by the constructor, so any passed list becomes the backing
     * data.
     */
    public ArrayList<VideoItem> videos = new ArrayList<>();
    public Context context;
    public VideoActionListener listener;
    /**
     * Only the value -1 hides each row's more button; every other value shows it.
     */
    public int moreMode;
    public final VideoDatabaseHelper favorites;

    public VideoAdapter2(Context context,
                         ArrayList<VideoItem> videos,
                         int moreMode,
                         VideoActionListener listener) {

        this.context = context;
        this.videos = videos;
        this.moreMode = moreMode;
        this.listener = listener;
        this.favorites = new VideoDatabaseHelper(context);
    }

    public class VideoHolder extends RecyclerView.ViewHolder {

        public ImageView
                thumbnail,
                favoriteButton,
                moreButton;

        public TextView durationText, nameText, sizeText,dateText;

        public VideoHolder(View v) {
            super(v);

            thumbnail = v.findViewById(R.id.ivVideoThumb);
            favoriteButton = v.findViewById(R.id.toggleButton);
            durationText = v.findViewById(R.id.tvVideoDuration);
            nameText = v.findViewById(R.id.tvVideoName);
            moreButton = v.findViewById(R.id.ivMore);
            sizeText = v.findViewById(R.id.tvSize);
            dateText = v.findViewById(R.id.tvCreationDate);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so layout params resolve.
        return new VideoHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(
                                R.layout.item_tab_videos_small,
                                parent,
                                false
                        )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates VideoHolder.
        VideoHolder h = (VideoHolder) holder;
        VideoItem v = videos.get(position);

        // Video thumbnail with placeholder
        Glide.with(context).load(v.thumbPath).placeholder(R.drawable.place_holder_video).into(h.thumbnail);

        // Duration and size are stored as strings and parsed with Long.parseLong, so a null or
        // non-numeric value throws while binding.
        h.durationText.setText(Constants.formatDuration(Long.parseLong(v.duration)));
        h.nameText.setText(v.displayName);
        // The date string holds seconds and Date wants milliseconds, so it is multiplied by 1000,
        // e.g. 60 becomes 60000.
        h.sizeText.setText(Constants.formatSize(Long.parseLong(v.size)));
        // Creation date is stored in seconds
        h.dateText.setText(DateFormat.format(
                "dd/MM/yyyy",
                new Date(
                        Long.parseLong(
                                v.dateModification
                        ) * 1000
                )
        ).toString());

        // The position is captured at bind time and can be stale if the list changes without
        // rebinding.
        h.moreButton.setOnClickListener(new SavedVideoMoreClickListener(this,v,position));

        h.itemView.setOnClickListener(new SavedVideoDeleteClickListener(this,v,position));

        // Favourite state icon
        if (favorites.containsVideo(v.videoId)) {
            // Both branches set the icon so a recycled holder never keeps the previous row's
            // favourite state.
            h.favoriteButton.setImageResource(R.drawable.ic_fav_fill);
        } else {
            h.favoriteButton.setImageResource(R.drawable.ic_fav_no_fill);
        }
        h.favoriteButton.setOnClickListener(new FavoriteToggleClickListener(this,v));

        h.moreButton.setVisibility(
                moreMode == -1
                        ? View.GONE
                        : View.VISIBLE
        );
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}

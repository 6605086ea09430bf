/*
 * Shows a caller-supplied video list as thumbnail-and-duration rows and highlights the row at
 * selectedPosition. A tap goes through VideoListClickListener, which reports the video to the
 * listener, moves selectedPosition to the tapped index and redraws every row. That redraw clears
 * the old highlight and paints the new one. The list is held by reference.
 */
package app.media.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class VideoListAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<VideoItem> items = new ArrayList<>();
    public VideoActionListener listener;
    /**
     * This index is never range-checked. A value outside 0 to size-1 simply leaves every row
     * unhighlighted.
     */
    public int selectedPosition = 0;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoListViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_video_list, parent, false));
    }


    public VideoListAdapter(Context context,
                            ArrayList<VideoItem> items,
                            int selectedPosition,
                            VideoActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
        new VideoDatabaseHelper(context);
    }


    public class VideoListViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout rootLayout;
        public ImageView thumbnail;
        public TextView durationText;

        public VideoListViewHolder(View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.rlMain);
            thumbnail = itemView.findViewById(R.id.ivVideoThumb);
            durationText = itemView.findViewById(R.id.tvVideoDuration);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VideoListViewHolder h = (VideoListViewHolder) holder;
        VideoItem item = items.get(position);

        // Both branches set a color, so a recycled view never keeps a stale highlight. For
        // example, with selectedPosition 2, row 2 gets timerSetColor and every other row gets
        // blackTransParent80.
        h.rootLayout.setBackgroundColor(
                selectedPosition == position
                        ? context.getResources().getColor(R.color.timerSetColor)
                        : context.getResources().getColor(R.color.blackTransParent80)
        );

        Glide.with(this.context).load(item.thumbPath).placeholder(R.drawable.place_holder_video).centerCrop().into(h.thumbnail);

        // duration must be a decimal string, or Long.parseLong throws and the bind crashes.
        h.durationText.setText(Constants.formatDuration(Long.parseLong(item.duration)));

        h.itemView.setOnClickListener(new VideoListClickListener(this, item, position));
    }
}

/*
 * Toggles the player's expandable options layout on each click. It rotates the expand-options icon
 * to match: 180 degrees while the layout is shown, 0 while hidden.
 */
package video.player.ui;

import android.view.View;
import android.widget.ImageView;

import com.zenlavex.videocall.newvideoplayer.ActClass.VideoPlayerActivity;
import com.zenlavex.videocall.newvideoplayer.R;

public class ExpandOptionsClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public ExpandOptionsClickListener(VideoPlayerActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onClick(View v) {
        // Any state other than VISIBLE, including INVISIBLE, counts as collapsed and expands the
        // layout.
        if (activity.expandLayout.getVisibility() == View.VISIBLE) {
            ImageView image2 = (ImageView) activity.findViewById(R.id.ivExpandOptions);
            image2.setRotation(0);
            activity.expandLayout.setVisibility(View.GONE);
        } else {
            ImageView image1 = (ImageView) activity.findViewById(R.id.ivExpandOptions);
            image1.setRotation(180);
            activity.expandLayout.setVisibility(View.VISIBLE);
        }
    }
}

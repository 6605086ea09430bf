/*
 * Handles taps on history list items. If the background video service is running, it calls that
 * service's onDestroy and starts it again with the tapped video. Otherwise it opens the video
 * player with the playable list and tapped position, once the app's native ad manager reports it
 * has finished. The more-options action does nothing.
 */
package video.player.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.zenlavex.videocall.newvideoplayer.ActClass.HistoryActivity;
import com.zenlavex.videocall.newvideoplayer.ActClass.VideoPlayerActivity;
import com.zenlavex.videocall.newvideoplayer.AdClass.MyApp;
import com.zenlavex.videocall.newvideoplayer.Services.videoBgService;

import java.util.ArrayList;

import app.ads.NativeAdManager;
import listeners.VideoActionListener;
import entities.VideoItem;
import utils.Constants;

public class HistoryItemClickListener implements VideoActionListener {
    public final HistoryActivity activity;

    public HistoryItemClickListener(HistoryActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onVideoClick(ArrayList<VideoItem> playableVideos, VideoItem videoItem, int position) {
        activity.bgService = videoBgService.getInstance(activity);
        // The service instance is fetched first so its class serves both the running check and the
        // intent.
        if (Constants.isServiceRunning(activity, activity.bgService.getClass())) {
            activity.bgService.onDestroy();
            Intent i = new Intent(activity, activity.bgService.getClass());
            Bundle bundle = new Bundle();
            bundle.putSerializable("videoModel", videoItem);
            i.putExtra("Bundle", bundle);
            // The service restarts from position 0, not from any saved position.
            i.putExtra("currentPosition", 0);
            activity.startService(i);
        } else {
            final Intent playIntent = new Intent(activity, VideoPlayerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("videos", playableVideos);
            playIntent.putExtra("Bundle", bundle);
            playIntent.putExtra("position", position);
            try {
                MyApp.getInstance().adManager.context = activity;
                // The player opens only when the ad callback's onFinished runs; request code 1001
                // identifies this launch when a result returns.
                MyApp.getInstance().adManager.show(new NativeAdManager.NativeAdCallback() {
                    @Override
                    public void onFinished(Context context) {
                        activity.startActivityForResult(playIntent, 1001);
                    }
                });
            } catch (Exception e) {
                // If setting up or showing the ad throws, the error is only logged and the player
                // is not opened.
                Log.e("EXEXEX", "onVideoItemClickListner: " + e.toString());
            }
        }
    }

    @Override
    public void onMoreOptions(ArrayList<VideoItem> playableVideos, VideoItem videoItem, int position) {

    }
}

/*
 * Shows the videos of one folder, named by the FolderPath and FolderName extras, and loads them
 * through VideoListLoadTask with the sort order and sort key stored in AppPrefs. A tap on a video
 * takes the same route as the favourites screen. The video goes to the running background service,
 * or VideoPlayerActivity opens once the shared ad manager finishes. The more-options button opens
 * VideoOptionsSheet with this activity as its listener. The sheet calls back onItemClick to play,
 * or onRefresh to reload a second later. Back always returns RESULT_OK to the caller.
 */
package com.zenlavex.videocall.newvideoplayer.ActClass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.media.ui.VideoAdapter2;

import app.ads.BannerController;
import app.ads.NativeAdLoader2;
import app.ads.NativeAdManager;

import dialogs.VideoOptionsSheet;

import utils.AppPrefs;
import utils.Constants;

import com.zenlavex.videocall.newvideoplayer.AdClass.MyApp;
import com.zenlavex.videocall.newvideoplayer.R;
import com.zenlavex.videocall.newvideoplayer.Services.videoBgService;

import listeners.VideoActionListener;
import listeners.VideoOptionsListener;

import entities.VideoItem;

import video.player.ui.BackClickListener;
import video.player.ui.VideoListLoadTask;

import java.util.ArrayList;

public class VideoListActivity extends AppCompatActivity implements VideoActionListener, VideoOptionsListener, View.OnClickListener {
    /**
     * Passed as the video list when onItemClick plays a video.
     */
    public ArrayList<VideoItem> selectedVideos = new ArrayList<>();
    public TextView folderNameView;
    public String folderName;
    public String folderPath;
    public ImageView backButton;
    /**
     * Not assigned within this class; onActivityResult calls it, so it must be set through this
     * public field before a player result returns.
     */
    public VideoAdapter2 videoAdapter;
    public RecyclerView videoList;

    public Context context;
    public videoBgService bgService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_list);
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(new BackClickListener(this));
        folderNameView = findViewById(R.id.tvFolderName);
        videoList = findViewById(R.id.rcvVideos);

        // Both ad callbacks are empty, so a failed or loaded ad does not change the rest of the
        // screen.
        new NativeAdLoader2().load(this, findViewById(R.id.nativeAdView), new NativeAdLoader2.LoadListener() {
            @Override
            public void onLoaded() {

            }

            @Override
            public void onError(String reason) {

            }
        });

        new BannerController().load(this, findViewById(R.id.nativeAdView1), new BannerController.BannerListener() {
            @Override
            public void onLoaded() {

            }

            @Override
            public void onError(String reason) {

            }
        });


        context = this;
        // A missing extra and a null value both end in the empty-path branch below.
        folderPath = getIntent().hasExtra("FolderPath") ? getIntent().getStringExtra("FolderPath") : "";
        if (folderPath == null || folderPath.isEmpty()) {
            Toast.makeText(context, "Failed to get Videos", Toast.LENGTH_SHORT).show();
            // finish only schedules the close; onCreate still returns normally, and no load task
            // is started.
            finish();
        } else {
            folderName = getIntent().hasExtra("FolderName") ? getIntent().getStringExtra("FolderName") : "Video Folder";
            // Only this exact path, compared without case, is labelled Internal Memory. For
            // example, "/storage/emulated/0" without the trailing slash shows the folder name
            // instead.
            folderNameView.setText(folderPath.equalsIgnoreCase("/storage/emulated/0/") ? "Internal Memory" : folderName);
            String sortOrder = AppPrefs.getInstance(context).getSortOrder();
            String sortBy = AppPrefs.getInstance(context).getSortBy();
            // The sort settings are read now, so a later change takes effect only on the next
            // load, for example from onRefresh.
            new VideoListLoadTask(this, sortOrder, sortBy).execute();
        }
    }

    /**
     * Set by onMoreOptions and used by onItemClick as the position to play.
     */
    public int clickedPosition = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onVideoClick(ArrayList<VideoItem> videos, VideoItem videoItem, int position) {
        // Stored in the field this time, so bgService holds the instance from the last tap.
        bgService = videoBgService.getInstance(context);
        // When the background player is running, hand the video over to it instead of opening the player screen
        if (Constants.isServiceRunning(context, bgService.getClass())) {
            // onDestroy is called directly on the instance, and startService then sends only the
            // tapped item under "videoModel" with start position 0.
            bgService.onDestroy();
            Intent serviceIntent = new Intent(context, bgService.getClass());
            Bundle bundle = new Bundle();
            bundle.putSerializable("videoModel", videoItem);
            serviceIntent.putExtra("Bundle", bundle);
            serviceIntent.putExtra("currentPosition", 0);
            context.startService(serviceIntent);
        } else {
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            Bundle bundle = new Bundle();
            // The player gets the whole list plus the tapped index, while the service branch gets
            // only one item.
            bundle.putSerializable("videos", videos);
            intent.putExtra("Bundle", bundle);
            intent.putExtra("position", position);
            try {

                // The shared ad manager's context is pointed at this activity before show is
                // called.
                MyApp.getInstance().adManager.context = VideoListActivity.this;
                MyApp.getInstance().adManager.show(new NativeAdManager.NativeAdCallback() {
                    @Override
                    public void onFinished(Context context11) {
                        // The player screen opens only when the ad manager calls onFinished, and
                        // its result returns to onActivityResult under 1001.
                        startActivityForResult(intent, 1001);
                    }
                });


            } catch (Exception e) {
                // If getInstance or show throws, the error is only logged and this call does not
                // open the player.
                Log.e("EXEXEX", "onVideoItemClickListner: "+e.toString() );
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the player redraws the rows, using the adapter's current data
        // without reading storage again.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            videoAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onMoreOptions(ArrayList<VideoItem> videos, VideoItem videoItem, int position) {
        clickedPosition = position;
        // The sheet gets this activity as its VideoOptionsListener, so its choices come back to
        // onItemClick and onRefresh.
        new VideoOptionsSheet(context, R.style.AppBottomSheetDialogTheme, videoItem, this).show();
    }

    @Override
    public void onItemClick(VideoItem videoItem) {
        // Plays the sheet's item through the same route as a direct tap, with the position saved
        // in onMoreOptions.
        onVideoClick(selectedVideos, videoItem, clickedPosition);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set on every back press, so the caller always sees success.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onRefresh() {
        final VideoListActivity activity = this;
        // Reload the list a moment after a change made from the options sheet
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String sortOrder = AppPrefs.getInstance(context).getSortOrder();
                String sortBy = AppPrefs.getInstance(context).getSortBy();
                new VideoListLoadTask(activity, sortOrder, sortBy).execute();
            }
        }, 1000);
    }
}

/*
 * Shows the videos returned by VideoDatabaseHelper.getVideos on a list screen, and loads a native
 * ad and a banner into two ad views. onCreate builds the screen and reads the stored videos once.
 * It hides the empty-state guide only when that read gives at least one video. A tap on a video
 * arrives through VideoActionListener.onVideoClick. The video is then either handed to the running
 * background player service or opened in VideoPlayerActivity once the shared ad manager reports
 * that its show step is finished.
 */
package com.zenlavex.videocall.newvideoplayer.ActClass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.videocall.newvideoplayer.AdClass.MyApp;
import com.zenlavex.videocall.newvideoplayer.R;
import com.zenlavex.videocall.newvideoplayer.Services.videoBgService;

import app.media.ui.VideoAdapter;

import app.ads.BannerController;
import app.ads.NativeAdLoader2;
import app.ads.NativeAdManager;

import database.VideoDatabaseHelper;

import listeners.VideoActionListener;

import entities.VideoItem;

import utils.Constants;

import java.util.ArrayList;

public class FavouriteActivity extends AppCompatActivity implements VideoActionListener {

    public RecyclerView recyclerView;
    /**
     * Filled once in onCreate and may be null; the empty check below allows for that.
     */
    public ArrayList<VideoItem> favouriteVideos;
    public VideoDatabaseHelper dbHelper;

    public Context context;
    public LinearLayout emptyGuide;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);

        // Kept as a field so the click handler and the ad manager code can use the activity as a
        // Context after onCreate returns.
        context = this;


        recyclerView = findViewById(R.id.rcvFav);
        emptyGuide = findViewById(R.id.fav_guide);

        dbHelper = new VideoDatabaseHelper(this);
        // Read on the main thread, and this activity does not read it again after onCreate.
        favouriteVideos = dbHelper.getVideos();

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // The guide starts visible and is hidden only for a non-null, non-empty list; INVISIBLE
        // keeps its layout space, unlike GONE.
        if (favouriteVideos != null && favouriteVideos.size() > 0){
            emptyGuide.setVisibility(View.INVISIBLE);
        }

        VideoAdapter adapter =  new VideoAdapter(context,this);
        recyclerView.setAdapter(adapter);



        // Both ad loads leave their callbacks empty, so the screen does not change whether an ad
        // loads or fails.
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
    }


    @Override
    public void onVideoClick(ArrayList<VideoItem> videos, VideoItem videoItem, int position) {
        // The instance's class is used both to check whether the service is running and to build
        // the Intent.
        videoBgService bgService = videoBgService.getInstance(context);
        // When the background player is running, hand the video over to it instead of opening the player screen
        if (Constants.isServiceRunning(context, bgService.getClass())) {
            // onDestroy is called directly on the instance before the Intent is sent, and
            // startService then delivers the single tapped item under "videoModel" with a start
            // position of 0.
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
            // only the one item.
            bundle.putSerializable("videos", videos);
            intent.putExtra("Bundle", bundle);
            intent.putExtra("position", position);
            try {

                // The ad manager is shared through MyApp, so its context is pointed at this
                // activity before show is called.
                MyApp.getInstance().adManager.context = context;
                MyApp.getInstance().adManager.show(new NativeAdManager.NativeAdCallback() {
                    @Override
                    public void onFinished(Context context11) {
                        // The player opens only when the ad manager calls onFinished; this class
                        // has no onActivityResult, so request code 1001 produces no reaction here.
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

    /**
     * No more-options action exists on this screen; the call returns without effect.
     */
    @Override
    public void onMoreOptions(ArrayList<VideoItem> videos, VideoItem videoItem, int position) {

    }
}

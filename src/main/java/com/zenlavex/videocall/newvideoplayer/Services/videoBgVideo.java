/*
 * Plays a list of videos in the background with ExoPlayer and drives it from a notification whose
 * buttons send actions back to this same service. A "START_FOREGROUND" intent stores the list,
 * index and resume position, starts playback and builds the notification; later intents move the
 * index, toggle play or pause, or shut everything down. startPlayback always throws away the
 * previous player and builds a new one for the current index. loadThumbnail refreshes the
 * notification's title and image after each change, and depends on videoList and videoIndex having
 * been set first.
 */
package com.zenlavex.videocall.newvideoplayer.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.RemoteViews;
import android.widget.Toast;

import utils.AppPrefs;
import utils.Constants;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import com.zenlavex.videocall.newvideoplayer.R;

import entities.VideoItem;

import callbacks.BitmapCallback;
import callbacks.ThumbnailCallback;

import java.util.ArrayList;

public class
videoBgVideo extends Service {
    public static videoBgVideo instance;
    public long resumePosition;
    public Notification notification;
    public NotificationManager notificationManager;
    public RemoteViews notificationView;
    public int videoIndex;
    public String channelId;
    public SimpleExoPlayer player;
    public static Context appContext;
    public ArrayList<VideoItem> videoList;
    public NotificationCompat.Builder notificationBuilder;
    public PlaybackParameters playbackParams;

    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * appContext is set before anything else because startPlayback, loadThumbnail and the player's
     * error toast all use this static reference. The playback speed is read from preferences once,
     * here, and reused for every player that startPlayback creates.
     */
    public void onCreate() {
        appContext = getApplicationContext();
        super.onCreate();
        // Pitch is fixed at 1.0 and the third argument is false, so only the stored speed varies.
        this.playbackParams = new PlaybackParameters(AppPrefs.getInstance(appContext).getPlaybackSpeed(), 1.0f, false);
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        this.notificationView = new RemoteViews(getPackageName(), R.layout.notification_small_video_music);
    }

    /**
     * The service returns START_STICKY at the end, so the system may restart it with a null
     * intent; the check below ends it in that case.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart by the system brings no intent, and so no list to play: the service ends.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String action = intent.getAction();
        Intent actionIntent;
        if ("START_FOREGROUND".equals(action)) {
            Bundle intentExtra = intent.getBundleExtra("Bundle");
            // A "START_FOREGROUND" intent without the "Bundle" extra would fail here, so callers
            // must always send the list inside that bundle.
            videoList = (ArrayList) intentExtra.getSerializable("videoList");
            videoIndex = intent.getIntExtra("videoPosition", 0);
            resumePosition = intent.getLongExtra("currentPosition", 0);
            // Playback starts before the channel and builder exist, so the player runs even while
            // the notification is still being assembled.
            startPlayback();
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            channelId = getPackageName();
            // Notification channels exist only from Android O, so older versions skip straight to
            // the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "Player Notification", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription("Player Notifications");
                notificationChannel.enableVibration(false);
                notificationChannel.enableLights(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            this.notificationBuilder = new NotificationCompat.Builder(appContext, channelId);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            notificationBuilder.setCategory(NotificationCompat.CATEGORY_SERVICE);
            this.notificationBuilder.setAutoCancel(false);
            notificationBuilder.setWhen(System.currentTimeMillis());
            // One Intent object is reused for all five buttons. Each getService call is made right
            // after setAction, and the actions differ, so every button gets its own PendingIntent
            // even though all use request code 0.
            actionIntent = new Intent(this, videoBgVideo.class);
            this.notificationView.setOnClickPendingIntent(R.id.ivPrevioue, PendingIntent.getService(getApplicationContext(), 0, actionIntent.setAction("ACTION_PREV_PLAY"), 0));
            this.notificationView.setOnClickPendingIntent(R.id.ivPlay, PendingIntent.getService(getApplicationContext(), 0, actionIntent.setAction("ACTION_PLAY"), 0));
            this.notificationView.setOnClickPendingIntent(R.id.ivPause, PendingIntent.getService(getApplicationContext(), 0, actionIntent.setAction("ACTION_PAUSE"), 0));
            this.notificationView.setOnClickPendingIntent(R.id.ivNext, PendingIntent.getService(getApplicationContext(), 0, actionIntent.setAction("ACTION_NEXT_PLAY"), 0));
            this.notificationView.setOnClickPendingIntent(R.id.ivClose, PendingIntent.getService(getApplicationContext(), 0, actionIntent.setAction("STOP_FOREGROUND"), 0));
            // The thumbnail for the starting video is loaded through ThumbnailCallback, which is
            // given this service.
            Constants.loadBitmap(appContext, Uri.parse(videoList.get(videoIndex).videoUri), new ThumbnailCallback(this));

        } else if ("ACTION_NEXT_PLAY".equals(intent.getAction())) {
            // The index wraps to the start. With 3 videos and index 2, next gives 3, which is at
            // least the size, so the index becomes 0.
            int nextIndex = this.videoIndex + 1;
            this.videoIndex = nextIndex;
            if (nextIndex >= this.videoList.size()) {
                this.videoIndex = 0;
            }
            startPlayback();
            loadThumbnail();

        } else if ("ACTION_PLAY".equals(intent.getAction())) {
            // A null player means playback was stopped or never started, so the button does
            // nothing.
            if (this.player != null) {
                this.player.setPlayWhenReady(true);
                // The play and pause buttons receive opposite visibility values here, and
                // ACTION_PAUSE below does the reverse, so that only one of the two is in effect at
                // a time.
                this.notificationView.setViewVisibility(R.id.ivPlay, 8);
                this.notificationView.setViewVisibility(R.id.ivPause, 0);
                loadThumbnail();
            }

        } else if ("ACTION_PAUSE".equals(intent.getAction())) {
            if (this.player != null) {
                this.player.setPlayWhenReady(false);
                this.notificationView.setViewVisibility(R.id.ivPause, 8);
                this.notificationView.setViewVisibility(R.id.ivPlay, 0);
                loadThumbnail();
            }

        } else if ("ACTION_PREV_PLAY".equals(intent.getAction())) {
            // The index wraps to the end. From index 0, previous gives -1, so with 3 videos the
            // index becomes 2.
            int prevIndex = this.videoIndex - 1;
            this.videoIndex = prevIndex;
            if (prevIndex < 0) {
                this.videoIndex = this.videoList.size() - 1;
            }
            startPlayback();
            loadThumbnail();

        } else if ("STOP_FOREGROUND".equals(intent.getAction())) {
            // The player is released before the service stops, so no decoder or audio keeps
            // running after the notification's close button is pressed.
            if (player != null) {
                player.stop(false);
                player.release();
                player = null;
            }
            stopForeground(true);
            stopSelf();
            stopService(new Intent(this, videoBgVideo.class));

        }
        return START_STICKY;
    }


    /**
     * Every call builds a fresh player for videoList[videoIndex], so videoList must be set and the
     * index must be in range before it is called.
     */
    public void startPlayback() {
        if (player != null) {
            player.stop(false);
            player.release();
            player = null;
        }
        player = ExoPlayerFactory.newSimpleInstance(appContext);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(appContext, Util.getUserAgent(appContext, "TikTok"));

        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        Uri videoUri = Uri.parse(videoList.get(videoIndex).videoUri);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(
                dataSourceFactory,
                extractorsFactory)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setContinueLoadingCheckIntervalBytes(1048576)
                .createMediaSource(videoUri);
        player.prepare(videoSource);
        player.setPlayWhenReady(true);
        notificationView.setViewVisibility(R.id.ivPlay, 8);
        notificationView.setViewVisibility(R.id.ivPause, 0);
        player.setPlaybackParameters(playbackParams);
        // resumePosition applies only to the first video after "START_FOREGROUND". It is cleared
        // straight afterwards, so next and previous start from 0.
        player.seekTo(resumePosition);
        resumePosition = 0;
        // Repeat is turned off in the player itself; the listener below restarts the video
        // instead.
        player.setRepeatMode(Player.REPEAT_MODE_OFF);
        Player.EventListener listener = new Player.EventListener() {

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // loop back to the start once playback reaches state 4
                if (playbackState == 4) {
                    player.seekTo(0L);
                    player.setPlayWhenReady(true);
                }
            }


            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // On an error the player is stopped only if it is still playing, and the user is
                // always shown a toast.
                if (player != null && player.isPlaying()) {
                    player.stop(false);
                }
                Toast.makeText(appContext, "Video format not supported", Toast.LENGTH_SHORT).show();
            }
        };
        // register the listener with the player
        player.addListener(listener);
    }

    /**
     * The bitmap loads asynchronously. The callback reads videoIndex when it runs, so a quick next
     * or previous can give the title of a later video.
     */
    public void loadThumbnail() {
        Constants.loadBitmap(appContext, Uri.parse(videoList.get(videoIndex).videoUri), new BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                notificationView.setTextViewText(R.id.tvVideoName, videoList.get(videoIndex).title);
                notificationView.setImageViewBitmap(R.id.thumbnailVideo, bitmap);
                // The notification is reposted under id 101 only when both the manager and the
                // notification object already exist.
                if (notificationManager != null && notification != null) {
                    notificationManager.notify(101, notification);
                }

            }
        });

    }
}

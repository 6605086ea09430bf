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

import b0.i_2;

import utils.AppPrefs;
import utils.Constants;

import com.zenlavex.videocall.newvideoplayer.R;

import e4.f_2;

import entities.VideoItem;

import f8.BitmapCallback;
import f8.ThumbnailCallback;

import java.util.ArrayList;

import k5.q_2;

import l5.a0_2;

import n2.e_2;

import v4.p_2;

import z3.b0_2;
import z3.o0_2;
import z3.r0_2;
import z3.t_2;
import z3.x0_2;

public class
videoBgVideo extends Service {
    public static videoBgVideo instance;
    public long resumePosition;
    public Notification notification;
    public NotificationManager notificationManager;
    public RemoteViews notificationView;
    public int videoIndex;
    public String channelId;
    public x0_2 player;
    public static Context appContext;
    public ArrayList<VideoItem> videoList;
    public i_2 notificationBuilder;
    public o0_2 playbackParams;

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onCreate() {
        appContext = getApplicationContext();
        super.onCreate();
        this.playbackParams = new o0_2(AppPrefs.getInstance(appContext).getPlaybackSpeed(), 1.0f, false);
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        this.notificationView = new RemoteViews(getPackageName(), R.layout.notification_small_video_music);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent.getAction();
        Intent actionIntent;
        if ("START_FOREGROUND".equals(action)) {
            Bundle intentExtra = intent.getBundleExtra("Bundle");
            videoList = (ArrayList) intentExtra.getSerializable("videoList");
            videoIndex = intent.getIntExtra("videoPosition", 0);
            resumePosition = intent.getLongExtra("currentPosition", 0);
            startPlayback();
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            channelId = getPackageName();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "Player Notification", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription("Player Notifications");
                notificationChannel.enableVibration(false);
                notificationChannel.enableLights(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            this.notificationBuilder = new i_2(appContext, channelId);
            notificationBuilder.m.icon = R.mipmap.ic_launcher;
            notificationBuilder.g = 1;
            notificationBuilder.i = "service";
            this.notificationBuilder.b(false);
            notificationBuilder.m.when = System.currentTimeMillis();
            Notification builtNotification = notificationBuilder.m;
            builtNotification.defaults = -1;
            builtNotification.flags = builtNotification.flags | 1;
            builtNotification.contentView = notificationView;
            actionIntent = new Intent(this, videoBgVideo.class);
            this.notificationView.setOnClickPendingIntent(R.id.ivPrevioue, PendingIntent.getService(getApplicationContext(), 0, actionIntent.setAction("ACTION_PREV_PLAY"), 0));
            this.notificationView.setOnClickPendingIntent(R.id.ivPlay, PendingIntent.getService(getApplicationContext(), 0, actionIntent.setAction("ACTION_PLAY"), 0));
            this.notificationView.setOnClickPendingIntent(R.id.ivPause, PendingIntent.getService(getApplicationContext(), 0, actionIntent.setAction("ACTION_PAUSE"), 0));
            this.notificationView.setOnClickPendingIntent(R.id.ivNext, PendingIntent.getService(getApplicationContext(), 0, actionIntent.setAction("ACTION_NEXT_PLAY"), 0));
            this.notificationView.setOnClickPendingIntent(R.id.ivClose, PendingIntent.getService(getApplicationContext(), 0, actionIntent.setAction("STOP_FOREGROUND"), 0));
            Constants.loadBitmap(appContext, Uri.parse(videoList.get(videoIndex).videoUri), new ThumbnailCallback(this));

        } else if ("ACTION_NEXT_PLAY".equals(intent.getAction())) {
            int nextIndex = this.videoIndex + 1;
            this.videoIndex = nextIndex;
            if (nextIndex >= this.videoList.size()) {
                this.videoIndex = 0;
            }
            startPlayback();
            loadThumbnail();

        } else if ("ACTION_PLAY".equals(intent.getAction())) {
            if (this.player != null) {
                this.player.T(true);
                this.notificationView.setViewVisibility(R.id.ivPlay, 8);
                this.notificationView.setViewVisibility(R.id.ivPause, 0);
                loadThumbnail();
            }

        } else if ("ACTION_PAUSE".equals(intent.getAction())) {
            if (this.player != null) {
                this.player.T(false);
                this.notificationView.setViewVisibility(R.id.ivPause, 8);
                this.notificationView.setViewVisibility(R.id.ivPlay, 0);
                loadThumbnail();
            }

        } else if ("ACTION_PREV_PLAY".equals(intent.getAction())) {
            int prevIndex = this.videoIndex - 1;
            this.videoIndex = prevIndex;
            if (prevIndex < 0) {
                this.videoIndex = this.videoList.size() - 1;
            }
            startPlayback();
            loadThumbnail();

        } else if ("STOP_FOREGROUND".equals(intent.getAction())) {
            if (player != null && player.isPlaying()) {
                player.n(false);
                player.f();
                player = null;
            }
            stopForeground(true);
            stopSelf();
            stopService(new Intent(this, videoBgVideo.class));

        }
        return START_STICKY;
    }


    public void startPlayback() {
        if (player != null && player.isPlaying()) {
            player.n(false);
            player.f();
            player = null;
        }
        player = e_2.n(appContext);
        q_2 dataSourceFactory = new q_2(appContext, a0_2.p(appContext, "TikTok"));

        k5.t_2 bandwidthMeter = new k5.t_2();
        Uri videoUri = Uri.parse(videoList.get(videoIndex).videoUri);
        f_2 extractorsFactory = new f_2();
        p_2 videoSource = new p_2(
                videoUri,
                dataSourceFactory,
                extractorsFactory,
                bandwidthMeter,
                null,
                1048576,
                null,
                null);
        player.e(videoSource);
        player.T(true);
        notificationView.setViewVisibility(R.id.ivPlay, 8);
        notificationView.setViewVisibility(R.id.ivPause, 0);
        player.h(playbackParams);
        player.a(resumePosition);
        player.g0(0);
        final x0_2 finalPlayer = player;
        r0_2.a_2 listener = new r0_2.a_2() {

            @Override
            public void f(boolean playWhenReady, int playbackState) {
                // loop back to the start once playback reaches state 4
                if (playbackState == 4) {
                    player.a(0L);
                    player.T(true);
                }
            }


            @Override
            public void p(b0_2 error) {
                if (player != null && player.isPlaying()) {
                    player.n(false);
                }
                Toast.makeText(appContext, "Video format not supported", Toast.LENGTH_SHORT).show();
            }
        };
        // register the listener with the player
        finalPlayer.p();
        finalPlayer.c.h.addIfAbsent(new t_2.a_2(listener));
    }

    public void loadThumbnail() {
        Constants.loadBitmap(appContext, Uri.parse(videoList.get(videoIndex).videoUri), new BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                notificationView.setTextViewText(R.id.tvVideoName, videoList.get(videoIndex).title);
                notificationView.setImageViewBitmap(R.id.thumbnailVideo, bitmap);
                if (notificationManager != null && notification != null) {
                    notificationManager.notify(101, notification);
                }

            }
        });

    }
}

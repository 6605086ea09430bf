package com.zenlavex.videocall.newvideoplayer.Services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import utils.AppPrefs;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import com.zenlavex.videocall.newvideoplayer.R;

import entities.VideoItem;

import config.AppLinks;

import listeners.PlayerEventListener;
import listeners.PopupTouchListener;

/**
 * Service that shows a floating player window over other apps. It is started with a Bundle extra
 * "Bundle" holding a serializable "videoModel" and an optional long "currentPosition"; the action
 * "STOP_FOREGROUND" tears it down instead.
 */
public class videoBgService extends Service implements View.OnClickListener {

    public LayoutParams layoutParams;
    public WindowManager windowManager;
    public int windowType;
    public static Context appContext;

    public PlayerView playerView;
    public ImageView muteButton, closeButton, reverseButton, playButton, pauseButton, forwardButton, screenChangeButton;
    public LinearLayout popupLayout, notSupportedLayout;
    public int screenWidth, screenHeight, expandedWidth, expandedHeight, currentWidth, currentHeight;

    public AudioManager audioManager;

    // video passed in through the start intent
    public VideoItem videoModel;

    public SimpleExoPlayer player;

    public static videoBgService instance;
    public long savedPosition;

    public PlaybackParameters playbackSettings;

    // controls visibility
    public boolean controlsVisible = false;
    public Handler handler;
    public Runnable hideControlsTask;

    //create video bg service instance
    public static videoBgService getInstance(Context context) {
        // Overwrites appContext on every call. An instance created here is not started by the
        // system, so onCreate has not run and its views and handler are null.
        appContext = context;
        if (instance == null) {
            instance = new videoBgService();
        }
        return instance;
    }

    public videoBgService() {
    }

    @Override
    public void onCreate() {
        appContext = getApplicationContext();
        super.onCreate();
        // From API 26 (O) onward, overlay windows must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE is
        // used only below that.
        windowType = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? LayoutParams.TYPE_APPLICATION_OVERLAY : LayoutParams.TYPE_PHONE;
        if (windowManager != null) {
            windowManager = null;
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        WindowManager window = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display defaultDisplay = window.getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;

        // full-size width and height of popup
        expandedWidth = screenWidth;
        // For example, a 1080x1920 screen gives a 1080x640 full-size popup.
        expandedHeight = screenHeight / 3;

        // full size
        if (AppLinks.popupMode == 0) {
            currentWidth = expandedWidth;
            currentHeight = expandedHeight;
        }
        // reduced size
        if (AppLinks.popupMode == 1) {
            // Keeps three quarters of each side with integer division: 1080x640 becomes 810x480.
            currentWidth = expandedWidth - (expandedWidth / 4);
            currentHeight = expandedHeight - (expandedHeight / 4);
        }

        // If popupMode is neither 0 nor 1, both sizes are still 0 here. Because the window is not
        // focusable, key and back events go to the app underneath.
        layoutParams = new LayoutParams(currentWidth, currentHeight, this.windowType, LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | LayoutParams.FLAG_LAYOUT_NO_LIMITS | LayoutParams.FLAG_NOT_FOCUSABLE, -3);
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

        // inflate the popup view
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        popupLayout = (LinearLayout) inflater.inflate(R.layout.service_video_background, null, false);

        // get all views
        ConstraintLayout mainLayout = (ConstraintLayout) popupLayout.findViewById(R.id.rlMain);
        playerView = (PlayerView) popupLayout.findViewById(R.id.player_view);
        muteButton = (ImageView) popupLayout.findViewById(R.id.ivMutePlayer);
        closeButton = (ImageView) popupLayout.findViewById(R.id.ivClosePopup);
        reverseButton = (ImageView) popupLayout.findViewById(R.id.ivReverse);
        playButton = (ImageView) popupLayout.findViewById(R.id.ivPlay);
        pauseButton = (ImageView) popupLayout.findViewById(R.id.ivPause);
        forwardButton = (ImageView) popupLayout.findViewById(R.id.ivForward);
        screenChangeButton = (ImageView) popupLayout.findViewById(R.id.ivChangeScreen);

        // setonclick listeners
        muteButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        reverseButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        screenChangeButton.setOnClickListener(this);

        // load pref for screen size on service start
        if (AppLinks.popupMode == 0) {
            screenChangeButton.setImageResource(R.drawable.ic_collapse);
        } else {
            screenChangeButton.setImageResource(R.drawable.ic_full);
        }

        // unsupported files layout get id
        notSupportedLayout = (LinearLayout) popupLayout.findViewById(R.id.llNotSupported);

        // hides the controls when posted
        handler = new Handler();
        // Posting this hides the controls. hideControls() also removes any pending post, so a hide
        // that has already run is not repeated.
        hideControlsTask = new Runnable() {
            @Override
            public void run() {
                hideControls();
            }
        };

        // playback speed from saved preferences
        playbackSettings = new PlaybackParameters(AppPrefs.getInstance(videoBgService.appContext).getPlaybackSpeed(), 1.0f, false);

        // audio manager for getting current mute state and unmute - mute
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The stop action, or a restart by the system that brings no intent (and so no video),
        // releases the player, detaches the window and returns before any view is added.
        if (intent == null || "STOP_FOREGROUND".equals(intent.getAction())) {
            if (player != null) {
                player.stop(false);
                player.release();
                player = null;
            }
            // A null window token means the view is not attached, and removeView on a detached
            // view throws.
            if (windowManager != null && popupLayout.getWindowToken() != null) {
                windowManager.removeView(popupLayout);
            }
            stopSelf();
            return START_STICKY;
        }
        hideControls();

        // Every start moves the popup back to the top-left corner, 10 px down.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;        //Initially view will be added to top-left corner
        layoutParams.x = 0;
        layoutParams.y = 10;

        // A view that is already attached must be removed before addView, or addView throws.
        if (popupLayout.getWindowToken() != null) {
            windowManager.removeView(popupLayout);
        }

        // add view on window
        windowManager.addView(popupLayout, layoutParams);

        // set touch listener
        popupLayout.setOnTouchListener(new PopupTouchListener(this));

        // get video model + saved position from intent
        final Bundle extras = intent.getBundleExtra("Bundle");
        videoModel = (VideoItem) extras.getSerializable("videoModel");
        // Playback starts from 0 when "currentPosition" is absent.
        savedPosition = intent.getLongExtra("currentPosition", 0);

        playerView.setResizeMode(0);

        // Create an instance of the ExoPlayer.
        // if a player is still there, playing or paused, release it first.
        if (player != null) {
            player.stop(false);
            player.release();
            player = null;
        }

        player = ExoPlayerFactory.newSimpleInstance(appContext);

        // These are factories used by DefaultExoplayer to construct all components needed
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(appContext, Util.getUserAgent(appContext, "TikTok"));
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        Uri uri = Uri.parse(videoModel.videoUri);

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(uri);

        // Prepare the player with the source.
        player.prepare(mediaSource);

        // call player vive from its id
        playerView.setPlayer(player);

        // play video when ready
        player.setPlayWhenReady(true);

        // apply playback speed
        player.setPlaybackParameters(playbackSettings);

        // play video from last position
        player.seekTo(savedPosition);

        // set repeat mode from exoplayer off: no return - all: return always back
        player.setRepeatMode(Player.REPEAT_MODE_OFF);

        // setup event listenr for getting events of what playser will report
        PlayerEventListener eventListener = new PlayerEventListener(this);
        player.addListener(eventListener);

        // set clickable true to get click events
        playerView.setClickable(true);

        // if no volume mute icon else unmute - setup
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0) {
            muteButton.setImageResource(R.drawable.ic_volume_off_white);
        } else {
            muteButton.setImageResource(R.drawable.ic_volume_up_white);
        }

        return START_STICKY;
    }

    /* hide all controls */
    public final void hideControls() {
        hideView(muteButton);
        hideView(closeButton);
        hideView(reverseButton);
        hideView(playButton);
        hideView(pauseButton);
        hideView(forwardButton);
        hideView(screenChangeButton);
        controlsVisible = false;
        handler.removeCallbacks(hideControlsTask);
    }

    /* hide individual views */
    public final void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    /* show individual views */
    public final void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    // Also Destroy the player.
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (player != null) {
            player.stop(false);
            player.release();
            player = null;
        }

        // remove view from screen if it is visible
        if (windowManager != null && popupLayout.getWindowToken() != null) {
            windowManager.removeView(popupLayout);
        }

        // stop service
        stopSelf();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivReverse:
                // Steps 10 s (10000 ms) back; forward below uses the same step.
                player.seekTo(player.getCurrentPosition() - 10000);
                break;

            case R.id.ivPlay:
                // The isPlaying guards keep the play and pause buttons in step with the player;
                // pressing play while already playing changes nothing.
                if (!player.isPlaying()) {
                    player.setPlayWhenReady(true);
                    playButton.setVisibility(View.GONE);
                    pauseButton.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.ivPause:
                if (player.isPlaying()) {
                    player.setPlayWhenReady(false);
                    pauseButton.setVisibility(View.GONE);
                    playButton.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.ivForward:
                player.seekTo(player.getCurrentPosition() + 10000);
                break;

            case R.id.ivMutePlayer:
                // mute player
                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    muteButton.setImageResource(R.drawable.ic_volume_off_white);
                    return;
                }
                // unmute player
                muteButton.setImageResource(R.drawable.ic_volume_up_white);
                // Restores the saved volume, or 100 when the saved value is 0.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, AppPrefs.getInstance(this.getApplicationContext()).getLastVolume() == 0 ? 100 : AppPrefs.getInstance(this.getApplicationContext()).getLastVolume(), 0);
                break;

            case R.id.ivClosePopup:
                // Releases the player, detaches the window and calls stopSelf. When the system
                // later runs onDestroy again, player is null and the view is detached, so that
                // second run does nothing.
                onDestroy();
                break;

            case R.id.ivChangeScreen:
                if (AppLinks.popupMode == 0) {
                    screenChangeButton.setImageResource(R.drawable.ic_full);
                    currentWidth = expandedWidth - (expandedWidth / 4);
                    currentHeight = expandedHeight - (expandedHeight / 4);
                    // popupMode is static, so the next service start also reads the new size in
                    // onCreate.
                    AppLinks.popupMode = 1;
                } else {
                    screenChangeButton.setImageResource(R.drawable.ic_collapse);
                    currentWidth = expandedWidth;
                    currentHeight = expandedHeight;
                    AppLinks.popupMode = 0;
                }

                // update video view
                layoutParams.width = currentWidth;
                layoutParams.height = currentHeight;
                // Requires popupLayout to be attached to windowManager.
                windowManager.updateViewLayout(popupLayout, layoutParams);
                break;
        }
    }
}

/*
 * Full-screen ExoPlayer screen that plays a list of VideoItem entries passed in the launch intent,
 * starting at a given index. Each switch of video throws away the player and builds a new one
 * through playVideoFromList or playCurrentVideo. Both read the shared currentIndex, resumePosition
 * and playbackParams fields. The next and previous buttons first save the outgoing position in a
 * resume store and may show a resume dialog before playing. Drags on the player change volume,
 * brightness or position, and double-taps trigger the controller's rewind or fast-forward buttons.
 * Speed, brightness, volume, lock and repeat choices are written to AppPrefs, and the sleep timer
 * and background-playback handoff both close the screen through onBackPressed.
 */
package com.zenlavex.videocall.newvideoplayer.ActClass;

import database.HistoryDatabaseHelper;
import database.ResumeDatabaseHelper;

import utils.AppPrefs;
import utils.Constants;

import dialogs.ResumeDialog;

import listeners.VideoActionListener;

import entities.VideoItem;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import com.zenlavex.videocall.newvideoplayer.R;
import com.zenlavex.videocall.newvideoplayer.Services.videoBgService;
import com.zenlavex.videocall.newvideoplayer.Services.videoBgVideo;

import equalizer.EqualizerFragment;

import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import video.player.ui.ExpandOptionsClickListener;
import video.player.ui.HintCounterTask;
import video.player.ui.NightModeClickListener;
import video.player.ui.PlayClickListener;
import video.player.ui.PlayOverlayClickListener;
import video.player.ui.PlayerProgressListener;
import video.player.ui.PlayerStateListener;
import video.player.ui.PlayerTimeListener;
import video.player.ui.PlayerTouchListener;
import video.player.ui.SeekClickListener;

import app.media.ui.VideoListAdapter;

public class VideoPlayerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Negative means the window brightness has not been read yet. onScroll reads it on the first
     * brightness drag and sets it only there, so later brightness drags in this activity are
     * measured from that first value.
     */
    public float startBrightness = -1.0f;
    public Context context;
    public boolean hasStarted = false;
    /**
     * Filled from the launch intent in onCreate. playableVideos is then pointed at this same list
     * object, so both names index the same items.
     */
    public ArrayList<VideoItem> videoList = new ArrayList<VideoItem>();
    public VideoItem currentVideo;
    public PlayerView playerView;
    public DisplayMetrics displayMetrics;
    public SimpleExoPlayer player;
    public RecyclerView videoListView;
    public ImageView muteButton;
    public ImageView listVideosButton;
    public ImageView nightModeButton;
    public VideoListAdapter videoAdapter;
    public ImageView lockButton;
    public ImageView expandOptionsButton;
    public ImageView unlockButton;
    /**
     * Speed multiplier with pitch fixed at 1.0. It is reapplied to every new player instance,
     * because a fresh player starts at normal speed.
     */
    public PlaybackParameters playbackParams;
    /**
     * Multiplier shown as "<value>X" on the speed label; for example 1.25 displays as "1.25X".
     */
    public float playbackSpeed;
    public TextView timerOffText;
    public TextView timerMin15Text;
    public TextView timerMin30Text;
    public TextView timerMin45Text;
    public TextView timerMin60Text;
    public TextView timerText;
    public int screenWidth;
    public TextView titleText;
    public TextView volumeText;
    public TextView brightnessText;
    public ImageView volumeIcon;
    public ArrayList<VideoItem> playableVideos = new ArrayList<>();
    public ImageView cropButton;
    /**
     * Tracks the mode now applied to playerView so the crop button can cycle through the modes.
     * onCreate overrides this initial ZOOM value with FIT.
     */
    public int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
    public ImageView rotateButton;
    public ImageView backButton;
    public ImageView nextButton;
    public ImageView prevButton;
    public ImageView repeatButton;
    public TextView playbackSpeedText;
    public ImageView equalizerButton;
    public AudioManager audioManager;
    public LinearLayout brightnessBox;
    public TextView fastForwardText;
    public TextView fastForwardAllText;
    public TextView fastForwardTargetText;
    public LinearLayout fastForwardBox;
    public ImageView fastForwardButton;
    public ImageView rewindButton;
    /**
     * While true, onBackPressed does nothing and drags change neither volume, brightness nor
     * position.
     */
    public Boolean isLocked = false;
    public int pendingIndex = 0;
    /**
     * Brightness restored from the "LAST_BRIGHTNESS" preference (0.5 if unset). It is applied to
     * the window each time playVideoFromList builds a player.
     */
    public float savedBrightness;
    /**
     * Index into videoList and playableVideos. The next button clamps it to videoCount - 1 and the
     * previous button clamps it to 0.
     */
    public int currentIndex;
    public int videoCount;
    /**
     * Request code for the overlay-permission screen opened by the background-audio button.
     * onActivityResult then calls startBackgroundAudio if the permission is granted.
     */
    private static final int MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 1234;
    public WindowManager.LayoutParams windowParams;
    /**
     * Request code for the same permission screen when opened from the background-video button.
     * Its result leads to startBackgroundVideo.
     */
    private static final int MANAGE_OVERLAY_VIDEO_PERMISSION_REQUEST_CODE = 1235;
    /**
     * Stores playback positions keyed by videoId, saved as a string of milliseconds.
     */
    public ResumeDatabaseHelper positionStore;
    /**
     * Millisecond position the next player seeks to after prepare. Callers set it to 0 to start a
     * video from the beginning.
     */
    public long resumePosition = 0;
    public TextView dialogSpeedText;
    /**
     * Speed as a whole percentage (1.5x is 150). It is recreated from the saved speed each time
     * the speed dialog opens, and decreaseSpeed and increaseSpeed step it.
     */
    public AtomicInteger speedPercent;
    public videoBgService backgroundService;
    public LinearLayout timerLayout;
    public videoBgVideo videoService;
    public LinearLayout expandLayout;
    public LinearLayout volumeBox;
    /**
     * Same -1 sentinel as startBrightness, for the music-stream volume the first volume drag
     * starts from.
     */
    public int startVolume = -1;
    public ImageView musicPlayButton;
    public ImageView playBackgroundButton;
    /**
     * Minutes of the running sleep timer, 0 when none is running. onTimerSet compares against it
     * so picking the same duration again does not restart the countdown.
     */
    public int sleepMinutes = 0;
    public CountDownTimer sleepTimer;
    public Timer autoHideTimer;
    public HistoryDatabaseHelper historyDbHelper;
    /**
     * Highest music-stream index, read in onCreate. onScroll scales vertical drags against it and
     * uses it as the upper clamp.
     */
    public int maxVolume;

    /**
     * Replaces the current player with a new one built from explicit renderer, track-selector and
     * load-control objects. It then plays playableVideos[currentIndex] from resumePosition at the
     * current speed. The old player must be non-null because stop is called on it directly. This
     * path also refreshes the speed label, the title and currentVideo.
     */
    public void playCurrentVideo() {
        // Stops without resetting and then releases. A released player cannot be reused, so a new
        // instance is created below.
        player.stop(false);
        player.release();

        player = ExoPlayerFactory.newSimpleInstance(
                context,
                new DefaultRenderersFactory(getBaseContext()),
                new DefaultTrackSelector(),
                new DefaultLoadControl()
        );
        // The state listener was attached to the released instance, so it has to be added again to
        // the new player.
        player.addListener(new PlayerStateListener(VideoPlayerActivity.this));

        // Builds a data source that resolves file and content URIs. The user-agent string only
        // takes effect for HTTP sources.
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(context, Util.getUserAgent(context, "TikTok"));

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        DrmSessionManager<ExoMediaCrypto> drmSessionManager = DrmSessionManager.DUMMY;
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();

        // Progressive (non-adaptive) source. 1048576 bytes is 1 MiB, the interval at which the
        // loader checks whether to keep loading.
        MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .setDrmSessionManager(drmSessionManager)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setContinueLoadingCheckIntervalBytes(1048576)
                .createMediaSource(Uri.parse(playableVideos.get(currentIndex).videoUri));

        player.prepare(videoSource);
        playerView.setPlayer(player);
        player.setPlayWhenReady(true);
        // Seeking right after prepare is accepted by ExoPlayer and applies once the media is
        // ready. A resumePosition of 0 starts from the beginning.
        player.seekTo(resumePosition);
        player.setPlaybackParameters(playbackParams);
        playbackSpeedText.setText(String.format("%sX", playbackSpeed));
        titleText.setText(playableVideos.get(currentIndex).displayName);
        // currentVideo is updated last, so onBackPressed and the background handoff then save and
        // pass the new item.
        currentVideo = playableVideos.get(currentIndex);
    }

    /**
     * Builds a player with the default factory and plays videoList[currentIndex] from
     * resumePosition. It also reapplies the saved window brightness first. It does not release an
     * existing player or set currentVideo. The list-click callback releases the old player first
     * and sets currentVideo afterwards, and onCreate calls this before any player exists.
     */
    public final void playVideoFromList() {
        windowParams = getWindow().getAttributes();
        windowParams.screenBrightness = savedBrightness;
        getWindow().setAttributes(windowParams);
        player = ExoPlayerFactory.newSimpleInstance(this);
        player.addListener(new PlayerStateListener(VideoPlayerActivity.this));

        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(context, Util.getUserAgent(context, "TikTok"));

        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        DrmSessionManager<ExoMediaCrypto> drmSessionManager = DrmSessionManager.DUMMY;
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();

        MediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .setDrmSessionManager(drmSessionManager)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setContinueLoadingCheckIntervalBytes(1048576)
                .createMediaSource(Uri.parse(videoList.get(currentIndex).videoUri));

        player.prepare(videoSource);
        playerView.setPlayer(player);
        player.setPlayWhenReady(true);
        player.setPlaybackParameters(playbackParams);
        player.seekTo(resumePosition);
        titleText.setText(videoList.get(currentIndex).displayName);
    }

    /**
     * Lowers the speed by 5 points at or below 100% and by 10 above it. A 5-point step that would
     * go below 24 is undone, so 25 stays 25 (25 - 5 = 20 < 24, reverted). Likewise 110 goes to 100
     * and 100 goes to 95.
     */
    public final void decreaseSpeed(AtomicInteger playbackSpeed) {
        if (playbackSpeed.get() <= 100) {
            playbackSpeed.set(playbackSpeed.get() - 5);
            if (playbackSpeed.get() < 24) {
                playbackSpeed.set(playbackSpeed.get() + 5);
            }
        } else {
            playbackSpeed.set(playbackSpeed.get() - 10);
        }

        setPlaybackSpeed(playbackSpeed.get());
    }

    /**
     * Raises the speed by 5 points below 100% and by 10 from 100 up. A step that passes 401 is
     * undone, so 95 goes to 100, 100 goes to 110, and 400 stays at 400 (410 > 401, reverted).
     */
    public final void increaseSpeed(AtomicInteger playbackSpeed) {
        if (playbackSpeed.get() < 100) {
            playbackSpeed.set(playbackSpeed.get() + 5);
        } else {
            playbackSpeed.set(playbackSpeed.get() + 10);
            if (playbackSpeed.get() > 401) {
                playbackSpeed.set(playbackSpeed.get() - 10);
            }
        }

        setPlaybackSpeed(playbackSpeed.get());
    }

    /**
     * Converts a percentage into a multiplier and applies it to the live player, the two speed
     * labels and AppPrefs. For example, 150 becomes 1.5f and shows "1.5X". dialogSpeedText must
     * already be bound, which happens when the speed dialog opens.
     */
    public final void setPlaybackSpeed(int percentage) {
        dialogSpeedText.setText(Integer.toString(percentage));
        float f = percentage / 100.0f;
        playbackSpeed = f;
        playbackSpeedText.setText(String.format("%sX", f));
        playbackParams = new PlaybackParameters(playbackSpeed, 1.0f, false);
        player.setPlaybackParameters(playbackParams);
        AppPrefs.getInstance(this.getApplicationContext()).setPlaybackSpeed(playbackSpeed);
    }

    /**
     * Flips isLocked, but always shows the three control groups, hides the unlock button and saves
     * LOCK as false whatever the new value is. The unlock button and onPause reach it from the
     * locked state, so in those paths it acts as an unlock.
     */
    public final void toggleLock() {
        isLocked = !isLocked;

        LinearLayout bottomControls = (LinearLayout) findViewById(R.id.bottom_control);
        View leftControls = findViewById(R.id.center_left_control);
        LinearLayout topControls = (LinearLayout) findViewById(R.id.top_control);

        bottomControls.setVisibility(View.VISIBLE);
        leftControls.setVisibility(View.VISIBLE);
        topControls.setVisibility(View.VISIBLE);
        unlockButton.setVisibility(View.INVISIBLE);

        AppPrefs.getInstance(this.getApplicationContext()).saveBoolean("LOCK", false);
    }

    /**
     * While locked, back presses are swallowed. Otherwise the current position is saved under
     * currentVideo's id, the player is released and RESULT_OK is returned before the screen
     * closes. The sleep timer and the background handoffs go through here too, so while locked
     * they do not close the screen.
     */
    @Override
    public void onBackPressed() {
        if (!isLocked) {
            positionStore.saveResumePosition(currentVideo.videoId,
                    String.valueOf(player == null ? "0" : player.getCurrentPosition()));

            if (player != null) {
                player.release();
            }

            setResult(RESULT_OK);

            super.onBackPressed();
        }
    }

    /**
     * Dispatches on the identity of the clicked view against the bound fields. apiVersion selects
     * whether the overlay permission needs checking, because that permission exists from API 23.
     */
    @Override
    public void onClick(View v) {

        int apiVersion = Build.VERSION.SDK_INT;

        if (v == backButton) {
            onBackPressed();
        } else if (v == lockButton) {
            // Lock: flips the flag, hides the bottom, top and left control groups and shows only
            // the unlock button. The locked state is then persisted.
            isLocked = !isLocked;

            LinearLayout bottomControls = (LinearLayout) findViewById(R.id.bottom_control);
            View leftControls = findViewById(R.id.center_left_control);
            LinearLayout topControls = (LinearLayout) findViewById(R.id.top_control);

            bottomControls.setVisibility(View.INVISIBLE);
            leftControls.setVisibility(View.INVISIBLE);
            topControls.setVisibility(View.INVISIBLE);
            unlockButton.setVisibility(View.VISIBLE);

            AppPrefs.getInstance(getApplicationContext()).saveBoolean("LOCK", true);
        } else if (v == nextButton) {
            // Saves the outgoing video's position before currentIndex moves, so returning to it
            // can offer a resume.
            positionStore.saveResumePosition(playableVideos.get(currentIndex).videoId,
                    String.valueOf(player.getCurrentPosition()));
            currentIndex = currentIndex + 1;
            // Past the last item, the index is put back on the last video, playback stops and a
            // toast is shown. Otherwise the new item either shows a resume dialog, when a stored
            // position exists, or plays from 0.
            if (currentIndex < videoCount) {
                if (player != null) {
                    player.stop(false);
                }
                if (positionStore.hasResume(playableVideos.get(currentIndex).videoId)) {
                    new ResumeDialog(context, playableVideos.get(currentIndex).title, new PlayerTimeListener(VideoPlayerActivity.this)).show();
                } else {
                    resumePosition = 0;
                    playCurrentVideo();
                }

            } else {
                currentIndex = videoCount - 1;
                player.stop(false);
                Toast.makeText(context, "No more video found", Toast.LENGTH_SHORT).show();
            }
        } else if (v == prevButton) {
            positionStore.saveResumePosition(playableVideos.get(currentIndex).videoId,
                    String.valueOf(player.getCurrentPosition()));
            // Previous: the index is clamped at 0. Pressing it on the first video therefore saves
            // that video's position and then offers or restarts the same video.
            currentIndex = currentIndex - 1;
            if (player != null) {
                player.stop(false);
            }
            if (currentIndex < 0) {
                currentIndex = 0;
            }
            if (positionStore.hasResume(playableVideos.get(currentIndex).videoId)) {
                new ResumeDialog(context, playableVideos.get(currentIndex).title, new PlayerProgressListener(VideoPlayerActivity.this)).show();
            } else {
                resumePosition = 0;
                playCurrentVideo();
            }
        } else if (v == unlockButton) {
            toggleLock();
        } else if (v == cropButton) {
            // The crop button cycles FIT to FILL to ZOOM and back to FIT, updating the view, the
            // tracked mode and the icon together.
            if (resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FIT) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL;
                cropButton.setImageResource(R.drawable.ic_fit);
            } else if (resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FILL) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                cropButton.setImageResource(R.drawable.ic_zoom);
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
            } else if (resizeMode == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
                playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                cropButton.setImageResource(R.drawable.ic_full);
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
            }
        } else if (v == playbackSpeedText) {
            // Builds the full-width speed dialog. It binds dialogSpeedText here, which
            // setPlaybackSpeed relies on. The saved multiplier is turned into a percentage, so
            // 1.25 becomes 125.
            final Dialog speedPercentage = new Dialog(this);
            speedPercentage.setContentView(R.layout.dialog_playback);
            speedPercentage.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            speedPercentage.getWindow().setGravity(Gravity.CENTER);
            speedPercentage.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final ImageButton decrement = (ImageButton) speedPercentage.findViewById(R.id.sdown);
            final ImageButton increment = (ImageButton) speedPercentage.findViewById(R.id.sup);
            dialogSpeedText = (TextView) speedPercentage.findViewById(R.id.dspeed);

            speedPercent = new AtomicInteger((int) (AppPrefs.getInstance(this).getPlaybackSpeed() * 100));
            dialogSpeedText.setText(Integer.toString(speedPercent.get()));
            decrement.setOnClickListener(new PlayClickListener(VideoPlayerActivity.this));
            increment.setOnClickListener(new SeekClickListener(VideoPlayerActivity.this));

            speedPercentage.show();
        } else if (v == repeatButton) {
            // Chooses the branch from the saved repeat preference. Turning repeat on sets
            // REPEAT_MODE_ONE, tints next and previous, and makes them unclickable; turning it off
            // reverses all of that. The new state is written under the "start" key.
            if (!AppPrefs.getInstance(getApplicationContext()).isRepeatEnabled()) {
                repeatButton.setImageResource(R.drawable.ic_repeatone);
                player.setRepeatMode(Player.REPEAT_MODE_ONE);
                nextButton.setColorFilter(getResources().getColor(R.color.repeatOnColor));
                prevButton.setColorFilter(getResources().getColor(R.color.repeatOnColor));
                prevButton.setClickable(false);
                nextButton.setClickable(false);
                AppPrefs.getInstance(getApplicationContext()).saveBoolean("start", true);
            } else {
                repeatButton.setImageResource(R.drawable.ic_repeat);
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
                nextButton.setColorFilter(getResources().getColor(R.color.white));
                prevButton.setColorFilter(getResources().getColor(R.color.white));
                nextButton.setClickable(true);
                prevButton.setClickable(true);
                AppPrefs.getInstance(getApplicationContext()).saveBoolean("start", false);
            }
        } else if (v == rotateButton) {
            // Requests the opposite orientation in its sensor variant, so the device can still
            // flip between the two landscape or the two portrait directions. This replaces the
            // free SENSOR mode set in onCreate.
            int currentOrientation = getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        } else if (v == equalizerButton) {
            // A session id of 0 means the player has no audio session yet, so the equalizer is not
            // opened and a toast is shown instead.
            int audioSessionId = player.getAudioSessionId();
            Log.v("sessionId", "" + audioSessionId);
            if (audioSessionId == 0)
                Toast.makeText(this, "No Sound", Toast.LENGTH_SHORT).show();
            else {
                // EqualizerFragment takes its colours from static fields, so they are set before
                // the fragment is created and shown.
                EqualizerFragment.backgroundColor = ContextCompat.getColor(this, R.color.equalizerTheme);
                EqualizerFragment.textColor = ContextCompat.getColor(this, R.color.white);
                ContextCompat.getColor(this, R.color.playingCardColor);
                ContextCompat.getColor(this, R.color.primaryDarkColor);
                EqualizerFragment.sliderColor = ContextCompat.getColor(this, R.color.white);
                Bundle bundle = new Bundle();
                EqualizerFragment equalizerFragment = new EqualizerFragment();
                equalizerFragment.audioSessionId = audioSessionId;
                equalizerFragment.setArguments(bundle);
                FragmentManager fragmentManager = getSupportFragmentManager();
                equalizerFragment.show(fragmentManager, "eq");
            }
        } else if (v == muteButton) {
            // Mute toggle on the music stream. A nonzero volume is set to 0 and the icon is tinted
            // red. From 0 it restores the last saved volume, or 100 when the saved value is 0.
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                muteButton.setColorFilter(getResources().getColor(R.color.red));
            } else {
                muteButton.setColorFilter(getResources().getColor(R.color.white));
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        AppPrefs.getInstance(getApplicationContext()).getLastVolume() == 0
                                ? 100
                                : AppPrefs.getInstance(getApplicationContext()).getLastVolume(), 0);
            }
        } else if (v == listVideosButton) {
            // The adapter is rebuilt each time the list opens, so it receives the current
            // currentIndex.
            setupVideoAdapter();
            videoListView.setVisibility(View.VISIBLE);
        } else if (v == playBackgroundButton) {
            // Below API 23 no overlay permission exists, so the handoff starts at once. Otherwise
            // the system permission screen opens and onActivityResult continues the flow.
            if (apiVersion < 23 || Settings.canDrawOverlays(this)) {
                startBackgroundAudio();
            } else {
                Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(myIntent, MANAGE_OVERLAY_PERMISSION_REQUEST_CODE);
            }
        } else if (v == musicPlayButton) {
            if (apiVersion < 23 || Settings.canDrawOverlays(VideoPlayerActivity.this)) {
                startBackgroundVideo();
            } else {
                Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(myIntent, MANAGE_OVERLAY_VIDEO_PERMISSION_REQUEST_CODE);
            }
        }
    }

    /**
     * Creates a new adapter over videoList with the current index and a click callback, and shows
     * it in a one-row horizontal grid.
     */
    public final void setupVideoAdapter() {

        if (videoAdapter != null) {
            videoAdapter = null;
        }

        VideoActionListener videoClick = new VideoActionListener() {

            // A list pick releases the old player, because playVideoFromList does not. It resets
            // resumePosition, so picks always start at 0. currentVideo is set afterwards because
            // playVideoFromList leaves it unchanged.
            @Override
            public void onVideoClick(ArrayList<VideoItem> videoModelsList, final VideoItem videoModel, final int position) {
                if (player != null) {
                    player.stop(false);
                    player.release();
                }
                currentIndex = position;
                resumePosition = 0;
                playVideoFromList();
                currentVideo = videoModel;
            }

            @Override
            public void onMoreOptions(ArrayList<VideoItem> videoModelsList, VideoItem videoModel, int position) {
            }
        };

        videoAdapter = new VideoListAdapter(context, videoList, currentIndex, videoClick);

        videoListView.setLayoutManager(new GridLayoutManager(VideoPlayerActivity.this, 1, RecyclerView.HORIZONTAL, false));
        videoListView.setAdapter(videoAdapter);
    }

    /**
     * Hands the current video over to the audio service. Any running instance is stopped first,
     * the screen is forced to portrait, and the VideoItem and the position in milliseconds are
     * passed along. The position is read before onBackPressed, because that call releases the
     * player.
     */
    public final void startBackgroundAudio() {
        if (Constants.isServiceRunning(context, backgroundService.getClass())) {
            backgroundService.onDestroy();
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        Intent serviceIntent = new Intent(VideoPlayerActivity.this, backgroundService.getClass());
        Bundle args = new Bundle();
        args.putSerializable("videoModel", currentVideo);
        serviceIntent.putExtra("Bundle", args);
        serviceIntent.putExtra("currentPosition", player.getCurrentPosition());
        startService(serviceIntent);

        onBackPressed();
    }

    /**
     * Like startBackgroundAudio, but for the video service. Both services are stopped if running,
     * then the whole list, the current index and the current position are sent with the
     * START_FOREGROUND action. onCreate sends STOP_FOREGROUND when this screen opens again.
     */
    public void startBackgroundVideo() {
        if (Constants.isServiceRunning(context, backgroundService.getClass())) {
            backgroundService.onDestroy();
        }

        if (Constants.isServiceRunning(context, videoService.getClass())) {
            videoService.onDestroy();
        }

        Intent serviceIntent = new Intent(VideoPlayerActivity.this, videoService.getClass());
        Bundle args = new Bundle();
        args.putSerializable("videoList", videoList);
        serviceIntent.putExtra("Bundle", args);
        serviceIntent.putExtra("videoPosition", currentIndex);
        serviceIntent.putExtra("currentPosition", player.getCurrentPosition());
        serviceIntent.setAction("START_FOREGROUND");
        startService(serviceIntent);

        onBackPressed();
    }

    /**
     * Dismisses the permission dialog and opens the overlay-permission settings for this package.
     * The result comes back under request code 2084, not the two codes onActivityResult acts on.
     */
    public void openOverlaySettings(DialogInterface dialog) {
        dialog.cancel();
        Intent settingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            settingIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
        }
        startActivityForResult(settingIntent, 2084);
    }

    /**
     * Replaces any running countdown with one of sleepMinutes minutes that ticks every second.
     * When it finishes, the screen closes through onBackPressed.
     */
    public final void startSleepTimer() {
        if (sleepTimer != null) {
            sleepTimer.cancel();
            sleepTimer = null;
        }

        sleepTimer = new CountDownTimer(TimeUnit.MINUTES.toMillis(sleepMinutes), 1000) {

            // Shows the remaining time as hh:mm:ss. For a 45-minute timer the first tick shows
            // about "00:45:00". The hours are taken modulo 24, which the 60-minute maximum never
            // reaches.
            @Override
            public void onTick(long millisUntilFinished) {
                timerText.setVisibility(View.VISIBLE);
                timerText.setText(String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24,
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60,
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60));
            }

            @Override
            public void onFinish() {
                timerText.setVisibility(View.GONE);
                onBackPressed();
            }
        }.start();
    }

    /**
     * Gives the title the whole screenWidth. It is used in landscape.
     */
    public final void setTitleFullWidth() {
        ViewGroup.LayoutParams titleParams = titleText.getLayoutParams();
        titleParams.width = screenWidth;
        titleText.setLayoutParams(titleParams);
    }

    /**
     * Gives the title one seventh of screenWidth in portrait. For example, 1080 px becomes 154 px.
     */
    public final void setTitleNarrowWidth() {
        ViewGroup.LayoutParams titleParams = titleText.getLayoutParams();
        titleParams.width = screenWidth / 7;
        titleText.setLayoutParams(titleParams);
    }

    /**
     * Binds the views and wires the listeners, stops a leftover background-video service, and
     * records the starting video in history. It then restores brightness, speed and volume state
     * and starts playback at the intent's "position". The launch intent must carry a Bundle extra
     * with "videos"; without it, unboxing the list throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_player);

        videoListView = (RecyclerView) findViewById(R.id.rcvVideos);
        playerView = (PlayerView) findViewById(R.id.player_view);
        equalizerButton = (ImageView) findViewById(R.id.equalizer);
        ConstraintLayout mainLayout = (ConstraintLayout) findViewById(R.id.mainLayout);
        titleText = (TextView) findViewById(R.id.title);
        rotateButton = (ImageView) findViewById(R.id.rotate);
        lockButton = (ImageView) findViewById(R.id.lock);
        unlockButton = (ImageView) findViewById(R.id.unlock);
        cropButton = (ImageView) findViewById(R.id.exo_crop);
        backButton = (ImageView) findViewById(R.id.back);
        TextView labelText = (TextView) findViewById(R.id.text);
        playbackSpeedText = (TextView) findViewById(R.id.pspeed);
        repeatButton = (ImageView) findViewById(R.id.repeat);
        nextButton = (ImageView) findViewById(R.id.next);
        prevButton = (ImageView) findViewById(R.id.prev);
        volumeIcon = (ImageView) findViewById(R.id.app_video_volume_icon);
        ImageView brightnessIcon = (ImageView) findViewById(R.id.app_video_brightness_icon);
        brightnessText = (TextView) findViewById(R.id.app_video_brightness);
        fastForwardText = (TextView) findViewById(R.id.app_video_fastForward);
        fastForwardAllText = (TextView) findViewById(R.id.app_video_fastForward_all);
        fastForwardTargetText = (TextView) findViewById(R.id.app_video_fastForward_target);
        volumeText = (TextView) findViewById(R.id.app_video_volume);
        brightnessBox = (LinearLayout) findViewById(R.id.app_video_brightness_box);
        fastForwardBox = (LinearLayout) findViewById(R.id.app_video_fastForward_box);
        volumeBox = (LinearLayout) findViewById(R.id.app_video_volume_box);
        rewindButton = (ImageView) findViewById(R.id.exo_rew);
        fastForwardButton = (ImageView) findViewById(R.id.exo_ffwd);
        muteButton = (ImageView) findViewById(R.id.ivMute);
        muteButton.setOnClickListener(this);
        listVideosButton = (ImageView) findViewById(R.id.ivListVideos);
        listVideosButton.setOnClickListener(this);
        nightModeButton = (ImageView) findViewById(R.id.ivNightMode);
        // getInstance fills the static AppPrefs.context read on the next line. The night-mode
        // button is shown only when the NIGHT_MODE preference is true, and is hidden when no
        // context is available.
        AppPrefs.getInstance(this);
        Context prefsContext = AppPrefs.context;
        nightModeButton.setVisibility((prefsContext != null
                ? prefsContext.getSharedPreferences(AppPrefs.prefsName, Context.MODE_PRIVATE).getBoolean("NIGHT_MODE", false)
                : false) ? View.VISIBLE : View.GONE);
        timerLayout = (LinearLayout) findViewById(R.id.llTimer);
        timerOffText = (TextView) findViewById(R.id.tvTimerOff);
        // "Off" starts highlighted because no sleep timer runs yet.
        timerOffText.setTextColor(getResources().getColor(R.color.timerSetColor));
        timerMin15Text = (TextView) findViewById(R.id.timerMin15);
        timerMin30Text = (TextView) findViewById(R.id.timerMin30);
        timerMin45Text = (TextView) findViewById(R.id.timerMin45);
        timerMin60Text = (TextView) findViewById(R.id.timerMin60);
        timerText = (TextView) findViewById(R.id.tvTimer);
        timerText.setVisibility(View.GONE);
        playBackgroundButton = (ImageView) findViewById(R.id.ivPlayBackground);
        playBackgroundButton.setOnClickListener(this);
        musicPlayButton = (ImageView) findViewById(R.id.ivMusicPlay);
        musicPlayButton.setOnClickListener(this);
        expandLayout = (LinearLayout) findViewById(R.id.llExpandLayout);
        expandLayout.setVisibility(View.GONE);
        expandOptionsButton = (ImageView) findViewById(R.id.ivExpandOptions);
        expandOptionsButton.setOnClickListener(new ExpandOptionsClickListener(VideoPlayerActivity.this));
        findViewById(R.id.ivNightMode).setOnClickListener(new NightModeClickListener(VideoPlayerActivity.this));
        findViewById(R.id.ivTimer).setOnClickListener(new PlayOverlayClickListener(VideoPlayerActivity.this));
        // context has to be set before the database helpers, the service lookups and
        // playVideoFromList, which all use it.
        context = VideoPlayerActivity.this;
        positionStore = new ResumeDatabaseHelper(context);
        historyDbHelper = new HistoryDatabaseHelper(context);
        // Shared service instances whose classes are used in isServiceRunning checks and whose
        // onDestroy is called before a new handoff.
        backgroundService = videoBgService.getInstance(context);
        videoBgVideo.appContext = context;
        if (videoBgVideo.instance == null) {
            videoBgVideo.instance = new videoBgVideo();
        }
        videoService = videoBgVideo.instance;

        // Stop the service if it was previously running
        if(Constants.isServiceRunning(context, videoService.getClass())) {
            Intent serviceIntent = new Intent(VideoPlayerActivity.this, videoBgVideo.class);
            serviceIntent.setAction("STOP_FOREGROUND");
            startService(serviceIntent);
        }

        currentIndex = getIntent().getIntExtra("position", 0);
        videoList = (ArrayList<VideoItem>) getIntent().getBundleExtra("Bundle").getSerializable("videos");
        currentVideo = videoList.get(currentIndex);

        // Record the video in the history table unless it is already there
        Cursor historyCursor = historyDbHelper.getReadableDatabase()
                .rawQuery("select * from History where strVideoId=?", new String[]{currentVideo.videoId}, null);
        // The cursor is only needed for its row count and is closed before the write.
        int historyCount = historyCursor.getCount();
        historyCursor.close();
        if (historyCount <= 0) {
            SQLiteDatabase writableDatabase = historyDbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("strVideoId", currentVideo.videoId);
            values.put("strFolderName", currentVideo.folderName);
            values.put("strTumbPath", currentVideo.thumbPath);
            values.put("strDisplayName", currentVideo.displayName);
            values.put("strSize", currentVideo.size);
            values.put("strDuration", currentVideo.duration);
            values.put("strDateModification", currentVideo.dateModification);
            values.put("strTitle", currentVideo.title);
            values.put("strVideoUri", currentVideo.videoUri);
            values.put("strResolution", currentVideo.resolution);
            values.put("strOrientation", Integer.valueOf(currentVideo.orientation));
            try {
                writableDatabase.insert("History", null, values);
            } catch (Exception e) {
                new RuntimeException("Database DataInsert Exception ", e);
            }
        }

        // playableVideos now refers to the same list as videoList. videoCount is fixed here and
        // bounds the next button.
        resumePosition = 0;
        playableVideos = videoList;
        videoCount = playableVideos.size();

        // Free sensor rotation until the rotate button picks an orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        // The screen starts in FIT mode, and the crop-button state and icon are kept in step with
        // it.
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        cropButton.setImageResource(R.drawable.ic_full);
        resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;

        AppPrefs.getInstance(this);
        prefsContext = AppPrefs.context;
        savedBrightness = prefsContext != null
                ? prefsContext.getSharedPreferences(AppPrefs.prefsName, Context.MODE_PRIVATE).getFloat("LAST_BRIGHTNESS", 0.5f)
                : 0.5f;
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // The speed is read from AppPrefs, applied to the parameters used by the first player, and
        // written back.
        playbackSpeed = AppPrefs.getInstance(this).getPlaybackSpeed();
        playbackParams = new PlaybackParameters(playbackSpeed, 1.0f, false);
        playbackSpeedText.setText(String.format("%sX", playbackSpeed));
        AppPrefs.getInstance(VideoPlayerActivity.this.getApplicationContext()).setPlaybackSpeed(playbackSpeed);

        // The real metrics include system bars. They are captured once here and reused for
        // screenWidth on every orientation change: the short side in portrait, the long side in
        // landscape, whichever way the device was held here.
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics = new DisplayMetrics());

        // Read before playback and before any drag can need it.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // Needs context, playerView, playbackParams, savedBrightness and videoList, all of which
        // are set above.
        playVideoFromList();

        backButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        unlockButton.setOnClickListener(this);
        cropButton.setOnClickListener(this);
        playbackSpeedText.setOnClickListener(this);
        repeatButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        equalizerButton.setOnClickListener(this);
        playbackSpeedText.setText(String.format("%sX", playbackSpeed));

        // Portrait uses the short side of the captured metrics and landscape the long side. The
        // title width follows from that.
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            screenWidth = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
            setTitleNarrowWidth();
        } else {
            screenWidth = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
            setTitleFullWidth();
        }

        if (videoList != null) {
            titleText.setText(videoList.get(currentIndex).displayName);
        } else {
            String title = "";
            String scheme = getIntent().getData().getScheme();
            if (scheme.equals("file")) {
                title = getIntent().getData().getLastPathSegment();
            } else if (scheme.equals("content")) {
                Cursor cursor = getContentResolver().query(getIntent().getData(), null, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    title = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                }
            }
            titleText.setText(title);
        }

        // Scroll and tap events go to GestureListener and double-taps to DoubleTapListener,
        // through PlayerTouchListener on the player view.
        GestureDetector gestureDetector = new GestureDetector(this, new GestureListener());
        GestureDetector.OnDoubleTapListener doubleTapListener = new DoubleTapListener();
        gestureDetector.setOnDoubleTapListener(doubleTapListener);
        playerView.setClickable(true);
        playerView.setOnTouchListener(new PlayerTouchListener(VideoPlayerActivity.this, gestureDetector));
        autoHideTimer = new Timer();
        // Runs HintCounterTask every 60000 ms after an initial 60000 ms delay. java.util.Timer
        // runs it on its own thread, not the UI thread.
        autoHideTimer.scheduleAtFixedRate(new HintCounterTask(VideoPlayerActivity.this), 60000, 60000);

        // Sets the mute icon to match the current music volume: red at 0, white otherwise.
        if(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0) {
            muteButton.setColorFilter(getResources().getColor(R.color.red));
        } else {
            muteButton.setColorFilter(getResources().getColor(R.color.white));
        }

        // Prepares the list adapter now; the list button rebuilds it when pressed.
        setupVideoAdapter();
    }

    /**
     * NewApi is suppressed because canDrawOverlays is API 23. These request codes are only sent
     * from the branches taken on API 23 and above. The permission is checked again, and on denial
     * a dialog offers the settings screen.
     */
    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MANAGE_OVERLAY_PERMISSION_REQUEST_CODE) {
            if (Settings.canDrawOverlays(this)) {
                startBackgroundAudio();
            } else {
                showPermissionDialog();
            }
        } else if (requestCode == MANAGE_OVERLAY_VIDEO_PERMISSION_REQUEST_CODE) {
            if (Settings.canDrawOverlays(VideoPlayerActivity.this)) {
                startBackgroundVideo();
            } else {
                showPermissionDialog();
            }
        }
    }

    /**
     * Runs only when the activity handles orientation changes itself. It recomputes screenWidth
     * from the metrics captured in onCreate and resizes the title. The second block sets the title
     * width again for explicit landscape or portrait.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            screenWidth = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
            setTitleNarrowWidth();
        } else {
            screenWidth = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
            setTitleFullWidth();
        }

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setTitleFullWidth();
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setTitleNarrowWidth();
        }
    }

    /**
     * Releases the player and cancels the hint timer as soon as the screen starts finishing.
     * Nulling the timer makes the check in onDestroy skip it.
     */
    @Override
    public void finish() {
        super.finish();
        if (player != null) {
            player.release();
        }

        // Stop timer tasks
        if (autoHideTimer != null) {
            autoHideTimer.cancel();
            autoHideTimer = null;
        }
    }

    /**
     * Cancelling the sleep timer here stops its onFinish from calling onBackPressed after the
     * screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
        }

        // Stop timer tasks
        if (autoHideTimer != null) {
            autoHideTimer.cancel();
        }
        if (sleepTimer != null) {
            sleepTimer.cancel();
        }
    }

    /**
     * Unlocks on pause so the controls are visible on return, and pauses without stopping so the
     * position is kept. player must be non-null here.
     */
    @Override
    public void onPause() {
        if (isLocked)
            toggleLock();
        if (player.isPlaying()) {
            player.setPlayWhenReady(false);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        AppPrefs.getInstance(getApplicationContext()).isRepeatEnabled();
    }

    /**
     * Turns drags on the player into volume, brightness or seek changes. Its fields hold the mode
     * chosen at the start of each gesture.
     */
    public class GestureListener
            implements GestureDetector.OnGestureListener {
        public boolean isFirstScroll;
        public boolean isHorizontalScroll;
        public boolean isRightSide;
        public long startPosition;

        /**
         * Returning true is needed for GestureDetector to deliver the later scroll events of this
         * gesture. The controller is hidden or shown depending on whether playerView is activated.
         */
        public boolean onDown(MotionEvent paramMotionEvent) {
            this.isFirstScroll = true;
            if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                if (playerView.isActivated()) {
                    playerView.hideController();
                } else {
                    playerView.showController();
                }
            }
            return true;
        }

        public boolean onFling(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
            Log.e("Fling", "onFling: ");

            return false;
        }

        public void onLongPress(MotionEvent paramMotionEvent) {
        }

        /**
         * The distances are measured from the gesture's first touch, not from the last event.
         * touchRangeY is positive when dragging upward, and touchRangeX is positive when dragging
         * left.
         */
        public boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float distanceX, float distanceY) {
            float mOldX = paramMotionEvent1.getX();
            float mOldY = paramMotionEvent1.getY();
            float touchRangeY = mOldY - paramMotionEvent2.getY();
            float touchRangeX = mOldX - paramMotionEvent2.getX();
            // Direction, screen side and the position a seek is measured from are fixed on the
            // first scroll event of each gesture, and onDown resets the flag. After that, a drag
            // cannot switch between the seek, volume and brightness modes partway through.
            if (this.isFirstScroll) {
                // Compares the first event's movement on each axis, so a diagonal start counts as
                // horizontal. The half-screen split uses screenWidth for the current orientation.
                this.isHorizontalScroll = (Math.abs(distanceX) >= Math.abs(distanceY));
                this.isRightSide = (mOldX > screenWidth / 2.0F);
                this.startPosition = player.getCurrentPosition();
                this.isFirstScroll = false;
            }
            if (!isHorizontalScroll) {
                // The fraction of the view height dragged, positive when moving up. It is added to
                // the starting volume or brightness.
                float percent = touchRangeY / playerView.getHeight();
                if (!isLocked) {
                    if (isRightSide) {
                        if (startVolume == -1) {
                            startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                            if (startVolume < 0)
                                startVolume = 0;
                        }
                        // Example: maxVolume 15 and startVolume 5 with a 40% upward drag gives
                        // (int)(0.4 * 15) + 5 = 11. That is clamped to 0..15 and shown as 73% (11
                        // / 15 * 100).
                        int index = (int) (percent * maxVolume) + startVolume;
                        if (index > maxVolume) {
                            index = maxVolume;
                        } else if (index < 0) {
                            index = 0;
                        }

                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
                        int volumePercent = (int) (index * 1.0 / maxVolume * 100);
                        String volumeSummary = volumePercent + "%";
                        if (volumePercent == 0) {
                            volumeSummary = "off";
                        }

                        volumeIcon.setImageResource(volumePercent == 0
                                ? R.drawable.ic_volume_off_white
                                : R.drawable.ic_volume_up_white);
                        brightnessBox.setVisibility(View.GONE);
                        volumeBox.setVisibility(View.VISIBLE);
                        volumeText.setVisibility(View.VISIBLE);
                        volumeText.setText(volumeSummary);
                        if(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0) {
                            muteButton.setColorFilter(getResources().getColor(R.color.red));
                        } else {
                            muteButton.setColorFilter(getResources().getColor(R.color.white));
                        }

                        AppPrefs.getInstance(getApplicationContext());
                        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        // The volume actually applied is written as LAST_VOLUME on every scroll
                        // event. commit writes synchronously, and the mute button later restores
                        // this value.
                        SharedPreferences.Editor volumeEditor = AppPrefs.context
                                .getSharedPreferences(AppPrefs.prefsName, Context.MODE_PRIVATE).edit();
                        volumeEditor.putInt("LAST_VOLUME", streamVolume);
                        volumeEditor.commit();
                    } else {
                        if (startBrightness < 0.0f) {
                            // A window value of 0 or less, including the -1 that means the system
                            // default, starts from 0.5. A tiny positive value is raised to 0.01.
                            startBrightness = getWindow().getAttributes().screenBrightness;
                            if (startBrightness <= 0.0f)
                                startBrightness = 0.5f;
                            else if (startBrightness < 0.01f)
                                startBrightness = 0.01f;
                        }
                        brightnessBox.setVisibility(View.VISIBLE);
                        WindowManager.LayoutParams attributes = getWindow().getAttributes();
                        // Example: starting at 0.5, a 30% upward drag gives 0.8, shown as "80%".
                        // The value is clamped to 0.01..1.0 so the window never goes fully dark.
                        attributes.screenBrightness = (startBrightness + percent);
                        if (attributes.screenBrightness > 1.0f) {
                            attributes.screenBrightness = 1.0F;
                        } else if (attributes.screenBrightness < 0.01f) {
                            attributes.screenBrightness = 0.01f;
                        }
                        int brightnessPercent = (int) (100.0F * attributes.screenBrightness);
                        brightnessText.setText(brightnessPercent + "%");
                        getWindow().setAttributes(attributes);

                        AppPrefs.getInstance(getApplicationContext());
                        float screenBrightness = attributes.screenBrightness;
                        SharedPreferences.Editor brightnessEditor = AppPrefs.context
                                .getSharedPreferences(AppPrefs.prefsName, Context.MODE_PRIVATE).edit();
                        // Saved on every event, so the next playVideoFromList and the next launch
                        // restore it.
                        brightnessEditor.putFloat("LAST_BRIGHTNESS", screenBrightness);
                        brightnessEditor.commit();
                    }
                }
            } else {
                if (isLocked) {
                    return true;
                }
                long totalDuration;
                long bigChangeDuration;
                long smallChangeDuration;
                long currentPosition = startPosition;
                // The seek window is at most 50 seconds and never more than the time left.
                // Example: duration 600000, start 100000 and a drag right over half the width
                // gives min(50000, 500000) * 0.5 = 25000. That targets 125000 and shows "+25s"
                // with "02:05/10:00".
                bigChangeDuration = totalDuration = player.getDuration();
                float percent = (touchRangeX * -1 / playerView.getWidth());
                smallChangeDuration = (long) (Math.min(50000L, bigChangeDuration - currentPosition) * percent);
                long targetPosition = smallChangeDuration + currentPosition;
                if (targetPosition > totalDuration) {
                    targetPosition = totalDuration;
                } else if (targetPosition <= 0) {
                    // Dragging left past the start clamps the target to 0 and the delta to the
                    // whole distance back.
                    targetPosition = 0;
                    smallChangeDuration = -currentPosition;
                }
                // The cast comes before the division, and integer division truncates toward zero,
                // so -12500 ms shows as "-12s". Changes under one second neither show nor seek.
                int seekTime = (int) smallChangeDuration / 1000;
                if (seekTime != 0) {
                    fastForwardBox.setVisibility(View.VISIBLE);
                    String seekStr = seekTime > 0 ? "+" + seekTime : "" + seekTime;
                    fastForwardText.setText(seekStr + "s");
                    String position = formatDuration(targetPosition);
                    String duration = formatDuration(totalDuration);
                    fastForwardTargetText.setText(position + "/");
                    fastForwardAllText.setText(duration);
                    // Seeks on every qualifying scroll event, measured from startPosition, so the
                    // position follows the finger.
                    player.seekTo(targetPosition);
                }
            }
            return true;
        }

        public void onShowPress(MotionEvent paramMotionEvent) {
        }

        /**
         * A single tap closes the sleep-timer panel and the video list. Returning false leaves the
         * event unconsumed.
         */
        public boolean onSingleTapUp(MotionEvent paramMotionEvent) {
            timerLayout.setVisibility(View.GONE);
            videoListView.setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Maps double-taps to the player controller's rewind and fast-forward buttons.
     */
    public class DoubleTapListener
            implements GestureDetector.OnDoubleTapListener {
        public DoubleTapListener() {
        }

        /**
         * Taps right of the middle of screenWidth trigger fast-forward, and the rest trigger
         * rewind. The size of the jump is whatever those buttons do.
         */
        public boolean onDoubleTap(MotionEvent paramMotionEvent) {
            float paramMotionX = paramMotionEvent.getX();

            if (paramMotionX > screenWidth / 2.0F) {
                fastForwardButton.performClick();
            } else {
                rewindButton.performClick();
            }
            return false;
        }

        public boolean onDoubleTapEvent(MotionEvent paramMotionEvent) {
            return false;
        }

        public boolean onSingleTapConfirmed(MotionEvent paramMotionEvent) {
            return false;
        }
    }

    /**
     * Resets every option to white, highlights the clicked one, and starts, replaces or cancels
     * the countdown. Choosing the duration already running leaves that countdown untouched. The
     * panel closes in every case.
     */
    public void onTimerSet(View v) {
        timerOffText.setTextColor(getResources().getColor(R.color.white));
        timerMin15Text.setTextColor(getResources().getColor(R.color.white));
        timerMin30Text.setTextColor(getResources().getColor(R.color.white));
        timerMin45Text.setTextColor(getResources().getColor(R.color.white));
        timerMin60Text.setTextColor(getResources().getColor(R.color.white));

        switch (v.getId()) {
            case R.id.tvTimerOff:
                timerOffText.setTextColor(getResources().getColor(R.color.timerSetColor));

                // "Off" resets sleepMinutes and hides the countdown only when a timer exists. With
                // none running, only the highlight changes.
                if (sleepTimer != null) {
                    sleepTimer.cancel();
                    sleepTimer = null;
                    timerText.setVisibility(View.GONE);
                    sleepMinutes = 0;
                }
                break;
            case R.id.timerMin15:
                timerMin15Text.setTextColor(getResources().getColor(R.color.timerSetColor));

                if (sleepMinutes != 15) {
                    sleepMinutes = 15;
                    startSleepTimer();
                }
                break;
            case R.id.timerMin30:
                timerMin30Text.setTextColor(getResources().getColor(R.color.timerSetColor));

                if (sleepMinutes != 30) {
                    sleepMinutes = 30;
                    startSleepTimer();
                }
                break;
            case R.id.timerMin45:
                timerMin45Text.setTextColor(getResources().getColor(R.color.timerSetColor));

                if (sleepMinutes != 45) {
                    sleepMinutes = 45;
                    startSleepTimer();
                }
                break;
            case R.id.timerMin60:
                timerMin60Text.setTextColor(getResources().getColor(R.color.timerSetColor));

                if (sleepMinutes != 60) {
                    sleepMinutes = 60;
                    startSleepTimer();
                }
                break;
            default:
                break;
        }

        timerLayout.setVisibility(View.GONE);
    }

    /**
     * Shown when the overlay permission is still missing after returning from settings. The
     * positive button leads back to the settings screen.
     */
    public final void showPermissionDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle("Need Permissions");
        alertBuilder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        alertBuilder.setPositiveButton (
                "GO TO SETTINGS",
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        openOverlaySettings(dialog);
                    }
                });
        alertBuilder.setNegativeButton(
                "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        alertBuilder.show();
    }

    // Format duration
    public final String formatDuration(long duration) {
        // Hours are not wrapped, so a value of 1 hour or more gives hh:mm:ss and less gives mm:ss.
        // For example, 3725000 ms gives "01:02:05" and 125000 ms gives "02:05".
        int seconds = (int)(duration / 1000) % 60 ;
        int minutes = (int)((duration / (1000*60)) % 60);
        int hours   = (int)((duration / (1000*60*60)));
        if(hours > 0){
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }
}

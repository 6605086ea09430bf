/*
 * Home screen that sets up a loading dialog and full-window flags. On the first visit it seeds
 * three click counters in shared preferences, and it reads the stored purchase flag. On Android O
 * and later it registers a notification channel. It wires three image buttons to the history,
 * favourites and main video screens, and loads a native ad into a layout. Back presses are handed
 * to AppExitHelper. Each resume counts visits in a cycle while no purchase is recorded.
 */
package com.zenlavex.videocall.newvideoplayer;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenlavex.videocall.newvideoplayer.ActClass.FavouriteActivity;
import com.zenlavex.videocall.newvideoplayer.ActClass.HistoryActivity;
import com.zenlavex.videocall.newvideoplayer.ActClass.MainActivity;

import base.BaseActivity;

import com.zenlavex.videocall.newvideoplayer.Splashexit.Activity.AppExitHelper;

import app.ads.NativeAdLoader2;

public class LauncherActivity extends BaseActivity {
    public ProgressDialog loadingDialog;
    public boolean firstLaunch = true;
    /**
     * Static, so its value is shared by every instance and survives recreation of the activity
     * within the process.
     */
    public static boolean iapChecked;
    public int resumeCount = 0;

    @Override
    public void onBackPressed()
    {
        // Does not call super, so the default back behavior (finishing the activity) does not run
        // here.
        AppExitHelper.exit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.loadingDialog = new ProgressDialog(this);
        // Uses style 0 together with indeterminate mode. The dialog cannot be dismissed by the
        // user.
        this.loadingDialog.setProgressStyle(0);
        this.loadingDialog.setMessage("Loading");
        this.loadingDialog.setIndeterminate(true);
        this.loadingDialog.setCancelable(false);
        setContentView(R.layout.activity_launcher);
        // Passes 1024 as both flag and mask, so only that bit changes.
        getWindow().setFlags(1024, 1024);

        // A missing key defaults to true, so a fresh install counts as a first visit.
        if (getSharedPreferences("sharedPrefs", 0).getBoolean("checkedIsFirstVisit", true))
        {
            SharedPreferences.Editor editor = getSharedPreferences("sharedPrefs", 0).edit();
            editor.putInt("favClick", 4);
            editor.putInt("videoClick", 4);
            editor.putInt("historyClick", 4);
            // Clearing the flag in the same edit makes this block run only once, until app data is
            // cleared.
            editor.putBoolean("checkedIsFirstVisit", false);
            editor.apply();

        }
        // Defaults to false when no purchase flag has been stored.
        iapChecked = getSharedPreferences("sharedPrefs", 0).getBoolean("checkedIAP", false);
        // NotificationChannel exists only from API 26, hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            final NotificationManager mNotificationManager =
                    getSystemService(NotificationManager.class);
            NotificationChannel notificationChannel = new NotificationChannel("MyNotifications1", "MyNotifications1", NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }


        ((ImageView) findViewById(R.id.historyClick)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Starts the screen on top of this one without finishing the launcher, so back
                // returns here.
                startActivity(new Intent(LauncherActivity.this, HistoryActivity.class));
            }
        });
        ((ImageView) findViewById(R.id.favButton)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                startActivity(new Intent(LauncherActivity.this, FavouriteActivity.class));
            }
        });
        ((ImageView) findViewById(R.id.videosAll)).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                startActivity(new Intent(LauncherActivity.this, MainActivity.class));
            }
        });

        // The ad is placed into the nativeAdView container. Neither callback changes the screen.
        new NativeAdLoader2().load(this, (RelativeLayout) findViewById(R.id.nativeAdView),
                new NativeAdLoader2.LoadListener() {
                    @Override
                    public void onLoaded() {

                    }

                    @Override
                    public void onError(String error) {
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Log.i("has_permissions","onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture)
    {
    }

    @Override
    public void onResume()
    {

        // Clears window flag bit 16 on every resume.
        getWindow().clearFlags(16);
        // The counter only advances while no purchase is recorded. For example, three resumes take
        // it 1, 2, then back to 0.
        if (!iapChecked)
        {
            resumeCount++;
            if (resumeCount == 3) {
                resumeCount = 0;
            }
        }

        getSharedPreferences("sharedPrefs", 0).getInt("adImage", 1);
        // Is false from the first resume onward.
        firstLaunch = false;
        super.onResume();
    }

}

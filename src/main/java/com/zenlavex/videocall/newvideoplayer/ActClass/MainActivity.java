/*
 * Home screen activity that asks for storage read and write access on API 23 and later and loads
 * the folders through MainLoadTask. loadVideos is the single entry point for loading. It runs from
 * onCreate, from the permission answer with code 124, and from an activity result with code 1002.
 * The folder list, adapter and RecyclerView are public fields, so other classes can reach them.
 */
package com.zenlavex.videocall.newvideoplayer.ActClass;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.media.ui.FolderAdapter;

import com.zenlavex.videocall.newvideoplayer.R;

import video.player.ui.MainLoadTask;

import listeners.FolderActionListener;

import entities.FolderItem;

import permissions.PermissionUtils;
import base.BaseActivity;

import java.util.ArrayList;

/**
 * Home screen listing video folders. Both the storage permission prompt and the folder load start
 * from onCreate; the prompt's answer loads the folders again.
 */
public class MainActivity extends BaseActivity implements FolderActionListener {
    public Activity activity;
    public ArrayList<FolderItem> folders = new ArrayList<>();
    public FolderAdapter folderAdapter;
    public RecyclerView folderList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The full-screen flag hides the status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_main);
        folderList = findViewById(R.id.rcvFolders);

        // Runtime permission prompts exist only from API 23 (M); on older versions loading starts
        // directly below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final ArrayList<String> permissionsNeeded = new ArrayList<>();
            final ArrayList<String> permissionsList = new ArrayList<>();
            // permissionsList is passed in and only read afterwards, so any permission to request
            // must be added to it by hasPermission.
            if (!PermissionUtils.hasPermission(activity, permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                permissionsNeeded.add("Read Storage");
            if (!PermissionUtils.hasPermission(activity, permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Write Storage");
            if (permissionsList.size() > 0) {
                // 124 is the request code for this prompt. Loading starts right away, and starts
                // again once the user answers.
                activity.requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 124);
            }

            loadVideos();
            // The return skips the load call at the end of the method, so each branch calls
            // loadVideos once from here.
            return;
        }
        loadVideos();
    }


    public void loadVideos() {
        // Each call creates and runs a new MainLoadTask; nothing here stops or waits for an
        // earlier one.
        new MainLoadTask(this).execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is not checked, so the folders are loaded again whether the user allowed or
        // denied access.
        if (requestCode == 124) {
            loadVideos();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for request 1002, including a cancel, reloads the folders.
        if (requestCode == 1002) {
            loadVideos();
        }
    }
}

/*
 * Opens VideoListActivity for the tapped folder. It passes the folder's path and name as the
 * FolderPath and FolderName extras and starts the activity for a result with request code 1002,
 * which is the code the host receives back in onActivityResult.
 */
package app.media.ui;

import android.content.Intent;
import android.view.View;

import com.zenlavex.videocall.newvideoplayer.ActClass.MainActivity;
import com.zenlavex.videocall.newvideoplayer.ActClass.VideoListActivity;

import java.util.Objects;

import entities.FolderItem;

public class FolderClickListener implements View.OnClickListener {

    public final FolderAdapter adapter;
    public final FolderItem folder;

    public FolderClickListener(FolderAdapter adapter, FolderItem folder) {
        this.adapter = adapter;
        this.folder = folder;
    }

    @Override
    public void onClick(View v) {
        // The folder listener is the hosting MainActivity
        MainActivity activity = (MainActivity) adapter.listener;
        // The cast throws ClassCastException if the listener is any other type. A null listener
        // passes the cast, and requireNonNull then throws NullPointerException.
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity.activity, VideoListActivity.class);
        intent.putExtra("FolderPath", folder.folderPath);
        intent.putExtra("FolderName", folder.folderName);
        activity.startActivityForResult(intent, 1002);
    }
}

/*
 * Loads the device's video folders for the main activity and binds them to its folder list through
 * a new folder adapter. The old list is cleared on the UI thread, the folders are loaded on a
 * background thread, and the adapter is built back on the UI thread.
 */
package video.player.ui;

import android.os.AsyncTask;

import com.zenlavex.videocall.newvideoplayer.ActClass.MainActivity;

import app.media.ui.FolderAdapter;
import utils.MediaUtils;

public class MainLoadTask extends AsyncTask<Void, Void, Void> {
    public final MainActivity activity;

    public MainLoadTask(MainActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (activity.folders != null) {
            activity.folders.clear();
        }
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            // Any failure is swallowed, leaving folders as it was (cleared, or null), and the
            // adapter is still built from it.
            activity.folders = MediaUtils.getVideoFolders(activity.activity);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        activity.folderAdapter = new FolderAdapter(activity.activity, activity.folders, activity);
        activity.folderList.setAdapter(activity.folderAdapter);
    }
}

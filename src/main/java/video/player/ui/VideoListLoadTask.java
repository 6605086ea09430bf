/*
 * Loads the videos of one folder, in the given sort order, for the video list activity and binds
 * them to its list through a new adapter. Clearing runs on the UI thread, loading on a background
 * thread, and binding back on the UI thread.
 */
package video.player.ui;

import android.os.AsyncTask;

import com.zenlavex.videocall.newvideoplayer.ActClass.VideoListActivity;

import app.media.ui.VideoAdapter2;
import utils.MediaUtils;

public class VideoListLoadTask extends AsyncTask<Void, Void, Void> {
    public final String folderName;
    public final String sortOrder;
    public final VideoListActivity activity;

    public VideoListLoadTask(VideoListActivity activity_, String folderName_, String sortOrder_) {
        this.activity = activity_;
        this.folderName = folderName_;
        this.sortOrder = sortOrder_;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // selectedVideos must be non-null here, or this clear throws before loading starts.
        activity.selectedVideos.clear();
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            // A failed load is swallowed, so the adapter receives the cleared list and shows
            // nothing.
            activity.selectedVideos = MediaUtils.getFolderVideos(activity.context, activity.folderPath, folderName, sortOrder);
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        activity.videoAdapter = new VideoAdapter2(activity.context, activity.selectedVideos, 0, activity);
        activity.videoList.setAdapter(activity.videoAdapter);
    }
}

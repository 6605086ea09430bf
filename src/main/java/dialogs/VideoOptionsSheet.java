/*
 * Dialog whose constructor builds the whole sheet, so it only needs show. Every option view shares
 * one onClick, which dismisses first and then either plays the video or turns the pressed id into
 * an AppPrefs key and value.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavex.videocall.newvideoplayer.R;

import entities.VideoItem;
import listeners.VideoOptionsListener;
import utils.AppPrefs;

/**
 * Bottom-anchored options for one video: play it, or change the list's sort, which is saved to
 * AppPrefs and reported through onRefresh.
 */
public class VideoOptionsSheet extends Dialog implements View.OnClickListener {
    public final VideoItem video;
    public final VideoOptionsListener listener;

    public VideoOptionsSheet(Context context, int themeResId, VideoItem video, VideoOptionsListener listener) {
        super(context, themeResId);
        this.video = video;
        this.listener = listener;
        setContentView(R.layout.dialog_video_options);
        getWindow().setGravity(Gravity.BOTTOM);
        // Full width and the height of its content, pinned by the gravity above to the screen's
        // bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tvVideoName)).setText(video.displayName);
        for (int id : new int[]{R.id.tvPlay, R.id.tvSortName, R.id.tvSortDate, R.id.tvSortSize, R.id.tvSortAsc, R.id.tvSortDesc}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        int id = v.getId();
        if (id == R.id.tvPlay) {
            listener.onItemClick(video);
            return;
        }
        // The two order views set SORT_ORDER and the three field views set SORT_BY; e.g.
        // tvSortDate writes SORT_BY = SORT_BY_DATE, and tvSortDesc falls to the last branch,
        // SORT_ORDER = ORDER_DESC.
        String key = id == R.id.tvSortAsc || id == R.id.tvSortDesc ? AppPrefs.SORT_ORDER : AppPrefs.SORT_BY;
        String value = id == R.id.tvSortName ? AppPrefs.SORT_BY_NAME
                : id == R.id.tvSortDate ? AppPrefs.SORT_BY_DATE
                : id == R.id.tvSortSize ? AppPrefs.SORT_BY_SIZE
                : id == R.id.tvSortAsc ? AppPrefs.ORDER_ASC : AppPrefs.ORDER_DESC;
        // Called before the next line reads the static AppPrefs.context.
        AppPrefs.getInstance(getContext());
        // apply writes to disk later but updates the in-memory prefs now, so onRefresh already
        // sees the new value.
        AppPrefs.context.getSharedPreferences(AppPrefs.prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        listener.onRefresh();
    }
}

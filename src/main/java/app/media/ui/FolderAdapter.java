/*
 * Shows one row per FolderItem from a caller-supplied list, with the folder's label and its video
 * count. A tap on a row goes to FolderClickListener, which opens that folder's videos. The list is
 * kept by reference, and getItemCount reads its live size, so the caller must notify the adapter
 * after changing it.
 */
package app.media.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.videocall.newvideoplayer.R;

import java.util.ArrayList;
import java.util.Objects;

import entities.FolderItem;
import listeners.FolderActionListener;
import utils.AppPrefs;

public class FolderAdapter extends RecyclerView.Adapter {

    public final ArrayList<FolderItem> folders;
    public FolderActionListener listener;

    public FolderAdapter(Context context,
                         ArrayList<FolderItem> folders,
                         FolderActionListener listener) {
        this.folders = folders;
        this.listener = listener;

        // The saved view mode is read but not applied here
        Objects.requireNonNull(AppPrefs.getInstance(context));
        // getInstance is called first, presumably so the static AppPrefs.context is set. If it is
        // still null, the preference read is skipped instead of failing.
        Context prefsContext = AppPrefs.context;
        if (prefsContext != null) {
            prefsContext.getSharedPreferences(AppPrefs.prefsName, 0)
                    .getInt("ITEM_VIDEO_VIEW_CHANGE", 0);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FolderViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_tab_folder_small, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder h = (FolderViewHolder) holder;
        FolderItem folder = folders.get(position);

        // The match ignores letter case but needs the exact text, trailing slash included. For
        // example, /STORAGE/EMULATED/0/ shows Internal Memory, while /storage/emulated/0 shows
        // folderName.
        h.folderNameText.setText(
                folder.folderPath.equalsIgnoreCase("/storage/emulated/0/")
                        ? "Internal Memory"
                        : folder.folderName
        );

        // Only counts above 1 take the plural. A count of 2 gives "2 Videos", while 1 gives "1
        // Video" and 0 gives "0 Video".
        h.videosCountText.setText(
                folder.videoCount > 1
                        ? folder.videoCount + " Videos"
                        : folder.videoCount + " Video"
        );
        h.videosCountText.setVisibility(View.VISIBLE);

        // A new listener is built on every bind, so a recycled row always opens the folder it
        // currently shows.
        h.itemView.setOnClickListener(new FolderClickListener(this, folder));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {

        public TextView folderNameText, videosCountText;

        public FolderViewHolder(View itemView) {
            super(itemView);
            ImageView folderIcon = itemView.findViewById(R.id.ivFolder);
            folderNameText = itemView.findViewById(R.id.tvFolderName);
            videosCountText = itemView.findViewById(R.id.tvVideosCount);
        }
    }
}

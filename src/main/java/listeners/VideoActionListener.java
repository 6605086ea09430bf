/*
 * Callbacks from a video list, given the whole list, the chosen video and its position.
 */
package listeners;

import java.util.ArrayList;

import entities.VideoItem;

public interface VideoActionListener {
    void onVideoClick(ArrayList<VideoItem> videos, VideoItem video, int position);

    void onMoreOptions(ArrayList<VideoItem> videos, VideoItem video, int position);
}

/*
 * Answers from VideoOptionsSheet: play this video, or reload after sorting.
 */
package listeners;

import entities.VideoItem;

public interface VideoOptionsListener {
    void onItemClick(VideoItem videoItem);

    void onRefresh();
}

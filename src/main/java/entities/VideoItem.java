/*
 * Serializable record of one video, so it can be put in Intents and Bundles; size, duration and
 * date are kept as strings.
 */
package entities;

import java.io.Serializable;

public class VideoItem implements Serializable {
    public String videoId;
    public String folderName;
    public String thumbPath;
    public String displayName;
    public String size;
    public String duration;
    // Seconds since the epoch, as MediaStore's DATE_MODIFIED.
    public String dateModification;
    public String title;
    public String videoUri;
    public String resolution;
    public int orientation;
}

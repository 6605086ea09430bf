package adtypes;

/**
 * Controls the video of an ad.
 */
public class PlaybackController {
}

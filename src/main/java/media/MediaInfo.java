/*
 * Wraps a JSON object and derives a media type from its numeric "media_type", then a script type
 * from that.
 */
package media;

import org.json.JSONObject;

public class MediaInfo {

	public final JSONObject json;

	public MediaInfo(JSONObject json) {
		this.json = json;
	}

	public MediaType getMediaType() {
		// A missing key gives -1; for example, 0 maps to DISPLAY, 1 to VIDEO, and -1 or 7 to
		// UNKNOWN.
		int type = json.optInt("media_type", -1);

		switch (type) {
			case 0:
				return MediaType.DISPLAY;

			case 1:
				return MediaType.VIDEO;

			default:
				return MediaType.UNKNOWN;
		}
	}

	public String getScriptType() {
		switch (getMediaType()) {
			case DISPLAY:
				return null;

			default:
				return "javascript";
		}
	}
}

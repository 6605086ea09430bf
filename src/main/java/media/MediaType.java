/*
 * Media kinds that MediaInfo maps from JSON codes, with UNKNOWN as the fallback.
 */
package media;

public enum MediaType {
	VIDEO,
	DISPLAY,
	UNKNOWN;
}

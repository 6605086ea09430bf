/*
 * Mutable static settings and links shared across the app.
 */
package config;

public class AppLinks {
    // 0 shows the popup player full, 1 reduced.
    public static int popupMode = 0;
    public static String acLink = "";
    public static String privacyLink = "";
}

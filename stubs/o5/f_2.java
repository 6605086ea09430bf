// Stand-in for the ad SDK's AdSize (adaptive banner size in dp).
package o5;

import android.content.Context;

public class f_2 {
    /** Height in dp. */
    public final int b;

    public f_2(int height) {
        this.b = height;
    }

    public static f_2 a(Context context, int width) {
        return new f_2(50);
    }
}

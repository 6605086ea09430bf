// Stand-in for the ad SDK's AdSize (adaptive banner size in dp).
package o5;

import android.content.Context;

public class f_2 {
    public final int a;
    public final int b;

    public f_2(int width, int height) {
        this.a = width;
        this.b = height;
    }

    public static f_2 a(Context context, int width) {
        return new f_2(width, 50);
    }
}

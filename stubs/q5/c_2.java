// Stand-in for the ad SDK's NativeAd and its Image.
package q5;

import android.graphics.drawable.Drawable;

public class c_2 {

    public static class b_2 {
        public final Drawable b;

        public b_2(Drawable drawable) {
            this.b = drawable;
        }

        public Drawable a() {
            return b;
        }
    }
}

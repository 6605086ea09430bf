// Stand-in for the ad SDK's internal ad request parcel.
package o6;

import android.content.Context;

public class aj2 {

    public static aj2 a(Context context, em2 request) {
        return new aj2();
    }
}

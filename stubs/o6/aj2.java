// Stand-in for the ad SDK's internal ad request parcel.
package o6;

import android.content.Context;

public class aj2 {
    public final Context a;
    public final em2 b;

    public aj2(Context context, em2 request) {
        this.a = context;
        this.b = request;
    }

    public static aj2 a(Context context, em2 request) {
        return new aj2(context, request);
    }
}

// Stand-in for the ad SDK's MobileAds settings manager (initialization state and listeners).
package o6;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import t5.b_2;
import t5.c_2;

public class lm2 {
    private static lm2 instance;

    public final List<c_2> a = new ArrayList<>();
    public final Object b = new Object();
    public dl2 c;
    public boolean d;
    public boolean e;
    public b_2 h;

    public static synchronized lm2 e() {
        if (instance == null) {
            instance = new lm2();
        }
        return instance;
    }

    /** Initialization done: tells every waiting listener. */
    public void a() {
        if (h == null) h = new mm2(this);
        for (c_2 listener : a) {
            listener.a(h);
        }
        a.clear();
    }

    public String b() {
        return "0.0.0";
    }

    public void d(Context context) {
        if (c == null) c = new dl2();
    }

    public class a_2 {
        public a_2(Object unused) {
        }
    }
}

// Stand-in for the ad SDK's initialization-complete callback: marks the settings manager started.
package o6;

import android.content.Context;

public class km2 implements Runnable {
    public final lm2 a;

    public km2(lm2 manager, Context context) {
        this.a = manager;
    }

    @Override
    public void run() {
        a.e = true;
        a.a();
    }
}

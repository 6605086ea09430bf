// Stand-in for the ad SDK's task that reports initialization status to a listener.
package o6;

import t5.c_2;

public class nm2 implements Runnable {
    public final lm2 a;
    public final c_2 b;

    public nm2(lm2 manager, c_2 listener) {
        this.a = manager;
        this.b = listener;
    }

    @Override
    public void run() {
        b.a(a.h);
    }
}

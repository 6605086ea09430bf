// Stand-in for the ad SDK's wrapper of an AdListener.
package o6;

import o5.c_2;

public class si2 {
    public final c_2 a;

    public si2(c_2 listener) {
        this.a = listener;
    }
}

// Stand-in for the ad SDK's wrapper of a native ad listener.
package o6;

import q5.k_2;

public class i5_2 {
    public final k_2.a_2 a;

    public i5_2(k_2.a_2 listener) {
        this.a = listener;
    }
}

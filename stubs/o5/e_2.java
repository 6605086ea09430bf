// Stand-in for the ad SDK's AdRequest and its Builder.
package o5;

import o6.em2;
import o6.hm2;

public class e_2 {
    public final em2 a;

    public e_2(a_2 builder) {
        this.a = new em2(builder.a);
    }

    public static class a_2 {
        public final hm2 a = new hm2();
    }
}

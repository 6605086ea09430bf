// Stand-in for the ad SDK's NativeAdOptions and its Builder.
package q5;

import o5.s_2;

public class d_2 {

    public static class a_2 {
        public s_2 d;

        public d_2 a() {
            return new d_2();
        }
    }
}

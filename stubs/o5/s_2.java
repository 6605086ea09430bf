// Stand-in for the ad SDK's VideoOptions and its Builder.
package o5;

public class s_2 {

    public static class a_2 {
        public s_2 a() {
            return new s_2();
        }
    }
}

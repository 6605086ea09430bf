// Stand-in for the ad SDK's client registry: its client factory and flag reader.
package o6;

public class wj2 {
    public static final wj2 j = new wj2();

    public final lj2 b = new lj2();
    public final a_2 f = new a_2();

    public static class a_2 {
        public <T> T a(s_2<T> flag) {
            return flag.a;
        }
    }
}

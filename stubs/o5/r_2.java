// Stand-in for the ad SDK's VideoController: the stand-in's ads carry no video.
package o5;

public class r_2 {

    public boolean a() {
        return false;
    }

    public void b(a_2 callbacks) {
    }

    public abstract static class a_2 {
        /** Video ended. */
        public void a() {
        }
    }
}

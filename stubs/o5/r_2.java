// Stand-in for the ad SDK's VideoController.
package o5;

public class r_2 {
    public boolean hasVideo;
    public a_2 callbacks;

    public boolean a() {
        return hasVideo;
    }

    public void b(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class a_2 {
        /** Video ended. */
        public void a() {
        }
    }
}

// Stand-in for the ad SDK's remote interstitial; l() says whether it is ready to show.
package o6;

public class nk2 {
    public boolean loaded;

    public boolean l() {
        return loaded;
    }
}

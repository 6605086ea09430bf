// Stand-in for the ad SDK's interstitial core; e exists once a load was requested.
package o6;

public class im2 {
    public nk2 e;
}

// Stand-in for the ad SDK's UnifiedNativeAd and its loaded-listener.
package q5;

import o5.r_2;

public abstract class k_2 {
    /** Advertiser. */
    public abstract String a();

    /** Body. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Headline. */
    public abstract String d();

    /** Price. */
    public abstract String e();

    /** Star rating. */
    public abstract Double f();

    /** Store. */
    public abstract String g();

    /** Video controller. */
    public abstract r_2 h();

    public interface a_2 {
        void e(k_2 ad);
    }
}

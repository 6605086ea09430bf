// Stand-in for the ad SDK's AdListener: every callback does nothing unless overridden.
package o5;

public abstract class c_2 {

    /** Closed. */
    public void r() {
    }

    /** Failed with a numeric code. */
    public void s(int errorCode) {
    }

    /** Failed with a load error; hands its code to s. */
    public void u(m_2 error) {
        s(error.a);
    }

    /** Loaded. */
    public void A() {
    }

    /** Opened. */
    public void F() {
    }
}

// Stand-in for the ad SDK's OnInitializationCompleteListener.
package t5;

public interface c_2 {
    void a(b_2 status);
}

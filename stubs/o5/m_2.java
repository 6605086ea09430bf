// Stand-in for the ad SDK's LoadAdError.
package o5;

public class m_2 {
    public static final int NO_FILL = 3;

    public final int a;
    public final String b;

    public m_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + a + ", \"Message\": \"" + b + "\" }";
    }
}

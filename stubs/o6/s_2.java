// Stand-in for the ad SDK's feature flag with its default value.
package o6;

public class s_2<T> {
    public final T a;

    public s_2(T value) {
        this.a = value;
    }
}

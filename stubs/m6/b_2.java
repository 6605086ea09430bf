// Stand-in for the ad SDK's ObjectWrapper.
package m6;

public class b_2<T> {
    public final T a;

    public b_2(T object) {
        this.a = object;
    }
}

// Stand-in for the ad SDK's internal ad request.
package o6;

import java.util.HashSet;
import java.util.Set;

public class em2 {
    public final Set<String> d;

    public em2(hm2 builder) {
        this.d = new HashSet<>(builder.d);
    }
}

// Stand-in for the ad SDK's internal ad request builder (d: test device ids).
package o6;

import java.util.HashSet;

public class hm2 {
    public final HashSet<String> d = new HashSet<>();
}

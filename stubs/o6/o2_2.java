// Stand-in for the ad SDK's wrapper of native ad options.
package o6;

import q5.d_2;

public class o2_2 {

    public o2_2(d_2 options) {
    }
}

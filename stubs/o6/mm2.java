// Stand-in for the ad SDK's initialization status.
package o6;

import t5.b_2;

public class mm2 implements b_2 {

    public mm2(lm2 manager) {
    }
}

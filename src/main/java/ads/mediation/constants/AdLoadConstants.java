/*
 * Result reader type holding one static int constant set to zero.
 */
package ads.mediation.constants;

import loading.LoadTask;

public final class AdLoadConstants implements LoadTask.ResultReader {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}

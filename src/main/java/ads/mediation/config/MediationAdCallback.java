/*
 * Generic callback whose only method is a deprecated error report taking a message string.
 */
package ads.mediation.config;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface MediationAdCallback<MediationAdT, MediationAdCallbackT> {
    @Deprecated
    void reportError(String str);
}

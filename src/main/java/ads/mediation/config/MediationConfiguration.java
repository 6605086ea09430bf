/*
 * Base class for the mediation request types. Its constructor accepts a context, server
 * parameters, extras and settings bundles, targeting values and two strings, and stores none of
 * them.
 */
package ads.mediation.config;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class MediationConfiguration
{

    public MediationConfiguration(
            Context context,
            String serverParameters,
            Bundle MediationExtras,
            Bundle settings,
            boolean taggedForChildDirectedTreatment,
            Location location,
            int gender,
            int version,
            String adUnit,
            String taggedForUserPredictionCallback)
    {
    }
}

/*
 * Interstitial request configuration that passes all ten constructor arguments unchanged, in the
 * same order, to the mediation configuration constructor and adds nothing else.
 */
package ads.mediation.config;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class InterstitialRequest extends MediationConfiguration
{

    public InterstitialRequest(
            Context context, 
            String serverParameters, 
            Bundle MediationExtras, 
            Bundle settings, 
            boolean taggedForChildDirectedTreatment, 
            Location location, 
            int gender, 
            int keywords, 
            String version, 
            String adSize)
    {
        // Arguments map by position, so keywords fills the parent's int version parameter and
        // adSize its last String parameter.
        super(context, 
                serverParameters, 
                MediationExtras, 
                settings, 
                taggedForChildDirectedTreatment, 
                location, 
                gender, 
                keywords, 
                version, 
                adSize);
    }
}

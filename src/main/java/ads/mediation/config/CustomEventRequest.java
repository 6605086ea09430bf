/*
 * Custom event request configuration that forwards its arguments to the mediation configuration
 * constructor. The extra AdSpec argument named selfListener is accepted but neither passed on nor
 * stored.
 */
package ads.mediation.config;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

import adtypes.AdSpec;

@ParametersAreNonnullByDefault
public class CustomEventRequest extends MediationConfiguration
{

    public CustomEventRequest(
            Context context, 
            String serverParameters, 
            Bundle MediationExtras, 
            Bundle settings, 
            boolean taggedForChildDirectedTreatment, 
            Location location, 
            int gender, 
            int keywords, 
            String version, 
            AdSpec selfListener, 
            String adSize)
    {
        // Only ten of the eleven arguments reach the parent, by position, so keywords fills its
        // int version parameter.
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

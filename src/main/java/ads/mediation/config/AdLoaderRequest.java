/*
 * Request type whose constructor takes ad options and a bundle but keeps neither.
 */
package ads.mediation.config;

import android.os.Bundle;

import adtypes.AdOptions;

public class AdLoaderRequest
{

    public AdLoaderRequest(AdOptions builder, Bundle adUnitId) {}
}

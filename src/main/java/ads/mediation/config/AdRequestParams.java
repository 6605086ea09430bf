/*
 * Declares read-only accessors for an ad request's targeting details: birthday, gender, keywords,
 * location, and family and child-directed flags.
 */
package ads.mediation.config;

import android.location.Location;

import java.util.Date;
import java.util.Set;

public interface AdRequestParams {
    @Deprecated
    Date getBirthday();

    int getGender();

    Set<String> getKeywords();

    Location getLocation();

    boolean isDesignedForFamilies();

    @Deprecated
    boolean isTestDevice();

    @Deprecated
    int getTagForChildDirected();

}

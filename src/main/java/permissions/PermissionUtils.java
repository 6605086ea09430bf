/*
 * Collects missing permissions into a list the caller passes in.
 */
package permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

public class PermissionUtils {
    /**
     * Adds the permission to the list when it is not granted; false when it is missing and no
     * rationale is to be shown (same rule as StartActivity.addPermissionIfMissing).
     */
    public static boolean hasPermission(Activity activity, List<String> permissionsList, String permission) {
        // Below API 23 permissions are granted at install, so nothing is added and the result is
        // true.
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // Appended without a duplicate check, so calling twice for one permission lists it
                // twice.
                permissionsList.add(permission);
                if (!activity.shouldShowRequestPermissionRationale(permission)) return false;
            }
        }
        return true;
    }
}

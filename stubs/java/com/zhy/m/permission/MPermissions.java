// Stand-in for the MPermissions library (hongyangAndroid/MPermission), written from the app's
// callers; not the library's code.
package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests whose outcome is dispatched to the activity's
 * <ActivityClassName>$$PermissionProxy (the first one found walking up the activity's classes).
 */
public class MPermissions {

    private static final String PROXY_SUFFIX = "$$PermissionProxy";

    /**
     * Grants at once if every permission is already held. Otherwise, if Android says a rationale
     * should be shown and the activity has one for this code, shows it instead of asking; else asks
     * Android, whose answer comes back through onRequestPermissionsResult.
     */
    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            findProxy(activity).grant(activity, requestCode);
            return;
        }
        if (showRationale(activity, requestCode, missing)) {
            return;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    /**
     * All granted goes to grant, anything else (including an empty, interrupted answer) to denied.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        PermissionProxy proxy = findProxy(activity);
        if (granted) {
            proxy.grant(activity, requestCode);
        } else {
            proxy.denied(activity, requestCode);
        }
    }

    private static boolean showRationale(Activity activity, int requestCode, List<String> permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                PermissionProxy proxy = findProxy(activity);
                if (proxy.needShowRationale(requestCode)) {
                    proxy.rationale(activity, requestCode);
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    private static PermissionProxy findProxy(Activity activity) {
        for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Class<?> proxyClass = Class.forName(c.getName() + PROXY_SUFFIX, true, c.getClassLoader());
                return (PermissionProxy) proxyClass.newInstance();
            } catch (ClassNotFoundException e) {
                // Not generated for this class: try its superclass.
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        throw new IllegalStateException("No " + PROXY_SUFFIX + " for " + activity.getClass().getName());
    }
}

// Stand-in for the MPermissions library (hongyangAndroid/MPermission), written from the app's
// callers; not the library's code.
package com.zhy.m.permission;

/**
 * Implemented by <ActivityClassName>$$PermissionProxy: routes a request code to the activity's
 * annotated methods.
 */
public interface PermissionProxy<T> {
    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    /**
     * Whether the activity has a rationale method for this request code.
     */
    boolean needShowRationale(int requestCode);
}

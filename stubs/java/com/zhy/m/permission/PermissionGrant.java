// Stand-in for the MPermissions library (hongyangAndroid/MPermission), written from the app's
// callers; not the library's code.
package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method to call when the permissions of request code value() are granted. The
 * activity's <Name>$$PermissionProxy makes the call.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface PermissionGrant {
    int value();
}

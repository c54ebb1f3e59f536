/*
 * Supplies the version name as a fixed string literal, not read at runtime.
 */
package cc.velledex.android.yiqugou.common;

public class AppVersion {
    public static String getVersionName() {
        return "1.0.6";
    }

}

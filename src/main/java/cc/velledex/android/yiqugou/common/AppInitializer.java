/*
 * Startup hook that clears any stored session through Session.clearSession.
 */
package cc.velledex.android.yiqugou.common;

import cc.velledex.android.yiqugou.session.Session;

public class AppInitializer {
    public static void init() {
        Session.clearSession();
    }

}

/*
 * Starts the welcome screen with and without the storage and camera permissions. When they are
 * granted beforehand, it moves on to the home screen and finishes. When the request is answered
 * with denials, it shows a dialog carrying the failure title.
 */
package cc.velledex.android.yiqugou;

import android.Manifest;
import android.support.v7.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cc.velledex.android.yiqugou.activity.IndexActivity;
import cc.velledex.android.yiqugou.activity.WelcomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WelcomeActivityTest extends AppTest {

    /**
     * In one test these are granted up front, and in the other they are passed back denied; their
     * order matches the result arrays given to onRequestPermissionsResult.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Test
    public void grantedPermissionsLeadToTheHomeScreen() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        // Idling the main looper for 1300 ms runs any tasks the welcome screen posted with a delay
        // up to that time, before the next screen is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));

        follow(welcome, IndexActivity.class);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void deniedPermissionsShowTheRationale() throws Exception {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        // Without granted permissions the screen requests them, with storage first.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(welcome).getLastRequestedPermission().requestedPermissions[0]);

        // The system's reply is delivered by hand, with both entries denied, under request code
        // 10100.
        welcome.onRequestPermissionsResult(10100, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) dialog();
        assertTrue(dialog.isShowing());
        assertEquals("权限申请失败", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
    }
}

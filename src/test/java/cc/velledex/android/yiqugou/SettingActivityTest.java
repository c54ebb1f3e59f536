/*
 * Exercises the settings screen with a logged-in user. One row opens the change-password screen.
 * Logout asks for confirmation, then closes the screen, clears the session and hides the logout
 * row on the next launch.
 */
package cc.velledex.android.yiqugou;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import cc.velledex.android.yiqugou.activity.ChangePasswordActivity;
import cc.velledex.android.yiqugou.activity.SettingActivity;
import cc.velledex.android.yiqugou.session.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SettingActivityTest extends AppTest {

    @Test
    public void changePasswordRowOpensItsScreen() throws Exception {
        login();
        SettingActivity setting = launch(SettingActivity.class);
        click(setting, R.id.setting_change_password);
        follow(setting, ChangePasswordActivity.class);
    }

    @Test
    public void logoutClearsTheSession() throws Exception {
        login();
        SettingActivity setting = launch(SettingActivity.class);
        assertEquals(View.VISIBLE, setting.findViewById(R.id.setting_logout).getVisibility());
        click(setting, R.id.setting_logout);
        AlertDialog confirm = (AlertDialog) dialog();
        assertEquals("确认注销？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The screen finishing is the sign that the confirmation was handled, so the toast and the
        // session are checked only after it.
        waitUntil(setting::isFinishing);
        assertEquals("注销成功!", toast());
        assertFalse(Session.isLoggedIn());
        // After logout the token may be either null or empty; both count as cleared.
        assertTrue(Session.getToken() == null || Session.getToken().isEmpty());

        // A second launch, now without a session, must hide the logout row.
        SettingActivity loggedOut = launch(SettingActivity.class);
        assertEquals(View.GONE, loggedOut.findViewById(R.id.setting_logout).getVisibility());
    }
}

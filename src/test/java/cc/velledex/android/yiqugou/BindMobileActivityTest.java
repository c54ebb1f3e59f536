package cc.velledex.android.yiqugou;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import cc.velledex.android.yiqugou.activity.BindMobileActivity;
import cc.velledex.android.yiqugou.activity.LoginActivity;
import cc.velledex.android.yiqugou.session.Session;

import static cc.velledex.android.yiqugou.LoginActivityTest.loginWithWeChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BindMobileActivityTest extends AppTest {

    @Test
    public void newWeChatCustomerBindsAMobileAndIsLoggedIn() throws Exception {
        Session.clearSession();
        installWeChat();
        LoginActivity login = launch(LoginActivity.class);
        loginWithWeChat(login, "wx-new");
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        BindMobileActivity bind = launch(BindMobileActivity.class, started.intent);

        type(bind, R.id.bind_mobile_mobile, "13700000000");
        type(bind, R.id.bind_mobile_name, "王五");
        type(bind, R.id.bind_mobile_newPassword, "12345");
        assertFalse(bind.findViewById(R.id.bind_mobile_ok).isEnabled());
        type(bind, R.id.bind_mobile_newPassword, "abcdef");
        click(bind, R.id.bind_mobile_ok);
        waitUntil(bind::isFinishing);
        assertEquals("登录成功!", toast());
        assertEquals("王五", Session.getLoginInfo().getName());

        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());

        // The new account is bound to that WeChat user: the next WeChat login is a plain login.
        Session.clearSession();
        LoginActivity again = launch(LoginActivity.class);
        loginWithWeChat(again, "wx-new");
        waitUntil(again::isFinishing);
        assertEquals("王五", Session.getLoginInfo().getName());
    }
}

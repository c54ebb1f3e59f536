/*
 * Tests the password-reset screen against the ShopServer test backend: requesting a code, the
 * resend countdown, and resetting with the code. Each test types into the screen's fields and
 * clicks, then checks the toast and ShopServer.lastVerifyCode, the server's record of the last
 * code sent to a number. The reset test reads that code back from the server, types it in, and
 * then logs in through a fresh RegistrationApi client to prove that the new password works and the
 * old one does not.
 */
package cc.velledex.android.yiqugou;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import cc.velledex.android.yiqugou.activity.ForgetPasswordActivity;
import cc.velledex.android.yiqugou.common.ApiClientFactory;
import cc.velledex.android.yiqugou.network.api.RegistrationApi;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForgetPasswordActivityTest extends AppTest {

    @Test
    public void sendsACodeToAKnownMobileOnly() throws Exception {
        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class);
        TextView getCode = forget.findViewById(R.id.forget_password_getVerifyCode);
        // This number has no account, so the server is expected to refuse it before any code
        // exists, which is why lastVerifyCode must stay null.
        type(forget, R.id.forget_password_mobile, "13111111111");
        click(forget, R.id.forget_password_getVerifyCode);
        assertEquals("该手机号未注册", toast());
        assertNull(ShopServer.lastVerifyCode("13111111111"));

        type(forget, R.id.forget_password_mobile, MOBILE);
        click(forget, R.id.forget_password_getVerifyCode);
        assertEquals("验证码已发送!", toast());
        assertEquals(6, ShopServer.lastVerifyCode(MOBILE).length());
        // After a successful send the button turns off and its label becomes a countdown ending in
        // the seconds-left suffix.
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().endsWith("秒后重试"));
    }

    @Test
    public void closingTheScreenStopsTheCountdown() throws Exception {
        // Built through ActivityController rather than launch so that the test can drive the
        // lifecycle all the way to destroy.
        ActivityController<ForgetPasswordActivity> controller = Robolectric.buildActivity(ForgetPasswordActivity.class).setup();
        ForgetPasswordActivity forget = controller.get();
        TextView getCode = forget.findViewById(R.id.forget_password_getVerifyCode);
        type(forget, R.id.forget_password_mobile, MOBILE);
        click(forget, R.id.forget_password_getVerifyCode);
        String shown = getCode.getText().toString();

        // After destroy, the main looper is advanced by three seconds; a running countdown would
        // have rewritten the label in that time, so an unchanged label shows that destroying the
        // screen stopped it.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, getCode.getText().toString());
    }

    @Test
    public void resetsThePasswordWithTheCode() throws Exception {
        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class);
        type(forget, R.id.forget_password_mobile, MOBILE);
        click(forget, R.id.forget_password_getVerifyCode);
        String code = ShopServer.lastVerifyCode(MOBILE);
        type(forget, R.id.forget_password_newPassword, "654321");
        type(forget, R.id.forget_password_newPassword_again, "654321");

        // Picks a code that is sure to be wrong: 000000, or 111111 when the real code happens to
        // be 000000, so the wrong-code path is always taken.
        type(forget, R.id.forget_password_verifyCode, code.equals("000000") ? "111111" : "000000");
        click(forget, R.id.forget_password_ok);
        assertEquals("验证码错误", toast());
        assertFalse(forget.isFinishing());

        type(forget, R.id.forget_password_verifyCode, code);
        click(forget, R.id.forget_password_ok);
        waitUntil(forget::isFinishing);
        assertEquals("修改成功!", toast());
        // Checks the result on the server side rather than in the UI: the new password 654321 logs
        // in and the old PASSWORD is rejected.
        RegistrationApi api = ApiClientFactory.createRetrofit().create(RegistrationApi.class);
        assertTrue(api.login(MOBILE, "654321", "test").execute().body().isSuccess());
        assertFalse(api.login(MOBILE, PASSWORD, "test").execute().body().isSuccess());
    }
}

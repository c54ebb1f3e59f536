package cc.velledex.android.yiqugou;

import org.junit.Test;

import cc.velledex.android.yiqugou.activity.ChangePasswordActivity;
import cc.velledex.android.yiqugou.common.ApiClientFactory;
import cc.velledex.android.yiqugou.network.api.RegistrationApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChangePasswordActivityTest extends AppTest {

    private static boolean canLogin(String password) throws Exception {
        return ApiClientFactory.createRetrofit().create(RegistrationApi.class)
                .login(MOBILE, password, "test").execute().body().isSuccess();
    }

    @Test
    public void changesThePasswordWhenTheOldOneMatches() throws Exception {
        login();
        ChangePasswordActivity change = launch(ChangePasswordActivity.class);
        type(change, R.id.change_password_oldPassword, "000000");
        type(change, R.id.change_password_newPassword, "abcdef");
        type(change, R.id.change_password_newPassword_again, "abcdef");
        click(change, R.id.change_password_ok);
        assertEquals("原密码错误", toast());
        assertFalse(change.isFinishing());

        type(change, R.id.change_password_oldPassword, PASSWORD);
        click(change, R.id.change_password_ok);
        waitUntil(change::isFinishing);
        assertEquals("修改成功!", toast());
        assertTrue(canLogin("abcdef"));
        assertFalse(canLogin(PASSWORD));
    }

    @Test
    public void mismatchedNewPasswordsAreNotSent() throws Exception {
        login();
        ChangePasswordActivity change = launch(ChangePasswordActivity.class);
        type(change, R.id.change_password_oldPassword, PASSWORD);
        type(change, R.id.change_password_newPassword, "abcdef");
        type(change, R.id.change_password_newPassword_again, "abcdeg");
        assertFalse(change.findViewById(R.id.change_password_ok).isEnabled());
        click(change, R.id.change_password_ok);
        assertEquals("请填写正确信息!", toast());
        assertFalse(change.isFinishing());
        assertTrue(canLogin(PASSWORD));
    }
}

/*
 * Exercises the login screen: mobile and password login, the WeChat path, the forgot-password
 * link, closing from the home item, and the login gate in front of account screens. Success is
 * checked through the toast and Session, while a failure leaves Session logged out and the screen
 * open. The WeChat helper plays both the SDK's request and WeChat's reply; the test that uses it
 * calls installWeChat first, and without that step the button only toasts that the client is
 * missing, as weChatMissingIsToasted shows.
 */
package cc.velledex.android.yiqugou;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;


import cc.velledex.android.yiqugou.activity.BindMobileActivity;
import cc.velledex.android.yiqugou.activity.CustomerInfoActivity;
import cc.velledex.android.yiqugou.activity.ForgetPasswordActivity;
import cc.velledex.android.yiqugou.activity.IndexActivity;
import cc.velledex.android.yiqugou.activity.LoginActivity;
import cc.velledex.android.yiqugou.session.Session;
import cc.velledex.android.yiqugou.wxapi.WXEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {


    /**
     * Taps the WeChat button, takes the auth request the SDK sent to WeChat, and answers it as
     * WeChat does: an intent through the SDK's channel to the app's WXEntryActivity carrying a
     * SendAuth.Resp with the code.
     */
    static void loginWithWeChat(LoginActivity login, String code) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        click(login, R.id.login_wechat);
        // The SDK's auth request appears as an activity started in WeChat's package; its extras
        // rebuild the SendAuth.Req, so the scope and state can be read back.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        SendAuth.Req req = new SendAuth.Req(request.getExtras());
        assertEquals("snsapi_userinfo", req.scope);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        // The reply carries back the request's own state, as a real answer from WeChat would.
        resp.state = req.state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = login.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // send only issues the intent to WXEntryActivity; the test takes it from the
        // started-activity queue and launches it itself, expects the entry screen to finish at
        // once, and calls settle before the caller inspects what followed.
        assertTrue(MMessageActV2.send(app, args));
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        assertTrue(launch(WXEntryActivity.class, answer).isFinishing());
        settle();
    }

    @Test
    public void logsInWithMobileAndPassword() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        // With empty fields the button is off; it turns on once both the phone and the password
        // are typed.
        assertFalse(login.findViewById(R.id.login_login).isEnabled());

        type(login, R.id.login_phone, MOBILE);
        type(login, R.id.login_password, "000000");
        assertTrue(login.findViewById(R.id.login_login).isEnabled());
        click(login, R.id.login_login);
        // A wrong password only toasts; no session is created.
        assertEquals("手机号或密码错误", toast());
        assertFalse(Session.isLoggedIn());

        type(login, R.id.login_password, PASSWORD);
        click(login, R.id.login_login);
        waitUntil(login::isFinishing);
        assertEquals("登录成功", toast());
        assertEquals("张三", Session.getLoginInfo().getName());
    }

    @Test
    public void weChatMissingIsToasted() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.login_wechat);
        assertEquals("微信客户端未安装，请检查", toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void unknownWeChatAccountGoesOnToBindMobile() throws Exception {
        installWeChat();
        LoginActivity login = launch(LoginActivity.class);
        // The code wx-new belongs to no account, so instead of logging in the screen stays open
        // and starts BindMobileActivity for a result, handing it a non-empty token.
        loginWithWeChat(login, "wx-new");

        Intent bind = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(BindMobileActivity.class.getName(), bind.getComponent().getClassName());
        assertTrue(bind.getStringExtra("token").length() > 0);
        assertFalse(Session.isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgotPasswordOpensTheResetScreen() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.login_Forgot_password);
        follow(login, ForgetPasswordActivity.class);
    }

    @Test
    public void closeDismissesTheScreen() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        // Simulates the toolbar's home item, which this screen treats as close.
        login.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(login.isFinishing());
    }

    @Test
    public void accountScreensAskForLoginFirst() throws Exception {
        // The user-info entry first routes to LoginActivity; after logging in there, the same tap
        // on the still-open home screen reaches CustomerInfoActivity.
        IndexActivity index = launch(IndexActivity.class);
        click(index, R.id.index_menu_userInfo);
        LoginActivity login = follow(index, LoginActivity.class);

        type(login, R.id.login_phone, MOBILE);
        type(login, R.id.login_password, PASSWORD);
        click(login, R.id.login_login);
        waitUntil(login::isFinishing);
        click(index, R.id.index_menu_userInfo);
        follow(index, CustomerInfoActivity.class);
    }
}

/*
 * Holds the logged-in user's info, user id and token in static fields, and loads each one lazily
 * from storage when its field is empty. The full login record is stored as Gson JSON under the
 * "userInfo" preference, while the id and token are stored through UserSession. saveLoginInfo
 * fills all three from one LoginBean.
 */
package cc.velledex.android.yiqugou.session;

import android.content.Context;

import cc.velledex.android.yiqugou.activity.LoginActivity;
import cc.velledex.android.yiqugou.common.UserSession;
import cc.velledex.android.yiqugou.util.PrefsUtil;
import cc.velledex.android.yiqugou.util.StringUtils;
import cc.velledex.android.yiqugou.bean.registration.LoginBean;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Session state for the app including login information such as user id and token.
 */
public class Session {

    private static Context appContext;
    public static LoginBean loginInfo;
    public static Long userId = null;
    public static String token = null;

    public static void clearSession() {
        setUserId(null);
        setToken(null);
        setLoginInfo(null);
    }

    public static Long getUserId() {
        // Ids of zero or below count as missing: the field is reloaded, and if it is still not
        // positive the method returns null, so a stored 0 yields null.
        if (userId == null || userId <= 0) {
            userId = UserSession.getUserId();
        }
        return userId != null && userId > 0 ? userId : null;
    }

    public static void setUserId(Long userId) {
        Session.userId = userId;
        UserSession.saveUserId(userId);
    }

    public static void init(Context context){
        appContext = context.getApplicationContext();
    }

    public static String getToken() {
        if (StringUtils.isBlank(token)) {
            // The stored token is keyed by the current user id, so the id is resolved first.
            token = UserSession.getToken(getUserId());
        }
        return token;
    }

    public static void setToken(String token) {
        Session.token = token;
        // The token is saved against whatever getUserId returns at this moment, which is why
        // saveLoginInfo sets the user id before the token.
        UserSession.saveToken(token, getUserId());
    }

    /**
     * Determine if a user is logged in.
     * @return True if the current user is logged in and False otherwise.
     */
    public static boolean isLoggedIn() {
        return getLoginInfo() != null;
    }

    public static LoginBean getLoginInfo() {
        //当还未登录或本地登陆信息被清空时,会调用本地获取登陆信息
        if (loginInfo == null) {
            // Restores the record from preferences without writing the JSON back. A record that is
            // found still refreshes the id and token. If none is stored, loginInfo stays null and
            // the user counts as logged out.
            saveLoginInfo(loadLoginInfo(), false);
        }
        return loginInfo;
    }

    public static void setLoginInfo(LoginBean account) {
        saveLoginInfo(account, true);
    }

    public static boolean checkLogin(Context context, boolean reLogin) {
        if (isLoggedIn()) {
            return true;
        } else if (reLogin) {
            LoginActivity.start(context, false);
        }
        return false;
    }

    public static boolean checkLoginSilently() {
        // The context is never used when reLogin is false, so null is accepted here.
        return checkLogin(null, false);
    }

    public static void saveLoginInfo(LoginBean account, boolean persist) {
        loginInfo = account;
        if (persist) {
            persistLoginInfo(account);
        }
        if (account != null) {
            // Order matters: setToken keys the token by the id set just before it.
            setUserId(account.getUserId());
            setToken(account.getToken());
        }
    }

    public static void persistLoginInfo(LoginBean loginBean) {
        if (loginBean == null) {
            PrefsUtil.putString("userInfo", null);
        } else {
            Gson gson = new Gson();
            try {
                String json = gson.toJson(loginBean);
                PrefsUtil.putString("userInfo", json);
            } catch (JsonSyntaxException ignored) {
            }
        }
    }

    public static LoginBean loadLoginInfo() {
        LoginBean loginBean = null;
        String json = PrefsUtil.getString("userInfo", null);
        // Blank or malformed JSON yields null, which isLoggedIn treats as logged out.
        if (!StringUtils.isBlank(json)) {
            Gson gson = new Gson();
            try {
                loginBean = gson.fromJson(json, LoginBean.class);
            } catch (JsonSyntaxException ignored) {
            }
        }
        return loginBean;
    }
}

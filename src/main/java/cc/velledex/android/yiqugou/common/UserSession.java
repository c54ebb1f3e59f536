/*
 * Persists the logged-in user id and an AES-encrypted auth token in preferences. The encryption
 * key is built from the uid, so the token must be saved and later read with the same uid; reading
 * with a different uid decrypts with a different key. Passing null or a non-positive uid to
 * saveToken clears the stored token instead of saving it.
 */
package cc.velledex.android.yiqugou.common;

import cc.velledex.android.yiqugou.util.PrefsUtil;
import cc.velledex.android.yiqugou.util.crypto.AesUtils;

/**
 * 用户会话数据
 */
public class UserSession {
    /** 当前用户的id。未登录则返回null */
    public static Long getUserId() {
        Long userId = PrefsUtil.getLong("uid", -1L);
        // Both the -1 sentinel written by saveUserId(null) and any stored zero or negative id read
        // back as null.
        return userId <= 0L ? null : userId;
    }

    /** 保存用户id，传入null时清除 */
    public static void saveUserId(Long uid) {
        if (uid == null) {
            PrefsUtil.putLong("uid", -1L);
        } else {
            PrefsUtil.putLong("uid", uid);
        }
    }

    /** 当前用户的认证token，从偏好设置中获取。uid无效则返回空字符串。此处使用解密token */
    public static String getToken(Long uid) {
        // 解密密钥由固定前缀和uid组成
        if (uid != null && uid > 0) {
            String encryptToken = PrefsUtil.getString("token", "");
            return AesUtils.decrypt("<key-prefix>" + uid, encryptToken);
        }
        return "";
    }

    /**
     * 加密并保存token，返回加密后的token；uid无效时清除token
     * */
    public static String saveToken(String token, Long uid) {
        if (uid != null && uid > 0L) {
            token = AesUtils.encrypt("<key-prefix>" + uid, token);
            PrefsUtil.putString("token", token);
            return token;
        } else {
            PrefsUtil.putString("token", null);
            return null;
        }
    }
}

/*
 * Saved login data; only avatarUrl has a setter, so the other fields keep whatever the stored JSON
 * held.
 */
package cc.velledex.android.yiqugou.bean.registration;

/**
 * 登录信息（以JSON保存在本地）。
 */
public class LoginBean {

    private Long userId;//用户ID
    private String token;//登录凭证
    private String name;//用户名
    private String avatarUrl;//头像地址

    /**
     * Boxed, so null when no id was stored.
     */
    public Long getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}

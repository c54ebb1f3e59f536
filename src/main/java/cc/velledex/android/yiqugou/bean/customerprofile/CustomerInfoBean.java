package cc.velledex.android.yiqugou.bean.customerprofile;

import java.util.Date;

/**
 * 客户详细信息。
 */
public class CustomerInfoBean {

    /**
     * The name keeps the spelling of the server's field ("aavtarUrl").
     */
    private String aavtarUrl;//头像地址
    private String name;//客户名
    private String mobile;//手机号
    private String gender;//性别
    private Date dateOfBirth;//生日

    public String getAvatarUrl() {
        return aavtarUrl;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getGender() {
        return gender;
    }

    public Date getDateOfBirth() {
        return dateOfBirth;
    }
}

/*
 * A gift voucher's id, name, picture URL and description, read through getters only; nothing in
 * the class sets the fields.
 */
package cc.velledex.android.yiqugou.bean.gift;

/**
 * 礼券。
 */
public class GiftBean {

    private Long id;//礼券ID
    private String name;//礼券名称
    private String pictureUrl;//图片地址
    private String fullDescription;//礼券描述

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getFullDescription() {
        return fullDescription;
    }
}

/*
 * The full view of one second-hand listing, including the seller's name, avatar and contact
 * details; unlike SecondProductCreatedBean, it carries pictures as URLs rather than uploaded ids
 * and has no category.
 */
package cc.velledex.android.yiqugou.bean.secondmarket;

import java.util.Date;
import java.util.List;

/**
 * 二手商品详情。
 */
public class SecondProductDetailsBean {

    private String title;//标题
    private List<String> pictureUrls;//图片地址列表
    private Double price;//价格
    private String description;//描述
    /**
     * The contact fields are plain strings that may be null; nothing here checks their format.
     */
    private String mobile;//手机号
    private String weiXin;//微信号
    private String region;//所在地区
    private Date createdOn;//发布时间
    private String customerName;//发布人
    private String customerAvatarUrl;//发布人头像

    public String getTitle() {
        return title;
    }

    public List<String> getPictureUrls() {
        return pictureUrls;
    }

    public Double getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWeiXin() {
        return weiXin;
    }

    public String getRegion() {
        return region;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerAvatarUrl() {
        return customerAvatarUrl;
    }
}

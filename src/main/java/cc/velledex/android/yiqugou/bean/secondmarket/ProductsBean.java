/*
 * One of the user's second-hand listings, with flags for sold, published and audit state; getters
 * only.
 */
package cc.velledex.android.yiqugou.bean.secondmarket;

import java.util.Date;

/**
 * 二手商品列表中的一个商品。
 */
public class ProductsBean {

    /**
     * This class shares its simple name with the store's ProductsBean, so code using both must
     * name one by its full package.
     */
    private Long id;//商品ID
    private String title;//标题
    private String coverUrl;//封面图片地址
    private Double price;//价格
    private Date createdOn;//发布时间
    /**
     * isSold and isPublished are separate flags, so nothing here stops a listing from being both
     * sold and published.
     */
    private boolean isSold;//是否已卖出
    private boolean isPublished;//是否发布（取消发布后为false）
    private int auditStatus;//审核状态：0审核中，-1未通过，1已通过

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public Double getPrice() {
        return price;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public boolean isIsSold() {
        return isSold;
    }

    public boolean isIsPublished() {
        return isPublished;
    }

    public int getAuditStatus() {
        return auditStatus;
    }
}

/*
 * Collects a new second-hand listing in one constructor call; the class has no getters, so its
 * fields are set once and never read back through Java code.
 */
package cc.velledex.android.yiqugou.bean.secondmarket;

import java.util.List;

/**
 * 发布二手商品。
 */
public class SecondProductCreatedBean {

    private Long categoryId;//分类ID
    private String title;//标题
    private Double price;//价格
    private String description;//描述
    private String mobile;//手机号
    private String weiXin;//微信号
    /**
     * Holds ids of pictures uploaded beforehand, not image data, so the uploads must finish before
     * this is built.
     */
    private List<Long> pictures;//已上传图片的ID
    private String region;//所在地区

    public SecondProductCreatedBean(Long categoryId, String title, Double price, String description,
                                    String mobile, String weiXin, List<Long> pictures, String region) {
        this.categoryId = categoryId;
        this.title = title;
        this.price = price;
        this.description = description;
        this.mobile = mobile;
        this.weiXin = weiXin;
        this.pictures = pictures;
        this.region = region;
    }
}

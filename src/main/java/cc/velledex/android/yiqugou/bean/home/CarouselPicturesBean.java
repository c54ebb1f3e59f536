/*
 * One carousel slide: the image to show and the product id a tap on it opens.
 */
package cc.velledex.android.yiqugou.bean.home;

/**
 * 首页轮播图。
 */
public class CarouselPicturesBean {

    private String pictureUrl;//图片地址
    private long productId;//点击后打开的商品ID

    public String getPictureUrl() {
        return pictureUrl;
    }

    public long getProductId() {
        return productId;
    }
}

/*
 * Price range and pictures for a product after attribute values are chosen, with the same min and
 * max pairing as ProductDetailsBean; getters only.
 */
package cc.velledex.android.yiqugou.bean.product;

import java.util.List;

/**
 * 选择规格后的商品价格与图片。
 */
public class EnableProductBean {

    private Double minPrice;//最低价
    private Double maxPrice;//最高价
    private List<String> pictureUrlList;//图片地址列表

    public Double getMinPrice() {
        return minPrice;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public List<String> getPictureUrlList() {
        return pictureUrlList;
    }
}

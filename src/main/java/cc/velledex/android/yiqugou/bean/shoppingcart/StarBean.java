/*
 * A favourites entry carrying two different ids; passing id where productId is expected, or the
 * reverse, targets the wrong record.
 */
package cc.velledex.android.yiqugou.bean.shoppingcart;

/**
 * 收藏夹中的一项。
 */
public class StarBean {

    /**
     * Boxed and so nullable, while productId is primitive and reads 0 when absent.
     */
    private Long id;//收藏项ID（删除时使用）
    private long productId;//商品ID（打开详情时使用）
    private String name;//商品名称
    private String pictureUrl;//图片地址
    private Double price;//价格

    public Long getId() {
        return id;
    }

    public long getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public Double getPrice() {
        return price;
    }
}

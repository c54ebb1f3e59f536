package cc.velledex.android.yiqugou.bean.shoppingcart;

import java.util.List;

/**
 * 购物车中的一项。
 */
public class ShoppingCartItemBean {

    private Long id;//购物车项ID
    private String name;//商品名称
    private String pictureUrl;//图片地址
    private List<String> attributeInfoItemList;//规格属性描述
    private Double unitPrice;//单价
    private long quantity;//数量

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public List<String> getAttributeInfoItemList() {
        return attributeInfoItemList;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public long getQuantity() {
        return quantity;
    }

    /**
     * Changes only the local copy; the caller sends the new quantity to the server.
     */
    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }
}

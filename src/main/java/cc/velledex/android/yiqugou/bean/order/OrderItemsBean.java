/*
 * One product line of an order, shared by OrdersBean, OrderDetailsBean and ConfirmOrderBean;
 * getters only.
 */
package cc.velledex.android.yiqugou.bean.order;

import java.util.List;

/**
 * 订单中的一项商品。
 */
public class OrderItemsBean {

    private String name;//商品名称
    private String pictureUrl;//图片地址
    private List<String> attributeInfoItemList;//规格属性描述
    private Double unitPrice;//单价
    /**
     * Primitive, so it reads 0 when absent, while the Double unitPrice beside it reads null.
     */
    private long quantity;//数量
    private String deliveryDate;//发货日期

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

    public String getDeliveryDate() {
        return deliveryDate;
    }
}

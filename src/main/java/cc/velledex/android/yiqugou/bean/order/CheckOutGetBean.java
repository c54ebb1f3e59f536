/*
 * The result of placing an order: the new order's id and its total, both boxed and so nullable.
 */
package cc.velledex.android.yiqugou.bean.order;

/**
 * 生成订单的结果。
 */
public class CheckOutGetBean {

    private Long orderId;//订单ID
    private Double orderTotal;//订单总价

    public Long getOrderId() {
        return orderId;
    }

    public Double getOrderTotal() {
        return orderTotal;
    }
}

/*
 * A summary row in the order list: the order's id, time, status, item count and total, plus its
 * product lines as OrderItemsBean.
 */
package cc.velledex.android.yiqugou.bean.order;

import java.util.Date;
import java.util.List;

/**
 * 订单列表中的一个订单。
 */
public class OrdersBean {

    private long id;//订单ID
    private Date createDateTime;//下单时间
    private String orderStatus;//订单状态
    /**
     * Held separately from orderItems; nothing here checks that it matches the sum of their
     * quantities.
     */
    private int productQuantity;//商品总数
    private Double orderTotal;//订单总价
    private List<OrderItemsBean> orderItems;//订单商品

    public long getId() {
        return id;
    }

    public Date getCreateDateTime() {
        return createDateTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public int getProductQuantity() {
        return productQuantity;
    }

    public Double getOrderTotal() {
        return orderTotal;
    }

    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }
}

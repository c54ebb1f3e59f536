/*
 * The full detail of one order, nesting the delivery AddressBean and a list of OrderItemsBean
 * lines alongside the order's status, payment method and totals; getters only.
 */
package cc.velledex.android.yiqugou.bean.order;

import cc.velledex.android.yiqugou.bean.address.AddressBean;

import java.util.Date;
import java.util.List;

/**
 * 订单详情。
 */
public class OrderDetailsBean {

    private Date createDateTime;//下单时间
    private String orderCode;//订单号
    private String orderStatus;//订单状态
    private String payMethodDescription;//支付方式
    /**
     * The same AddressBean type as the address list, so its default-first compareTo applies here
     * too.
     */
    private AddressBean address;//收货地址
    /**
     * May be null when absent; nothing here substitutes an empty list.
     */
    private List<OrderItemsBean> orderItems;//订单商品
    /**
     * Boxed, so it stays null when never filled, and unboxing it then throws.
     */
    private Double subTotal;//小计
    private Double orderTotal;//总计

    public Date getCreateDateTime() {
        return createDateTime;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPayMethodDescription() {
        return payMethodDescription;
    }

    public AddressBean getAddress() {
        return address;
    }

    public List<OrderItemsBean> getOrderItems() {
        return orderItems;
    }

    public Double getSubTotal() {
        return subTotal;
    }

    public Double getOrderTotal() {
        return orderTotal;
    }
}

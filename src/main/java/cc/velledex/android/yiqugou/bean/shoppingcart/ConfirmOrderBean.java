/*
 * Data for the confirm-order step: the default address, the cart lines as OrderItemsBean and the
 * totals, reusing the order beans' types.
 */
package cc.velledex.android.yiqugou.bean.shoppingcart;

import cc.velledex.android.yiqugou.bean.address.AddressBean;
import cc.velledex.android.yiqugou.bean.order.OrderItemsBean;

import java.util.List;

/**
 * 确认订单。
 */
public class ConfirmOrderBean {

    /**
     * Null when no address comes back, which a caller must check before reading its fields.
     */
    private AddressBean address;//默认收货地址
    private List<OrderItemsBean> orderItems;//购物车中的商品
    private Double subTotal;//小计
    private Double orderTotal;//总计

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

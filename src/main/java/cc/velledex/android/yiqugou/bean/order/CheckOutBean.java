/*
 * Carries the choices made when checking out an order: shipping address, gift card, remark and
 * payment method. Every id is a boxed Long, so each may be null. The only constructor takes all
 * four values, which leaves the class with no no-argument constructor.
 */
package cc.velledex.android.yiqugou.bean.order;

/**
 * 去结算。
 */
public class CheckOutBean {

    private Long shippingAddressId;//送货地址ID
    private Long giftId;//礼品卡ID
    private String remark;//备注
    private Long payMethodId;//支付方式ID

    /**
     * Arguments are stored as given, with no checks.
     */
    public CheckOutBean(Long shippingAddressId, Long giftId, String remark, Long payMethodId) {
        this.shippingAddressId = shippingAddressId;
        this.giftId = giftId;
        this.remark = remark;
        this.payMethodId = payMethodId;
    }

    public Long getShippingAddressId() {
        return shippingAddressId;
    }

    public void setShippingAddressId(Long shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    public Long getGiftId() {
        return giftId;
    }

    public void setGiftId(Long giftId) {
        this.giftId = giftId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getPayMethodId() {
        return payMethodId;
    }

    public void setPayMethodId(Long payMethodId) {
        this.payMethodId = payMethodId;
    }
}

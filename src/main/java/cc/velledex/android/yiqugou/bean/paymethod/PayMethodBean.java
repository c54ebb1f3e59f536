package cc.velledex.android.yiqugou.bean.paymethod;

/**
 * 支付方式。
 */
public class PayMethodBean {

    /**
     * A primitive, because the caller casts it to int to use it as a view id.
     */
    private long id;//支付方式ID
    private String description;//支付方式描述

    public long getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}

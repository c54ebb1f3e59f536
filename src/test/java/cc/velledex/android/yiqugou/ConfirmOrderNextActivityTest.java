package cc.velledex.android.yiqugou;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Test;

import cc.velledex.android.yiqugou.activity.ConfirmOrderActivity;
import cc.velledex.android.yiqugou.activity.ConfirmOrderNextActivity;
import cc.velledex.android.yiqugou.activity.IndexActivity;
import cc.velledex.android.yiqugou.activity.OrderSubmitActivity;
import cc.velledex.android.yiqugou.bean.order.OrderDetailsBean;
import cc.velledex.android.yiqugou.common.ApiClientFactory;
import cc.velledex.android.yiqugou.network.api.OrderApi;

import static cc.velledex.android.yiqugou.ConfirmOrderActivityTest.openOrder;
import static cc.velledex.android.yiqugou.ShoppingCartActivityTest.cart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConfirmOrderNextActivityTest extends AppTest {

    /** The pay step of the cart's order (21.60, default address), as the confirmation continues to it. */
    static ConfirmOrderNextActivity openPayStep() throws Exception {
        ConfirmOrderActivity order = openOrder();
        order.findViewById(R.id.confirm_order_ok).performClick();
        ConfirmOrderNextActivity activity = follow(order, ConfirmOrderNextActivity.class);
        waitUntil(() -> methods(activity).getChildCount() == 3);
        return activity;
    }

    private static RadioGroup methods(ConfirmOrderNextActivity activity) {
        return activity.findViewById(R.id.confirm_order_payMethod_layout);
    }

    /** Places the order with the first pay method and opens the screen that follows. */
    static OrderSubmitActivity placeOrder() throws Exception {
        ConfirmOrderNextActivity activity = openPayStep();
        activity.findViewById(R.id.confirm_order_ok).performClick();
        waitUntil(activity::isFinishing);
        return follow(activity, OrderSubmitActivity.class);
    }

    @Test
    public void showsThePayMethods() throws Exception {
        ConfirmOrderNextActivity activity = openPayStep();
        RadioGroup group = methods(activity);
        assertEquals("货到付款", ((RadioButton) group.getChildAt(0)).getText().toString());
        assertEquals("银行转账", ((RadioButton) group.getChildAt(1)).getText().toString());
        assertEquals("微信支付", ((RadioButton) group.getChildAt(2)).getText().toString());
        assertEquals(1, group.getCheckedRadioButtonId());
    }

    @Test
    public void placesTheOrderWithARemark() throws Exception {
        ConfirmOrderNextActivity activity = openPayStep();
        ((RadioButton) methods(activity).getChildAt(1)).setChecked(true);
        type(activity, R.id.confirm_order_remark, "  请周末送货 ");
        activity.findViewById(R.id.confirm_order_ok).performClick();
        waitUntil(activity::isFinishing);

        Intent submitted = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderSubmitActivity.class.getName(), submitted.getComponent().getClassName());
        assertEquals(21.6, submitted.getDoubleExtra("orderTotal", 0), 0.001);
        assertEquals(IndexActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cart().isEmpty());
        OrderDetailsBean order = ApiClientFactory.createRetrofit().create(OrderApi.class)
                .getOrderDetails(submitted.getLongExtra("orderId", 0)).execute().body().getData();
        assertEquals("银行转账", order.getPayMethodDescription());
        assertEquals("未发货", order.getOrderStatus());
        assertEquals(21.6, order.getOrderTotal(), 0.001);
    }
}

/*
 * Each test gets its order-submitted screen from ConfirmOrderNextActivityTest.placeOrder, then
 * checks the amount text, the go-home button, and the link to the new order's details, which loads
 * asynchronously.
 */
package cc.velledex.android.yiqugou;


import org.junit.Test;

import cc.velledex.android.yiqugou.activity.OrderDetailsActivity;
import cc.velledex.android.yiqugou.activity.OrderSubmitActivity;

import static cc.velledex.android.yiqugou.ConfirmOrderNextActivityTest.placeOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderSubmitActivityTest extends AppTest {

    @Test
    public void showsTheAmountToPay() throws Exception {
        OrderSubmitActivity activity = placeOrder();
        // The message is three lines joined by newlines, with the amount on the middle line.
        assertEquals("订单提交成功，应付金额\n€21.60\n请按所选付款方式完成付款",
                text(activity, R.id.order_submit_price));
    }

    @Test
    public void goesBackHome() throws Exception {
        OrderSubmitActivity activity = placeOrder();
        shadowOf(activity).getNextStartedActivity(); // the home screen, started under it by the pay step
        activity.findViewById(R.id.order_submit_go_home).performClick();
        assertTrue(activity.isFinishing());
        // Once the queued home intent has been taken, going home must start nothing further and
        // only finish this screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void viewsThePlacedOrder() throws Exception {
        OrderSubmitActivity activity = placeOrder();
        // Viewing the order finishes this screen and opens the details; those load later, so the
        // test waits for the status 未发货 before reading the items.
        activity.findViewById(R.id.order_submit_order_details).performClick();
        assertTrue(activity.isFinishing());
        OrderDetailsActivity details = follow(activity, OrderDetailsActivity.class);
        waitUntil(() -> allText(details).contains("未发货"));
        assertTrue(allText(details).contains("榛子威化巧克力 16粒"));
    }
}

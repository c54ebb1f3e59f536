/*
 * Tests the order list for a logged-in user: newest-first paging, the status tabs and opening an
 * order. Orders are created through OrderApi after filling the cart with
 * ShoppingCartActivityTest.addToCart, so only the list screens are driven through the UI. The
 * account also holds one seeded shipped order, which the expected row texts below describe.
 */
package cc.velledex.android.yiqugou;

import android.support.design.widget.TabLayout;
import android.widget.ListView;

import org.junit.Test;

import cc.velledex.android.yiqugou.activity.OrderDetailsActivity;
import cc.velledex.android.yiqugou.activity.OrdersActivity;
import cc.velledex.android.yiqugou.bean.order.CheckOutBean;
import cc.velledex.android.yiqugou.common.ApiClientFactory;
import cc.velledex.android.yiqugou.network.api.OrderApi;

import static cc.velledex.android.yiqugou.ShoppingCartActivityTest.addToCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrdersActivityTest extends AppTest {

    /**
     * Expected row text joined by |, as at the String.join check below; the total is 2 × €6.90 +
     * €2.90 = €16.70.
     */
    private static final String SHIPPED_ORDER = "已发货|榛子威化巧克力 16粒|€6.90|x2|伯爵红茶 20包|€2.90|x1|总计（3个商品）：|€16.70";
    /**
     * A new order's row, with a total of 3 × €7.80 = €23.40.
     */
    private static final String NEW_ORDER = "未发货|开心果酥 150g|€7.80|x3|总计（3个商品）：|€23.40";

    /**
     * Calls addToCart(3, 3), then checks out directly through OrderApi, skipping the checkout
     * screens; each call adds one unshipped order.
     */
    private static void placeOrder() throws Exception {
        addToCart(3, 3);
        assertTrue(ApiClientFactory.createRetrofit().create(OrderApi.class)
                .newCheckOut(ApiClientFactory.toRequestBody(new CheckOutBean(1L, null, "", 1L))).execute().body().isSuccess());
    }

    /** The seeded shipped order and a new one placed through the app's API. */
    private OrdersActivity openOrders() throws Exception {
        login();
        placeOrder();
        OrdersActivity activity = launch(OrdersActivity.class);
        // Two rows: the seeded shipped order and the one just placed.
        waitUntil(() -> rows(activity).getChildCount() == 2);
        return activity;
    }

    private static ListView rows(OrdersActivity activity) {
        return activity.findViewById(R.id.content_list_listview);
    }

    @Test
    public void listsMyOrdersNewestFirstPageByPage() throws Exception {
        login();
        // Ten new orders plus the seeded one make eleven; the first page holds ten, so it shows
        // only new orders.
        for (int i = 0; i < 10; i++) {
            placeOrder();
        }
        OrdersActivity activity = launch(OrdersActivity.class);
        ListView rows = rows(activity);
        waitUntil(() -> rows.getAdapter().getCount() == 10);
        assertTrue(allText(activity).contains(NEW_ORDER));

        // Selecting the last row loads the next page, whose one row is the oldest, the seeded
        // shipped order.
        rows.setSelection(9);
        waitUntil(() -> rows.getAdapter().getCount() == 11);
        // Row 10 is built straight from the adapter, since it may not be laid out as a child view.
        assertTrue(String.join("|", texts(rows.getAdapter().getView(10, null, rows))).contains(SHIPPED_ORDER));
    }

    @Test
    public void filtersByStatus() throws Exception {
        OrdersActivity activity = openOrders();
        TabLayout tabs = activity.findViewById(R.id.orders_TabLayout);
        // Tab 2 leaves only the shipped order and tab 1 only the new unshipped one; each tab's
        // load is awaited before its check.
        tabs.getTabAt(2).select();
        waitUntil(() -> rows(activity).getChildCount() == 1);
        assertTrue(allText(activity).contains(SHIPPED_ORDER));
        tabs.getTabAt(1).select();
        waitUntil(() -> allText(activity).contains(NEW_ORDER));
        assertEquals(1, rows(activity).getChildCount());
    }

    @Test
    public void opensAnOrderWithItsDetails() throws Exception {
        OrdersActivity activity = openOrders();
        // Child 1 is the older seeded order in newest-first order; its details show cash on
        // delivery (货到付款).
        rows(activity).performItemClick(rows(activity).getChildAt(1), 1, 0);
        OrderDetailsActivity details = follow(activity, OrderDetailsActivity.class);
        waitUntil(() -> allText(details).contains("货到付款"));
        String shown = allText(details);
        // The order number is YQG, eight digits, then zeros and a final 1, followed by the shipped
        // status.
        assertTrue(shown, shown.matches("(?s).*\\|YQG\\d{8}0*1\\|已发货\\|.*"));
        assertTrue(shown, shown.contains("张三\nVia Paolo Sarpi 10\n伦巴第 米兰 20154\n3331234567"));
        assertTrue(shown, shown.contains("榛子威化巧克力 16粒|€6.90|x2|伯爵红茶 20包|€2.90|x1"));
    }
}

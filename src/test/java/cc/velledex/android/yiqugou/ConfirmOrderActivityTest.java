package cc.velledex.android.yiqugou;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;

import cc.velledex.android.yiqugou.activity.AddressActivity;
import cc.velledex.android.yiqugou.activity.ConfirmOrderActivity;
import cc.velledex.android.yiqugou.activity.ConfirmOrderNextActivity;
import cc.velledex.android.yiqugou.activity.GiftActivity;
import cc.velledex.android.yiqugou.common.ApiClientFactory;
import cc.velledex.android.yiqugou.network.api.AddressApi;
import cc.velledex.android.yiqugou.widget.ValueTextView;

import static cc.velledex.android.yiqugou.ShoppingCartActivityTest.addToCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConfirmOrderActivityTest extends AppTest {

    /** The order of product 1 (6.90) x2 and product 3 (7.80) x1, as the cart's check-out opens it. */
    static ConfirmOrderActivity openOrder() throws Exception {
        login();
        addToCart(1, 2);
        addToCart(3, 1);
        ConfirmOrderActivity activity = launch(ConfirmOrderActivity.class);
        waitUntil(() -> address(activity).length() > 0);
        return activity;
    }

    private static String address(ConfirmOrderActivity activity) {
        return text(activity, R.id.confirm_order_address);
    }

    /** Opens the picker that the screen starts for a result, taps its row and hands the result back. */
    private static void pick(ConfirmOrderActivity activity, Class<? extends Activity> pickerType, int row, String rowText) throws Exception {
        Intent request = shadowOf(activity).peekNextStartedActivityForResult().intent;
        Activity picker = follow(activity, pickerType);
        ListView list = picker.findViewById(R.id.content_list_listview);
        waitUntil(() -> allText(picker).contains(rowText));
        list.performItemClick(list.getChildAt(row), row, 0);
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void reviewsTheOrder() throws Exception {
        ConfirmOrderActivity activity = openOrder();
        assertEquals("张三\nVia Paolo Sarpi 10\n伦巴第 米兰 20154\n3331234567", address(activity));
        assertTrue(allText(activity).contains("榛子威化巧克力 16粒|€6.90|x2|下单后3-5个工作日送达|开心果酥 150g|€7.80|x1"));
        assertEquals("€21.60", ((ValueTextView) activity.findViewById(R.id.confirm_order_subTotal)).getTextRight());
        assertEquals("€21.60", ((ValueTextView) activity.findViewById(R.id.confirm_order_orderTotal)).getTextRight());
    }

    @Test
    public void picksAnotherAddress() throws Exception {
        ConfirmOrderActivity activity = openOrder();
        activity.findViewById(R.id.confirm_order_address).performClick();
        pick(activity, AddressActivity.class, 1, "Via dell'Esquilino 5");
        assertEquals("张三\nVia dell'Esquilino 5\n拉齐奥 罗马 00185\n3331234567", address(activity));
    }

    @Test
    public void appliesAGift() throws Exception {
        ConfirmOrderActivity activity = openOrder();
        activity.findViewById(R.id.confirm_order_gift).performClick();
        pick(activity, GiftActivity.class, 2, "护肤试用装礼包");
        assertEquals("护肤试用装礼包", text(activity, R.id.confirm_order_gift));

        activity.findViewById(R.id.confirm_order_ok).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(3L, next.getLongExtra("giftId", 0));
    }

    @Test
    public void continuesWithTheAddress() throws Exception {
        ConfirmOrderActivity activity = openOrder();
        activity.findViewById(R.id.confirm_order_ok).performClick();
        ConfirmOrderNextActivity next = follow(activity, ConfirmOrderNextActivity.class);
        assertEquals(1L, next.getIntent().getLongExtra("addressId", 0));
    }

    @Test
    public void withoutAnAddressItAsksForOne() throws Exception {
        login();
        AddressApi api = ApiClientFactory.createRetrofit().create(AddressApi.class);
        api.deleteAddress(1L).execute();
        api.deleteAddress(2L).execute();
        addToCart(1, 1);
        ConfirmOrderActivity activity = launch(ConfirmOrderActivity.class);
        waitUntil(() -> allText(activity).contains("榛子威化巧克力 16粒"));
        assertEquals("", address(activity));
        activity.findViewById(R.id.confirm_order_ok).performClick();
        assertEquals("请选择地址", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

/*
 * Tests the shopping cart screen against the test server. Items are put into the cart through the
 * app's own Retrofit API, then the screen is launched. Each test checks the rows and the
 * count-and-total line, then a quantity change, a move to the wishlist, a removal or checkout. The
 * same API is read back afterwards to confirm the server saw each change. openCart() logs in
 * before adding, because the cart calls act for the logged-in customer.
 */
package cc.velledex.android.yiqugou;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;

import cc.velledex.android.yiqugou.activity.ConfirmOrderActivity;
import cc.velledex.android.yiqugou.activity.ShoppingCartActivity;
import cc.velledex.android.yiqugou.bean.shoppingcart.AddProductToCartBean;
import cc.velledex.android.yiqugou.bean.shoppingcart.ShoppingCartItemBean;
import cc.velledex.android.yiqugou.bean.shoppingcart.StarBean;
import cc.velledex.android.yiqugou.common.ApiClientFactory;
import cc.velledex.android.yiqugou.network.api.ShoppingCartApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ShoppingCartActivityTest extends AppTest {

    static ShoppingCartApi cartApi() {
        // A new Retrofit client is built on each call, and the tests use it synchronously through
        // execute().
        return ApiClientFactory.createRetrofit().create(ShoppingCartApi.class);
    }

    /** Puts a product without attributes into the logged-in customer's cart through the app's API. */
    static void addToCart(long productId, long quantity) throws Exception {
        AddProductToCartBean bean = new AddProductToCartBean();
        bean.setProductId(productId);
        bean.setQuantity(quantity);
        assertTrue(cartApi().addProductToCart(ApiClientFactory.toRequestBody(bean)).execute().body().isSuccess());
    }

    static List<ShoppingCartItemBean> cart() throws Exception {
        // Returns the server's cart items in its order; the tests treat the first one as product
        // 1.
        return cartApi().getShoppingCartItems().execute().body().getData();
    }

    /** The cart with product 1 (6.90) x2 and product 3 (7.80) x1. */
    private ShoppingCartActivity openCart() throws Exception {
        login();
        addToCart(1, 2);
        addToCart(3, 1);
        ShoppingCartActivity activity = launch(ShoppingCartActivity.class);
        // Two child rows mean both items have loaded, and only then are the totals read.
        waitUntil(() -> rows(activity).getChildCount() == 2);
        return activity;
    }

    private static ListView rows(ShoppingCartActivity activity) {
        return activity.findViewById(R.id.content_list_listview);
    }

    private static String totals(ShoppingCartActivity activity) {
        // Joins the quantity label and the price label into one string; the empty string turns the
        // first CharSequence into a String before the second is appended.
        return ((TextView) activity.findViewById(R.id.shopping_cart_quantity)).getText() + ""
                + ((TextView) activity.findViewById(R.id.shopping_cart_price)).getText();
    }

    @Test
    public void showsTheCartWithCountAndTotal() throws Exception {
        ShoppingCartActivity activity = openCart();
        // 2 × €6.90 + 1 × €7.80 = €13.80 + €7.80 = €21.60, over 3 items.
        assertEquals("小计（3个商品）：€21.60", totals(activity));
        assertTrue(allText(activity).contains("榛子威化巧克力 16粒|€6.90"));
        assertTrue(allText(activity).contains("开心果酥 150g|€7.80"));
    }

    @Test
    public void changedQuantityUpdatesTotalsAndServer() throws Exception {
        ShoppingCartActivity activity = openCart();
        TextView number = rows(activity).getChildAt(0).findViewById(R.id.item_shopping_cart_number);
        // Editing the quantity field of row 0 (product 1) from 2 to 5 recomputes the footer at
        // once: 5 × €6.90 + €7.80 = €42.30, over 6 items. Only the server update is awaited
        // afterwards.
        number.setText("5");
        assertEquals("小计（6个商品）：€42.30", totals(activity));
        waitUntil(() -> cart().get(0).getQuantity() == 5);
    }

    @Test
    public void movesAnItemToTheWishlist() throws Exception {
        ShoppingCartActivity activity = openCart();
        // Row 1 is product 3. Moving it leaves 2 × €6.90 = €13.80 over 2 items, and the wishlist's
        // first entry must be product 3.
        rows(activity).getChildAt(1).findViewById(R.id.item_shopping_cart_AddItemsToWishlistFromCart).performClick();
        waitUntil(() -> "移入成功!".equals(toast()));
        waitUntil(() -> rows(activity).getChildCount() == 1);
        assertEquals("小计（2个商品）：€13.80", totals(activity));
        List<StarBean> wishlist = cartApi().getWishlistItems().execute().body().getData();
        assertEquals(3L, wishlist.get(0).getProductId());
    }

    @Test
    public void removesAnItemAfterConfirming() throws Exception {
        ShoppingCartActivity activity = openCart();
        rows(activity).getChildAt(0).findViewById(R.id.item_shopping_cart_delete).performClick();
        AlertDialog dialog = (AlertDialog) dialog();
        // While the confirmation is open the server still holds both items, so nothing is deleted
        // before the positive button is pressed.
        assertEquals(2, cart().size());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "删除成功!".equals(toast()));
        waitUntil(() -> rows(activity).getChildCount() == 1);
        // Removing row 0, product 1, leaves only product 3: 1 item at €7.80.
        assertEquals("小计（1个商品）：€7.80", totals(activity));
        assertEquals(1, cart().size());
    }

    @Test
    public void checksOutToTheOrderConfirmation() throws Exception {
        ShoppingCartActivity activity = openCart();
        activity.findViewById(R.id.shopping_cart_ok).performClick();
        // Settling lets the checkout click finish its work before the next started activity is
        // checked.
        settle();
        follow(activity, ConfirmOrderActivity.class);
    }

    @Test
    public void emptyCartCannotBeCheckedOut() throws Exception {
        // Logging in without adding anything gives an empty cart, so the empty layout and its text
        // show, and checkout is refused with a toast.
        login();
        ShoppingCartActivity activity = launch(ShoppingCartActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.content_list_empty_layout).getVisibility());
        assertTrue(allText(activity).contains("您的购物车空空如也~\n去逛逛吧"));
        activity.findViewById(R.id.shopping_cart_ok).performClick();
        assertEquals("购物车为空", toast());
    }
}

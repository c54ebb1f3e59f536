/*
 * Covers the wishlist screen after logging in and starring products on the server through
 * ShoppingCartApi. It checks the list of starred products, opening one of them, and removing one
 * through a confirmation dialog, which leaves the empty-state text.
 */
package cc.velledex.android.yiqugou.catalog;

import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.ProductDetailsActivity;
import cc.velledex.android.yiqugou.activity.StarActivity;
import cc.velledex.android.yiqugou.common.ApiClientFactory;
import cc.velledex.android.yiqugou.network.api.ShoppingCartApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StarActivityTest extends CatalogTest {

    /**
     * Stars each id in turn before the screen launches, so its first load already sees them.
     */
    private static void star(long... productIds) throws Exception {
        ShoppingCartApi api = ApiClientFactory.createRetrofit().create(ShoppingCartApi.class);
        for (long id : productIds) {
            api.addProductToWishlist(id).execute();
        }
    }

    @Test
    public void listsTheWishlistAndOpensAProduct() throws Exception {
        login();
        star(3, 7);
        StarActivity stars = launch(StarActivity.class);
        List<String> rows = rows(stars);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).contains("开心果酥 150g|€7.80"));
        assertTrue(rows.get(1).contains("胶囊咖啡 10粒|€3.50"));

        tapRow(stars, 1);
        ProductDetailsActivity details = follow(stars, ProductDetailsActivity.class);
        assertTrue(allText(details).contains("胶囊咖啡 10粒"));
    }

    @Test
    public void removesAnItemAfterConfirming() throws Exception {
        login();
        star(3);
        StarActivity stars = launch(StarActivity.class);
        ListView list = stars.findViewById(R.id.content_list_listview);
        // The delete button sits inside the row view, so the test builds row 0 through the adapter
        // and clicks its item_star_delete.
        list.getAdapter().getView(0, null, list).findViewById(R.id.item_star_delete).performClick();

        AlertDialog confirm = (AlertDialog) dialog();
        assertEquals("确认删除？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // The item is removed only after the positive button: then come the toast, an empty list
        // and the empty-state message.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("删除成功!", toast());
        assertEquals(0, rows(stars).size());
        assertTrue(allText(stars).contains("这里还没有内容"));
    }
}

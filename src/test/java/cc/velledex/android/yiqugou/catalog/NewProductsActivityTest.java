/*
 * Opens the new-products list, checks that its seven rows run from 亚麻桌布 to 榛子威化巧克力, and taps a row
 * to reach that product's details.
 */
package cc.velledex.android.yiqugou.catalog;

import org.junit.Test;

import java.util.List;

import cc.velledex.android.yiqugou.activity.NewProductsActivity;
import cc.velledex.android.yiqugou.activity.ProductDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NewProductsActivityTest extends CatalogTest {

    @Test
    public void listsTheNewProductsNewestFirstAndOpensOne() throws Exception {
        NewProductsActivity news = launch(NewProductsActivity.class);
        List<String> rows = rows(news);
        assertEquals(7, rows.size());
        assertTrue(rows.get(0).contains("亚麻桌布"));
        assertTrue(rows.get(6).contains("榛子威化巧克力"));

        // Position 1 is the second row, whose details show 丝绒哑光口红.
        tapRow(news, 1);
        ProductDetailsActivity details = follow(news, ProductDetailsActivity.class);
        assertTrue(allText(details).contains("丝绒哑光口红"));
    }
}

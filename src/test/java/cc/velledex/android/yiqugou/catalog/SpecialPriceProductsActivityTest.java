/*
 * Opens the special-price list and checks its seven rows, from 不锈钢保温杯 to 手工杏仁饼干 200g, whose row
 * carries both the current and the old price. It then taps that last row to open its details.
 */
package cc.velledex.android.yiqugou.catalog;

import org.junit.Test;

import java.util.List;

import cc.velledex.android.yiqugou.activity.ProductDetailsActivity;
import cc.velledex.android.yiqugou.activity.SpecialPriceProductsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SpecialPriceProductsActivityTest extends CatalogTest {

    @Test
    public void listsTheOffersWithTheirOldPricesAndOpensOne() throws Exception {
        SpecialPriceProductsActivity offers = launch(SpecialPriceProductsActivity.class);
        List<String> rows = rows(offers);
        assertEquals(7, rows.size());
        assertTrue(rows.get(0).contains("不锈钢保温杯"));
        assertTrue(rows.get(6).contains("手工杏仁饼干 200g|€4.50|€5.90"));

        // Position 6 is the last of the seven rows.
        tapRow(offers, 6);
        ProductDetailsActivity details = follow(offers, ProductDetailsActivity.class);
        assertTrue(allText(details).contains("手工杏仁饼干 200g"));
    }
}

/*
 * Checks the search results list: paging in tens, sorting by price both ways and opening a
 * product. Each test launches the screen with the keyword extra, as its start method would, and
 * reads the rows through the list adapter.
 */
package cc.velledex.android.yiqugou.catalog;

import android.content.Intent;

import org.junit.Test;

import java.util.List;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.ProductDetailsActivity;
import cc.velledex.android.yiqugou.activity.ProductSearchResultsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProductSearchResultsActivityTest extends CatalogTest {

    /** The intent of ProductSearchResultsActivity.start. */
    private static Intent results(String keyword) {
        return intent(ProductSearchResultsActivity.class).putExtra("keyword", keyword);
    }

    @Test
    public void loadsTheNextPageAtTheEndOfAFullOne() throws Exception {
        // 12 products have a "0" in their names.
        ProductSearchResultsActivity results = launch(ProductSearchResultsActivity.class, results("0"));
        // The first page holds ten rows; because it is full, reaching its end asks for the next
        // page, which brings the last two of the twelve.
        assertEquals(10, rows(results).size());

        scrollToEnd(results);
        List<String> rows = rows(results);
        assertEquals(12, rows.size());
        assertTrue(rows.get(11).contains("手工杏仁饼干 200g"));
    }

    @Test
    public void sortsByPriceBothWays() throws Exception {
        ProductSearchResultsActivity results = launch(ProductSearchResultsActivity.class, results("ml"));
        assertTrue(rows(results).get(0).contains("轻薄粉底液 30ml|€14.90"));

        // Before any tap the first row is €14.90 in the default order; the first price tap sorts
        // cheapest first (€11.00), the second dearest first (€22.00).
        results.findViewById(R.id.product_price).performClick();
        settle();
        assertTrue(rows(results).get(0).contains("玫瑰爽肤水 200ml|€11.00"));

        results.findViewById(R.id.product_price).performClick();
        settle();
        assertTrue(rows(results).get(0).contains("蜗牛修护精华 30ml|€22.00"));
    }

    @Test
    public void tappingAResultOpensTheProduct() throws Exception {
        ProductSearchResultsActivity results = launch(ProductSearchResultsActivity.class, results("咖啡"));
        // Row 1 is 意式浓缩咖啡豆, the second result for 咖啡.
        tapRow(results, 1);

        ProductDetailsActivity details = follow(results, ProductDetailsActivity.class);
        assertTrue(allText(details).contains("意式浓缩咖啡豆"));
    }
}

/*
 * Drives the category product list, launched with categoryId and categoryName extras: paging, sort
 * taps, overlapping loads, the sub-category filter and navigation. The tests read the activity's
 * loadingMore and refreshing fields directly. They also call onLoad and onRefresh the way the
 * list's end and a pull would, to check that overlapping requests leave a single first page and no
 * error toast.
 */
package cc.velledex.android.yiqugou.catalog;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.List;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.ProductDetailsActivity;
import cc.velledex.android.yiqugou.activity.ProductSearchActivity;
import cc.velledex.android.yiqugou.activity.ProductsActivity;
import cc.velledex.android.yiqugou.bean.secondmarket.CategoryBean;
import cc.velledex.android.yiqugou.common.ApiClientFactory;
import cc.velledex.android.yiqugou.network.api.CategoryApi;

import com.google.gson.Gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ProductsActivityTest extends CatalogTest {

    /** The intent of ProductsActivity.start. */
    private static Intent products(long categoryId, String name) {
        return intent(ProductsActivity.class).putExtra("categoryId", categoryId).putExtra("categoryName", name);
    }

    /**
     * Throws if the list is empty, so it is called only once rows have loaded.
     */
    private static String first(ProductsActivity activity) {
        return rows(activity).get(0);
    }

    @Test
    public void listsTheCategoryPageByPage() throws Exception {
        ProductsActivity food = launch(ProductsActivity.class, products(1, "食品饮料"));
        List<String> rows = rows(food);
        assertEquals(10, rows.size());
        // Newest first at the start.
        assertTrue(rows.get(0).contains("柠檬利口酒 500ml|€12.50"));
        // A discounted product's row carries three texts: name, current price and old price.
        assertTrue(rows.get(8).contains("手工杏仁饼干 200g|€4.50|€5.90"));

        // A full page lets the list ask for the next one, which is empty here.
        scrollToEnd(food);
        // The empty next page clears loadingMore and leaves the rows unchanged.
        assertFalse(food.loadingMore);
        assertEquals(rows, rows(food));
    }

    @Test
    public void sortsByPriceBothWaysThenByNewest() throws Exception {
        ProductsActivity food = launch(ProductsActivity.class, products(1, "食品饮料"));
        // Price taps alternate between cheapest first and dearest first; tapping product_New goes
        // back to newest first.
        food.findViewById(R.id.product_price).performClick();
        settle();
        assertTrue(first(food).contains("伯爵红茶 20包|€2.90"));

        food.findViewById(R.id.product_price).performClick();
        settle();
        assertTrue(first(food).contains("经典摩卡壶 3杯份|€24.00"));

        food.findViewById(R.id.product_New).performClick();
        settle();
        assertTrue(first(food).contains("柠檬利口酒"));
    }

    @Test
    public void aSecondSortTapBeforeTheFirstAnswerWins() throws Exception {
        ProductsActivity food = launch(ProductsActivity.class, products(1, "食品饮料"));
        // The two taps come with no settle between them, so the first request is still unanswered
        // when the second is made; the list must end in the second tap's dearest-first order, with
        // no toast.
        food.findViewById(R.id.product_price).performClick();
        food.findViewById(R.id.product_price).performClick();
        assertNull(toast());
        assertTrue(first(food).contains("经典摩卡壶 3杯份|€24.00"));
    }

    @Test
    public void aRefreshDuringLoadMoreShowsTheFirstPageOnce() throws Exception {
        ProductsActivity food = launch(ProductsActivity.class, products(1, "食品饮料"));
        List<String> firstPage = rows(food);
        // What the list's end and a pull call, one right after the other.
        food.onLoad();
        food.onRefresh();
        assertNull(toast());
        // The first page shows exactly once, with no load-more rows appended or doubled, and both
        // flags are cleared.
        assertEquals(firstPage, rows(food));
        assertFalse(food.refreshing || food.loadingMore);
    }

    @Test
    public void filtersByASubCategoryFromThePassedListOrTheServer() throws Exception {
        // The home screen passes the section's sub-categories as it got them from the server.
        List<CategoryBean> children = ApiClientFactory.createRetrofit().create(CategoryApi.class)
                .getCategories(1L).execute().body().getData();
        // The sub-categories travel as JSON in the categoryList extra, made with Gson from the
        // same beans the API returns.
        ProductsActivity food = launch(ProductsActivity.class,
                products(1, "食品饮料").putExtra("categoryList", new Gson().toJson(children)));
        food.findViewById(R.id.product_Category).performClick();
        assertEquals(Arrays.asList("零食", "咖啡茶饮"), dialogItems());
        // Picking position 1 puts the sub-category's name on the filter label and reloads the list
        // with its five products.
        pick(1);
        assertEquals("咖啡茶饮", text(food, R.id.product_CategoryName));
        assertEquals(5, rows(food).size());
        assertTrue(first(food).contains("柠檬利口酒"));

        // Without a list the picker asks the server for the children of the page's category.
        ProductsActivity beauty = launch(ProductsActivity.class, products(2, "美妆个护"));
        beauty.findViewById(R.id.product_Category).performClick();
        // The settle lets the request for the children finish before the dialog is read.
        settle();
        assertEquals(Arrays.asList("护肤", "彩妆"), dialogItems());
        pick(1);
        assertEquals("彩妆", text(beauty, R.id.product_CategoryName));
        assertEquals(5, rows(beauty).size());
        assertTrue(first(beauty).contains("化妆刷套装"));
    }

    @Test
    public void tappingARowOpensTheProduct() throws Exception {
        ProductsActivity home = launch(ProductsActivity.class, products(3, "家居日用"));
        // Row 1 of 家居日用 is 不锈钢保温杯.
        tapRow(home, 1);

        ProductDetailsActivity details = follow(home, ProductDetailsActivity.class);
        assertTrue(allText(details).contains("不锈钢保温杯"));
    }

    @Test
    public void searchMenuOpensTheSearch() throws Exception {
        ProductsActivity home = launch(ProductsActivity.class, products(3, "家居日用"));
        // Calls the options-menu handler directly with a RoboMenuItem that carries the menu_search
        // id.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menu_search));

        follow(home, ProductSearchActivity.class);
    }
}

/*
 * Tests the second-hand market in its modes: browsing behind a one-time disclaimer, the
 * latest-listings view from the home screen, sorting, category filtering, opening a listing, and
 * the guarded add and search actions. The static helpers market, titles and tapRow are shared:
 * market waits for the first page, titles turns the loaded items into a comparable list, and
 * tapRow converts a data position into a list position. Most checks wait on the server's seeded
 * listings, because the pages load asynchronously.
 */
package cc.velledex.android.yiqugou;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cc.velledex.android.yiqugou.activity.CreateProduct1Activity;
import cc.velledex.android.yiqugou.activity.IndexActivity;
import cc.velledex.android.yiqugou.activity.LoginActivity;
import cc.velledex.android.yiqugou.activity.ProductSearchActivity;
import cc.velledex.android.yiqugou.activity.SecondMarketActivity;
import cc.velledex.android.yiqugou.activity.SecondMarketDisclaimerActivity;
import cc.velledex.android.yiqugou.activity.SecondProductDetailsActivity;
import cc.velledex.android.yiqugou.activity.SecondProductSearchResultsActivity;
import cc.velledex.android.yiqugou.activity.base.BaseListActivity;
import cc.velledex.android.yiqugou.bean.secondmarket.ProductsBean;
import cc.velledex.android.yiqugou.session.Session;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SecondMarketActivityTest extends AppTest {

    /** The market in browse mode (past the disclaimer gate), its first page loaded. */
    static SecondMarketActivity market() throws Exception {
        SecondMarketActivity market = launch(SecondMarketActivity.class);
        // refreshing is the activity's own flag; once it is false the first page request has
        // finished.
        waitUntil(() -> !market.refreshing);
        return market;
    }

    /**
     * Titles come in adapter order, so comparing the list's toString checks both content and
     * order.
     */
    static List<String> titles(BaseListActivity<ProductsBean, ?> list) {
        List<String> titles = new ArrayList<>();
        for (ProductsBean item : list.getItems()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    static void tapRow(BaseListActivity<?, ?> list, int position) {
        // The header count is added to turn a data position into a list position; no row view is
        // passed to the click.
        ListView view = list.getListView();
        view.performItemClick(null, position + view.getHeaderViewsCount(), 0);
    }

    /** Browsing opens the disclaimer from the server until it is agreed. */
    @Test
    public void browsingAsksForTheDisclaimerUntilAgreed() throws Exception {
        IndexActivity index = launch(IndexActivity.class);
        index.findViewById(R.id.index_menu_second_hand).performClick();
        SecondMarketDisclaimerActivity disclaimer = follow(index, SecondMarketDisclaimerActivity.class);
        // The disclaimer page is loaded from /APP/Disclaimer under the base that
        // ShopServer.start() returns.
        assertEquals(ShopServer.start() + "/APP/Disclaimer",
                shadowOf((android.webkit.WebView) disclaimer.findViewById(R.id.webView)).getLastLoadedUrl());

        // Agreeing finishes the disclaimer and opens the market; a second tap from home then goes
        // straight to the market, so the agreement is remembered.
        shadowOf(disclaimer).clickMenuItem(R.id.menu_agree);
        assertTrue(disclaimer.isFinishing());
        SecondMarketActivity market = follow(disclaimer, SecondMarketActivity.class);
        waitUntil(() -> market.getItems().size() > 0);

        index.findViewById(R.id.index_menu_second_hand).performClick();
        follow(index, SecondMarketActivity.class);
    }

    /** The market lists published, unsold listings, a pending one included. */
    @Test
    public void browseListsTheMarket() throws Exception {
        SecondMarketActivity market = market();
        // Five listings in newest-first order; 二手自行车 must not appear.
        assertEquals("[冬季羽绒服 M码, 九成新 iPhone 8 64G, 联想笔记本 i5 8G内存, 婴儿推车, 宜家书桌 120cm]",
                titles(market).toString());
        // Rows render after the items arrive, so the price text is awaited rather than read at
        // once.
        waitUntil(() -> allText(market).contains("九成新 iPhone 8 64G") && allText(market).contains("€180.00"));
        assertFalse(allText(market).contains("二手自行车"));
        assertTrue(allText(market).contains("二手市场免责声明（点击查看）"));
    }

    /** The "new" mode, from the home screen's second-hand section. */
    @Test
    public void homeSectionOpensTheLatestListings() throws Exception {
        IndexActivity index = launch(IndexActivity.class);
        ListView list = index.getListView();
        // The second-hand section is the third data row after the headers, so the test waits until
        // the adapter has that many rows and builds the row from it.
        waitUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + 2);
        View section = list.getAdapter().getView(list.getHeaderViewsCount() + 2, null, list);
        section.findViewById(R.id.item_home_more).performClick();

        SecondMarketActivity latest = follow(index, SecondMarketActivity.class);
        waitUntil(() -> latest.getItems().size() == 5);
        assertTrue(allText(latest).contains("二手最新发布"));
        // Latest mode drops the category bar, the disclaimer prompt and the search menu item.
        assertEquals(View.GONE, latest.findViewById(R.id.product_Category_layout).getVisibility());
        assertFalse(allText(latest).contains("免责声明"));
        assertNull(shadowOf(latest).getOptionsMenu().findItem(R.id.menu_search));
    }

    /** Price up, price down, then newest again. */
    @Test
    public void sortToggles() throws Exception {
        SecondMarketActivity market = market();
        market.findViewById(R.id.product_price).performClick();
        // Each step is checked by a position that differs between orders: row 1 is the desk after
        // sorting up, row 0 the laptop after sorting down, and row 1 the iPhone again for newest.
        waitUntil(() -> titles(market).get(1).equals("宜家书桌 120cm"));
        market.findViewById(R.id.product_price).performClick();
        waitUntil(() -> titles(market).get(0).equals("联想笔记本 i5 8G内存"));
        market.findViewById(R.id.product_New).performClick();
        waitUntil(() -> titles(market).get(1).equals("九成新 iPhone 8 64G"));
    }

    /** Drill down to a leaf category. */
    @Test
    public void filterByCategory() throws Exception {
        SecondMarketActivity market = market();
        market.findViewById(R.id.product_Category).performClick();
        // The category button opens a dialog of top categories; picking item 0 opens a second
        // dialog of its subcategories, where item 1 is 电脑. settle runs before each dialog() so
        // that the dialog is showing.
        settle();
        AlertDialog top = (AlertDialog) dialog();
        top.getListView().performItemClick(null, 0, 0);
        settle();
        AlertDialog sub = (AlertDialog) dialog();
        assertTrue(sub != top && sub.getListView().getAdapter().getItem(1).equals("电脑"));
        // Picking the first subcategory narrows the list to the single phone listing.
        sub.getListView().performItemClick(null, 0, 0);
        waitUntil(() -> titles(market).toString().equals("[九成新 iPhone 8 64G]"));
        assertTrue(allText(market).contains("手机"));
    }

    /** A row opens its listing. */
    @Test
    public void rowOpensTheListing() throws Exception {
        SecondMarketActivity market = market();
        // Data position 3 in newest-first order is 婴儿推车, per browseListsTheMarket.
        tapRow(market, 3);
        SecondProductDetailsActivity details = follow(market, SecondProductDetailsActivity.class);
        waitUntil(() -> allText(details).contains("婴儿推车"));
    }

    /** The prompt opens the disclaimer to read only. */
    @Test
    public void promptOpensTheDisclaimer() throws Exception {
        SecondMarketActivity market = market();
        market.findViewById(R.id.product_Prompt).performClick();
        SecondMarketDisclaimerActivity disclaimer = follow(market, SecondMarketDisclaimerActivity.class);
        // Opened from the prompt, the disclaimer has no agree item.
        assertNull(shadowOf(disclaimer).getOptionsMenu().findItem(R.id.menu_agree));
    }

    /** Posting needs a login. */
    @Test
    public void postingNeedsLogin() throws Exception {
        Session.clearSession();
        SecondMarketActivity market = market();
        market.findViewById(R.id.product_add).performClick();
        // Without a session the add button starts LoginActivity; the intent is only read from the
        // queue, and settle clears pending work before login.
        assertEquals(LoginActivity.class.getName(), shadowOf(market).getNextStartedActivity().getComponent().getClassName());
        settle();

        login();
        // With a session, the same button opens the first step of creating a listing.
        market.findViewById(R.id.product_add).performClick();
        follow(market, CreateProduct1Activity.class);
    }

    /** The search item opens the second-hand search. */
    @Test
    public void searchItemOpensSecondHandSearch() throws Exception {
        SecondMarketActivity market = market();
        shadowOf(market).clickMenuItem(R.id.menu_search);
        ProductSearchActivity search = follow(market, ProductSearchActivity.class);
        EditText field = search.findViewById(R.id.toolbar_search_editText);
        field.setText("iphone");
        // Sending the IME search action starts the second-hand results screen with the typed text
        // as its keyword extra.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(SecondProductSearchResultsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("iphone", results.getStringExtra("keyword"));
    }
}

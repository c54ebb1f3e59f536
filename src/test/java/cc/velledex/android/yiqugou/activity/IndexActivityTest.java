/*
 * Covers the home screen against the test server. home() launches it and waits until the
 * second-hand section's heading shows. Each test then checks what is shown, or clicks a carousel
 * page, category tile, section, menu entry or header icon, and reads the started activity from the
 * shadow. Login state, a cart item, an expired token, an installed WeChat and a newer released
 * version are set up to steer the header, the login wall, the share dialog and the update prompt.
 */
package cc.velledex.android.yiqugou.activity;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import cc.velledex.android.yiqugou.AppTest;
import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.bean.home.AppHomeBean;
import cc.velledex.android.yiqugou.bean.shoppingcart.AddProductToCartBean;
import cc.velledex.android.yiqugou.common.ApiClientFactory;
import cc.velledex.android.yiqugou.network.api.ShoppingCartApi;
import cc.velledex.android.yiqugou.session.Session;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen gives the home list room to lay out its sections as child views, which section()
 * relies on because it only scans laid-out rows.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class IndexActivityTest extends AppTest {

    private IndexActivity home() throws Exception {
        final IndexActivity home = launch(IndexActivity.class);
        // This heading appearing is taken as the sign that the home has finished loading.
        waitUntil(() -> allText(home).contains("二手最新发布"));
        return home;
    }

    /** The row of the home list that shows the section of the given type. */
    private static View section(IndexActivity home, int type) {
        ListView list = home.findViewById(R.id.content_list_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Child i of the list shows adapter item firstVisible + i, so each child is matched by
            // the bean at that position; a section that is not laid out is not found and fails
            // with an AssertionError.
            Object item = list.getItemAtPosition(list.getFirstVisiblePosition() + i);
            if (item instanceof AppHomeBean && ((AppHomeBean) item).getType() == type) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no section " + type);
    }

    @Test
    public void homeShowsCategoriesSectionsAndCarousel() throws Exception {
        IndexActivity home = home();
        String shown = allText(home);
        for (String text : new String[]{"食品饮料", "美妆个护", "家居日用", "新品推荐", "特价产品", "二手最新发布"}) {
            assertTrue(text, shown.contains(text));
        }
        // one section per home category with products, after the fixed ones
        ListView list = home.findViewById(R.id.content_list_listview);
        assertEquals(3 + 3, list.getAdapter().getCount() - list.getHeaderViewsCount());
        // The carousel holds three pages and is turning on its own; its first page opens the
        // details of product 6.
        assertEquals(3, pager(home.carouselBanner).getAdapter().getCount());
        assertTrue(home.carouselBanner.isTurning());

        click(pager(home.carouselBanner).getChildAt(0));
        Intent product = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(6L, product.getLongExtra("id", 0));
    }

    @Test
    public void categoryTilesOpenTheBrowserOrTheProducts() throws Exception {
        IndexActivity home = home();
        // Tile 0 opens the category browser with its name, while tile 2 opens the product list for
        // category 3 directly.
        click(home.categoryGrid.findViewHolderForAdapterPosition(0).itemView);
        Intent withChildren = shadowOf(home).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), withChildren.getComponent().getClassName());
        assertEquals("食品饮料", withChildren.getStringExtra("categoryName"));

        click(home.categoryGrid.findViewHolderForAdapterPosition(2).itemView);
        Intent leaf = shadowOf(home).getNextStartedActivity();
        assertEquals(ProductsActivity.class.getName(), leaf.getComponent().getClassName());
        assertEquals(3L, leaf.getLongExtra("categoryId", 0));
    }

    @Test
    public void sectionsOpenTheirProductsAndTheirFullLists() throws Exception {
        IndexActivity home = home();
        // A page in the type 1 section opens product details, while a page in the type 4 section
        // opens second-hand listing details.
        click(pager(section(home, 1).findViewById(R.id.item_home_ConvenientBanner)).getChildAt(0));
        assertEquals(ProductDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(pager(section(home, 4).findViewById(R.id.item_home_ConvenientBanner)).getChildAt(0));
        assertEquals(SecondProductDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        Class<?>[] fullLists = {NewProductsActivity.class, SpecialPriceProductsActivity.class, ProductsActivity.class, SecondMarketActivity.class};
        // The "more" button of type n must open fullLists[n - 1]. The type 3 list also gets a
        // categoryList extra that contains "name", and the type 4 market gets isNew set to true.
        for (int type = 1; type <= 4; type++) {
        click(section(home, type).findViewById(R.id.item_home_more));
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(fullLists[type - 1].getName(), next.getComponent().getClassName());
            if (type == 3) {
                assertTrue(next.getStringExtra("categoryList").contains("name"));
            }
            if (type == 4) {
                assertTrue(next.getBooleanExtra("isNew", false));
            }
        }
    }

    @Test
    public void headerFollowsTheLogin() throws Exception {
        IndexActivity home = home();
        // While logged out, the header shows the placeholder name and the cart icon is not
        // selected.
        assertEquals("未登录", home.mMenuName.getText().toString());
        assertFalse(home.indexActionShoppingCart.isSelected());

        login();
        AddProductToCartBean item = new AddProductToCartBean();
        item.setProductId(1L);
        item.setQuantity(2L);
        // The cart item is added through the home's own service after login, so that the server
        // has an item to report.
        home.getService(ShoppingCartApi.class).addProductToCart(ApiClientFactory.toRequestBody(item)).execute();
        // A newly launched home is checked; its selected cart and message icons and the user's
        // name reflect the logged-in state.
        IndexActivity again = home();
        waitUntil(() -> again.indexActionShoppingCart.isSelected() && again.indexActionMessage.isSelected());
        assertEquals("张三", again.mMenuName.getText().toString());
    }

    @Test
    public void expiredLoginOpensTheLoginScreen() throws Exception {
        login();
        // With the session token replaced, the home must go on to start the login screen.
        Session.token = "expired";
        IndexActivity home = home();
        waitUntil(() -> {
            // peek leaves the intent queued, so the poll can repeat without consuming it.
            Intent next = shadowOf(home).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
    }

    @Test
    public void sideMenuOpensEntriesBehindTheLoginWall() throws Exception {
        IndexActivity home = home();
        click(home.findViewById(R.id.index_action_menu));
        // Opening the menu shows the name view; tapping the home entry then hides it again.
        assertEquals(View.VISIBLE, home.mMenuName.getVisibility());
        assertTrue(home.mMenuName.isShown());
        click(home.findViewById(R.id.index_menu_home));
        assertFalse(home.mMenuName.isShown());

        // Each id in open is paired by index with the screen in opened, and these entries work
        // without a login.
        int[] open = {R.id.index_menu_category, R.id.index_menu_special_offer, R.id.index_menu_about, R.id.index_search, R.id.setting_feedback};
        Class<?>[] opened = {CategoryActivity.class, SpecialPriceProductsActivity.class, AboutActivity.class, ProductSearchActivity.class, FeedbackActivity.class};
        for (int i = 0; i < open.length; i++) {
        click(home.findViewById(open[i]));
            assertEquals(opened[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        click(home.findViewById(R.id.index_menu_second_hand));
        // not agreed yet: the disclaimer comes first
        assertEquals(SecondMarketDisclaimerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // These three entries must send a logged-out user to login; after login() the same ids
        // open orders, messages and the cart, in that order.
        int[] walled = {R.id.index_menu_order, R.id.index_action_message, R.id.index_action_shopping_cart};
        for (int id : walled) {
        click(home.findViewById(id));
            assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        login();
        Class<?>[] behind = {OrdersActivity.class, MessageActivity.class, ShoppingCartActivity.class};
        for (int i = 0; i < walled.length; i++) {
        click(home.findViewById(walled[i]));
            assertEquals(behind[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void rateShareAndBack() throws Exception {
        // WeChat is installed before launch so that the share dialog's choice can hand the message
        // to it.
        installWeChat();
        IndexActivity home = home();
        click(home.findViewById(R.id.setting_grade));
        Intent market = shadowOf(home).getNextStartedActivity();
        // Rating opens the market details link for the app's own package.
        assertEquals("market://details?id=cc.velledex.android.yiqugou", market.getDataString());

        click(home.findViewById(R.id.setting_share));
        AlertDialog share = (AlertDialog) dialog();
        assertEquals(2, share.getListView().getCount());
        // Tapping list entry 0 shares to a WeChat chat session; the request carries the mall's
        // title and a link ending in the shared page path.
        share.getListView().performItemClick(null, 0, 0);
        settle();
        SendMessageToWX.Req req = sharedToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("易趣购商城", req.message.title);
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("/Home/SharedPage"));

        // Back on the home screen does not finish it; instead it moves the task to the back.
        home.onBackPressed();
        assertTrue(shadowOf(home).isTaskMovedToBack());
        assertFalse(home.isFinishing());
    }

    @Test
    public void updatePromptOnlyForANewVersion() throws Exception {
        // Without a newer version on the server, no prompt appears.
        home();
        assertNull(dialog());

        // Once the server releases a newer version, a fresh home shows the prompt, and its
        // positive button starts a view intent for the apk download.
        ShopServer.releaseVersion("1.0.7");
        IndexActivity home = home();
        AlertDialog prompt = (AlertDialog) dialog();
        assertTrue(prompt.isShowing());
        click(prompt.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith("/download/yiqugou-1.0.6.apk"));
    }
}

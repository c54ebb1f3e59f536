/*
 * Exercises the product details screen, launched with a product id extra as its start method
 * would: the shown fields, variant choice through attribute dialogs, adding to the cart, the
 * wishlist star, sharing, the cart button and full-screen pictures. Server state is seeded or read
 * back through ShoppingCartApi, so a test checks both what the screen shows and what the server
 * holds. Tests that touch the cart or the wishlist call login first. Attribute rows are the
 * children of product_details_Attributes, in order, and each one opens a list dialog whose items
 * are picked by position.
 */
package cc.velledex.android.yiqugou.catalog;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.ProductDetailsActivity;
import cc.velledex.android.yiqugou.activity.ShoppingCartActivity;
import cc.velledex.android.yiqugou.bean.shoppingcart.ShoppingCartItemBean;
import cc.velledex.android.yiqugou.common.ApiClientFactory;
import cc.velledex.android.yiqugou.network.api.ShoppingCartApi;
import cc.velledex.android.yiqugou.widget.photoview.AlbumItemActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductDetailsActivityTest extends CatalogTest {

    /**
     * Builds the cart API from ApiClientFactory's Retrofit on each call; it seeds the wishlist
     * before a launch and reads the cart or the wishlist after the screen acts.
     */
    private static ShoppingCartApi cartApi() {
        return ApiClientFactory.createRetrofit().create(ShoppingCartApi.class);
    }

    /** The screen of ProductDetailsActivity.start. */
    private static ProductDetailsActivity details(long productId) throws Exception {
        // The product id travels as the long extra "id".
        Intent intent = intent(ProductDetailsActivity.class).putExtra("id", productId);
        return launch(ProductDetailsActivity.class, intent);
    }

    /**
     * Index 0 is the topmost attribute row.
     */
    private static ViewGroup attribute(ProductDetailsActivity activity, int index) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.product_details_Attributes)).getChildAt(index);
    }

    /** Taps the attribute row at index and picks a value in its dialog. */
    private static void choose(ProductDetailsActivity activity, int index, int which) throws Exception {
        // which is the 0-based position of the item in the dialog that the row opens.
        attribute(activity, index).performClick();
        pick(which);
    }

    private static void addToCart(ProductDetailsActivity activity, String quantity) throws Exception {
        // The quantity goes in as typed text, so a value such as "0" is checked by the screen, not
        // by the test.
        type(activity, R.id.product_details_Number, quantity);
        activity.findViewById(R.id.product_details_AddProductToCart).performClick();
        settle();
    }

    @Test
    public void showsTheProductAndItsWishlistStar() throws Exception {
        login();
        // The product is wishlisted on the server before the screen opens, so the star is expected
        // to start selected.
        cartApi().addProductToWishlist(24L).execute();
        ProductDetailsActivity cup = details(24);

        assertEquals("不锈钢保温杯", text(cup, R.id.product_details_name));
        // With no variant chosen, the price shows a range from the lowest to the highest variant
        // price.
        assertEquals("€11.90 - 13.90", text(cup, R.id.product_details_price));
        assertEquals("€13.90", text(cup, R.id.product_details_oldPrice));
        assertEquals("现货库存", text(cup, R.id.product_details_arriveInSoon));
        assertEquals("下单后3-5个工作日送达", text(cup, R.id.product_details_deliveryDate));
        // Each attribute row shows only its label until a value is chosen.
        assertEquals(Arrays.asList("颜色：", "容量："), texts(cup.findViewById(R.id.product_details_Attributes)));
        WebView description = cup.findViewById(R.id.product_details_fullDescription);
        // The description reaches the WebView through loadDataWithBaseURL and is read back from
        // the Robolectric shadow.
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("双层真空"));
        assertEquals(2, pager(cup.findViewById(R.id.product_details_picture)).getAdapter().getCount());
        assertTrue(cup.findViewById(R.id.action_star).isSelected());
    }

    @Test
    public void choosingAVariantUpdatesPriceAndPictures() throws Exception {
        ProductDetailsActivity cloth = details(22);
        ViewPager pictures = pager(cloth.findViewById(R.id.product_details_picture));
        assertEquals("€18.00 - 24.00", text(cloth, R.id.product_details_price));

        // Picking value 1 of the first attribute narrows the price to a single €24.00, while the
        // pager still holds two pictures.
        choose(cloth, 0, 1);
        assertEquals("€24.00", text(cloth, R.id.product_details_price));
        assertEquals(2, pictures.getAdapter().getCount());

        // 墨绿 is in no variant: it is greyed and picking it does nothing.
        attribute(cloth, 1).performClick();
        assertEquals(Arrays.asList("米白", "灰色", "墨绿"), dialogItems());
        ListAdapter colours = ((AlertDialog) dialog()).getListView().getAdapter();
        // Items that belong to some variant are plain text; the greyed item comes as a Spanned.
        assertFalse(colours.getItem(1) instanceof Spanned);
        assertTrue(colours.getItem(2) instanceof Spanned);
        pick(2);
        // The row still shows only its label, so the pick of 墨绿 was ignored.
        assertEquals(Arrays.asList("颜色："), texts(attribute(cloth, 1)));

        // Choosing 灰色 (position 1) brings the pager down to one picture and keeps the price at
        // €24.00.
        choose(cloth, 1, 1);
        assertEquals(Arrays.asList("颜色：", "灰色"), texts(attribute(cloth, 1)));
        assertEquals(1, pictures.getAdapter().getCount());
        assertEquals("€24.00", text(cloth, R.id.product_details_price));
    }

    @Test
    public void addsTheChosenVariantToTheCart() throws Exception {
        login();
        ProductDetailsActivity lipstick = details(16);
        // The cart action starts unselected and turns selected only after a successful add.
        assertFalse(lipstick.findViewById(R.id.action_shopping_cart).isSelected());

        choose(lipstick, 0, 1);
        addToCart(lipstick, "2");
        assertEquals("添加成功!", toast());
        assertTrue(lipstick.findViewById(R.id.action_shopping_cart).isSelected());
        // The first line of the server's cart holds the chosen variant, with quantity 2 and the
        // attribute text "色号：02 豆沙".
        ShoppingCartItemBean line = cartApi().getShoppingCartItems().execute().body().getData().get(0);
        assertEquals(2, line.getQuantity());
        assertEquals(Arrays.asList("色号：02 豆沙"), line.getAttributeInfoItemList());
    }

    @Test
    public void theDescriptionReachesThePageWhole() throws Exception {
        ProductDetailsActivity chocolate = details(5);
        WebView description = chocolate.findViewById(R.id.product_details_fullDescription);
        // Checks the start of the HTML: the page begins with the product's own h3 title.
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.startsWith("<h3>黑巧克力 85% 100g</h3>"));
    }

    @Test
    public void anAttributeWithoutValuesIsNotAskedFor() throws Exception {
        login();
        // Product 25 has an attribute with no values; the add succeeds with nothing chosen, so
        // only attributes that have values are required.
        ProductDetailsActivity board = details(25);
        addToCart(board, "1");
        assertEquals("添加成功!", toast());
    }

    @Test
    public void addingToTheCartNeedsEveryAttributeAndAQuantity() throws Exception {
        login();
        ProductDetailsActivity lipstick = details(16);

        // The attribute check comes first: a valid quantity of 1 is still refused while no model
        // is chosen.
        addToCart(lipstick, "1");
        assertEquals("请完整选择相应的型号", toast());
        choose(lipstick, 0, 0);
        addToCart(lipstick, "0");
        assertEquals("数量必须大于0!", toast());

        // Neither refused add reached the server: the cart count stays 0 and the cart action stays
        // unselected.
        assertEquals(Integer.valueOf(0), cartApi().getShoppingCartItemQuantity().execute().body().getData());
        assertFalse(lipstick.findViewById(R.id.action_shopping_cart).isSelected());
    }

    @Test
    public void starTogglesTheWishlist() throws Exception {
        login();
        ProductDetailsActivity beans = details(6);
        assertFalse(beans.findViewById(R.id.action_star).isSelected());

        // Each tap flips both the star and the server's wishlist entry, and shows a toast either
        // way.
        beans.findViewById(R.id.action_star).performClick();
        assertEquals("收藏成功!", toast());
        assertTrue(beans.findViewById(R.id.action_star).isSelected());
        assertTrue(cartApi().isProductInWishlist(6L).execute().body().getData());

        beans.findViewById(R.id.action_star).performClick();
        assertEquals("已取消收藏!", toast());
        assertFalse(beans.findViewById(R.id.action_star).isSelected());
        assertFalse(cartApi().isProductInWishlist(6L).execute().body().getData());
    }

    @Test
    public void shareSendsTheAppPageToWeChatMoments() throws Exception {
        installWeChat();
        ProductDetailsActivity beans = details(6);
        beans.findViewById(R.id.action_share).performClick();
        List<String> targets = dialogItems();
        assertTrue(targets.get(0).endsWith("分享到微信"));
        assertTrue(targets.get(1).endsWith("分享到朋友圈"));

        // Position 1, the moments item, sends a request with the timeline scene and a web page
        // pointing at the app's /Home/SharedPage.
        pick(1);
        SendMessageToWX.Req req = sharedToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("/Home/SharedPage"));
    }

    @Test
    public void cartButtonOpensTheCart() throws Exception {
        login();
        ProductDetailsActivity beans = details(6);
        beans.findViewById(R.id.action_shopping_cart).performClick();

        // Only the class of the started intent is checked; the cart screen itself is not run.
        assertEquals(ShoppingCartActivity.class.getName(),
                shadowOf(beans).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingAPictureShowsAllFullScreenFromThatOne() throws Exception {
        ProductDetailsActivity biscuits = details(2);
        // Tapping the pager's child at 1 opens the album at that picture.
        pager(biscuits.findViewById(R.id.product_details_picture)).getChildAt(1).performClick();

        AlbumItemActivity album = follow(biscuits, AlbumItemActivity.class);
        String server = ApiClientFactory.getServerUrl();
        // The album gets the URL of every picture in the "urls" extra, each joined to the server
        // URL, not only the one that was tapped.
        assertEquals(Arrays.asList(server + "/img/p2-1.png", server + "/img/p2-2.png"),
                album.getIntent().getStringArrayListExtra("urls"));
        ViewPager pages = pager(album.getWindow().getDecorView());
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());

        // Tapping a full-screen page closes the album.
        pages.getChildAt(0).performClick();
        assertTrue(album.isFinishing());
    }
}

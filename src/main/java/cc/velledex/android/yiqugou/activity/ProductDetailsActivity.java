/*
 * Shows one product's details screen. It loads the product by the id passed to start, then fills
 * the banner, name, prices, stock label, delivery date, description and attribute rows, and puts
 * star, share and cart icons into the toolbar menu. Picking an enabled attribute value posts every
 * chosen value, and the reply redraws price and pictures. Adding to the cart needs login, a loaded
 * productId, a quantity above zero and a value for every attribute that got a row. The favourite
 * flag is kept only in the star icon's selected state, which is read from and written to the
 * wishlist service.
 */
package cc.velledex.android.yiqugou.activity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.TitleActivity;
import cc.velledex.android.yiqugou.bean.product.EnableProductAttributesBean;
import cc.velledex.android.yiqugou.bean.product.EnableProductBean;
import cc.velledex.android.yiqugou.bean.product.ProductDetailsBean;
import cc.velledex.android.yiqugou.bean.product.SelectedProductAttributeBean;
import cc.velledex.android.yiqugou.bean.shoppingcart.AddProductToCartBean;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.session.Session;
import cc.velledex.android.yiqugou.network.api.ProductApi;
import cc.velledex.android.yiqugou.network.api.ShoppingCartApi;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.network.bean.StringDataBean;
import cc.velledex.android.yiqugou.network.SilentActivityCallback;
import cc.velledex.android.yiqugou.network.ToastCallback;
import cc.velledex.android.yiqugou.util.ScreenUtils;
import cc.velledex.android.yiqugou.util.SpanUtils;
import cc.velledex.android.yiqugou.widget.NumberEditText;
import cc.velledex.android.yiqugou.widget.holderview.BannerViewHolder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailsActivity extends TitleActivity {

    //开启
    public static void start(Context context, long productId) {
        // With a null context nothing is started; the id travels as the "id" extra that initEvents
        // reads back.
        if (context != null) {
            Intent intent = new Intent(context, ProductDetailsActivity.class);
            intent.putExtra("id", productId);
            context.startActivity(intent);
        }
    }

    @BindView(R.id.product_details_picture)
    ConvenientBanner mPicture;//商品图片
    @BindView(R.id.product_details_name)
    TextView mName;//商品名称
    @BindView(R.id.product_details_free_shipping)
    ImageView mFreeShipping;
    @BindView(R.id.product_details_price)
    TextView mPrice;//当前价
    @BindView(R.id.product_details_oldPrice)
    TextView mOldPrice;//原先的价格
    @BindView(R.id.product_details_Shipping)
    TextView mShipping;//运费
    @BindView(R.id.product_details_Attributes)
    LinearLayout mAttributes;//属性门类,属性类别
    @BindView(R.id.product_details_Number)
    NumberEditText mNumber;//购买数量
    @BindView(R.id.product_details_arriveInSoon)
    TextView mArriveInSoon;//是否是即将到货
    @BindView(R.id.product_details_deliveryDate)
    TextView mDeliveryDate;//预算送货日期
    @BindView(R.id.product_details_fullDescription)
    WebView mFullDescription;//商品说明使用该webView
    @BindView(R.id.product_details_AddProductToCart)
    FrameLayout mAddProductToCart;//加入购物车
    private ViewHolder viewHolder;
    /**
     * Stays null until the details reply arrives; cart and wishlist actions check it, so they do
     * nothing before the product has loaded.
     */
    private Long productId = null;
    /**
     * This one list instance is handed both to the banner and to every BannerViewHolder, so
     * showPictures refills it in place instead of replacing it.
     */
    private List<String> pictureUrls = new ArrayList<>();//商品图片地址(当商品属性型号修改时更新)
    private List<ProductDetailsBean.ProductAttributesBean> productAttributes;
    /**
     * Maps attribute id to the chosen value id. A null value means not yet chosen. showAttributes
     * gives every attribute that gets a row a null entry.
     */
    private Map<Long, Long> selectedAttributes = new HashMap<>();

    //初始化界面显示
    @Override
    protected void initData() {
        setNoPaddingColor(ContextCompat.getColor(getSelf(), R.color.black80));
        // Banner height follows screen width, e.g. a 1080 px wide screen gives 1080 × 0.39719626 ≈
        // 428.97, cast down to 428 px.
        mPicture.getLayoutParams().height = (int) (ScreenUtils.screenWidth * 0.39719626f);
        mPicture.requestLayout();
        // setFlags replaces every paint flag, so anti-aliasing is set again next to the
        // strike-through.
        mOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The toolbar is passed only for layout parameters (attach is false); onCreateOptionsMenu
        // attaches the root later as a menu action view, so viewHolder must exist before the menu
        // is built.
        View view = LayoutInflater.from(getSelf()).inflate(R.layout.action_product_details, getToolbar(), false);
        viewHolder = new ViewHolder(view);
    }

    @Override
    protected void initEvents() {
        // The local productId hides the field; the field is set only from the reply's own id in
        // showProductDetails. -1 marks a missing extra: a toast is shown and no request is made.
        long productId = getLongExtraOr("id", -1L);
        if (productId == -1) {
            showToast("信息有误!");
        } else {
            showDefaultLoading();
            getService(ProductApi.class).getProductDetails(productId).enqueue(new ToastCallback<CallBean<ProductDetailsBean>>(getSelf()) {
                @Override
                public void onData(CallBean<ProductDetailsBean> bean) {
                    hideProgress();
                    showProductDetails(bean.getData());
                }
            });
        }
    }


    //传递服务器选中的属性到服务器
    private void submitSelectedAttributes() {
        // Only attributes whose value is already chosen are sent; null entries are skipped. The
        // server can therefore get a partial selection after each single pick.
        SelectedProductAttributeBean bean = new SelectedProductAttributeBean();
        for (Long key : selectedAttributes.keySet()) {
            Long value = selectedAttributes.get(key);
            if (value != null)
                bean.add(key, value);
        }
        //创建请求体
        Gson gson = new Gson();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(bean));
        showDefaultLoading();
        // The reply carries price range and pictures for the chosen combination and goes to
        // showEnableProduct.
        getService(ProductApi.class).changeProductDetailsAttributes(productId, requestBody).enqueue(new ToastCallback<CallBean<EnableProductBean>>(getSelf()) {
            @Override
            public void onData(CallBean<EnableProductBean> bean) {
                hideProgress();
                showEnableProduct(bean.getData());
            }
        });
    }


    //显示图片和价格
    private void showEnableProduct(EnableProductBean bean) {
        if (bean != null) {
            // Once a combination is chosen, the special old price is hidden.
            mOldPrice.setVisibility(View.GONE);
            // Equal min and max give one price. Otherwise the text is a range, e.g. min 10 and max
            // 20 become formatPrice(10, true) + " - " + formatPrice(20, false).
            if ((bean.getMinPrice() != null)
                    && bean.getMinPrice().equals(bean.getMaxPrice()))
                mPrice.setText(ViewHelper.formatPrice(bean.getMinPrice(), true));
            else {
                mPrice.setText(ViewHelper.formatPrice(bean.getMinPrice(), true) + " - " +
                        ViewHelper.formatPrice(bean.getMaxPrice(), false));
            }
            showPictures(bean.getPictureUrlList());
        }
    }

    //显示从商品详情中获取的数据
    private void showProductDetails(ProductDetailsBean bean) {
        if (bean != null) {
            // The first moment productId becomes non-null, which lets the cart and wishlist
            // actions work.
            productId = bean.getId();
            showPictures(bean.getPictureUrlList());//显示图片
            mName.setText(bean.getName());//显示商品名称
            // The old price text is set only for a special price with a known old price; otherwise
            // the view keeps whatever text it already had.
            if (bean.isIsASpecialPrice() && bean.getOldPrice() != null)
                mOldPrice.setText(ViewHelper.formatPrice(bean.getOldPrice(), true));//显示旧价格,有框框 划横线
            if ((bean.getMinPrice() != null) && bean.getMinPrice().equals(bean.getMaxPrice()))
                mPrice.setText(ViewHelper.formatPrice(bean.getMinPrice(), true));
            else {
                mPrice.setText(ViewHelper.formatPrice(bean.getMinPrice(), true) + " - " +
                        ViewHelper.formatPrice(bean.getMaxPrice(), false));
            }
            //有货
            if (bean.isInStock()) {
                mArriveInSoon.setText("现货库存");
                mArriveInSoon.setVisibility(View.VISIBLE);
                //将要到货
            } else if (bean.isArriveInSoon()) {
                mArriveInSoon.setText("即将到货");
                mArriveInSoon.setVisibility(View.VISIBLE);
            } else {
                mArriveInSoon.setText("现已售完");
                mArriveInSoon.setVisibility(View.VISIBLE);
            }
            //显示送货日期
            mDeliveryDate.setText(bean.getDeliveryDate());
            // Rebuilds the rows and resets selectedAttributes, so no earlier pick survives a
            // reload.
            showAttributes(bean.getProductAttributes(), bean.getEnableProductAttributes());
            // Loaded as plain HTML text, so "%" and "#" in the description are not read as URL escapes.
            mFullDescription.loadDataWithBaseURL(null, bean.getFullDescription(), "text/html", "UTF-8", null);
            // Quantity starts at 1 for every freshly shown product.
            mNumber.setNumber(1);
            // The favourite state is only fetched when Session.checkLoginSilently() returns true.
            if (Session.checkLoginSilently())
                loadFavoriteState();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The banner stops auto-turning while the screen is paused and starts again in onResume.
        if (mPicture != null)
            mPicture.stopTurning();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPicture != null)
            mPicture.startTurning(5 * 1000);

        // The badge is refreshed on every resume, so a cart changed on another screen shows its
        // current count here.
        if (viewHolder != null)
            ViewHelper.refreshCartBadge(getSelf(), viewHolder.actionShoppingCart);
    }

    //显示商品的属性
    private void showAttributes(List<ProductDetailsBean.ProductAttributesBean> productAttributes,
                                List<EnableProductAttributesBean> enableAttributes) {
        // Old rows and picks are dropped first, so calling this again never duplicates rows.
        mAttributes.removeAllViews();
        selectedAttributes.clear();//每次重新加载数据,重置选中
        this.productAttributes = productAttributes;
        if ((productAttributes != null) && (productAttributes.size() != 0)) {
            int color = ContextCompat.getColor(getSelf(), R.color.black33);
            for (int i = 0; i < productAttributes.size(); i++) {
                final ProductDetailsBean.ProductAttributesBean attribute = productAttributes.get(i);
                View view = LayoutInflater.from(getSelf()).inflate(R.layout.item_attributes, mAttributes, false);//填充布局
                TextView promptView = (TextView) view.findViewById(R.id.item_attributes_mapping);//属性可洗框
                final TextView valueView = (TextView) view.findViewById(R.id.item_attributes_value);//属性所对应的下拉选项的内容
                String textPrompt = attribute.getTextPrompt();
                if (textPrompt == null)
                    textPrompt = "属性";
                promptView.setText(textPrompt + "：");//提示文本
                final List<ProductDetailsBean.ProductAttributesBean.ValuesBean> values = attribute.getValues();
                // An attribute with no values, or a reply with no enable list, gets no row and no
                // map entry, so it is not required when adding to the cart.
                if ((values == null) || (values.size() == 0))
                    continue;
                if ((enableAttributes == null) || (enableAttributes.size() == 0))
                    continue;
                // A null entry marks the attribute as required but not yet chosen, which
                // onMAddProductToCartViewClicked checks.
                selectedAttributes.put(attribute.getId(), null);
                final CharSequence[] items = new CharSequence[values.size()];//存放显示在dialog里面的属性名称
                EnableProductAttributesBean enableAttribute = null;
                // Finds the enable entry for this attribute by id; if none matches,
                // enableAttribute stays null.
                for (int j = 0; j < enableAttributes.size(); j++)
                    if (enableAttributes.get(j).getId() == attribute.getId()) {
                        enableAttribute = enableAttributes.get(j);
                        break;
                    }
                List<Long> enableValues = null;//每一种属性中（如颜色）不同分类（如黑色）的可用id
                if (enableAttribute != null)
                    enableValues = enableAttribute.getValues();
                final List<Integer> enabledIndexes = new ArrayList<>();
                // A value is enabled only when its id is in the enable list: it is shown plain and
                // its index is kept. Every other value is drawn in the black33 colour and ignored
                // when tapped. E.g. values Black (id 5) and White (id 6) with enable list [6] give
                // enabledIndexes [1].
                for (int j = 0; j < values.size(); j++) {
                    // With no matching enable entry every value is coloured and none is enabled,
                    // so no pick in this row takes effect.
                    if (enableAttribute == null) {
                        items[j] = SpanUtils.colorText(values.get(j).getName(), color);
                        continue;
                    }
                    if ((enableValues != null) && (enableValues.size() != 0)) {
                        if (enableValues.contains(values.get(j).getId())) {
                            items[j] = values.get(j).getName();
                            enabledIndexes.add(j);
                        } else
                            items[j] = SpanUtils.colorText(values.get(j).getName(), color);
                    } else
                        items[j] = SpanUtils.colorText(values.get(j).getName(), color);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(getSelf()).
                                setItems(items, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Taps on disabled indexes are ignored; a valid tap shows
                                        // the item's text, records the value id, then posts the
                                        // whole selection.
                                        if (enabledIndexes.contains(which)) {
                                            //修改所对应的属性内容
                                            valueView.setText(items[which]);
                                            selectedAttributes.put(attribute.getId(), values.get(which).getId());//将选中的属性记录下来
                                            //对规格做出出现后获取服务器修改的商品
                                            submitSelectedAttributes();
                                        }
                                    }
                                }).show();
                    }
                });
                // Rows are added only after every check passes, so a skipped attribute leaves no
                // row behind.
                mAttributes.addView(view);
            }
        }
    }

    //显示商品图片
    private void showPictures(List<String> list) {
        // A null list leaves the banner with no pages.
        pictureUrls.clear();
        if (list != null)
            pictureUrls.addAll(list);
        // The two indicator drawables are the page-dot states, centred under the pictures.
        mPicture.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new BannerViewHolder(pictureUrls);
                    }
                }, pictureUrls)
                .setPageIndicator(new int[]{R.drawable.bg_rectangle_corners_edit_translucent_black10,
                        R.drawable.bg_rectangle_oval_translucent_black})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_product_details;
    }


    @OnClick(R.id.product_details_AddProductToCart)
    public void onMAddProductToCartViewClicked() {
        // Nothing happens until the user is logged in and the product has loaded.
        if (Session.checkLogin(getSelf(), true) && (productId != null)) {
            long quantity = mNumber.getNumber();
            // A quantity of 0 or below gets a toast and no request.
            if (quantity > 0) {
                AddProductToCartBean bean = new AddProductToCartBean();
                bean.setProductId(productId);
                bean.setQuantity(quantity);
                List<AddProductToCartBean.SelectedAttributesBean> list = new ArrayList<>();
                // Any attribute still mapped to null stops the request with a toast. E.g. {3→6,
                // 4→null} sends nothing; {3→6, 4→9} sends two mapping/value pairs.
                for (Long key : selectedAttributes.keySet()) {
                    Long value = selectedAttributes.get(key);
                    if (value == null) {
                        showToast("请完整选择相应的型号");
                        return;
                    }
                    AddProductToCartBean.SelectedAttributesBean selectedAttributesBean = new AddProductToCartBean.SelectedAttributesBean();
                    selectedAttributesBean.setProductAttributeMappingId(key);
                    selectedAttributesBean.setProductAttributeValueId(value);
                    list.add(selectedAttributesBean);
                }
                bean.setSelectedAttributes(list);

                Gson gson = new Gson();
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(bean));
                showDefaultLoading();
                getService(ShoppingCartApi.class).addProductToCart(requestBody).enqueue(new ToastCallback<StringDataBean>(getSelf()) {
                    @Override
                    public void onData(StringDataBean bean) {
                        hideProgress();
                        showToast("添加成功!");
                        // The badge is refreshed after a successful add so the new cart count
                        // shows.
                        if (viewHolder != null)
                            ViewHelper.refreshCartBadge(getSelf(), viewHolder.actionShoppingCart);
                    }
                });
            } else
                showToast("数量必须大于0!");
        }
    }

    private void loadFavoriteState() {
        if (productId != null) {
            // A silent callback is used, and a null result leaves the star as it is.
            getService(ShoppingCartApi.class).isProductInWishlist(productId)
                    .enqueue(new SilentActivityCallback<CallBean<Boolean>>(getSelf()) {
                        @Override
                        public void onData(CallBean<Boolean> bean) {
                            if (bean.getData() != null)
                                setFavoriteState(bean.getData());
                        }
                    });
        }
    }

    private void addToFavorites() {
        if (productId != null) {
            showDefaultLoading();
            getService(ShoppingCartApi.class).addProductToWishlist(productId)
                    .enqueue(new ToastCallback<StringDataBean>(getSelf()) {
                        @Override
                        public void onData(StringDataBean bean) {
                            hideProgress();
                            // The star changes only after the server confirms, so a failed request
                            // keeps the old state.
                            setFavoriteState(true);
                            showToast("收藏成功!");
                        }
                    });
        }
    }

    private void removeFromFavorites() {
        if (productId != null) {
            showDefaultLoading();
            getService(ShoppingCartApi.class).deleteWishlistItemByProductId(productId)
                    .enqueue(new ToastCallback<StringDataBean>(getSelf()) {
                        @Override
                        public void onData(StringDataBean bean) {
                            hideProgress();
                            // As with adding, the star is cleared only after a successful reply.
                            setFavoriteState(false);
                            showToast("已取消收藏!");
                        }
                    });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_product_details, menu);
        // viewHolder is used without a null check here, which relies on initData having run before
        // the menu is built.
        menu.findItem(R.id.menu_product_details)
                .setActionView(viewHolder.getRootView());
        viewHolder.actionStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Session.checkLogin(getSelf(), true)) {
                    // The star's selected state decides whether a tap removes or adds the
                    // favourite.
                    if (isFavorite()) {
                        removeFromFavorites();
                    } else {
                        addToFavorites();
                    }
                }
            }
        });
        viewHolder.actionShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.showShareDialog(getSelf());
            }
        });
        viewHolder.actionShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart screen opens only once the login check passes.
                if (Session.checkLogin(getSelf(), true))
                    startActivityByClass(ShoppingCartActivity.class);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    private void setFavoriteState(boolean favorite) {
        // The star's selected state is the sole record of whether the product is a favourite.
        if (viewHolder != null)
            viewHolder.actionStar.setSelected(favorite);
    }

    private boolean isFavorite() {
        // With no viewHolder the product counts as not a favourite.
        return viewHolder != null && viewHolder.actionStar.isSelected();
    }

    /**
     * Holds the toolbar action icons inflated in initData; the root view is kept so it can be set
     * as the menu item's action view.
     */
    static class ViewHolder {
        @BindView(R.id.action_star)
        ImageView actionStar;
        @BindView(R.id.action_share)
        ImageView actionShare;
        @BindView(R.id.action_shopping_cart)
        ImageView actionShoppingCart;
        View rootView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            rootView = view;
        }

        public View getRootView() {
            return rootView;
        }
    }
}

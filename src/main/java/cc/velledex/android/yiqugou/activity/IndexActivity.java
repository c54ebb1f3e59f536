/*
 * The home screen: a list screen whose rows are product sections, topped by two header views, a
 * carousel banner and a category grid, with a sliding side menu of navigation entries. When
 * requestData runs, it starts three independent requests: an update check, the carousel pictures
 * and the home data. Only the home-data callback ends the refresh. bindHomeData fills two lists in
 * place: homeCategoryList feeds the grid adapter and homeSectionList feeds the list adapter. The
 * section type codes it assigns later decide where each section's button navigates. onResume
 * reapplies login-dependent UI and restarts the banner, and onPause stops it.
 */
package cc.velledex.android.yiqugou.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.BaseListActivity;
import cc.velledex.android.yiqugou.adapter.HomeAdapter;
import cc.velledex.android.yiqugou.adapter.HomeCategoriesAdapter;
import cc.velledex.android.yiqugou.bean.home.AppHomeBean;
import cc.velledex.android.yiqugou.bean.home.CarouselPicturesBean;
import cc.velledex.android.yiqugou.bean.home.HomeBean;
import cc.velledex.android.yiqugou.bean.product.ProductsBean;
import cc.velledex.android.yiqugou.bean.registration.LoginBean;
import cc.velledex.android.yiqugou.bean.setting.VersionBean;
import cc.velledex.android.yiqugou.common.AppVersion;
import cc.velledex.android.yiqugou.common.ImageLoader;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.session.Session;
import cc.velledex.android.yiqugou.network.ActivityCallback;
import cc.velledex.android.yiqugou.network.SilentActivityCallback;
import cc.velledex.android.yiqugou.network.api.HomeApi;
import cc.velledex.android.yiqugou.network.api.SystemApi;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.network.bean.CallListBean;
import cc.velledex.android.yiqugou.util.AppLinkUtils;
import cc.velledex.android.yiqugou.util.ScreenUtils;
import cc.velledex.android.yiqugou.util.TransitionBuilder;
import cc.velledex.android.yiqugou.util.ViewUtils;
import cc.velledex.android.yiqugou.widget.CircleImageView;
import cc.velledex.android.yiqugou.widget.holderview.BannerHolderView;
import cc.velledex.android.yiqugou.widget.recyclerview.GridSpacingDecoration;
import cc.velledex.android.yiqugou.widget.recyclerview.OnItemChildClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Description: 首页 <br/>
 *
 */
public class IndexActivity extends BaseListActivity {

    @BindView(R.id.index_menu_name)
    TextView mMenuName;
    @BindView(R.id.index_menu_avatar)
    CircleImageView mMenuAvatar;
    @BindView(R.id.index_menu_order)
    TextView mMenuOrder;
    @BindView(R.id.index_menu_star)
    TextView mMenuStar;
    @BindView(R.id.index_menu_shopping_cart)
    TextView mMenuShoppingCart;
    @BindView(R.id.index_menu_release)
    TextView mMenuRelease;
    @BindView(R.id.index_menu_location)
    TextView mMenuLocation;
    @BindView(R.id.index_menu_gift)
    TextView mMenuGift;
    @BindView(R.id.index_menu_about)
    TextView mMenuAbout;
    @BindView(R.id.setting_feedback)
    TextView mFeedback;
    @BindView(R.id.setting_grade)
    TextView mGrade;
    @BindView(R.id.setting_share)
    TextView mShare;
    @BindView(R.id.index_action_menu)
    ImageView indexActionMenu;
    /**
     * Inflated in initData and added as the first list header. It is the container the carousel
     * banner is looked up in.
     */
    View headerView;
    /**
     * Found inside headerView, so it stays null until initData runs. onPause and onResume check
     * for null before touching it.
     */
    ConvenientBanner<CarouselPicturesBean> carouselBanner;
    @BindView(R.id.index_action_message)
    ImageView indexActionMessage;
    @BindView(R.id.index_search)
    TextView indexSearch;
    @BindView(R.id.index_action_shopping_cart)
    ImageView indexActionShoppingCart;
    @BindView(R.id.index_menu_join)
    TextView mMenuJoin;
    @BindView(R.id.index_menu_info)
    TextView mMenuInfo;
    @BindView(R.id.index_menu_setting)
    ImageView mMenuSetting;
    @BindView(R.id.index_menu_home)
    TextView mMenuHome;
    @BindView(R.id.index_menu_category)
    TextView mMenuCategory;
    @BindView(R.id.index_menu_special_offer)
    TextView mMenuSpecialOffer;
    @BindView(R.id.index_menu_second_hand)
    TextView mMenuSecondHand;
    /**
     * Built in code rather than bound by ButterKnife, and added as the second list header, below
     * the banner.
     */
    RecyclerView categoryGrid;
    @BindView(R.id.index_SlidingMenu)
    SlidingMenu mSlidingMenu;
    /**
     * Holds the latest carousel request so loadCarousel can cancel a pending one before starting
     * another. This keeps an older response from arriving after a newer request.
     */
    Call<CallListBean<CarouselPicturesBean>> carouselCall;
    /**
     * 首页分类名称
     */
    List<ProductsBean> homeCategoryList = new ArrayList<>();
    /**
     * 首页分区栏
     */
    private List<AppHomeBean> homeSectionList = new ArrayList<>();
    /**
     * Constructed over homeCategoryList itself. bindHomeData therefore clears and refills that
     * same list and then notifies, rather than replacing it.
     */
    HomeCategoriesAdapter categoriesAdapter;

    /**
     * Builds a fresh intent and copies over only the extras of the given one, which may be null.
     * CLEAR_TOP with SINGLE_TOP brings an existing home instance forward and removes the screens
     * above it.
     */
    public static void start(Context context, Intent intent) {
        Intent starter = new Intent();
        starter.setClass(context, IndexActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        if (intent != null) {
            starter.putExtras(intent);
        }
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        // The base setup runs first; the list view used below comes from it.
        super.initData();

        setActionBarVisible(false);
        setStatusBarDraw(false);
        setStatusBarPadding(false);
        // 8dp in pixels, used both as the grid's top and bottom padding and as the spacing given
        // to its item decoration.
        final int padding = ScreenUtils.dpToPx(8.0F);

        headerView = LayoutInflater.from(getSelf()).inflate(R.layout.content_home, null);
        carouselBanner = (ConvenientBanner<CarouselPicturesBean>) headerView.findViewById(R.id.content_home_ConvenientBanner_Top);
        ViewUtils.setHeightRatio(carouselBanner, 0.39719626F);
        // Header order is the order of addHeaderView calls, so the banner sits above the category
        // grid.
        getListView().addHeaderView(headerView);

        categoryGrid = new RecyclerView(getSelf());
        categoryGrid.setBackgroundColor(Color.WHITE);
        categoryGrid.setPadding(0, padding, 0, padding);
        categoriesAdapter = new HomeCategoriesAdapter(getSelf(), homeCategoryList);
        // Categories with children open the category screen for further choice. Leaf categories go
        // straight to the product list for that category id.
        categoriesAdapter.setOnItemChildClickListener(new OnItemChildClickListener<ProductsBean>() {
            @Override
            public void onItemChildClick(View view, int type, ProductsBean item, int position) {
                super.onItemChildClick(view, type, item, position);
                if (item.isHasChild()) {
                    CategoryActivity.start(getSelf(), item.getCategoryId(), item.getName());
                } else {
                    ProductsActivity.start(getSelf(), item.getCategoryId(), item.getName());
                }
            }
        });
        // Five columns, so for example 12 categories lay out as rows of 5, 5 and 2.
        categoryGrid.setLayoutManager(new GridLayoutManager(getSelf(), 5));
        categoryGrid.addItemDecoration(new GridSpacingDecoration(0, padding));
        categoryGrid.setAdapter(categoriesAdapter);
        getListView().addHeaderView(categoryGrid);

        // In SlidingMenu the behind offset is how much content stays visible while the menu is
        // open. On a 1080px-wide screen that leaves 432px of content showing and a 648px menu.
        mSlidingMenu.setBehindOffset((int) (ScreenUtils.screenWidth * 0.4F));
    }

    /**
     * 检查更新
     */
    private void checkAppUpdate() {
        // Sends the current version name. A dialog appears only when a non-null VersionBean
        // reports a new version, and confirming opens its download URL.
        getService(SystemApi.class).getAppUpdate(AppVersion.getVersionName()).enqueue(new SilentActivityCallback<CallBean<VersionBean>>(getSelf()) {
            @Override
            public void onData(CallBean<VersionBean> data) {
                final VersionBean version = data.getData();
                if (version != null && version.isHasNewVersion()) {
                    ViewHelper.showConfirmDialog(getSelf(), null, "发现新版本，是否更新？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppLinkUtils.openUrl(getSelf(), version.getDownloadUrl());
                        }
                    });
                }
            }
        });
    }

    /**
     * 加载轮播广告
     */
    private void loadCarousel() {
        // Cancels an unfinished previous request, so only the newest carousel response reaches
        // showCarousel.
        if (carouselCall != null && !carouselCall.isCanceled()) {
            carouselCall.cancel();
        }
        carouselCall = getService(HomeApi.class).getCarouselPictures();
        carouselCall.enqueue(new SilentActivityCallback<CallListBean<CarouselPicturesBean>>(getSelf()) {
            @Override
            public void onData(CallListBean<CarouselPicturesBean> data) {
                // showCarousel handles a null or empty list itself, so no check is needed here.
                showCarousel(data.getData());
            }
        });
    }

    /**
     * 获取首页数据
     */
    private void loadHomeData() {
        // This is the request whose callback ends the refresh. It overrides onFinish to call
        // finishRefresh, which the update and carousel callbacks do not.
        getService(HomeApi.class).getHomeData().enqueue(new ActivityCallback<CallBean<HomeBean>>(getSelf()) {
            @Override
            public void onData(CallBean<HomeBean> data) {
                bindHomeData(data.getData());
            }

            @Override
            public void onMessageError(String message, int code) {
                showToast(message);
            }

            @Override
            public void onFinish(Call<CallBean<HomeBean>> call) {
                super.onFinish(call);
                finishRefresh();
            }
        });
    }

    /**
     * 首页数据解析
     */
    private void bindHomeData(HomeBean data) {
        // A null payload leaves both lists and all views as they were.
        if (data != null) {
            homeSectionList.clear();
            homeCategoryList.clear();
            // 首页分类名称
            List<ProductsBean> homeCategories = data.getHomeCategories();
            if (homeCategories != null && homeCategories.size() > 0) {
                homeCategoryList.addAll(homeCategories);
            }
            // Notified right after refilling, even when no categories came back, so that stale
            // cells are cleared from the grid.
            categoriesAdapter.notifyDataSetChanged();
            // 新品推荐
            List<ProductsBean> newProductList = data.getNewProductList();
            if (newProductList != null && newProductList.size() > 0) {
                // The type codes 1, 2, 4 and 3 are what onSectionChildClick switches on. Sections
                // are added in a fixed order: new products, special price, second-hand, then
                // custom categories. For example, new products plus two custom categories, one of
                // them with an empty product list, yields [type 1, type 3].
                homeSectionList.add(new AppHomeBean(1, "新品推荐", newProductList));
            }
            // 特价产品
            List<ProductsBean> specialPriceProductList = data.getSpecialPriceProductList();
            if (specialPriceProductList != null && specialPriceProductList.size() > 0) {
                homeSectionList.add(new AppHomeBean(2, "特价产品", specialPriceProductList));
            }
            // 二手最新发布
            List<ProductsBean> secondMarketLastProductList = data.getSecondMarketLastProductList();
            if (secondMarketLastProductList != null && secondMarketLastProductList.size() > 0) {
                homeSectionList.add(new AppHomeBean(4, "二手最新发布", secondMarketLastProductList));
            }
            // 自定义分类
            List<HomeBean.HomePageCategoryListBean> homePageCategoryList = data.getHomePageCategoryList();
            if (homePageCategoryList != null && homePageCategoryList.size() > 0) {
                HomeBean.HomePageCategoryListBean info;
                AppHomeBean item;
                for (int i = 0; i < homePageCategoryList.size(); i++) {
                    info = homePageCategoryList.get(i);
                    // Null entries and custom categories without products are skipped, so no empty
                    // section is shown.
                    if (info != null) {
                        List<ProductsBean> products = info.getHomePageCategoryProductList();
                        if (products == null || products.size() == 0) {
                            continue;
                        }
                        // Type 3 sections also carry the category id and sub-category list, which
                        // the button handler passes to ProductsActivity.
                        item = new AppHomeBean(3, info.getName(), products);
                        item.setId(info.getId());
                        item.setCategoryList(info.getCategoryList());
                        homeSectionList.add(item);
                    }
                }
            }
            // Refreshes the list through the base class. The list adapter reads homeSectionList,
            // which has just been rebuilt.
            notifyDataChanged();
        }
    }

    /**
     * 显示轮播广告
     */
    public void showCarousel(List<CarouselPicturesBean> list) {
        // With no pictures the banner keeps whatever pages it already had.
        if (list != null && list.size() != 0) {
            carouselBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new BannerHolderView();
                }
            }, list).setPageIndicator(new int[]{
                    R.drawable.bg_rectangle_oval_translucent_black,
                    R.drawable.bg_rectangle_oval_solid_white
            }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

            if (carouselBanner != null) {
                // Pages turn every 5000 ms.
                carouselBanner.startTurning(5 * 1000);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-turning while the screen is not visible; onResume starts it again.
        if (carouselBanner != null) {
            carouselBanner.stopTurning();
        }
    }

    @Override
    protected Call<CallListBean<AppHomeBean>> createRequest() {
        // No base-class request is supplied here; this screen's data is loaded by the three calls
        // in requestData.
        return null;
    }

    @Override
    public void requestData() {
        // All three requests are started back to back and may complete in any order. Each updates
        // only its own part of the screen.
        checkAppUpdate();
        loadCarousel();
        loadHomeData();
    }

    /**
     * Row data is an AppHomeBean because the list adapter is built over homeSectionList.
     */
    @Override
    public void onItemClicked(View view, Object data, int position) {
        // 分区栏点击事件
        onSectionClick(view, (AppHomeBean) data, position);
    }

    @Override
    public void onItemChildClick(View view, Object data, int position, View childView, long childViewId) {
        // 分区栏点击事件
        onSectionChildClick(view, (AppHomeBean) data, position, childView, childViewId);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // The home screen shows a single page, with no paging.
        return false;
    }

    public void onSectionClick(View view, AppHomeBean data, int position) {

    }

    @Override
    public BaseAdapter createAdapter(Activity self, List dataList) {
        // The list passed in is not used; createHomeAdapter always binds homeSectionList.
        return createHomeAdapter(self, dataList);
    }

    @Override
    public View createEmptyView(ViewGroup parent) {
        return ViewHelper.createPromptView(getSelf(), parent, 0, "");
    }

    /**
     * childViewId holds the id of the clicked child view. Only the section button reacts, routed by
     * section type; any other type does nothing.
     */
    public void onSectionChildClick(View view, AppHomeBean data, int position, View childView, long childViewId) {
        // The base handling runs first. The switch below then reacts only to the section's more
        // button.
        super.onItemChildClick(view, data, position, childView, childViewId);
        // 点击了分区中的按钮
        if (data != null && childViewId == R.id.item_home_more) {
            switch (data.getType()) {
                case 1:
                    startActivityByClass(NewProductsActivity.class); // 新品推荐页
                    break;
                case 2:
                    startActivityByClass(SpecialPriceProductsActivity.class);
                    break;
                case 3:
                    // Uses the id, name and sub-category list set on type 3 sections in
                    // bindHomeData.
                    ProductsActivity.startWithCategories(getSelf(), data.getId(), data.getName(), data.getCategoryList());
                    break;
                case 4:
                    // The second-hand section passes true, while the side menu entry passes false
                    // for the same screen.
                    SecondMarketActivity.start(getSelf(), true);
                    break;
            }
        }
    }

    public HomeAdapter createHomeAdapter(Activity self, List dataList) {
        // Builds the adapter over homeSectionList, the same list bindHomeData refills, whatever
        // list the caller passes.
        return new HomeAdapter(self, homeSectionList);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Badges and the menu header come from the stored login. When logged out, the default
        // avatar and a not-logged-in label replace them.
        if (Session.checkLoginSilently()) {
            ViewHelper.refreshCartBadge(getSelf(), indexActionShoppingCart);
            ViewHelper.refreshNewMessageBadge(getSelf(), indexActionMessage);
            // 显示用户信息
            LoginBean loginBean = Session.getLoginInfo();
            ImageLoader.loadAvatar(getSelf(), mMenuAvatar, loginBean.getAvatarUrl());
            mMenuName.setText(loginBean.getName());
        } else {
            mMenuAvatar.setImageResource(R.drawable.img_avatar_default);
            mMenuName.setText("未登录");
        }
        // Restarts turning stopped in onPause. The isTurning check avoids restarting a banner that
        // is already running.
        if (carouselBanner != null && !carouselBanner.isTurning()) {
            carouselBanner.startTurning(5 * 1000);
        }
        // The views passed here are the menu entries that onMenuClicked guards with a login check.
        // Their alpha is set from the current login state using 0.5f.
        ViewUtils.setViewsAlpha(Session.checkLoginSilently(), 0.5f, mMenuOrder, mMenuStar, mMenuShoppingCart, mMenuRelease, mMenuLocation, mMenuGift, mMenuJoin);
    }

/**
 * Most entries call Session.checkLogin with true before navigating and do nothing more when it
 * fails. Home, category, special offer, second-hand and about open without that check.
 */
@OnClick({R.id.index_menu_userInfo, R.id.index_menu_setting, R.id.index_menu_home, R.id.index_menu_category,
        R.id.index_menu_special_offer, R.id.index_menu_second_hand, R.id.index_menu_order, R.id.index_menu_star,
        R.id.index_menu_shopping_cart, R.id.index_menu_release, R.id.index_menu_location, R.id.index_menu_gift,
        R.id.index_menu_about, R.id.index_menu_join})
    public void onMenuClicked(View view) {
        switch (view.getId()) {
            case R.id.index_menu_userInfo:
                if (Session.checkLogin(getSelf(), true)) {
                    startActivityByClass(CustomerInfoActivity.class);
                }
                break;
            case R.id.index_menu_join:
                if (Session.checkLogin(getSelf(), true)) {
                    startActivityByClass(JoinActivity.class);
                }
                break;
            case R.id.index_menu_setting:
                if (Session.checkLogin(getSelf(), true)) {
                    startActivityByClass(SettingActivity.class);
                }
                break;
            case R.id.index_menu_home:
                // 返回首页
                mSlidingMenu.showContent();
                break;
            case R.id.index_menu_category:
                // 分类
                startActivityByClass(CategoryActivity.class);
                break;
            case R.id.index_menu_special_offer:
                // 特价产品
                startActivityByClass(SpecialPriceProductsActivity.class);
                break;
            case R.id.index_menu_second_hand:
                // 二手市场
                SecondMarketActivity.start(getSelf(), false);
                break;
            case R.id.index_menu_order:
                if (Session.checkLogin(getSelf(), true)) {
                    startActivityByClass(OrdersActivity.class);
                }
                break;
            case R.id.index_menu_star:
                if (Session.checkLogin(getSelf(), true)) {
                    startActivityByClass(StarActivity.class);
                }
                break;
            case R.id.index_menu_shopping_cart:
                if (Session.checkLogin(getSelf(), true)) {
                    startActivityByClass(ShoppingCartActivity.class);
                }
                break;
            case R.id.index_menu_release:
                if (Session.checkLogin(getSelf(), true)) {
                    startActivityByClass(ShelveActivity.class);
                }
                break;
            case R.id.index_menu_location:
                if (Session.checkLogin(getSelf(), true)) {
                    startActivityByClass(AddressActivity.class);
                }
                break;
            case R.id.index_menu_gift:
                if (Session.checkLogin(getSelf(), true)) {
                    startActivityByClass(GiftActivity.class);
                }
                break;
            case R.id.index_menu_about:
                startActivityByClass(AboutActivity.class);
                break;
        }
    }

    /**
     * Message and cart icons require login. The menu icon opens the sliding menu, and search opens
     * the search screen with a shared-element transition from the search box.
     */
    @OnClick({R.id.index_action_menu, R.id.index_action_message, R.id.index_action_shopping_cart, R.id.index_search})
    public void onBarClicked(View view) {
        switch (view.getId()) {
            case R.id.index_action_menu:
                mSlidingMenu.showMenu();
                break;
            case R.id.index_action_message:
                if (Session.checkLogin(getSelf(), true)) {
                    startActivityByClass(MessageActivity.class);
                }
                break;
            case R.id.index_action_shopping_cart:
                if (Session.checkLogin(getSelf(), true)) {
                    startActivityByClass(ShoppingCartActivity.class);
                }
                break;
            case R.id.index_search:
                // The search box is registered as a shared element under the search transition
                // name, so it animates into the search screen.
                TransitionBuilder.create()
                        .addSharedElement(indexSearch, R.string.transition_search)
                        .startWithTransition(getSelf(), new Intent(getSelf(), ProductSearchActivity.class));
                break;
        }
    }

    @OnClick(R.id.setting_feedback)
    public void onMFeedbackClicked() {
        startActivityByClass(FeedbackActivity.class);
    }

    @OnClick(R.id.setting_grade)
    public void onMGradeClicked() {
        AppLinkUtils.openMarket(getSelf());
    }

    @OnClick(R.id.setting_share)
    public void onMShareClicked() {
        ViewHelper.showShareDialog(getSelf());
    }

    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing, so the home screen and its
        // loaded data remain when the app is reopened.
        moveTaskToBack(true);
    }
}

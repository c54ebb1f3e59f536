/*
 * Shows one second-hand listing fetched by id. start() puts the id into the Intent, initData reads
 * it back and sizes the picture banner, and initEvents sends the details request. When the
 * response arrives, showDetails fills the text views, feeds the picture URLs to the banner and
 * stores the seller's mobile number, which the call and SMS buttons both use. The banner turns
 * only between onResume and onPause, and a share item sits in the options menu.
 */
package cc.velledex.android.yiqugou.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.TitleActivity;
import cc.velledex.android.yiqugou.bean.secondmarket.SecondProductDetailsBean;
import cc.velledex.android.yiqugou.common.ImageLoader;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.network.ToastCallback;
import cc.velledex.android.yiqugou.network.api.SecondMarketApi;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.util.AppLinkUtils;
import cc.velledex.android.yiqugou.util.DateUtils;
import cc.velledex.android.yiqugou.util.ScreenUtils;
import cc.velledex.android.yiqugou.util.StringUtils;
import cc.velledex.android.yiqugou.widget.CircleImageView;
import cc.velledex.android.yiqugou.widget.holderview.BannerViewHolder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class SecondProductDetailsActivity extends TitleActivity {

    @BindView(R.id.product_details_picture)
    ConvenientBanner mPicture;

    @BindView(R.id.product_details_name)
    TextView mName;

    @BindView(R.id.product_details_customerAvatar)
    CircleImageView mCustomerAvatar;

    @BindView(R.id.product_details_customerName)
    TextView mCustomerName;

    @BindView(R.id.product_details_createdOn)
    TextView mCreatedOn;

    @BindView(R.id.product_details_price)
    TextView mPrice;

    @BindView(R.id.product_details_weiXin)
    TextView mWeiXin;

    @BindView(R.id.product_details_mobile)
    TextView mMobile;

    @BindView(R.id.product_details_description)
    TextView mDescription;

    @BindView(R.id.product_details_button_layout)
    FrameLayout mButtonLayout;


    /**
     * Stays null when the Intent has no "id" extra; requestDetails checks for that before any
     * network call.
     */
    private Long productId = null;

    /**
     * One list instance is kept for the activity's lifetime and handed to both the banner and each
     * BannerViewHolder, so they read the same URLs.
     */
    private List<String> pictureUrls = new ArrayList<>();


    /**
     * Set from the loaded details; both contact buttons read it and do nothing while it is still
     * null or blank.
     */
    private String mobile = null;


    /**
     * A null context is ignored rather than throwing; the id travels as a primitive long extra
     * under the key "id".
     */
    public static void start(Context context, long productId) {
        if (context != null) {
            Intent intent = new Intent(context, SecondProductDetailsActivity.class);
            intent.putExtra("id", productId);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        // Falls back to null, not 0, so requestDetails can tell that the extra is missing.
        productId = getLongExtraOr("id", null);

        //设置为黑色
        setNoPaddingColor(ContextCompat.getColor(getSelf(), R.color.black80));

        //设置图片区域高度
        mPicture.getLayoutParams().height = (int) (ScreenUtils.screenWidth * 0.39719626F);
        // The height above is screen width times a fixed ratio, truncated by the int cast; e.g. a
        // width of 1080 gives 428.97, so 428 pixels. requestLayout applies the changed height.
        mPicture.requestLayout();

    }


    //轮播
    private void showPictures(List<String> pictures) {
        // Clearing and refilling, instead of assigning a new list, keeps the reference that the
        // holders already hold.
        pictureUrls.clear();
        if (pictures != null) {
            pictureUrls.addAll(pictures);
        }
        // The creator builds a new BannerViewHolder for each holder request, always over
        // pictureUrls; a null or empty picture list leaves the banner with no pages.
        mPicture.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return newBannerHolder();
            }

            public BannerViewHolder newBannerHolder() {
                return new BannerViewHolder(pictureUrls);
            }
        }, pictureUrls)
                .setPageIndicator(new int[]{
                        R.drawable.bg_rectangle_corners_edit_translucent_black10,
                        R.drawable.bg_rectangle_oval_translucent_black})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }


    @Override
    public void onPause() {
        super.onPause();
        // The null check covers calls made after the view binding has cleared mPicture.
        if (mPicture != null) {
            mPicture.stopTurning();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPicture != null) {
            // Auto-scroll advances every 5000 ms, and only while the activity is in the
            // foreground, because onPause stops it.
            mPicture.startTurning(5000L);
        }
    }


    @Override
    protected void initEvents() {
        // Depends on productId having been read in initData.
        requestDetails();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_second_product_details;
    }


    /**
     * A null id shows a toast and stops there; otherwise a loading indicator is shown and the
     * success callback hides it before rendering the data.
     */
    private void requestDetails() {
        if (productId == null) {
            showToast("信息有误!");
        } else {
            showDefaultLoading();
            getService(SecondMarketApi.class)
                    .getProductDetails(productId)
                    .enqueue(new ToastCallback<CallBean<SecondProductDetailsBean>>(getSelf()) {
                        @Override
                        public void onData(CallBean<SecondProductDetailsBean> response) {
                            hideProgress();
                            showDetails(response.getData());
                        }
                    });

        }
    }


    /**
     * A null bean leaves the screen as it was, including the button area.
     */
    private void showDetails(SecondProductDetailsBean bean) {
        if (bean != null) {
            //轮播
            showPictures(bean.getPictureUrls());

            // Kept in a field because the two button handlers need it after this method returns.
            mobile = bean.getMobile();

            //名称
            mName.setText(bean.getTitle());

            //用户
            ImageLoader.loadAvatar(getSelf(), mCustomerAvatar, bean.getCustomerAvatarUrl());
            mCustomerName.setText(bean.getCustomerName());
            // Joins the formatted creation time, a fixed label and the region into one line.
            mCreatedOn.setText(DateUtils.formatDateTime(bean.getCreatedOn()) + " 发布于" + bean.getRegion());

            //价格
            mPrice.setText(ViewHelper.formatPrice(bean.getPrice(), true));

            //微信
            mWeiXin.setText(bean.getWeiXin());

            //手机
            mMobile.setText(mobile);

            //描述
            mDescription.setText(bean.getDescription());

            //显示按钮区域
            mButtonLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes the stored number to the dialer helper; blank numbers are ignored.
     */
    @OnClick(R.id.product_details_button_mobile)
    public void onProductDetailsButtonMobileClicked() {
        if (!StringUtils.isBlank(mobile)) {
            AppLinkUtils.callPhone(getSelf(), mobile);
        }
    }

    /**
     * Uses the same guard as the call button but opens an SMS to that number.
     */
    @OnClick(R.id.product_details_button_message)
    public void onProductDetailsButtonMessageClicked() {
        if (!StringUtils.isBlank(mobile)) {
            AppLinkUtils.sendSms(getSelf(), mobile);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes the share item; all other items go to the parent handling.
        if (item.getItemId() == R.id.menu_share) {
            ViewHelper.showShareDialog(getSelf());
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The return value of super decides whether the inflated share menu is displayed.
        getMenuInflater().inflate(R.menu.menu_share, menu);
        return super.onCreateOptionsMenu(menu);
    }
}

/*
 * Lists second-hand products that match a search keyword, using the paging of BaseListActivity.
 * createRequest asks the search API for the next page and sends the keyword and the current sort
 * state, read from the newest radio and the price toggle. Changing the sort calls onRefresh, which
 * builds the request again with the new state. Tapping a result opens its details screen by id.
 */
package cc.velledex.android.yiqugou.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.BaseListActivity;
import cc.velledex.android.yiqugou.adapter.SecondMarketAdapter;
import cc.velledex.android.yiqugou.bean.secondmarket.ProductsBean;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.network.api.SecondMarketApi;
import cc.velledex.android.yiqugou.network.bean.CallListBean;

import java.util.List;

import retrofit2.Call;

public class SecondProductSearchResultsActivity extends BaseListActivity<ProductsBean, BaseAdapter> {

    @BindView(R.id.product_New)
    RadioButton mNew;

    @BindView(R.id.product_price)
    FrameLayout mPrice;

    @BindView(R.id.product_priceText)
    TextView mPriceText;


    private String keyword = null;


    public static void start(Context context, String keyword) {
        if (context != null) {
            Intent intent = new Intent(context, SecondProductSearchResultsActivity.class);
            intent.putExtra("keyword", keyword);
            context.startActivity(intent);
        }
    }


    @Override
    protected void initData() {
        // keyword is filled in before super.initData(), so any createRequest call made from there
        // already sees it; without the extra it stays null.
        keyword = getStringExtraOr("keyword", keyword);
        super.initData();

        //切换排序后刷新
        ViewHelper.bindRadioToggle(mNew, mPriceText, new ViewHelper.CheckStateListener() {
            @Override
            public void onStateChange(int state) {
                onRefresh();
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_products;
    }

    public SecondMarketAdapter newAdapter(Activity self, List<ProductsBean> data) {
        return new SecondMarketAdapter(self, data);
    }

    @Override
    public BaseAdapter createAdapter(Activity self, List<ProductsBean> data) {
        return newAdapter(self, data);
    }

    @Override
    protected Call<CallListBean<ProductsBean>> createRequest() {
        // The page sent is getCurrentPage() plus one, so a current page of 0 requests page 1.
        return getService(SecondMarketApi.class).searchProducts(
                getCurrentPage() + 1,
                getPageSize(),
                ViewHelper.getRadioState(mNew, mPriceText),
                keyword
        );
    }

    @Override
    public void onItemClicked(View view, ProductsBean item, int position) {
        openDetails(view, item, position);
    }


    public void openDetails(View view, ProductsBean item, int position) {
        // Opens the details screen with the clicked product's id; the view and position arguments
        // are not used.
        SecondProductDetailsActivity.start(getSelf(), item.getId());
    }
}

/*
 * Shows a paged list of products that match a search keyword, ordered by the state of two sort
 * controls. start puts the keyword into the intent, and initContent reads it back. initContent
 * also hooks the sort controls so that any change calls onRefresh. The base list class calls
 * createRequest for each page and passes the rows to the ProductAdapter built here. Tapping a row
 * opens that product's details by id.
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
import cc.velledex.android.yiqugou.adapter.ProductAdapter;
import cc.velledex.android.yiqugou.bean.product.ProductsBean;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.network.api.ProductApi;
import cc.velledex.android.yiqugou.network.bean.CallListBean;

import java.util.List;

import retrofit2.Call;

/**
 * 商品搜索结果
 */
public class ProductSearchResultsActivity extends BaseListActivity<ProductsBean, BaseAdapter> {

    @BindView(R.id.product_New)
    RadioButton mNew;
    @BindView(R.id.product_price)
    FrameLayout mPrice;
    @BindView(R.id.product_priceText)
    TextView mPriceText;

    private String keyword = null;

    /**
     * A null context is ignored and nothing starts; the keyword may be null and is stored as
     * given.
     */
    public static void start(Context context, String keyword) {
        if (context != null) {
            Intent starter = new Intent(context, ProductSearchResultsActivity.class);
            starter.putExtra("keyword", keyword);
            context.startActivity(starter);
        }
    }

    @Override
    protected void initContent() {
        super.initContent();
        // When the intent carries no keyword this falls back to the field's current value, null,
        // and that null is then sent with every search request.
        keyword = getStringExtraOr("keyword", keyword);

        ViewHelper.bindRadioToggle(mNew, mPriceText, new ViewHelper.CheckStateListener() {
            @Override
            public void onStateChange(int state) {
                // Any sort change calls onRefresh, so the list is requested again with the new
                // sort state.
                onRefresh();
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_products;
    }

    @Override
    public BaseAdapter createAdapter(Activity activity, List list) {
        return newAdapter(activity, list);
    }

    @Override
    public void onItemClicked(View itemView, ProductsBean item, int position) {
        ProductDetailsActivity.start(getSelf(), item.getId());
    }

    public ProductAdapter newAdapter(Activity a, List<ProductsBean> data) {
        return new ProductAdapter(a, data);
    }

    @Override
    protected Call<CallListBean<ProductsBean>> createRequest() {
        // The page sent is the current page plus one, so a current page of 0 asks the server for
        // page 1. The sort argument is whatever ViewHelper reads from the two sort controls when
        // the request is made.
        return getService(ProductApi.class).searchProducts(
                getCurrentPage() + 1,
                getPageSize(),
                ViewHelper.getRadioState(mNew, mPriceText),
                keyword);
    }

}

/*
 * Lists new products through BaseListActivity, which asks here for the adapter and the paged
 * request and reports item taps. Each request fetches the page after getCurrentPage with the base
 * page size and a fixed third argument of 15. A tap opens ProductDetailsActivity with the tapped
 * product's id.
 */
package cc.velledex.android.yiqugou.activity;

import android.app.Activity;
import android.view.View;
import android.widget.BaseAdapter;

import cc.velledex.android.yiqugou.activity.base.BaseListActivity;
import cc.velledex.android.yiqugou.adapter.ProductAdapter;
import cc.velledex.android.yiqugou.bean.product.ProductsBean;
import cc.velledex.android.yiqugou.network.api.ProductApi;
import cc.velledex.android.yiqugou.network.bean.CallListBean;

import java.util.List;

import retrofit2.Call;

public class NewProductsActivity extends BaseListActivity {

    @Override
    public void onItemClicked(View view, Object itemObject, int position) {
        openProduct(view, (ProductsBean) itemObject, position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public BaseAdapter createAdapter(Activity context, List dataList) {
        // The base class supplies a raw list, which is passed on unchecked as a list of
        // ProductsBean.
        return createProductAdapter(context, dataList);
    }

    public ProductAdapter createProductAdapter(Activity context, List<ProductsBean> dataList) {
        return new ProductAdapter(context, dataList);
    }

    @Override
    protected Call<CallListBean<ProductsBean>> createRequest() {
        // With current page 2 this requests page 3.
        return getService(ProductApi.class).getNewProducts(
                getCurrentPage() + 1, getPageSize(), 15);
    }

    public void openProduct(View view, ProductsBean productBean, int position) {
        ProductDetailsActivity.start(getSelf(), productBean.getId());
    }
}

/*
 * Lists special-price products page by page through the base list activity and opens a product's
 * details when its row is tapped.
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

public class SpecialPriceProductsActivity extends BaseListActivity
{
	// Delegates to the typed handler.
	@Override
	public void onItemClicked(View view, Object o, int position)
	{
		onItemClick(view, (ProductsBean) o, position);
	}

	@Override
	protected Call<CallListBean<ProductsBean>> createRequest()
	{
		// The page sent is one more than getCurrentPage(), so a current page of 0 requests page 1.
		// The page size comes from the base class, and 15 is passed as-is as the third argument.
		return getService(ProductApi.class).getSpecialPriceProducts(
				getCurrentPage() + 1, getPageSize(), 15);
	}
	
	@Override
	public BaseAdapter createAdapter(Activity activity, List list)
	{
		return createProductAdapter(activity, list);
	}
	
	public ProductAdapter createProductAdapter(Activity activity, List<ProductsBean> items)
	{
		return new ProductAdapter(activity, items);
	}

	public void onItemClick(View view, ProductsBean t, int position)
	{
		// The details screen receives the ProductsBean's own id.
		ProductDetailsActivity.start(getSelf(), t.getId());
	}
}

/*
 * Shows the wishlist as one unpaged list, with an empty-state prompt when it has no entries.
 * Tapping a row opens the product's details. The row's delete button asks for confirmation, calls
 * the wishlist delete API and on success reloads the list through onRefresh.
 */
package cc.velledex.android.yiqugou.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.BaseListActivity;
import cc.velledex.android.yiqugou.adapter.StarAdapter;
import cc.velledex.android.yiqugou.bean.shoppingcart.StarBean;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.network.ToastCallback;
import cc.velledex.android.yiqugou.network.api.ShoppingCartApi;
import cc.velledex.android.yiqugou.network.bean.CallListBean;
import cc.velledex.android.yiqugou.network.bean.StringDataBean;

import java.util.List;

import retrofit2.Call;

public class StarActivity extends BaseListActivity
{
	// Delegates to the typed handler.
	@Override
	public void onItemClicked(View view, Object o, int position)
	{
		onItemClick(view, (StarBean) o, position);
	}

	// Delegates to the typed handler.
	@Override
	public void onItemChildClick(View view, Object o, int position, View childView, long id)
	{
		onItemChildClick(view, (StarBean) o, position, childView, id);
	}

	@Override
	protected Call<CallListBean<StarBean>> createRequest()
	{
		// One call returns the whole wishlist, which is why load-more is off and the page size is
		// unbounded.
		return getService(ShoppingCartApi.class).getWishlistItems();
	}

	@Override
	public int getPageSize()
	{
		return Integer.MAX_VALUE;
	}

	@Override
	protected boolean isLoadMoreEnabled()
	{
		return false;
	}

	@Override
	public BaseAdapter createAdapter(Activity activity, List list)
	{
		return createStarAdapter(activity, list);
	}

	public StarAdapter createStarAdapter(Activity activity, List<StarBean> items)
	{
		return new StarAdapter(activity, items);
	}

	public void onItemClick(View view, StarBean t, int position)
	{
		// Details open by getProductId(), while deletion uses getId(); these are two separate
		// fields on the bean.
		ProductDetailsActivity.start(getSelf(), t.getProductId());
	}

	@Override
	public View createEmptyView(ViewGroup parent)
	{
		return ViewHelper.createPromptView(getSelf(), parent, R.drawable.icon_no_data_star, "这里还没有内容");
	}

	public void onItemChildClick(View view, StarBean t, int position, View childView, long id)
	{
		super.onItemChildClick(view, t, position, childView, id);
		// Only the delete button is handled; any other child id does nothing beyond the base
		// handler that has already run.
		if (id == R.id.item_star_delete)
		{
			ViewHelper.showConfirmDialog(getSelf(), null, "确认删除？", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					removeStar(t.getId());
				}
			});
		}
	}

	private void removeStar(Long itemId)
	{
		// A null id makes the call a no-op, with no loading state and no toast.
		if (itemId != null)
		{
			showDefaultLoading();
			getService(ShoppingCartApi.class).deleteWishlistItem(itemId).enqueue(new ToastCallback<StringDataBean>(getSelf()) {
				@Override
				public void onData(StringDataBean data)
				{
					StarActivity.this.hideProgress();
					StarActivity.this.showToast("删除成功!");
					// onRefresh reloads the wishlist so the removed row disappears.
					StarActivity.this.onRefresh();
				}
			});
		}
	}
}

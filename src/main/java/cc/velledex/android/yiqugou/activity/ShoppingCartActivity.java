/*
 * Shows the shopping cart as a single unpaged list and keeps the subtotal bar in step with it. The
 * base list activity runs createRequest, and each loaded result passes through onDataLoaded, which
 * recomputes the item count and price from the adapter's items. Row buttons move an item to the
 * wishlist or, after confirmation, delete it. Both show a loading state, call the cart API and on
 * success reload the list through onRefresh, which recomputes the totals again. The checkout
 * button asks the server for the cart quantity before it opens order confirmation.
 */
package cc.velledex.android.yiqugou.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.BaseListActivity;
import cc.velledex.android.yiqugou.adapter.ShoppingCartAdapter;
import cc.velledex.android.yiqugou.bean.shoppingcart.ShoppingCartItemBean;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.network.ToastCallback;
import cc.velledex.android.yiqugou.network.api.ShoppingCartApi;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.network.bean.CallListBean;
import cc.velledex.android.yiqugou.network.bean.StringDataBean;
import cc.velledex.android.yiqugou.util.DecimalUtil;

import java.util.List;

import retrofit2.Call;

public class ShoppingCartActivity extends BaseListActivity
{
	public static Integer cartCount = null;
	@BindView(R.id.shopping_cart_quantity)
	TextView mQuantity;
	@BindView(R.id.shopping_cart_price)
	TextView mPrice;
	@BindView(R.id.shopping_cart_ok)
	TextView mOk;
	
	@Override
	protected int getContentLayoutId()
	{
		return R.layout.activity_shopping_cart;
	}
	
	@Override
	protected Call<CallListBean<ShoppingCartItemBean>> createRequest()
	{
		// Fetches every cart item in one call with no page arguments, which fits the disabled
		// load-more and the unbounded page size below.
		return getService(ShoppingCartApi.class).getShoppingCartItems();
	}

	@Override
	protected boolean isLoadMoreEnabled()
	{
		return false;
	}

	@Override
	public int getPageSize()
	{
		return Integer.MAX_VALUE;
	}
	
	@Override
	public View createEmptyView(ViewGroup parent)
	{
		return ViewHelper.createPromptView(getSelf(), parent, R.drawable.icon_no_data_shopping_cart, "您的购物车空空如也~\n去逛逛吧");
	}
	
	@Override
	public BaseAdapter createAdapter(Activity activity, List list)
	{
		return createShoppingCartAdapter(activity, list);
	}
	
	public ShoppingCartAdapter createShoppingCartAdapter(Activity activity, List<ShoppingCartItemBean> items)
	{
		return new ShoppingCartAdapter(activity, items);
	}
	
	@Override
	public void onDataLoaded(List items)
	{
		// super runs first so that updateTotals reads the items from this load.
		super.onDataLoaded(items);
		updateTotals();
	}

	// Delegates to the typed handler.
	@Override
	public void onItemClicked(View view, Object o, int position)
	{
		onItemClick(view, (ShoppingCartItemBean) o, position);
	}

	// Delegates to the typed handler.
	@Override
	public void onItemChildClick(View view, Object o, int position, View childView, long id)
	{
		onItemChildClick(view, (ShoppingCartItemBean) o, position, childView, id);
	}

	/**
	 * Tapping a row does nothing; only the child buttons handled below act.
	 */
	public void onItemClick(View view, ShoppingCartItemBean t, int position)
	{
	}

	public void onItemChildClick(View view, ShoppingCartItemBean t, int position, View childView, long id)
	{
		super.onItemChildClick(view, t, position, childView, id);
		// Moving an item to the wishlist happens at once, while deletion waits for the confirm
		// dialog.
		if (id == R.id.item_shopping_cart_AddItemsToWishlistFromCart)
		{
			moveToFavorites(t.getId());
		}
		else if (id == R.id.item_shopping_cart_delete)
		{
			ViewHelper.showConfirmDialog(getSelf(), null, "确认删除？", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// Deletion is sent as a quantity update of 0, and deleteItem also uses that 0
					// to choose its success toast.
					deleteItem(t.getId(), 0);
				}
			});
		}
	}
	
	private void moveToFavorites(Long itemId)
	{
		if (itemId != null)
		{
			showDefaultLoading();
			getService(ShoppingCartApi.class).addItemsToWishlistFromCart(itemId).enqueue(new ToastCallback<StringDataBean>(getSelf()) {
				@Override
				public void onData(StringDataBean data)
				{
					ShoppingCartActivity.this.hideProgress();
					ShoppingCartActivity.this.showToast("移入成功!");
					// Reloading the list triggers onDataLoaded, so the subtotal bar no longer
					// counts the moved item.
					ShoppingCartActivity.this.onRefresh();
				}
			});
		}
	}
	
	private void deleteItem(Long itemId, long quantity)
	{
		if (itemId != null)
		{
			showDefaultLoading();
			getService(ShoppingCartApi.class).updateShoppingCartItem(itemId, quantity).enqueue(new ToastCallback<StringDataBean>(getSelf()) {
				
				@Override
				public void onData(StringDataBean data)
				{
					ShoppingCartActivity.this.hideProgress();
					// Only the zero-quantity case shows a toast; the one caller here always passes
					// 0.
					if (quantity == 0)
					{
						ShoppingCartActivity.this.showToast("删除成功!");
					}
					ShoppingCartActivity.this.onRefresh();
				}
			});
		}
	}
	
	@OnClick(R.id.shopping_cart_ok)
	public void onMOKViewClicked()
	{
		showDefaultLoading();
		// The server's count decides, not the local list, so checkout stays blocked when the
		// server reports no items even if rows are still shown.
		getService(ShoppingCartApi.class).getShoppingCartItemQuantity().enqueue(new ToastCallback<CallBean<Integer>>(getSelf()) {
			
			@Override
			public void onData(CallBean<Integer> data)
			{
				ShoppingCartActivity.this.hideProgress();
				Integer value = data.getData();
				// A null count is treated like zero and shows the empty-cart toast.
				if (value != null && value > 0)
				{
					ShoppingCartActivity.this.startActivityByClass(ConfirmOrderActivity.class);
				}
				else
				{
					ShoppingCartActivity.this.showToast("购物车为空");
				}
			}
		});
	}
	
	public void updateTotals()
	{
		List<ShoppingCartItemBean> items = getItems();
		// A null or empty list shows a count of 0 and a zero price instead of leaving stale text.
		if (items != null && items.size() != 0)
		{
			int quantity = 0;
			double total = 0;
			ShoppingCartItemBean item;
			for (int i = 0; i < items.size(); i++)
			{
				item = items.get(i);
				// Null entries are skipped. For example, two rows with quantities 2 and 1 give a
				// count of 3, and the price adds quantity times unit price for each row through
				// DecimalUtil.
				if (item != null)
				{
					quantity += item.getQuantity();
					total = DecimalUtil.add2(total, DecimalUtil.multiply2(item.getQuantity(), item.getUnitPrice()));
				}
			}
			mQuantity.setText("小计（" + quantity + "个商品）：");
			mPrice.setText(ViewHelper.formatPrice(total, true));
		}
		else
		{
			mQuantity.setText("小计（0个商品）：");
			mPrice.setText(ViewHelper.formatPrice(0.0, true));
		}
	}

	// Recomputes the totals locally, then sends the new quantity to the server.
	public void updateQuantity(long itemId, long quantity)
	{
		// Totals are read from getItems(), so the caller must already have written the new
		// quantity into the item. This request shows no loading state, and its success does not
		// reload the list.
		updateTotals();
		getService(ShoppingCartApi.class).updateShoppingCartItem(itemId, quantity).enqueue(new ToastCallback<StringDataBean>(getSelf()) {
			@Override
			public void onData(StringDataBean data)
			{
			}
		});
	}
}

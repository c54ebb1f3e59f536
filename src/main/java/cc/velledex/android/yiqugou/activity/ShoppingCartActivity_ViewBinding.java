/*
 * Connects ShoppingCartActivity's three subtotal-bar views to the layout and routes
 * checkout-button clicks to onMOKViewClicked, after the base binding has done its own work. unbind
 * reverses each step so the activity no longer holds the views or receives clicks.
 */
package cc.velledex.android.yiqugou.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.BaseListActivity_ViewBinding;

public class ShoppingCartActivity_ViewBinding<T extends ShoppingCartActivity> extends BaseListActivity_ViewBinding<T>
{

	@UiThread
	public ShoppingCartActivity_ViewBinding(T target, View source)
	{
		super(target, source);
		// Each lookup is required, so a layout without one of these ids fails at bind time instead
		// of leaving a null field.
		target.mQuantity = Utils.findRequiredViewAsType(source, R.id.shopping_cart_quantity, "field 'mQuantity'", TextView.class);
		target.mPrice = Utils.findRequiredViewAsType(source, R.id.shopping_cart_price, "field 'mPrice'", TextView.class);
		View mOKView;
		target.mOk = Utils.castView(mOKView = Utils.findRequiredView(source, R.id.shopping_cart_ok, "field 'mOk' and method 'onMOKViewClicked'"), R.id.shopping_cart_ok, "field 'mOk'", TextView.class);
		// The raw view is kept so that unbind can detach its listener.
		this.okView = mOKView;
		// The debouncing listener ignores clicks that follow too quickly on an earlier one, which
		// limits duplicate quantity checks.
		mOKView.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onMOKViewClicked();
			}
		});
	}

	@Override
	public void unbind()
	{
		// The target is captured before super.unbind runs, so the fields below can still be
		// cleared on it.
		T target = this.target;
		super.unbind();
		target.mQuantity = null;
		target.mPrice = null;
		target.mOk = null;

		okView.setOnClickListener(null);
		okView = null;
	}
	
	private View okView;
}

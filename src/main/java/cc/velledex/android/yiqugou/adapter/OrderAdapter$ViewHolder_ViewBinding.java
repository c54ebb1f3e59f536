/*
 * Connects an order row holder to the views of the row layout: the constructor resolves the
 * creation time, status, line container, quantity and total views by ID and assigns them to the
 * holder, and unbind nulls them. The holder's ButterKnife.bind call reaches this class through the
 * holder's class name with _ViewBinding appended.
 */
package cc.velledex.android.yiqugou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;

public class OrderAdapter$ViewHolder_ViewBinding<T extends OrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCreateDateTime = Utils.findRequiredViewAsType(source, R.id.item_order_createDateTime, "field 'mCreateDateTime'", TextView.class);
    target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.item_order_orderStatus, "field 'mOrderStatus'", TextView.class);
    // mOrderItems must be a LinearLayout, since OrderAdapter fills it with one inflated view per
    // order line.
    target.mOrderItems = Utils.findRequiredViewAsType(source, R.id.item_order_orderItems, "field 'mOrderItems'", LinearLayout.class);
    target.mProductQuantity = Utils.findRequiredViewAsType(source, R.id.item_order_productQuantity, "field 'mProductQuantity'", TextView.class);
    target.mOrderTotal = Utils.findRequiredViewAsType(source, R.id.item_order_orderTotal, "field 'mOrderTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCreateDateTime = null;
    target.mOrderStatus = null;
    target.mOrderItems = null;
    target.mProductQuantity = null;
    target.mOrderTotal = null;

    // Clearing target makes any later unbind throw rather than run twice.
    this.target = null;
  }
}

/*
 * Connects an order-line holder to its views: the constructor looks up each view by resource ID in
 * the inflated order-line layout and stores it in the matching holder field, and unbind clears
 * those fields again. ButterKnife.bind, called from the holder's constructor, finds this class by
 * the holder's class name plus _ViewBinding.
 */
package cc.velledex.android.yiqugou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;

public class OrderAdapter$ItemViewHolder_ViewBinding<T extends OrderAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if an ID is missing or the view has another type; the quoted field name goes into
    // that error message.
    target.mPicture = Utils.findRequiredViewAsType(source, R.id.item_order_picture, "field 'mPicture'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_order_name, "field 'mName'", TextView.class);
    target.mAttributeInfoItemList = Utils.findRequiredViewAsType(source, R.id.item_order_attributeInfoItemList, "field 'mAttributeInfoItemList'", TextView.class);
    target.mUnitPrice = Utils.findRequiredViewAsType(source, R.id.item_order_unitPrice, "field 'mUnitPrice'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.item_order_number, "field 'mNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPicture = null;
    target.mName = null;
    target.mAttributeInfoItemList = null;
    target.mUnitPrice = null;
    target.mNumber = null;

    this.target = null;
  }
}

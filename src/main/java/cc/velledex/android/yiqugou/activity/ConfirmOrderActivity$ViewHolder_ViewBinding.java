/*
 * Fills one order-row holder's six fields (picture, name, attribute text, unit price, quantity and
 * delivery date) from an inflated row view by id. Each lookup is required, so a missing or wrongly
 * typed view fails at bind time instead of leaving a null field. No listeners are attached, so
 * unbind only nulls the fields and the target; calling it again throws because target is already
 * null.
 */
package cc.velledex.android.yiqugou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.widget.ValueTextView;

public class ConfirmOrderActivity$ViewHolder_ViewBinding<T extends ConfirmOrderActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ConfirmOrderActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mPicture = Utils.findRequiredViewAsType(source, R.id.item_order_picture, "field 'mPicture'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_order_name, "field 'mName'", TextView.class);
    target.mAttributeInfoItemList = Utils.findRequiredViewAsType(source, R.id.item_order_attributeInfoItemList, "field 'mAttributeInfoItemList'", TextView.class);
    target.mUnitPrice = Utils.findRequiredViewAsType(source, R.id.item_order_unitPrice, "field 'mUnitPrice'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.item_order_number, "field 'mNumber'", TextView.class);
    target.mDeliveryDate = Utils.findRequiredViewAsType(source, R.id.item_order_item_deliveryDate, "field 'mDeliveryDate'", ValueTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target doubles as the already-unbound marker, because unbind sets it last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mPicture = null;
    target.mName = null;
    target.mAttributeInfoItemList = null;
    target.mUnitPrice = null;
    target.mNumber = null;
    target.mDeliveryDate = null;

    this.target = null;
  }
}

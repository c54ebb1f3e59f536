/*
 * Wires the confirm-order screen's views into the target activity. Six fields are looked up by id,
 * and the address, gift and OK views also get debouncing click listeners that call
 * onMAddressClicked, onMGiftClicked and onMOkClicked. Those three views are kept in addressView,
 * giftView and okView so unbind can detach their listeners after nulling the target's fields.
 * unbind then clears the target, so a second call throws.
 */
package cc.velledex.android.yiqugou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.widget.ValueTextView;

public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> implements Unbinder {
  protected T target;

  private View addressView;

  private View giftView;

  private View okView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is looked up once as a View, cast for the
    // field, and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.confirm_order_address, "field 'mAddress' and method 'onMAddressClicked'");
    target.mAddress = Utils.castView(view, R.id.confirm_order_address, "field 'mAddress'", TextView.class);
    addressView = view;
    // The debouncing listener ignores taps that arrive before the previous one has been handled,
    // so a quick double tap calls the target once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMAddressClicked();
      }
    });
    target.mProductsLayout = Utils.findRequiredViewAsType(source, R.id.confirm_order_products_Layout, "field 'mProductsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.confirm_order_gift, "field 'mGift' and method 'onMGiftClicked'");
    target.mGift = Utils.castView(view, R.id.confirm_order_gift, "field 'mGift'", ValueTextView.class);
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMGiftClicked();
      }
    });
    target.mSubTotal = Utils.findRequiredViewAsType(source, R.id.confirm_order_subTotal, "field 'mSubTotal'", ValueTextView.class);
    target.mOrderTotal = Utils.findRequiredViewAsType(source, R.id.confirm_order_orderTotal, "field 'mOrderTotal'", ValueTextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_order_ok, "field 'mOk' and method 'onMOkClicked'");
    target.mOk = Utils.castView(view, R.id.confirm_order_ok, "field 'mOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMOkClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mAddress = null;
    target.mProductsLayout = null;
    target.mGift = null;
    target.mSubTotal = null;
    target.mOrderTotal = null;
    target.mOk = null;

    // Listeners are removed before the references are dropped, since a listener still set on a
    // live view would keep calling into the unbound target.
    addressView.setOnClickListener(null);
    addressView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}

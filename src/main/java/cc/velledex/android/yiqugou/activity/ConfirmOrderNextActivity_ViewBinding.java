/*
 * Binds the second checkout step's payment-method radio group, remark input and OK view onto the
 * target, and sends OK taps to onMOkClicked through a debouncing listener held in okView. unbind
 * nulls those fields, detaches and drops the listener, and clears the target; after that, another
 * unbind throws.
 */
package cc.velledex.android.yiqugou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;

public class ConfirmOrderNextActivity_ViewBinding<T extends ConfirmOrderNextActivity> implements Unbinder {
  protected T target;

  private View okView;

  @UiThread
  public ConfirmOrderNextActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPayMethodLayout = Utils.findRequiredViewAsType(source, R.id.confirm_order_payMethod_layout, "field 'mPayMethodLayout'", RadioGroup.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.confirm_order_remark, "field 'mRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm_order_ok, "field 'mOk' and method 'onMOkClicked'");
    target.mOk = Utils.castView(view, R.id.confirm_order_ok, "field 'mOk'", TextView.class);
    okView = view;
    // The listener captures the final target, so it stays attached only until unbind removes it
    // from okView.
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
    target.mPayMethodLayout = null;
    target.mRemark = null;
    target.mOk = null;

    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}

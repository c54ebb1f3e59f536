/*
 * Binds JoinActivity's form views from source into its fields and sends debounced clicks on the
 * submit button to onViewClicked. unbind nulls those fields, removes the listener, and clears
 * target so this binding cannot be reused.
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

public class JoinActivity_ViewBinding<T extends JoinActivity> implements Unbinder {
  protected T target;

  private View okView;

  @UiThread
  public JoinActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.join_name, "field 'mName'", EditText.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.join_phoneNumber, "field 'mPhoneNumber'", EditText.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.join_productName, "field 'mProductName'", EditText.class);
    target.mAlwaysInStock = Utils.findRequiredViewAsType(source, R.id.join_alwaysInStock, "field 'mAlwaysInStock'", RadioGroup.class);
    target.mQualityAssurance = Utils.findRequiredViewAsType(source, R.id.join_qualityAssurance, "field 'mQualityAssurance'", RadioGroup.class);
    target.mProductInItaly = Utils.findRequiredViewAsType(source, R.id.join_productInItaly, "field 'mProductInItaly'", RadioGroup.class);
    target.mHasInvoices = Utils.findRequiredViewAsType(source, R.id.join_hasInvoices, "field 'mHasInvoices'", RadioGroup.class);
    target.mCanShipping = Utils.findRequiredViewAsType(source, R.id.join_canShipping, "field 'mCanShipping'", RadioGroup.class);
    target.mProductDescription = Utils.findRequiredViewAsType(source, R.id.join_productDescription, "field 'mProductDescription'", EditText.class);
    // mOk is the only view here with a handler, so it is the only one kept, in okView, for unbind.
    view = Utils.findRequiredView(source, R.id.join_ok, "field 'mOk' and method 'onViewClicked'");
    target.mOk = Utils.castView(view, R.id.join_ok, "field 'mOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mPhoneNumber = null;
    target.mProductName = null;
    target.mAlwaysInStock = null;
    target.mQualityAssurance = null;
    target.mProductInItaly = null;
    target.mHasInvoices = null;
    target.mCanShipping = null;
    target.mProductDescription = null;
    target.mOk = null;

    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}

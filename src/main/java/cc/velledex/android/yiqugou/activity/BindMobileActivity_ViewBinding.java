/*
 * Attaches BindMobileActivity's three ClearEditText fields and OK button by id from source. OK
 * clicks go to onMOkClicked through a DebouncingOnClickListener, which ignores rapid repeats.
 * unbind nulls those fields, detaches the OK listener and clears target; calling it twice throws
 * IllegalStateException.
 */
package cc.velledex.android.yiqugou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.widget.ClearEditText;

public class BindMobileActivity_ViewBinding<T extends BindMobileActivity> implements Unbinder {
  protected T target;

  private View viewOk;

  @UiThread
  public BindMobileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.bind_mobile_mobile, "field 'mMobile'", ClearEditText.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.bind_mobile_name, "field 'mName'", ClearEditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.bind_mobile_newPassword, "field 'mNewPassword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.bind_mobile_ok, "field 'mOk' and method 'onMOkClicked'");
    target.mOk = Utils.castView(view, R.id.bind_mobile_ok, "field 'mOk'", TextView.class);
    // Kept only so that unbind can remove the click listener from this view.
    viewOk = view;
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

    target.mMobile = null;
    target.mName = null;
    target.mNewPassword = null;
    target.mOk = null;

    viewOk.setOnClickListener(null);
    viewOk = null;

    this.target = null;
  }
}

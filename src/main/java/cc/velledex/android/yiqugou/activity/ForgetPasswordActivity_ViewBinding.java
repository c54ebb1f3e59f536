/*
 * Finds the six views of the password reset screen by id, checks their types and assigns them to
 * the activity's fields. The get-code and submit buttons also get debounced click listeners that
 * call onMGetVerifyCodeClicked and onMOkClicked. References to those two buttons are kept so
 * unbind can detach their listeners after nulling the six fields. unbind then drops the target, so
 * a second call throws IllegalStateException.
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

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this button's listener; okView below serves the same purpose
   * for the submit button.
   */
  private View getVerifyCodeView;

  private View okView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Input fields get no listener, so they are found and type-checked in one call and not stored
    // here.
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.forget_password_mobile, "field 'mMobile'", ClearEditText.class);
    target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.forget_password_verifyCode, "field 'mVerifyCode'", ClearEditText.class);
    // One view serves both a field and a click handler, so the error description names both.
    view = Utils.findRequiredView(source, R.id.forget_password_getVerifyCode, "field 'mGetVerifyCode' and method 'onMGetVerifyCodeClicked'");
    target.mGetVerifyCode = Utils.castView(view, R.id.forget_password_getVerifyCode, "field 'mGetVerifyCode'", TextView.class);
    getVerifyCodeView = view;
    // Debounced so a fast double tap sends a single code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMGetVerifyCodeClicked();
      }
    });
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.forget_password_newPassword, "field 'mNewPassword'", ClearEditText.class);
    target.mNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.forget_password_newPassword_again, "field 'mNewPasswordAgain'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.forget_password_ok, "field 'mOk' and method 'onMOkClicked'");
    target.mOk = Utils.castView(view, R.id.forget_password_ok, "field 'mOk'", TextView.class);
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
    // A null target means bindings were already cleared, and the repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mMobile = null;
    target.mVerifyCode = null;
    target.mGetVerifyCode = null;
    target.mNewPassword = null;
    target.mNewPasswordAgain = null;
    target.mOk = null;

    // Listeners are removed before the view references are dropped, since afterwards the views can
    // no longer be reached.
    getVerifyCodeView.setOnClickListener(null);
    getVerifyCodeView = null;
    okView.setOnClickListener(null);
    okView = null;

    // Cleared last so the null check at the top catches any later call.
    this.target = null;
  }
}

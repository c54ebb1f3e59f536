/*
 * Fills a RegisterViewHolder's seven registration-form fields from a source view, and empties them
 * when the binding is released. Each id is resolved through Butter Knife's findRequiredViewAsType,
 * which throws when the view is missing or is not the declared class. The name, phone, verify-code
 * and password inputs are ClearEditText, while the get-code, confirm and agreement views are
 * TextView. unbind must be called at most once per binding, because it nulls the target that its
 * own guard checks.
 */
package cc.velledex.android.yiqugou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.widget.ClearEditText;

public class LoginActivity$RegisterViewHolder_ViewBinding<T extends LoginActivity.RegisterViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LoginActivity$RegisterViewHolder_ViewBinding(T target, View source) {
    // The target is stored before the lookups so that unbind can later reach the same holder.
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.register_name, "field 'mName'", ClearEditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'mPhone'", ClearEditText.class);
    target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.register_verifyCode, "field 'mVerifyCode'", ClearEditText.class);
    target.mGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.register_getVerifyCode, "field 'mGetVerifyCode'", TextView.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'mPassword'", ClearEditText.class);
    target.mOk = Utils.findRequiredViewAsType(source, R.id.register_ok, "field 'mOk'", TextView.class);
    target.mAgreement = Utils.findRequiredViewAsType(source, R.id.register_Agreement, "field 'mAgreement'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so any further call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field releases the views, so the holder no longer keeps the layout alive
    // after unbinding.
    target.mName = null;
    target.mPhone = null;
    target.mVerifyCode = null;
    target.mGetVerifyCode = null;
    target.mPassword = null;
    target.mOk = null;
    target.mAgreement = null;

    this.target = null;
  }
}

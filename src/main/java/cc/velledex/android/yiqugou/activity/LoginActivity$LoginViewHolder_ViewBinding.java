/*
 * Copies the five login-form views out of a source view into the fields of a LoginViewHolder, and
 * clears them again on request. The constructor resolves each view id with Butter Knife's
 * findRequiredViewAsType, which throws when a view is absent or has the wrong type, so a layout
 * without any one of these ids fails at bind time. unbind nulls the same five fields, then drops
 * the target.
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
import cc.velledex.android.yiqugou.widget.ClearEditText;

public class LoginActivity$LoginViewHolder_ViewBinding<T extends LoginActivity.LoginViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LoginActivity$LoginViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'mPhone'", ClearEditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mPassword'", ClearEditText.class);
    target.mLogin = Utils.findRequiredViewAsType(source, R.id.login_login, "field 'mLogin'", TextView.class);
    target.mForgotPassword = Utils.findRequiredViewAsType(source, R.id.login_Forgot_password, "field 'mForgotPassword'", TextView.class);
    target.mWechat = Utils.findRequiredViewAsType(source, R.id.login_wechat, "field 'mWechat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhone = null;
    target.mPassword = null;
    target.mLogin = null;
    target.mForgotPassword = null;
    target.mWechat = null;

    // Clearing the target last is what lets the check above catch a repeated unbind.
    this.target = null;
  }
}

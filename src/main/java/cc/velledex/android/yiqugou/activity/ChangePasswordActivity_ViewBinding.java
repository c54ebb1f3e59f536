/*
 * Connects a password-change screen's views to its target activity. The constructor looks up three
 * ClearEditText inputs and an OK TextView in the source view and assigns them to the target's
 * fields. It also wires the OK view to the target's onMOkClicked through a debouncing click
 * listener. unbind reverses this by nulling the fields, removing the listener and dropping the
 * target, so it can run once; a second call throws.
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

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  private View okView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.change_password_oldPassword, "field 'mOldPassword'", ClearEditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.change_password_newPassword, "field 'mNewPassword'", ClearEditText.class);
    target.mNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.change_password_newPassword_again, "field 'mNewPasswordAgain'", ClearEditText.class);
    // The OK view is fetched once as a plain View so the same reference serves the typed field
    // cast, the click listener and the okView field kept for unbind.
    view = Utils.findRequiredView(source, R.id.change_password_ok, "field 'mOk' and method 'onMOkClicked'");
    target.mOk = Utils.castView(view, R.id.change_password_ok, "field 'mOk'", TextView.class);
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
    target.mOldPassword = null;
    target.mNewPassword = null;
    target.mNewPasswordAgain = null;
    target.mOk = null;

    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}

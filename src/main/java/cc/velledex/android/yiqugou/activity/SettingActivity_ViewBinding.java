/*
 * Binds SettingActivity's two text rows. Each row is looked up once, cast into its field and given
 * a debounced click listener that calls the matching handler. unbind clears the fields and
 * listeners and throws if it is called again.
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

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View changePasswordView;

  private View logoutView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One findRequiredView result serves both the field, through castView, which throws on a wrong
    // type, and the click listener, so the view is not searched twice.
    view = Utils.findRequiredView(source, R.id.setting_change_password, "field 'mChangePassword' and method 'onMChangePasswordClicked'");
    target.mChangePassword = Utils.castView(view, R.id.setting_change_password, "field 'mChangePassword'", TextView.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMChangePasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "field 'mLogout' and method 'onMLogoutClicked'");
    target.mLogout = Utils.castView(view, R.id.setting_logout, "field 'mLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLogoutClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mChangePassword = null;
    target.mLogout = null;

    // Detaching both listeners stops the rows from calling into the activity after unbinding.
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;

    this.target = null;
  }
}

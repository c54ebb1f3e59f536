/*
 * Binds WebActivity's webView from the view tree on construction and clears it on unbind;
 * unbinding twice throws IllegalStateException.
 */
package cc.velledex.android.yiqugou.activity.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.widget.videoenabledwebview.VideoEnabledWebView;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WebActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if R.id.webView is absent or is not a VideoEnabledWebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", VideoEnabledWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}

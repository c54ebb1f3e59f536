/*
 * Binds the three toolbar action icons of ProductDetailsActivity.ViewHolder (star, share, shopping
 * cart) to views found under a source view, and clears them again on unbind. The constructor must
 * run before the holder's fields are used, and unbind may be called only once.
 */
package cc.velledex.android.yiqugou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;

public class ProductDetailsActivity$ViewHolder_ViewBinding<T extends ProductDetailsActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProductDetailsActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once with an error naming the field if the id is missing from the
    // source view or the view is not an ImageView.
    target.actionStar = Utils.findRequiredViewAsType(source, R.id.action_star, "field 'actionStar'", ImageView.class);
    target.actionShare = Utils.findRequiredViewAsType(source, R.id.action_share, "field 'actionShare'", ImageView.class);
    target.actionShoppingCart = Utils.findRequiredViewAsType(source, R.id.action_shopping_cart, "field 'actionShoppingCart'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.actionStar = null;
    target.actionShare = null;
    target.actionShoppingCart = null;

    this.target = null;
  }
}

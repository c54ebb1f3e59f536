/*
 * Connects the fields of HomeProductsHolderView.ViewHolder to views of an inflated item layout,
 * and releases them again. The constructor looks up each id in source and assigns the typed view
 * to the matching field on target. unbind nulls those same fields and the stored target, so it may
 * run only once per binding.
 */
package cc.velledex.android.yiqugou.widget.holderview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;

public class HomeProductsHolderView$ViewHolder_ViewBinding<T extends HomeProductsHolderView.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeProductsHolderView$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name appears in that error.
    target.mCover = Utils.findRequiredViewAsType(source, R.id.item_product_cover, "field 'mCover'", ImageView.class);
    target.mStock = Utils.findRequiredViewAsType(source, R.id.item_product_Stock, "field 'mStock'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_product_title, "field 'mTitle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.item_product_price, "field 'mPrice'", TextView.class);
    target.mOldPrice = Utils.findRequiredViewAsType(source, R.id.item_product_oldPrice, "field 'mOldPrice'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCover = null;
    target.mStock = null;
    target.mTitle = null;
    target.mPrice = null;
    target.mOldPrice = null;

    this.target = null;
  }
}

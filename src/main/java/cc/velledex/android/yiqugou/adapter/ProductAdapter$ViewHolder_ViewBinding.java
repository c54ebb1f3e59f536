/*
 * Connects a product row holder to the item_product layout: the constructor resolves the cover,
 * title, price, old price and stock views by ID into the holder, and unbind sets them back to
 * null. ButterKnife.bind in the holder's constructor locates this class by the holder's class name
 * plus _ViewBinding.
 */
package cc.velledex.android.yiqugou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;

public class ProductAdapter$ViewHolder_ViewBinding<T extends ProductAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProductAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCover = Utils.findRequiredViewAsType(source, R.id.item_product_cover, "field 'mCover'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_product_title, "field 'mTitle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.item_product_price, "field 'mPrice'", TextView.class);
    target.mOldPrice = Utils.findRequiredViewAsType(source, R.id.item_product_oldPrice, "field 'mOldPrice'", TextView.class);
    // Like every lookup here, a missing or mistyped view throws with the quoted field name in the
    // message.
    target.mStock = Utils.findRequiredViewAsType(source, R.id.item_product_Stock, "field 'mStock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCover = null;
    target.mTitle = null;
    target.mPrice = null;
    target.mOldPrice = null;
    target.mStock = null;

    this.target = null;
  }
}

/*
 * Connects a second-hand listing row holder to the shared item_product layout: the constructor
 * finds the cover, title, price and old-price views by their item_product IDs and stores them in
 * the holder, and unbind clears them. The holder's ButterKnife.bind call finds this class by the
 * holder's class name plus _ViewBinding.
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

public class SecondMarketAdapter$ViewHolder_ViewBinding<T extends SecondMarketAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SecondMarketAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCover = Utils.findRequiredViewAsType(source, R.id.item_product_cover, "field 'mCover'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_product_title, "field 'mTitle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.item_product_price, "field 'mPrice'", TextView.class);
    target.mOldPrice = Utils.findRequiredViewAsType(source, R.id.item_product_oldPrice, "field 'mOldPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a repeated unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCover = null;
    target.mTitle = null;
    target.mPrice = null;
    target.mOldPrice = null;

    this.target = null;
  }
}

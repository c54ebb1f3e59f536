/*
 * Binds each view of one shopping-cart row to the fields of a ShoppingCartAdapter.ViewHolder, and
 * later clears them. The constructor looks up every view under the source row by id, cast to the
 * field's type. unbind nulls the same eight fields. Bindings can be released only once per
 * instance: unbind clears target, and a second call throws.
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
import cc.velledex.android.yiqugou.widget.NumberEditText;

public class ShoppingCartAdapter$ViewHolder_ViewBinding<T extends ShoppingCartAdapter.ViewHolder> implements Unbinder
{
  /**
   * The holder being filled, kept so unbind knows which fields to clear; it is null once the
   * bindings are released.
   */
  protected T target;

  @UiThread
  public ShoppingCartAdapter$ViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, stops the constructor with
    // an exception that names the field in quotes.
    target.mPicture = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_picture, "field 'mPicture'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_name, "field 'mName'", TextView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_number, "field 'mNumber'", NumberEditText.class);
    target.mAttributeInfoItemList = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_attributeInfoItemList, "field 'mAttributeInfoItemList'", TextView.class);
    target.mUnitPrice = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_unitPrice, "field 'mUnitPrice'", TextView.class);
    target.mAdditionalShippingCharge = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_additionalShippingCharge, "field 'mAdditionalShippingCharge'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_delete, "field 'mDelete'", TextView.class);
    target.mAddItemsToWishlistFromCart = Utils.findRequiredViewAsType(source, R.id.item_shopping_cart_AddItemsToWishlistFromCart, "field 'mAddItemsToWishlistFromCart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // Guards against a second unbind, since target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPicture = null;
    target.mName = null;
    target.mNumber = null;
    target.mAttributeInfoItemList = null;
    target.mUnitPrice = null;
    target.mAdditionalShippingCharge = null;
    target.mDelete = null;
    target.mAddItemsToWishlistFromCart = null;

    this.target = null;
  }
}

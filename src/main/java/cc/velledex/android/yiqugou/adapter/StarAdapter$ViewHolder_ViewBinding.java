/*
 * Looks up the five views of one StarAdapter row by id, stores them in the given ViewHolder, and
 * unbind sets those fields back to null. The binding can be released once; a second unbind throws
 * because target is already cleared.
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

public class StarAdapter$ViewHolder_ViewBinding<T extends StarAdapter.ViewHolder> implements Unbinder
{
  /**
   * The holder being filled; it becomes null after unbind.
   */
  protected T target;

  @UiThread
  public StarAdapter$ViewHolder_ViewBinding(T target, View source)
  {
    this.target = target;

    // Every lookup is required and fails with an exception naming the field if the row has no view
    // of that id and type.
    target.mPicture = Utils.findRequiredViewAsType(source, R.id.item_star_picture, "field 'mPicture'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_star_name, "field 'mName'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.item_star_price, "field 'mPrice'", TextView.class);
    target.mAdditionalShippingCharge = Utils.findRequiredViewAsType(source, R.id.item_star_additionalShippingCharge, "field 'mAdditionalShippingCharge'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.item_star_delete, "field 'mDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // Rejects a repeated unbind, which would otherwise have no holder to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPicture = null;
    target.mName = null;
    target.mPrice = null;
    target.mAdditionalShippingCharge = null;
    target.mDelete = null;

    this.target = null;
  }
}

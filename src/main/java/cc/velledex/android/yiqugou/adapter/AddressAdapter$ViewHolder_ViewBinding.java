/*
 * Wires and releases the six views of one address row. The constructor looks up each id inside the
 * row's root view and stores it in the matching AddressAdapter.ViewHolder field, and unbind nulls
 * those fields again. ButterKnife.bind in the holder's constructor finds this class by the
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

public class AddressAdapter$ViewHolder_ViewBinding<T extends AddressAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AddressAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception carrying the quoted field description if the id is missing
    // from source or the view has another type, so the layout must hold all six ids.
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_address_name, "field 'mName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.item_address_address, "field 'mAddress'", TextView.class);
    target.mChecked = Utils.findRequiredViewAsType(source, R.id.item_address_checked, "field 'mChecked'", ImageView.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.item_address_edit, "field 'mEdit'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.item_address_delete, "field 'mDelete'", TextView.class);
    target.mSetDefault = Utils.findRequiredViewAsType(source, R.id.item_address_set_default, "field 'mSetDefault'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mAddress = null;
    target.mChecked = null;
    target.mEdit = null;
    target.mDelete = null;
    target.mSetDefault = null;

    this.target = null;
  }
}

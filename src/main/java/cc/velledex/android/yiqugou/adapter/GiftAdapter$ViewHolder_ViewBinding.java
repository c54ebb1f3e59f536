/*
 * Looks up the four views of a gift row inside its root view and stores them in
 * GiftAdapter.ViewHolder, then clears them on unbind. ButterKnife.bind in that holder's
 * constructor creates it.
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

public class GiftAdapter$ViewHolder_ViewBinding<T extends GiftAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GiftAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type throws with the quoted field name, so the gift layout
    // must contain all four ids.
    target.mPicture = Utils.findRequiredViewAsType(source, R.id.item_gift_picture, "field 'mPicture'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_gift_name, "field 'mName'", TextView.class);
    target.mFullDescription = Utils.findRequiredViewAsType(source, R.id.item_gift_fullDescription, "field 'mFullDescription'", TextView.class);
    target.mChecked = Utils.findRequiredViewAsType(source, R.id.item_gift_checked, "field 'mChecked'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPicture = null;
    target.mName = null;
    target.mFullDescription = null;
    target.mChecked = null;

    this.target = null;
  }
}

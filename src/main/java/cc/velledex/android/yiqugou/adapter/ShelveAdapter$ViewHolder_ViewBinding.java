/*
 * Connects a shelf row holder to the item_my_shelve layout: the constructor looks up the cover,
 * title, price, creation time and audit status views and the three action views (delete, sold,
 * cancel) by ID, storing each in the holder, and unbind nulls all eight fields and the target.
 * ButterKnife.bind in the holder's constructor reaches this class by the holder's class name plus
 * _ViewBinding.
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

public class ShelveAdapter$ViewHolder_ViewBinding<T extends ShelveAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShelveAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mCover = Utils.findRequiredViewAsType(source, R.id.item_my_shelve_cover, "field 'mCover'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_my_shelve_title, "field 'mTitle'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.item_my_shelve_price, "field 'mPrice'", TextView.class);
    target.mCreatedOn = Utils.findRequiredViewAsType(source, R.id.item_my_shelve_createdOn, "field 'mCreatedOn'", TextView.class);
    target.mAuditStatus = Utils.findRequiredViewAsType(source, R.id.item_my_shelve_auditStatus, "field 'mAuditStatus'", TextView.class);
    // The action views are TextViews; ShelveAdapter toggles their visibility and passes them to
    // its click-listener setup.
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.item_my_shelve_delete, "field 'mDelete'", TextView.class);
    target.mSold = Utils.findRequiredViewAsType(source, R.id.item_my_shelve_sold, "field 'mSold'", TextView.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.item_my_shelve_cancel, "field 'mCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCover = null;
    target.mTitle = null;
    target.mPrice = null;
    target.mCreatedOn = null;
    target.mAuditStatus = null;
    target.mDelete = null;
    target.mSold = null;
    target.mCancel = null;

    this.target = null;
  }
}

/*
 * Binds the title, creation-time and body TextViews of the message details screen from a source
 * view by required id, and clears them on unbind. Each lookup throws when its view is missing or
 * not a TextView. Because unbind nulls the target at the end, calling it a second time throws
 * IllegalStateException instead of clearing the fields again.
 */
package cc.velledex.android.yiqugou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;

public class MessageDetailsActivity_ViewBinding<T extends MessageDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageDetailsActivity_ViewBinding(T target, View source) {
    // The target is stored first so unbind can reach the same activity later.
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.message_details_title, "field 'mTitle'", TextView.class);
    target.mCreatedOn = Utils.findRequiredViewAsType(source, R.id.message_details_createdOn, "field 'mCreatedOn'", TextView.class);
    target.mShort = Utils.findRequiredViewAsType(source, R.id.message_details_short, "field 'mShort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mCreatedOn = null;
    target.mShort = null;

    this.target = null;
  }
}

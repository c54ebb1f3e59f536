/*
 * Binds the title, date, read-state icon and summary views of a message row into
 * MessageAdapter.ViewHolder by id; unbind releases them and the holder.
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

public class MessageAdapter$ViewHolder_ViewBinding<T extends MessageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if its id is missing or its view has another
    // type, so the message layout must provide all four.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_message_title, "field 'mTitle'", TextView.class);
    target.mCreatedOn = Utils.findRequiredViewAsType(source, R.id.item_message_createdOn, "field 'mCreatedOn'", TextView.class);
    target.mIsRead = Utils.findRequiredViewAsType(source, R.id.item_message_isRead, "field 'mIsRead'", ImageView.class);
    target.mShort = Utils.findRequiredViewAsType(source, R.id.item_message_short, "field 'mShort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a repeat call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mCreatedOn = null;
    target.mIsRead = null;
    target.mShort = null;

    this.target = null;
  }
}

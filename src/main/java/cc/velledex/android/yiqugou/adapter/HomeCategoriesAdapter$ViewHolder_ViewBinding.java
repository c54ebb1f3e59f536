/*
 * Finds the image and name views of a category cell by the ids Image and Name and stores them in
 * HomeCategoriesAdapter.ViewHolder. unbind sets both back to null and then drops the holder
 * reference.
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

public class HomeCategoriesAdapter$ViewHolder_ViewBinding<T extends HomeCategoriesAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeCategoriesAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both ids must exist in the cell layout, or the lookup throws with the quoted field name.
    target.vImage = Utils.findRequiredViewAsType(source, R.id.Image, "field 'vImage'", ImageView.class);
    target.vName = Utils.findRequiredViewAsType(source, R.id.Name, "field 'vName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vImage = null;
    target.vName = null;

    this.target = null;
  }
}

/*
 * Resolves the title, the more icon and the ConvenientBanner of a home section row into
 * HomeAdapter.ViewHolder, and nulls them on unbind.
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

import com.bigkoo.convenientbanner.ConvenientBanner;

public class HomeAdapter$ViewHolder_ViewBinding<T extends HomeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_home_title, "field 'mTitle'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.item_home_more, "field 'mMore'", ImageView.class);
    // The banner field must be set before the holder constructor returns, because
    // HomeAdapter.newViewHolder resizes the banner and styles its indicator right after.
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.item_home_ConvenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mMore = null;
    target.mConvenientBanner = null;

    this.target = null;
  }
}

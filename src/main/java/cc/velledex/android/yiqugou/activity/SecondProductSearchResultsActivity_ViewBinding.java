/*
 * Extends the base list binding with the sort controls of the search results screen. The base
 * constructor binds the list views first, and then the newest radio, the price label and the price
 * frame are looked up.
 */
package cc.velledex.android.yiqugou.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.BaseListActivity_ViewBinding;

public class SecondProductSearchResultsActivity_ViewBinding<T extends SecondProductSearchResultsActivity> extends BaseListActivity_ViewBinding<T> {
  @UiThread
  public SecondProductSearchResultsActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mNew = Utils.findRequiredViewAsType(source, R.id.product_New, "field 'mNew'", RadioButton.class);
    target.mPriceText = Utils.findRequiredViewAsType(source, R.id.product_priceText, "field 'mPriceText'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'mPrice'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied before super.unbind(), so the three fields can still be cleared if the base
    // unbind resets this.target.
    T target = this.target;
    super.unbind();

    target.mNew = null;
    target.mPriceText = null;
    target.mPrice = null;
  }
}

/*
 * Connects the search-results screen's fields to its layout. The constructor runs the base binding
 * first, then looks up each sort view by id, checks its type and stores it on the activity. unbind
 * clears those same fields. A view that is missing from the layout, or of another type, makes the
 * lookup fail, and the quoted field name appears in the message.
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

public class ProductSearchResultsActivity_ViewBinding<T extends ProductSearchResultsActivity> extends BaseListActivity_ViewBinding<T> {

    @UiThread
    public ProductSearchResultsActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.mNew = Utils.findRequiredViewAsType(source, R.id.product_New, "field 'mNew'", RadioButton.class);
        target.mPriceText = Utils.findRequiredViewAsType(source, R.id.product_priceText, "field 'mPriceText'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'mPrice'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // The target is captured before the base unbind runs, so the fields below are cleared on
        // the same instance this binding was made for.
        T target = this.target;

        super.unbind();

        target.mNew = null;
        target.mPriceText = null;
        target.mPrice = null;
    }
}

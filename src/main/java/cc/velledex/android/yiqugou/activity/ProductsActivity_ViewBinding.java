/*
 * Connects the product list screen's fields to its layout and wires the category box to
 * onMCategoryClicked. After the base binding, the constructor looks up each view by id. It fails
 * with the quoted description if a view is absent or of the wrong type. The clickable view is also
 * kept in categoryView, so that unbind can detach its listener as well as clear the fields.
 */
package cc.velledex.android.yiqugou.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.BaseListActivity_ViewBinding;

public class ProductsActivity_ViewBinding<T extends ProductsActivity> extends BaseListActivity_ViewBinding<T> {

    /**
     * Held only so unbind can remove its click listener.
     */
    private View categoryView;

    @UiThread
    public ProductsActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.mCategoryName = Utils.findRequiredViewAsType(source, R.id.product_CategoryName, "field 'mCategoryName'", TextView.class);
        // The category view is both a field and the click source, so it is looked up once and then
        // cast to its field type.
        View view = Utils.findRequiredView(source, R.id.product_Category, "field 'mCategory' and method 'onMCategoryClicked'");
        target.mCategory = Utils.castView(view, R.id.product_Category, "field 'mCategory'", FrameLayout.class);
        categoryView = view;
        // The debouncing listener filters out a click that lands right after another, so a quick
        // double tap does not open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMCategoryClicked();
            }
        });
        target.mNew = Utils.findRequiredViewAsType(source, R.id.product_New, "field 'mNew'", RadioButton.class);
        target.mPriceText = Utils.findRequiredViewAsType(source, R.id.product_priceText, "field 'mPriceText'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'mPrice'", FrameLayout.class);
        target.mPrompt = Utils.findRequiredViewAsType(source, R.id.product_Prompt, "field 'mPrompt'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is captured before the base unbind runs, so the fields below are cleared on
        // the instance this binding was made for.
        T target = this.target;

        super.unbind();

        target.mCategoryName = null;
        target.mCategory = null;
        target.mNew = null;
        target.mPriceText = null;
        target.mPrice = null;
        target.mPrompt = null;

        // Removing the listener drops the view's reference to the activity through it.
        categoryView.setOnClickListener(null);
        categoryView = null;
    }
}

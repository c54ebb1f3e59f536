/*
 * Connects the second-hand market screen's fields to its layout and wires three clickable views to
 * their handlers. The category box goes to onMCategoryClicked, the notice text to onMPromptClicked
 * and the add image to onMAddClicked. After the base binding, each view is looked up by id and
 * cast to its field's type; the lookup fails with the quoted description if the view is absent or
 * of another type. The three clickable views are kept in their own fields, so unbind can detach
 * each listener after clearing the activity's view fields.
 */
package cc.velledex.android.yiqugou.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.BaseListActivity_ViewBinding;

public class SecondMarketActivity_ViewBinding<T extends SecondMarketActivity> extends BaseListActivity_ViewBinding<T> {

    /**
     * Each of these three views is kept only so that unbind can remove its click listener.
     */
    private View categoryView;
    private View promptView;
    private View addView;

    @UiThread
    public SecondMarketActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.mCategoryName = Utils.findRequiredViewAsType(source, R.id.product_CategoryName, "field 'mCategoryName'", TextView.class);
        // The same view is both a field and a click source, so it is looked up once and then cast;
        // view2 and view3 follow the same pattern.
        View view = Utils.findRequiredView(source, R.id.product_Category, "field 'mCategory' and method 'onMCategoryClicked'");
        target.mCategory = Utils.castView(view, R.id.product_Category, "field 'mCategory'", FrameLayout.class);
        categoryView = view;
        // The debouncing listener filters out a click that lands right after another, so a quick
        // double tap does not start two category requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMCategoryClicked();
            }
        });
        target.mCategoryLayout = Utils.findRequiredViewAsType(source, R.id.product_Category_layout, "field 'mCategoryLayout'", LinearLayout.class);
        target.mNew = Utils.findRequiredViewAsType(source, R.id.product_New, "field 'mNew'", RadioButton.class);
        target.mPriceText = Utils.findRequiredViewAsType(source, R.id.product_priceText, "field 'mPriceText'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'mPrice'", FrameLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.product_Prompt, "field 'mPrompt' and method 'onMPromptClicked'");
        target.mPrompt = Utils.castView(view2, R.id.product_Prompt, "field 'mPrompt'", TextView.class);
        promptView = view2;
        // Taps on the notice text are forwarded the same way, with the same filtering of repeat
        // clicks.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMPromptClicked();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.product_add, "field 'mAddProduct' and method 'onMAddClicked'");
        target.mAddProduct = Utils.castView(view3, R.id.product_add, "field 'mAddProduct'", ImageView.class);
        addView = view3;
        // Taps on the add image reach onMAddClicked, which checks the login before opening
        // anything.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMAddClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured before the base unbind runs, so the fields below are cleared on
        // the instance this binding was made for.
        T target = this.target;

        super.unbind();

        target.mCategoryName = null;
        target.mCategory = null;
        target.mCategoryLayout = null;
        target.mNew = null;
        target.mPriceText = null;
        target.mPrice = null;
        target.mPrompt = null;
        target.mAddProduct = null;

        // The listeners are removed so the views no longer hold the activity through them.
        categoryView.setOnClickListener(null);
        categoryView = null;
        promptView.setOnClickListener(null);
        promptView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}

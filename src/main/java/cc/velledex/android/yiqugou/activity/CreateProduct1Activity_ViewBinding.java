/*
 * Connects a CreateProduct1Activity to its layout. The constructor finds each required view in
 * source, casts it and stores it in the matching target field. For the four clickable views it
 * also sets a DebouncingOnClickListener that forwards to the target's click method. The view
 * fields keep those four views so unbind can detach their listeners. unbind nulls every target
 * field and listener, and a second call throws IllegalStateException because target is already
 * null.
 */
package cc.velledex.android.yiqugou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.widget.ValueEditText;

public class CreateProduct1Activity_ViewBinding<T extends CreateProduct1Activity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    private View view2131558593;
    private View view2131558595;
    private View view2131558596;
    private View view2131558599;

    @UiThread
    public CreateProduct1Activity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.create_product_title, "field 'mTitle'", EditText.class);
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.create_product_description, "field 'mDescription'", EditText.class);
        View view;
        // The view is fetched untyped first because it serves both as the mPicturesAdd field and
        // as the click source. The cast and the listener then use the same instance.
        view = Utils.findRequiredView(source, R.id.create_product_pictures_add, "field 'mPicturesAdd' and method 'onMPicturesAddClicked'");
        target.mPicturesAdd = Utils.castView(view, R.id.create_product_pictures_add, "field 'mPicturesAdd'", TextView.class);
        view2131558593 = view;
        // The click is forwarded through DebouncingOnClickListener, which ignores quick repeat
        // clicks, to the target's onMPicturesAddClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMPicturesAddClicked();
            }
        });
        target.mPicturesLayout = Utils.findRequiredViewAsType(source, R.id.create_product_pictures_layout, "field 'mPicturesLayout'", LinearLayout.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.create_product_price, "field 'mPrice'", ValueEditText.class);
        view = Utils.findRequiredView(source, R.id.create_product_category, "field 'mCategory' and method 'onMCategoryClicked'");
        target.mCategory = Utils.castView(view, R.id.create_product_category, "field 'mCategory'", TextView.class);
        view2131558595 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMCategoryClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.create_product_region, "field 'mRegion' and method 'onMRegionClicked'");
        target.mRegion = Utils.castView(view, R.id.create_product_region, "field 'mRegion'", TextView.class);
        view2131558596 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMRegionClicked();
            }
        });
        target.mMobile = Utils.findRequiredViewAsType(source, R.id.create_product_mobile, "field 'mMobile'", EditText.class);
        target.mWeiXin = Utils.findRequiredViewAsType(source, R.id.create_product_weiXin, "field 'mWeiXin'", EditText.class);
        view = Utils.findRequiredView(source, R.id.create_product_ok, "field 'mOk' and method 'onMOkClicked'");
        target.mOk = Utils.castView(view, R.id.create_product_ok, "field 'mOk'", TextView.class);
        view2131558599 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMOkClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields lets the target's own null checks, such as the one in
        // refreshPictureButton, notice that the views are gone.
        target.mTitle = null;
        target.mDescription = null;
        target.mPicturesAdd = null;
        target.mPicturesLayout = null;
        target.mPrice = null;
        target.mCategory = null;
        target.mRegion = null;
        target.mMobile = null;
        target.mWeiXin = null;
        target.mOk = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into a target whose fields are now null.
        view2131558593.setOnClickListener(null);
        view2131558593 = null;
        view2131558595.setOnClickListener(null);
        view2131558595 = null;
        view2131558596.setOnClickListener(null);
        view2131558596 = null;
        view2131558599.setOnClickListener(null);
        view2131558599 = null;

        this.target = null;
    }
}

/*
 * Connects the order details screen's views to OrderDetailsActivity's fields and detaches them
 * again. The constructor keeps the activity as target and resolves eight views by id under source,
 * each checked against the type its field expects. unbind nulls those fields and then the target.
 * Because target is null after the first unbind, a repeated call throws instead of passing
 * silently.
 */
package cc.velledex.android.yiqugou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.widget.ValueTextView;

public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {

    protected T target;

    @UiThread
    public OrderDetailsActivity_ViewBinding(T target, View source) {

        this.target = target;

        // A missing id or a view of another class raises an error naming the field, so a layout
        // change surfaces here rather than as a later null dereference.
        target.mCreateDateTime = Utils.findRequiredViewAsType(source, R.id.order_details_createDateTime, "field 'mCreateDateTime'", ValueTextView.class);
        target.mOrderCode = Utils.findRequiredViewAsType(source, R.id.order_details_orderCode, "field 'mOrderCode'", ValueTextView.class);
        target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_details_orderStatus, "field 'mOrderStatus'", ValueTextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.order_details_address, "field 'mAddress'", TextView.class);
        target.mPayMethodDescription = Utils.findRequiredViewAsType(source, R.id.order_details_payMethodDescription, "field 'mPayMethodDescription'", TextView.class);
        target.mProductsLayout = Utils.findRequiredViewAsType(source, R.id.order_details_products_layout, "field 'mProductsLayout'", LinearLayout.class);
        target.mSubTotal = Utils.findRequiredViewAsType(source, R.id.order_details_subTotal, "field 'mSubTotal'", ValueTextView.class);
        target.mOrderTotal = Utils.findRequiredViewAsType(source, R.id.order_details_orderTotal, "field 'mOrderTotal'", ValueTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields lets the views be released while the activity object lives on.
        target.mCreateDateTime = null;
        target.mOrderCode = null;
        target.mOrderStatus = null;
        target.mAddress = null;
        target.mPayMethodDescription = null;
        target.mProductsLayout = null;
        target.mSubTotal = null;
        target.mOrderTotal = null;

        this.target = null;
    }
}

/*
 * Connects one order item row view to the five fields of an OrderDetailsActivity.ViewHolder and
 * later detaches them. The constructor looks up each view by id under the row view and assigns it
 * to the holder. unbind clears those fields and the stored target, so a second unbind call is
 * rejected with an exception.
 */
package cc.velledex.android.yiqugou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;

public class OrderDetailsActivity$ViewHolder_ViewBinding<T extends OrderDetailsActivity.ViewHolder> implements Unbinder {

    protected T target;

    @UiThread
    public OrderDetailsActivity$ViewHolder_ViewBinding(T target, View source) {

        this.target = target;

        // Each lookup raises an error quoting the given field description if the id is absent
        // under source or the view is not of the requested type.
        target.mPicture = Utils.findRequiredViewAsType(source, R.id.item_order_picture, "field 'mPicture'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.item_order_name, "field 'mName'", TextView.class);
        target.mAttributeInfoItemList = Utils.findRequiredViewAsType(source, R.id.item_order_attributeInfoItemList, "field 'mAttributeInfoItemList'", TextView.class);
        target.mUnitPrice = Utils.findRequiredViewAsType(source, R.id.item_order_unitPrice, "field 'mUnitPrice'", TextView.class);
        target.mNumber = Utils.findRequiredViewAsType(source, R.id.item_order_number, "field 'mNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPicture = null;
        target.mName = null;
        target.mAttributeInfoItemList = null;
        target.mUnitPrice = null;
        target.mNumber = null;

        this.target = null;
    }
}

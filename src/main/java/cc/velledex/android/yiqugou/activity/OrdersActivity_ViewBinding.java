/*
 * Adds binding of the order status tabs on top of the list screen bindings from
 * BaseListActivity_ViewBinding.
 */
package cc.velledex.android.yiqugou.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.BaseListActivity_ViewBinding;

public class OrdersActivity_ViewBinding<T extends OrdersActivity> extends BaseListActivity_ViewBinding<T> {

    @UiThread
    public OrdersActivity_ViewBinding(T target, View source) {

        super(target, source);

        target.mTab = Utils.findRequiredViewAsType(source, R.id.orders_TabLayout, "field 'mTab'", TabLayout.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local before super.unbind(), so mTab can still be cleared after
        // the base class has done its own unbinding.
        T target = this.target;
        super.unbind();
        target.mTab = null;
    }
}

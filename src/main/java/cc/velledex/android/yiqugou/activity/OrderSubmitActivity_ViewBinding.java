/*
 * Binds OrderSubmitActivity's price view and routes clicks on its two buttons to the activity's
 * handlers. The button views are kept in fields so that unbind can remove their listeners before
 * dropping them, alongside clearing mPrice and the target.
 */
package cc.velledex.android.yiqugou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;

public class OrderSubmitActivity_ViewBinding<T extends OrderSubmitActivity> implements Unbinder {

    protected T target;

    private View goHomeButton;
    private View orderDetailsButton;

    @UiThread
    public OrderSubmitActivity_ViewBinding(T target, View source) {

        this.target = target;

        target.mPrice = Utils.findRequiredViewAsType(source, R.id.order_submit_price, "field 'mPrice'", TextView.class);


        View buttonGoHome = Utils.findRequiredView(source, R.id.order_submit_go_home, "method 'onOrderSubmitGoHomeClicked'");
        goHomeButton = buttonGoHome;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // pending, so a quick double tap calls the handler once.
        buttonGoHome.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOrderSubmitGoHomeClicked();

            }
        });

        View buttonOrderDetails = Utils.findRequiredView(source, R.id.order_submit_order_details, "method 'onOrderSubmitOrderDetailsClicked'");
        orderDetailsButton = buttonOrderDetails;
        buttonOrderDetails.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOrderSubmitOrderDetailsClicked();

            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPrice = null;
        // Listeners are removed so the views no longer reference this binding, or the activity
        // through it.
        goHomeButton.setOnClickListener(null);
        goHomeButton = null;
        orderDetailsButton.setOnClickListener(null);
        orderDetailsButton = null;

        this.target = null;
    }
}

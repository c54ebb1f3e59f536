/*
 * Confirmation screen shown after an order is placed; it displays the order total and offers a way
 * home or on to the order's details. start() stores the order id and total as extras that
 * initContent() reads back. initData() then writes the total into the price text taken from the
 * layout. Both buttons close this screen, and the details button also opens OrderDetailsActivity
 * for the stored id.
 */
package cc.velledex.android.yiqugou.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.TitleActivity;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.util.SpanUtils;

public class OrderSubmitActivity extends TitleActivity {

    @BindView(R.id.order_submit_price)
    TextView mPrice;

    private Long orderId = null;
    private Double orderTotal = null;

    /**
     * Either extra may be null. The keys must match those read in initContent().
     */
    public static void start(Activity context, Long orderId, Double orderTotal) {
        if (context != null) {
            Intent intent = new Intent(context, OrderSubmitActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("orderTotal", orderTotal);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initContent() {
        this.orderId = getLongExtraOr("orderId", null);
        this.orderTotal = getDoubleExtraOr("orderTotal",null);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_submit;
    }

    @Override
    protected void initData() {
        // The layout text is split on newlines, and only when it has exactly two lines is the
        // colored total put between them, e.g. "A\nB" becomes "A\n<total>\nB". Otherwise, or with
        // no total, the text stays as it is.
        if (this.orderTotal != null) {
            String t = mPrice.getText().toString().trim();
            String[] ts = t.split("\n");
            if (ts.length == 2) {
                SpannableStringBuilder sb = new SpannableStringBuilder();
                sb.append(ts[0] + "\n");
                sb.append(SpanUtils.colorText(ViewHelper.formatPrice(this.orderTotal, true), ContextCompat.getColor(getSelf(), R.color.deep_red)));
                sb.append("\n" + ts[1]);
                mPrice.setText(sb);
            }
        }
    }

    @OnClick(R.id.order_submit_go_home)
    public void onOrderSubmitGoHomeClicked() {
        closeActivity();
    }

    @OnClick(R.id.order_submit_order_details)
    public void onOrderSubmitOrderDetailsClicked() {
        closeActivity();
        OrderDetailsActivity.start(getSelf(),orderId);
    }
}

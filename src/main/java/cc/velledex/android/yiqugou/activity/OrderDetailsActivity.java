/*
 * Shows one order fetched by id: creation time, code, status, payment method, delivery address, a
 * row per ordered item, and the subtotal and total. start() puts the id into the launching intent,
 * initContent() reads it back, and initData() requests the details through OrderApi only when an
 * id was found. The response goes to bindDetails, which fills the header fields and hands the
 * address and item list to bindAddress and bindItems. Each item row is inflated from its own
 * layout and filled through a ViewHolder bound to that row.
 */
package cc.velledex.android.yiqugou.activity;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.TitleActivity;
import cc.velledex.android.yiqugou.bean.address.AddressBean;
import cc.velledex.android.yiqugou.bean.order.OrderDetailsBean;
import cc.velledex.android.yiqugou.bean.order.OrderItemsBean;
import cc.velledex.android.yiqugou.common.ImageLoader;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.network.ToastCallback;
import cc.velledex.android.yiqugou.network.api.OrderApi;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.util.DateUtils;
import cc.velledex.android.yiqugou.util.SpanUtils;
import cc.velledex.android.yiqugou.util.StringUtils;
import cc.velledex.android.yiqugou.widget.ValueTextView;

import java.util.List;

public class OrderDetailsActivity extends TitleActivity {

    @BindView(R.id.order_details_createDateTime)
    ValueTextView mCreateDateTime;

    @BindView(R.id.order_details_orderCode)
    ValueTextView mOrderCode;

    @BindView(R.id.order_details_orderStatus)
    ValueTextView mOrderStatus;

    @BindView(R.id.order_details_address)
    TextView mAddress;

    @BindView(R.id.order_details_payMethodDescription)
    TextView mPayMethodDescription;

    @BindView(R.id.order_details_products_layout)
    LinearLayout mProductsLayout;

    @BindView(R.id.order_details_subTotal)
    ValueTextView mSubTotal;

    @BindView(R.id.order_details_orderTotal)
    ValueTextView mOrderTotal;

    /**
     * Stays null when the launching intent carried no "id" extra, which makes initData show an
     * error toast instead of sending a request.
     */
    private Long orderId = null;

    /**
     * Does nothing when context is null. The "id" key must match the one read in initContent().
     */
    public static void start(Context context, long id) {
        if (context != null) {
            Intent intent = new Intent(context, OrderDetailsActivity.class);
            intent.putExtra("id", id);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initContent() {
        this.orderId = getLongExtraOr("id", null);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initData() {
        if (this.orderId == null) {
            showToast("信息有误!");
        } else {
            showDefaultLoading();
            // Only the data part of the response is bound, and bindDetails ignores a null body.
            getService(OrderApi.class).getOrderDetails(this.orderId).enqueue(new ToastCallback<CallBean<OrderDetailsBean>>(getSelf()) {
                @Override
                public void onData(CallBean<OrderDetailsBean> data) {
                    hideProgress();
                    bindDetails(data.getData());
                }
            });

        }

    }

    private void bindDetails(OrderDetailsBean data) {
        // Nothing is changed when the response carried no data, so the views keep their layout
        // defaults.
        if (data != null) {

            mCreateDateTime.setText(DateUtils.formatDateTime(data.getCreateDateTime()));
            mOrderCode.setText(data.getOrderCode());
            mOrderStatus.setText(data.getOrderStatus());
            ViewHelper.styleDeliveryStatus(mOrderStatus);

            mPayMethodDescription.setText(data.getPayMethodDescription());

            bindAddress(data.getAddress());
            bindItems(data.getOrderItems());

            mSubTotal.setTextRight(ViewHelper.formatPrice(data.getSubTotal(), true));
            mOrderTotal.setTextRight(ViewHelper.formatPrice(data.getOrderTotal(), true));

        }

    }

    /**
     * Builds a name line that SpanUtils.sizeText scales by 1.2f, followed by plain lines: the
     * road, then province, city and postal code on one line, then the phone number. A null address
     * clears the text.
     */
    private void bindAddress(AddressBean address) {
        if (address == null) {
            mAddress.setText(null);
        } else {
            String name = address.getName() + "\n";
            String addressLines = address.getRoad() + "\n" + address.getProvince() + " " + address.getCity() + " " + address.getZipPostalCode() + "\n" + address.getPhoneNumber();
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(SpanUtils.sizeText(name, 1.2f));
            sb.append(addressLines);
            mAddress.setText(sb);
        }
    }

    /**
     * Appends one inflated row per item to mProductsLayout, and a null or empty list adds nothing.
     * Rows are inflated against the layout but not attached, so the addView at the end of each
     * pass places them in list order.
     */
    private void bindItems(List<OrderItemsBean> orderItems) {
        if (orderItems == null || orderItems.size() == 0) return;
        for (int i = 0; i < orderItems.size(); i++) {
            OrderItemsBean data = orderItems.get(i);
            View v = LayoutInflater.from(getSelf()).inflate(R.layout.item_order_item, mProductsLayout, false);
            ViewHolder holder = new ViewHolder(v);
            holder.mName.setText(data.getName());
            ImageLoader.loadSource(getSelf(), holder.mPicture, data.getPictureUrl());
            List<String> list = data.getAttributeInfoItemList();
            // Attribute strings are joined with newlines and no trailing one, e.g. ["Red", "XL"]
            // gives "Red\nXL". A null or empty list leaves the string empty.
            String attributeInfoItemList = "";
            if (list != null && list.size() > 0) {
                for (int j = 0; j < list.size(); j++) {
                    attributeInfoItemList += list.get(j);
                    if (j < list.size() - 1) {
                        attributeInfoItemList += "\n";
                    }
                }
            }
            // A blank result hides the attribute line entirely, so the row takes no space for it.
            if (StringUtils.isBlank(attributeInfoItemList)) {
                holder.mAttributeInfoItemList.setVisibility(View.GONE);
            } else {

                holder.mAttributeInfoItemList.setText(attributeInfoItemList);
                holder.mAttributeInfoItemList.setVisibility(View.VISIBLE);
            }

            holder.mUnitPrice.setText(ViewHelper.formatPrice(data.getUnitPrice(), true));
            // Quantity is prefixed with "x", so a quantity of 3 shows "x3".
            holder.mNumber.setText("x" + String.valueOf(data.getQuantity()));

            mProductsLayout.addView(v);
        }
    }

    /**
     * Holds the views of one item row. A new holder is made per inflated row, and its constructor
     * fills the fields from that row through ButterKnife.
     */
    static class ViewHolder {

        @BindView(R.id.item_order_picture)
        ImageView mPicture;

        @BindView(R.id.item_order_name)
        TextView mName;

        @BindView(R.id.item_order_attributeInfoItemList)
        TextView mAttributeInfoItemList;

        @BindView(R.id.item_order_unitPrice)
        TextView mUnitPrice;

        @BindView(R.id.item_order_number)
        TextView mNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }

    }

}

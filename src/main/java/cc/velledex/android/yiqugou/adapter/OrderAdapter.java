/*
 * Binds a list of orders into rows: each row shows the order's creation time, status, item count
 * and total, plus one nested view per order line. The base adapter contract is met by getLayoutId,
 * newViewHolder and bindItem; bindItem fills the row's fixed views and then rebuilds the line
 * container through bindOrderItems. Order lines are not recycled: every bind removes the previous
 * lines and inflates fresh item_order_item views, each wrapped in a short-lived ItemViewHolder.
 */
package cc.velledex.android.yiqugou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.common.ImageLoader;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.android.widget.BaseItemAdapter;
import cc.velledex.android.yiqugou.util.StringUtils;
import cc.velledex.android.yiqugou.util.DateUtils;
import cc.velledex.android.yiqugou.bean.order.OrderItemsBean;
import cc.velledex.android.yiqugou.bean.order.OrdersBean;

import java.util.List;

/**
 * 我的定单列表适配器
 */
public class OrderAdapter extends BaseItemAdapter<OrdersBean, OrderAdapter.ViewHolder> {


    public OrderAdapter(Context context, List<OrdersBean> items) {
        super(context, items);
    }

    @Override
    public int getLayoutId(int position, OrdersBean item) {
        // Every order uses the same row layout, whatever its position.
        return R.layout.item_order;
    }

    @Override
    public void bindItem(Context context, View convertView, ViewHolder holder, int position, OrdersBean item) {
        holder.mCreateDateTime.setText(DateUtils.formatDateTime(item.getCreateDateTime()));
        holder.mOrderStatus.setText(item.getOrderStatus());
        ViewHelper.styleDeliveryStatus(holder.mOrderStatus);
        // For an order of 2 products this reads 总计（2个商品）：.
        holder.mProductQuantity.setText("总计（" + item.getProductQuantity() + "个商品）：");
        holder.mOrderTotal.setText(ViewHelper.formatPrice(item.getOrderTotal(), true));
        // Runs on every bind, so a reused row is refilled with this order's lines.
        bindOrderItems(holder.mOrderItems, item.getOrderItems());
    }

    /**
     * Rebuilds the order-line views inside the row's container. A null container returns; a null
     * or empty list leaves the container empty.
     */
    private void bindOrderItems(ViewGroup orderItems, List<OrderItemsBean> orderItemsList) {
        if (orderItems == null) {
            return;
        }
        // Rows are reused, so the container may still hold the lines of the order shown before;
        // clearing first keeps them from piling up.
        orderItems.removeAllViews();
        if (orderItemsList == null || orderItemsList.size() == 0) {
            return;
        }
        for (int i = 0; i < orderItemsList.size(); i++) {
            OrderItemsBean bean = orderItemsList.get(i);
            // Inflating with attachToRoot false gives the view the container's layout params
            // without adding it; addView at the end of the loop then adds it exactly once.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_order_item, orderItems, false);
            ItemViewHolder itemViewHolder = new ItemViewHolder(view);
            itemViewHolder.mName.setText(bean.getName());
            ImageLoader.loadSource(getContext(), itemViewHolder.mPicture, bean.getPictureUrl());

            // 属性文本
            List<String> attributeInfoItemList = bean.getAttributeInfoItemList();
            // The attribute strings are joined with a newline between entries and none after the
            // last, so ["Red", "L"] gives Red, a newline, then L. A null or empty list leaves the
            // text empty.
            String attributeText = "";
            if (attributeInfoItemList != null && attributeInfoItemList.size() > 0) {
                for (int j = 0; j < attributeInfoItemList.size(); j++) {
                    attributeText += attributeInfoItemList.get(j);
                    if (j < attributeInfoItemList.size() - 1) {
                        attributeText += "\n";
                    }
                }
            }
            // Hidden when the joined text is blank, so a line without attributes takes no space.
            if (StringUtils.isBlank(attributeText)) {
                itemViewHolder.mAttributeInfoItemList.setVisibility(View.GONE);
            } else {
                itemViewHolder.mAttributeInfoItemList.setText(attributeText);
                itemViewHolder.mAttributeInfoItemList.setVisibility(View.VISIBLE);
            }

            itemViewHolder.mUnitPrice.setText(ViewHelper.formatPrice(bean.getUnitPrice(),true));
            // A quantity of 3 shows as x3.
            itemViewHolder.mNumber.setText("x" + String.valueOf(bean.getQuantity()));
            orderItems.addView(view);
        }
    }

    public ViewHolder newViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    static class ViewHolder {
        @BindView(R.id.item_order_createDateTime) TextView mCreateDateTime;
        @BindView(R.id.item_order_orderStatus) TextView mOrderStatus;
        @BindView(R.id.item_order_orderItems) LinearLayout mOrderItems;
        @BindView(R.id.item_order_productQuantity) TextView mProductQuantity;
        @BindView(R.id.item_order_orderTotal) TextView mOrderTotal;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of one order line; it is created per line inside bindOrderItems and not kept
     * after that line is filled.
     */
    static class ItemViewHolder {
        @BindView(R.id.item_order_picture) ImageView mPicture;
        @BindView(R.id.item_order_name) TextView mName;
        @BindView(R.id.item_order_attributeInfoItemList) TextView mAttributeInfoItemList;
        @BindView(R.id.item_order_unitPrice) TextView mUnitPrice;
        @BindView(R.id.item_order_number) TextView mNumber;
        ItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

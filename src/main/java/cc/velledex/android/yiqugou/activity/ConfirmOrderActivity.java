/*
 * Shows the checkout summary before an order is placed: initEvents requests the confirm-order data
 * from the shopping-cart API, and showOrder fills in the address, one inflated row per order item,
 * and the subtotal and total. The user can replace the address or choose a gift through picker
 * screens whose JSON results arrive in onActivityResult. Those results update addressId and
 * giftId, the two fields that carry state between callbacks. OK requires an address and passes
 * both ids on to ConfirmOrderNextActivity; when that next step returns an OK result, this screen
 * closes too.
 */
package cc.velledex.android.yiqugou.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.common.ImageLoader;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.activity.base.TitleActivity;
import cc.velledex.android.yiqugou.util.SpanUtils;
import cc.velledex.android.yiqugou.util.StringUtils;
import cc.velledex.android.yiqugou.bean.address.AddressBean;
import cc.velledex.android.yiqugou.bean.gift.GiftBean;
import cc.velledex.android.yiqugou.bean.order.OrderItemsBean;
import cc.velledex.android.yiqugou.bean.shoppingcart.ConfirmOrderBean;
import cc.velledex.android.yiqugou.network.api.ShoppingCartApi;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.network.ToastCallback;
import cc.velledex.android.yiqugou.widget.ValueTextView;

import com.google.gson.Gson;

import java.util.List;

/**
 * 确认下单页面
 */
public class ConfirmOrderActivity extends TitleActivity {
    @BindView(R.id.confirm_order_address)
    TextView mAddress;
    @BindView(R.id.confirm_order_products_Layout)
    LinearLayout mProductsLayout;
    @BindView(R.id.confirm_order_gift)
    ValueTextView mGift;
    @BindView(R.id.confirm_order_subTotal)
    ValueTextView mSubTotal;
    @BindView(R.id.confirm_order_orderTotal)
    ValueTextView mOrderTotal;
    @BindView(R.id.confirm_order_ok)
    TextView mOk;

    /**
     * Set by showAddress, either from the loaded order or from the address picker; a null value
     * blocks moving on in onMOkClicked.
     */
    private Long addressId = null;
    /**
     * Optional; only the gift picker result sets it, and it is passed on even when null.
     */
    private Long giftId = null;

    @Override
    protected void initData() {}

    @Override
    protected void initEvents() {
        loadConfirmOrder();
    }

    /**
     * 加载订单信息
     */
    private void loadConfirmOrder() {
        showDefaultLoading();
        getService(ShoppingCartApi.class)
                .confirmOrder()
                .enqueue(new ToastCallback<CallBean<ConfirmOrderBean>>(this.getSelf()) {
                    @Override
                    public void onData(CallBean<ConfirmOrderBean> bean) {
                        hideProgress();
                        showOrder(bean.getData());
                    }
                });
    }

    private void showOrder(ConfirmOrderBean order) {
        // A missing payload means nothing can be confirmed, so the user is told and the screen
        // closes rather than showing empty totals.
        if (order == null) {
            showToast("订单信息有误!");
            closeActivity();
        } else {
            showAddress(order.getAddress());
            showOrderItems(order.getOrderItems());
            this.mSubTotal.setTextRight(ViewHelper.formatPrice(order.getSubTotal(), true));
            this.mOrderTotal.setTextRight(ViewHelper.formatPrice(order.getOrderTotal(), true));
        }
    }

    private void showAddress(AddressBean bean) {
        if (bean == null) {
            addressId = null;
            this.mAddress.setText(null);
        } else {
            addressId = bean.getId();
            String name = bean.getName() + "\n";
            // Builds the block below the name as three lines: road, then province, city and postal
            // code separated by spaces, then phone number.
            String address = bean.getRoad() + "\n" + bean.getProvince() + " " + bean.getCity() + " " + bean.getZipPostalCode() + "\n" + bean.getPhoneNumber();

            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Only the name line is enlarged, to 1.2 times the normal size, before the plain
            // address lines are appended.
            builder.append(SpanUtils.sizeText(name, 1.2F));
            builder.append(address);
            this.mAddress.setText(builder);
        }
    }

    private void showOrderItems(List<OrderItemsBean> orderItems) {
        if (orderItems == null || orderItems.size() == 0)
            return;

        for (int i = 0; i < orderItems.size(); i++) {
            OrderItemsBean item = orderItems.get(i);
            // Inflated against mProductsLayout with attachToRoot false so layout params come from
            // the parent, then added explicitly at the end of the loop; rows are appended without
            // clearing existing children.
            View view = LayoutInflater.from(this.getSelf()).inflate(R.layout.item_confirm_order_item, this.mProductsLayout, false);
            ViewHolder holder = new ViewHolder(view);

            holder.mName.setText(item.getName());
            ImageLoader.loadSource(this.getSelf(), holder.mPicture, item.getPictureUrl());

            List<String> attributeInfos = item.getAttributeInfoItemList();
            String attributeInfo = "";
            // Joins attributes with newlines and no trailing one, e.g. ["Red", "XL"] gives
            // "Red\nXL"; a null or empty list leaves the string empty and the view is hidden
            // below.
            if (attributeInfos != null && attributeInfos.size() > 0) {
                for (int j = 0; j < attributeInfos.size(); j++) {
                    attributeInfo += attributeInfos.get(j);
                    if (j < attributeInfos.size() - 1)
                        attributeInfo += "\n";
                }
            }
            if (StringUtils.isBlank(attributeInfo))
                holder.mAttributeInfoItemList.setVisibility(View.GONE);
            else {
                holder.mAttributeInfoItemList.setText(attributeInfo);
                holder.mAttributeInfoItemList.setVisibility(View.VISIBLE);
            }

            holder.mUnitPrice.setText(ViewHelper.formatPrice(item.getUnitPrice(), true));
            // Quantity is shown with an x prefix, e.g. 3 becomes "x3".
            holder.mNumber.setText("x" + String.valueOf(item.getQuantity()));
            holder.mDeliveryDate.setText(item.getDeliveryDate());

            this.mProductsLayout.addView(view);
        }
    }

    private void showGift(GiftBean bean) {
        if (bean == null) {
            giftId = null;
            this.mGift.setText(null);
        } else {
            giftId = bean.getId();
            this.mGift.setText(bean.getName());
        }
    }

    /**
     * Holds the views of one item row; the constructor binds them through ButterKnife from the
     * inflated row root.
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
        @BindView(R.id.item_order_item_deliveryDate)
        ValueTextView mDeliveryDate;

        ViewHolder(View root) {
            ButterKnife.bind(this, root);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @OnClick(R.id.confirm_order_address)
    public void onMAddressClicked() {
        // 10200 is the request code that onActivityResult matches to read the chosen address back.
        AddressActivity.start(this.getSelf(), true, 10200);
    }

    @OnClick(R.id.confirm_order_gift)
    public void onMGiftClicked() {
        GiftActivity.start(this.getSelf(), true, 10300);
    }

    @OnClick(R.id.confirm_order_ok)
    public void onMOkClicked() {
        if (addressId == null) {
            showToast("请选择地址");
        } else {
            // giftId may be null here; only the address is required. 10400 lets onActivityResult
            // close this screen once the next step returns.
            ConfirmOrderNextActivity.start(this.getSelf(), addressId, giftId, 10400);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every branch needs an OK result with extras, so even the 10400 close only happens when
        // the next screen returns RESULT_OK with some extras attached.
        if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) return;

        if (requestCode == 10200) {
            String address = data.getStringExtra("address");
            if (!StringUtils.isBlank(address)) {
                // The picker returns the address as a JSON string; a blank extra leaves the
                // current address and addressId unchanged.
                showAddress(new Gson().fromJson(address, AddressBean.class));
            }
        } else if (requestCode == 10300) {
            String gift = data.getStringExtra("gift");
            if (!StringUtils.isBlank(gift)) {
                showGift(new Gson().fromJson(gift, GiftBean.class));
            }
        } else if (requestCode == 10400) {
            // The order flow has moved past this screen, so it is finished instead of being
            // returned to.
            closeActivity();
        }
    }
}

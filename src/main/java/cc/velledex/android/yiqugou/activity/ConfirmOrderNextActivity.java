/*
 * Second checkout step: it reads the address and gift ids handed over by ConfirmOrderActivity and
 * loads the available payment methods into a radio group, with the first one preselected. On OK it
 * posts a checkout built from the ids, the trimmed remark and the checked method. A missing
 * address id closes the screen at startup and blocks submission. After a successful checkout it
 * opens the home screen and then the order-submitted screen with the new order's id and total, and
 * closes itself.
 */
package cc.velledex.android.yiqugou.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.TitleActivity;
import cc.velledex.android.yiqugou.bean.order.CheckOutBean;
import cc.velledex.android.yiqugou.bean.order.CheckOutGetBean;
import cc.velledex.android.yiqugou.bean.paymethod.PayMethodBean;
import cc.velledex.android.yiqugou.common.ApiClientFactory;
import cc.velledex.android.yiqugou.network.api.OrderApi;
import cc.velledex.android.yiqugou.network.api.PayMethodApi;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.network.bean.CallListBean;
import cc.velledex.android.yiqugou.network.ToastCallback;

import java.util.List;

/**
 * 地址已选择好的情况，
 * 选择付款方式，填写描述后，
 * 提交下单
 */
public class ConfirmOrderNextActivity extends TitleActivity {
    @BindView(R.id.confirm_order_payMethod_layout)
    RadioGroup mPayMethodLayout;
    @BindView(R.id.confirm_order_remark)
    EditText mRemark;
    @BindView(R.id.confirm_order_ok)
    TextView mOk;

    private Long addressId = null;
    private Long giftId = null;

    /**
     * 启动本Activity
     */
    public static void start(Activity parent, Long addressId, Long giftId, int requestCode) {
        if (parent != null) {
            Intent intent = new Intent(parent, ConfirmOrderNextActivity.class);
            intent.putExtra("addressId", addressId);
            intent.putExtra("giftId", giftId);
            parent.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void initData() {
        addressId = getLongExtraOr("addressId", null);
        giftId = getLongExtraOr("giftId", null);
    }

    @Override
    protected void initEvents() {
        if (addressId == null) {
            showToast("信息有误!");
            closeActivity();
        } else {
            loadPayMethods();
        }
    }

    /**
     * 加载支付方式
     */
    private void loadPayMethods() {
        showDefaultLoading();
        getService(PayMethodApi.class)
                .getAllPayMethods()
                .enqueue(new ToastCallback<CallListBean<PayMethodBean>>(getSelf()) {
                    @Override
                    public void onData(CallListBean<PayMethodBean> bean) {
                        hideProgress();
                        showPayMethods(bean.getData());
                    }
                });
    }

    private void showPayMethods(List<PayMethodBean> payMethods) {
        // An empty or missing list leaves the group without buttons, so OK will report that no
        // method is chosen.
        if (payMethods == null || payMethods.size() == 0) return;
        for (int i = 0; i < payMethods.size(); i++) {
            PayMethodBean payMethod = payMethods.get(i);
            RadioButton radioButton = (RadioButton) LayoutInflater.from(this.getSelf()).inflate(R.layout.view_radio_pay_method, this.mPayMethodLayout, false);
            // The button id is the pay method id, so the group's checked id can be sent as the
            // payment method directly; e.g. method 7 gives a button with id 7.
            radioButton.setId((int) payMethod.getId());
            radioButton.setText(payMethod.getDescription());
            // Preselecting the first button means a user who just taps OK pays with the first
            // listed method.
            if (i == 0)
                radioButton.setChecked(true);
            this.mPayMethodLayout.addView(radioButton);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_confirm_order_next;
    }

    @OnClick(R.id.confirm_order_ok)
    public void onMOkClicked() {
        if (addressId == null) {
            showToast("信息有误!");
        } else {
            long payMethodId = this.mPayMethodLayout.getCheckedRadioButtonId();
            // getCheckedRadioButtonId returns -1 when nothing is checked, which this test rejects
            // along with any id of zero.
            if (payMethodId <= 0) {
                showToast("请选择付款方式!");
            } else {
                // The remark is optional; trimming can leave it empty, and it is sent as is.
                String remark = this.mRemark.getText().toString().trim();
                CheckOutBean checkOut = new CheckOutBean(addressId, giftId, remark, payMethodId);
                showDefaultLoading();
                getService(OrderApi.class)
                        .newCheckOut(ApiClientFactory.toRequestBody(checkOut))
                        .enqueue(new ToastCallback<CallBean<CheckOutGetBean>>(getSelf()) {
                            @Override
                            public void onData(CallBean<CheckOutGetBean> bean) {
                                hideProgress();

                                // Home is started before OrderSubmitActivity so the
                                // submitted-order screen opens on top of it.
                                IndexActivity.start(getSelf(), null);

                                CheckOutGetBean checkOutGetBean = bean.getData();
                                if (checkOutGetBean == null) {
                                    // Without response data the submitted-order screen still
                                    // opens, with a null id and total.
                                    OrderSubmitActivity.start(getSelf(), null, null);
                                } else {
                                    OrderSubmitActivity.start(getSelf(), checkOutGetBean.getOrderId(), checkOutGetBean.getOrderTotal());
                                }
                                closeActivity();
                            }
                        });
            }
        }
    }
}

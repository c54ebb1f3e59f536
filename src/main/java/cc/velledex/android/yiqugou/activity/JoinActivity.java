/*
 * Collects a vendor application made of four text fields and five yes/no radio groups, and keeps
 * the submit button enabled only while everything is answered. initData wires one shared listener
 * to all the radio groups and one watcher to all the text fields, and both call
 * updateSubmitButton, so the button state follows every edit. On click, onViewClicked re-reads and
 * re-checks the same values and shows a toast if any is missing. Otherwise it shows a loading
 * indicator and posts the answers through VendorApi. A successful response hides the indicator,
 * opens JoinSubmitActivity and closes this screen.
 */
package cc.velledex.android.yiqugou.activity;

import android.support.annotation.IdRes;
import android.text.Editable;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.TitleActivity;
import cc.velledex.android.yiqugou.android.text.MultiFieldTextWatcher;
import cc.velledex.android.yiqugou.android.widget.RadioGroupListenerBinder;
import cc.velledex.android.yiqugou.util.StringUtils;
import cc.velledex.android.yiqugou.network.api.VendorApi;
import cc.velledex.android.yiqugou.network.bean.StringDataBean;
import cc.velledex.android.yiqugou.network.ToastCallback;

/**
 * TitleActivity drives this screen through three hooks: getContentLayoutId supplies the layout,
 * initData registers the change listeners, and initEvents does nothing. initData reads the bound
 * fields, so it relies on them being bound first.
 */
public class JoinActivity extends TitleActivity {
    @BindView(R.id.join_name)
    EditText mName;
    @BindView(R.id.join_phoneNumber)
    EditText mPhoneNumber;
    @BindView(R.id.join_productName)
    EditText mProductName;
    /**
     * Each radio group is read as a tri-state answer: its yes button maps to true, its no button
     * to false, and no selection to null.
     */
    @BindView(R.id.join_alwaysInStock)
    RadioGroup mAlwaysInStock;
    @BindView(R.id.join_qualityAssurance)
    RadioGroup mQualityAssurance;
    @BindView(R.id.join_productInItaly)
    RadioGroup mProductInItaly;
    @BindView(R.id.join_hasInvoices)
    RadioGroup mHasInvoices;
    @BindView(R.id.join_canShipping)
    RadioGroup mCanShipping;
    @BindView(R.id.join_productDescription)
    EditText mProductDescription;
    @BindView(R.id.join_ok)
    TextView mOk;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_join;
    }

    @Override
    protected void initData() {
        // One listener instance is shared by all five groups, so any change of selection in any
        // group re-runs the same completeness check.
        RadioGroupListenerBinder.setListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                updateSubmitButton();
            }
        }, mAlwaysInStock, mQualityAssurance, mProductInItaly, mHasInvoices, mCanShipping);

        // Only afterTextChanged does work, so the button is re-evaluated after every edit in any
        // of the four text fields.
        MultiFieldTextWatcher.bind(new MultiFieldTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        }, mName, mPhoneNumber, mProductName, mProductDescription);
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Enables mOk only when all four texts are non-blank and all five groups have yes or no
     * chosen. For example, with every text typed and four groups answered but canShipping
     * unanswered, canShipping is null and the button stays disabled.
     */
    private void updateSubmitButton() {
        String name = mName.getText().toString();
        String phoneNumber = mPhoneNumber.getText().toString();
        String productName = mProductName.getText().toString();
        String productDescription = mProductDescription.getText().toString();
        // getCheckedRadioButtonId returns -1 when nothing is checked, which matches neither the
        // yes id nor the no id and so falls through to null.
        Boolean alwaysInStock = mAlwaysInStock.getCheckedRadioButtonId() == R.id.join_alwaysInStock_yes ? Boolean.valueOf(true) : mAlwaysInStock.getCheckedRadioButtonId() == R.id.join_alwaysInStock_no ? Boolean.valueOf(false) : null;
        Boolean qualityAssurance = mQualityAssurance.getCheckedRadioButtonId() == R.id.join_qualityAssurance_yes ? Boolean.valueOf(true) : mQualityAssurance.getCheckedRadioButtonId() == R.id.join_qualityAssurance_no ? Boolean.valueOf(false) : null;
        Boolean productInItaly = mProductInItaly.getCheckedRadioButtonId() == R.id.join_productInItaly_yes ? Boolean.valueOf(true) : mProductInItaly.getCheckedRadioButtonId() == R.id.join_productInItaly_no ? Boolean.valueOf(false) : null;
        Boolean hasInvoices = mHasInvoices.getCheckedRadioButtonId() == R.id.join_hasInvoices_yes ? Boolean.valueOf(true) : mHasInvoices.getCheckedRadioButtonId() == R.id.join_hasInvoices_no ? Boolean.valueOf(false) : null;
        Boolean canShipping = mCanShipping.getCheckedRadioButtonId() == R.id.join_canShipping_yes ? Boolean.valueOf(true) : mCanShipping.getCheckedRadioButtonId() == R.id.join_canShipping_no ? Boolean.valueOf(false) : null;

        mOk.setEnabled(
                !StringUtils.isBlank(name)
                        && !StringUtils.isBlank(phoneNumber)
                        && !StringUtils.isBlank(productName)
                        && !StringUtils.isBlank(productDescription)
                        && alwaysInStock != null
                        && qualityAssurance != null
                        && productInItaly != null
                        && hasInvoices != null
                        && canShipping != null
        );
    }

    /**
     * Repeats the completeness check from updateSubmitButton, so a click that arrives with an
     * incomplete form shows a toast instead of sending null answers.
     */
    @OnClick(R.id.join_ok)
    public void onViewClicked() {
        String name = mName.getText().toString();
        String phoneNumber = mPhoneNumber.getText().toString();
        String productName = mProductName.getText().toString();
        String productDescription = mProductDescription.getText().toString();
        Boolean alwaysInStock = mAlwaysInStock.getCheckedRadioButtonId() == R.id.join_alwaysInStock_yes ? Boolean.valueOf(true) : mAlwaysInStock.getCheckedRadioButtonId() == R.id.join_alwaysInStock_no ? Boolean.valueOf(false) : null;
        Boolean qualityAssurance = mQualityAssurance.getCheckedRadioButtonId() == R.id.join_qualityAssurance_yes ? Boolean.valueOf(true) : mQualityAssurance.getCheckedRadioButtonId() == R.id.join_qualityAssurance_no ? Boolean.valueOf(false) : null;
        Boolean productInItaly = mProductInItaly.getCheckedRadioButtonId() == R.id.join_productInItaly_yes ? Boolean.valueOf(true) : mProductInItaly.getCheckedRadioButtonId() == R.id.join_productInItaly_no ? Boolean.valueOf(false) : null;
        Boolean hasInvoices = mHasInvoices.getCheckedRadioButtonId() == R.id.join_hasInvoices_yes ? Boolean.valueOf(true) : mHasInvoices.getCheckedRadioButtonId() == R.id.join_hasInvoices_no ? Boolean.valueOf(false) : null;
        Boolean canShipping = mCanShipping.getCheckedRadioButtonId() == R.id.join_canShipping_yes ? Boolean.valueOf(true) : mCanShipping.getCheckedRadioButtonId() == R.id.join_canShipping_no ? Boolean.valueOf(false) : null;
        if (
                StringUtils.isBlank(name)
                        || StringUtils.isBlank(phoneNumber)
                        || StringUtils.isBlank(productName)
                        || StringUtils.isBlank(productDescription)
                        || alwaysInStock == null
                        || qualityAssurance == null
                        || productInItaly == null
                        || hasInvoices == null
                        || canShipping == null
                ) {
            // Only a toast is shown on this branch; no request is made and the loading indicator
            // is not shown.
            showToast("请填写信息!");
        } else {
            // The loading indicator is shown before the request is queued and is hidden in onData
            // once a response arrives.
            showDefaultLoading();
            // Every value passed here is non-null, and every string is non-blank, because of the
            // check above.
            getService(VendorApi.class)
                    .submitVendorInfo(
                            name,
                            phoneNumber,
                            productName,
                            alwaysInStock,
                            qualityAssurance,
                            productInItaly,
                            hasInvoices,
                            canShipping,
                            productDescription
                    )
                    .enqueue(new ToastCallback<StringDataBean>(getSelf()) {
                        // On success the confirmation screen is started before closeActivity, so
                        // the user lands on it once this screen finishes; the returned bean is not
                        // read.
                        @Override
                        public void onData(StringDataBean bean) {
                            hideProgress();
                            startActivityByClass(JoinSubmitActivity.class);
                            closeActivity();
                        }
                    });
        }
    }
}

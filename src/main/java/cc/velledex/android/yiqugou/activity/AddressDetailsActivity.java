/*
 * Edits one address record. Opened with an id, it loads that address from AddressApi and fills the
 * form; opened with null, it creates a new one. Name, road, postal code and phone number are typed
 * in, while province and city are picked from region lists fetched by parent id, keeping both
 * their labels and their ids (provinceId, cityId). A shared text watcher and each region pick call
 * updateSubmitState, which enables OK only when the four text fields are non-blank and both ids
 * are set. On OK the form goes to addAddress or editAddress depending on addressId, and success
 * finishes the screen with RESULT_OK.
 */
package cc.velledex.android.yiqugou.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.TitleActivity;
import cc.velledex.android.yiqugou.android.text.MultiFieldTextWatcher;
import cc.velledex.android.yiqugou.bean.address.AddressBean;
import cc.velledex.android.yiqugou.bean.address.RegionBean;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.network.ToastCallback;
import cc.velledex.android.yiqugou.network.api.AddressApi;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.network.bean.CallListBean;
import cc.velledex.android.yiqugou.network.bean.StringDataBean;
import cc.velledex.android.yiqugou.util.StringUtils;

import java.util.List;

public class AddressDetailsActivity extends TitleActivity {
    @BindView(R.id.address_details_name) EditText mName;
    @BindView(R.id.address_details_road) EditText mRoad;
    @BindView(R.id.address_details_province) TextView mProvince;
    @BindView(R.id.address_details_city) TextView mCity;
    @BindView(R.id.address_details_zipPostalCode) EditText mZipPostalCode;
    @BindView(R.id.address_details_phoneNumber) EditText mPhoneNumber;
    @BindView(R.id.address_details_isDefaultAddress) CheckBox mIsDefaultAddress;
    @BindView(R.id.address_details_ok) TextView mOk;

    /**
     * Null means a new address. It is set from the "id" extra in initData and chooses both the
     * title and which API call onMOkClicked makes.
     */
    private Long addressId = null;
    /**
     * Region ids come from the pick dialogs or from a loaded address, and either one being null
     * keeps submit disabled. cityId is cleared whenever a new province is picked, because the old
     * city belongs to the old province.
     */
    private Long provinceId = null;
    private Long cityId = null;

    /**
     * Does nothing when context is null. Pass null as addressId to add a new address, or an
     * existing id to edit that address.
     */
    public static void start(Context context,Long addressId){
        if (context != null){
            Intent intent = new Intent(context,AddressDetailsActivity.class);
            intent.putExtra("id",addressId);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_address_details;
    }

    @Override
    protected void initData() {
        // A missing extra gives null, which this screen treats as add mode.
        addressId = getLongExtraOr("id",null);
        if (addressId == null){
            setTitle("添加地址");
        }else {
            setTitle("编辑地址");
        }

        // One watcher covers all four text fields, so a change in any of them re-runs the submit
        // check. Province and city are TextViews filled by the dialogs, which call
        // updateSubmitState themselves.
        MultiFieldTextWatcher.bind(new MultiFieldTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        },mName,mPhoneNumber,mZipPostalCode,mRoad);
    }

    /**
     * Example: all four fields typed but no city chosen yet leaves cityId null, so the button
     * stays disabled; picking a city then enables it. Text counts as empty by whatever
     * StringUtils.isBlank treats as blank.
     */
    private void updateSubmitState(){
        String name = mName.getText().toString();
        String phoneNumber = mPhoneNumber.getText().toString();
        String zipPostalCode = mZipPostalCode.getText().toString();
        String road = mRoad.getText().toString();

        boolean submitState = !StringUtils.isBlank(name)
                && !StringUtils.isBlank(phoneNumber)
                && !StringUtils.isBlank(zipPostalCode)
                && !StringUtils.isBlank(road)
                && provinceId != null
                && cityId != null;
        mOk.setEnabled(submitState);
    }

    @Override
    protected void initEvents() {
        // Relies on addressId having been read in initData. In add mode the form starts empty and
        // nothing is fetched.
        if (addressId != null){
            loadAddress();
        }
    }

    private void loadAddress(){
        showDefaultLoading();
        getService(AddressApi.class)
                .getAddress(addressId)
                .enqueue(new ToastCallback<CallBean<AddressBean>>(getSelf()) {
                    @Override
                    public void onData(CallBean<AddressBean> bean) {
                        hideProgress();
                        fillForm(bean.getData());
                    }
                });
    }

    /**
     * A null body leaves the form unchanged. Each setText fires the text watcher while provinceId
     * and cityId may still be null, so this final updateSubmitState is what enables the button
     * once both ids are in place.
     */
    private void fillForm(AddressBean addressBean){
        if (addressBean != null){
            mName.setText(addressBean.getName());
            mRoad.setText(addressBean.getRoad());
            mZipPostalCode.setText(addressBean.getZipPostalCode());
            mPhoneNumber.setText(addressBean.getPhoneNumber());
            mProvince.setText(addressBean.getProvince());
            mCity.setText(addressBean.getCity());
            provinceId = addressBean.getProvinceId();
            cityId = addressBean.getCityId();
            mIsDefaultAddress.setChecked(addressBean.isIsDefaultAddress());
            updateSubmitState();
        }
    }

    @OnClick(R.id.address_details_province)
    public void onMProvinceClicked() {
        loadProvinces();
    }

    @OnClick(R.id.address_details_city)
    public void onMCityClicked() {
        loadCities();
    }

    @OnClick(R.id.address_details_ok)
    public void onMOkClicked() {
        String name = mName.getText().toString();
        String phoneNumber = mPhoneNumber.getText().toString();
        String zipPostalCode = mZipPostalCode.getText().toString();
        String road = mRoad.getText().toString();

        // Repeats the check from updateSubmitState, so a click never submits an incomplete form
        // whatever the button's enabled state; failing it shows a toast instead.
        boolean submit = !StringUtils.isBlank(name)
                && !StringUtils.isBlank(phoneNumber)
                && !StringUtils.isBlank(zipPostalCode)
                && !StringUtils.isBlank(road)
                && provinceId != null
                && cityId != null;

        if (submit){
            showDefaultLoading();
            // Both calls send the displayed province and city names along with their ids. The add
            // call answers with CallBean<Long> and the edit call with StringDataBean; either way
            // RESULT_OK reports success to a caller that started this screen for a result.
            if (addressId == null){
                getService(AddressApi.class)
                        .addAddress(addressId,name,phoneNumber,
                                mProvince.getText().toString(),
                                mCity.getText().toString(),
                                provinceId,cityId,road,
                                zipPostalCode,
                                mIsDefaultAddress.isChecked())
                        .enqueue(new ToastCallback<CallBean<Long>>(getSelf()){
                            @Override
                            public void onData(CallBean<Long> bean) {
                                hideProgress();
                                showToast("添加成功!");
                                setResult(RESULT_OK);
                                closeActivity();
                            }
                        });
            }else {
                getService(AddressApi.class)
                        .editAddress(addressId,name,phoneNumber,
                                mProvince.getText().toString(),
                                mCity.getText().toString(),
                                provinceId,cityId,road,
                                zipPostalCode,
                                mIsDefaultAddress.isChecked())
                        .enqueue(new ToastCallback<StringDataBean>(getSelf()){
                            @Override
                            public void onData(StringDataBean bean) {
                                hideProgress();
                                showToast("修改成功!");
                                setResult(RESULT_OK);
                                closeActivity();
                            }
                        });
            }
        }else {
            showToast("请先填写信息!");
        }
    }

    /**
     * Parent id 0 asks for the top-level regions, which are offered as provinces. loadCities uses
     * the chosen provinceId as the parent instead.
     */
    private void loadProvinces(){
        showDefaultLoading();
        getService(AddressApi.class)
                .getRegionsByParentId(0L)
                .enqueue(new ToastCallback<CallListBean<RegionBean>>(getSelf()) {
                    @Override
                    public void onData(CallListBean<RegionBean> bean) {
                        hideProgress();
                        showProvinceDialog(bean.getData());
                    }
                });
    }

    /**
     * A null or empty list shows no dialog. names is built in the same order as regions, so the
     * dialog's which index maps straight back to regions.get(which).
     */
    private void showProvinceDialog(final List<RegionBean> regions){
        if (regions != null && regions.size() != 0){
            String[] names = new String[regions.size()];
            for (int i=0;i<names.length;i++){
                names[i] = regions.get(i).getName();
            }
            ViewHelper.showListDialog(getSelf(), mProvince.getHint(), names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    RegionBean region = regions.get(which);
                    // The city is cleared before the new province is stored, so a city from the
                    // previous province can never be submitted with it. Submit then stays disabled
                    // until a city is picked again.
                    cityId = null;
                    mCity.setText(null);
                    provinceId = region.getId();
                    mProvince.setText(region.getName());
                    updateSubmitState();
                }
            });
        }
    }

    private void loadCities(){
        // Cities are fetched as children of the chosen province, so without a province there is
        // nothing to query and a toast is shown instead.
        if (provinceId == null){
            showToast("请先选择省");
        }else {
            showDefaultLoading();
            getService(AddressApi.class)
                    .getRegionsByParentId(provinceId)
                    .enqueue(new ToastCallback<CallListBean<RegionBean>>(getSelf()) {
                        @Override
                        public void onData(CallListBean<RegionBean> bean) {
                            hideProgress();
                            showCityDialog(bean.getData());
                        }
                    });
        }
    }

    /**
     * Uses the same index mapping as showProvinceDialog. Picking a city sets only cityId and
     * leaves provinceId untouched.
     */
    private void showCityDialog(final List<RegionBean> regions){
        if (regions != null && regions.size() != 0){
            String[] names = new String[regions.size()];
            for (int i=0;i<names.length;i++){
                names[i] = regions.get(i).getName();
            }
            ViewHelper.showListDialog(getSelf(), mCity.getHint(), names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    RegionBean region = regions.get(which);
                    cityId = region.getId();
                    mCity.setText(region.getName());
                    updateSubmitState();
                }
            });
        }
    }

}

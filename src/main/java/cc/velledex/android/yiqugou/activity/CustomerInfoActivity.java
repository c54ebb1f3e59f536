/*
 * Shows and edits the current customer's profile. initEvents fetches the profile from
 * CustomerProfileApi and fills the avatar and right-hand texts. Gender, birthday and avatar
 * changes are each sent to the server first, and the screen changes only in the success callback.
 * A new avatar URL is also written into the login info kept in Session.
 */
package cc.velledex.android.yiqugou.activity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.MediaActivity;
import cc.velledex.android.yiqugou.bean.customerprofile.CustomerInfoBean;
import cc.velledex.android.yiqugou.bean.registration.LoginBean;
import cc.velledex.android.yiqugou.common.ImageLoader;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.session.Session;
import cc.velledex.android.yiqugou.network.ToastCallback;
import cc.velledex.android.yiqugou.network.api.CustomerProfileApi;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.network.bean.StringDataBean;
import cc.velledex.android.yiqugou.util.DateUtils;
import cc.velledex.android.yiqugou.widget.ValueTextView;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

public class CustomerInfoActivity extends MediaActivity {

    @BindView(R.id.customer_info_avatar)
    ImageView mAvatar;
    @BindView(R.id.customer_info_name)
    ValueTextView mName;
    @BindView(R.id.customer_info_gender)
    ValueTextView mGender;
    @BindView(R.id.customer_info_dateOfBirth)
    ValueTextView mDateOfBirth;
    @BindView(R.id.customer_info_mobile)
    ValueTextView mMobile;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_customer_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
        loadCustomerInfo();
    }

    private void loadCustomerInfo() {

        // The loading indicator is hidden only in onData, after the profile arrives.
        showDefaultLoading();

        getService(CustomerProfileApi.class).getProfile().enqueue(new ToastCallback<CallBean<CustomerInfoBean>>(getSelf()) {
            @Override
            public void onData(final CallBean<CustomerInfoBean> bean) {
                CustomerInfoActivity.this.hideProgress();
                showCustomerInfo(bean.getData());
            }
        });
    }

    private void showCustomerInfo(final CustomerInfoBean customerInfo) {

        // A null profile leaves the screen as it was.
        if (customerInfo == null) {
            return;
        }

        ImageLoader.loadAvatar(getSelf(), mAvatar, customerInfo.getAvatarUrl());
        mName.setTextRight(customerInfo.getName());
        mMobile.setTextRight(customerInfo.getMobile());
        mGender.setTextRight(customerInfo.getGender());
        mDateOfBirth.setTextRight(DateUtils.formatDate(customerInfo.getDateOfBirth()));
    }

    @Override
    protected void loadThumbnail(int code, String filePath) {
        // Only images requested with the avatar code from onMAvatarClicked are uploaded.
        if (code == R.id.customer_info_avatar) {
            uploadAvatar(filePath);
        }
    }

    @OnClick(R.id.customer_info_avatar)
    public void onMAvatarClicked() {
        showPickDialog(new PickOptions()
                .setCode(R.id.customer_info_avatar).setCrop(true).setReturnFile(false));
    }

    @OnClick(R.id.customer_info_name)
    public void onMNameClicked() {

    }

    @OnClick(R.id.customer_info_mobile)
    public void onMMobileClicked() {

    }

    @OnClick(R.id.customer_info_gender)
    public void onMGenderClicked() {
        // The chosen label itself is sent as the new gender.
        final String[] genders = {"男", "女"};
        ViewHelper.showListDialog(getSelf(), "性别", genders, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                updateGender(genders[which]);
            }
        });
    }

    @OnClick(R.id.customer_info_dateOfBirth)
    public void onMDateOfBirthClicked() {

        // Starts the picker at the displayed birthday, or at the current date when that text
        // doesn't parse.
        Calendar c = Calendar.getInstance();
        Date date = DateUtils.parseDate(mDateOfBirth.getTextRight());
        if (date != null) {
            c.setTime(date);
        }
        new DatePickerDialog(getSelf(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months count from 0, so one is added, and month and day are padded to
                // two digits. For example, month 0 and day 9 give a string ending in -01-09.
                String birthday = String.valueOf(year) + "-" + ((month + 1 < 10) ? "0" + (month + 1) : String.valueOf(month + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth));
                updateBirthday(birthday);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The new label appears only in onData, once the server has answered with data.
     */
    public void updateGender(final String newGender) {

        showDefaultLoading();

        getService(CustomerProfileApi.class).changeGender(newGender)
                .enqueue(new ToastCallback<StringDataBean>(getSelf()) {
                    @Override
                    public void onData(StringDataBean bean) {
                        CustomerInfoActivity.this.hideProgress();
                        mGender.setTextRight(newGender);
                    }
                });
    }

    /**
     * Uses the same pattern as updateGender: the text passed in is both sent to the server and, on
     * success, shown unchanged.
     */
    public void updateBirthday(final String newBirthday) {

        showDefaultLoading();

        getService(CustomerProfileApi.class).changeDateOfBirth(newBirthday)
                .enqueue(new ToastCallback<StringDataBean>(getSelf()) {
                    @Override
                    public void onData(StringDataBean bean) {
                        CustomerInfoActivity.this.hideProgress();
                        mDateOfBirth.setTextRight(newBirthday);
                    }
                });
    }

    /**
     * Sends the picked file as an image/jpg body. The response data is used as the new avatar URL,
     * and an empty path does nothing.
     */
    public void uploadAvatar(final String imagePath) {

        if (TextUtils.isEmpty(imagePath)) {
            return;
        }

        final File file = new File(imagePath);
        if (file == null) {
            return;
        }

        showDefaultLoading();

        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);

        getService(CustomerProfileApi.class).changeAvatar(fileBody).enqueue(new ToastCallback<StringDataBean>(getSelf()) {
            @Override
            public void onData(final StringDataBean bean) {
                CustomerInfoActivity.this.hideProgress();
                String avatarUrl = bean.getData();
                ImageLoader.loadAvatar(CustomerInfoActivity.this.getSelf(), mAvatar, avatarUrl);

                // The stored login info, when present, gets the same URL and is saved again, so
                // code that reads Session sees the new avatar.
                LoginBean loginInfo = Session.getLoginInfo();
                if (loginInfo != null) {
                    loginInfo.setAvatarUrl(avatarUrl);
                    Session.saveLoginInfo(loginInfo, true);
                }
            }
        });
    }
}

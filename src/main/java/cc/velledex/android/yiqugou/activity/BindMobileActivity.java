/*
 * Binds a mobile number to an account using a token supplied by the caller. The user enters a
 * mobile number, a name and a new password, and registerByWeixin sends them together with the
 * token. On success the returned login data is stored through Session.setLoginInfo, and the screen
 * finishes with RESULT_OK for the activity that opened it through start. A blank token closes the
 * screen at startup with a toast.
 */
package cc.velledex.android.yiqugou.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.TitleActivity;
import cc.velledex.android.yiqugou.android.text.MultiFieldTextWatcher;
import cc.velledex.android.yiqugou.bean.registration.LoginBean;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.session.Session;
import cc.velledex.android.yiqugou.network.ToastCallback;
import cc.velledex.android.yiqugou.network.api.RegistrationApi;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.util.StringUtils;
import cc.velledex.android.yiqugou.widget.ClearEditText;

public class BindMobileActivity extends TitleActivity {
    @BindView(R.id.bind_mobile_mobile) ClearEditText mMobile;
    @BindView(R.id.bind_mobile_name) ClearEditText mName;
    @BindView(R.id.bind_mobile_newPassword) ClearEditText mNewPassword;
    @BindView(R.id.bind_mobile_ok) TextView mOk;

    /**
     * Read once in initData from the "token" extra. An absent extra becomes an empty string rather
     * than null, so the blank check in initEvents catches both cases.
     */
    String token;

    /**
     * Uses startActivityForResult so the caller receives RESULT_OK under requestCode after a
     * successful bind.
     */
    public static void start(Activity activity, String token, int requestCode) {
        Intent intent = new Intent(activity,BindMobileActivity.class);
        intent.putExtra("token",token);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void initData() {
        token = getStringExtraOrEmpty("token");
        MultiFieldTextWatcher.bind(new MultiFieldTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        },mMobile,mName,mNewPassword);
    }

    @Override
    protected void initEvents() {
        // Depends on token having been read in initData. Without a token the request cannot be
        // made, so the screen closes before any input.
        if (StringUtils.isBlank(token)){
            showToast("信息有误!");
            closeActivity();
        }
    }

    private void updateSubmitState(){
        // Values are trimmed, so a password made only of spaces counts as empty. For example, "
        // ab  " is measured as length 2 against the minimum.
        String mobile = mMobile.getText().toString().trim();
        String name = mName.getText().toString().trim();
        String password = mNewPassword.getText().toString().trim();

        // The minimum password length comes from ViewHelper.PASSWORD_LENGTH_RANGE[0], the same bound
        // ChangePasswordActivity uses. Keep this in sync with onMOkClicked.
        boolean submitState = mobile.length() > 0
                && name.length() > 0
                && password.length() >= ViewHelper.PASSWORD_LENGTH_RANGE[0];
        mOk.setEnabled(submitState);
    }

    @OnClick(R.id.bind_mobile_ok)
    public void onMOkClicked() {
        String mobile = mMobile.getText().toString().trim();
        String name = mName.getText().toString().trim();
        String password = mNewPassword.getText().toString().trim();

        boolean submit = mobile.length() > 0
                && name.length() > 0
                && password.length() >= ViewHelper.PASSWORD_LENGTH_RANGE[0];

        // The trimmed values are what get sent, not the raw field text.
        if (submit){
            showDefaultLoading();
            getService(RegistrationApi.class)
                    .registerByWeixin(password,mobile,token,name)
                    .enqueue(new ToastCallback<CallBean<LoginBean>>(getSelf()){
                        @Override
                        public void onData(CallBean<LoginBean> bean) {
                            showToast("登录成功!");
                            // The returned LoginBean becomes the session's login info before the
                            // result is set and the screen closes.
                            Session.setLoginInfo(bean.getData());
                            setResult(RESULT_OK);
                            closeActivity();
                        }
                    });
        }else {
            showToast("请填写完整信息!");
        }
    }
}

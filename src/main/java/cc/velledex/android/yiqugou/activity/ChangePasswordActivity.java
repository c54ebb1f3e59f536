/*
 * Three password fields share one text watcher that re-runs updateSubmitState on every edit,
 * enabling OK only under the rule in the class comment. onMOkClicked applies that rule again and
 * sends the trimmed old and new passwords to RegistrationApi.changePassword. After a success toast
 * the screen closes without setting a result code.
 */
package cc.velledex.android.yiqugou.activity;

import android.text.Editable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.TitleActivity;
import cc.velledex.android.yiqugou.android.text.MultiFieldTextWatcher;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.network.ToastCallback;
import cc.velledex.android.yiqugou.network.api.RegistrationApi;
import cc.velledex.android.yiqugou.network.bean.StringDataBean;
import cc.velledex.android.yiqugou.widget.ClearEditText;

/**
 * Changes the password from the old password and a new one entered twice. Submit needs a non-empty
 * old password and two new entries that are at least ViewHelper.PASSWORD_LENGTH_RANGE[0] long and equal.
 */
public class ChangePasswordActivity extends TitleActivity {
    @BindView(R.id.change_password_oldPassword) ClearEditText mOldPassword;
    @BindView(R.id.change_password_newPassword) ClearEditText mNewPassword;
    @BindView(R.id.change_password_newPassword_again) ClearEditText mNewPasswordAgain;
    @BindView(R.id.change_password_ok) TextView mOk;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initData() {
        // Bound in initData so the button state follows every keystroke in any of the three
        // fields.
        MultiFieldTextWatcher.bind(new MultiFieldTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        },mOldPassword,mNewPassword,mNewPasswordAgain);
    }

    @Override
    protected void initEvents() {

    }

    private void updateSubmitState(){
        // Trimming means surrounding spaces are ignored in the length check, the equality check
        // and the values sent. For example, "abc123 " and "abc123" count as matching.
        String oldPassword = mOldPassword.getText().toString().trim();
        String newPassword = mNewPassword.getText().toString().trim();
        String newPasswordAgain = mNewPasswordAgain.getText().toString().trim();
        boolean submitState = oldPassword.length() > 0
                && newPassword.length() >= ViewHelper.PASSWORD_LENGTH_RANGE[0]
                && newPasswordAgain.length() >= ViewHelper.PASSWORD_LENGTH_RANGE[0]
                && newPassword.equals(newPasswordAgain);
        mOk.setEnabled(submitState);
    }

    @OnClick(R.id.change_password_ok)
    public void onMOkClicked() {
        String oldPassword = mOldPassword.getText().toString().trim();
        String newPassword = mNewPassword.getText().toString().trim();
        String newPasswordAgain = mNewPasswordAgain.getText().toString().trim();
        // Checked again at click time, so an incomplete or mismatched form shows a toast instead
        // of being sent.
        boolean submit = oldPassword.length() > 0
                && newPassword.length() >= ViewHelper.PASSWORD_LENGTH_RANGE[0]
                && newPasswordAgain.length() >= ViewHelper.PASSWORD_LENGTH_RANGE[0]
                && newPassword.equals(newPasswordAgain);

        if (submit){
            showDefaultLoading();
            getService(RegistrationApi.class)
                    .changePassword(oldPassword,newPassword)
                    .enqueue(new ToastCallback<StringDataBean>(getSelf()) {
                        @Override
                        public void onData(StringDataBean bean) {
                            hideProgress();
                            showToast("修改成功!");
                            closeActivity();
                        }
                    });
        }else {
            showToast("请填写正确信息!");
        }
    }
}

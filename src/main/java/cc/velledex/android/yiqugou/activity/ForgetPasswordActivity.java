/*
 * Password reset screen where the user enters a mobile number, requests a verification code, then
 * enters the code and a new password twice. One text watcher over all four fields re-evaluates
 * both the submit button and the get-code button on every edit. A countdown timer built in
 * initData keeps the get-code button disabled while it runs; it starts only after RegistrationApi
 * confirms the code request and is cancelled in onDestroy. Both click handlers re-check their
 * inputs before calling the server, so a click on stale state shows a toast instead.
 */
package cc.velledex.android.yiqugou.activity;

import android.text.Editable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.activity.base.TitleActivity;
import cc.velledex.android.yiqugou.android.text.MultiFieldTextWatcher;
import cc.velledex.android.yiqugou.util.StringUtils;
import cc.velledex.android.yiqugou.util.CodeCountDownTimer;
import cc.velledex.android.yiqugou.network.api.RegistrationApi;
import cc.velledex.android.yiqugou.network.bean.StringDataBean;
import cc.velledex.android.yiqugou.network.ToastCallback;
import cc.velledex.android.yiqugou.widget.ClearEditText;

public class ForgetPasswordActivity extends TitleActivity {

	@BindView(R.id.forget_password_mobile)
	ClearEditText mMobile;

	@BindView(R.id.forget_password_verifyCode)
	ClearEditText mVerifyCode;

	@BindView(R.id.forget_password_getVerifyCode)
	TextView mGetVerifyCode;

	@BindView(R.id.forget_password_newPassword)
	ClearEditText mNewPassword;

	@BindView(R.id.forget_password_newPassword_again)
	ClearEditText mNewPasswordAgain;

	@BindView(R.id.forget_password_ok)
	TextView mOk;

	/**
	 * Built in initData; updateVerifyButton reads isFinished, a confirmed code request calls
	 * restart, and onDestroy cancels it.
	 */
	CodeCountDownTimer countDown;

	@Override
	protected void initData() {
		MultiFieldTextWatcher.bind(new MultiFieldTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				updateSubmitState();
			}
		}, mMobile, mVerifyCode, mNewPassword, mNewPasswordAgain);
		// The button's current label is passed in and handed back to onTimeUp, which restores it
		// after the countdown text.
		countDown = new CodeCountDownTimer(mGetVerifyCode.getText()) {
			@Override
			public void onCountdownTick(long millisUntilFinished, long tickInterval) {
				mGetVerifyCode.setText(millisUntilFinished + "秒后重试");
			}

			@Override
			public void onTimeUp(CharSequence srcText) {
				mGetVerifyCode.setText(srcText);
				// While the countdown runs the button stays disabled; once it ends it is
				// re-enabled only if the mobile field is still non-blank.
				updateVerifyButton();
			}
		};
	}

	@Override
	protected void initEvents() {

	}

	@Override
	protected void onDestroy() {
		// Cancelled so no tick reaches the closed screen or keeps it alive.
		countDown.cancel();
		super.onDestroy();
	}

	private void updateSubmitState() {
		String mobile = mMobile.getText().toString().trim();
		String verifyCode = mVerifyCode.getText().toString().trim();
		String newPassword = mNewPassword.getText().toString().trim();
		String newPasswordAgain = mNewPasswordAgain.getText().toString().trim();

		// Run on every edit because the get-code button depends on the mobile field, which this
		// watcher also covers.
		updateVerifyButton();

		// Submit needs a non-empty mobile and code, and both passwords at least
		// ViewHelper.PASSWORD_LENGTH_RANGE[0] characters after trimming. The two passwords must also be equal.
		mOk.setEnabled(mobile.length() >0 && verifyCode.length()>0 && newPassword.length()>=ViewHelper.PASSWORD_LENGTH_RANGE[0] && newPasswordAgain.length()>=ViewHelper.PASSWORD_LENGTH_RANGE[0] && newPassword.equals(newPasswordAgain));
	}

	private void updateVerifyButton(){
		String mobile = mMobile.getText().toString().trim();
		// Both conditions are needed: a mobile of "  " trims to blank and disables it, and so does
		// a running countdown even with a number entered.
		mGetVerifyCode.setEnabled(!StringUtils.isBlank(mobile) && countDown.isFinished());
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_forget_password;
	}

	@OnClick(R.id.forget_password_getVerifyCode)
	public void onMGetVerifyCodeClicked() {
		requestVerifyCode();
	}

	private void requestVerifyCode() {
		String mobile = mMobile.getText().toString().trim();
		// The number is trimmed first, so whitespace-only input counts as empty and gives the
		// toast without a request.
		if (mobile.length() == 0) {// 手机号码为空
			showToast("请输入手机号");
		} else {// 手机号码不为空
			showDefaultLoading();
			getService(RegistrationApi.class).getResetPasswordVerifyCode(mobile).enqueue(new ToastCallback<StringDataBean>(getSelf()) {
				@Override
				public void onData(StringDataBean bean) {
					// Disabled at once so the button cannot be used before the restarted countdown
					// makes isFinished false.
					mGetVerifyCode.setEnabled(false);
					hideProgress();
					showToast("验证码已发送!");
					countDown.restart();
				}
			});
		}
	}

	@OnClick(R.id.forget_password_ok)
	public void onMOkClicked() {
		String mobile = mMobile.getText().toString().trim();
		String messageCode = mVerifyCode.getText().toString().trim();
		String newPassword = mNewPassword.getText().toString().trim();
		String newPasswordAgain = mNewPasswordAgain.getText().toString().trim();
		// The same rules as updateSubmitState; for example passwords "abc123" and "abc124" fail
		// the equals test and show the toast.
		if ( mobile.length()==0 || messageCode.length()==0 || newPassword.length()<ViewHelper.PASSWORD_LENGTH_RANGE[0] || newPasswordAgain.length()<ViewHelper.PASSWORD_LENGTH_RANGE[0] || !newPassword.equals(newPasswordAgain)) {
			showToast("请填写完整信息!");
		}else{
			showDefaultLoading();
			// The trimmed password is sent, so spaces typed at either end are not part of the new
			// password.
			getService(RegistrationApi.class).resetPassword(mobile, messageCode, newPassword).enqueue(new ToastCallback<StringDataBean>(getSelf()) {
				@Override
				public void onData(StringDataBean bean) {
					hideProgress();
					showToast("修改成功!");
					closeActivity();
				}
			});
		}
	}
}

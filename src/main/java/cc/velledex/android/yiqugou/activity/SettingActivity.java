/*
 * Settings screen with a change-password entry and a logout entry that is shown only to logged-in
 * users. Logout goes through a confirm dialog and then calls the registration logout API. All
 * finishing work runs in the callback's onFinish: it hides progress, calls AppInitializer.init,
 * shows the success toast and closes the screen. The data and error handlers are left empty.
 */
package cc.velledex.android.yiqugou.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.TitleActivity;
import cc.velledex.android.yiqugou.common.AppInitializer;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.session.Session;
import cc.velledex.android.yiqugou.network.ActivityCallback;
import cc.velledex.android.yiqugou.network.api.RegistrationApi;
import cc.velledex.android.yiqugou.network.bean.StringDataBean;

import retrofit2.Call;

public class SettingActivity extends TitleActivity {

    @BindView(R.id.setting_change_password)
    TextView mChangePassword;

    @BindView(R.id.setting_logout)
    TextView mLogout;

    @Override
    protected void initData() {
        //仅在登录状态显示退出按钮
        if (Session.checkLoginSilently()) {
            // The logout row is made visible only when Session.checkLoginSilently() returns true;
            // otherwise it keeps its layout visibility.
            mLogout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setting;
    }


    @OnClick(R.id.setting_change_password)
    public void onMChangePasswordClicked() {
        // Opens ChangePasswordActivity by class, with no extras.
        startActivityByClass(ChangePasswordActivity.class);
    }

    @OnClick(R.id.setting_logout)
    public void onMLogoutClicked() {
        // The dialog has no title, and only its confirm button leads to logout.
        ViewHelper.showConfirmDialog(
                getSelf(),
                null,
                "确认注销？",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                });
    }


    private void logout() {
        // The loading indicator stays up until onFinish hides it.
        showDefaultLoading();

        getService(RegistrationApi.class)
                .logout()
                .enqueue(new ActivityCallback<StringDataBean>(getSelf()) {
                    @Override
                    public void onData(StringDataBean response) {

                    }

                    @Override
                    public void onMessageError(String message, int resultCode) {

                    }

                    @Override
                    public void onFinish(Call<StringDataBean> call) {
                        // The base onFinish runs first; the local cleanup and closing of the
                        // screen follow it.
                        super.onFinish(call);
                        hideProgress();
                        AppInitializer.init();
                        showToast("注销成功!");
                        closeActivity();
                    }
                });

    }

}

/*
 * Shows a login sheet with phone-and-password sign-in and WeChat sign-in, both of which end by
 * storing a LoginBean in Session and closing. initData inflates the single login page into the
 * ViewPager, builds a LoginViewHolder over it and wires the inputs and buttons. Password login
 * posts phone, password and the JPush registration id. WeChat login sends an auth request and
 * parks a main-thread Handler in WeChatShare.pendingHandler, which later receives the auth code
 * and continues through loginWithCredentials. A server status of 2 routes to phone binding, and a
 * successful result for request code 10500 closes this screen too.
 */
package cc.velledex.android.yiqugou.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velledex.android.yiqugou.MyApplication;
import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.TabActivity;
import cc.velledex.android.yiqugou.android.text.MultiFieldTextWatcher;
import cc.velledex.android.yiqugou.android.widget.TabLayoutAdapter;
import cc.velledex.android.yiqugou.bean.registration.LoginBean;
import cc.velledex.android.yiqugou.common.AppInitializer;
import cc.velledex.android.yiqugou.session.Session;
import cc.velledex.android.yiqugou.network.ActivityCallback;
import cc.velledex.android.yiqugou.network.ToastCallback;
import cc.velledex.android.yiqugou.network.api.RegistrationApi;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.util.SignatureUtils;
import cc.velledex.android.yiqugou.util.StringUtils;
import cc.velledex.android.yiqugou.util.WeChatShare;
import cc.velledex.android.yiqugou.widget.ClearEditText;
import cc.velledex.android.yiqugou.widget.ScrollableViewPager;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 登录界面，用来显示用户继续操作项目时需要的用户身份信息的界面
 *
 */
public class LoginActivity extends TabActivity {

    /**
     * Static and set from outside this class, this bitmap becomes the backdrop in initData and is
     * recycled and cleared in onDestroy, so each launch needs a new bitmap.
     */
    public static Bitmap backgroundBitmap;

    @BindView(R.id.login_view_pager)
    ScrollableViewPager mViewPager;

    /**
     * Holds the views of the inflated login page, and its constructor binds them through
     * ButterKnife as soon as it is created.
     */
    static class LoginViewHolder {
        @BindView(R.id.login_phone)
        ClearEditText mPhone;
        @BindView(R.id.login_password)
        ClearEditText mPassword;
        @BindView(R.id.login_login)
        TextView mLogin;
        @BindView(R.id.login_Forgot_password)
        TextView mForgotPassword;
        @BindView(R.id.login_wechat)
        ImageView mWechat;

        LoginViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Declares the fields for a registration form: name, phone, verify code with its request
     * button, password, confirm and agreement.
     */
    static class RegisterViewHolder {
        @BindView(R.id.register_name)
        ClearEditText mName;
        @BindView(R.id.register_phone)
        ClearEditText mPhone;
        @BindView(R.id.register_verifyCode)
        ClearEditText mVerifyCode;
        @BindView(R.id.register_getVerifyCode)
        TextView mGetVerifyCode;
        @BindView(R.id.register_password)
        ClearEditText mPassword;
        @BindView(R.id.register_ok)
        TextView mOk;
        @BindView(R.id.register_Agreement)
        TextView mAgreement;
    }

    /**
     * Stays null until initData builds it, which is why the input handlers below check it before
     * reading any field.
     */
    LoginViewHolder viewHolder;

    /**
     * Does nothing for a null context. With initApp true, AppInitializer.init() runs before
     * the launch. The sheet animation is applied only when the caller is an Activity, because a
     * plain Context has no transition to override.
     */
    public static void start(Context self, boolean initApp) {
        if (self == null) {
            return;
        }
        if (initApp) {
            AppInitializer.init();
        }
        self.startActivity(new Intent(self, LoginActivity.class));
        if (self instanceof Activity)
            ((Activity) self).overridePendingTransition(R.anim.actionsheet_dialog_in, R.anim.actionsheet_dialog_out);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // Both layout backgrounds are cleared so that the backdrop set on underFrameLayout shows
        // through.
        setHomeUpIcon(R.drawable.icon_action_close);
        rootLayout.setBackgroundResource(0);
        contentLayout.setBackgroundResource(0);

        // A recycled bitmap cannot be drawn, so the backdrop is only set while the static bitmap
        // is still live.
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            underFrameLayout.setBackgroundDrawable(new BitmapDrawable(backgroundBitmap));
        }
        // 添加TabIndicator
        addTab("登录", true);
        // 添加ViewPager的View
        View loginView = LayoutInflater.from(getSelf()).inflate(R.layout.fragment_login, null);
        // Constructing the holder binds the page's views at once, so the listeners below can use
        // its fields.
        viewHolder = new LoginViewHolder(loginView);
        List<View> views = new ArrayList<>();
        views.add(loginView);
        // 设置ViewPager适配器
        mViewPager.setAdapter(new TabLayoutAdapter(views, "登录"));
        // 绑定ViewPager和TabIndicator
        bindViewPager(mViewPager);

        // 登录页面输入监视器
        MultiFieldTextWatcher.bind(new MultiFieldTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit to either field, keeping the login button's enabled state
                // current as the user types.
                updateLoginButton();
            }
        }, viewHolder.mPhone, viewHolder.mPassword);

        // 登录按钮
        viewHolder.mLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });

        // 忘记密码按钮
        viewHolder.mForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityByClass(ForgetPasswordActivity.class);
            }
        });

        // 微信登录
        viewHolder.mWechat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loginWithWechat();
            }
        });
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is set after super.finish so the sheet animation plays while this screen
        // closes.
        overridePendingTransition(R.anim.actionsheet_dialog_in, R.anim.actionsheet_dialog_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static bitmap is recycled and nulled here, so a later LoginActivity shows no
        // backdrop unless a new bitmap is assigned.
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
    }

    /**
     * Enables login only when both phone and password pass StringUtils.isBlank as non-blank; for
     * example, phone filled with password empty leaves the button disabled.
     */
    private void updateLoginButton() {
        if (viewHolder != null) {
            String phone = viewHolder.mPhone.getText().toString();
            String password = viewHolder.mPassword.getText().toString();
            viewHolder.mLogin.setEnabled(!StringUtils.isBlank(phone) && !StringUtils.isBlank(password));
        }
    }

    /**
     * Rechecks both fields even though the button state already depends on them. It then sends
     * phone, password and the JPush registration id, and on data stores the result in Session and
     * closes the screen.
     */
    private void login() {
        if (viewHolder != null) {
            String phone = viewHolder.mPhone.getText().toString();
            String password = viewHolder.mPassword.getText().toString();
            if (!StringUtils.isBlank(phone) && !StringUtils.isBlank(password)) {
                showDefaultLoading();
                getService(RegistrationApi.class).login(phone, password, JPushInterface.getRegistrationID(getSelf()))
                        .enqueue(new ToastCallback<CallBean<LoginBean>>(getSelf()) {
                            @Override
                            public void onData(CallBean<LoginBean> bean) {
                                // The loading indicator is hidden only inside onData.
                                hideProgress();
                                Session.setLoginInfo(bean.getData());
                                showToast("登录成功");
                                closeActivity();
                            }
                        });
            } else {
                // This branch is reached only when a click arrives with a blank field.
                showToast("信息有误!");
            }
        }
    }

    /**
     * Stops with a toast when the WeChat client is missing; otherwise it shows loading and builds
     * a SendAuth request with scope snsapi_userinfo. Its state is the app signature MD5 followed
     * by a fixed suffix.
     */
    private void loginWithWechat() {
        // 未安装微信客户端给出提示
        if (!MyApplication.getWxApi().isWXAppInstalled()) {
            showToast("微信客户端未安装，请检查");
            return;
        }
        showDefaultLoading();
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        String signatureMd5 = SignatureUtils.getSignatureMd5(this);
        req.state = signatureMd5 + "_wechat_sdk_demo_test";
        // The handler is installed before sendReq so the auth reply has a receiver. It is bound to
        // the main looper, so hideProgress and the follow-up login run on the UI thread.
        WeChatShare.pendingHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                hideProgress();
                // The message's obj is taken as the auth code string; a message without obj only
                // hides the progress.
                if (msg != null && msg.obj != null) {
                    String code = (String) msg.obj;
                    loginWithCredentials(code, JPushInterface.getRegistrationID(getSelf()));
                }
            }
        };
        MyApplication.getWxApi().sendReq(req);
    }

    /**
     * Proceeds only when both the WeChat auth code and the JPush registration id are non-blank;
     * otherwise it shows a toast and sends nothing.
     */
    private void loginWithCredentials(String code, String registrationId) {
        if (!StringUtils.isBlank(code) && !StringUtils.isBlank(registrationId)) {
            showDefaultLoading();
            getService(RegistrationApi.class).loginByWeixin(code, registrationId)
                    .enqueue(new ActivityCallback<CallBean<LoginBean>>(getSelf()) {
                        @Override
                        public void onData(CallBean<LoginBean> bean) {
                            Session.setLoginInfo(bean.getData());
                            showToast("登录成功");
                            closeActivity();
                        }

                        @Override
                        public void onMessageError(String message, int status) {
                            // Status 2 opens BindMobileActivity with the server message and
                            // request code 10500. onActivityResult watches for that code, and any
                            // other status just shows the message.
                            if (status == 2) {
                                BindMobileActivity.start(getSelf(), message, 10500);
                            } else {
                                showToast(message);
                            }
                        }

                        @Override
                        public void onFinish(Call<CallBean<LoginBean>> call) {
                            super.onFinish(call);
                            hideProgress();
                        }
                    });
        } else {
            showToast("信息有误!");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK matters here. When the 10500 phone-binding flow finishes with it, this
        // screen closes as well; other codes and results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10500:
                    closeActivity();
                    break;
            }
        }
    }
}

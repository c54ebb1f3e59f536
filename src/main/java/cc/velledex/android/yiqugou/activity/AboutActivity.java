/*
 * Shows the app name and version, checks the server for a newer release, and handles taps on the
 * contact rows. On start, initEvents runs a silent check whose answer only sets the right-hand
 * text of the update row. Tapping that row runs the same request in recheck mode, which shows a
 * loading indicator, toasts errors and offers a download dialog. Both paths share checkUpdate and
 * handleVersion, and the reCheck flag decides the feedback. Long-pressing the WeChat, phone or
 * address row copies its right-hand value to the clipboard when it is not blank.
 */
package cc.velledex.android.yiqugou.activity;

import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.TitleActivity;
import cc.velledex.android.yiqugou.common.AppVersion;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.util.AppLinkUtils;
import cc.velledex.android.yiqugou.util.ClipboardUtil;
import cc.velledex.android.yiqugou.util.StringUtils;
import cc.velledex.android.yiqugou.bean.setting.VersionBean;
import cc.velledex.android.yiqugou.network.api.SystemApi;
import cc.velledex.android.yiqugou.network.ActivityCallback;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.widget.ValueTextView;

import retrofit2.Call;

public class AboutActivity extends TitleActivity {

    @BindView(R.id.about_logo)
    ImageView mLogo;
    @BindView(R.id.about_version)
    TextView mVersion;
    @BindView(R.id.about_wechat)
    ValueTextView mWechat;
    @BindView(R.id.about_phone)
    ValueTextView mPhone;
    @BindView(R.id.about_address)
    ValueTextView mAddress;
    @BindView(R.id.about_checkUpdate)
    ValueTextView mCheckUpdate;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        // Builds text like "AppName V1.2.3" from the app name string and the current version name.
        mVersion.setText(getString(R.string.app_name) + " V" + AppVersion.getVersionName());
    }

    @Override
    protected void initEvents() {
        // Silent check: no loading indicator is shown and errors are not toasted, so opening the
        // screen never interrupts the user.
        checkUpdate(false);
    }

    /**
     * 检查更新
     */
    private void checkUpdate(final boolean reCheck) {
        // Only the user-triggered check shows a loading indicator, but hideProgress in onFinish
        // runs in both modes.
        if (reCheck) {
            showDefaultLoading();
        }
        String versionName = AppVersion.getVersionName();
        // The current version name is sent so the server can decide whether a newer one exists.
        Call<CallBean<VersionBean>> call = getService(SystemApi.class).getAppUpdate(versionName);
        call.enqueue(new ActivityCallback<CallBean<VersionBean>>(getSelf()) {
            @Override
            public void onData(CallBean<VersionBean> data) {
                VersionBean version = data.getData();
                handleVersion(version, reCheck);
            }

            @Override
            public void onMessageError(String message, int code) {
                if (reCheck) {
                    showToast(message);
                }
            }

            @Override
            public void onFinish(Call<CallBean<VersionBean>> call) {
                super.onFinish(call);
                hideProgress();
            }
        });
    }

    private void handleVersion(final VersionBean version, boolean reCheck) {
        // A null payload changes nothing in either mode. With reCheck the user gets a dialog ("New
        // version found, update?") that opens the download URL, or else a "No update for now"
        // toast. Without reCheck, only the update row's right-hand text changes.
        if (version != null) {
            if (reCheck) {
                if (version.isHasNewVersion()) {
                    ViewHelper.showConfirmDialog(getSelf(), null, "发现新版本，是否更新？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //下载新版本
                            AppLinkUtils.openUrl(getSelf(), version.getDownloadUrl());
                        }
                    });
                } else {
                    showToast("暂无更新");
                }
            } else {
                if (version.isHasNewVersion()) {
                    mCheckUpdate.setTextRight("发现新版本");
                } else {
                    mCheckUpdate.setTextRight("暂无更新");
                }
            }
        }
    }

    @OnClick(R.id.about_checkUpdate)
    public void onMCheckUpdateClicked() {
        checkUpdate(true);
    }

    @OnClick(R.id.about_wechat)
    public void onMWechatClicked() {

    }

    @OnLongClick(R.id.about_wechat)
    public boolean onMWechatLongClicked() {
        String wechat = mWechat.getTextRight();
        if (!StringUtils.isBlank(wechat)) {
            ClipboardUtil.copyText(getSelf(), wechat);
        }
        // Returning true consumes the long press, so the row's click handler does not also fire.
        return true;
    }

    @OnClick(R.id.about_phone)
    public void onMPhoneClicked() {
        String phone = mPhone.getTextRight();
        // The number comes from the row's right-hand text, the same value the long press copies.
        AppLinkUtils.callPhone(getSelf(),phone);
    }

    @OnLongClick(R.id.about_phone)
    public boolean onMPhoneLongClicked() {
        String phone = mPhone.getTextRight();
        if (!StringUtils.isBlank(phone)) {
            ClipboardUtil.copyText(getSelf(), phone);
        }
        return true;
    }

    @OnClick(R.id.about_address)
    public void onMAddressClicked() {

    }

    @OnLongClick(R.id.about_address)
    public boolean onMAddressLongClicked() {
        String address = mAddress.getTextRight();
        if (!StringUtils.isBlank(address)) {
            ClipboardUtil.copyText(getSelf(), address);
        }
        return true;
    }
}

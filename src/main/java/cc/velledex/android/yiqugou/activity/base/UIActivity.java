/*
 * Gives activities a single reusable progress dialog and short toasts; showDefaultLoading and
 * showLoading both lead into showProgress, and hideProgress, also run from onDestroy, dismisses
 * and drops the dialog.
 */
package cc.velledex.android.yiqugou.activity.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import cc.velledex.android.yiqugou.util.ToastUtils;

public abstract class UIActivity extends BaseActivity {
    /**
     * Created lazily, and null again after hideProgress, so the next show builds a new dialog.
     */
    ProgressDialog progressDialog;

    public void showDefaultLoading() {
        showLoading(null);
    }

    public void showLoading(String msg) {
        showProgress(msg, null);
    }

    /**
     * 显示加载进度框
     *
     * @param message
     * @param onCancelListener 取消后的监听
     */
    public void showProgress(String message, DialogInterface.OnCancelListener onCancelListener) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }

        // While the dialog is already showing, a new call changes neither its message nor its
        // cancel listener.
        if (progressDialog == null
                || !progressDialog.isShowing()) {
            // A null or empty message shows the default loading text.
            if (TextUtils.isEmpty(message)) {
                progressDialog.setMessage("正在加载中...");
            } else {
                progressDialog.setMessage(message);
            }
            progressDialog.setOnCancelListener(onCancelListener);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    /**
     * 关闭进度框
     */
    public void hideProgress() {
        if (progressDialog != null
                && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showToast(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is not left attached to a finished
        // activity.
        hideProgress();

        super.onDestroy();
    }
}

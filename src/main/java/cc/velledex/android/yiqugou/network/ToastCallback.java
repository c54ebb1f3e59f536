/*
 * Like ActivityCallback, sends error code 0 to onData, but shows every other outcome as a short
 * toast instead of calling a hook, and has no onFinish step. Before any toast, the UIActivity
 * progress indicator is hidden unless that activity is already destroyed.
 */
package cc.velledex.android.yiqugou.network;

import android.content.Context;

import cc.velledex.android.yiqugou.activity.base.UIActivity;
import cc.velledex.android.yiqugou.network.bean.BaseBean;
import cc.velledex.android.yiqugou.util.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 错误信息利用Toast提示。
 */
public abstract class ToastCallback<T extends BaseBean> extends NetworkCallback<T> {

    /**
     * Package-private, so other classes in this package can switch off the hiding of the progress
     * indicator.
     */
    boolean showLoading = true;

    public ToastCallback(Context context) {
        super(context);
    }

    @Override
    public void onSuccess(Call<T> call, Response<T> response) {
        T body = response.body();
        if(body.getErrorCode() == 0) { /*无错误*/
            onData(body);
        } else {
            if(showLoading && context != null && context instanceof UIActivity && !((UIActivity)context).isDestroyed()) {
                ((UIActivity)context).hideProgress();
            }
            ToastUtils.showShortToast(body.getErrorMessage());
        }
    }

    @Override
    public void onError(Call<T> call, Throwable t, int errorCode) {
        if(showLoading && context != null && context instanceof UIActivity && !((UIActivity)context).isDestroyed()) {
            ((UIActivity)context).hideProgress();
        }
        ToastUtils.showShortToast(t.getMessage());
    }

    public abstract void onData(T data);
}

/*
 * Sends a parsed response with error code 0 to onData and any other code to onMessageError. When
 * the context is a UIActivity, its progress indicator is hidden before an error is reported. Both
 * the success path and the error path end with onFinish, which subclasses can override.
 */
package cc.velledex.android.yiqugou.network;

import android.content.Context;

import cc.velledex.android.yiqugou.activity.base.UIActivity;
import cc.velledex.android.yiqugou.network.bean.BaseBean;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 如果网络请求位于一个Activity中，需要根据Activity的运行情况更新UI。
 */
public abstract class ActivityCallback<T extends BaseBean> extends NetworkCallback<T> {

    private boolean showLoading = true;

    public ActivityCallback(Context context) {
        super(context);
    }

    @Override
    public void onSuccess(Call<T> call, Response<T> response) {
        T body = response.body();
        if(body.getErrorCode() == 0) { /*无错误*/
            // The progress indicator is not hidden on this path; that is left to onData.
            onData(body);
        } else {
            if(showLoading && context != null && context instanceof UIActivity) {
                ((UIActivity)context).hideProgress();
            }
            onMessageError(body.getErrorMessage(), body.getErrorCode());
        }
        // Runs after either branch, so it sees both data outcomes and error outcomes.
        onFinish(call);
    }

    @Override
    public void onError(Call<T> call, Throwable t, int errorCode) {
        if(showLoading && context != null && context instanceof UIActivity) {
            ((UIActivity)context).hideProgress();
        }
        onMessageError(t.getMessage(), errorCode);
        onFinish(call);
    }

    public abstract void onData(T data);
    public abstract void onMessageError(String errorMessage, int errorCode);
    public void onFinish(Call<T> call) {
    }
}

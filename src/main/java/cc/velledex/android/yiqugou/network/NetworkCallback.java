/*
 * Base Retrofit callback that drops results once its context is gone and funnels everything else
 * into the abstract onSuccess and onError hooks. onResponse treats a missing body as a server
 * error and passes other bodies to handleResponse, which calls onSuccess only when isSuccess is
 * true. Failures become onError with code -1 when no network is available and -2 for other
 * transport failures. Unsuccessful bodies become onError with the server's own error code.
 */
package cc.velledex.android.yiqugou.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cc.velledex.android.yiqugou.activity.LoginActivity;
import cc.velledex.android.yiqugou.activity.base.BaseActivity;
import cc.velledex.android.yiqugou.network.bean.BaseBean;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络请求回调.
 */
public abstract class NetworkCallback<T extends BaseBean> implements Callback<T> {

    protected Context context;

    public NetworkCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if(isContextDead()) { /*activity已经销毁，直接返回不处理*/
            return;
        }

        if(response == null || response.body() == null) { //服务器异常
            // The code passed here is the HTTP status from the response, not a body error code.
            onError(call, new Throwable("服务器繁忙请重试"), response.code());
        } else { /*服务器正常响应*/
            handleResponse(call, response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A call cancelled for a newer one is dropped too; it is no failure of that request.
        if(isContextDead() || call.isCanceled()) { /*activity已经销毁，直接返回不处理*/
            return;
        }

        if (!isNetworkAvailable()) {
            onError(call, new Throwable("当前网络不可用，请检查网络"), -1);
        } else {
            onError(call, new Throwable("请求失败"), -2);
        }
    }

    /**
     * 处理服务器返回结果
     */
    public void handleResponse(Call<T> call, Response<T> response) {
        if (response.body().isSuccess()) {
            onSuccess(call, response);
        } else { //服务器处理异常
            // For example, a body with errorCode 401 first reports onError and then opens
            // LoginActivity with true, so onError always runs before the login screen starts.
            if (response.body().getErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                onError(call, new Throwable("登录信息已失效，请重新登录!"), response.body().getErrorCode());
                LoginActivity.start(context, true);
            } else if(!isNetworkAvailable()) { /*如果网络不可用，返回网络错误*/
                onError(call, new Throwable("当前网络不可用，请检查网络"), -1);
            } else {
                onError(call, new Throwable(response.body().getErrorMessage()), response.body().getErrorCode());
            }
        }
    }

    /**
     * 网络是否可用。
     */
    protected boolean isNetworkAvailable() {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and that counts as
        // unavailable.
        return info != null && info.isAvailable();
    }

    /**
     * 判断context是否已经销毁。
     *
     * @return true 已经销毁；false 没有销毁。
     */
    private boolean isContextDead() {
        if(context == null) {
            return true;
        }

        // Only BaseActivity contexts can be detected as destroyed. Any other non-null context,
        // such as an application context, is treated as alive.
        if(context instanceof BaseActivity && ((BaseActivity)context).isDestroyed()) {
            return true;
        }

        return false;
    }

    public abstract void onSuccess(Call<T> call, Response<T> response);
    public abstract void onError(Call<T> call, Throwable t, int errorCode);
}

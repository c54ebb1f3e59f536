/*
 * Drops error messages without showing them. ActivityCallback still hides the progress indicator
 * and still calls onFinish.
 */
package cc.velledex.android.yiqugou.network;

import android.content.Context;

import cc.velledex.android.yiqugou.network.bean.BaseBean;

/**
 * 静默回调
 */
public abstract class SilentActivityCallback<T extends BaseBean> extends ActivityCallback<T> {

    public SilentActivityCallback(Context context) {
        super(context);
    }

    @Override
    public void onMessageError(String errorMessage, int errorCode) {
        // 不处理，静默
    }
}

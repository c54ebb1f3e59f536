/*
 * Shows toasts from any thread by posting the text and duration to a main-looper Handler. The
 * Handler cancels the previous toast before making a new one with the stored context. The context
 * is set from MyApplication.getInstance() when the class loads and can be replaced through
 * setContext; while it is null, requests are dropped.
 */
package cc.velledex.android.yiqugou.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import cc.velledex.android.yiqugou.MyApplication;

public class ToastUtils {

    private static Context appContext;

    private static Toast toast;

    private static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Cancelling first makes each new message replace the toast on screen instead of
            // waiting behind it.
            if (toast != null) {
                toast.cancel();
            }

            if(msg.obj != null) {
                // arg2 carries the duration set by obtainMessage(what 0, arg1 0, arg2 duration,
                // obj text).
                toast = Toast.makeText(getContext(),  (CharSequence) msg.obj, msg.arg2);
                toast.show();
            }
        }


    };


    static {
        ToastUtils.setContext(MyApplication.getInstance());
    }


    public static Context getContext() {
        return appContext;
    }


    public static void setContext(Context context) {
        ToastUtils.appContext = context;
    }


    public static void showToast(String str) {
        showToastWithDuration(str, Toast.LENGTH_SHORT);
    }


    public static void showToastWithDuration(CharSequence str, int duration) {
        if (getContext() != null) {
            handler.sendMessage(handler.obtainMessage(0, 0, duration, str));
        }
    }


    public static void showShortToast(String str) {
        showToast(str);
    }

}

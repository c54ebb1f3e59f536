/*
 * A broadcast receiver whose onReceive does nothing with incoming intents. setOnJPushListener
 * stores a single listener in a static field, replacing any earlier one.
 */
package cc.velledex.android.yiqugou.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 极光推送
 */
public class JPushReceiver extends BroadcastReceiver {

    public static JPushListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public static void setOnJPushListener(JPushListener listener) {
        JPushReceiver.listener = listener;
    }

    public interface JPushListener {

    }
}

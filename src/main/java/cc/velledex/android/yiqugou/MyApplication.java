package cc.velledex.android.yiqugou;

import android.app.Application;
import android.util.DisplayMetrics;

import cc.velledex.android.yiqugou.common.ApiClientFactory;
import cc.velledex.android.yiqugou.session.Session;
import cc.velledex.android.yiqugou.util.ScreenUtils;
import cc.velledex.android.yiqugou.util.ToastUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MyApplication extends Application {

    /** WeChat app id: a placeholder, to be replaced with the real one. */
    public static final String WX_APP_ID = "wx0000000000000000";

    private static MyApplication instance;

    private IWXAPI wxApi;

    public static MyApplication getInstance() {
        return instance;
    }

    /** The WeChat API, created and registered on first use. */
    public static IWXAPI getWxApi() {
        MyApplication app = getInstance();
        if (app.wxApi == null) {
            app.wxApi = WXAPIFactory.createWXAPI(app, WX_APP_ID, true);
            app.wxApi.registerApp(WX_APP_ID);
        }
        return app.wxApi;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.setContext(this);
        Session.init(this);
        ApiClientFactory.init();

        // ScreenUtils is read by views and dialogs, so it is filled before any screen starts.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ScreenUtils.screenWidth = metrics.widthPixels;
        ScreenUtils.density = metrics.density;
    }
}

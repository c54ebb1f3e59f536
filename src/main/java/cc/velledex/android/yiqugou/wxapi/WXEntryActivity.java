package cc.velledex.android.yiqugou.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import cc.velledex.android.yiqugou.MyApplication;
import cc.velledex.android.yiqugou.util.WeChatShare;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Started by WeChat with the result of a request (the SDK requires this class name in the
 * wxapi package). A login result goes to WeChatShare.pendingHandler; then the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!MyApplication.getWxApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        MyApplication.getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every login result is sent, so the waiting screen also hides its progress when the user
        // cancels or denies; only a successful one carries the code.
        if (resp instanceof SendAuth.Resp && WeChatShare.pendingHandler != null) {
            Message msg = WeChatShare.pendingHandler.obtainMessage();
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                msg.obj = ((SendAuth.Resp) resp).code;
            }
            msg.sendToTarget();
        }
        finish();
    }
}

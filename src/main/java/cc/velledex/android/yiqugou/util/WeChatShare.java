package cc.velledex.android.yiqugou.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Sharing to WeChat, and the hand-over of WeChat login results.
 */
public class WeChatShare {

    /**
     * Set by the screen waiting for a WeChat login. WXEntryActivity sends it one message per login
     * result, with the auth code String as obj on success and a null obj otherwise.
     */
    public static Handler pendingHandler;

    /** Shares a web page to a WeChat chat. With recycleThumb the thumb is recycled once copied. */
    public static void shareWebpageToSession(IWXAPI api, Context context, String url, Bitmap thumb, String title, String description, boolean recycleThumb) {
        shareWebpage(api, context, url, thumb, title, description, recycleThumb, SendMessageToWX.Req.WXSceneSession);
    }

    /** Shares a web page to WeChat Moments. With recycleThumb the thumb is recycled once copied. */
    public static void shareWebpageToTimeline(IWXAPI api, Context context, String url, Bitmap thumb, String title, String description, boolean recycleThumb) {
        shareWebpage(api, context, url, thumb, title, description, recycleThumb, SendMessageToWX.Req.WXSceneTimeline);
    }

    private static void shareWebpage(IWXAPI api, Context context, String url, Bitmap thumb, String title, String description, boolean recycleThumb, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        if (thumb != null) {
            // The message keeps a JPEG copy, so the bitmap itself is no longer needed.
            message.setThumbImage(thumb);
            if (recycleThumb) {
                thumb.recycle();
            }
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }
}

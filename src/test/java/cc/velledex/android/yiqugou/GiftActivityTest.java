/*
 * Logs in, opens the gift list, waits until the server's data has rendered, then checks that the
 * user's gift shows with its description and that 意式咖啡杯 is absent.
 */
package cc.velledex.android.yiqugou;

import org.junit.Test;

import cc.velledex.android.yiqugou.activity.GiftActivity;

import static org.junit.Assert.assertTrue;

public class GiftActivityTest extends AppTest {

    @Test
    public void listsMyGifts() throws Exception {
        login();
        GiftActivity activity = launch(GiftActivity.class);
        waitUntil(() -> allText(activity).contains("精美帆布袋"));
        String shown = allText(activity);
        assertTrue(shown, shown.contains("我的礼物"));
        assertTrue(shown, shown.contains("精美帆布袋|加厚帆布，可装A4文件"));
        assertTrue(shown, !shown.contains("意式咖啡杯"));
    }
}

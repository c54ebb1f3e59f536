/*
 * Robolectric tests of the about screen, each launching a fresh AboutActivity. They cover the
 * version line and update status, the update dialog that opens a download link once a newer
 * release exists, dialing the service number, and copying contact rows to the clipboard on a long
 * press. Intents the screen starts are read from its Robolectric shadow rather than really
 * launched.
 */
package cc.velledex.android.yiqugou;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;


import cc.velledex.android.yiqugou.activity.AboutActivity;
import cc.velledex.android.yiqugou.widget.ValueTextView;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutActivityTest extends AppTest {

    /**
     * The update status is the right-hand text of a ValueTextView row.
     */
    private static String checkUpdate(AboutActivity about) {
        return ((ValueTextView) about.findViewById(R.id.about_checkUpdate)).getTextRight();
    }

    @Test
    public void showsTheVersionAndThatItIsTheLatest() throws Exception {
        AboutActivity about = launch(AboutActivity.class);
        assertEquals("易趣购 V1.0.6", text(about, R.id.about_version));
        assertEquals("暂无更新", checkUpdate(about));

        click(about, R.id.about_checkUpdate);
        assertEquals("暂无更新", toast());
    }

    @Test
    public void offersANewerVersion() throws Exception {
        // The newer release is set before launch, since the status row is checked straight after
        // the screen opens.
        ShopServer.releaseVersion("1.0.7");

        AboutActivity about = launch(AboutActivity.class);
        assertEquals("发现新版本", checkUpdate(about));
        click(about, R.id.about_checkUpdate);
        AlertDialog confirm = (AlertDialog) dialog();
        assertEquals("发现新版本，是否更新？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // settle() runs before the started intent is read, so work queued by the dialog button has
        // finished.
        settle();
        Intent download = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().contains("/download/"));
    }

    @Test
    public void phoneRowDialsTheService() throws Exception {
        AboutActivity about = launch(AboutActivity.class);
        click(about, R.id.about_phone);
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only fills in the dialer, so no call permission is involved.
        assertEquals("tel:000-0000000", dial.getDataString());
    }

    @Test
    public void longPressCopiesTheContact() throws Exception {
        AboutActivity about = launch(AboutActivity.class);
        about.findViewById(R.id.about_wechat).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each long press replaces the primary clip, so item 0 is the latest copy.
        assertEquals("yiqugou", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        about.findViewById(R.id.about_address).performLongClick();
        assertEquals("意大利", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // A null next activity shows that the long presses only copied and opened nothing.
        assertEquals(null, shadowOf(about).getNextStartedActivity());
    }
}

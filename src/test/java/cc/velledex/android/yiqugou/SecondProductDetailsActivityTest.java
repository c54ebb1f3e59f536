/*
 * Drives the second-hand listing details screen under Robolectric. details() opens listing 1 the
 * way a market row does and waits until the button bar is visible. Each test then reads the
 * screen's text, or taps its buttons or menu, and checks the intent or dialog that follows. The
 * seller's phone, the share dialog and the picture URLs all come from the seeded listing that the
 * test server serves.
 */
package cc.velledex.android.yiqugou;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import cc.velledex.android.yiqugou.activity.SecondProductDetailsActivity;
import cc.velledex.android.yiqugou.widget.photoview.AlbumItemActivity;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SecondProductDetailsActivityTest extends AppTest {

    /** The details of seeded listing 1 (李四's iPhone), as a market row opens them. */
    static SecondProductDetailsActivity details() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondProductDetailsActivity.class).putExtra("id", 1L);
        SecondProductDetailsActivity details = launch(SecondProductDetailsActivity.class, intent);
        // The button bar turning visible is taken as the sign that the listing has loaded; reading
        // the text before that would race the load.
        waitUntil(() -> details.findViewById(R.id.product_details_button_layout).getVisibility() == View.VISIBLE);
        return details;
    }

    @Test
    public void showsTheListing() throws Exception {
        String text = allText(details());
        // Each expected piece is checked on its own, and the failure message carries the whole
        // screen text so that a miss shows what was rendered instead.
        for (String shown : new String[]{"九成新 iPhone 8 64G", "李四", "发布于米兰", "€180.00", "lisi_wx", "13900000000", "自用一年，无拆修，附充电器。"}) {
            assertTrue(shown + " in " + text, text.contains(shown));
        }
    }

    /** The dialer and the SMS app get the seller's mobile. */
    @Test
    public void callsAndTextsTheSeller() throws Exception {
        SecondProductDetailsActivity details = details();
        details.findViewById(R.id.product_details_button_mobile).performClick();
        Intent call = shadowOf(details).getNextStartedActivity();
        // Action and data are joined into one string so that a single assertion reports both, for
        // example "android.intent.action.DIAL tel:13900000000".
        assertEquals(Intent.ACTION_DIAL + " tel:13900000000", call.getAction() + " " + call.getData());
        // Settling between the taps lets the first click's work finish before the second button is
        // pressed.
        settle();
        details.findViewById(R.id.product_details_button_message).performClick();
        Intent sms = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO + " smsto:13900000000", sms.getAction() + " " + sms.getData());
        settle();
    }

    /** Sharing goes to WeChat, which this device lacks. */
    @Test
    public void shareOffersWeChat() throws Exception {
        SecondProductDetailsActivity details = details();
        // Sharing is triggered through the options menu, and the dialog it opens must carry the
        // share title and two choices.
        shadowOf(details).clickMenuItem(R.id.menu_share);
        AlertDialog share = (AlertDialog) dialog();
        assertEquals("分享", ((TextView) share.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(2, share.getListView().getCount());
    }

    /** A banner picture opens all pictures full screen. */
    @Test
    public void pictureOpensFullScreen() throws Exception {
        SecondProductDetailsActivity details = details();
        ViewGroup pager = pager(details.findViewById(R.id.product_details_picture));
        // The banner pager may have no page views yet, so the test waits for a first child before
        // tapping it.
        waitUntil(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        AlbumItemActivity album = follow(details, AlbumItemActivity.class);
        // The server's base address prefixes the expected URLs, so the check holds whatever
        // address it runs on; the album receives both pictures in order, even though only the
        // first was tapped.
        String server = ShopServer.start();
        assertEquals(Arrays.asList(server + "/img/sh1-1.png", server + "/img/sh1-2.png"),
                album.getIntent().getStringArrayListExtra("urls"));
    }
}

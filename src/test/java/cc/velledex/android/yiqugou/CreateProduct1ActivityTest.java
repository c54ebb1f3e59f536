package cc.velledex.android.yiqugou;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import cc.velledex.android.yiqugou.activity.CreateProduct1Activity;
import cc.velledex.android.yiqugou.activity.CreateProduct2Activity;
import cc.velledex.android.yiqugou.activity.SecondMarketActivity;
import cc.velledex.android.yiqugou.activity.ShelveActivity;

import static cc.velledex.android.yiqugou.SecondMarketActivityTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real image decoding, so the thumbnails show the cropped files. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateProduct1ActivityTest extends AppTest {

    static CreateProduct1Activity form() throws Exception {
        login();
        return launch(CreateProduct1Activity.class);
    }

    /** A photo picked from the album: the album answers with the file's Uri, the crop runs. */
    static void addPhoto(CreateProduct1Activity form) throws Exception {
        LinearLayout pictures = form.findViewById(R.id.create_product_pictures_layout);
        int count = pictures.getChildCount();
        click(form, R.id.create_product_pictures_add);
        assertEquals("图片", ((TextView) dialog().findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        pick(1);

        ShadowActivity shadow = shadowOf(form);
        Intent album = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK + " " + MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.getAction() + " " + album.getData());
        File photo = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadow.receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent crop = shadow.getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        waitUntil(() -> pictures.getChildCount() == count + 1);
    }

    /** Up to four uploaded photos; removing one offers the add button again. */
    @Test
    public void addsUpToFourPhotosAndRemovesOne() throws Exception {
        CreateProduct1Activity form = form();
        LinearLayout pictures = form.findViewById(R.id.create_product_pictures_layout);
        for (int i = 0; i < 4; i++) {
            addPhoto(form);
            assertTrue(pictures.getChildAt(i).getId() >= 1000);
        }
        assertEquals(View.GONE, form.findViewById(R.id.create_product_pictures_add).getVisibility());

        pictures.getChildAt(1).findViewById(R.id.view_img_add_delete).performClick();
        assertEquals(4, pictures.getChildCount());
        assertEquals(View.VISIBLE, form.findViewById(R.id.create_product_pictures_add).getVisibility());
    }

    /** Drill down to a leaf category. */
    @Test
    public void picksALeafCategory() throws Exception {
        CreateProduct1Activity form = form();
        click(form, R.id.create_product_category);
        pick(0);
        pick(1);
        assertEquals("电脑", text(form, R.id.create_product_category));
    }

    /** A province, back to the provinces, another province, then a city. */
    @Test
    public void picksProvinceThenCity() throws Exception {
        CreateProduct1Activity form = form();
        click(form, R.id.create_product_region);
        pick(1);
        AlertDialog cities = (AlertDialog) dialog();
        assertEquals("[罗马, 拉蒂纳]", items(cities));
        cities.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        settle();
        pick(0);
        pick(1);
        assertEquals("贝加莫", text(form, R.id.create_product_region));
    }

    static String items(AlertDialog dialog) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < dialog.getListView().getCount(); i++) {
            out.append(i == 0 ? "[" : ", ").append(dialog.getListView().getItemAtPosition(i));
        }
        return out.append("]").toString();
    }

    /** The published listing is the customer's, with its photo, and on the market. */
    @Test
    public void publishesAListing() throws Exception {
        CreateProduct1Activity form = form();
        addPhoto(form);
        type(form, R.id.create_product_title, "台灯");
        type(form, R.id.create_product_description, "护眼台灯");
        type(form, R.id.create_product_price, "12.5");
        type(form, R.id.create_product_mobile, "13800000000");
        type(form, R.id.create_product_weiXin, "zhangsan_wx");
        click(form, R.id.create_product_category);
        pick(2);
        click(form, R.id.create_product_region);
        pick(0);
        pick(0);
        assertTrue(form.findViewById(R.id.create_product_ok).isEnabled());
        click(form, R.id.create_product_ok);
        follow(form, CreateProduct2Activity.class);
        assertTrue(form.isFinishing());

        ShelveActivity mine = launch(ShelveActivity.class);
        waitUntil(() -> titles(mine).get(0).equals("台灯") && mine.getItems().get(0).getCoverUrl().contains("/upload/"));
        SecondMarketActivity market = launch(SecondMarketActivity.class);
        waitUntil(() -> titles(market).get(0).equals("台灯"));
    }

    /** With a field left out: the button stays off, and a tap only warns. */
    @Test
    public void publishingWithAMissingFieldWarns() throws Exception {
        CreateProduct1Activity form = form();
        type(form, R.id.create_product_title, "台灯");
        type(form, R.id.create_product_price, "12.5");
        assertFalse(form.findViewById(R.id.create_product_ok).isEnabled());
        click(form, R.id.create_product_ok);
        assertEquals("请填写信息!", toast());
        assertTrue(shadowOf(form).getNextStartedActivity() == null && !form.isFinishing());
    }
}

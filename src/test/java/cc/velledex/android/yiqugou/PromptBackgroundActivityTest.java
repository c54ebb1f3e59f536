/*
 * Launches the shared empty-state screen with a title, a type, an image resource and a text as
 * intent extras, then checks that the image view was built from that resource and that the text
 * view shows the text.
 */
package cc.velledex.android.yiqugou;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cc.velledex.android.yiqugou.activity.base.PromptBackgroundActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PromptBackgroundActivityTest extends AppTest {

    @Test
    public void showsTheGivenImageAndText() throws Exception {
        // The title and the type 0 are passed but not asserted; the image is checked by the
        // resource id its drawable was created from.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PromptBackgroundActivity.class)
                .putExtra("title", "订单").putExtra("type", 0)
                .putExtra("image", R.drawable.icon_no_data_mail).putExtra("text", "暂无订单");
        PromptBackgroundActivity prompt = launch(PromptBackgroundActivity.class, intent);

        ImageView image = prompt.findViewById(R.id.activity_prompt_background_image);
        assertEquals(R.drawable.icon_no_data_mail, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals("暂无订单", text(prompt, R.id.activity_prompt_background_text));
    }
}

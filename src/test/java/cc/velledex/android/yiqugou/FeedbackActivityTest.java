/*
 * Checks that the feedback screen refuses whitespace-only text (button disabled, a prompt toast,
 * the screen stays open) and that real text is submitted, closes the screen and toasts success.
 */
package cc.velledex.android.yiqugou;

import org.junit.Test;

import cc.velledex.android.yiqugou.activity.FeedbackActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class FeedbackActivityTest extends AppTest {

    @Test
    public void sendsFeedbackButNotABlankOne() throws Exception {
        FeedbackActivity feedback = launch(FeedbackActivity.class);
        type(feedback, R.id.feedback_content, "   ");
        assertFalse(feedback.findViewById(R.id.feedback_ok).isEnabled());
        // The click is still expected to reach the screen's check, which answers the blank text
        // with a toast instead of submitting.
        click(feedback, R.id.feedback_ok);
        assertEquals("请填写信息!", toast());
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.feedback_content, "希望多上架意大利咖啡");
        click(feedback, R.id.feedback_ok);
        waitUntil(feedback::isFinishing);
        assertEquals("提交成功!", toast());
    }
}

/*
 * Fills in the merchant application form as a logged-in user and checks that submitting is blocked
 * until all five yes/no questions have an answer. Once the last answer is set, the button enables,
 * the form closes and JoinSubmitActivity follows.
 */
package cc.velledex.android.yiqugou;

import android.widget.RadioButton;

import org.junit.Test;

import cc.velledex.android.yiqugou.activity.JoinActivity;
import cc.velledex.android.yiqugou.activity.JoinSubmitActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class JoinActivityTest extends AppTest {

    @Test
    public void appliesOnceEveryQuestionIsAnswered() throws Exception {
        login();
        JoinActivity join = launch(JoinActivity.class);
        type(join, R.id.join_name, "王五");
        type(join, R.id.join_phoneNumber, "3331234567");
        type(join, R.id.join_productName, "橄榄油");
        type(join, R.id.join_productDescription, "托斯卡纳特级初榨");
        int[] answers = {R.id.join_alwaysInStock_yes, R.id.join_qualityAssurance_yes, R.id.join_productInItaly_yes,
                R.id.join_hasInvoices_no, R.id.join_canShipping_yes};
        // Only the first four answers are checked; join_canShipping stays unset, so the form is
        // still incomplete.
        for (int i = 0; i < 4; i++) {
            ((RadioButton) join.findViewById(answers[i])).setChecked(true);
        }
        assertFalse(join.findViewById(R.id.join_ok).isEnabled());
        click(join, R.id.join_ok);
        assertEquals("请填写信息!", toast());
        assertFalse(join.isFinishing());

        ((RadioButton) join.findViewById(answers[4])).setChecked(true);
        assertTrue(join.findViewById(R.id.join_ok).isEnabled());
        click(join, R.id.join_ok);
        waitUntil(join::isFinishing);
        follow(join, JoinSubmitActivity.class);
    }
}

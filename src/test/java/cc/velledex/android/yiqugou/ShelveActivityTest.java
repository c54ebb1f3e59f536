package cc.velledex.android.yiqugou;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import cc.velledex.android.yiqugou.activity.SecondMarketActivity;
import cc.velledex.android.yiqugou.activity.ShelveActivity;

import static cc.velledex.android.yiqugou.SecondMarketActivityTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ShelveActivityTest extends AppTest {

    /** 张三's listings: 5 (pending) then 4 (approved, on the market). */
    static ShelveActivity mine() throws Exception {
        login();
        ShelveActivity mine = launch(ShelveActivity.class);
        waitUntil(() -> mine.getItems().size() == 2);
        return mine;
    }

    /** The row the list shows for the position (built by the screen's adapter). */
    static View row(ShelveActivity mine, int position) {
        ListView list = mine.getListView();
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    /** Status text, then the withdraw and sold buttons' visibility. */
    static String state(ShelveActivity mine, int position) {
        View row = row(mine, position);
        return ((TextView) row.findViewById(R.id.item_my_shelve_auditStatus)).getText() + " "
                + (row.findViewById(R.id.item_my_shelve_cancel).getVisibility() == View.VISIBLE) + " "
                + (row.findViewById(R.id.item_my_shelve_sold).getVisibility() == View.VISIBLE);
    }

    /** Taps a row's button and confirms the question asked. */
    static void confirm(ShelveActivity mine, int position, int button, String question) throws Exception {
        row(mine, position).findViewById(button).performClick();
        AlertDialog dialog = (AlertDialog) dialog();
        assertEquals(question, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Each listing with its state; only the pending one can be withdrawn, only the approved one sold. */
    @Test
    public void listsMyListingsWithTheirStates() throws Exception {
        ShelveActivity mine = mine();
        assertEquals("[冬季羽绒服 M码, 婴儿推车]", titles(mine).toString());
        assertEquals("审核中 true false", state(mine, 0));
        assertEquals(" false true", state(mine, 1));
    }

    /** A withdrawn listing is cancelled and leaves the market. */
    @Test
    public void withdrawsAPendingListing() throws Exception {
        ShelveActivity mine = mine();
        confirm(mine, 0, R.id.item_my_shelve_cancel, "取消发布？");
        assertEquals("已取消发布", toast());
        waitUntil(() -> state(mine, 0).equals("已取消 false false"));
        SecondMarketActivity market = launch(SecondMarketActivity.class);
        waitUntil(() -> titles(market).size() == 4);
        assertFalse(titles(market).contains("冬季羽绒服 M码"));
    }

    @Test
    public void marksAListingSold() throws Exception {
        ShelveActivity mine = mine();
        confirm(mine, 1, R.id.item_my_shelve_sold, "确认已售出？");
        waitUntil(() -> state(mine, 1).equals("已卖出 false false"));
    }

    @Test
    public void deletesAListing() throws Exception {
        ShelveActivity mine = mine();
        confirm(mine, 1, R.id.item_my_shelve_delete, "确认删除？");
        assertEquals("删除成功", toast());
        waitUntil(() -> titles(mine).toString().equals("[冬季羽绒服 M码]"));
    }
}

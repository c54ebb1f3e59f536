/*
 * Robolectric tests of the address list, run against the two addresses the server is seeded with.
 * openAddresses logs in, opens the list and waits for both rows. AddressDetailsActivityTest reuses
 * openAddresses and rows.
 */
package cc.velledex.android.yiqugou;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import cc.velledex.android.yiqugou.activity.AddressActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AddressActivityTest extends AppTest {

    /**
     * Each constant is one row's texts as allText joins them: the name, then one multi-line block
     * holding the road, the region with its postcode, and the phone number.
     */
    static final String MILAN = "张三|Via Paolo Sarpi 10\n伦巴第 米兰 20154\n3331234567";
    static final String ROME = "张三|Via dell'Esquilino 5\n拉齐奥 罗马 00185\n3331234567";

    /** The seeded addresses: 1 in Milan (default) and 2 in Rome. */
    static AddressActivity openAddresses() throws Exception {
        login();
        AddressActivity activity = launch(AddressActivity.class);
        // The rows arrive asynchronously, so the helper waits until the ListView holds two
        // children before any check.
        waitUntil(() -> rows(activity).getChildCount() == 2);
        return activity;
    }

    static ListView rows(AddressActivity activity) {
        return activity.findViewById(R.id.content_list_listview);
    }

    private static View child(AddressActivity activity, int row, int id) {
        return rows(activity).getChildAt(row).findViewById(id);
    }

    @Test
    public void listsMyAddressesDefaultFirst() throws Exception {
        AddressActivity activity = openAddresses();
        // The contains check fixes the order: the Milan row, then its edit and delete labels, then
        // the Rome row.
        assertTrue(allText(activity).contains(MILAN + "|编辑|删除|" + ROME));
        assertEquals(View.VISIBLE, child(activity, 0, R.id.item_address_checked).getVisibility());
        assertEquals(View.GONE, child(activity, 0, R.id.item_address_set_default).getVisibility());
        assertEquals(View.GONE, child(activity, 1, R.id.item_address_checked).getVisibility());
        assertEquals(View.VISIBLE, child(activity, 1, R.id.item_address_set_default).getVisibility());
    }

    @Test
    public void deletesAnAddressAfterConfirming() throws Exception {
        AddressActivity activity = openAddresses();
        // Deleting asks for confirmation first; the positive button of the dialog confirms it.
        child(activity, 1, R.id.item_address_delete).performClick();
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("删除成功!", toast());
        waitUntil(() -> rows(activity).getChildCount() == 1);
        assertTrue(allText(activity).contains(MILAN));
    }

    @Test
    public void setsAnotherDefaultThatComesFirst() throws Exception {
        AddressActivity activity = openAddresses();
        child(activity, 1, R.id.item_address_set_default).performClick();
        assertEquals("设置成功!", toast());
        // The list reloads after the change, so the test waits for Rome to move in front of Milan.
        waitUntil(() -> allText(activity).contains(ROME + "|编辑|删除|" + MILAN));
        assertEquals(View.VISIBLE, child(activity, 0, R.id.item_address_checked).getVisibility());
    }
}

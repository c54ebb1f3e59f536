/*
 * Robolectric tests of the address form. They add a new address with province and city picked from
 * dialogs, edit the Rome address, and check that the form refuses a city before a province and
 * refuses an incomplete form. Results are checked on screen and also by reading the server's
 * addresses through the AddressApi Retrofit client.
 */
package cc.velledex.android.yiqugou;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import cc.velledex.android.yiqugou.activity.AddressActivity;
import cc.velledex.android.yiqugou.activity.AddressDetailsActivity;
import cc.velledex.android.yiqugou.bean.address.AddressBean;
import cc.velledex.android.yiqugou.common.ApiClientFactory;
import cc.velledex.android.yiqugou.network.api.AddressApi;

import static cc.velledex.android.yiqugou.AddressActivityTest.openAddresses;
import static cc.velledex.android.yiqugou.AddressActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddressDetailsActivityTest extends AppTest {

    /** Taps the region field and picks a row of the list the server's regions fill. */
    private static void chooseRegion(AddressDetailsActivity activity, int field, int row) throws Exception {
        // The region dialog is filled from the server, so the helper waits for it to show before
        // clicking the given row of its list.
        activity.findViewById(field).performClick();
        waitUntil(() -> dialog() instanceof AlertDialog && dialog().isShowing());
        ListView list = ((AlertDialog) dialog()).getListView();
        list.performItemClick(list.getChildAt(row), row, 0);
        settle();
    }

    private static AddressDetailsActivity openNewAddress(AddressActivity list) throws Exception {
        list.findViewById(R.id.address_add).performClick();
        // follow picks up the AddressDetailsActivity that the add button started from the list
        // screen.
        AddressDetailsActivity activity = follow(list, AddressDetailsActivity.class);
        assertTrue(allText(activity).contains("添加地址"));
        return activity;
    }

    private static List<AddressBean> addresses() throws Exception {
        // A blocking execute call reads the stored addresses straight from the server, so these
        // checks do not depend on the list screen.
        return ApiClientFactory.createRetrofit().create(AddressApi.class).getAddresses().execute().body().getData();
    }

    @Test
    public void addsAnAddressWithProvinceAndCity() throws Exception {
        login();
        // An ActivityController is kept so the list screen can be paused and resumed after the
        // form closes.
        ActivityController<AddressActivity> list = Robolectric.buildActivity(AddressActivity.class).setup();
        AddressDetailsActivity activity = openNewAddress(list.get());
        type(activity, R.id.address_details_name, "李雷");
        type(activity, R.id.address_details_phoneNumber, "3339876543");
        type(activity, R.id.address_details_road, "Via Roma 1");
        type(activity, R.id.address_details_zipPostalCode, "50123");
        // The city list depends on the chosen province, so the province is picked first; province
        // row 2 and city row 0 give the names checked below.
        chooseRegion(activity, R.id.address_details_province, 2);
        chooseRegion(activity, R.id.address_details_city, 0);
        assertEquals("托斯卡纳|佛罗伦萨", text(activity, R.id.address_details_province) + "|" + text(activity, R.id.address_details_city));
        assertTrue(activity.findViewById(R.id.address_details_ok).isEnabled());
        activity.findViewById(R.id.address_details_ok).performClick();
        assertEquals("添加成功!", toast());
        assertTrue(activity.isFinishing());

        // Pausing and resuming the list screen is what the test relies on to show the new address
        // as a third entry.
        list.pause().resume();
        waitUntil(() -> rows(list.get()).getAdapter().getCount() == 3);
        // The third row is built through the adapter's getView, since it may not be laid out as a
        // child of the ListView.
        View row = rows(list.get()).getAdapter().getView(2, null, rows(list.get()));
        assertEquals("李雷|Via Roma 1\n托斯卡纳 佛罗伦萨 50123\n3339876543|设为默认|编辑|删除", String.join("|", texts(row)));
    }

    @Test
    public void editsAnAddress() throws Exception {
        AddressActivity list = openAddresses();
        rows(list).performItemClick(rows(list).getChildAt(1), 1, 0);
        AddressDetailsActivity activity = follow(list, AddressDetailsActivity.class);
        assertTrue(allText(activity).contains("编辑地址"));
        // The form fills from the server after it opens, so the test waits for the road before
        // reading the other fields.
        waitUntil(() -> text(activity, R.id.address_details_road).equals("Via dell'Esquilino 5"));
        assertEquals("拉齐奥|罗马|00185|3331234567", text(activity, R.id.address_details_province) + "|"
                + text(activity, R.id.address_details_city) + "|" + text(activity, R.id.address_details_zipPostalCode)
                + "|" + text(activity, R.id.address_details_phoneNumber));
        type(activity, R.id.address_details_road, "Via Nazionale 20");
        activity.findViewById(R.id.address_details_ok).performClick();
        assertEquals("修改成功!", toast());
        assertTrue(activity.isFinishing());
        AddressBean edited = addresses().get(1);
        assertEquals("Via Nazionale 20", edited.getRoad());
        // Changing only the road keeps the city that the form loaded, 201.
        assertEquals(Long.valueOf(201), edited.getCityId());
    }

    @Test
    public void refusesACityBeforeTheProvinceAndAnIncompleteForm() throws Exception {
        login();
        AddressDetailsActivity activity = openNewAddress(launch(AddressActivity.class));
        activity.findViewById(R.id.address_details_city).performClick();
        assertEquals("请先选择省", toast());

        type(activity, R.id.address_details_name, "李雷");
        chooseRegion(activity, R.id.address_details_province, 0);
        // performClick reaches the click handler even on a disabled view, so the toast comes from
        // the form's own check.
        assertFalse(activity.findViewById(R.id.address_details_ok).isEnabled());
        activity.findViewById(R.id.address_details_ok).performClick();
        assertEquals("请先填写信息!", toast());
        // The server still holds two addresses, so nothing was saved.
        assertEquals(2, addresses().size());
    }
}

package cc.velledex.android.yiqugou.catalog;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cc.velledex.android.yiqugou.AppTest;
import cc.velledex.android.yiqugou.R;

/**
 * Helpers of the catalogue's tests: the rows of a list screen and the pages of a banner.
 */
public abstract class CatalogTest extends AppTest {

    protected static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The texts of each row of a list screen, a row's texts joined by "|". */
    protected static List<String> rows(Activity activity) {
        ListView list = activity.findViewById(R.id.content_list_listview);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(String.join("|", texts(list.getAdapter().getView(i, null, list))));
        }
        return out;
    }

    /** Taps a row of a list screen, as the list reports it. */
    protected static void tapRow(Activity activity, int position) throws Exception {
        ListView list = activity.findViewById(R.id.content_list_listview);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        settle();
    }

    /** Scrolls a list screen to its last row, which asks for the next page when that is allowed. */
    protected static void scrollToEnd(Activity activity) throws Exception {
        ListView list = activity.findViewById(R.id.content_list_listview);
        list.setSelection(list.getAdapter().getCount() - 1);
        settle();
    }

    /** The items of the latest list dialog. */
    protected static List<String> dialogItems() {
        ListAdapter adapter = ((AlertDialog) dialog()).getListView().getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            out.add(adapter.getItem(i).toString());
        }
        return out;
    }
}

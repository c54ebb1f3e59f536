/*
 * Covers the search screen's toolbar field. A search editor action with a non-blank keyword opens
 * the results screen, a blank keyword shows a toast and opens nothing, any other editor action is
 * ignored, and cancel finishes the screen. The search helper sets the text and fires
 * IME_ACTION_SEARCH directly on the field, then settles so the results have loaded before they are
 * read.
 */
package cc.velledex.android.yiqugou.catalog;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.ProductSearchActivity;
import cc.velledex.android.yiqugou.activity.ProductSearchResultsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductSearchActivityTest extends CatalogTest {

    private static void search(ProductSearchActivity activity, String keyword) throws Exception {
        EditText field = activity.findViewById(R.id.toolbar_search_editText);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    @Test
    public void aKeywordOpensItsResults() throws Exception {
        ProductSearchActivity search = launch(ProductSearchActivity.class);
        // The spaces around the keyword do not stop the search; the two coffee products come back.
        search(search, " 咖啡 ");

        ProductSearchResultsActivity results = follow(search, ProductSearchResultsActivity.class);
        assertEquals(2, rows(results).size());
        assertTrue(rows(results).get(0).contains("胶囊咖啡 10粒"));
        assertTrue(rows(results).get(1).contains("意式浓缩咖啡豆"));
    }

    @Test
    public void aBlankKeywordIsRefused() throws Exception {
        ProductSearchActivity search = launch(ProductSearchActivity.class);
        search(search, "   ");

        assertEquals("请输入搜索内容", toast());
        // No activity was started, so a blank keyword never reaches the results screen.
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void anotherEditorActionDoesNotSearch() throws Exception {
        ProductSearchActivity search = launch(ProductSearchActivity.class);
        EditText field = search.findViewById(R.id.toolbar_search_editText);
        field.setText("咖啡");
        // Done is not the search action, so nothing starts even though the keyword is valid.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);

        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void cancelGoesBack() throws Exception {
        ProductSearchActivity search = launch(ProductSearchActivity.class);
        assertFalse(search.isFinishing());
        // Cancel finishes the screen instead of clearing the field.
        search.findViewById(R.id.toolbar_search_cancel).performClick();

        assertTrue(search.isFinishing());
    }
}

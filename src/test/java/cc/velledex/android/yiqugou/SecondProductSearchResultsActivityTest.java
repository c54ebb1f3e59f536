/*
 * Checks the second-hand search results screen for keyword "8". results() starts it as the search
 * does and waits until its refreshing flag drops. The tests then read the row titles, tap the sort
 * headers and open a row. Titles and row taps use helpers from SecondMarketActivityTest.
 */
package cc.velledex.android.yiqugou;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cc.velledex.android.yiqugou.activity.SecondProductDetailsActivity;
import cc.velledex.android.yiqugou.activity.SecondProductSearchResultsActivity;

import static cc.velledex.android.yiqugou.SecondMarketActivityTest.tapRow;
import static cc.velledex.android.yiqugou.SecondMarketActivityTest.titles;
import static org.junit.Assert.assertEquals;

public class SecondProductSearchResultsActivityTest extends AppTest {

    /** The results screen as the second-hand search starts it, for keyword "8". */
    static SecondProductSearchResultsActivity results() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondProductSearchResultsActivity.class)
                .putExtra("keyword", "8");
        SecondProductSearchResultsActivity results = launch(SecondProductSearchResultsActivity.class, intent);
        // The screen's refreshing field is polled so that the first page is in before any titles
        // are read.
        waitUntil(() -> !results.refreshing);
        return results;
    }

    /** The first page already holds only the keyword's listings. */
    @Test
    public void resultsMatchTheKeyword() throws Exception {
        SecondProductSearchResultsActivity results = results();
        assertEquals("[九成新 iPhone 8 64G, 联想笔记本 i5 8G内存]", titles(results).toString());
    }

    /** Price down, then newest again. */
    @Test
    public void sortToggles() throws Exception {
        SecondProductSearchResultsActivity results = results();
        results.findViewById(R.id.product_price).performClick();
        // The first price sort must finish before the same header is tapped again; after the
        // second tap, the laptop listing is expected first.
        waitUntil(() -> !results.refreshing);
        results.findViewById(R.id.product_price).performClick();
        waitUntil(() -> titles(results).get(0).equals("联想笔记本 i5 8G内存"));
        results.findViewById(R.id.product_New).performClick();
        // Tapping the newest header brings the phone listing back to the top, where it stood on
        // the first page.
        waitUntil(() -> titles(results).get(0).equals("九成新 iPhone 8 64G"));
    }

    /** A result opens its listing. */
    @Test
    public void resultOpensTheListing() throws Exception {
        SecondProductSearchResultsActivity results = results();
        // Row 1 is the second title, the laptop listing, so the details screen that opens must
        // show that title.
        tapRow(results, 1);
        SecondProductDetailsActivity details = follow(results, SecondProductDetailsActivity.class);
        waitUntil(() -> allText(details).contains("联想笔记本 i5 8G内存"));
    }
}

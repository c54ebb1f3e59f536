/*
 * Opens the message details screen for message id 3 and compares its title, date and content with
 * what the server returns for that id. The expected values are fetched live through HomeApi's
 * news-details call, and the date is formatted with DateUtils.formatDate, so the test follows the
 * seed data rather than hard-coded text.
 */
package cc.velledex.android.yiqugou;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cc.velledex.android.yiqugou.activity.MessageDetailsActivity;
import cc.velledex.android.yiqugou.bean.home.NewsDetailsBean;
import cc.velledex.android.yiqugou.common.ApiClientFactory;
import cc.velledex.android.yiqugou.network.api.HomeApi;
import cc.velledex.android.yiqugou.util.DateUtils;

import static org.junit.Assert.assertEquals;

public class MessageDetailsActivityTest extends AppTest {

    @Test
    public void showsTheMessage() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailsActivity.class).putExtra("id", 3L);
        MessageDetailsActivity details = launch(MessageDetailsActivity.class, intent);
        // The details screen shows the same record that the news-details endpoint returns, so that
        // endpoint supplies the expected text.
        NewsDetailsBean news = ApiClientFactory.createRetrofit().create(HomeApi.class).getNewsDetails(3).execute().body().getData();
        assertEquals(news.getTitle(), text(details, R.id.message_details_title));
        assertEquals(DateUtils.formatDate(news.getCreatedOn()), text(details, R.id.message_details_createdOn));
        assertEquals(news.getContent(), text(details, R.id.message_details_short));
    }
}

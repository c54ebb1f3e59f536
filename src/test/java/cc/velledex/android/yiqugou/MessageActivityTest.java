/*
 * Tests the message list for a logged-in user: the order of the rows, marking a message read, and
 * handling a login the server no longer accepts. The unread helper asks the server directly for
 * the unread count, so read state is checked on the server as well as on the row bean and its
 * icon.
 */
package cc.velledex.android.yiqugou;

import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;

import cc.velledex.android.yiqugou.activity.LoginActivity;
import cc.velledex.android.yiqugou.activity.MessageActivity;
import cc.velledex.android.yiqugou.activity.MessageDetailsActivity;
import cc.velledex.android.yiqugou.bean.message.MessageBean;
import cc.velledex.android.yiqugou.common.ApiClientFactory;
import cc.velledex.android.yiqugou.network.api.MessageApi;
import cc.velledex.android.yiqugou.session.Session;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageActivityTest extends AppTest {

    /**
     * Reads the unread count through a fresh MessageApi client, independent of anything the screen
     * shows.
     */
    private static int unread() throws Exception {
        return ApiClientFactory.createRetrofit().create(MessageApi.class).getNewMessageCount(null).execute().body().getData();
    }

    @Test
    public void listsTheMessagesNewestFirst() throws Exception {
        login();
        MessageActivity messages = launch(MessageActivity.class);
        // The seeded account has four messages; each one must be no newer than the row above it.
        assertEquals(4, messages.getItems().size());
        String text = allText(messages);
        MessageBean first = (MessageBean) messages.getItem(0);
        assertTrue(text.contains(first.getTitle()) && text.contains(first.getSummary()));
        for (int i = 1; i < 4; i++) {
            assertFalse(((MessageBean) messages.getItem(i)).getCreatedOn().after(((MessageBean) messages.getItem(i - 1)).getCreatedOn()));
        }
    }

    @Test
    public void openingAnUnreadMessageMarksItRead() throws Exception {
        login();
        MessageActivity messages = launch(MessageActivity.class);
        // Walks to the first unread row; the account starts with two unread messages, so the loop
        // stops inside the list.
        int position = 0;
        while (((MessageBean) messages.getItem(position)).isIsRead()) {
            position++;
        }
        MessageBean message = (MessageBean) messages.getItem(position);
        assertEquals(2, unread());

        ListView list = messages.findViewById(R.id.content_list_listview);
        // Adapter positions count the list's headers, so the header count is added to the data
        // position; the row view is built from the adapter for the click.
        int row = position + list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        settle();
        // After the click settles, the same bean is marked read, the server's count drops from 2
        // to 1, and the row icon is built from icon_message_looked.
        assertTrue(message.isIsRead());
        assertEquals(1, unread());
        assertEquals(shadowOf(((ImageView) list.getChildAt(row).findViewById(R.id.item_message_isRead)).getDrawable())
                .getCreatedFromResId(), R.drawable.icon_message_looked);

        // The same click also opens the details screen for that message.
        MessageDetailsActivity details = follow(messages, MessageDetailsActivity.class);
        assertTrue(allText(details).contains(message.getTitle()));
    }

    @Test
    public void expiredLoginLeadsToTheLoginScreen() throws Exception {
        login();
        // Resetting the server leaves the app holding a login the server no longer knows, so the
        // list load is refused, a toast asks for a new login, LoginActivity opens and Session is
        // cleared.
        ShopServer.reset();
        MessageActivity messages = launch(MessageActivity.class);
        assertEquals("登录信息已失效，请重新登录!", toast());
        follow(messages, LoginActivity.class);
        assertFalse(Session.isLoggedIn());
    }
}

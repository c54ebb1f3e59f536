/*
 * Lists the user's messages through BaseListActivity, which calls back here for the adapter, the
 * paged request, the list styling and the empty view. Tapping an item opens its details. If the
 * item is unread, the tap also asks the server to mark it read, and the item is flagged locally
 * once the server answers. The request asks for the page after getCurrentPage with the base page
 * size.
 */
package cc.velledex.android.yiqugou.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.BaseListActivity;
import cc.velledex.android.yiqugou.adapter.MessageAdapter;
import cc.velledex.android.yiqugou.bean.message.MessageBean;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.network.ActivityCallback;
import cc.velledex.android.yiqugou.network.api.MessageApi;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.network.bean.CallListBean;
import cc.velledex.android.yiqugou.util.ScreenUtils;
import cc.velledex.android.yiqugou.util.ViewUtils;

import java.util.List;

import retrofit2.Call;

/**
 * 消息
 *
 */
public class MessageActivity extends BaseListActivity {

    @Override
    public void onItemClicked(View view, Object itemObject, int position) {
        openMessage(view, (MessageBean) itemObject, position);
    }

    /**
     * The base class passes a raw list, which is handed on unchecked as a list of MessageBean.
     */
    @SuppressWarnings("unchecked")
    @Override
    public BaseAdapter createAdapter(Activity context, List dataList) {
        return createMessageAdapter(context, dataList);
    }

    public MessageAdapter createMessageAdapter(Activity context, List<MessageBean> messages) {
        return new MessageAdapter(context, messages);
    }

    @Override
    protected Call<CallListBean<MessageBean>> createRequest() {
        // Requests one page past the current one; with current page 0 the call fetches page 1. The
        // third argument is null.
        return getService(MessageApi.class).getMessages(getCurrentPage() + 1, getPageSize(), null);
    }

    @Override
    public void setupListView(ListView listView) {
        // Pads the list by 10 dp on every side and sets a 10 dp divider between items.
        int padding = ScreenUtils.dpToPx(10f);
        listView.setPadding(padding, padding, padding, padding);
        ViewUtils.setListDividerDp(listView, 10f);
    }

    @Override
    public View createEmptyView(ViewGroup parent) {
        return ViewHelper.createPromptView(getSelf(), parent, R.drawable.icon_no_data_mail, "您还没有收到新消息");
    }

    /**
     * The details screen opens at once without waiting for the read request, so the item's read
     * flag updates later, if at all.
     */
    public void openMessage(View view, MessageBean messageBean, int position) {
        // 将本消息标记为已读
        if (!messageBean.isIsRead()) {
            markAsRead(messageBean.getId(), position);
        }
        MessageDetailsActivity.start(getSelf(), messageBean.getId());
    }

    /**
     * 将消息标志为已读
     *
     * @param messageId 需要标志的消息id
     * @param position  消息位置
     */
    private void markAsRead(long messageId, final int position) {
        getService(MessageApi.class).markMessageRead(messageId)
                .enqueue(new ActivityCallback<CallBean<String>>(getSelf()) {
                    @Override
                    public void onData(CallBean<String> messageCallBean) {
                        markItemRead(position);
                    }

                    // Errors are ignored, so a failed request leaves the item shown as unread.
                    @Override
                    public void onMessageError(String message, int status) {
                        // Do nothing
                    }
                });
    }

    /**
     * 将消息标志为已读
     *
     * @param position 消息位置
     */
    private void markItemRead(int position) {
        // Reads the item at the given position when the response arrives; if no item is found
        // there, nothing changes.
        MessageBean messageBean = (MessageBean) getItem(position);
        if (messageBean != null) {
            messageBean.setIsRead(true);
            notifyDataChanged();
        }
    }
}

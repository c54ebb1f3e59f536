/*
 * Lists MessageBean items in one row layout through BaseItemAdapter, casting the Object-based
 * hooks to typed methods. Each row shows the title, the formatted creation date, the summary and
 * an icon for read or unread state.
 */
package cc.velledex.android.yiqugou.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.android.widget.BaseItemAdapter;
import cc.velledex.android.yiqugou.bean.message.MessageBean;
import cc.velledex.android.yiqugou.util.DateUtils;

import java.util.List;

public class MessageAdapter extends BaseItemAdapter {

    public MessageAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    public int getLayoutId(int position, Object item) {
        return getItemLayoutId(position, (MessageBean) item);
    }

    @Override
    public void bindItem(Context context, View view, Object holder, int position, Object item) {
        bindItem(context, view, (ViewHolder) holder, position, (MessageBean) item);
    }

    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    public int getItemLayoutId(int position, MessageBean item) {
        return R.layout.item_message;
    }

    public void bindItem(Context context, View view, ViewHolder holder, int position, MessageBean item) {
        holder.mTitle.setText(item.getTitle());
        // The creation date goes through DateUtils.formatDate, and the returned text is shown as
        // is.
        holder.mCreatedOn.setText(DateUtils.formatDate(item.getCreatedOn()));
        holder.mShort.setText(item.getSummary());
        // Both branches set an image, so a recycled row never keeps the icon of the message it
        // showed before.
        if (item.isIsRead()){
            holder.mIsRead.setImageResource(R.drawable.icon_message_looked);
        }else {
            holder.mIsRead.setImageResource(R.drawable.icon_message);
        }
    }

    /**
     * Holds one message row's views. ButterKnife.bind in the constructor fills all four fields,
     * and bindItem writes to them on every bind.
     */
    static class ViewHolder {
        @BindView(R.id.item_message_title)
        TextView mTitle;
        @BindView(R.id.item_message_createdOn)
        TextView mCreatedOn;
        @BindView(R.id.item_message_isRead)
        ImageView mIsRead;
        @BindView(R.id.item_message_short)
        TextView mShort;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

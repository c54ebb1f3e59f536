/*
 * Shows one message's title, creation time and body. initData fills the three text views from
 * optional extras, defaulting to empty text, and reads a nullable id. initEvents then loads
 * details by that id through HomeApi's news-details call and overwrites the texts when data
 * arrives. start puts only the id extra, so screens opened through it begin with blank text until
 * the response lands.
 */
package cc.velledex.android.yiqugou.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.TitleActivity;
import cc.velledex.android.yiqugou.bean.home.NewsDetailsBean;
import cc.velledex.android.yiqugou.network.ToastCallback;
import cc.velledex.android.yiqugou.network.api.HomeApi;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.util.DateUtils;

/**
 * 消息详情界面
 *
 */
public class MessageDetailsActivity extends TitleActivity {

    @BindView(R.id.message_details_title)
    TextView mTitle;
    @BindView(R.id.message_details_createdOn)
    TextView mCreatedOn;
    @BindView(R.id.message_details_short)
    TextView mShort;
    private String title;
    private String createdOn;
    private String summary;
    /**
     * Kept boxed so an absent extra can stay null, which initEvents uses to skip the request.
     */
    private Long id;

    /**
     * 启动详情界面
     *
     * @param self 调用者
     */
    public static void start(Context self, Long id) {
        if (self == null) {
            return;
        }
        Intent intent = new Intent(self, MessageDetailsActivity.class);
        intent.putExtra("id", id);

        self.startActivity(intent);
    }

    @Override
    protected void initData() {
        title = getStringExtraOr("title", "");
        createdOn = getStringExtraOr("createdOn", "");
        summary = getStringExtraOr("short", "");
        // A null default means a launch without an id never sends a request and keeps only the
        // extras' text.
        id = getLongExtraOr("id", null);

        mTitle.setText(title);
        mCreatedOn.setText(createdOn);
        mShort.setText(summary);
    }

    @Override
    protected void initEvents() {
        if (id != null) {
            showDefaultLoading();
            getService(HomeApi.class).getNewsDetails(id)
                    .enqueue(new ToastCallback<CallBean<NewsDetailsBean>>(getSelf()) {
                        @Override
                        public void onData(CallBean<NewsDetailsBean> newsDetailsBeanCallBean) {
                            // Hides loading only on data.
                            hideProgress();
                            showDetails(newsDetailsBeanCallBean.getData());
                        }
                    });
        }
    }

    private void showDetails(NewsDetailsBean news) {
        // Null data leaves the texts from initData in place.
        if (news != null) {
            mTitle.setText(news.getTitle());
            // The raw creation time is passed through DateUtils.formatDate before display.
            mCreatedOn.setText(DateUtils.formatDate(news.getCreatedOn()));
            mShort.setText(news.getContent());
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message_details;
    }
}

/*
 * Feedback screen that keeps its submit button enabled only while the text field holds non-blank
 * text. On click it wraps the text in a FeedbackBean, posts it as a request body through HomeApi
 * under a loading indicator, and closes the screen once the server answers with data.
 */
package cc.velledex.android.yiqugou.activity;

import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.TitleActivity;
import cc.velledex.android.yiqugou.android.text.MultiFieldTextWatcher;
import cc.velledex.android.yiqugou.common.ApiClientFactory;
import cc.velledex.android.yiqugou.util.StringUtils;
import cc.velledex.android.yiqugou.bean.home.FeedbackBean;
import cc.velledex.android.yiqugou.network.api.HomeApi;
import cc.velledex.android.yiqugou.network.bean.CallBean;
import cc.velledex.android.yiqugou.network.ToastCallback;

public class FeedbackActivity extends TitleActivity {

	@BindView(R.id.feedback_content)
	EditText mContent;

	@BindView(R.id.feedback_ok)
	TextView mOk;

	@Override
	protected void initData() {
		// Each edit of mContent re-runs updateSubmitState, so the button's state tracks the field
		// as the user types.
		MultiFieldTextWatcher.bind(new MultiFieldTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				updateSubmitState();
			}
		}, mContent);
	}

	private void updateSubmitState() {
		String content = mContent.getText().toString();
		// isBlank treats whitespace-only text as empty, so "   " leaves the button disabled.
		mOk.setEnabled(!StringUtils.isBlank(content));
	}

	@Override
	protected void initEvents() {

	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_feedback;
	}

	@OnClick(R.id.feedback_ok)
	public void onMOKClicked() {
		String content = mContent.getText().toString();
		// Checked again at click time, so blank text gives a toast and sends no request.
		if (StringUtils.isBlank(content)) {
			showToast("请填写信息!");
		} else {
			showDefaultLoading();
			FeedbackBean feedback = new FeedbackBean(content);
			// The content goes untrimmed; only the data path is handled here, where the progress
			// is hidden, a toast shown and the screen closed.
			getService(HomeApi.class).submitFeedback(ApiClientFactory.toRequestBody(feedback)).enqueue(new ToastCallback<CallBean<String>>(getSelf()) {
				@Override
				public void onData(CallBean<String> bean) {
					hideProgress();
					showToast("提交成功!");
					closeActivity();
				}
			});
		}
	}
}

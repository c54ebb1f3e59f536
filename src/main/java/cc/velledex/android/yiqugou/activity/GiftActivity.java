/*
 * Lists gifts in one of two modes chosen by the caller through an Intent extra. In select mode it
 * loads all gifts in one request with no paging and no empty prompt, and tapping a gift returns it
 * to the caller as JSON with RESULT_OK. Otherwise it pages through the user's own gifts, shows a
 * prompt when there are none, and taps do nothing. BaseListActivity drives loading, paging and
 * clicks through the hooks overridden here, all of which read the mode set in initData.
 */
package cc.velledex.android.yiqugou.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.activity.base.BaseListActivity;
import cc.velledex.android.yiqugou.adapter.GiftAdapter;
import cc.velledex.android.yiqugou.bean.gift.GiftBean;
import cc.velledex.android.yiqugou.network.api.GiftApi;
import cc.velledex.android.yiqugou.network.bean.CallListBean;

import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;

public class GiftActivity extends BaseListActivity {

	/**
	 * Set once in initData from the Intent and read by createRequest, isLoadMoreEnabled,
	 * createEmptyView and onGiftSelected.
	 */
	private boolean selectMode;

	@Override
	public void onItemClicked(View v, Object item, int position) {
		// The cast assumes every list item is a GiftBean, as both requests in createRequest
		// return.
		onGiftSelected(v, (GiftBean) item, position);
	}

	@Override
	public BaseAdapter createAdapter(Activity self, List list) {
		return newGiftAdapter(self, list);
	}

	public static void start(Activity activity, boolean isSelectMode, int requestCode) {
		// With a null activity nothing is started and no result will arrive.
		if (activity != null) {
			Intent intent = new Intent(activity, GiftActivity.class);
			// This key must match the one read by getBooleanExtraOrFalse in initData.
			intent.putExtra("isSelect", isSelectMode);
			activity.startActivityForResult(intent, requestCode);
		}
	}

	@Override
	protected void initData() {
		// The mode is read before super.initData(), whose first load asks createRequest for it.
		selectMode = getBooleanExtraOrFalse("isSelect");
		if (selectMode) {
			setTitle("选择礼物");
		} else {
			setTitle("我的礼物");
		}
		super.initData();
	}

	public GiftAdapter newGiftAdapter(Activity self, List<GiftBean> list) {
		return new GiftAdapter(self, list);
	}

	@Override
	protected Call<CallListBean<GiftBean>> createRequest() {
		if (selectMode) {
			return getService(GiftApi.class).getAllGifts();
		} else {
			// Asks for the page after getCurrentPage(); for example, a current page of 2 requests
			// page 3 with getPageSize() items.
			return getService(GiftApi.class).getMyGifts(getCurrentPage() + 1, getPageSize());
		}
	}

	@Override
	protected boolean isLoadMoreEnabled() {
		// Select mode loads everything in one call, so paging is turned off there.
		return !selectMode;
	}

	@Override
	public View createEmptyView(ViewGroup parent) {
		if (selectMode) {
			// Null gives no empty prompt in select mode.
			return null;
		} else {
			return ViewHelper.createPromptView(getSelf(), parent, R.drawable.icon_no_data_gift, "您还没有获得礼物");
		}
	}

	public void onGiftSelected(View v, GiftBean item, int position) {
		// A null item is ignored, and in the normal list mode a tap does nothing either.
		if (item != null) {
			if (selectMode) {
				Intent data = new Intent();
				// The gift is passed as a Gson JSON string under "gift", so the caller must parse
				// it back into a GiftBean.
				data.putExtra("gift", new Gson().toJson(item));
				setResult(RESULT_OK, data);
				closeActivity();
			}
		}
	}
}

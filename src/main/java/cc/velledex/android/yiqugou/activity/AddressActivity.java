/*
 * Lists the user's saved addresses. A tap either opens one for editing or, in selector mode,
 * returns the chosen address to the caller. The list base class drives loading through
 * createRequest, processItems and the adapter. This class turns off paging and start-up loading
 * and instead refreshes from onResume, so the list is fetched again whenever the screen comes back
 * into view, for example after an address is added or edited. Row buttons edit an address, delete
 * it after confirmation, or mark it as the default, and each server change refreshes the list on
 * success.
 */
package cc.velledex.android.yiqugou.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.OnClick;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.activity.base.BaseListActivity;
import cc.velledex.android.yiqugou.adapter.AddressAdapter;
import cc.velledex.android.yiqugou.util.ScreenUtils;
import cc.velledex.android.yiqugou.util.ViewUtils;
import cc.velledex.android.yiqugou.bean.address.AddressBean;
import cc.velledex.android.yiqugou.network.api.AddressApi;
import cc.velledex.android.yiqugou.network.bean.CallListBean;
import cc.velledex.android.yiqugou.network.bean.StringDataBean;
import cc.velledex.android.yiqugou.network.ToastCallback;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;

/**
 * 地址列表活动
 */
public class AddressActivity extends BaseListActivity {

    /**
     * Read from the "isSelector" extra in initData. When true, tapping a row ends the screen with
     * a result instead of opening the details screen.
     */
    private boolean selectorMode;

    @Override
    public void onItemClicked(View view, Object item, int position) {
        // Bridges the untyped base callback to the typed overload below by casting the item to
        // AddressBean.
        onItemClicked(view, (AddressBean) item, position);
    }

    @Override
    public void onItemChildClick(View parent, Object item, int position, View childView, long childViewId) {
        onItemChildClick(parent, (AddressBean) item, position, childView, childViewId);
    }

    /**
     * Uses startActivityForResult so that a selector-mode pick comes back to the caller under
     * requestCode; a null activity does nothing.
     */
    public static void start(Activity activity, boolean isSelector, int requestCode) {
        if (activity != null) {
            Intent intent = new Intent(activity, AddressActivity.class);
            intent.putExtra("isSelector", isSelector);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Falls back to browsing mode when the extra is absent.
        selectorMode = getBooleanExtraOr("isSelector", false);
    }

    @Override
    protected Call<CallListBean<AddressBean>> createRequest() {
        return getService(AddressApi.class).getAddresses();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public BaseAdapter createAdapter(Activity activity, List items) {
        return buildAdapter(activity, items);
    }

    public AddressAdapter buildAdapter(Activity activity, List<AddressBean> items) {
        return new AddressAdapter(activity, items);
    }

    @Override
    public void setupListView(ListView listView) {
        // 10 dp of top and bottom padding matches the 10 dp divider, so the first and last rows
        // get the same spacing as the gaps between rows.
        int padding = ScreenUtils.dpToPx(10.0f);
        listView.setPadding(0, padding, 0, padding);
        ViewUtils.setListDividerDp(listView, 10.0f);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    /**
     * onResume calls onRefresh, which also covers the screen's first display.
     */
    @Override
    protected boolean shouldLoadOnStart() {
        return false;
    }

    @Override
    protected List processItems(List data) {
        // Sorts the list in place by AddressBean's natural Comparable order and returns the same
        // list object.
        Collections.sort(data);
        return data;
    }

    @Override
    public View createEmptyView(ViewGroup parent) {
        return ViewHelper.createPromptView(getSelf(), parent, R.drawable.icon_no_data_location, "您还没有添加地址");
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    @OnClick(R.id.address_add)
    public void onMAddViewClicked() {
        // A null id opens the details screen for a new address.
        AddressDetailsActivity.start(getSelf(), null);
    }

    public void onItemClicked(View view, AddressBean item, int position) {
        if (item != null) {
            // The address goes back as Gson JSON under "address" with RESULT_OK, so the caller
            // must parse it into the same class.
            if (selectorMode) {
                Intent intent = new Intent();
                Gson gson = new Gson();
                String json = gson.toJson(item);
                intent.putExtra("address", json);
                setResult(RESULT_OK, intent);
                closeActivity();
            } else {
                // 跳转到地址详情
                AddressDetailsActivity.start(getSelf(), item.getId());
            }
        }
    }

    public void onItemChildClick(View parent, final AddressBean item, int position, View childView, long childViewId) {
        super.onItemChildClick(parent, item, position, childView, childViewId);
        if (childViewId == R.id.item_address_edit) {
            AddressDetailsActivity.start(getSelf(), item.getId());
        } else if (childViewId == R.id.item_address_delete) {
            // Deletion waits for the user to confirm. The item is final so the dialog callback can
            // read its id.
            ViewHelper.showConfirmDialog(getSelf(), null, "确认删除？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteAddress(item.getId());
                }
            });
        }else if (childViewId == R.id.item_address_set_default){
            setDefault(item.getId());
        }
    }

    private void setDefault(Long id) {
        showDefaultLoading();
        Call<StringDataBean> call = getService(AddressApi.class).setDefaultAddress(id);
        call.enqueue(new ToastCallback<StringDataBean>(getSelf()) {
            @Override
            public void onData(StringDataBean data) {
                // The loading indicator is hidden on success, and onRefresh then fetches the list
                // again so the new default shows.
                hideProgress();
                showToast("设置成功!");
                onRefresh();
            }
        });
    }

    private void deleteAddress(Long id) {
        showDefaultLoading();
        Call<StringDataBean> call = getService(AddressApi.class).deleteAddress(id);
        call.enqueue(new ToastCallback<StringDataBean>(getSelf()) {
            @Override
            public void onData(StringDataBean data) {
                hideProgress();
                showToast("删除成功!");
                onRefresh();
            }
        });
    }
}

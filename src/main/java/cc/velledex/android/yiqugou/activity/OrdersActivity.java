/*
 * Lists the user's orders page by page in a list run by BaseListActivity, filtered by a row of
 * tabs. The tab position sets orderStatus, and createRequest sends it to OrderApi with the page
 * number and size. Picking a tab calls onRefresh, so the list reloads under the new filter.
 * OrderAdapter draws each item, and tapping one opens OrderDetailsActivity for that order's id.
 */
package cc.velledex.android.yiqugou.activity;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.BindView;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.BaseListActivity;
import cc.velledex.android.yiqugou.adapter.OrderAdapter;
import cc.velledex.android.yiqugou.android.widget.SimpleTabSelectedListener;
import cc.velledex.android.yiqugou.bean.order.OrdersBean;
import cc.velledex.android.yiqugou.common.ViewHelper;
import cc.velledex.android.yiqugou.network.api.OrderApi;
import cc.velledex.android.yiqugou.network.bean.CallListBean;
import cc.velledex.android.yiqugou.util.ScreenUtils;
import cc.velledex.android.yiqugou.util.ViewUtils;

import java.util.List;

import retrofit2.Call;

public class OrdersActivity extends BaseListActivity {

    @BindView(R.id.orders_TabLayout)
    TabLayout mTab;

    /**
     * Status value sent with every request. It starts at 1 to match the first tab and is set to
     * the tab position plus one, so positions 0, 1 and 2 give 1, 2 and 3.
     */
    private Integer orderStatus = 1;

    @Override
    public void onItemClicked(View view, Object data, int position) {
        onOrderClicked(view, (OrdersBean) data, position);
    }

    @Override
    public BaseAdapter createAdapter(Activity context, List list) {
        return createOrderAdapter(context, list);
    }

    public OrderAdapter createOrderAdapter(Activity context, List<OrdersBean> list) {
        return new OrderAdapter(context, list);
    }

    @Override
    protected Call<CallListBean<OrdersBean>> createRequest() {
        // The page sent is one more than getCurrentPage(), e.g. a current page of 0 requests page
        // 1.
        return getService(OrderApi.class).getMyOrders(getCurrentPage() + 1, getPageSize(), orderStatus);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_orders;
    }

    @Override
    protected void initContent() {
        super.initContent();
        mTab.addTab(mTab.newTab().setText("全部"),true);
        mTab.addTab(mTab.newTab().setText("未发货"));
        mTab.addTab(mTab.newTab().setText("已发货"));
        // The listener is added after the first tab is selected, so that initial selection does
        // not trigger a refresh.
        mTab.addOnTabSelectedListener(new SimpleTabSelectedListener(){
            @Override
            public void onTabSelected(TabLayout.Tab tab, int position) {
                orderStatus = position + 1;
                onRefresh();
            }
        });
    }

    @Override
    public void setupListView(ListView listView) {
        int padding = ScreenUtils.dpToPx(10.0F);
        listView.setPadding(0, padding, 0, padding);
        ViewUtils.setListDividerDp(listView, 10.0F);
    }

    @Override
    public View createEmptyView(ViewGroup viewGroup) {
        return ViewHelper.createPromptView(getSelf(), viewGroup, R.drawable.icon_no_data_order, "您还没有相关订单");
    }

    public void onOrderClicked(View view, OrdersBean data, int position) {
        OrderDetailsActivity.start(getSelf(),data.getId());
    }
}

/*
 * Runs a paged list screen. Pull-to-refresh reloads from initialPage, and reaching the bottom
 * fetches the next page, both through one Retrofit call built by createRequest. The loadingMore
 * and refreshing flags record which action is in flight, and the callback reads them to decide
 * whether to append to the items or replace them, then clears the flag. initContent wires the
 * refresh layout, the adapter and the empty view before initData starts the first refresh.
 * Load-more stays on only while a page comes back with exactly pageSize items.
 */
package cc.velledex.android.yiqugou.activity.base;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.android.widget.BaseItemAdapter;
import cc.velledex.android.yiqugou.android.widget.OnItemChildClickListener;
import cc.velledex.android.yiqugou.network.ActivityCallback;
import cc.velledex.android.yiqugou.network.bean.CallListBean;
import cc.velledex.android.yiqugou.widget.RefreshLayout;
import cc.velledex.android.yiqugou.widget.RefreshListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * BaseListActivity:
 * <p>
 * 1. 封装了列表的显示;
 * <p>
 * 2. 封装了列表的数据加载方式（加载更多、下拉刷新等）;
 * <p>
 * 3. 可以适用于几乎所有的列表或者较规范的CardList;
 * <p>
 * 4. 支持请求中转接口，方便对请求数据进行自定义加工;
 * <p>
 */
public abstract class BaseListActivity<T, A extends BaseAdapter>
        extends TitleActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener, RefreshLayout.OnLoadListener {

    @BindView(R.id.content_list_listview)
    RefreshListView mListView;

    @BindView(R.id.content_list_refreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * 添加测试数据，方便测试
     */
    @BindView(R.id.content_list_TextView_AddTestData)
    TextView mTvAddTestData;

    public boolean loadingMore;

    public boolean refreshing;

    /**
     * currentPage is reset to this value on each refresh and goes up by one after each full page.
     * createRequest therefore sees -1 for a refresh, then 0 for the first load-more, and so on.
     */
    protected int initialPage = -1;

    protected int currentPage = initialPage;

    protected int pageSize = 10;

    protected boolean hasMoreData = false;

    /**
     * The only outstanding call. requestData cancels it before it starts a replacement.
     */
    Call<CallListBean<T>> request;

    /**
     * The adapter receives this same list instance. It is cleared and refilled in place and never
     * reassigned, so the adapter always sees the current data.
     */
    private List<T> items = new ArrayList<>();

    private A adapter;

    @BindView(R.id.content_list_empty_layout)
    public FrameLayout mEmptyLayout;


    @OnClick(R.id.content_list_TextView_AddTestData)
    void onClickTextViewAddTestData() {
        addTestData();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.content_list_view;
    }

    @Override
    protected void initContent() {
        mRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(this);
        // Load-more starts switched off. The callback switches it on only after a full page
        // arrives.
        setRefreshEnabled(isRefreshEnabled());
        setLoadEnabled(false);

        adapter = createAdapter(getSelf(), items);
        // Only adapters of type BaseItemAdapter forward child-view clicks to onItemChildClick. Any
        // other adapter type never reports child clicks.
        if (adapter instanceof BaseItemAdapter) {
            ((BaseItemAdapter) adapter).setOnItemChildClickListener(new OnItemChildClickListener<T>() {

                @Override
                public void onItemChildClick(View parent, T item, int position, View childView, long childViewId) {
                    BaseListActivity.this.onItemChildClick(parent, item, position, childView, childViewId);
                }
            });
        }
        setupListView(mListView);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        setupEmptyView(mListView);
    }

    @Override
    protected void initData() {
        // This runs inside onCreate, after initContent, so the adapter and the refresh layout are
        // already in place for the first request.
        if (shouldLoadOnStart()) {
            onRefresh();
        }
    }

    /**
     * 设置ListView的分割线、背景等
     */
    public void setupListView(ListView listView) {
        listView.setDivider(getResources().getDrawable(R.drawable.divider_left));
        listView.setDividerHeight(1);
    }

    /**
     * 根据需求重写该方法完成emptyView的自定义
     */
    public View createEmptyView(ViewGroup viewGroup) {
        return null;
    }

    public void setupEmptyView(ListView listView) {
        //设置空列表展示视图
        listView.setEmptyView(mEmptyLayout);
        // The empty layout is hidden here so it does not appear before the first response. The
        // ListView shows or hides it again as the adapter's data changes.
        mEmptyLayout.setVisibility(View.GONE);
        View emptyView = createEmptyView(mEmptyLayout);
        if (emptyView != null) {
            // A custom empty view replaces whatever the layout held before.
            mEmptyLayout.removeAllViews();
            mEmptyLayout.addView(emptyView);
        }
    }

    public void startLoadMore() {
        loadingMore = true;
    }

    public void finishLoadMore() {
        loadingMore = false;
        if (mRefreshLayout != null) {
            mRefreshLayout.setLoading(false);
        }
    }

    public void startRefresh() {
        // A refresh replaces any load-more in flight, whose call requestData cancels.
        finishLoadMore();
        if (mRefreshLayout != null && !mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(true);
        }
        refreshing = true;
        // Resetting the page here, before requestData, means createRequest builds the first page.
        currentPage = initialPage;
    }

    public void finishRefresh() {
        refreshing = false;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 根据需求重写该方法来判断是否如求数据
     */
    public boolean needsRequest() {
        return true;
    }

    /**
     * Cancelling first keeps only one call live. For example, a refresh started during a load-more
     * drops the load-more call. When needsRequest returns false, both flags and both spinners are
     * cleared without any call being made.
     */
    public void requestData() {
        if (request != null) {
            request.cancel();
        }

        if (!needsRequest()) {
            finishRefresh();
            finishLoadMore();
            return;
        }

        request = createRequest();
        if (request != null) {
            request.enqueue(createCallback());
        }
    }

    /**
     * 请求中转接口，你可以在此对数据进行转换等处理，默认直接返回
     */
    protected List<T> processItems(List<T> items) {
        return items;
    }

    /**
     * 创建请求
     */
    protected abstract Call<CallListBean<T>> createRequest();

    protected ActivityCallback createCallback() {
        return new ActivityCallback<CallListBean<T>>(getSelf()) {

            @Override
            public void onData(CallListBean<T> data) {
                // A null list leaves the items untouched during a load-more. During a refresh it
                // still clears the list.
                List<T> items = data.getData();
                // startRefresh ends any load-more, so at most one of the flags is set.
                if (loadingMore) {
                    if (items != null) {
                        // Example with pageSize 10: a refresh returns 10 items, so currentPage
                        // goes from -1 to 0 and load-more is switched on. The next page returns 4
                        // items, so the page stays at 0 and load-more is switched off.
                        if (items.size() == pageSize) {
                            currentPage++;
                            setLoadEnabled(isLoadMoreEnabled());
                        } else {
                            setLoadEnabled(false);
                        }
                        // processItems sees only the new page, and its result is appended after
                        // the items already loaded.
                        getItems().addAll(processItems(items));
                        BaseListActivity.this.onDataLoaded(getItems());
                        notifyDataChanged();
                    }
                    finishLoadMore();
                } else if (refreshing) {
                    // This clears without notifying, so the adapter is refreshed once, after the
                    // list is refilled. It also resets currentPage to initialPage before the
                    // increment below.
                    clearData(false);
                    if (items != null) {
                        if (items.size() == pageSize) {
                            currentPage++;
                            setLoadEnabled(isLoadMoreEnabled());
                        } else {
                            setLoadEnabled(false);
                        }
                        getItems().addAll(processItems(items));
                        BaseListActivity.this.onDataLoaded(getItems());
                    }
                    notifyDataChanged();
                    finishRefresh();
                }
            }

            @Override
            public void onMessageError(String message, int errorCode) {
                showToast(message);
                if (loadingMore) {
                    finishLoadMore();
                } else if (refreshing) {
                    finishRefresh();
                }
            }
        };
    }

    @Override
    public void onRefresh() {
        startRefresh();
        requestData();
    }

    @Override
    public void onLoad() {
        // RefreshLayout calls onLoad when the user reaches the end of the list while loading is
        // enabled.
        startLoadMore();
        requestData();
    }

    /**
     * 是否在Activity创建后立即请求数据，默认true，如果不需要则重写该方法并返回false即可
     */
    protected boolean shouldLoadOnStart() {
        return true;
    }

    /**
     * 是否开启下拉刷新，默认开启
     */
    protected boolean isRefreshEnabled() {
        return true;
    }

    /**
     * 是否开启加载更多，默认开启；仅当返回的数据条数等于每页条数时才会开启
     */
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    protected void setRefreshEnabled(boolean enabled) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnabled(enabled);
        }
    }

    protected void setLoadEnabled(boolean enabled) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setCanLoad(enabled);
        }
    }

    public ListView getListView() {
        return this.mListView;
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        // A position at or beyond the list size returns null and does not throw.
        return (getItems() == null || getItems().size() <= position) ? null : getItems().get(position);
    }

    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    protected void reloadData() {
        // This only empties the list and resets the page. It sends no request.
        clearData(true);
    }

    protected void clearData(boolean notifyDataChanged) {
        // Before initContent runs, the adapter is null and nothing is cleared.
        if (adapter == null)
            return;

        currentPage = initialPage;
        hasMoreData = false;
        items.clear();

        if (notifyDataChanged) {
            notifyDataChanged();
        }
    }

    public void onItemChildClick(View parent, T item, int position, View childView, long childViewId) {
    }

    /**
     * 数据加载完成监听事件，需要在列表界面处理其它事件时重写该方法
     */
    public void onDataLoaded(List<T> items) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // ListView positions count header views, so they are subtracted to get an index into
        // items. A tap on a header gives a negative index and is ignored.
        position = position - mListView.getHeaderViewsCount();
        if (items != null && position >= 0 && items.size() > position) {
            this.onItemClicked(view, items.get(position), position);
        }
    }

    public abstract void onItemClicked(View view, T item, int position);

    public abstract A createAdapter(Activity activity, List<T> items);

    /**
     * 添加测试数据
     */
    public void addTestData() {
        //空实现
    }

    /**
     * This stands in for a response without a network call: a load-more moves to the next page and
     * appends test data, while a refresh empties the list, and each branch then clears its own
     * flag.
     */
    private Runnable pendingTask = new Runnable() {
        @Override
        public void run() {
            if (loadingMore) {
                currentPage++;
                addTestData();
                finishLoadMore();
            } else if (refreshing) {
                reloadData();
                finishRefresh();
            }
        }
    };
}

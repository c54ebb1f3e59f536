package cc.velledex.android.yiqugou.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * SwipeRefreshLayout that also loads more: when its list shows the last item, it calls
 * OnLoadListener.onLoad once, if loading more is allowed and no refresh or load is running.
 */
public class RefreshLayout extends SwipeRefreshLayout {

    private OnLoadListener onLoadListener;
    private boolean loading;
    private boolean canLoad;

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ListView listView = findListView(this);
        if (listView != null) {
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Also called after each layout of the list, so a short list that shows its
                    // last item loads the next page too.
                    if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                        load();
                    }
                }
            });
        }
    }

    // The first ListView in the layout, searched depth first.
    private static ListView findListView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView) {
                return (ListView) child;
            }
            if (child instanceof ViewGroup) {
                ListView listView = findListView((ViewGroup) child);
                if (listView != null) {
                    return listView;
                }
            }
        }
        return null;
    }

    private void load() {
        if (canLoad && !loading && !isRefreshing() && onLoadListener != null) {
            setLoading(true);
            onLoadListener.onLoad();
        }
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.onLoadListener = listener;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setCanLoad(boolean canLoad) {
        this.canLoad = canLoad;
    }

    public interface OnLoadListener {
        void onLoad();
    }
}

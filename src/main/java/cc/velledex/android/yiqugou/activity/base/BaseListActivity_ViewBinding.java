/*
 * Binds BaseListActivity's four annotated views from a source view and routes clicks on the
 * test-data text view to onClickTextViewAddTestData. unbind nulls those fields, detaches the click
 * listener and clears the target, so a second unbind throws IllegalStateException.
 */
package cc.velledex.android.yiqugou.activity.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.widget.RefreshLayout;
import cc.velledex.android.yiqugou.widget.RefreshListView;

public class BaseListActivity_ViewBinding<T extends BaseListActivity> implements Unbinder {
  protected T target;

  private View addTestDataView;

  @UiThread
  public BaseListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error message.
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.content_list_empty_layout, "field 'mEmptyLayout'", FrameLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.content_list_listview, "field 'mListView'", RefreshListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.content_list_refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.content_list_TextView_AddTestData, "field 'mTvAddTestData' and method 'onClickTextViewAddTestData'");
    target.mTvAddTestData = Utils.castView(view, R.id.content_list_TextView_AddTestData, "field 'mTvAddTestData'", TextView.class);
    // The view is kept so that unbind can remove its click listener later.
    addTestDataView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the current one has
    // finished, so a double tap adds test data only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTextViewAddTestData();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEmptyLayout = null;
    target.mListView = null;
    target.mRefreshLayout = null;
    target.mTvAddTestData = null;

    addTestDataView.setOnClickListener(null);
    addTestDataView = null;

    this.target = null;
  }
}

/*
 * Adds the add-address button to the list base binding. The constructor binds the inherited views
 * first, then routes a debounced tap on the button to onMAddViewClicked. unbind clears that
 * listener after the base class has released its own bindings.
 */
package cc.velledex.android.yiqugou.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.activity.base.BaseListActivity_ViewBinding;

public class AddressActivity_ViewBinding<T extends AddressActivity> extends BaseListActivity_ViewBinding<T> {
  private View addButtonView;

  @UiThread
  public AddressActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.address_add, "method 'onMAddViewClicked'");
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMAddViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}

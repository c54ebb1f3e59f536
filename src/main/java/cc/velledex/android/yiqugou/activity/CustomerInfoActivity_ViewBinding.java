/*
 * Binds five clickable rows of the customer info screen onto the activity's fields and sends
 * debounced clicks on each row to its own handler on the activity. The constructor finds each view
 * in the source tree by id, checks its type, assigns it to the target and keeps its own reference
 * for later. unbind clears the five fields, detaches the five listeners and drops the target, so
 * it may run only once after the constructor, and a second call throws.
 */
package cc.velledex.android.yiqugou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.widget.ValueTextView;

public class CustomerInfoActivity_ViewBinding<T extends CustomerInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Held apart from target.mAvatar so unbind can still remove the listener after it has nulled the
   * activity's field; the other view fields below serve the same purpose.
   */
  private View avatarView;

  private View nameView;

  private View mobileView;

  private View genderView;

  private View dateOfBirthView;

  @UiThread
  public CustomerInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source, and this description names the
    // field and handler in that error.
    view = Utils.findRequiredView(source, R.id.customer_info_avatar, "field 'mAvatar' and method 'onMAvatarClicked'");
    // castView checks the found view's class, so a layout that puts another widget type under this
    // id fails here rather than at first use.
    target.mAvatar = Utils.castView(view, R.id.customer_info_avatar, "field 'mAvatar'", ImageView.class);
    avatarView = view;
    // The debouncing listener drops repeat clicks that come before it is re-enabled, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMAvatarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_info_name, "field 'mName' and method 'onMNameClicked'");
    target.mName = Utils.castView(view, R.id.customer_info_name, "field 'mName'", ValueTextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_info_mobile, "field 'mMobile' and method 'onMMobileClicked'");
    target.mMobile = Utils.castView(view, R.id.customer_info_mobile, "field 'mMobile'", ValueTextView.class);
    mobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMMobileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_info_gender, "field 'mGender' and method 'onMGenderClicked'");
    target.mGender = Utils.castView(view, R.id.customer_info_gender, "field 'mGender'", ValueTextView.class);
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMGenderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_info_dateOfBirth, "field 'mDateOfBirth' and method 'onMDateOfBirthClicked'");
    target.mDateOfBirth = Utils.castView(view, R.id.customer_info_dateOfBirth, "field 'mDateOfBirth'", ValueTextView.class);
    dateOfBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMDateOfBirthClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of acting on cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mAvatar = null;
    target.mName = null;
    target.mMobile = null;
    target.mGender = null;
    target.mDateOfBirth = null;

    // Each listener is removed before its field is nulled, since nulling first would leave no way
    // to reach the view.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    mobileView.setOnClickListener(null);
    mobileView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    dateOfBirthView.setOnClickListener(null);
    dateOfBirthView = null;

    // Cleared last so the check at the top catches any later call.
    this.target = null;
  }
}

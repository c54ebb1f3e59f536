/*
 * Connects SecondProductDetailsActivity to its layout. The constructor looks up each annotated
 * view in source, writes it into the activity's field, and attaches click listeners that call the
 * two button handlers. unbind reverses this by nulling the fields and detaching the listeners, and
 * it may run only once per binding.
 */
package cc.velledex.android.yiqugou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.widget.CircleImageView;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class SecondProductDetailsActivity_ViewBinding<T extends SecondProductDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the call button; messageButtonView does the
   * same for the message button.
   */
  private View mobileButtonView;

  private View messageButtonView;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws if a view id is absent or has another
   * type, and the quoted text names the field in that message.
   */
  @UiThread
  public SecondProductDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPicture = Utils.findRequiredViewAsType(source, R.id.product_details_picture, "field 'mPicture'", ConvenientBanner.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.product_details_name, "field 'mName'", TextView.class);
    target.mCustomerAvatar = Utils.findRequiredViewAsType(source, R.id.product_details_customerAvatar, "field 'mCustomerAvatar'", CircleImageView.class);
    target.mCustomerName = Utils.findRequiredViewAsType(source, R.id.product_details_customerName, "field 'mCustomerName'", TextView.class);
    target.mCreatedOn = Utils.findRequiredViewAsType(source, R.id.product_details_createdOn, "field 'mCreatedOn'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.product_details_price, "field 'mPrice'", TextView.class);
    target.mWeiXin = Utils.findRequiredViewAsType(source, R.id.product_details_weiXin, "field 'mWeiXin'", TextView.class);
    target.mMobile = Utils.findRequiredViewAsType(source, R.id.product_details_mobile, "field 'mMobile'", TextView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.product_details_description, "field 'mDescription'", TextView.class);
    target.mButtonLayout = Utils.findRequiredViewAsType(source, R.id.product_details_button_layout, "field 'mButtonLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.product_details_button_mobile, "method 'onProductDetailsButtonMobileClicked'");
    mobileButtonView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not dial twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProductDetailsButtonMobileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.product_details_button_message, "method 'onProductDetailsButtonMessageClicked'");
    messageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProductDetailsButtonMessageClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the null target and throws instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPicture = null;
    target.mName = null;
    target.mCustomerAvatar = null;
    target.mCustomerName = null;
    target.mCreatedOn = null;
    target.mPrice = null;
    target.mWeiXin = null;
    target.mMobile = null;
    target.mDescription = null;
    target.mButtonLayout = null;

    // Listeners are removed before the references are dropped, so the button views no longer call
    // into the activity.
    mobileButtonView.setOnClickListener(null);
    mobileButtonView = null;
    messageButtonView.setOnClickListener(null);
    messageButtonView = null;

    // Clearing target last is what makes the guard above trip on a repeated call.
    this.target = null;
  }
}

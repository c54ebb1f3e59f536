/*
 * Wires the detail screen's views into ProductDetailsActivity's fields from the content view, and
 * routes clicks on the add-to-cart container to onMAddProductToCartViewClicked. Every field is
 * looked up as required, so a missing id or wrong view type fails during binding rather than
 * later. unbind nulls every field, detaches the click listener and can be called only once.
 */
package cc.velledex.android.yiqugou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.widget.NumberEditText;

import com.bigkoo.convenientbanner.ConvenientBanner;

public class ProductDetailsActivity_ViewBinding<T extends ProductDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it added.
   */
  private View addToCartView;

  @UiThread
  public ProductDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPicture = Utils.findRequiredViewAsType(source, R.id.product_details_picture, "field 'mPicture'", ConvenientBanner.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.product_details_name, "field 'mName'", TextView.class);
    target.mFreeShipping = Utils.findRequiredViewAsType(source, R.id.product_details_free_shipping, "field 'mFreeShipping'", ImageView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.product_details_price, "field 'mPrice'", TextView.class);
    target.mOldPrice = Utils.findRequiredViewAsType(source, R.id.product_details_oldPrice, "field 'mOldPrice'", TextView.class);
    target.mShipping = Utils.findRequiredViewAsType(source, R.id.product_details_Shipping, "field 'mShipping'", TextView.class);
    target.mAttributes = Utils.findRequiredViewAsType(source, R.id.product_details_Attributes, "field 'mAttributes'", LinearLayout.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.product_details_Number, "field 'mNumber'", NumberEditText.class);
    target.mArriveInSoon = Utils.findRequiredViewAsType(source, R.id.product_details_arriveInSoon, "field 'mArriveInSoon'", TextView.class);
    target.mDeliveryDate = Utils.findRequiredViewAsType(source, R.id.product_details_deliveryDate, "field 'mDeliveryDate'", TextView.class);
    target.mFullDescription = Utils.findRequiredViewAsType(source, R.id.product_details_fullDescription, "field 'mFullDescription'", WebView.class);
    // This single lookup serves both the field and the click handler, so the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.product_details_AddProductToCart, "field 'mAddProductToCart' and method 'onMAddProductToCartViewClicked'");
    target.mAddProductToCart = Utils.castView(view, R.id.product_details_AddProductToCart, "field 'mAddProductToCart'", FrameLayout.class);
    addToCartView = view;
    // The debouncing listener ignores rapid repeated clicks, which keeps double taps from sending
    // two add-to-cart requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMAddProductToCartViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPicture = null;
    target.mName = null;
    target.mFreeShipping = null;
    target.mPrice = null;
    target.mOldPrice = null;
    target.mShipping = null;
    target.mAttributes = null;
    target.mNumber = null;
    target.mArriveInSoon = null;
    target.mDeliveryDate = null;
    target.mFullDescription = null;
    target.mAddProductToCart = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity.
    addToCartView.setOnClickListener(null);
    addToCartView = null;

    this.target = null;
  }
}

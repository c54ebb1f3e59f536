/*
 * Connects AddressDetailsActivity to its layout. The constructor finds each view by id in source,
 * stores it in the matching field of target, and routes clicks on the province, city and OK views
 * to the activity's handlers. Those three views are also kept here so that unbind can detach their
 * listeners. unbind clears every field and target, and a second call throws IllegalStateException.
 */
package cc.velledex.android.yiqugou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;

public class AddressDetailsActivity_ViewBinding<T extends AddressDetailsActivity> implements Unbinder {
  protected T target;

  private View viewProvince;

  private View viewCity;

  private View viewOk;

  @UiThread
  public AddressDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.address_details_name, "field 'mName'", EditText.class);
    target.mRoad = Utils.findRequiredViewAsType(source, R.id.address_details_road, "field 'mRoad'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address_details_province, "field 'mProvince' and method 'onMProvinceClicked'");
    target.mProvince = Utils.castView(view, R.id.address_details_province, "field 'mProvince'", TextView.class);
    viewProvince = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap on the province view starts
    // one region request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMProvinceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.address_details_city, "field 'mCity' and method 'onMCityClicked'");
    target.mCity = Utils.castView(view, R.id.address_details_city, "field 'mCity'", TextView.class);
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMCityClicked();
      }
    });
    target.mZipPostalCode = Utils.findRequiredViewAsType(source, R.id.address_details_zipPostalCode, "field 'mZipPostalCode'", EditText.class);
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.address_details_phoneNumber, "field 'mPhoneNumber'", EditText.class);
    target.mIsDefaultAddress = Utils.findRequiredViewAsType(source, R.id.address_details_isDefaultAddress, "field 'mIsDefaultAddress'", CheckBox.class);
    // The same view is both the mOk field and the click target for onMOkClicked, so it is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.address_details_ok, "field 'mOk' and method 'onMOkClicked'");
    target.mOk = Utils.castView(view, R.id.address_details_ok, "field 'mOk'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMOkClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mRoad = null;
    target.mProvince = null;
    target.mCity = null;
    target.mZipPostalCode = null;
    target.mPhoneNumber = null;
    target.mIsDefaultAddress = null;
    target.mOk = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    viewProvince.setOnClickListener(null);
    viewProvince = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewOk.setOnClickListener(null);
    viewOk = null;

    this.target = null;
  }
}

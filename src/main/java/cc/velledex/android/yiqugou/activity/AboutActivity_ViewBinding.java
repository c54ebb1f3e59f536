/*
 * Connects an AboutActivity to its layout. The constructor looks up each required view under the
 * given source view, casts it into the matching activity field and attaches click and long-click
 * listeners that call the activity's handler methods. References to the four clickable rows are
 * kept so that unbind can detach their listeners. unbind then nulls the activity fields and the
 * target, so the activity holds no views afterwards. unbind may run only once per binding.
 */
package cc.velledex.android.yiqugou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.widget.ValueTextView;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  /**
   * Null after unbind; a second unbind call detects this and throws.
   */
  protected T target;

  private View wechatView;
  private View phoneView;
  private View addressView;
  private View checkUpdateView;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The logo and version views only fill fields and get no listeners, so no reference to them is
    // kept for unbind.
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.about_logo, "field 'mLogo'", ImageView.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'mVersion'", TextView.class);
    View view;
    // The description names every member that uses this id, so a missing view reports all of them
    // in the failure message.
    view = Utils.findRequiredView(source, R.id.about_wechat, "field 'mWechat', method 'onMWechatClicked', and method 'onMWechatLongClicked'");
    target.mWechat = Utils.castView(view, R.id.about_wechat, "field 'mWechat'", ValueTextView.class);
    wechatView = view;
    // The debouncing listener ignores further clicks until the current one has been posted
    // through, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMWechatClicked();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The handler's boolean is passed straight back, so its true return consumes the long
        // press.
        return target.onMWechatLongClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_phone, "field 'mPhone', method 'onMPhoneClicked', and method 'onMPhoneLongClicked'");
    target.mPhone = Utils.castView(view, R.id.about_phone, "field 'mPhone'", ValueTextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMPhoneClicked();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onMPhoneLongClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_address, "field 'mAddress', method 'onMAddressClicked', and method 'onMAddressLongClicked'");
    target.mAddress = Utils.castView(view, R.id.about_address, "field 'mAddress'", ValueTextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMAddressClicked();
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onMAddressLongClicked();
      }
    });
    // The update row has only a click handler, so unbind clears just its click listener.
    view = Utils.findRequiredView(source, R.id.about_checkUpdate, "field 'mCheckUpdate' and method 'onMCheckUpdateClicked'");
    target.mCheckUpdate = Utils.castView(view, R.id.about_checkUpdate, "field 'mCheckUpdate'", ValueTextView.class);
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMCheckUpdateClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: the target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLogo = null;
    target.mVersion = null;
    target.mWechat = null;
    target.mPhone = null;
    target.mAddress = null;
    target.mCheckUpdate = null;

    // Listeners are removed before the references are dropped, since the views could otherwise
    // keep calling into the activity.
    wechatView.setOnClickListener(null);
    wechatView.setOnLongClickListener(null);
    wechatView = null;
    phoneView.setOnClickListener(null);
    phoneView.setOnLongClickListener(null);
    phoneView = null;
    addressView.setOnClickListener(null);
    addressView.setOnLongClickListener(null);
    addressView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;

    this.target = null;
  }
}

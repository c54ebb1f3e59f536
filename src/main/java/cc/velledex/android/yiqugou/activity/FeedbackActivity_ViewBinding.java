/*
 * Finds the feedback screen's text field and submit button by id and assigns them to the activity.
 * Only the button gets a debounced click listener, which calls onMOKClicked. unbind clears both
 * fields and that listener, then drops the target, and a second call throws.
 */
package cc.velledex.android.yiqugou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Only the clickable view is held here, since unbind needs it to remove the listener.
   */
  private View okView;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and checks its class in one call; it gets no listener,
    // so no reference is kept.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'mContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_ok, "field 'mOk' and method 'onMOKClicked'");
    target.mOk = Utils.castView(view, R.id.feedback_ok, "field 'mOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMOKClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mContent = null;
    target.mOk = null;

    okView.setOnClickListener(null);
    okView = null;

    // Cleared last so the null check at the start of unbind catches a repeat call.
    this.target = null;
  }
}

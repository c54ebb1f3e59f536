/*
 * Binds the two views of PromptBackgroundActivity by id when constructed and clears them on
 * unbind, holding the activity only until then.
 */
package cc.velledex.android.yiqugou.activity.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cc.velledex.android.yiqugou.R;

public class PromptBackgroundActivity_ViewBinding<T extends PromptBackgroundActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PromptBackgroundActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that error message.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.activity_prompt_background_image, "field 'mImage'", ImageView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.activity_prompt_background_text, "field 'mText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast, since the target is dropped after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.mText = null;

    this.target = null;
  }
}

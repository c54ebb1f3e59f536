/*
 * Hides the soft keyboard for whichever view currently holds focus in the given activity.
 */
package cc.velledex.android.yiqugou.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

	public static void hideKeyboard(Context context) {
		if(context != null) {
			InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The context is cast to Activity, so callers must pass an Activity. When no view has
            // focus, nothing is done.
            if (manager != null && ((Activity)context).getCurrentFocus() != null)
                manager.hideSoftInputFromWindow(((Activity)context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

}

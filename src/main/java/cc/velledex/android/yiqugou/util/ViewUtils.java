/*
 * Adjusts view layout params, ListView dividers and alpha. The height-ratio and divider helpers
 * take the screen width and dp conversion from ScreenUtils.
 */
package cc.velledex.android.yiqugou.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class ViewUtils {

	public static void setSize(View view, int width, int height) {
		if (view != null) {
			// The view must already have layout params. No requestLayout is issued here, so the
			// new size shows on the next layout pass.
			ViewGroup.LayoutParams lps = view.getLayoutParams();
			lps.width = width;
			lps.height = height;
		}
	}
	
	
	/**
	 * 修改View的高度<br>
	 * 宽度占满, view的 height = scale * 屏幕宽度
	 */
	public static void setHeightRatio(View view, float scale) {
		if (view == null || view.getContext() == null) {
			return;
		}
		
		int screenWidth = ScreenUtils.screenWidth;
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		
		if (layoutParams != null) {
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			// For example, a scale of 0.5 on a 1080 px screen gives a height of 540.
			layoutParams.height = (int)(scale * screenWidth);
			
			view.requestLayout();
		}
	}
	
	
	/**
	 * 设置ListView的分割线
	 */
	public static void setListDividerDp(ListView listView, float dp) {
		if (listView != null) {
			// setDivider resets the height to the drawable's height, or 0 for null, so the height
			// must be set afterwards. The result is an empty gap of that many pixels.
			listView.setDivider(null);
			listView.setDividerHeight(ScreenUtils.dpToPx(dp));
		}
	}

	
	
	@SuppressLint("NewApi")
	public static void setViewsAlpha(boolean opaque, float translucent, View ...views) {
		setViewsAlphaCompat(opaque, true, translucent, views);
	}
	
	

	@SuppressLint("NewApi")
	public static void setViewsAlphaCompat(boolean opaque, boolean canSetVisibility, float translucent, View ...views) {
		// setAlpha needs API 11. Below that level, views are changed only if canSetVisibility is
		// true, which setViewsAlpha always passes.
		boolean hasAlphaSupport = Build.VERSION.SDK_INT >= 11;
		for (int i=0; i < views.length; i++) {
			if (views[i] != null && (hasAlphaSupport || canSetVisibility)) {
				// opaque forces full alpha; otherwise the translucent value is applied.
				if (opaque) {
					views[i].setAlpha(1f);
				} else {
					views[i].setAlpha(translucent);
				}
			}
		}		
	}

}

// Stand-in for the SlidingMenu library (jfeinstein10/SlidingMenu), written from the app's callers;
// not the library's code.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A left-hand menu behind the content. In XML the first child is the menu and the second the
 * content. showMenu slides the content to the right, uncovering the menu, which is as wide as this
 * view minus the behind offset; showContent slides it back. No drag gestures: a tap on the part of
 * the content still visible closes the menu.
 */
public class SlidingMenu extends RelativeLayout {

    private View menu;
    private View content;
    private int behindOffset;
    private boolean menuShowing;

    public SlidingMenu(Context context) {
        super(context);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        menu = getChildAt(0);
        content = getChildAt(1);
        menu.setVisibility(INVISIBLE);
    }

    /**
     * The width of content left showing when the menu is open, in px.
     */
    public void setBehindOffset(int offset) {
        behindOffset = offset;
        requestLayout();
    }

    public void showMenu() {
        menuShowing = true;
        menu.setVisibility(VISIBLE);
        content.setTranslationX(menu.getWidth());
    }

    public void showContent() {
        menuShowing = false;
        content.setTranslationX(0);
        menu.setVisibility(INVISIBLE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (menu != null) {
            menu.getLayoutParams().width = Math.max(MeasureSpec.getSize(widthMeasureSpec) - behindOffset, 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Keeps the content beside the menu when the menu width changes while it is open.
        if (menuShowing) {
            content.setTranslationX(menu.getWidth());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (menuShowing && ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && ev.getX() >= menu.getWidth()) {
            showContent();
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }
}

/*
 * Wraps ViewPager so that swiping can be turned off for all pages through the scrollable flag, or
 * for a single page through canNotScrollPageIndex. The flag makes both touch handlers return false
 * before ViewPager handles the event. The page index works only through canScroll, which tells
 * ViewPager that something inside can scroll, so the pager leaves the drag alone on that page.
 */
package cc.velledex.android.yiqugou.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 控制滑动的ViewPager
 */
public class ScrollableViewPager extends ViewPager {


    //不能滑动页面的下标，-1代表所有页都能滑动
    public int canNotScrollPageIndex = -1;
    //整个ViewPager是可滑动还是不可滑动
    private boolean scrollable = true;


    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * 整个ViewPager不可滑动，或当前页是不能滑动的页时返回true，
     * 使ViewPager自身不响应滑动。
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Example: with index 2, a drag on page 2 returns true and no page swipe starts, while on
        // page 1 it returns false and the swipe goes ahead. Super is never called, so scrollable
        // children no longer block swipes on other pages.
        return !scrollable || getCurrentItem() == getCanNotScrollPageIndex();
    }

    public int getCanNotScrollPageIndex() {
        return canNotScrollPageIndex;
    }
    //设置不能滑动的页
    public void setCanNotScrollPageIndex(int canNotScrollPageIndex) {
        this.canNotScrollPageIndex = canNotScrollPageIndex;
    }
    //设置整个ViewPager是否能滚动
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without calling super means a disabled pager never consumes the gesture.
        return !scrollable ? false : super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While disabled, this never steals events from children.
        return !scrollable ? false : super.onInterceptTouchEvent(event);
    }

}

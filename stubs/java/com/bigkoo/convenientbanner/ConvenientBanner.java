// Stand-in for the ConvenientBanner library (com.bigkoo:convenientbanner), written from the app's
// callers; not the library's code.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

import cc.velledex.android.yiqugou.R;

/**
 * A banner of pages made by holders, with a row of indicator dots over its bottom edge and
 * optional automatic turning to the next page (wrapping round after the last one).
 */
public class ConvenientBanner<T> extends LinearLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private ViewPager viewPager;
    /** Holds the dots; its id is R.id.loPageTurningPoint so callers can style it. */
    private LinearLayout indicatorLayout;
    private final List<ImageView> dots = new ArrayList<>();
    private int[] indicatorRes;

    private CBViewHolderCreator creator;
    private List<T> data = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean turning;
    private long turningInterval;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning) return;
            int count = data.size();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            handler.postDelayed(this, turningInterval);
        }
    };

    public ConvenientBanner(Context context) {
        super(context);
        init(context);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);

        // The pager fills the banner; the dots sit on top of it at the bottom.
        FrameLayout frame = new FrameLayout(context);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        viewPager = new ViewPager(context);
        frame.addView(viewPager, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots(position);
            }
        });

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setId(R.id.loPageTurningPoint);
        indicatorLayout.setOrientation(HORIZONTAL);
        indicatorLayout.setGravity(Gravity.CENTER_VERTICAL);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        int margin = dp(10);
        params.setMargins(margin, margin, margin, margin);
        frame.addView(indicatorLayout, params);
    }

    /**
     * Replaces all pages: one holder from the creator per item of the list, the first page shown.
     */
    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        creator = holderCreator;
        data = datas != null ? datas : new ArrayList<T>();
        // A new adapter makes the pager drop the old page views.
        viewPager.setAdapter(new PageAdapter());
        rebuildDots();
        return this;
    }

    /**
     * Sets the dot drawables: {unselected, selected}.
     */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        indicatorRes = pageIndicatorId;
        rebuildDots();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicatorLayout.getLayoutParams();
        switch (align) {
            case ALIGN_PARENT_LEFT:
                params.gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case ALIGN_PARENT_RIGHT:
                params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            default:
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
        }
        indicatorLayout.setLayoutParams(params);
        return this;
    }

    /**
     * Turns to the next page every autoTurningTime ms until stopTurning is called.
     */
    public void startTurning(long autoTurningTime) {
        stopTurning();
        turning = true;
        turningInterval = autoTurningTime;
        handler.postDelayed(turnTask, autoTurningTime);
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turnTask);
    }

    public boolean isTurning() {
        return turning;
    }

    /**
     * One dot per page. Without indicator drawables, or with a single page, no dots are shown.
     */
    private void rebuildDots() {
        indicatorLayout.removeAllViews();
        dots.clear();
        if (indicatorRes == null || indicatorRes.length < 2 || data.size() < 2) return;

        int size = dp(7);
        int gap = dp(3);
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(gap, 0, gap, 0);
            indicatorLayout.addView(dot, params);
            dots.add(dot);
        }
        updateDots(viewPager.getCurrentItem());
    }

    private void updateDots(int selected) {
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(i == selected ? indicatorRes[1] : indicatorRes[0]);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Holder<T> holder = (Holder<T>) creator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, data.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

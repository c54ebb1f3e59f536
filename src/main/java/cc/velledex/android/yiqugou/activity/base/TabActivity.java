/*
 * Gives an activity a TabLayout as its toolbar content; the tab helpers act on it only after the
 * toolbar view has been added and stored.
 */
package cc.velledex.android.yiqugou.activity.base;

import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cc.velledex.android.yiqugou.R;

/**
 * 为Activity添加Tab标签栏
 */
public abstract class TabActivity extends ActionBarActivity {
    public TabLayout tabLayout;

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.tool_bar_tab_layout;
    }

    public TabActivity addTab(String title, boolean setSelected) {
        // Before onToolbarViewAdded runs, the field is null, so the call does nothing but still
        // returns this for chaining.
        if (tabLayout != null) {
            tabLayout.addTab(tabLayout.newTab().setText(title), setSelected);
        }
        return this;
    }

    public TabActivity bindViewPager(@Nullable ViewPager viewPager) {
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
        }
        return this;
    }

    @Override
    protected void onToolbarViewAdded(Toolbar toolbar, View view) {
        super.onToolbarViewAdded(toolbar, view);
        // The added view must be a TabLayout, or this cast throws.
        tabLayout = (TabLayout) view;
    }
}

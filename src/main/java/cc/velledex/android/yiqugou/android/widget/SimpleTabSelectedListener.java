package cc.velledex.android.yiqugou.android.widget;

import android.support.design.widget.TabLayout;

/**
 * Tab listener that only reports selections, together with the selected tab's position.
 */
public abstract class SimpleTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public abstract void onTabSelected(TabLayout.Tab tab, int position);

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        onTabSelected(tab, tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}

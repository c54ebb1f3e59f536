/*
 * Puts a title and a subtitle into the toolbar and mirrors every setTitle call into the toolbar's
 * title view.
 */
package cc.velledex.android.yiqugou.activity.base;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import cc.velledex.android.yiqugou.R;

/**
 * 设置活动中的标题
 */
public abstract class TitleActivity extends ActionBarActivity {
    protected TextView titleView;
    protected TextView subtitleView;

    @Override
    protected void onToolbarViewAdded(Toolbar toolbar, View view) {
        super.onToolbarViewAdded(toolbar, view);

        titleView = findViewInToolbar(R.id.activity_action_bar_title);
        subtitleView = findViewInToolbar(R.id.activity_action_bar_subtitle);

        // Re-applies the current title, so a title set before these views existed appears once
        // they do.
        setTitle(getTitle());
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.tool_bar_title;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // titleView is null until onToolbarViewAdded has run, so setTitle must not be reached
        // before then.
        titleView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        titleView.setText(titleId);
    }
}

/*
 * Builds each screen from one base layout that holds a toolbar and a content frame, and lets a
 * subclass fill the content either from a layout resource or from a view it builds. onCreate runs
 * a fixed order: initViews finds the shared views, the toolbar becomes the support action bar and
 * is set up, the content is added and bound with ButterKnife, and then initContent, initData and
 * initEvents run in turn. The setters for the action bar and status bar pass their switches on to
 * the UnderFrameLayout. A tap on the toolbar's home button is handled as a back press.
 */
package cc.velledex.android.yiqugou.activity.base;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.widget.UnderFrameLayout;

/**
 * ActionBarActivity:
 * <p>
 * 1. 提供了Toolbar标题栏的部分功能;
 * <p>
 */
public abstract class ActionBarActivity extends UIActivity {

    protected UnderFrameLayout underFrameLayout;//让actionBar托底
    protected FrameLayout rootLayout;
    protected Toolbar toolbar;
    protected FrameLayout contentLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // This must come before initToolbar, because initToolbar reads getSupportActionBar(),
        // which has no value until the toolbar is set here.
        setSupportActionBar(toolbar);
        initToolbar(toolbar);
        // A positive id inflates that layout. Zero or a negative id falls back to
        // createContentView(), which gives an empty FrameLayout unless a subclass overrides it.
        if (getContentLayoutId() > 0) { //for ContentLayoutId
            // With a null root the attach flag has no effect, so the inflated view itself comes
            // back. It is bound before being added, so the @BindView fields are looked up inside
            // it.
            View v = LayoutInflater.from(this).inflate(getContentLayoutId(), null, true);
            ButterKnife.bind(this, v);
            contentLayout.addView(v);
        } else {
            contentLayout.addView(createContentView());
            // Here binding runs after addView, because ButterKnife.bind(this) searches the
            // activity's window, and the view must already be attached there.
            ButterKnife.bind(this);
        }
        // initContent runs after binding, so the bound views exist when it is called. initData
        // then runs after initContent.
        initContent();
        initData();
        // Screens load what depends on initData's fields here.
        initEvents();
    }

    protected void initToolbar(Toolbar toolbar) {
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_action_back);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置左上角返回按钮是否可用
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        //自定义title布局
        if (getToolbarLayoutId() == 0) {
            onToolbarReady(toolbar);
        } else {
            View v = LayoutInflater.from(this).inflate(getToolbarLayoutId(), toolbar, false);
            toolbar.addView(v);
            onToolbarViewAdded(toolbar, v);
        }
    }

    protected void onToolbarReady(Toolbar toolbar) {
    }

    protected void onToolbarViewAdded(Toolbar toolbar, View toolbarView) {
    }

    /**
     * The cast is unchecked, so the caller's target type decides the result. A mismatch fails with
     * ClassCastException where the result is assigned, and an unknown id gives null.
     */
    public <T> T findViewInToolbar(@IdRes int id) {
        return (T) getToolbar().findViewById(id);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Hiding the toolbar also switches off the bottom line, the padding and the bar drawing in the
     * UnderFrameLayout, so the content can move up into the freed space.
     */
    public void setActionBarVisible(boolean isShow) {
        toolbar.setVisibility(isShow ? View.VISIBLE : View.GONE);
        underFrameLayout.setActionBarBottomLineDraw(isShow);
        underFrameLayout.setActionBarPadding(isShow);
        underFrameLayout.setActionBarDraw(isShow);
    }

    public void setStatusBarDraw(boolean isDraw) {
        underFrameLayout.setStatusBarDraw(isDraw);
    }

    public void setStatusBarPadding(boolean isPadding) {
        underFrameLayout.setStatusBarPadding(isPadding);
    }

    public void setNoPaddingColor(@ColorInt int color) {
        underFrameLayout.setNoPaddingAndColorBar(color);
    }

    /**
     * A subclass that overrides getBaseLayoutRes must keep these four ids, or the fields stay null
     * and onCreate fails when it uses them.
     */
    protected void initViews() {
        setContentView(getBaseLayoutRes());
        rootLayout = (FrameLayout) findViewById(R.id.activity_action_bar_root_layout);
        toolbar = (Toolbar) findViewById(R.id.activity_action_bar_toolbar);
        underFrameLayout = (UnderFrameLayout) findViewById(R.id.activity_action_bar_underFrameLayout);
        contentLayout = (FrameLayout) findViewById(R.id.activity_action_bar_content_layout);
    }

    protected int getBaseLayoutRes() {
        return R.layout.activity_action_bar;
    }

    @LayoutRes
    protected abstract int getContentLayoutId();

    protected View createContentView() {
        return new FrameLayout(this);
    }

    protected void setHomeUpEnabled(boolean enabled) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
    }

    protected void setHomeUpIcon(@DrawableRes int iconResId) {
        getSupportActionBar().setHomeAsUpIndicator(iconResId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow that initToolbar enables. It is consumed here and sent
        // to onBackPressed instead of up navigation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A return of 0 means no custom title view, as initToolbar checks.
     */
    protected abstract int getToolbarLayoutId();

    protected void initContent() {
    }

    protected void initEvents() {
    }

    protected abstract void initData();

}

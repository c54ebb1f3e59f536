/*
 * A FrameLayout that reserves room at its top for the status bar and action bar and paints those
 * bands itself. initAttributes reads the flags, takes the action bar height and the
 * colorPrimaryDark colour from the theme and the status bar height from a system dimension, then
 * sets the top padding to the sum of the reserved heights. updatePadding recomputes that padding
 * when a padding flag changes. draw paints after the children, so the bands cover whatever lies
 * beneath them. The debug state is static and shared by every instance.
 */
package cc.velledex.android.yiqugou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import cc.velledex.android.yiqugou.R;

public class UnderFrameLayout extends FrameLayout {


    /**
     * Heights are in pixels and are fixed once in initAttributes.
     */
    int statusBarHeight = 0;
    int actionBarHeight = 0;
    // 初始化状态栏和操作栏颜色
    int statusBarColor = 0;
    int actionBarColor = 0;

    // 是否绘制状态栏和操作栏颜色
    boolean statusBarDraw = false;

    boolean actionBarDraw = true;
    //是否绘制操作栏底部线
    boolean actionBarBottomLineDraw = false;
    // 是否预留状态栏位置作为内边距
    boolean statusBarPadding = true;
    // 是否预留操作栏位置作为内边距
    boolean actionBarPadding = true;

    /**
     * One paint shared by all bands, with its colour reset before each fill.
     */
    private Paint paint;

    // 开发模式
    private static boolean debugMode = false;
    // 开发模式文字说明
    private static String debugText = null;

    /**
     * 开启开发者模式，将状态栏替换为调试栏
     */
    public static void setDebugMode(boolean debug) {
        setDebugState(debug, "开发模式");
    }

    /**
     * Static, so this affects every instance. Nothing is invalidated here, so existing views pick
     * up the change on their next redraw.
     */
    public static void setDebugState(boolean debug, String text) {
        UnderFrameLayout.debugMode = debug;
        UnderFrameLayout.debugText = text;
    }


    public UnderFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public UnderFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(attrs, defStyleAttr);
    }

    private void initAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.UnderFrameLayout);
        statusBarPadding = typedArray.getBoolean(R.styleable.UnderFrameLayout_statusBarPadding, true);
        actionBarPadding = typedArray.getBoolean(R.styleable.UnderFrameLayout_actionBarPadding, true);
        statusBarDraw = typedArray.getBoolean(R.styleable.UnderFrameLayout_statusBarDraw, false);
        actionBarDraw = typedArray.getBoolean(R.styleable.UnderFrameLayout_actionBarDraw, true);
        // When the attribute is absent, the line defaults to drawn.
        actionBarBottomLineDraw = typedArray.getBoolean(R.styleable.UnderFrameLayout_actionBarBottomLineDraw, true);
        typedArray.recycle();

        // 获取ActionBar高度
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.actionBarSize, typedValue, true);
        TypedArray themeArray = getContext().obtainStyledAttributes(typedValue.resourceId,
                new int[]{R.attr.actionBarSize, R.attr.colorPrimaryDark});
        // Indexes 0 and 1 follow the order of the attribute array passed above.
        actionBarHeight = themeArray.getDimensionPixelSize(0, 0);
        statusBarColor = themeArray.getColor(1, Color.BLACK);
        themeArray.recycle();
        // 获取StatusBar高度
        statusBarHeight = Build.VERSION.SDK_INT >= 19 ? getStatusBarHeight() : 0;

        // 设置ActionBar颜色
        actionBarColor = ContextCompat.getColor(getContext(), R.color.colorActionBar);
        // ViewGroups skip drawing by default, and that would bypass the draw override below.
        setWillNotDraw(false);
        // Example: with a 72-pixel status bar, a 168-pixel action bar and both paddings on,
        // children start 240 pixels down; with statusBarPadding off they start at 168.
        setPadding(0, (statusBarPadding ? statusBarHeight : 0) + (actionBarPadding ? actionBarHeight : 0), 0, 0);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // Half the status bar height; only the debug label uses this size.
        paint.setTextSize(statusBarHeight / 2);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int statusBarHeight = this.statusBarHeight;
        // Measured from the top, including the status bar, so the action bar fill also covers the
        // status bar area.
        int actionBarBottom = this.statusBarHeight + this.actionBarHeight;
        // 绘制actionBar颜色
        if (actionBarDraw && this.actionBarHeight > 0) {
            paint.setColor(actionBarColor);
            canvas.drawRect(0, 0, getWidth(), actionBarBottom, paint);
        }
        // The line is the last pixel row above actionBarBottom, in translucent black. It does not
        // depend on actionBarDraw.
        if (actionBarBottomLineDraw) {
            paint.setColor(0x16000000);
            canvas.drawRect(0, actionBarBottom - 1, getWidth(), actionBarBottom, paint);
        }
        // Drawn last, so it covers the top of the action bar fill, which also starts at y 0.
        if (statusBarDraw && this.statusBarHeight > 0) {
            //　绘制statusBar颜色
            if (!debugMode) {
                paint.setColor(statusBarColor);
                canvas.drawRect(0, 0, getWidth(), statusBarHeight, paint);
            } else {
                // In debug mode a fixed translucent colour replaces the status bar colour.
                paint.setColor(0x88FF9900);
                canvas.drawRect(0, 0, getWidth(), statusBarHeight, paint);
                if (!TextUtils.isEmpty(debugText)) {
                    paint.setColor(Color.WHITE);
                    // Centres the label horizontally by its width and vertically by its height,
                    // then adds the baseline offset because drawText takes the baseline as y.
                    float left = (getWidth() - ValueTextView.measureTextWidth(paint, debugText)) / 2;
                    float top = (statusBarHeight - ValueTextView.getTextHeight(paint)) / 2
                            + ValueTextView.getTextBaseline(paint);
                    canvas.drawText(debugText, left, top, paint);
                }
            }
        }
    }


    /**
     * 设置是否绘制顶部状态栏
     */
    public void setStatusBarDraw(boolean statusBarDraw) {
        // The draw flags only need a redraw; the padding flags go through updatePadding instead.
        this.statusBarDraw = statusBarDraw;
        invalidate();
    }

    /**
     * 设置是否绘制ActionBar
     */
    public void setActionBarDraw(boolean actionBarDraw) {
        this.actionBarDraw = actionBarDraw;
        invalidate();
    }

    /**
     * 设置是否预留状态栏高度作为内边距
     */
    public void setStatusBarPadding(boolean padding) {
        this.statusBarPadding = padding;
        updatePadding();
    }

    /**
     * 设置是否预留ActionBar高度作为内边距
     */
    public void setActionBarPadding(boolean padding) {
        this.actionBarPadding = padding;
        updatePadding();
    }

    /**
     * 设置ActionBar底部线条是否显示
     */
    public void setActionBarBottomLineDraw(boolean actionBarBottomLineDraw) {
        this.actionBarBottomLineDraw = actionBarBottomLineDraw;
        invalidate();
    }

    // 设置StatusBar的色彩
    public void setStatusBarColor(@ColorInt int color) {
        // The redraw is skipped when the colour is unchanged.
        if (statusBarColor != color) {
            statusBarColor = color;
            invalidate();
        }
    }

    // 设置ActionBar的色彩
    public void setActionBarColor(@ColorInt int color) {
        if (actionBarColor != color) {
            actionBarColor = color;
            invalidate();
        }
    }

    // 设置StatusBar的色彩
    public void setStatusBarColorResource(@ColorRes int resource) {
        setStatusBarColor(ContextCompat.getColor(getContext(), resource));
    }

    // 设置ActionBar的色彩
    public void setActionBarColorResource(@ColorRes int resource) {
        setActionBarColor(ContextCompat.getColor(getContext(), resource));
    }


    // 取消状态栏和ActionBar的内边距，并统一设置两者的色彩
    public void setNoPaddingAndColorBar(@ColorInt int color) {
        // Turns off both paddings and the status bar fill but leaves actionBarDraw as it was, so a
        // drawn action bar band now lies over the top of the children in this colour.
        statusBarPadding = false;
        actionBarPadding = false;
        statusBarDraw = false;
        statusBarColor = actionBarColor = color;
        updatePadding();
    }

    // 更新Padding高度
    public void updatePadding() {
        // Only the top is padded; left, right and bottom are set to 0, which replaces any padding
        // given on those sides.
        setPadding(0, (statusBarPadding ? statusBarHeight : 0) + (actionBarPadding ? actionBarHeight : 0), 0, 0);
    }


    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        // Stays 0 when the reflective lookup fails; draw then skips the status bar because it
        // requires a height above 0.
        int statusBarHeight = 0;
        //获取status_bar_height资源的ID
        try {
            // Looks up the platform's internal status_bar_height dimension by reflection; any
            // exception is caught and printed.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int resourceId = (Integer) clazz.getField("status_bar_height").get(object);
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

}

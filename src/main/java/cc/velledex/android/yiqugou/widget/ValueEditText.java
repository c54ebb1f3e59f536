/*
 * An EditText that paints an extra string inside its right edge: textRight when it is non-blank,
 * otherwise hintRight, each in its own colour at the text_size_small size. onDraw calls
 * drawRightText after the normal text. That method right-aligns the string against the right
 * padding and any right compound drawable, then centres it vertically using the static font-metric
 * helpers.
 */
package cc.velledex.android.yiqugou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.util.StringUtils;

public class ValueEditText extends AppCompatEditText {


    // 右侧文字信息
    String textRight = null;
    int textRightColor;
    // 右侧提示文字信息
    String hintRight = null;
    int hintRightColor;

    private Paint paint;

    public ValueEditText(Context context) {
        super(context);
        initAttributes(null);
    }

    public ValueEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ValueEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // Without attrs, both strings stay null and nothing extra is drawn until a setter supplies
        // one.
        if (attrs != null) {
            // Reuses ValueTextView's right text and hint attributes; the size is fixed to text_size_small.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ValueTextView);
            // 获取属性

            textRight = typedArray.getString(R.styleable.ValueTextView_textRight);
            // Defaults are opaque grey for the text and a translucent black for the hint.
            textRightColor = typedArray.getColor(R.styleable.ValueTextView_textRightColor, 0xff666666);

            hintRight = typedArray.getString(R.styleable.ValueTextView_hintRight);
            hintRightColor = typedArray.getColor(R.styleable.ValueTextView_hintRightColor, 0x33000000);

            typedArray.recycle();
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // 绘制右侧文字
        if (!StringUtils.isBlank(textRight)) {
            paint.setColor(textRightColor);
            drawRightText(canvas, textRight);
        } else if (!StringUtils.isBlank(hintRight)) {
            paint.setColor(hintRightColor);
            drawRightText(canvas, hintRight);
        }
    }

    // 绘制右侧文字
    private void drawRightText(Canvas canvas, String text) {
        // Index 2 is the right compound drawable; its width plus the drawable padding shifts the
        // label left of it.
        float rightDiff = getCompoundDrawables()[2] == null
                ? 0 : getCompoundDrawables()[2].getBounds().width() + getCompoundDrawablePadding();
        // The canvas scrolls with the edit text's content, so getScrollX is added to keep the
        // label fixed. Example: width 600, right padding 20, text 80, drawable 40 plus 8 padding
        // gives x 452.
        float left = getScrollX() + getWidth() - getPaddingRight() - measureTextWidth(paint, text) - rightDiff;
        // Example: height 100, ascent -30, descent 8, leading 0 gives (100 - 38) / 2 + 30 = 61 as
        // the baseline.
        float top = (getHeight() - getTextHeight(paint)) / 2 + getTextBaseline(paint);
        canvas.drawText(text, left, top, paint);
    }


    /**
     * A non-blank value here hides the hint; null or blank brings the hint back.
     */
    public void setTextRight(String textRight) {
        this.textRight = textRight;
        invalidate();
    }

    public void setHintRight(String hintRight) {
        this.hintRight = hintRight;
        invalidate();
    }

    public String getTextRight() {
        return textRight;
    }

    public String getHintRight() {
        return hintRight;
    }
    /**
     * 获取字体高度
     */
    public static float getTextHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    /**
     * 获取字符串基线top
     */
    public static float getTextBaseline(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative, so this is the distance from the top of the line box to the
        // baseline.
        return metrics.leading - metrics.ascent;
    }

    /**
     * 用于测量文字宽度
     */
    public static float measureTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

}

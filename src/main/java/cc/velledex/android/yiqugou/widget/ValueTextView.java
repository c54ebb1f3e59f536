/*
 * A TextView that adds a label to the left of its text and a value or hint to the right, drawn by
 * hand with one shared Paint whose size and colour are reset before each piece. initAttributes
 * measures a non-blank left label once and widens the left padding by its width, so the real text
 * starts after the label; drawLeftText then places the label back inside that extra padding. The
 * right side works like ValueEditText, drawing textRight when non-blank and otherwise hintRight,
 * at textRightSize.
 */
package cc.velledex.android.yiqugou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import cc.velledex.android.yiqugou.R;
import cc.velledex.android.yiqugou.util.StringUtils;

public class ValueTextView extends AppCompatTextView {


    // 右侧文字信息
    String textRight = null;
    int textRightColor;
    float textRightSize;
    // 右侧提示文字信息
    String hintRight = null;
    int hintRightColor;
    // 左侧提示信息
    String leftText = null;
    int leftTextColor;
    float leftTextSize;

    // 算宽度用
    float leftTextWidth;

    // 画文字用
    private Paint paint;

    public ValueTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
    }

    public ValueTextView(Context context) {
        this(context, null);
    }
    public ValueTextView(Context context, AttributeSet attrs) {
        // The platform textViewStyle is the default style, so inflated instances start out like a
        // plain TextView.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    private void initAttributes(AttributeSet attrs, int defStyleAttr) {
        // Passing defStyleAttr lets a theme style supply these attributes too.
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.ValueTextView, defStyleAttr, 0);

        // 获取属性

        textRight = typedArray.getString(R.styleable.ValueTextView_textRight);
        textRightColor = typedArray.getColor(R.styleable.ValueTextView_textRightColor, 0xff666666);
        // Both sizes fall back to text_size_small in pixels.
        textRightSize = typedArray.getDimensionPixelSize(R.styleable.ValueTextView_textRightSize, getResources().getDimensionPixelSize(R.dimen.text_size_small));
        hintRight = typedArray.getString(R.styleable.ValueTextView_hintRight);
        hintRightColor = typedArray.getColor(R.styleable.ValueTextView_hintRightColor, 0x33000000);
        leftText = typedArray.getString(R.styleable.ValueTextView_leftText);
        leftTextColor = typedArray.getColor(R.styleable.ValueTextView_leftTextColor, 0xff666666);
        leftTextSize = typedArray.getDimensionPixelSize(R.styleable.ValueTextView_leftTextSize, getResources().getDimensionPixelSize(R.dimen.text_size_small));

        typedArray.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        if (!StringUtils.isBlank(leftText)) {
            paint.setTextSize(leftTextSize);
            leftTextWidth = measureTextWidth(paint, leftText);
            // Example: left padding 16 and a label 60 wide give left padding 76, so the text
            // begins after the label.
            setPadding((int) (getPaddingLeft() + leftTextWidth), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制左侧文字
        if (!StringUtils.isBlank(leftText)) {
            // Size and colour are set before each piece because both sides share the paint.
            paint.setTextSize(leftTextSize);
            paint.setColor(leftTextColor);
            drawLeftText(canvas, leftText);
        }
        // 绘制右侧文字
        if (!StringUtils.isBlank(textRight)) {
            paint.setTextSize(textRightSize);
            paint.setColor(textRightColor);
            drawRightText(canvas, textRight);
        } else if (!StringUtils.isBlank(hintRight)) {
            paint.setTextSize(textRightSize);
            paint.setColor(hintRightColor);
            drawRightText(canvas, hintRight);
        }
    }

    // 绘制右侧文字
    private void drawRightText(Canvas canvas, String text) {
        float rightDiff = getCompoundDrawables()[2] == null
                ? 0 : getCompoundDrawables()[2].getBounds().width() + getCompoundDrawablePadding();
        // Unlike ValueEditText, no scroll offset is added here.
        float left = getWidth() - getPaddingRight() - measureTextWidth(paint, text) - rightDiff;
        float top = (getHeight() - getTextHeight(paint)) / 2 + getTextBaseline(paint);
        canvas.drawText(text, left, top, paint);
    }

    // 绘制左侧文字
    private void drawLeftText(Canvas canvas, String text) {
        float leftDiff = getCompoundDrawables()[0] == null ? 0 :
                getCompoundDrawables()[0].getBounds().width() + getCompoundDrawablePadding();
        // The padding already includes leftTextWidth, so subtracting it puts the label back at the
        // original padding edge. Example: drawable 40 plus 8 padding, padding 76 and label 60
        // gives x 64.
        float left = leftDiff + getPaddingLeft() - leftTextWidth;
        float top = (getHeight() - getTextHeight(paint)) / 2 + getTextBaseline(paint);
        canvas.drawText(text, left, top, paint);
    }

    /**
     * Only the right side has setters; the left label is fixed after construction.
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
        // Descent minus the negative ascent gives the full glyph height used for vertical
        // centring.
        return metrics.descent - metrics.ascent;
    }
    /**
     * 获取字符串基线top
     */
    public static float getTextBaseline(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.leading - metrics.ascent;
    }

    /**
     * 用于测量文字宽度
     */
    public static float measureTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

}

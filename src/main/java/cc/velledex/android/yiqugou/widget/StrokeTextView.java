/*
 * Draws outlined text by keeping a second, detached TextView built from the same attributes and
 * painting its glyphs as 2-pixel strokes in the stroke colour. The copy has no parent, so this
 * view drives it by hand. onMeasure copies the text into it and measures it with the same specs,
 * onLayout gives it the same bounds, and onDraw paints it before the normal text so the fill sits
 * on top of the stroke.
 */
package cc.velledex.android.yiqugou.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.velledex.android.yiqugou.R;

/**
 * 空心textview
 */
public class StrokeTextView extends TextView {

    private TextView outlineView = null;

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Created before initStroke, which reads its paint. The same attrs and defStyle give it
        // the same text size and spacing, so the stroke lines up with the fill.
        outlineView = new TextView(context, attrs, defStyle);
        initStroke(context, attrs);
    }

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void initStroke(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.stroketextview);

        // White when textStrokeColor is not set.
        int strokeColor = a.getColor(R.styleable.stroketextview_textStrokeColor, Color.WHITE);

        // 描边
        TextPaint outlinePaint = outlineView.getPaint();
        outlinePaint.setAntiAlias(true);//防锯齿;
        outlinePaint.setStrokeWidth(2);
        outlinePaint.setStyle(Paint.Style.STROKE);

        // 背景
        outlineView.setTextColor(strokeColor);
        // Gravity is copied only once, so later gravity changes on this view do not reach the
        // copy.
        outlineView.setGravity(getGravity());

        a.recycle();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        outlineView.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence outlineText = outlineView.getText();
        // Checked on every measure pass; when the text differs, it is copied over and a redraw is
        // requested.
        if (outlineText == null || !outlineText.equals(this.getText())) {
            outlineView.setText(this.getText());
            this.postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measured after super with the same specs so both views end up the same size.
        outlineView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        outlineView.layout(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters here: the stroke goes first and the normal text is drawn over it, so only
        // the outer half of the stroke shows.
        outlineView.draw(canvas);
        super.onDraw(canvas);
    }

}

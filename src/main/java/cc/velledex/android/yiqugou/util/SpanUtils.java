/*
 * Builds SpannableStrings that color, scale or embed an image into text; null or empty input gives
 * an empty SpannableString. imageText replaces the first occurrence of a placeholder with a
 * drawable. An alignment of -1 selects CenteredImageSpan, which sizes the line around the image
 * and draws it centered between the line's top and bottom.
 */
package cc.velledex.android.yiqugou.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;

public class SpanUtils {

    /**
     * 富文本 设置 文字颜色. 只支持单色
     */
    public static SpannableString colorText(String text, int color) {
        SpannableString spfs;
        if (TextUtils.isEmpty(text)) {
            spfs = new SpannableString("");
        } else {
            spfs = new SpannableString(text);
            // The span covers the whole text. With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted later
            // at either edge stays unstyled.
            spfs.setSpan(new ForegroundColorSpan(color),
                    0, text.length(),
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spfs;
    }

    /**
     * 富文本 设置 文字大小.
     * proportion 大于1时放大，小于1时缩小
     */
    public static SpannableString sizeText(String text, float proportion) {
        SpannableString spfs;
        if (TextUtils.isEmpty(text)) {
            spfs = new SpannableString("");
        } else {
            spfs = new SpannableString(text);
            // The proportion multiplies the current size; for example, 1.5 turns 14sp text into
            // 21sp.
            spfs.setSpan(new RelativeSizeSpan(proportion),
                    0, text.length(),
                    android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spfs;
    }


    /**
     * 富文本 设置 文字中嵌入图片, 只能设置一张图. 如果包含两个占位符则只处理第一个
     */
    public static SpannableString imageText(String description, Context context, @DrawableRes int resourceId,
                                             String placeholder, int verticalAlignment) {
        SpannableString spfs;
        if (context == null || TextUtils.isEmpty(description) || TextUtils.isEmpty(placeholder)) {
            spfs = new SpannableString("");
        } else if(!description.contains(placeholder)) {
            // 描述字符中不包含占位符, 直接返回原文字
            spfs = new SpannableString(description);
        } else {
            Drawable drawable = ContextCompat.getDrawable(context, resourceId);
            if(drawable != null) {
                // ImageSpan draws within the drawable's bounds, which are empty by default, so
                // without this step the image takes no space.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            spfs = new SpannableString(description);
            ImageSpan imageSpan;
            // Any value other than -1 goes straight to ImageSpan, where 0 is ALIGN_BOTTOM and 1 is
            // ALIGN_BASELINE.
            if(verticalAlignment == -1) {
                imageSpan = new CenteredImageSpan(drawable);
            } else {
                imageSpan = new ImageSpan(drawable, verticalAlignment);
            }
            // indexOf finds only the first occurrence, so later placeholders stay as plain text.
            // The image is drawn in place of the placeholder characters.
            spfs.setSpan(imageSpan,
                        description.indexOf(placeholder), description.indexOf(placeholder) + placeholder.length(),
                        android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spfs;
    }


    public static class CenteredImageSpan extends ImageSpan {

        public CenteredImageSpan(Drawable drawable) {
            super(drawable);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end,  Paint.FontMetricsInt fm) {
            // The width reported is bounds.right, which equals the intrinsic width because
            // imageText sets the bounds from 0.
            Drawable d = getDrawable();
            Rect bounds = d.getBounds();

            // When fm is null the caller wants only the width, so the line metrics are left alone.
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = bounds.bottom - bounds.top;

                // Worked example: with a font height of 40 and a drawable height of 60, descent =
                // 30 - 10 = 20 and ascent = 10 + 30 = 40. The line then spans 60, the image's
                // height, centered a quarter font height above the baseline.
                int descent = drHeight / 2 - fontHeight / 4;
                int ascent = fontHeight / 4 + drHeight / 2;

                fm.ascent = -ascent;
                fm.top = -ascent;
                fm.bottom = descent;
                fm.descent = descent;
            }

            return bounds.right;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                         Paint paint) {
            Drawable d = getDrawable();
            // Saving and restoring the canvas keeps the translation from shifting later drawing.
            canvas.save();
            // This centers the image between the line's top and bottom; for example, top 0, bottom
            // 60 and a drawable height of 40 give 10.
            int transY = ((bottom - top - d.getBounds().bottom) / 2 + top);
            canvas.translate(x, transY);
            d.draw(canvas);
            canvas.restore();
        }
    }



}

/*
 * Draws an image span centered on the middle of the text instead of sitting on the baseline.
 * getSize reserves line height around the font's center and reports the drawable's right bound as
 * the span width. draw then repeats the same centering from the baseline it is given. Both read
 * the drawable's current bounds, so those bounds have to be set before layout.
 */
package com.prisalin.commonsdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 和文字垂直居中对齐的图片span(用于标题前的平台/标签图标)
 */
public class CenteredImageSpan extends ImageSpan {

    public CenteredImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        android.graphics.Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            int fontHeight = fontMetrics.descent - fontMetrics.ascent;
            int drawableHeight = rect.bottom - rect.top;
            // This is the font's center relative to the baseline. For example, ascent -30 and
            // descent 10 give a height of 40 and a centerY of -10, so a 20px drawable gets ascent
            // -20 and descent 0.
            int centerY = fontMetrics.ascent + fontHeight / 2;
            fm.ascent = centerY - drawableHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drawableHeight / 2;
            fm.descent = fm.bottom;
        }
        return rect.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        // save and restore keep the translation from carrying over into later drawing on the same
        // canvas.
        canvas.save();
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // 文字中线 = 基线y + (ascent + descent) / 2
        int transY = y + (fontMetrics.descent + fontMetrics.ascent) / 2
                - (drawable.getBounds().bottom - drawable.getBounds().top) / 2;
        // With baseline y 100, ascent -30, descent 10 and a 20px drawable, transY is 100 - 10 - 10
        // = 80, so the image spans 80 to 100.
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}

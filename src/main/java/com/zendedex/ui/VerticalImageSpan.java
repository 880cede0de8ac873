/*
 * An ImageSpan that draws its image centred on the vertical middle of the surrounding text line,
 * instead of on the baseline.
 */
package com.zendedex.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 与文字垂直居中对齐的ImageSpan
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The midpoint of ascent and descent around the baseline, minus half the image height,
        // gives the top offset. For example, with y=50, ascent -20, descent 5 and bounds bottom
        // 16, this is (105-20)/2 - 8 = 34. Integer division truncates.
        int transY = ((y + fm.descent + y + fm.ascent) / 2
                - b.getBounds().bottom / 2); //算出居中的高度
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

}

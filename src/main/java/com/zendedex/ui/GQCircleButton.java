/*
 * A TextView that fills a circle in its paint colour behind its centred white text; setColor
 * changes the fill and redraws.
 */
package com.zendedex.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 战绩圆点：一个实心圆，中间白字（胜/平/负、赢/走/输）。圆的颜色用 setColor 设置。
 */
public class GQCircleButton extends AppCompatTextView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GQCircleButton(Context context) {
        this(context, null);
    }

    public GQCircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.GRAY);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius uses the shorter side so the circle fits a non-square view; e.g. 40x30 gives
        // a radius of 15.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
        // The circle is painted before super.onDraw so that the text lands on top of it.
        super.onDraw(canvas);
    }
}

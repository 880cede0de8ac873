/*
 * A view that strokes a grey dashed line through its centre: horizontal when it is at least as
 * wide as it is tall, vertical otherwise. The stroke width doubles as the wrap_content size.
 */
package com.zendedex.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 虚线：宽大于等于高时画横线，否则画竖线。wrap_content 的一边取线的粗细（1dp）。
 */
public class DashedLine extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final int mLineWidth;

    public DashedLine(Context context) {
        this(context, null);
    }

    public DashedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // At least 1px: density 2.75 rounds to 3px, and density 0.75 rounds to 1px.
        mLineWidth = Math.max(1, Math.round(density));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFFCCCCCC);
        mPaint.setStrokeWidth(mLineWidth);
        // 实线4dp，空白2dp
        mPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 2 * density}, 0));
        // dashes are not drawn by every hardware pipeline
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets exact or match_parent sizes win and uses the line width for
        // wrap_content. With both sides wrap_content the view is square and draws horizontally.
        setMeasuredDimension(resolveSize(mLineWidth, widthMeasureSpec), resolveSize(mLineWidth, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The path is rebuilt on every draw, since the size, and so the orientation, can change
        // between layouts.
        mPath.reset();
        if (width >= height) {
            mPath.moveTo(0, height / 2f);
            mPath.lineTo(width, height / 2f);
        } else {
            mPath.moveTo(width / 2f, 0);
            mPath.lineTo(width / 2f, height);
        }
        canvas.drawPath(mPath, mPaint);
    }
}

/*
 * Image view whose drawing is clipped so that its bottom edge curves upward in the middle. The
 * rise is set by the arc height, read in pixels from the first ArcImageView styleable attribute;
 * its default of 0 gives a straight edge.
 */
package com.zendedex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.zendedex.R;

public class ArcImageView extends AppCompatImageView {
    private static final String TAG = "ArcImageView";
    private int mArcHeight;

    public ArcImageView(Context context) {
        this(context, null);
    }

    public ArcImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.ArcImageView);
        int defaultValue = 0;
        mArcHeight = typeArray.getDimensionPixelSize(0, defaultValue);
        typeArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(0, height);
        // The control point sits twice the arc height above the bottom, so the curve's midpoint
        // rises by exactly the arc height: with height 300 and arc 20, the control is at y 260 and
        // the middle of the curve at y 280.
        path.quadTo(width / 2, height - mArcHeight * 2, width, height);
        path.lineTo(width, 0);
        path.close();
        // Clipping before super.onDraw means the image is drawn only inside the path, and the area
        // below the curve stays undrawn.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}

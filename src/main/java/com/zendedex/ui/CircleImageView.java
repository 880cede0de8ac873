/*
 * Draws the ImageView's drawable as a centre-cropped circle. onDraw gets a bitmap for the
 * drawable, scales it so its shorter side equals the circle's diameter, centres it with a shader
 * matrix and paints a circle through a BitmapShader. It then adds the border ring when the border
 * colour is not fully transparent. getBitmap returns a BitmapDrawable's own bitmap, or renders any
 * other drawable into the reused mBitmap, which is why the drawable's bounds are saved and
 * restored around that draw.
 */
package com.zendedex.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形头像：图片按中心裁剪后画在一个圆里（圆的直径取宽高中较小的一边），
 * 可在圆的边缘画一圈2dp的描边（setBorderColor，默认透明即无描边）。
 */
public class CircleImageView extends AppCompatImageView {

    private static final int BORDER_WIDTH_DP = 2;

    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mShaderMatrix = new Matrix();
    private final Rect mOldBounds = new Rect();
    /**
     * Drawables that are not plain bitmaps (Glide's drawables, colours, transitions) are drawn
     * into this bitmap before every frame, so animated ones keep moving.
     */
    private Bitmap mBitmap;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 2dp converted to pixels, e.g. 6px at density 3.
        mBorderPaint.setStrokeWidth(BORDER_WIDTH_DP * getResources().getDisplayMetrics().density);
        mBorderPaint.setColor(Color.TRANSPARENT);
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn without a drawable, or when padding leaves no content area.
        if (drawable == null || width <= 0 || height <= 0) {
            return;
        }
        Bitmap bitmap = getBitmap(drawable, width, height);
        if (bitmap == null) {
            return;
        }
        float diameter = Math.min(width, height);
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // centerCrop: the shorter side of the bitmap fills the circle
        float scale = diameter / Math.min(bitmap.getWidth(), bitmap.getHeight());
        mShaderMatrix.setScale(scale, scale);
        // Example: content 100x100 with no padding and a 200x100 bitmap gives scale 1 and a shift
        // of (50-100, 50-50) = (-50, 0), so the middle 100px of the bitmap falls under the circle
        // and both sides are cut off.
        mShaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(mShaderMatrix);
        mBitmapPaint.setShader(shader);
        canvas.drawCircle(cx, cy, diameter / 2f, mBitmapPaint);
        if (Color.alpha(mBorderPaint.getColor()) != 0) {
            // The radius is cut by half the stroke so the ring stays inside the circle: diameter
            // 100 and a 6px stroke give radius 47, painting from 44 to 50.
            canvas.drawCircle(cx, cy, (diameter - mBorderPaint.getStrokeWidth()) / 2f, mBorderPaint);
        }
    }

    private Bitmap getBitmap(Drawable drawable, int width, int height) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size, such as plain colours, are rendered at the view's
        // content size.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
        // mBitmap is reused while the size stays the same, and eraseColor clears the previous
        // frame before the drawable paints again.
        if (mBitmap == null || mBitmap.getWidth() != w || mBitmap.getHeight() != h) {
            mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        mBitmap.eraseColor(0);
        // The ImageView keeps its own bounds on the drawable; they are put back after drawing.
        mOldBounds.set(drawable.getBounds());
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(mBitmap));
        drawable.setBounds(mOldBounds);
        return mBitmap;
    }
}

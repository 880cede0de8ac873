/*
 * Places a QR code under a user image. An init overload stores the base bitmap and builds a white,
 * anti-aliased paint; create then makes an ARGB_8888 bitmap as wide as the base and as tall as the
 * base plus the QR code. It draws the base at the top, fills the lower strip with the main app
 * color and stretches the QR code over that strip. Progress and the result go to an optional
 * OnSynthListener, so set it before create. Other helpers save a bitmap as PNG into the output
 * directory and decode image files.
 */
package com.zendedex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.zendedex.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.Flushable;
import java.io.IOException;

/**
 * 图片合成
 */
public class QRCodeSynthesizing {
    /**
     * Base image drawn at the top of the result. It stays null until an init overload runs, and
     * create throws if it is still null.
     */
    private Bitmap mBitmap;//用户选择图片
    /**
     * White paint with text size 160, built in init and shared by the text and bitmap drawing
     * helpers.
     */
    private Paint mPaint;//画笔
    private Context mContext;
    /**
     * save joins this with "/output.png" to get the file it writes.
     */
    private String mOutputDir;//图像合成输出目录
    private OnSynthListener mOnSynthListener;

    public QRCodeSynthesizing(Context context) {
        mContext = context;
    }

    /**
     * 初始化用户图片
     */
    public void init(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;//必须的要素
        // BitmapFactory.decodeFile returns null when the file can't be read or decoded, and create
        // then rejects the null bitmap.
        mBitmap = BitmapFactory.decodeFile(imagePath, options);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(160);
        int color = mContext.getResources().getColor(R.color.white);
        mPaint.setColor(color);
    }

    /**
     * 初始化用户图片
     */
    public void init(Bitmap bitmap) {
        mBitmap = bitmap;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextSize(160);
        int color = mContext.getResources().getColor(R.color.white);
        mPaint.setColor(color);
    }

    /**
     * 输出合成后图片的默认输出目录
     */
    public void setOutputDir(String outputDir) {
        mOutputDir = outputDir;
    }

    /**
     * 创建图像合成
     */
    public void create(Bitmap qrCode) {
        // Progress goes to 0 on entry, 20 after the null check, and 100 after onComplete.
        changeProgress(0);

        if (mBitmap == null) {
            LogUtil.log(this, "mBitmap == null");
            throw new IllegalArgumentException("Bitmap file not found.");
        }

        changeProgress(20);

        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        int qCodeHeight = qrCode.getHeight();
        // Only the height grows. A 1080x1920 base with a 300-pixel-high QR code gives a 1080x2220
        // result.
        int newHeight = height + qCodeHeight;

        //创建新图片
        Bitmap mResultBitmap = Bitmap.createBitmap(width, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mResultBitmap);
        //绘制用户背景图片
        Paint bitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitPaint.setFilterBitmap(true);
        bitPaint.setDither(true);
        canvas.drawBitmap(mBitmap, 0, 0, bitPaint);

        int bottomColor = mContext.getResources().getColor(R.color.app_main_color);
        int bottomHeight = qCodeHeight;
        // Fills the strip from y = height down to newHeight across the full width, behind the QR
        // code.
        drawRectWithColor(canvas, bottomColor, height, 0, newHeight, width);
        // The QR code is scaled to the full width and its own height. A 300x300 code under a
        // 1080-wide base is drawn as 1080x300.
        drawBitmap(canvas, qrCode, new Rect(0, height, width, newHeight));
        canvas.save();
        canvas.restore();
        // The result reaches the caller only through the listener. create neither saves nor
        // returns it.
        complete(mResultBitmap);
        changeProgress(100);
    }

    /**
     * 绘制文字
     */
    void drawText(Canvas canvas, String text, float startX, float startY, float rotating) {
        // Rotates around the text origin, then rotates back so later draws on the same canvas are
        // not rotated.
        if (rotating != 0) {
            canvas.rotate(rotating, startX, startY);
        }
        canvas.drawText(text, startX, startY, mPaint);
        if (rotating != 0) {
            canvas.rotate(-rotating, startX, startY);
        }
    }

    /**
     * 绘制位图
     *
     * @rotating 旋转角度
     */
    void drawBitmap(Canvas canvas, Bitmap bitmap, float left, float top, float rotating) {
        // Rotates around the bitmap's top-left corner and undoes the rotation afterwards.
        if (rotating != 0) {
            canvas.rotate(rotating, left, top);
        }
        canvas.drawBitmap(bitmap, left, top, mPaint);
        if (rotating != 0) {
            canvas.rotate(-rotating, left, top);
        }
    }

    /**
     * 绘制位图
     */
    void drawBitmap(Canvas canvas, Bitmap src, Rect dst) {
        // The source rectangle covers the whole bitmap, so the entire image is scaled into dst.
        Rect rect = new Rect();
        rect.top = 0;
        rect.left = 0;
        rect.bottom = src.getHeight();
        rect.right = src.getWidth();
        canvas.drawBitmap(src, rect, dst, mPaint);
    }

    /**
     * 绘制矩形
     */
    void drawRectWithColor(Canvas canvas, int color, float top, float left, float bottom, float right) {
        // Uses its own paint so the fill color leaves mPaint unchanged.
        Paint p = new Paint();
        p.setColor(color);
        p.setStyle(Paint.Style.FILL);
        RectF rectF = new RectF();
        rectF.top = top;
        rectF.left = left;
        rectF.bottom = bottom;
        rectF.right = right;
        canvas.drawRect(rectF, p);
    }

    /**
     * 保存合成后的图片到指定路径
     */
    private void save(Bitmap bitmap) {
        // Encodes the PNG in memory first. recycle then frees the bitmap's pixels, so callers must
        // not draw the bitmap after save.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        bitmap.recycle();
        FileOutputStream fos = null;
        try {
            // Always writes the same file name, replacing any earlier one. Open and write failures
            // come back as IllegalArgumentException once the finally block has run.
            fos = new FileOutputStream(mOutputDir + "/output.png");
            byte[] streamByte = os.toByteArray();
            fos.write(streamByte);
            changeProgress(100);
        } catch (FileNotFoundException e) {
            throw new IllegalArgumentException("Image file not found.");
        } catch (IOException e) {
            throw new IllegalArgumentException("Image file io exception.");
        } finally {
            // fos is still null if opening failed, and both helpers skip null.
            safeFlush(fos);
            safeClose(fos);
            safeClose(os);
        }
    }

    /**
     * Errors here only print a stack trace, so cleanup in a finally block never throws.
     */
    private void safeFlush(Flushable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.flush();
        } catch (IOException ie) {
            ie.printStackTrace();
        }
    }

    private void safeClose(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ie) {
            ie.printStackTrace();
        }
    }

    private void complete(Bitmap bitmap) {
        if (mOnSynthListener != null) {
            mOnSynthListener.onComplete(bitmap);
        }
    }

    private void changeProgress(int progress) {
        if (mOnSynthListener != null) {
            mOnSynthListener.onProgress(progress);
        }
    }

    public void setOnSynthListener(OnSynthListener l) {
        mOnSynthListener = l;
    }

    /**
     * 获取单个文字尺寸，不管传什么文字，都返回“你”的大小
     */
    public Rect getTextUnitRect(Paint paint) {
        Rect rect = new Rect();
        // Measures one fixed CJK character, whatever text the paint is later used for.
        paint.getTextBounds("你", 0, 1, rect);
        return rect;
    }

    /**
     * The first pass reads only the image size. The loop halves both sides and doubles scale until
     * both are under 1024. For 3000x2000 it goes 1500x1000 with scale 4, then 750x500 with scale
     * 8, and the decoded bitmap is 375x250. scale starts at 2, so even small images decode at half
     * size.
     */
    private Bitmap decodeFile(String filePath) {
        //解码图像外部尺寸
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, o);
        int width = o.outWidth;//图像原始宽
        int height = o.outHeight;//图像原始高
        int scale = 2;
        while (width >= 1024 || height >= 1024) {
            width /= 2;
            height /= 2;
            scale *= 2;
        }
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;//解码尺寸
        return BitmapFactory.decodeFile(filePath, o2);
    }

    /**
     * Decodes in full at ARGB_8888. It returns null if the file is missing, after printing the
     * trace, or if decoding fails.
     */
    private Bitmap decodeFileWithStream(String filePath) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = false;
        o.inPreferredConfig = Bitmap.Config.ARGB_8888;//必须的要素
        Bitmap bitmap = null;
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(filePath));
            bitmap = BitmapFactory.decodeStream(in, null, o);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * create calls both methods on the thread that calls it.
     */
    public interface OnSynthListener {
        void onProgress(int progress);

        void onComplete(Bitmap bitmap);
    }

}

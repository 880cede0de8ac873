/*
 * Draws a horizontal progress bar as two rounded rectangles: a full-width track in the background
 * colour and, over it, a fill whose width is the share process/total of the view width. Colours
 * and values come from XML attributes through initTypedArray and can be changed later with
 * setData, which redraws.
 */
package com.zendedex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.zendedex.R;

public class ScaleBarView extends BaseView{

	// 进度条的前景色,百分比
	private int mPreColor = 0xff00ff00, mProcess = 50;
	// 进度条的背景色,总数
	private int mBackColor = 0xff888888, mTotal = 100;

	public ScaleBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		//设置自定义属性的值
		init(R.styleable.ScaleBarView);
	}
	
	@Override
	protected void initTypedArray(TypedArray t) {
		mPreColor = t.getColor(1, 0xff00ff00);
		mBackColor = t.getColor(0, 0xff888888);
		mProcess = t.getInt(2, 50);
		mTotal = t.getInt(3, 100);
		// The clamp applies only to XML values; setData stores its numbers as given.
		if (mProcess > mTotal) {
			mProcess = mTotal;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		//背影框
		RectF rectF = new RectF(0, 0, mWidth, mHeight);
		Paint paint=getPaint(mBackColor);
		// A corner radius of half the height gives the bar round ends.
		canvas.drawRoundRect(rectF, mHeight / 2, mHeight / 2, paint);
		//填充框
		float proWidth = mTotal != 0 ? mWidth * mProcess / mTotal : 0;
		RectF preRectF = new RectF(0, 0, proWidth, mHeight);
		Paint prePaint=getPaint(mPreColor);
		canvas.drawRoundRect(preRectF,mHeight / 2,mHeight / 2, prePaint);
	}
	
	/**获取画笔*/
	private Paint getPaint(int color){
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		return paint;
	}
	
	public void setData(int num,int total){
		mProcess=num;
		mTotal=total;
		invalidate();
	}
}

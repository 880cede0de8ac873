/*
 * Base for custom views that read XML attributes through init and size themselves in onMeasure.
 * Each side is measured on its own, and the two sizes are swapped when needed so the width is
 * never smaller than the height. The result is also stored in mWidth and mHeight for subclasses.
 */
package com.zendedex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseView extends View {

	/**
	 * These 100 defaults last only until the first measure pass overwrites them.
	 */
	protected int mWidth = 100;
	protected int mHeight = 100;

	protected Context mCtx;
	protected AttributeSet attrs;

	/**
	 * @param context	上下文
	 * @param attrs		属性集合
	 */
	public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mCtx = context;
        this.attrs = attrs;
    }



	/**
	 * A subclass calls this with its styleable array to have initTypedArray run on the resolved
	 * attributes.
	 */
	protected void init(int[] layout) {
		TypedArray a = mCtx.obtainStyledAttributes(attrs, layout);
		initTypedArray(a);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int defaultwidth = 200;
		int defaultheight = 50;
		int width = getMySize(defaultwidth, widthMeasureSpec);
		// Example: an UNSPECIFIED width gives 200 and an EXACTLY height of 300 gives 300, so the
		// swap below yields width 300 and height 200.
		int height = getMySize(defaultheight, heightMeasureSpec);
		// keep the larger side as the width
		if (width < height) {
			int temp = height;
			height = width;
			width = temp;
		}
		mWidth = width;
		mHeight = height;
		setMeasuredDimension(width, height);
	}

	/**
	 * @param defaultSize	默认宽/长
	 * @param measureSpec	实际宽/长
	 * @return	最终宽或者长
	 */
	private int getMySize(int defaultSize, int measureSpec) {
		int mySize = defaultSize;
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		// AT_MOST takes the full offered size rather than the default, so under wrap_content the
		// view fills the limit it is given.
		switch (mode) {
			case MeasureSpec.UNSPECIFIED:
				mySize = defaultSize;
				break;
			case MeasureSpec.AT_MOST:
				mySize = size;
				break;
			case MeasureSpec.EXACTLY:
				mySize = size;
				break;
		}
		return mySize;
	}
	protected abstract void initTypedArray(TypedArray a);
}

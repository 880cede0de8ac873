/*
 * A GridView that measures at its full content height instead of scrolling. The popup selectors
 * here use it so that every option shows at once.
 */
package com.zendedex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MGridView extends GridView {

	public MGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MGridView(Context context) {
		super(context);
	}

	public MGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// The >> 2 keeps the size clear of the two top bits that MeasureSpec uses for the mode.
		// AT_MOST with that size lets every row count toward the height.
		super.onMeasure(
				widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
						MeasureSpec.AT_MOST));
	}
}

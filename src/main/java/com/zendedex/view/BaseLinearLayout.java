/*
 * Base for custom LinearLayouts that inflate a fixed child layout and configure themselves from
 * XML attributes. A subclass calls init from its constructor. init reads the styled attributes,
 * adds the inflated tree as a full-size child, and then calls initTypeArray and initView in that
 * order.
 */
package com.zendedex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class BaseLinearLayout extends LinearLayout {
	Context mCtx;
	AttributeSet attrs;

	public BaseLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mCtx = context;
		this.attrs = attrs;
	}

	protected void init(int[] layout, int layoutId) {
		TypedArray a;
		LayoutInflater mInflater;
		a = mCtx.obtainStyledAttributes(attrs, layout);
		mInflater = (LayoutInflater) mCtx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with a null root drops the layout params of the XML root element, so the
		// MATCH_PARENT params below decide the child's size.
		View view = mInflater.inflate(layoutId, null);
		addView(view, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		initTypeArray(a);
		initView();
	}

	protected abstract void initTypeArray(TypedArray a);

	protected abstract void initView();
}

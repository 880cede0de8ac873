/*
 * Custom list row that shows a title, a right-hand string and an optional divider line, configured
 * from BarButton XML attributes. The constructor's call to init inflates bar_list_button and then
 * passes the attributes to initTypeArray before calling initView. This order means the title,
 * right string and flags are read before the views are filled.
 */
package com.zendedex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendedex.R;

public class BarButton extends BaseLinearLayout {

	private TextView mTitleView, mRightView;
    private ImageView mImage;
	private String title, right;
	private boolean isLineShow,isArrowShow;

	public BarButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(R.styleable.BarButton, R.layout.bar_list_button);
	}

	@Override
	protected void initTypeArray(TypedArray a) {
		// Raw indices tie these reads to the attribute order in the BarButton styleable. Both
		// flags default to true when the XML omits them.
		title = a.getString(3);
		right = a.getString(2);
		isLineShow = a.getBoolean(0, true);
		isArrowShow = a.getBoolean(1, true);
	}

	@Override
	protected void initView() {
		mTitleView = (TextView) findViewById(R.id.title);
		mRightView = (TextView) findViewById(R.id.right_string);
		mTitleView.setText(title);
		mRightView.setText(right);
		if(!isArrowShow){
			// Passing null for all four sides removes every compound drawable on the right text,
			// not only one.
			mRightView.setCompoundDrawables(null,null,null,null);
		}
		mImage = (ImageView) findViewById(R.id.line);
		if (isLineShow) {
			mImage.setVisibility(View.VISIBLE);
		} else {
			mImage.setVisibility(View.GONE);
		}
	}

	public void setTitle(String title) {
		mTitleView.setText(title);
	}

	public void setRightString(String des) {
		// Setting the text also forces the right view visible, which undoes an earlier
		// setRightVisible call that hid it.
		mRightView.setText(des);
		mRightView.setVisibility(View.VISIBLE);
	}

	public void setRightVisible(int visible) {
		mRightView.setVisibility(visible);
	}

	public void setLineShow(boolean b) {
		if (b) {
			mImage.setVisibility(View.VISIBLE);
		} else {
			mImage.setVisibility(View.GONE);
		}
	}


}

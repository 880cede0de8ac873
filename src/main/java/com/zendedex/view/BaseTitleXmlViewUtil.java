/*
 * Title bar with left, center and right text views whose taps are passed to an optional IClick
 * listener. initView stores the three views and registers this object as their click listener.
 * onClick(int) maps each of those ids to the matching callback. The setters change each side's
 * text or background, and the image setters blank the text.
 */
package com.zendedex.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zendedex.R;

import java.text.ParseException;

public class BaseTitleXmlViewUtil extends BaseXmlToViewUtil {

	private TextView mLeft;
	private TextView mCenter;
	private TextView mRight;
	private IClick iClick;

	/**
	 * Only onRight is declared to throw ParseException, and onClick passes that exception on
	 * unchanged to its caller.
	 */
	public interface IClick {
		public void onLeft();

		public void onCenter();

		public void onRight() throws ParseException;
	}

	public BaseTitleXmlViewUtil(Activity act, View view) {
		super(act, view);
	}

	public BaseTitleXmlViewUtil(Activity act, int layoutId) {
		super(act, layoutId);
	}

	public BaseTitleXmlViewUtil(Activity act) {
		super(act, R.id.title_bar);
	}

	@Override
	protected void initView() {
		mLeft = (TextView) findViewById(R.id.top_left);
		mCenter = (TextView) findViewById(R.id.top_center);
		mRight = (TextView) findViewById(R.id.top_right);
		mLeft.setOnClickListener(this);
		mCenter.setOnClickListener(this);
		mRight.setOnClickListener(this);
	}

	@Override
	protected void onClick(int viewId) throws ParseException {
		// If no listener is set, or the id is not one of the three, a tap does nothing.
		switch (viewId) {
			case R.id.top_left:
				if (iClick != null) {
					iClick.onLeft();
				}
				break;
			case R.id.top_center:
				if (iClick != null) {
					iClick.onCenter();
				}

				break;
			case R.id.top_right:
				if (iClick != null) {
					iClick.onRight();
				}
				break;
		}
	}

	/**
	 * @param iClick the iClick to set
	 */
	public void setiClick(IClick iClick) {
		// Passing null detaches the listener, after which taps are ignored.
		this.iClick = iClick;
	}

	public void setLeftImg(int leftImg) {
		// The image setters put the drawable in the background and blank the text, so no label
		// draws over it.
		mLeft.setBackgroundResource(leftImg);
		mLeft.setText("");
	}

	public void setLeftVisible(int visible) {
		mLeft.setVisibility(visible);
	}

	public void setLeftText(String left) {
		mLeft.setText(left);
	}

	public void setLeftText(int leftId) {
		// The resource-id overloads resolve the string through the activity's resources; an
		// unknown id throws Resources.NotFoundException.
		mLeft.setText(mAct.getResources().getString(leftId));
	}

	public void setCenterImg(int centerImg) {
		mCenter.setBackgroundResource(centerImg);
		mCenter.setText("");
	}

	public void setCenterText(String left) {
		mCenter.setText(left);
	}


	public void setCenterText(int leftId) {
		mCenter.setText(mAct.getResources().getString(leftId));
	}


	public void setRightImg(int rightImg) {
		mRight.setBackgroundResource(rightImg);
		mRight.setText("");
	}

	public void setRightText(String right) {
		mRight.setText(right);
	}

	public void setRightText(int rightId) {
		mRight.setText(mAct.getResources().getString(rightId));
	}
}

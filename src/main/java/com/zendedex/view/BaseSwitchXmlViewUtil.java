/*
 * Title bar with a two-option radio group and a ViewPager, built on BaseXmlToViewUtil. Each
 * constructor hands the activity and the layout or view to the base, then runs Butter Knife
 * binding against getContentView(). initView sends top_left and top_right clicks to this object
 * and stores the pager and radio widgets. onClick ignores every id.
 */
package com.zendedex.view;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendedex.R;

public class BaseSwitchXmlViewUtil extends BaseXmlToViewUtil {
	private ViewPager mViewPage;
	private TextView mRight;
	private RadioGroup center;
	private RadioButton center_left;
	private RadioButton center_right;
	private int current = 0;


	public BaseSwitchXmlViewUtil(Activity act, int layoutId) {
		super(act, layoutId);
		// Binding runs after super returns, so getContentView() must already hold the view tree at
		// that point.
		ButterKnife.bind(this, getContentView());
	}


	public BaseSwitchXmlViewUtil(Activity act, View view) {
		super(act, view);
		ButterKnife.bind(this, getContentView());
	}

	@Override
	protected void initView() {
		// Each lookup assumes the layout contains the id. A missing top_left or top_right causes a
		// NullPointerException here when the listener is set on null.
		findViewById(R.id.top_left).setOnClickListener(this);
		findViewById(R.id.top_right).setOnClickListener(this);
		mRight = (TextView) findViewById(R.id.top_right);
		center = (RadioGroup) findViewById(R.id.center);
		center_left = (RadioButton) findViewById(R.id.top_center_left);
		center_right = (RadioButton) findViewById(R.id.top_center_right);
		// The pager and radio widgets are stored in fields only; no adapter or listener is
		// attached to them in this method.
		mViewPage = (ViewPager) findViewById(R.id.viewpager);
	}

	private void initPager() {
		mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@Override
	protected void onClick(int viewId) {
	}
}

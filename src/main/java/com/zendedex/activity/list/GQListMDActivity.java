/*
 * Shows a ranking screen as three pages (week, month and total) in a ViewPager under a TabLayout.
 * Each tab shows a custom CheckBox, and the boxes act as one exclusive selector. Selecting a page
 * checks only the matching box, and checking a box moves the pager to that page. initData builds
 * the title list and pager adapter, and initView needs that adapter before it can wire the pager
 * and tabs. The right-hand title button opens the ranking rules in a web page.
 */
package com.zendedex.activity.list;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.activity.GQWebActivity;
import com.zendedex.adapter.GQPagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 明灯榜
 */

public class GQListMDActivity extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener {

	@BindView(R.id.sliding_tabs)
	TabLayout mTabLayout;

	@BindView(R.id.viewpager)
	ViewPager mViewPager;

	private GQPagerAdapter mPagerAdapter;
	/**
	 * Holds the page titles in tab order; getTabView reads an entry by tab position, so this list
	 * must be at least as long as the tab count.
	 */
	private List<GQPagerTitleBean> mTitleList = new ArrayList<>();
	/**
	 * Holds the last page chosen in onPageSelected; initView moves the pager to it, starting from
	 * page 0.
	 */
	private int mCurrentIndex = 0;
	/**
	 * Holds the tab boxes in the order getTabView created them, so index i matches tab position i.
	 */
	private List<CheckBox> checkBoxes = new ArrayList<>();

	/**
	 * Returning true consumes the touch on a box that is already checked, so a tap cannot uncheck
	 * it; boxes that are not checked handle touches normally.
	 */
	private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (((CheckBox) v).isChecked())
				return true;
			return false;
		}
	};

	@Override
	protected void initView() {
		mViewPager.setAdapter(mPagerAdapter);
		// The page count comes from the adapter's fragments, so with the three titles the
		// off-screen limit is 3 and every page stays alive.
		int count = mPagerAdapter.getFragments().size();
		for (int i = 0; i < count; i++)
			mTabLayout.addTab(mTabLayout.newTab().setTag(i));
		mViewPager.setOffscreenPageLimit(count);
		// setupWithViewPager fills the tabs from the pager adapter, so the custom views have to be
		// attached after it, which setupTabViews does.
		mTabLayout.setupWithViewPager(mViewPager);
		setupTabViews();
		mViewPager.setCurrentItem(mCurrentIndex);
	}

	@Override
	protected void initData() {
		// The order here sets the tab positions: week is 0, month is 1 and total is 2.
		mTitleList.add(new GQPagerTitleBean(1, "周", 1));
		mTitleList.add(new GQPagerTitleBean(2, "月", 2));
		mTitleList.add(new GQPagerTitleBean(3, "总", 3));
		mPagerAdapter = new GQPagerAdapter(getSupportFragmentManager(), mTitleList,
				15);
	}

	@Override
	public void onRightClick(View view) {
		String ruleUrl = "http://www.appsite.example/notice/paihangbang.html";
		Intent intent = new Intent(context, GQWebActivity.class);
		intent.putExtra("url", ruleUrl);
		intent.putExtra("title", "排行榜规则");
		// The intent opens GQWebActivity with the rules URL and title as extras, in a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	@Override
	protected void bindDataToView() {
		setTitle("明灯榜");

		Utils.setCompoundDrawable(context, showLeftRightButton(true, false), 0, 0,
				R.mipmap.ic_rule, 0);
	}

	@Override
	protected void initListener() {
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Checks the box at the selected position and shows it at 16sp, and shows all
				// other boxes at 14sp; checking it runs onCheckedChanged, which only asks for the
				// page that is already current.
				int count = checkBoxes.size();
				for (int i = 0; i < count; i++) {
					CheckBox checkBox = checkBoxes.get(i);
					if (i == position) {
						checkBox.setChecked(true);
						checkBox.setTextSize(16f);
					} else {
						checkBox.setChecked(false);
						checkBox.setTextSize(14f);
					}
				}
				mCurrentIndex = position;
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	private void setupTabViews() {
		// Runs once per tab in order, and this order is what keeps checkBoxes aligned with tab
		// positions.
		int count = mTabLayout.getTabCount();
		for (int i = 0; i < count; i++)
			mTabLayout.getTabAt(i).setCustomView(getTabView(i));
	}

	public View getTabView(int position) {
		// The box is inflated with no parent, because the tab adopts it as its custom view.
		CheckBox checkBox = (CheckBox) LayoutInflater.from(this).inflate(
				R.layout.widget_filter_checkbox, null);
		checkBox.setText(mTitleList.get(position).getTitleName());
		// The tag stores the position, which onCheckedChanged reads back to pick the page.
		checkBox.setTag(position);
		checkBox.setOnCheckedChangeListener(this);
		checkBox.setOnTouchListener(checkBoxTouchListener);
		// The first box starts checked, to match the default page 0; the listener is already set,
		// so this also selects page 0.
		if (position == 0) {
			checkBox.setChecked(true);
			checkBox.setTextSize(16f);
		} else
			checkBox.setTextSize(14f);
		checkBoxes.add(checkBox);
		return checkBox;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			// Only checking moves the pager; unchecking events, such as those from onPageSelected,
			// are ignored.
			int position = Integer.parseInt(String.valueOf(buttonView.getTag()));
			mViewPager.setCurrentItem(position);
		}
	}

	@Override
	public int getLayoutContent() {
		return R.layout.activity_list_nr;
	}
}

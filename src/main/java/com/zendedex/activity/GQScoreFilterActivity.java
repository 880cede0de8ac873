/*
 * Shows the match filter as three tabbed pages whose tabs are custom check boxes kept in step with
 * the pager. The intent must supply a GQFilterBean; its current filter index picks the opening
 * tab, and the bean is handed to the pager adapter. Checking a box moves the pager, and selecting
 * a page checks its box and unchecks the rest. A checked box ignores touches, so exactly one stays
 * selected.
 */
package com.zendedex.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQPagerAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.beans.GQFilterBean;
import com.zendedex.beans.GQPagerTitleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @see 赛事筛选器
 *
 */
public class GQScoreFilterActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
 	
	@BindView(R.id.sliding_tabs)
	TabLayout mTabLayout;
	@BindView(R.id.viewpager)
	ViewPager mViewPager;
	private GQPagerAdapter mPagerAdapter;
	private List<GQPagerTitleBean> mTitleList = new ArrayList<>();
	private int mCurrentIndex = 0;
	private GQFilterBean filterBean;
	
	
	@Override
	protected void initView() {
		initPager();
	}
	
	/**
	 * Reads mTitleList, filterBean and mCurrentIndex, which initData sets, so it expects initData
	 * to have run before initView.
	 */
	private void initPager() {
		mPagerAdapter = new GQPagerAdapter(getSupportFragmentManager(), mTitleList, 6, filterBean);
		mViewPager.setAdapter(mPagerAdapter);
		final int count = mPagerAdapter.getFragments().size();
		// Adds one tab per adapter fragment; setupTabViews then gives each tab in the layout a
		// custom check box view.
		for (int index = 0; index < count; index++) {
			mTabLayout.addTab(mTabLayout.newTab().setTag(index));
        }
		mViewPager.setOffscreenPageLimit(count);
		mTabLayout.setupWithViewPager(mViewPager);
		mViewPager.setCurrentItem(mCurrentIndex);
		setupTabViews();
	}
	
	@Override
	protected void initData() {
		mTitleList.add(new GQPagerTitleBean(0, "全部", 0));
		mTitleList.add(new GQPagerTitleBean(1, "热门", 1));
		mTitleList.add(new GQPagerTitleBean(2, "初盘", 2));
		
		filterBean = (GQFilterBean) getIntent().getSerializableExtra("GQFilterBean");
		// A missing GQFilterBean extra makes this line throw, so callers must always pass one.
		mCurrentIndex = filterBean.getCurrentFilterIndex();
	}
	@Override
	protected void initListener() {
       mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// checkBoxes holds one view per tab in tab order, so list index equals page
				// position. All boxes get the same size 14, and only the selected one shows its
				// underline.
				final int size = checkBoxes.size();
				for (int index = 0; index < size; index++) {
					CheckBox checkBox = (CheckBox) checkBoxes.get(index).findViewById(R.id.check_box);
					if (index == position) {
						checkBox.setChecked(true);
						checkBox.setTextSize(14);
						checkBoxes.get(index).findViewById(R.id.line).setVisibility(View.VISIBLE);
					} else {
						checkBox.setChecked(false);
						checkBox.setTextSize(14);
						checkBoxes.get(index).findViewById(R.id.line).setVisibility(View.INVISIBLE);
					}
				}
				mCurrentIndex = position;
			}
 	
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				
			}
 	
			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
	}
	@Override
	protected void bindDataToView() {
		setTitle("赛事筛选");
	}
	
	
	private void setupTabViews() {
         final int count = mTabLayout.getTabCount();
		for (int index = 0; index < count; index++) {
			mTabLayout.getTabAt(index).setCustomView(getTabView(index));
		}

       // Task 256 is started only after every tab has its custom view.
       newTask(256);


   }
	
	/**
	 * Filled by getTabView in tab order; onPageSelected relies on that order.
	 */
	private List<View> checkBoxes = new ArrayList<>();
	public View getTabView(int index) {
		View view = LayoutInflater.from(context).inflate(R.layout.widget_filter_checkbox2, null);
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_box);
		checkBox.setText(mTitleList.get(index).getTitleName());
		// The tab index is stored as the tag so onCheckedChanged can find the page to show.
		checkBox.setTag(index);
		
		checkBox.setOnCheckedChangeListener(this);
		checkBox.setOnTouchListener(checkBoxTouchListener);
		// The current tab starts checked; every other tab starts unchecked with a hidden underline.
		if (index == mCurrentIndex) {
			checkBox.setChecked(true);
			checkBox.setTextSize(14);
			view.findViewById(R.id.line).setVisibility(View.VISIBLE);
		}else {
			checkBox.setTextSize(14);
			view.findViewById(R.id.line).setVisibility(View.INVISIBLE);
		}
		checkBoxes.add(view);
		return view;
	}
	
	private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// A checked box consumes its touch, so it cannot be unchecked by tapping; only
			// unchecked boxes pass the touch on to be checked.
			boolean isChecked = ((CheckBox) v).isChecked();
			if(isChecked) {
				return true;
			}else
			return false;
		}
	};

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Unchecking is ignored. A box that becomes checked moves the pager, e.g. tag 2 shows the
		// 初盘 page, and onPageSelected then unchecks the others.
		if (isChecked) {
			mViewPager.setCurrentItem(Integer.parseInt(String.valueOf(buttonView.getTag())));
		}
	}


    @Override
    public int getLayoutContent() {
        return R.layout.activity_score_filter;
    }
}

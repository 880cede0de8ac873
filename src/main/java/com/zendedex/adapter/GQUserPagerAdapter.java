/*
 * Supplies a ViewPager with user statistic pages, one fragment for each title bean. The fragments
 * are built once in the constructor and kept in a list that getItem and getCount index by page
 * position, while getPageTitle reads a separate list of titles. The fragment class for each page
 * is chosen by the bean's title id, and every page receives the same GQUserMsgBean. Because
 * getItemPosition always answers POSITION_NONE, each notifyDataSetChanged makes the pager drop all
 * its pages and request them again.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zendedex.app.BaseFragment;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.beans.GQUserMsgBean;
import com.zendedex.fragments.user.FragmentUserStatic;
import com.zendedex.fragments.user.FragmentUserStaticAll;
import com.zendedex.fragments.user.FragmentUserStaticMonth;

import java.util.ArrayList;
import java.util.List;

public class GQUserPagerAdapter extends FragmentStatePagerAdapter {

	private final List<String> mFragmentTitles = new ArrayList<String>();
	private final List<BaseFragment> mFragments = new ArrayList<BaseFragment>();

	private List<GQPagerTitleBean> mTitleBeans;
	private Context mContext;
	private String data;
	private GQUserMsgBean mBean;
	/**
	 * This constructor stores the string and leaves mBean unset, so the fragments that init builds
	 * receive a null message bean.
	 */
	public GQUserPagerAdapter(Context context, FragmentManager fm,
			List<GQPagerTitleBean> titleBeans, String data) {
		super(fm);
		this.mContext = context;
		this.mTitleBeans = titleBeans;
		// The lists are fresh and empty at this point, so these clears change nothing; init must
		// run after the fields are assigned because it reads mTitleBeans and mBean.
		mFragments.clear();
		mFragmentTitles.clear();
		this.data = data;
		init();
	}

	public GQUserPagerAdapter(Context context, FragmentManager fm,
							  List<GQPagerTitleBean> titleBeans, GQUserMsgBean bean) {
		super(fm);
		this.mContext = context;
		this.mTitleBeans = titleBeans;
		mFragments.clear();
		mFragmentTitles.clear();
		this.mBean = bean;
		init();
	}

	public List<BaseFragment> getScoreFragments() {
		// Returns the internal list itself, so a caller that changes it also changes the pages
		// served.
		return mFragments;
	}

	private void init() {
		for (GQPagerTitleBean titleBean : mTitleBeans) {
			// Ids 0, 1 and 2 pick the three fragment classes. Any other id adds no fragment, but
			// its title is still added below.
			switch (titleBean.getTitleId()) {
				case 0:
					FragmentUserStatic fragmentUserStatic = new FragmentUserStatic();
					fragmentUserStatic.setMsgBean(mBean);
					mFragments.add(fragmentUserStatic);
					break;
				case 1:
					FragmentUserStaticMonth userStaticMonth = new FragmentUserStaticMonth();
					userStaticMonth.setMsgBean(mBean);
					mFragments.add(userStaticMonth);
					break;
				case 2:
					FragmentUserStaticAll fragmentUserStaticAll = new FragmentUserStaticAll();
					fragmentUserStaticAll.setMsgBean(mBean);
					mFragments.add(fragmentUserStaticAll);
					break;
			}
			mFragmentTitles.add(titleBean.getTitleName());

		}
	}

	@Override
	public Fragment getItem(int position) {
		return mFragments.get(position);
	}

	@Override
	public int getCount() {
		return mFragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mFragmentTitles.get(position);
	}

	public List<BaseFragment> getFragments() {
		return mFragments;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Exceptions from the base class while a page is being removed are printed and swallowed,
		// so paging carries on.
		try {
			super.destroyItem(container, position, object);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * FragmentPagerAdapter类里的getItemPosition()方法是返回值是
	 * POSITION_UNCHANGED表示view的位置没有变化，是系统默认，而POSITION_NONE表示View的位置
	 * 已经改变，或者View已经不存在于PagerAdapter当中了。
	 * 表示Item会随着适配器数据的改变而改变。
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}

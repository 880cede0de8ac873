/*
 * Builds the pages of a match-detail ViewPager from a list of title beans, creating one fragment
 * for each recognised title id. Fragments and tab titles are kept in two parallel lists indexed by
 * page position. Ids 0, 1, 3 and 4 become web-view pages whose URL carries the match id from the
 * ScoreBean, id 2 becomes an intel fragment and id 5 a chat fragment. getItem, getCount and
 * getPageTitle read those lists, so anything appended must go into both together, as addFragment
 * does.
 */
package com.zendedex.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zendedex.app.BaseFragment;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.beans.ScoreBean;
import com.zendedex.fragments.FragmentScoreIntel;
import com.zendedex.fragments.GQWebViewFragment;
import com.zendedex.fragments.detail.ChatFragment;

import java.util.ArrayList;
import java.util.List;

public class GQScoreDetailPagerAdapter extends FragmentStatePagerAdapter {

	private final List<String> mFragmentTitles = new ArrayList<String>();
	private final List<BaseFragment> mFragments = new ArrayList<BaseFragment>();
	private Context mContext;
	private ScoreBean mBean;
	private List<GQPagerTitleBean> mTitleBeans;
	/**
	 * Only positions 0 and 1 are read, as starting indexes for the first two web pages. A
	 * caller-supplied array therefore needs at least two entries.
	 */
	private int[] fragmentIndexs;
	private String Tran;

	public List<BaseFragment> getScoreFragments() {
		return mFragments;
	}
	
	public GQScoreDetailPagerAdapter(Context context, FragmentManager fragmentManager, List<GQPagerTitleBean> titleBeans, ScoreBean bean, int[] index, String tran) {
		super(fragmentManager);
		this.mContext = context;
		this.mTitleBeans = titleBeans;
		this.Tran = tran;
		mFragments.clear();
		mFragmentTitles.clear();
		this.mBean = bean;
		this.fragmentIndexs = index;
		// A null index array falls back to six zeros, so init can read positions 0 and 1 without a
		// null check.
		if(null == fragmentIndexs){
			fragmentIndexs = new int[] {0,0,0,0,0,0};
		}
		init();
	}
	
	public void setTeamNames(String host, String guest, String hostShortName, String guestShortName){

	}
	
	private void init(){
		// Page order follows the order of mTitleBeans. A duplicated title id produces two separate
		// pages of the same kind.
		for(GQPagerTitleBean bean : mTitleBeans){
			switch (bean.getTitleId()) {
			case 0:
				GQWebViewFragment webViewFragment1 = new GQWebViewFragment();
				Bundle bundle1 = new Bundle();
				bundle1.putString("url", String.format("https://mobile.scores.example/appH5/v6/fenxi2/#/?id=%s", String.valueOf(mBean.getMid())));
				bundle1.putString("title", "");
				bundle1.putSerializable("leftParams", "0");
				bundle1.putSerializable("rightParams", "0");
				webViewFragment1.setArguments(bundle1);
				webViewFragment1.setCurrentIndex(fragmentIndexs[0]);
				mFragments.add(webViewFragment1);
				break;
			case 1:
				GQWebViewFragment webViewFragment2 = new GQWebViewFragment();
				Bundle bundle2 = new Bundle();
				// The odds page defaults to index "0" and switches to "4" only when tran equals
				// "WinLost" exactly; for example, "winlost" keeps "0" because equals is
				// case-sensitive. The index is appended after the format pattern, and only the
				// match id fills %s.
				String index = "0";
				if(!TextUtils.isEmpty(Tran) && Tran.equals("WinLost")) {
					index = "4";
				}
				bundle2.putString("url", String.format("https://mobile.scores.example/appH5/v6/fenxi2/#/peilv?id=%s&index="+index, String.valueOf(mBean.getMid())));
				bundle2.putString("title", "");
				bundle2.putSerializable("leftParams", "0");
				bundle2.putSerializable("rightParams", "0");
				webViewFragment2.setArguments(bundle2);
				webViewFragment2.setCurrentIndex(fragmentIndexs[1]);
				mFragments.add(webViewFragment2);
				break;
			case 2:
				FragmentScoreIntel intelFragment = new FragmentScoreIntel();
				intelFragment.setScoreBean(mBean);
				mFragments.add(intelFragment);
				break;
			case 3:
				// Unlike ids 0 and 1, the pages for ids 3 and 4 get no setCurrentIndex call, so
				// they keep the fragment's default.
				GQWebViewFragment webViewFragment21 = new GQWebViewFragment();
				Bundle bundle21 = new Bundle();
				bundle21.putString("url", String.format("https://mobile.scores.example/appH5/v8/tuijian-list.html?sid=%s", String.valueOf(mBean.getMid())));
				bundle21.putString("title", "");
				bundle21.putSerializable("leftParams", "0");
				bundle21.putSerializable("rightParams", "0");
				webViewFragment21.setArguments(bundle21);
				mFragments.add(webViewFragment21);
				break;
			case 4:
				GQWebViewFragment webViewFragment4 = new GQWebViewFragment();
				Bundle bundle4 = new Bundle();
				bundle4.putString("url", String.format("https://mobile.scores.example/appH5/v6/fenxi2/#/zhibo?id=%s", String.valueOf(mBean.getMid())));
				bundle4.putString("title", "");
				bundle4.putSerializable("leftParams", "0");
				bundle4.putSerializable("rightParams", "0");
				webViewFragment4.setArguments(bundle4);
				mFragments.add(webViewFragment4);
				break;
			case 5:
				ChatFragment chatFragment = new ChatFragment();
				chatFragment.setScoreBean(mBean);
				mFragments.add(chatFragment);
				break;
			default:
				continue;
			}
			// A title is appended for every bean that added a fragment; ids outside 0–5 add neither.
			mFragmentTitles.add(bean.getTitleName());
		}
	}
	
	/**
	 * Keeps the two lists the same length. Calling it after the pager is attached requires
	 * notifyDataSetChanged on the adapter.
	 */
	public void addFragment(BaseFragment fragment, String title) {
        mFragments.add(fragment);
        mFragmentTitles.add(title);
    }

	/**
	 * Returns the prebuilt instance. FragmentStatePagerAdapter calls this only when it has no live
	 * fragment for that position.
	 */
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
	
	/**
	 * Returning null discards the fragment states the base class would otherwise save, so restored
	 * pages start fresh.
	 */
	@Override
	public Parcelable saveState() {
		return null;
	}
	
	public List<BaseFragment> getFragments(){
		return mFragments;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Any exception thrown while the base class removes the page is printed and ignored
		// instead of propagating to the pager.
		try {
			super.destroyItem(container, position, object);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * POSITION_NONE marks every page as changed on notifyDataSetChanged, so the pager destroys and
	 * re-requests all pages.
	 */
	@Override
	public int getItemPosition(Object object) {
		return PagerAdapter.POSITION_NONE;
	}

}

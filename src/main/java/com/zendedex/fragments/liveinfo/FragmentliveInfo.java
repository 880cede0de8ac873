/*
 * Shows full-match odds analysis for one match: it sends a GET to the odds-detail page with the
 * match id and hands the returned text to a LiveInfoHtmlRQ, which renders it into the content
 * view. Every load path (resume, pull-to-refresh and changeDatas) starts task 256, whose request
 * is built in onTaskLoading and whose result arrives in onTaskFinish. initData must create html
 * before initView wires the refresh layout and the html listener, and onDestroyView releases the
 * ButterKnife bindings.
 */
package com.zendedex.fragments.liveinfo;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zendedex.R;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.http.Method;
import com.zendedex.view.IHtmlLisenter;
import com.zendedex.view.LiveInfoHtmlRQ;

public class FragmentliveInfo extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,IHtmlLisenter
{
	
	@BindView(R.id.swipe_fresh)
	SwipeRefreshLayout mRefreshLayout;	
	private String sid;
	/**
	 * One request object is reused, and onTaskLoading clears its parameters before each load so
	 * values never pile up across refreshes.
	 */
	private RequestBean initBean = new RequestBean("https://mobile.scores.example/phone/AnalyOddsDetail.aspx", Method.GET);
	private LiveInfoHtmlRQ html;
	private Unbinder mUnbinder;
	@Override
	protected int setContentLayout()
	{
		return R.layout.detail_liveinfo_page;
	}

	@Override
	protected void initData()
	{
		super.initData();	
		sid = getSid();
		html=new LiveInfoHtmlRQ(getMyActivity(),mContentView);
	}
	@Override
	protected void initView(View view)
	{
		super.initView(view);
		mUnbinder = ButterKnife.bind(this,view);
		mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context,
				R.color.app_main_color));
		mRefreshLayout.setOnRefreshListener(this);	
		html.setHtmlLisenter(this);
		// This anonymous listener replaces the one set just above, so a swipe runs newTask(256)
		// through it.
		mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {

				newTask(256);
			}
		});
	}
	@Override
	public void onResume() {
		super.onResume();
		// Reloads every time the fragment resumes, so returning to it fetches the odds again.
		newTask(256);
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mUnbinder != null) {
			mUnbinder.unbind();
			mUnbinder = null;
		}
	}
	@Override
	public void onStart() {
		super.onStart();
		
	}
	@Override
	public Object onTaskLoading(int requestCode) {
		if (requestCode == 256) {
			// Parameters are rebuilt from scratch on each load; among the fragments that call this
			// same URL, only isHalf and oddsType differ, here 0 and 1.
			initBean.clearPrams();
			initBean.addParams("an", "iosQiuTan");
			initBean.addParams("av","5.9");
			initBean.addParams("from","2");
			initBean.addParams("isHalf", "0");//0全场，1半场
			initBean.addParams("matchTime","");
			initBean.addParams("r", "1505876329");
			initBean.addParams("oddsType","1");
			initBean.addParams("scheid", ""+sid);
			return request(initBean);
		}
		return super.onTaskLoading(requestCode);
	}
	@Override
	public void onTaskFinish(int requestCode, Object result) {
		super.onTaskFinish(requestCode, result);
		// The null check covers a result that arrives after onDestroyView has unbound and cleared
		// mRefreshLayout.
		if (mRefreshLayout != null) {
			mRefreshLayout.setRefreshing(false);
		}
		if (requestCode == 256) {
			
			html.updateHtmlWithData(""+result.toString());
		}

	}
	
	public void changeDatas(){
		newTask(256);
	}

	@Override
	public void onRefresh() {
		newTask(256);
	}
	@Override
	public void onHtmlStart(String url)
	{
	}

	@Override
	public void onHtmlChange(String url)
	{
	}

	@Override
	public void onHtmlEnd(String url)
	{
	}
	
}

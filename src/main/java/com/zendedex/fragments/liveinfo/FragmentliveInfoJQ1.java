/*
 * Loads the kind 1 detail from the cornerdetail page for one match and renders it through a
 * LiveInfoHtmlJQ, which also takes two time strings. initData reads the match id, creates html and
 * registers the fragment as its listener; initView binds the refresh layout and shows the spinner
 * at once. Loads run as task 256 on every resume, on pull-to-refresh and through changeDatas, and
 * onTaskFinish hides the spinner and passes the response text with getTime() and getTime2() to
 * html.
 */
package com.zendedex.fragments.liveinfo;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.http.Method;
import com.zendedex.view.IHtmlLisenter;
import com.zendedex.view.LiveInfoHtmlJQ;

public class FragmentliveInfoJQ1 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,IHtmlLisenter
{
	
	@BindView(R.id.swipe_fresh)
	SwipeRefreshLayout mRefreshLayout;	
	private String sid;
	private RequestBean initBean = new RequestBean("https://mobile.scores.example/phone/cornerdetail.aspx", Method.GET);
	private LiveInfoHtmlJQ html;
	private String time;
	private String time2;
	@Override
	protected int setContentLayout()
	{
		return R.layout.detail_liveinfo_page;
	}

	@Override
	protected void initData()
	{
		super.initData();	
		sid=getSid();
		html=new LiveInfoHtmlJQ(getMyActivity(),mContentView);
		html.setHtmlLisenter(this);
	}
	@Override
	public void onResume() {
		super.onResume();

        newTask(256);
	}

	@Override
	protected void initView(View view)
	{
		super.initView(view);
		ButterKnife.bind(this,view);		
		mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context,
				R.color.app_main_color));
		mRefreshLayout.setOnRefreshListener(this);
		// The layout is measured before setRefreshing(true), so the spinner shows from the start
		// while the first load, begun in onResume, runs.
		mRefreshLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		mRefreshLayout.setRefreshing(true);
		mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {

				newTask(256);
			}
		});

		
	}
	


	@Override
	public void onStart() {
		super.onStart();
		
		
	}
	@Override
	public Object onTaskLoading(int requestCode) {
		if (requestCode == 256) {
			
			initBean.clearPrams();
			initBean.addParams("an","iosQiuTan");
			initBean.addParams("av","6.5");
			initBean.addParams("from","2");
			// kind 1 is the only parameter separating this request from FragmentliveInfoJQ2's,
			// which sends kind 2.
			initBean.addParams("kind","1");
			initBean.addParams("lang","0");
			initBean.addParams("r", "1505876329");
			initBean.addParams("v","0");
			initBean.addParams("sid", ""+sid);
			return request(initBean);

		}
		return super.onTaskLoading(requestCode);
	}
	@Override
	public void onTaskFinish(int requestCode, Object result) {
		super.onTaskFinish(requestCode, result);

		mRefreshLayout.setRefreshing(false);

		if (requestCode == 256) {
			
			// getTime and getTime2 are read when each result arrives, not when the request was
			// sent.
			html.updateHtmlWithData(""+result.toString(),getTime(),getTime2());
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
	public void onHtmlStart(String url) {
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

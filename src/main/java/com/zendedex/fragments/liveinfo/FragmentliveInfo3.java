/*
 * Loads the full-match odds analysis with oddsType 2 for one match and renders the response
 * through a LiveInfoHtmlRQ. initData reads the match id and builds html; initView binds the
 * refresh layout, starts the first load as task 256 and installs a swipe listener that reruns the
 * same task. onTaskLoading rebuilds the parameters of the single shared request each time, and
 * onTaskFinish stops the spinner and hands the response text to html.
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
import com.zendedex.view.LiveInfoHtmlRQ;

public class FragmentliveInfo3 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipe_fresh)
    SwipeRefreshLayout mRefreshLayout;
    private String sid;
    private RequestBean initBean = new RequestBean("https://mobile.scores.example/phone/AnalyOddsDetail.aspx", Method.GET);
    private LiveInfoHtmlRQ html;

    @Override
    protected int setContentLayout() {
        return R.layout.detail_liveinfo_page;
    }

    @Override
    protected void initData() {
        super.initData();
        sid = getSid();
        html = new LiveInfoHtmlRQ(getMyActivity(), mContentView);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context,
                R.color.app_main_color));
        newTask(256);
        mRefreshLayout.setOnRefreshListener(this);
        // This listener replaces the fragment itself as the swipe handler; both paths just call
        // newTask(256).
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                newTask(256);
            }
        });
    }
	@Override
	public Object onTaskLoading(int requestCode) {
		if (requestCode == 256) {
			initBean.clearPrams();
            initBean.addParams("an", "iosQiuTan");
            initBean.addParams("av","5.9");
			initBean.addParams("from","2");
			initBean.addParams("isHalf", "0");//0全场，1半场
            initBean.addParams("matchTime","");
            initBean.addParams("r", "1505876329");
			// oddsType 2 here, against 1 in FragmentliveInfo, is the only parameter that differs
			// between the two requests.
			initBean.addParams("oddsType","2");
            initBean.addParams("scheid", ""+sid);
			return request(initBean);
		}
		return super.onTaskLoading(requestCode);
	}
	@Override
	public void onTaskFinish(int requestCode, Object result) {
		super.onTaskFinish(requestCode, result);
		mRefreshLayout.setRefreshing(false);
		if (requestCode == 256) {
			
			html.updateHtmlWithData(""+result.toString());
		}

	}
	
	/**
	 * Public entry for a reload from outside the fragment, using the same task 256 as a swipe.
	 */
	public void changeDatas(){
		newTask(256);
	}

	@Override
	public void onRefresh() {
		newTask(256);
	}

}

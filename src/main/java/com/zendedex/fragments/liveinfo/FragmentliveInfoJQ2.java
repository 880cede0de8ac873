/*
 * Loads the kind 2 detail from the cornerdetail page for one match and renders the response
 * through a LiveInfoHtmlJQ along with two time strings. initData reads the match id and builds
 * html; initView binds the refresh layout and starts the first load, and swipe-to-refresh or
 * changeDatas start later ones, all as task 256. onTaskLoading rebuilds the parameters of the
 * single shared request, and onTaskFinish hides the spinner before handing the response text,
 * getTime() and getTime2() to html.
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

public class FragmentliveInfoJQ2 extends BaseFragment implements IHtmlLisenter,SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipe_fresh)
    SwipeRefreshLayout mRefreshLayout;
    private String sid;
    private LiveInfoHtmlJQ html;
    private RequestBean initBean = new RequestBean("https://mobile.scores.example/phone/cornerdetail.aspx", Method.GET);

    private String time;
    private String time2;
    @Override
    protected int setContentLayout() {
        return R.layout.detail_liveinfo_page;
    }

    @Override
    protected void initData() {
        super.initData();

        sid = getSid();

        html=new LiveInfoHtmlJQ(getMyActivity(),mContentView);
        html.setHtmlLisenter(this);
    }


    @Override
    protected void initView(View view)
    {
        super.initView(view);
        ButterKnife.bind(this,view);
        html.setHtmlLisenter(this);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context,
                R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        // The first load starts right after binding, so mRefreshLayout is set when onTaskFinish
        // reaches it.
        newTask(256);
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
			
			// Parameters are cleared and rebuilt on every load, so the one initBean can be reused
			// across refreshes.
			initBean.clearPrams();
			initBean.addParams("an","iosQiuTan");
			initBean.addParams("av","6.5");
			initBean.addParams("from","2");
			initBean.addParams("kind","2");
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
			
			// Same call as in FragmentliveInfoJQ1; only the kind sent in the request differs
			// between the two.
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
    public void onHtmlEnd(String url) {

    }

    @Override
    public void onHtmlChange(String url) {

    }
}

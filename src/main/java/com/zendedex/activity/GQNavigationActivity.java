/*
 * Shows a pull-to-refresh list of GQIntelBean rows fetched with one GET request. The first load in
 * initView and each pull in onRefresh both start task 256. onTaskLoading sends dataBean, and
 * onTaskFinish stops the spinner, clears mBeen and refills it from the parsed response. mBeen is
 * only changed in place, and each change is followed by notifyDataSetChanged on the adapter built
 * over it. The empty view is shown when the request fails or returns no rows, and hidden
 * otherwise.
 */
package com.zendedex.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQNavigationAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQIntelBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛导航
 */

public class GQNavigationActivity extends BaseActivity implements SwipeRefreshLoadLayout.OnRefreshListener, GQNavigationAdapter.OnItemClickListener {

    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;

    @BindView(R.id.recycler_data)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    /**
     * Row data given to the adapter when it is built; it is cleared and refilled in place and
     * never reassigned.
     */
    private List<GQIntelBean> mBeen = new ArrayList<>();
    /**
     * Stays null until initView builds it, and onTaskFinish calls it, so no task may finish before
     * initView has run.
     */
    private GQNavigationAdapter mAdapter = null;

    /**
     * Request reused for every load; its parameters are cleared before each send.
     */
    private RequestBean dataBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/mobile/news/fullList", Method.GET);

    @Override
    public void onRefresh() {
        // 256: refresh task
        newTask(256);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Object onTaskLoading(int what) {
        // Task 256 is the only load here. The list is emptied in onTaskFinish, so a refresh
        // replaces the rows rather than appending to them.
        if (what == 256) {
            dataBean.clearPrams();
            return request(dataBean);
        }
        return super.onTaskLoading(what);
    }

    @Override
    public void onTaskFinish(int what, Object object) {
        super.onTaskFinish(what, object);
        mRefreshLayout.setRefreshing(false);
        if (what == 256) {
            mBeen.clear();
            // Notifying right after the clear means a failed request leaves an empty list under
            // the empty view rather than stale rows.
            mAdapter.notifyDataSetChanged();
        }
        ResultParse resultParse = new ResultParse(object);
        if (!resultParse.isSuccess()) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }

        List<GQIntelBean> beenList = resultParse.parseGQIntelBeen();
        if (what == 256) {
            // A null or empty result shows the empty view; mBeen is already empty from the clear
            // above.
            if (beenList != null && !ListUtils.isEmpty(beenList)) {
                mBeen.addAll(beenList);
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }

            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mRefreshLayout.measure(0, 0);
        // The spinner is switched on here because the first load starts at the end of this method
        // without going through onRefresh.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayout.VERTICAL));
        mAdapter = new GQNavigationAdapter(context, mBeen);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // Started last, after the adapter exists, because onTaskFinish notifies mAdapter.
        newTask(256);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void bindDataToView() {
        setTitle("比赛导航");
    }

    @Override
    public int getLayoutContent() {
        return R.layout.layout_fragment_intel_navgation;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause bracket the time this page is visible, so keep
        // the two page names equal.
        MobclickAgent.onPageStart("GQNavigationActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GQNavigationActivity");
        MobclickAgent.onPause(this);
    }

}

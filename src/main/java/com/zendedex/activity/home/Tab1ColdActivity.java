/*
 * Shows a pull-to-refresh list of GQColdBean rows fetched from one GET endpoint with the parameter
 * mtype set to 0. initView wires up the refresh layout and adapter, turns the spinner on and
 * queues task 256. onRefresh empties mBeen and queues the same task. onTaskLoading raises
 * mIsRefreshing and builds the request. onTaskFinish empties mBeen again, stops both indicators,
 * then refills the list or shows the empty view. mBeen is changed in place and never reassigned,
 * and each change is followed by notifyDataSetChanged.
 */
package com.zendedex.activity.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.adapter.home.GQColdAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQColdBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh and load-more listener, but loadMore is empty, so only pull-to-refresh
 * and the first load fetch data.
 */
public class Tab1ColdActivity extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener {

    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    GQColdAdapter mAdapter;
    /**
     * Handed to the adapter in initView; this class only clears and refills it, never reassigns
     * it.
     */
    private List<GQColdBean> mBeen = new ArrayList<>();
    /**
     * Set in onTaskLoading and cleared in onTaskFinish; while it is true, the list's touch
     * listener consumes every touch.
     */
    private boolean mIsRefreshing = false;
    /**
     * One request object is reused for every load, so its params are cleared before each request
     * to keep mtype from piling up.
     */
    RequestBean initBean = new RequestBean("https://mobile.app.example/interface/v3.6/surprisestatis", Method.GET);

    @Override
    protected int setContentLayout() {
        return R.layout.activity_tab1_cold;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        mRefreshLayout.measure(0, 0);
        // Shows the spinner for the load queued at the end of this method; onTaskFinish turns it
        // off.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getMyActivity());
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new GQColdAdapter(getMyActivity(), mBeen);
        mRecyclerView.setAdapter(mAdapter);
        initListener();

        // Queues the first load, whose result is handled in onTaskFinish under task type 256.
        newTask(256);
    }

    public void initListener() {
        // Swallow touches on the list while a request is running
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) return true;
                else return false;
            }
        });
    }

    /**
     * Does nothing, so the load-more gesture appends no rows; onTaskFinish only ends the load-more
     * state.
     */
    @Override
    public void loadMore() {

    }

    @Override
    public void onRefresh() {
        // The adapter is notified at once so it never holds positions the cleared list lacks.
        mBeen.clear();
        mAdapter.notifyDataSetChanged();
        newTask(256);
    }

    @Override
    public void onTaskStart(int taskType) {
        super.onTaskStart(taskType);
    }

    @Override
    public Object onTaskLoading(int taskType) {
        mIsRefreshing = true;
        // Types 256 and 258 build the same request; any other type falls through to the base
        // class.
        if (taskType == 256) {
            initBean.clearPrams();
            initBean.addParams("mtype", "0");
            return request(initBean);
        } else if (taskType == 258) {
            initBean.clearPrams();
            initBean.addParams("mtype", "0");
            return request(initBean);
        }
        return super.onTaskLoading(taskType);
    }

    @Override
    public void onTaskFinish(int taskType, Object result) {
        super.onTaskFinish(taskType, result);
        // Cleared on every finish, success or not, so each result replaces the list instead of
        // appending to it.
        mBeen.clear();
        // Both indicators are stopped before parsing, so they end even when the request failed.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoadMore(false);
        ResultParse parse = new ResultParse(result);
        // On failure, only task 256 refreshes the adapter with the now empty list and shows the
        // empty view.
        if (!parse.isSuccess()) {
            if (taskType == 256) {
                mAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
                mIsRefreshing = false;
            }
            return;
        }
        List<GQColdBean> list = parse.parseGQColdBeen();
        if (taskType == 256) {
            // A null or empty result shows the empty view and leaves mBeen empty from the clear
            // above.
            if (list == null || ListUtils.isEmpty(list)) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                mBeen.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
        }
        mIsRefreshing = false;
    }

}

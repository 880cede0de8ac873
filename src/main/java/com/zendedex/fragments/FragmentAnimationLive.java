/*
 * Shows one day's list of GQAnimationLiveBean rows from a GET request, with pull-to-refresh.
 * getInstance picks the day, and initView sets up the SwipeRefreshLayout and RecyclerView and
 * starts task 256; each swipe starts that task again. onTaskLoading adds the action and day params
 * and sends initBean. onTaskFinish parses the reply body as a JSON array and, when it holds rows,
 * puts a new adapter on the list.
 */
package com.zendedex.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zendedex.R;
import com.zendedex.adapter.QGAnimationLiveAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQAnimationLiveBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.ui.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 动画直播
 */
public class FragmentAnimationLive extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private TextView emptyView;
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private List<GQAnimationLiveBean> mData = new ArrayList<>();
    private QGAnimationLiveAdapter mAdapter = null;
    public int day = 0;
    private boolean mIsRefreshing = false;
    /**
     * initBean is built while the fragment is constructed, before this assignment runs, so the
     * chosen day reaches the request only through the day param added in onTaskLoading.
     */
    public static FragmentAnimationLive getInstance(int day) {
        FragmentAnimationLive fragment = new FragmentAnimationLive();
        fragment.day = day;
        return fragment;
    }

    RequestBean initBean = new RequestBean("http://api.live.scoreapp.example:88/radar?action=getDayData&day=" + day, Method.GET);
    @Override
    protected int setContentLayout() {
        return R.layout.fragment_animation_live;
    }
    @Override
    protected void initData() {

    }
    @Override
    protected void initView(View view) {
        emptyView = (TextView) view.findViewById(R.id.tv_empty);
        //下拉刷新
        mRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_view);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.line_vertical_article));
        newTask(256);

        initListener();

        //预加载
        mRefreshLayout.measure(0, 0);
        // The spinner is turned on in code for the first load, because that load does not come
        // from a swipe; onTaskFinish turns it off.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
    }

    @Override
    public void onRefresh() {
        newTask(256);
    }

    @Override
    public Object onTaskLoading(int taskId) {
        mIsRefreshing = true;
        if (taskId == 256) {
            initBean.addParams("action", "getDayData");
            initBean.addParams("day", day + "");
            return request(initBean);
        }
        return super.onTaskLoading(taskId);
    }


    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        mRefreshLayout.setRefreshing(false);
        ResultParse parse = new ResultParse(result);
        // On failure, any existing adapter keeps its rows and the empty view is shown. mAdapter is
        // still null if no load has succeeded yet, which is why it is checked.
        if (!parse.isSuccess()) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            emptyView.setVisibility(View.VISIBLE);
            mIsRefreshing = false;
            return;
        }

        // mData is replaced by the parsed list, so each good reply gets a fresh adapter below
        // rather than an update to the old one.
        mData = JSON.parseArray(String.valueOf(parse.getBody()), GQAnimationLiveBean.class);
        if (mData != null && mData.size() != 0) {
            mAdapter = new QGAnimationLiveAdapter(context, mData);
            mRecyclerView.setAdapter(mAdapter);
            emptyView.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        } else {
            // The old adapter still holds the list from the last good reply, so its rows stay
            // behind the empty view.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            emptyView.setVisibility(View.VISIBLE);
            mIsRefreshing = false;
        }
        mIsRefreshing = false;
    }


    private void initListener() {


    }
}

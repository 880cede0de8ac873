/*
 * Shows a pull-to-refresh list of information items fetched with one GET request. Opening the view
 * and each pull both start task 256. Its start step empties the shared list. Its loading step sets
 * the request parameters and sends the request. Its finish step parses the reply, appends the
 * items and shows or hides the empty view. The adapter reads the same list the fragment fills, so
 * every change to it is followed by a notify call.
 */
package com.zendedex.fragments;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.adapter.GQConsultInfoAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.InformationBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻
 */
public class FragmentNews extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener {

    private SwipeRefreshLoadLayout mSwipeLayout;
    private RecyclerView mRecyclerView;
    /**
     * The fragment owns this list and hands the same instance to the adapter, which reads it
     * directly.
     */
    private List<InformationBean> mData = new ArrayList<>();
    private GQConsultInfoAdapter mAdapter = null;
    /**
     * A single request object is reused for every load, and its parameters are reset before each
     * send.
     */
    RequestBean initBean = new RequestBean("https://mobile.example/interface/v3.6/information", Method.GET);
    ImageView ivTop;
    private TextView emptyView;

    @Override
    protected void initData() {
        // Built here because initView hands this adapter to the RecyclerView, so initData must
        // have run first.
        mAdapter = new GQConsultInfoAdapter(context, mData, 1);
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        ivTop = (ImageView) contentView.findViewById(R.id.iv_top);
        emptyView = (TextView) contentView.findViewById(R.id.tv_empty);
        emptyView.setText("暂无资讯");
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.id_activity_consult_recycler_list);
        mSwipeLayout = (SwipeRefreshLoadLayout) contentView.findViewById(R.id.id_activity_consult_recycler_swipe);
        mSwipeLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_main_color));
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setLoadMoreListener(this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);

        // Starts the first load as soon as the views are wired, so the list fills without a pull.
        newTask(256);
    }

    //加载数据
    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
        // Only task 256 empties the list here, so the rows disappear while its request is out.
        if (taskId == 256) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object onTaskLoading(int taskId) {
        if (taskId == 256) {
            // The list was cleared, and the adapter told, when the task started, so a refresh
            // replaces the list instead of appending.
            // Drops the previous run's parameters so each load sends exactly visit=1 and flag=0.
            initBean.clearPrams();
            initBean.addParams("visit", "1");
            initBean.addParams("flag", "0");
            return request(initBean);
        } else {
            return super.onTaskLoading(taskId);
        }
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // Stops the refresh spinner whatever the outcome, failure included.
        mSwipeLayout.setRefreshing(false);
        ResultParse parse = new ResultParse(result);
        // This check applies to any task id, and on failure the list stays as task start left it.
        if (!parse.isSuccess()) {
            emptyView.setVisibility(View.VISIBLE);
            ToastUtils.toastShort(parse.getMsg());
            return;
        }
        List<InformationBean> tmpBeanList = parse.parseInformationData();
        // On success the empty view is shown only if the parsed list is empty.
        if (taskId == 256) {
            emptyView.setVisibility(tmpBeanList.isEmpty() ? View.VISIBLE : View.GONE);
            // Appends to the list emptied at task start. If a refresh returns 20 items, the list
            // ends with 20 rows, not 20 added to the old ones.
            mData.addAll(tmpBeanList);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_consult_info_layout;
    }

    @Override
    public void onRefresh() {
        // A pull reruns the same task, which clears the whole list and reloads it.
        newTask(256);

    }


    @Override
    public void loadMore() {

    }


}

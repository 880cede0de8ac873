/*
 * Shows the user's own feedback entries in a pull-to-refresh list. initView wires the refresh
 * layout, the list and the adapter, then starts task 256, and each pull-to-refresh starts the same
 * task. When the task starts, the list is emptied and the spinner shown, and the request sends
 * flag 2. On finish, any returned entries are appended and the empty label is shown or hidden.
 */
package com.zendedex.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.adapter.GQFeedBackAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.FeedBackBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GQUserFeedBackActivity extends BaseActivity implements SwipeRefreshLoadLayout.OnRefreshListener,
        SwipeRefreshLoadLayout.LoadMoreListener, GQFeedBackAdapter.onItemClickListener{

    private SwipeRefreshLoadLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Shown when the latest successful load returned no entries.
     */
    private TextView emptyView;

    /**
     * The adapter is built on this same list, so changes made here appear once
     * notifyDataSetChanged is called.
     */
    private List<FeedBackBean> mFeedBackBeen = new ArrayList<>();
    private GQFeedBackAdapter mAdapter = null;

    RequestBean initBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/feedback", Method.GET);


    @Override
    protected void initView() {

        emptyView = (TextView) getView(R.id.tv_empty);
        emptyView.setText("您还没有反馈");

        mRefreshLayout = (SwipeRefreshLoadLayout) getView(R.id.recycler_swipe);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);

        mRecyclerView = (RecyclerView) getView(R.id.recycler_list);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));

        // The adapter must exist before newTask(256) below, because onTaskStart calls
        // notifyDataSetChanged on it.
        mAdapter=new GQFeedBackAdapter(context,mFeedBackBeen,false,this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        newTask(256);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindDataToView() {
        setTitle("我的反馈");
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_user_feedback;
    }

    @Override
    public void onRefresh() {
        newTask(256);
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
        // The spinner turns on for every task id and is turned off again in onTaskFinish.
        mRefreshLayout.setRefreshing(true);
        if (taskId == 256) {
            mFeedBackBeen.clear();
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public Object onTaskLoading(int taskId) {
        switch (taskId) {
            case 256:
                // The list is cleared in onTaskStart before each request, so a refresh replaces the
                // entries instead of adding to them.
                initBean.clearPrams();
                initBean.addParams("flag","2");
                return request(initBean);

        }
        // Any other task id falls back to the base class.
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        mRefreshLayout.setRefreshing(false);

        ResultParse parse = new ResultParse(result);
        if (parse.isSuccess()) {

            List<FeedBackBean> messages = parse.parseFeedBackBeen();
            if (!ListUtils.isEmpty(messages)) {
                mFeedBackBeen.addAll(messages);
                mAdapter.notifyDataSetChanged();
            }
            // A null or empty result shows the label and any entries hide it; since the list was
            // cleared at start, the label matches what is on screen.
            emptyView.setVisibility(ListUtils.isEmpty(messages) ? View.VISIBLE : View.GONE);
        } else {
            // After a failed refresh the list stays cleared, the empty label keeps its earlier
            // state, and only the server message is shown.
            ToastUtils.toastShort(parse.getMsg());
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}

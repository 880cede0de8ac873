/*
 * Lists intel items in a pull-to-refresh RecyclerView with paging, ten per page, and opens an
 * item's detail screen on tap. Work goes through BaseActivity tasks keyed by type: 256 reloads
 * from the start and 258 fetches the next page. The overrides handle a task's start, its request
 * and its result, sharing limitStart, hasMore and the item list between them.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.adapter.GQUserIntelAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.UserIntelBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的情报
 */

public class GQUserIntelActivity extends BaseActivity implements
        SwipeRefreshLoadLayout.OnRefreshListener,
        SwipeRefreshLoadLayout.LoadMoreListener,
        GQUserIntelAdapter.onItemClickListener {

    private SwipeRefreshLoadLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView emptyView;

    /**
     * Items handed to the adapter; a refresh empties it when its task starts and each successful
     * page is appended.
     */
    private List<UserIntelBean> mIntelBeen = new ArrayList<>();
    private GQUserIntelAdapter mAdapter = null;
    /**
     * Offset of the last requested page; it moves by limitNum for each next page.
     */
    private int limitStart = 0;
    private int limitNum = 10;
    /**
     * Gates loadMore; it stays false until a first page has arrived.
     */
    private boolean hasMore = false;
    /**
     * One request object reused by both task types; its parameters are cleared before each use so
     * they do not pile up.
     */
    RequestBean initBean = new RequestBean("https://mobile.app.example/interface/v3.6/info/listUser", Method.GET);

    @Override
    public int getLayoutContent() {
        return R.layout.activity_user_intel;
    }

    @Override
    protected void initView() {
        emptyView = (TextView) getView(R.id.tv_empty);
        emptyView.setText("懒人，您还没发过情报呢");
        mRefreshLayout = (SwipeRefreshLoadLayout) getView(R.id.recycler_swipe);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);
        mRecyclerView = (RecyclerView) getView(R.id.recycler_list);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(
                context, LinearLayoutManager.VERTICAL, R.drawable.line_vertical_article));
        mAdapter = new GQUserIntelAdapter(context, mIntelBeen);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() { }

    @Override
    protected void initListener() { }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from offset 0 each time the screen returns to the foreground, e.g. after leaving
        // an item's detail screen.
        newTask(256);
    }

    @Override
    protected void bindDataToView() {
        setTitle("我的情报");
    }

    @Override
    public void loadMore() {
        // Pull-ups are ignored while hasMore is false, so no request goes past a page already seen
        // to be the last.
        if (hasMore) {
            newTask(258);
        }
    }

    @Override
    public void onRefresh() {
        newTask(256);
    }

    @Override
    public void onTaskStart(int taskType) {
        super.onTaskStart(taskType);
        // A refresh empties the list up front, so its first page replaces the old items rather
        // than extending them.
        if (258 == taskType)
            mRefreshLayout.setLoadMore(true);
        else
            mRefreshLayout.setRefreshing(true);
        if (taskType == 256) {
            mIntelBeen.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object onTaskLoading(int taskType) {
        // 256 restarts at offset 0, the list having been emptied when the task started. 258
        // advances the offset by one page before requesting.
        if (taskType == 256) {
            limitStart = 0;
            initBean.clearPrams();
            initBean.addParams("oddstype","0");
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            return request(initBean);
        } else if (taskType == 258) {
            initBean.clearPrams();
            // With limitNum 10 the first next page asks for offset 10, the second for 20.
            limitStart += limitNum;
            initBean.addParams("oddstype","0");
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            return request(initBean);
        }
        return super.onTaskLoading(taskType);
    }

    @Override
    public void onTaskFinish(int taskType, Object result) {
        super.onTaskFinish(taskType, result);
        // Both indicators stop whatever the type or outcome. On failure the list and hasMore are
        // left unchanged, and a failed next page gives its offset back.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoadMore(false);
        ResultParse resultParse = new ResultParse(result);
        if (!resultParse.isSuccess()){
            // For example, a failed request at offset 20 returns limitStart to 10, so the next
            // pull-up retries offset 20.
            if (taskType == 258)
                limitStart -= limitNum;
            ToastUtils.toastShort(resultParse.getMsg());
            return;
        }
        List<UserIntelBean> list = resultParse.parseUserIntelBeanPageBean();
        // A first page of 10 items sets hasMore and one of 7 clears it; an empty first page shows
        // the empty notice instead.
        if (taskType == 256) {
            if (list != null && !ListUtils.isEmpty(list)) {
                emptyView.setVisibility(View.GONE);
                mIntelBeen.addAll(list);
                mAdapter.notifyDataSetChanged();
                hasMore = (list.size() >= limitNum);
            } else {
                hasMore = false;
                emptyView.setVisibility(View.VISIBLE);
            }
        } else if (taskType == 258) {
            if (list != null && !ListUtils.isEmpty(list)) {
                // Appending after the current count lets only the new rows be announced, e.g. 7
                // items added to 10 are inserted at positions 10 through 16. Any non-empty page
                // keeps hasMore true, so paging ends only when an empty page comes back.
                int preNum = mIntelBeen.size();
                mIntelBeen.addAll(list);
                mAdapter.notifyItemRangeInserted(preNum, list.size());
                hasMore = true;
            } else {
                hasMore = false;
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes mIntelBeen, the list given to the adapter; items without a positive id
        // open nothing, and the id is passed as a string extra.
        UserIntelBean bean = mIntelBeen.get(position);
        if (bean != null && bean.getId() > 0 ) {
            Intent intent = new Intent(context, GQIntelInfoActivity.class);
            intent.putExtra("IntelId", String.valueOf(bean.getId()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}

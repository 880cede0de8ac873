/*
 * Shows the list of related intel items for one match, which arrives in the intent as a
 * GQGuessMatchBean. Loading runs as task 256: onResume and pull-to-refresh start it, onTaskLoading
 * sends a GET request carrying the match sid, and onTaskFinish parses the reply into mIntelBeen,
 * the list the adapter also reads, then shows or hides the empty-state text. Nothing loads while
 * the bean is absent. Load-more does nothing, so each successful response replaces the whole list.
 */
package com.zendedex.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.adapter.GQRelateIntelAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.RelateIntelBean;
import com.zendedex.beans.guess.GQGuessMatchBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 相关情报
 *
 */
public class GQRelateIntelActivity extends BaseActivity implements
        SwipeRefreshLoadLayout.OnRefreshListener,
        SwipeRefreshLoadLayout.LoadMoreListener,
        GQRelateIntelAdapter.onItemClickListener {
    private RecyclerView mRecyclerView;
    private SwipeRefreshLoadLayout mRefreshLayout;
    /**
     * Shared by reference with the adapter built in initView, so it is only cleared and refilled
     * in place; assigning a new list would leave the adapter drawing the old one.
     */
    private List<RelateIntelBean> mIntelBeen = new ArrayList<>();
    private GQRelateIntelAdapter mAdapter = null;
    /**
     * Reused for every load; its parameters are reset in onTaskLoading before sid is added.
     */
    private RequestBean initBean = new RequestBean("https://mobile.example/interface/v3.6/schedule/infolist", Method.GET);
    private TextView emptyView;
    private GQGuessMatchBean mBean;

    @Override
    public int getLayoutContent() {
        return R.layout.activity_user_intel;
    }

    @Override
    protected void initView() {
        emptyView= (TextView) getView(R.id.tv_empty);
        emptyView.setText("没有相关情报");
        mRefreshLayout = (SwipeRefreshLoadLayout) getView(R.id.recycler_swipe);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);

        mRecyclerView = (RecyclerView) getView(R.id.recycler_list);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        mAdapter = new GQRelateIntelAdapter(context, mIntelBeen);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Null when the extra is missing; onRefresh, onResume and bindDataToView each check for
        // that before using it.
        mBean = (GQGuessMatchBean) getIntent().getSerializableExtra("GQGuessMatchBean");
    }
    @Override
    protected void initListener() {

    }

    @Override
    public void onLeftClick(View v) {
        // Reports RESULT_OK to the caller whatever the list held.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void bindDataToView() {
        if (mBean != null) {
            // The title reads home team, " vs ", guest team, for example "A vs B".
            setTitle(new StringBuilder().append(mBean.getHometeam())
                    .append(" vs ")
                    .append(mBean.getGuestteam()).toString());
        }
    }

    @Override
    public void onRefresh() {
        if (mBean != null) {
            newTask(256);
        } else {
            // Without a match there is nothing to fetch, so the spinner started by the pull is
            // stopped at once.
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void loadMore() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBean != null) {
            // Reloads on every return to the screen, not only on first start.
            newTask(256);
        }
    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
    }

    @Override
    public Object onTaskLoading(int taskId) {
        switch (taskId) {
            case 256:
                // Clearing first keeps sid from piling up as a duplicate parameter across repeated
                // loads of the shared request.
                initBean.clearPrams();
                initBean.addParams("sid", mBean.getSid());
                return request(initBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // Stopped before the success check so that a failed request does not leave the spinner
        // running.
        mRefreshLayout.setRefreshing(false);
        ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            // On failure the server message is shown and the current list stays as it was.
            ToastUtils.toastShort(parse.getMsg());
            return;
        }
        List<RelateIntelBean> intelBeens = parse.parseRelateIntelBeanPageBean();
        switch (taskId) {
            case 256:
                mIntelBeen.clear();
                // A null parse and an empty parse both show the empty-state text; the list has
                // already been cleared, so the screen then holds no stale items.
                if (intelBeens != null && !ListUtils.isEmpty(intelBeens)) {
                    emptyView.setVisibility(View.GONE);
                    mIntelBeen.addAll(intelBeens);
                }else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onItemClick(View itemView, int pos) {
    }
}

/*
 * Shows one user's published intel items as a paged list with pull-to-refresh, load-more and a
 * divider between rows. Task id 256 reloads from offset 0 and task id 258 appends the next page of
 * limitNum items. onTaskLoading fills the shared initBean from limitStart. onTaskFinish merges the
 * parsed page into mIntelBeen, sets hasMore and shows or hides the empty text. initData must run
 * before initView, which attaches the adapter that initData creates; tapping a row opens the intel
 * detail screen with its id.
 */
package com.zendedex.fragments;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.activity.GQIntelInfoActivity;
import com.zendedex.adapter.GQUserIntelAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.UserIntelBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentUserIntel extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener,
        SwipeRefreshLoadLayout.LoadMoreListener, GQUserIntelAdapter.onItemClickListener {

    private TextView emptyView;

    private SwipeRefreshLoadLayout mRefreshLayout;

    private RecyclerView mRecyclerView;

    /**
     * Backing list for mAdapter; changed in place so the change and insert notices match it.
     */
    private List<UserIntelBean> mIntelBeen = new ArrayList<>();

    private GQUserIntelAdapter mAdapter = null;

    /**
     * limitStart is the offset of the most recently loaded page, and limitNum is the page size
     * sent with every request.
     */
    private int limitStart = 0, limitNum = 5;

    /**
     * False until a reload returns a full page; while it is false, loadMore sends nothing.
     */
    private boolean hasMore = false;

    /**
     * One request object reused by both tasks; clearPrams runs first so each request carries only
     * its own offset.
     */
    RequestBean initBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/info/listUser", Method.GET);

    public static FragmentUserIntel newInstance(int index, String type) {
        FragmentUserIntel fragment = new FragmentUserIntel();
        fragment.setType(index);
        return fragment;
    }


    @Override
    protected void initData() {
        mAdapter = new GQUserIntelAdapter(context, mIntelBeen);
    }

    @Override
    protected void initView(View view) {
        emptyView = (TextView) view.findViewById(R.id.tv_empty);
        emptyView.setText("Ta还没发布过情报");

        mRefreshLayout = (SwipeRefreshLoadLayout) view.findViewById(R.id.recycler_swipe);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_list);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Draws the line drawable between rows.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context,
                LinearLayoutManager.VERTICAL, R.drawable.line_vertical_article));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // The first page loads as soon as the views are wired.
        newTask(256);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_user_article;
    }

    @Override
    public void onRefresh() {
        newTask(256);
    }

    @Override
    public void loadMore() {
        if (hasMore)
            newTask(258);
    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
    }

    @Override
    public Object onTaskLoading(int taskId) {
        if (taskId == 256) {
            // A reload resets the offset to 0, discarding any appended pages.
            limitStart = 0;
            initBean.clearPrams();
            initBean.addParams("userId", getUserId());
            initBean.addParams("oddstype", "0");
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            return super.request(initBean);
        } else if (taskId == 258) {
            initBean.clearPrams();
            // Moves to the next page before sending: 0 after a reload, then 5, then 10. The
            // failure branch of onTaskFinish steps it back.
            limitStart = limitStart + limitNum;
            initBean.addParams("userId", getUserId());
            initBean.addParams("oddstype", "0");
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            return super.request(initBean);
        }

        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // Both indicators stop on every result, whatever started the task.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoadMore(false);

        ResultParse parse = new ResultParse(result);
        if (parse.isSuccess()) {
            List<UserIntelBean> _beans = parse.parseUserIntelBeanPageBean();

            if (taskId == 256) {
                // Cleared before the empty check so that an empty reload also removes old rows.
                mIntelBeen.clear();
                if (_beans == null || ListUtils.isEmpty(_beans)) {
                    hasMore = false;
                    emptyView.setVisibility(View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                } else {
                    emptyView.setVisibility(View.GONE);
                    mIntelBeen.addAll(_beans);
                    mAdapter.notifyDataSetChanged();
                    // With limitNum 5, a reload of 5 items turns load-more on, and a reload of 4
                    // or fewer turns it off.
                    hasMore = _beans.size() < limitNum ? false : true;
                }
            } else if (taskId == 258) {
                if (_beans == null || ListUtils.isEmpty(_beans)) {
                    hasMore = false;
                } else {
                    // The old size is the first inserted position: 5 existing plus 5 new notifies
                    // an insert at 5 with count 5.
                    int itemCount = mIntelBeen.size();
                    mIntelBeen.addAll(_beans);
                    mAdapter.notifyItemRangeInserted(itemCount, _beans.size());
                    // Any non-empty appended page keeps load-more on; only an empty page ends it.
                    hasMore = true;
                }
            }

        } else {
            // On failure only a reload shows the empty text, and a failed append keeps the list
            // and gives its offset back.
            if (taskId == 256) {
                emptyView.setVisibility(View.VISIBLE);
            } else if (taskId == 258) {
                limitStart -= limitNum;
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        UserIntelBean _bean = mIntelBeen.get(position);
        // Rows without a positive id do nothing when tapped.
        if (_bean == null || _bean.getId() <= 0)
            return;

        Intent intent = new Intent(context, GQIntelInfoActivity.class);
        intent.putExtra("IntelId", String.valueOf(_bean.getId()));
        // Needed for startActivity to work when context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

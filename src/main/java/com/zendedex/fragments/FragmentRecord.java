/*
 * Shows a list of record entries for one odds type, record type and index, fills it from a GET
 * request and opens a detail screen when a row is tapped. The three inputs are kept in the
 * fragment arguments, and initData reads them back before it builds the adapter. Task 256 replaces
 * the list and task 258 appends to it. Both send the same four parameters, and the statistics date
 * is read from local storage when the view is created. While a task runs from loading to finish,
 * touches on the list are consumed. A button to scroll back to the top appears once the first
 * visible row is past position 10.
 */
package com.zendedex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQRecordInfoActivity;
import com.zendedex.adapter.GQRecordAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.index.GQRecordBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentRecord extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener, GQRecordAdapter.onItemClickListener {

    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    private List<GQRecordBean> mBeen = new ArrayList<>();
    private GQRecordAdapter mAdapter = null;
    /**
     * This value is zero-based, and the request sends it plus one, so the default 1 goes out as 2.
     */
    int type = 1;
    /**
     * This value is sent as the stagestype request parameter.
     */
    String recordType = "";
    private String dateStr = "";//需要传入的时间
    /**
     * This value goes to both the adapter and the oddstype request parameter.
     */
    public String oddsType = "0";
    private String stagestype = "0";
    private String sortType = "1";
    /**
     * Set to true at the start of onTaskLoading and back to false when onTaskFinish completes. The
     * touch listener reads it to block input while a load runs.
     */
    private boolean mIsRefreshing = false;

    /**
     * A single request object is reused by tasks 256 and 258, and its parameters are reset before
     * each send.
     */
    RequestBean initBean = new RequestBean("https://mobile.example/interface/v3.6/recordodds", Method.GET);

    /**
     * Used by the system when it recreates the fragment; initData takes the values back from the
     * arguments.
     */
    public FragmentRecord() {
    }

    /**
     * The first argument becomes oddsType and the second becomes type. All three are kept in the
     * arguments too, so a recreated fragment asks for the same records.
     */
    public FragmentRecord(String type, int index, String recordType) {
        this.oddsType = type;
        this.type = index;
        this.recordType = recordType;
        Bundle bundle = new Bundle();
        bundle.putString("oddsType", type);
        bundle.putInt("type", index);
        bundle.putString("recordType", recordType);
        setArguments(bundle);
    }

    public void setStagestype(String stagestype) {
        this.stagestype = stagestype;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    @Override
    protected void initData() {
        // With no arguments the field defaults stay: oddsType "0", type 1 and recordType empty.
        if (getArguments() != null) {
            oddsType = getArguments().getString("oddsType");
            type = getArguments().getInt("type");
            recordType = getArguments().getString("recordType");
        }
        // The adapter is given oddsType once, here, after the arguments have been read.
        mAdapter = new GQRecordAdapter(context, mBeen, 0, oddsType);
    }

    @Override
    protected void initView(View contentView) {
        // The bound view fields stay null until this call, so it must come before any use of them
        // below.
        ButterKnife.bind(this, contentView);
        // The date is read once per view creation, and every later load reuses it.
        dateStr = LoginUtility.getLocalInfo("dateStr");
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        initListener();
        newTask(256);
    }

    private void initListener() {
        ivTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because initView installed a LinearLayoutManager.
                int pos = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // For example, a first visible position of 11 shows the button, and 10 or lower
                // hides it.
                ivTop.setVisibility(pos > 10 ? View.VISIBLE : View.GONE);
            }
        });
        // Returning true consumes the touch, so the list cannot be scrolled or tapped while a load
        // is in progress.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {//false可以响应
                    return true;//true不能响应
                }
                return false;
            }
        });
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_record;
    }

    @Override
    public void onRefresh() {
        newTask(256);
    }

    @Override
    public void refresh() {
        newTask(256);
    }

    public void refresh(String oddsType) {
        this.oddsType = oddsType;
        // Stores the new type in the arguments too, so a recreated fragment keeps it. This needs
        // the arguments that the three-argument constructor sets.
        getArguments().putString("oddsType", oddsType);
        newTask(256);
    }


    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(context, GQRecordInfoActivity.class);
        // The row position indexes the shared list directly, and the whole bean travels to the
        // detail screen as an Intent extra.
        intent.putExtra("GQRecordBean", mBeen.get(position));
        startActivity(intent);
    }


    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
    }

    @Override
    public Object onTaskLoading(int taskId) {
        // The flag is set before the branch, so even a task this class does not handle blocks
        // touches until it finishes.
        mIsRefreshing = true;
        if (taskId == 256) {
            // Only task 256 replaces the list, emptied in onTaskFinish right before the adapter is
            // notified. Task 258 keeps the existing items and appends.
            initBean.clearPrams();
            initBean.addParams("stagestype", recordType);
            initBean.addParams("oddstype", oddsType);
            initBean.addParams("type", type + 1 + "");
            initBean.addParams("statisdate", dateStr);
            return request(initBean);
        } else if (taskId == 258) {
            initBean.clearPrams();
            initBean.addParams("stagestype", recordType);
            initBean.addParams("oddstype", oddsType);
            initBean.addParams("type", type + 1 + "");
            initBean.addParams("statisdate", dateStr);
            return request(initBean);
        } else {
            return super.onTaskLoading(taskId);
        }
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // Both indicators are stopped because this finish may end either a refresh or a load-more.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoadMore(false);
        ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            // A failed 256 empties the list, refreshes it and shows the empty view. Any failure
            // ends the in-progress state.
            if (taskId == 256) {
                mBeen.clear();
                mAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
            }
            mIsRefreshing = false;
            return;
        }
        List<GQRecordBean> tmpBeanList = parse.parseGQRecordBeen();
        if (taskId == 256) {
            mBeen.clear();
            // A null or empty reply still clears the list and shows the empty view.
            if (tmpBeanList != null && !ListUtils.isEmpty(tmpBeanList)) {
                emptyView.setVisibility(View.GONE);
                mBeen.addAll(tmpBeanList);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        } else if (taskId == 258) {
            if (tmpBeanList != null && !ListUtils.isEmpty(tmpBeanList)) {
                // With 20 rows already shown and 10 new ones, this calls
                // notifyItemRangeInserted(20, 10), so only the new rows are bound.
                int newIndex = mBeen.size();
                mBeen.addAll(tmpBeanList);
                mAdapter.notifyItemRangeInserted(newIndex, tmpBeanList.size());
            }
        }
        // Reached on every success path, whatever the task id, so touches are accepted again.
        mIsRefreshing = false;

    }

}

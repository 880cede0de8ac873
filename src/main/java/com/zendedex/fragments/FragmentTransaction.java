/*
 * Loads a list of transaction entries from a GET endpoint and shows them in a RecyclerView with
 * pull-to-refresh, an empty view and a back-to-top button. Task 256 is a full reload: onTaskStart
 * clears the list, onTaskLoading fills the request parameters and sends them, and onTaskFinish
 * refills the list or shows the empty view. Task 258 sends the same parameters and appends the
 * results after the current rows. mIsRefreshing is true from loading until finish, and while it is
 * set, touches on the list are swallowed. Tapping a row opens a detail screen carrying that row's
 * sid.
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
import com.zendedex.activity.GQTransactionInfoActivity;
import com.zendedex.adapter.GQTransactionAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.index.GQTransactionBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener {
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Read from local info in initData and sent as the statisdate parameter.
     */
    String dateStr = "";
    String datatype = "";

    private GQTransactionAdapter mAdapter;
    /**
     * This is the list given to the adapter. Item clicks index into it by adapter position.
     */
    private List<GQTransactionBean> mBeen = new ArrayList<>();
    private boolean mIsRefreshing = false;


    /**
     * Used by the system when it recreates the fragment; initData takes datatype back from the
     * arguments.
     */
    public FragmentTransaction() {
    }

    /**
     * datatype is sent unchanged as the "datatype" request parameter on every load. It is kept in
     * the arguments too, so a recreated fragment sends the same value.
     */
    public FragmentTransaction(String datatype) {
        super();
        this.datatype = datatype;
        Bundle bundle = new Bundle();
        bundle.putString("datatype", datatype);
        setArguments(bundle);

    }

    @Override
    protected void initData() {
        // The arguments win over the field, so a fragment recreated through the empty constructor
        // still gets its datatype back.
        if (getArguments() != null) datatype = getArguments().getString("datatype");
        mAdapter = new GQTransactionAdapter(context, mBeen, getType() + "");
        dateStr = LoginUtility.getLocalInfo("dateStr");
    }

    @Override
    protected void initView(View v) {
        ButterKnife.bind(this, v);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        initListener();
        // The first full load starts as soon as the view is built. Pull-to-refresh repeats it
        // through onRefresh.
        newTask(256);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_transaction;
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
                // The cast relies on the LinearLayoutManager set in initView. The button appears
                // once the first visible row is past 10, for example at row 11.
                int p = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                ivTop.setVisibility(p > 10 ? View.VISIBLE : View.GONE);
            }
        });
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a load is running, touches on the list are swallowed, so a tap cannot index
                // a row that a reload replaces.
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
        mAdapter.setOnItemClickListener(new GQTransactionAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, GQTransactionInfoActivity.class);
                intent.putExtra("sid", mBeen.get(position).getSid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        newTask(256);
    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
        if (taskId == 256) {
            // Clearing at the start removes the old rows before the new ones arrive. Both the
            // failure and the success paths in onTaskFinish build on that empty list.
            mBeen.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object onTaskLoading(int taskId) {
        // Set for every task id, including ids handed to the base class.
        mIsRefreshing = true;
        if (taskId == 256) {
            // initBean is shared by all loads, so its parameters are cleared first and do not pile
            // up from the previous request.
            initBean.clearPrams();
            initBean.addParams("type", String.valueOf(getType()));
            initBean.addParams("flag", "1");
            initBean.addParams("statisdate", dateStr);
            initBean.addParams("datatype", datatype);
            return request(initBean);
        } else if (taskId == 258) {
            initBean.clearPrams();
            initBean.addParams("type", String.valueOf(getType()));
            initBean.addParams("flag", "1");
            initBean.addParams("statisdate", dateStr);
            initBean.addParams("datatype", datatype);
            return request(initBean);
        }
        // Any other task id is handled by the base class.
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // Both indicators stop on every finish, whether the load succeeded or failed.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoadMore(false);
        ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            if (taskId == 256) {
                // mBeen was already cleared when the task started, so a failed reload shows the
                // empty list with the empty view.
                mAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
            }
            mIsRefreshing = false;
            return;
        }
        List<GQTransactionBean> result1 = parse.parseGQTransactionBeen();
        if (taskId == 256) {
            // An empty result leaves the list as onTaskStart cleared it and shows the empty view.
            if (result1 == null || ListUtils.isEmpty(result1)) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                mBeen.addAll(result1);
            }
            mAdapter.notifyDataSetChanged();
        } else if (taskId == 258) {
            if (result1 != null && !ListUtils.isEmpty(result1)) {
                // With 20 rows present and 10 returned, rows 20 to 29 are reported as inserted, so
                // the existing rows are not rebound.
                int positionStart = mBeen.size();
                mBeen.addAll(result1);
                mAdapter.notifyItemRangeInserted(positionStart, result1.size());
            }
        }
        mIsRefreshing = false;
    }


    /**
     * One request object is built with the fragment and reused by every load, with its parameters
     * rewritten each time.
     */
    RequestBean initBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/bifaindex", Method.GET);
}

/*
 * Lists record rows from a remote endpoint with pull-to-refresh, filtered by a top radio group
 * that sets mtype and a lower group of four buttons that sets type. Each tap restyles the tapped
 * group, stores the filter and calls refresh(); that clears mBeen and starts task 0x100, for which
 * onTaskStart empties the adapter, onTaskLoading sends the request and onTaskFinish fills the list
 * or shows the empty view. mIsRefreshing covers the span from loading to finish, and during it the
 * list consumes every touch.
 */
package com.zendedex.fragments.record;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQMatchDetailActivity;
import com.zendedex.adapter.GQRecord3Adapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.index.GQRecordBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentRecordSPF extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener ,GQRecord3Adapter.onItemClickListener {

    @BindView(R.id.tv_empty) TextView emptyView;
    @BindView(R.id.recycler_swipe) SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_list) RecyclerView mRecyclerView;
    @BindView(R.id.id_rg_selecter) RadioGroup rgSelecter;
    @BindView(R.id.id_rb_all) RadioButton rbAll;
    @BindView(R.id.id_rb_w) RadioButton rbWin;
    @BindView(R.id.id_rb_p) RadioButton rbLost;
    @BindView(R.id.id_rb_l) RadioButton rbLoss;
    @BindView(R.id.id_rg_selecter_top)
    RadioGroup roupTop;
    @BindView(R.id.id_index_all)
    RadioButton btnAll;
    @BindView(R.id.id_index_jingcai)
    RadioButton btnJingcai;
    @BindView(R.id.id_index_beidan)
    RadioButton btnBeidan;
    @BindView(R.id.id_index_zucai)
    RadioButton btnZucai;

    GQRecord3Adapter mAdapter;
    /**
     * Lower filter buttons in setViews order: rbAll, rbWin, rbLost, rbLoss at indices 0 to 3.
     */
    RadioButton[] rbs;
    /**
     * Top filter buttons in setViewsTop order, btnAll first and btnZucai last.
     */
    RadioButton[] rbsTop;
    private List<GQRecordBean> mBeen = new ArrayList<>();

    /**
     * Lower filter sent as the type parameter, "0" until a lower button changes it.
     */
    String type = "0";
    /**
     * Top filter sent as the mtype parameter, "0" until a top button changes it.
     */
    private String mtype = "0";
    /**
     * Set when a request is built and cleared when a result is handled; the touch listener blocks
     * the list while it is true.
     */
    private boolean mIsRefreshing = false;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_record_spf;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);

        rbsTop = new RadioButton[]{btnAll, btnJingcai,btnBeidan,btnZucai};
        roupTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Index and mtype differ here: index 1 sends "4", index 2 sends "1" and index 3
                // sends "2", while index 0 sends "0".
                if (checkedId == R.id.id_index_all) {
                    setViewsTop(0);
                    mtype = "0";
                    refresh();
                } else if (checkedId == R.id.id_index_jingcai) {
                    setViewsTop(1);
                    mtype = "4";
                    refresh();
                } else if (checkedId == R.id.id_index_beidan) {
                    setViewsTop(2);
                    mtype = "1";
                    refresh();
                }else if (checkedId == R.id.id_index_zucai) {
                    setViewsTop(3);
                    mtype = "2";
                    refresh();
                }
            }
        });


        rbs = new RadioButton[]{rbAll, rbWin, rbLost,rbLoss};
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 分割线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.line_horizontal));
        // adapter
        mAdapter = new GQRecord3Adapter(context,mBeen,getType() + "");
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        initListener();
        mRefreshLayout.measure(0,0);
        mRefreshLayout.setRefreshing(true);
        // First load with mtype "0" and type "0"; the refresh indicator was switched on just
        // before.
        newTask(0x100);

        rgSelecter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.id_rb_all) {
                    // Jumping to the first row keeps the view from sitting at an old offset in a
                    // list that is about to be replaced.
                    mRecyclerView.scrollToPosition(0);
                    setViews(0);
                    // For the lower group each button's index equals its type value, from "0" for
                    // rbAll to "3" for rbLoss.
                    type = "0";
                    refresh();
                } else if (checkedId == R.id.id_rb_w) {
                    mRecyclerView.scrollToPosition(0);
                    setViews(1);
                    type = "1";
                    refresh();
                } else if (checkedId == R.id.id_rb_p) {
                    mRecyclerView.scrollToPosition(0);
                    setViews(2);
                    type = "2";
                    refresh();
                } else if (checkedId == R.id.id_rb_l) {
                    mRecyclerView.scrollToPosition(0);
                    setViews(3);
                    type = "3";
                    refresh();
                }
            }
        });
    }

    /**
     * Exactly the button at cur ends up checked and bold and the rest plain and unchecked;
     * setViewsTop(1) leaves only btnJingcai selected, and a cur outside 0 to 3 selects none.
     */
    private void setViewsTop(int cur) {
        if (rbsTop != null && rbsTop.length > 0) {
            for (int i = 0; i < rbsTop.length; i++) {
                if (i == cur) {
                    rbsTop[i].setChecked(true);
                    rbsTop[i].setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    rbsTop[i].setChecked(false);
                    rbsTop[i].setTypeface(Typeface.DEFAULT);
                }
            }
        }
    }

    /**
     * Same pattern over the four lower buttons; setViews(3) leaves only rbLoss checked and bold.
     */
    private void setViews(int cur) {
        if (rbs != null && rbs.length > 0) {
            for (int i = 0; i < rbs.length; i++) {
                if (i == cur) {
                    rbs[i].setChecked(true);
                    rbs[i].setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    rbs[i].setChecked(false);
                    rbs[i].setTypeface(Typeface.DEFAULT);
                }
            }
        }
    }

    private void initListener() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A consumed event reaches neither scrolling nor row taps, so a row cannot be
                // opened while mBeen is being emptied and refilled.
                if (mIsRefreshing) return true;
                return false;
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and the filter taps share this path: clear the rows, then rerun the full
        // 0x100 load.
        mBeen.clear();
        newTask(0x100);
    }

    @Override
    public void refresh() {
        mBeen.clear();
        newTask(0x100);
    }

    @Override
    public void onItemClick(View item, int position) {
        Intent intent = new Intent(context, GQMatchDetailActivity.class);
        // The row at position must still exist in mBeen; its sid is passed on, and the detail
        // screen is told to start at index "0".
        intent.putExtra("sid",mBeen.get(position).getSid());
        intent.putExtra("CurrentIndex","0");
        startActivity(intent);
    }



    /**
     * Shared by every load; its parameters are rebuilt in onTaskLoading each time.
     */
    RequestBean initBean = new RequestBean("https://mobile.example/interface/v3.6/recordodds", Method.GET);
    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
        if (taskId == 0x100) {
            // The list is emptied and redrawn before the request goes out, so old rows never sit
            // beside the new filter.
            mBeen.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object onTaskLoading(int taskId) {
        // Set for any task id, before the branches below.
        mIsRefreshing = true;
        if (taskId == 0x100) {
            // Stale parameters are dropped so each request reflects only the current filters;
            // after the fourth top button and the third lower button it sends mtype "2" and type
            // "2".
            initBean.clearPrams();
            initBean.addParams("visit", "1");
            initBean.addParams("oddstype", getType() + "");
            initBean.addParams("stagestype", "0");
            initBean.addParams("mtype", mtype);
            initBean.addParams("type", type);
            return request(initBean);
        } else if (taskId == 0x102) {
            initBean.clearPrams();
            initBean.addParams("visit", "1");
            initBean.addParams("oddstype", getType() + "");
            initBean.addParams("stagestype", "0");
            initBean.addParams("mtype", mtype);
            initBean.addParams("type", type);
            return request(initBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // Indicators stop on success and on failure alike.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoadMore(false);
        ResultParse resultParse = new ResultParse(result);
        if (resultParse.isSuccess()) {
            List<GQRecordBean> beenList = resultParse.parseGQRecordBeen();
            if (taskId == 0x100) {
                // With no rows the empty view is shown; otherwise it is hidden and the rows are
                // added, and the adapter is refreshed in both cases.
                if (beenList == null || ListUtils.isEmpty(beenList)) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    mBeen.addAll(beenList);
                }
                mAdapter.notifyDataSetChanged();
            } else if (taskId == 0x102) {
                if (beenList != null && !ListUtils.isEmpty(beenList)) {
                    // Rows are appended, so the inserted range starts at the old size: 15 rows
                    // plus 5 new ones announce positions 15 to 19.
                    int lastSize = mBeen.size();
                    mBeen.addAll(beenList);
                    mAdapter.notifyItemRangeInserted(lastSize, beenList.size());
                }
            }

            mIsRefreshing = false;
        } else if (taskId == 0x100){
            mAdapter.notifyDataSetChanged();
            emptyView.setVisibility(View.VISIBLE);
            mIsRefreshing = false;
        }
    }


}

/*
 * Shows a pull-to-refresh list of record rows fetched from a remote endpoint and filtered by two
 * radio groups: the top group sets mtype and the lower group sets type. A tap on either group
 * restyles that group's buttons, stores the new filter and calls refresh(), which clears mBeen and
 * starts task 0x100. onTaskStart then empties the adapter, onTaskLoading builds the request from
 * the current filters plus oddstype, and onTaskFinish fills mBeen or shows the empty view.
 * mIsRefreshing is raised while loading and lowered on finish, and it makes the list swallow
 * touches while its data is being replaced.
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

public class FragmentRecordDXQ extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener ,GQRecord3Adapter.onItemClickListener {

    @BindView(R.id.tv_empty) TextView emptyView;
    @BindView(R.id.recycler_swipe) SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_list) RecyclerView mRecyclerView;
    @BindView(R.id.id_rg_selecter) RadioGroup rgSelecter;
    @BindView(R.id.id_rb_all) RadioButton rbAll;
    @BindView(R.id.id_rb_d) RadioButton rbD;
    @BindView(R.id.id_rb_x) RadioButton rbX;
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
     * Lower filter buttons in the order setViews indexes them: 0 is rbAll, 1 is rbD, 2 is rbX.
     */
    RadioButton[] rbs;
    /**
     * Top filter buttons in the order setViewsTop indexes them, from btnAll at 0 to btnZucai at 3.
     */
    RadioButton[] rbsTop;
    private List<GQRecordBean> mBeen = new ArrayList<>();

    /**
     * Lower filter sent as the type parameter; it stays "0" until a lower button is tapped.
     */
    String type = "0";
    /**
     * Top filter sent as the mtype parameter; its start value "0" is the same one the first top
     * button sets.
     */
    private String mtype = "0";
    /**
     * True from the start of onTaskLoading until onTaskFinish handles a success or a failed 0x100
     * load; the touch listener from initListener reads it.
     */
    private boolean mIsRefreshing = false;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_record_dxq;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);

        rbsTop = new RadioButton[]{btnAll, btnJingcai,btnBeidan,btnZucai};
        roupTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Button order maps to mtype as index 0 to "0", 1 to "4", 2 to "1" and 3 to "2",
                // so the values are not the indices; every branch reloads the list from scratch.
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


        rbs = new RadioButton[]{rbAll, rbD, rbX};
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.line_horizontal));
        // getType() is turned into a string for the adapter, the same value later sent as
        // oddstype; the adapter is given mBeen, and every change to mBeen in this class is
        // followed by a notify call.
        mAdapter = new GQRecord3Adapter(context,mBeen,getType() + "");
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        initListener();
        mRefreshLayout.measure(0,0);
        mRefreshLayout.setRefreshing(true);
        // The first load runs with the default filters, mtype "0" and type "0".
        newTask(0x100);

        rgSelecter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.id_rb_all) {
                    // Scrolling to the top first means the reloaded list is shown from its first
                    // row.
                    mRecyclerView.scrollToPosition(0);
                    setViews(0);
                    type = "0";
                    refresh();
                } else if (checkedId == R.id.id_rb_d) {
                    mRecyclerView.scrollToPosition(0);
                    setViews(1);
                    type = "1";
                    refresh();
                } else if (checkedId == R.id.id_rb_x) {
                    mRecyclerView.scrollToPosition(0);
                    setViews(2);
                    // The third lower button sends type "3", not "2".
                    type = "3";
                    refresh();
                } 
            }
        });
    }

    /**
     * Checks the button at index cur and makes it bold, and unchecks every other top button with
     * the default typeface; cur 2, for example, leaves only btnBeidan checked and bold, while a
     * cur outside 0 to 3 leaves all four unchecked.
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
     * Same scheme as setViewsTop over the three lower buttons; cur 1 makes rbD the only checked,
     * bold one.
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
                // Returning true consumes the event, so the list neither scrolls nor passes taps
                // on while a load runs and mBeen may be empty or partly filled.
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
        // The swipe gesture and refresh() do the same thing: drop the current rows and restart the
        // full 0x100 load, with onTaskStart then telling the adapter.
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
        // position must lie within mBeen; the tapped row's sid goes to the detail screen, which is
        // opened with CurrentIndex "0".
        intent.putExtra("sid",mBeen.get(position).getSid());
        intent.putExtra("CurrentIndex","0");
        startActivity(intent);
    }



    /**
     * One request object serves every load; only its parameters change between requests.
     */
    RequestBean initBean = new RequestBean("https://mobile.example/interface/v3.6/recordodds", Method.GET);
    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
        if (taskId == 0x100) {
            // Clearing again and notifying here keeps the adapter in step with the emptied list
            // before the request runs.
            mBeen.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object onTaskLoading(int taskId) {
        // Raised before the task id is checked, so touches are blocked for any task.
        mIsRefreshing = true;
        if (taskId == 0x100) {
            // Old parameters are removed first so each request carries only the current filters;
            // after the second top button and the third lower button, for example, it sends mtype
            // "4" and type "3".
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
        // Both indicators are stopped whatever the outcome.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoadMore(false);
        ResultParse resultParse = new ResultParse(result);
        if (resultParse.isSuccess()) {
            List<GQRecordBean> beenList = resultParse.parseGQRecordBeen();
            if (taskId == 0x100) {
                // A null or empty result shows the empty view; the adapter is notified either way
                // so it redraws the list that onTaskStart cleared.
                if (beenList == null || ListUtils.isEmpty(beenList)) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    mBeen.addAll(beenList);
                }
                mAdapter.notifyDataSetChanged();
            } else if (taskId == 0x102) {
                if (beenList != null && !ListUtils.isEmpty(beenList)) {
                    // New rows go after the existing ones, so only that range is announced: with
                    // 20 rows and 10 new ones, positions 20 to 29 are inserted.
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

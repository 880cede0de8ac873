/*
 * Shows a swipe-refreshable list of record rows fetched from one odds endpoint, filtered by two
 * radio groups: the top group sets mtype and the lower group sets type. Each filter change empties
 * the list and starts a full reload with task code 256. onTaskLoading fills the shared initBean
 * with the current filters and sends it, and onTaskFinish parses the reply into mBeen, the list
 * handed to the adapter at setup. Task code 258 appends a parsed page to mBeen instead of
 * replacing it. mIsRefreshing is raised while a request is built and cleared when results are
 * applied; the list's touch listener reads it, and tapping a row opens the match detail screen for
 * that row's sid.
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

public class FragmentRecordYA extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener, GQRecord3Adapter.onItemClickListener {
    @BindView(R.id.tv_empty) TextView  emptyView;
    @BindView(R.id.recycler_swipe) SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_list) RecyclerView mRecyclerView;
    @BindView(R.id.id_rg_selecter) RadioGroup rgSelecter;
    @BindView(R.id.id_rb_all) RadioButton rbAll;
    @BindView(R.id.id_rb_w) RadioButton rbWin;
    @BindView(R.id.id_rb_l) RadioButton rbLost;
    /**
     * Lower filter buttons in index order. setViews indexes into this array, so the order must
     * match the 0, 1 and 2 passed from the rgSelecter listener.
     */
    RadioButton[] rbs;

    @BindView(R.id.id_rg_selecter_top) RadioGroup roupTop;
    @BindView(R.id.id_index_all) RadioButton btnAll;
    @BindView(R.id.id_index_jingcai) RadioButton btnJingcai;
    @BindView(R.id.id_index_beidan) RadioButton btnBeidan;
    @BindView(R.id.id_index_zucai) RadioButton btnZucai;
    /**
     * Top filter buttons in the index order used by setViewsTop: 0 all, 1 jingcai, 2 beidan, 3
     * zucai.
     */
    RadioButton[] rbsTop;

    /**
     * Lower filter value, sent as the type parameter. It starts at 0 to match the all button.
     */
    String type = "0";
    /**
     * Top filter value, sent as the mtype parameter. It starts at 0 to match the all button.
     */
    private String mtype = "0";

    GQRecord3Adapter mAdapter;
    /**
     * Rows shown by the list. Loads clear and refill it in place, and the adapter notifications
     * below refer to its positions.
     */
    private List<GQRecordBean> mBeen = new ArrayList<GQRecordBean>();

    /**
     * Set when onTaskLoading starts building a request and cleared in onTaskFinish once the result
     * is applied.
     */
    private boolean mIsRefreshing = false;

    /**
     * One request object reused for every load. onTaskLoading clears and re-adds all of its
     * parameters each time, so earlier filter values do not carry over.
     */
    RequestBean initBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/recordodds", Method.GET);

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_record_ya;
    }

    @Override
    protected void initView(View view) {
        // Binding must come first, because every statement below uses the bound views.
        ButterKnife.bind(this, view);
        rbsTop = new RadioButton[]{btnAll, btnJingcai, btnBeidan, btnZucai};
        // Each top choice highlights its button, maps it to an mtype code and reloads. For
        // example, checking beidan calls setViewsTop(2) and sets mtype to 1, so the next request
        // carries mtype=1 with type unchanged.
        roupTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.id_index_all){
                    setViewsTop(0);
                    mtype = "0";
                    refresh();
                } else if(checkedId == R.id.id_index_jingcai){
                    setViewsTop(1);
                    mtype = "4";
                    refresh();
                } else if(checkedId == R.id.id_index_beidan){
                    setViewsTop(2);
                    mtype = "1";
                    refresh();
                } else if(checkedId == R.id.id_index_zucai){
                    setViewsTop(3);
                    mtype = "2";
                    refresh();
                }
            }
        });

        rbs = new RadioButton[]{rbAll, rbWin, rbLost};
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.line_horizontal));
        // The adapter gets mBeen and the odds type as a string. It is attached before the first
        // load so that the results have a view to appear in.
        mAdapter = new GQRecord3Adapter(context, mBeen, String.valueOf(getType()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        initListener();
        mRefreshLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The spinner is switched on here because the first load below starts without any pull
        // gesture.
        mRefreshLayout.setRefreshing(true);
        // First full load, with both filters still at 0.
        newTask(256);
        // Unlike the top group, each lower choice also scrolls the list to the top before
        // reloading. The three buttons map to type 0, 1 and 3.
        rgSelecter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.id_rb_all){
                    mRecyclerView.scrollToPosition(0);
                    setViews(0);
                    type = "0";
                    refresh();
                }else if(checkedId == R.id.id_rb_w){
                    mRecyclerView.scrollToPosition(0);
                    setViews(1);
                    type = "1";
                    refresh();
                }else if(checkedId == R.id.id_rb_l){
                    mRecyclerView.scrollToPosition(0);
                    setViews(2);
                    type = "3";
                    refresh();
                }
            }
        });
    }

    /**
     * Checks and bolds the button at index selected, and unchecks and plain-styles the rest. An
     * index outside 0 to 3 leaves all four buttons unchecked and plain.
     */
    private void setViewsTop(int selected){
        if(rbsTop!=null && rbsTop.length>0){
            for(int i=0; i<rbsTop.length; i++){
                if(i == selected){
                    rbsTop[i].setChecked(true);
                    rbsTop[i].setTypeface(Typeface.DEFAULT_BOLD);
                }else{
                    rbsTop[i].setChecked(false);
                    rbsTop[i].setTypeface(Typeface.DEFAULT);
                }
            }
        }
    }

    /**
     * Same as setViewsTop but for the three lower buttons, whose valid indexes are 0 to 2.
     */
    private void setViews(int selected){
        if(rbs!=null && rbs.length>0){
            for(int i=0; i<rbs.length; i++){
                if(i == selected){
                    rbs[i].setChecked(true);
                    rbs[i].setTypeface(Typeface.DEFAULT_BOLD);
                }else{
                    rbs[i].setChecked(false);
                    rbs[i].setTypeface(Typeface.DEFAULT);
                }
            }
        }
    }

    private void initListener(){
        // Returning true consumes the event, so while mIsRefreshing is set the list's own touch
        // handling, such as scrolling, does not run.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(mIsRefreshing){
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh path: it empties the rows and redraws before starting a full reload, so
        // old rows vanish at once rather than when the reply arrives.
        mBeen.clear();
        mAdapter.notifyDataSetChanged();
        newTask(256);
    }

    @Override
    public void refresh() {
        // Called by both filter listeners and does the same as onRefresh.
        mBeen.clear();
        mAdapter.notifyDataSetChanged();
        newTask(256);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the detail screen for the tapped row's sid, with CurrentIndex 0. position indexes
        // mBeen directly, so it must still match the adapter's rows.
        Intent it = new Intent(context, GQMatchDetailActivity.class);
        it.putExtra("sid", mBeen.get(position).getSid());
        it.putExtra("CurrentIndex", "0");
        startActivity(it);
    }

    @Override
    public void onTaskStart(int taskCode) {
        super.onTaskStart(taskCode);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object onTaskLoading(int taskCode) {
        mIsRefreshing = true;
        // Task 256 rebuilds the list from scratch, so mBeen is emptied again here. Task 258 leaves
        // mBeen alone so that its result can be appended.
        if(256 == taskCode){
            mBeen.clear();
            // All five parameters are re-added from the current fields. oddstype comes from
            // getType(), and stagestype is fixed at 0.
            initBean.clearPrams();
                    initBean.addParams("visit", "1");
                    initBean.addParams("oddstype", getType() + "");
                    initBean.addParams("stagestype", "0");
                    initBean.addParams("mtype", mtype);
                    initBean.addParams("type", type);
            return request(initBean);
        } else if(258 == taskCode){
            initBean.clearPrams();
            initBean.addParams("visit", "1");
            initBean.addParams("oddstype", getType() + "");
            initBean.addParams("stagestype", "0");
            initBean.addParams("mtype", mtype);
            initBean.addParams("type", type);
            return request(initBean);
        }
        // Any other task code falls through to the base class.
        return super.onTaskLoading(taskCode);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onTaskFinish(int taskCode, Object result) {
        super.onTaskFinish(taskCode, result);
        // Both the pull and the load-more indicators stop before the result is checked, so they
        // end whether or not the call succeeded.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoadMore(false);
        ResultParse rp = new ResultParse(result); //解析返回的内容
        // On failure, only task 256 redraws, shows the empty view and clears mIsRefreshing. The
        // list was already emptied, so the user sees the empty state.
        if(!rp.isSuccess()){
            if(256 == taskCode){
                mAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
                mIsRefreshing = false;
            }
            return;
        }
        List<GQRecordBean> tmpBeen = rp.parseGQRecordBeen();
        // Full reload: the rows are shown if any came back, otherwise the empty view is shown, and
        // then the whole list is redrawn.
        if(256 == taskCode){
            if(tmpBeen!=null && !ListUtils.isEmpty(tmpBeen)){
                emptyView.setVisibility(View.GONE);
                mBeen.addAll(tmpBeen);
            }else{
                emptyView.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        }else if(258 == taskCode){
            if(tmpBeen!=null && !ListUtils.isEmpty(tmpBeen)){
                int start = mBeen.size();
                mBeen.addAll(tmpBeen);
                mAdapter.notifyItemRangeInserted(start, tmpBeen.size());
            }
        }
        mIsRefreshing = false;
    }
}

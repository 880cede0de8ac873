/*
 * Shows a pull-to-refresh list of odds entries for one of four categories picked from a radio
 * group at the top. initView wires the views and starts task 256. onTaskLoading builds the request
 * from the current mtype, and onTaskFinish keeps only entries whose deal type is "1", then
 * switches between the list and the empty view. Choosing a tab sets mtype and calls refresh, which
 * clears the list and starts the task again. The shared flag mIsRefreshing is true from the start
 * of a load until its result arrives, and the list ignores touches while it is set.
 */
package com.zendedex.fragments.odds;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQMatchDetailActivity;
import com.zendedex.adapter.GQOddsAbnormal2Adapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.OddsListBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class GQoddPFragment extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener,
        SwipeRefreshLoadLayout.LoadMoreListener, GQOddsAbnormal2Adapter.onItemClickListener {

    @BindView(R.id.id_activity_change_recycler_swipe)
    SwipeRefreshLoadLayout change_swioelayout;//刷新
    @BindView(R.id.id_activity_change_recycler_list)
    RecyclerView change_recycler;//包含适配器的列表
    @BindView(R.id.tv_empty)
    TextView emptyView;

    @BindView(R.id.id_top_rl)
    RelativeLayout rlTitle;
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
    GQOddsAbnormal2Adapter mAdapter;
    /**
     * Passed to the adapter when it is built; this class only clears and refills this same list,
     * never replaces it, and calls notifyDataSetChanged after each change.
     */
    private ArrayList<OddsListBean> oddsListBean = new ArrayList<OddsListBean>();

    /**
     * Category code sent as the "mtype" parameter: "0" to "3" follow the order All, Jingcai,
     * Beidan, Zucai, the same order as rbsTop.
     */
    private String mtype = "0";
    private boolean mIsRefreshing = false;

    /**
     * One request object is reused for every load; onTaskLoading resets its parameters each time.
     */
    RequestBean initBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/bifaindex", Method.GET);
    RadioButton[] rbsTop;

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        ButterKnife.bind(this, contentView);
        // The array index is the value passed to setViewsTop, so this order must match the mtype
        // codes set in the listener below.
        rbsTop = new RadioButton[]{btnAll, btnJingcai, btnBeidan, btnZucai};
        roupTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch sets mtype before calling refresh, because onTaskLoading reads mtype
                // when the task runs.
                if(checkedId==R.id.id_index_all){
                    setViewsTop(0);
                    mtype="0";
                    refresh();
                }else if(checkedId==R.id.id_index_jingcai){
                    setViewsTop(1);
                    mtype="1";
                    refresh();
                }else if(checkedId==R.id.id_index_beidan){
                    setViewsTop(2);
                    mtype="2";
                    refresh();
                }else if(checkedId==R.id.id_index_zucai){
                    setViewsTop(3);
                    mtype="3";
                    refresh();
                }

            }
        });
        // The top bar stays hidden until a load returns at least one kept entry.
        rlTitle.setVisibility(View.GONE);
        change_swioelayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        change_swioelayout.setOnRefreshListener(this);
        change_swioelayout.setLoadMoreListener(this);
        emptyView.setVisibility(View.GONE);
        change_recycler.setVisibility(View.VISIBLE);
        change_recycler.setHasFixedSize(true);
        change_recycler.setLayoutManager(new LinearLayoutManager(context));
        change_recycler.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        mAdapter=new GQOddsAbnormal2Adapter(context,oddsListBean);
        change_recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        change_swioelayout.measure(0, 0);
        // The spinner and the touch-blocking flag are both set before the first load, so the list
        // can't be touched until onTaskFinish clears them.
        change_swioelayout.setRefreshing(true);
        mIsRefreshing = true;
        newTask(256);

        Log.i("tag", "未缓存");
        // Swallow touches on the list while a refresh is in progress
        change_recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(mIsRefreshing){
                    return true;
                }else{
                    return false;
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_odds_abnormal2;
    }

    @Override
    public void onTaskStart(int taskID) {
        super.onTaskStart(taskID);
    }

    @Override
    public Object onTaskLoading(int taskID) {
        // Only task 256 is handled here; any other id goes to the base class.
        if (taskID == 256) {
            // Query parameters: visit=1, flag=1, type=4 and the tab's mtype. Clearing first makes
            // each run start from an empty parameter set.
            initBean.clearPrams();
            initBean.addParams("visit","1");
            initBean.addParams("flag","1");
            initBean.addParams("type","4");
            initBean.addParams("mtype",mtype);
            return request(initBean);
        }
        return super.onTaskLoading(taskID);
    }

    @Override
    public void onTaskFinish(int taskID, Object result) {
        super.onTaskFinish(taskID, result);
        // The spinner and flag are reset before the success check, so a failed load also unblocks
        // the list.
        change_swioelayout.setRefreshing(false);
        mIsRefreshing = false;
        ResultParse mResultParse = new ResultParse(result);
        // On failure oddsListBean is left as it was, which is empty after a refresh, and only the
        // empty view is shown.
        if (!mResultParse.isSuccess()) {
            emptyView.setVisibility(View.VISIBLE);
            rlTitle.setVisibility(View.GONE);
            return;
        }

        List<OddsListBean> mDatas = mResultParse.parseOddsListDataBean();
        if (taskID == 256) {
            // Cleared before filling, so entries from the previous category don't remain.
            oddsListBean.clear();
            // For a null or empty result the list itself is hidden; it is made visible again only
            // in the non-empty branch below.
            if (mDatas==null||ListUtils.isEmpty(mDatas)) {
                emptyView.setVisibility(View.VISIBLE);
                rlTitle.setVisibility(View.GONE);
                change_recycler.setVisibility(View.GONE);
                return;
            }
                if (!ListUtils.isEmpty(mDatas)) {
                    if (mAdapter != null) {
                        emptyView.setVisibility(View.GONE);
                        rlTitle.setVisibility(View.VISIBLE);
                        change_recycler.setVisibility(View.VISIBLE);
                        // Keep only entries whose deal type is "1"
                        for (int i=0;i<mDatas.size();i++){
                            // Each entry needs a non-null deal and type here. For example, with
                            // deal types "1", "2", "1" only the first and third entries are kept.
                            if(mDatas.get(i).getDeal().getType().equals("1")){
                                oddsListBean.add(mDatas.get(i));
                            }
                        }

                        // If the filter drops every entry, the empty view shows over a visible but
                        // empty list.
                        if(oddsListBean.size()==0){
                            emptyView.setVisibility(View.VISIBLE);
                            rlTitle.setVisibility(View.GONE);
                        }else{
                            emptyView.setVisibility(View.GONE);
                            rlTitle.setVisibility(View.VISIBLE);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }

        }

    }


    /**
     * Checks and bolds the button at index select, and unchecks the others and sets them to normal
     * weight; select is expected to be 0 to 3.
     */
    private void setViewsTop(int select){
        if(rbsTop!=null&&rbsTop.length>0){
            for(int i=0;i<rbsTop.length;i++){
                if(i==select){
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
     * Also called by the swipe gesture. It sets the flag so touches are blocked until
     * onTaskFinish.
     */
    @Override
    public void onRefresh() {
        // The list is emptied before the new request returns, and the adapter is notified at once.
        mIsRefreshing = true;
        oddsListBean.clear();
        mAdapter.notifyDataSetChanged();

        newTask(256);
    }
    @Override
    public void refresh() {
        onRefresh();
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(context, GQMatchDetailActivity.class);
        // position indexes the filtered list oddsListBean; the sid is passed as a String by
        // joining it to an empty string.
        intent.putExtra("sid",""+oddsListBean.get(position).getSid());
        intent.putExtra("CurrentIndex","1");
        intent.putExtra("Tran","WinLost");
        startActivity(intent);
    }
}

/*
 * Shows a pull-to-refresh list of OddsListBean rows from one GET request, keeping only rows whose
 * deal type is "3". initView binds the views, sets up the four top radio buttons and starts task
 * 256. Picking a button stores its index in mtype and reloads through refresh and onRefresh.
 * onTaskLoading builds the request parameters from mtype. onTaskFinish parses the reply, refills
 * oddsListBean and switches between the empty text and the header with the list.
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

public class GQoddHomeFragment extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener,GQOddsAbnormal2Adapter.onItemClickListener {

    @BindView(R.id.id_activity_change_recycler_list)
    RecyclerView change_recycler;
    @BindView(R.id.id_activity_change_recycler_swipe)
    SwipeRefreshLoadLayout change_swioelayout;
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
    /**
     * The top buttons, ordered so that index i in setViewsTop matches mtype value i, from btnAll
     * at 0 to btnZucai at 3.
     */
    RadioButton[] rbsTop;

    GQOddsAbnormal2Adapter mAdapter;

    /**
     * Handed to the adapter in initView and only ever cleared and refilled, never replaced.
     * onItemClick indexes into it.
     */
    private ArrayList<OddsListBean> oddsListBean = new ArrayList<OddsListBean>();

    /**
     * Request filter sent as mtype. It starts at "0" to match btnAll being the first button.
     */
    private String mtype = "0";

    /**
     * Set when a reload starts and cleared in onTaskFinish. While it is set, the touch listener
     * blocks the list.
     */
    private boolean mIsRefreshing = false;//是否是下拉刷新中
    RequestBean initBean = new RequestBean("https://mobile.app.example/interface/v3.6/bifaindex", Method.GET);

    //初始化视图
    @Override
    protected void initView(View container) {
        super.initView(container);
        ButterKnife.bind(this, container);
        // Built only after ButterKnife.bind has filled the button fields.
        rbsTop = new RadioButton[]{btnAll, btnJingcai, btnBeidan, btnZucai};
        roupTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // For example, checking id_index_zucai bolds button 3, sets mtype to "3" and
                // reloads, so the next request carries mtype=3.
                if (checkedId == R.id.id_index_all) {
                    setViewsTop(0);
                    mtype = "0";
                    refresh();
                } else if (checkedId == R.id.id_index_jingcai) {
                    setViewsTop(1);
                    mtype = "1";
                    refresh();
                } else if (checkedId == R.id.id_index_beidan) {
                    setViewsTop(2);
                    mtype = "2";
                    refresh();
                } else if (checkedId == R.id.id_index_zucai) {
                    setViewsTop(3);
                    mtype = "3";
                    refresh();
                }
            }
        });
        // The header is hidden until onTaskFinish finds at least one row with deal type "3".
        rlTitle.setVisibility(View.GONE);
        //初始化下拉刷新组件
        change_swioelayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        change_swioelayout.setOnRefreshListener(this);
        change_swioelayout.setLoadMoreListener(this);
        //隐藏但空布局
        emptyView.setVisibility(View.GONE);
        //设置列表
        change_recycler.setVisibility(View.VISIBLE);
        change_recycler.setHasFixedSize(true);
        change_recycler.setLayoutManager(new LinearLayoutManager(context));
        change_recycler.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        mAdapter = new GQOddsAbnormal2Adapter(context, oddsListBean);
        change_recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        change_swioelayout.measure(0, 0);
        change_swioelayout.setRefreshing(true);
        // The first load. Task id 256 selects the request branch in onTaskLoading and the parsing
        // branch in onTaskFinish. A fixed message is logged under the tag "tag".
        newTask(256);
        Log.i("tag","未缓存");

        //设置触摸监听器
        change_recycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming touches while a reload is pending stops the emptied list from reacting
                // to scrolls or taps.
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onTaskStart(int messageID) {
        super.onTaskStart(messageID);


    }

    /**
     * Exactly one button ends up checked and bold when index is 0 to 3; any other index leaves all
     * four unchecked in the plain face.
     */
    private void setViewsTop(int index) {
        if (rbsTop != null && rbsTop.length > 0) {
            for (int i = 0; i < rbsTop.length; ++i) {
                if (i == index) {
                    rbsTop[i].setChecked(true);
                    rbsTop[i].setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    rbsTop[i].setChecked(false);
                    rbsTop[i].setTypeface(Typeface.DEFAULT);
                }
            }
        }
    }


    //初始化数据
    @Override
    protected void initData() {

    }


    @Override
    protected int setContentLayout() {
        return R.layout.activity_odds_abnormal2;
    }


    /**
     * Nothing is appended here; only task 256 fills the list, replacing its rows each time.
     */
    @Override
    public void loadMore() {

    }


    @Override
    public Object onTaskLoading(int messageID) {

        if (messageID == 256) {
            // Params are cleared on each run, so repeated refreshes send the same values
            // instead of piling them up.
            initBean.clearPrams();
            initBean.addParams("visit", "1");
            initBean.addParams("flag", "1");
            initBean.addParams("type", "4");
            initBean.addParams("mtype", mtype);
            return request(initBean);
        } else
            return super.onTaskLoading(messageID);
    }

    @Override
    public void onTaskFinish(int messageID, Object result) {
        super.onTaskFinish(messageID, result);
        // Released before the result is checked, so a failed reply still ends the spinner and the
        // touch block.
        change_swioelayout.setRefreshing(false);
        mIsRefreshing = false;
        ResultParse resultParse = new ResultParse(result);
        // A failed reply leaves the rows as they were; on reloads, onRefresh has already cleared
        // them.
        if (!resultParse.isSuccess()) {
            emptyView.setVisibility(View.VISIBLE);
            rlTitle.setVisibility(View.GONE);
            return;
        }
        List<OddsListBean> mList = resultParse.parseOddsListDataBean();

        if (messageID == 256) {
            // Dropped first, so rows loaded under an earlier mtype never stay next to new ones.
            oddsListBean.clear();

            // With no rows at all, the list view itself is hidden; a later reply with rows shows
            // it again.
            if (mList == null || ListUtils.isEmpty(mList)) {

                emptyView.setVisibility(View.VISIBLE);

                rlTitle.setVisibility(View.GONE);

                change_recycler.setVisibility(View.GONE);
            } else {
                if (ListUtils.isEmpty(mList)) {

                } else {
                    if (mAdapter != null) {
                        emptyView.setVisibility(View.GONE);
                        rlTitle.setVisibility(View.VISIBLE);
                        change_recycler.setVisibility(View.VISIBLE);

                        for (int i = 0; i < mList.size(); i++) {
                            // Only deal type "3" passes. For example, a reply of four rows with
                            // one of type "3" leaves one row and shows the header.
                            if (mList.get(i).getDeal().getType().equals("3")) {
                                oddsListBean.add(mList.get(i));
                            }
                        }
                        // Rows came back but none had type "3", so the empty text shows above a
                        // list with no rows.
                        if (oddsListBean.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            rlTitle.setVisibility(View.GONE);

                        } else {
                            emptyView.setVisibility(View.GONE);
                            rlTitle.setVisibility(View.VISIBLE);

                        }
                    }
                    mAdapter.notifyDataSetChanged();

                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // The list is cleared and redrawn before the request starts, so old rows vanish at once
        // while touches are blocked.
        mIsRefreshing = true;
        oddsListBean.clear();
        mAdapter.notifyDataSetChanged();
        newTask(256);
        Log.i("tag","未缓存");

    }

    @Override
    public void refresh() {
        // The radio listener goes through here, so changing the filter reloads exactly like a
        // pull-down.
        onRefresh();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(context, GQMatchDetailActivity.class);
        // The position indexes oddsListBean; the sid is made a String with "" +, and the other two
        // extras are the same on every click.
        intent.putExtra("sid", "" + oddsListBean.get(position).getSid());
        intent.putExtra("CurrentIndex", "1");
        intent.putExtra("Tran", "WinLost");
        startActivity(intent);
    }
}

/*
 * Shows a paged list of abnormal-odds rows for a fixed type of "3", filtered by a drop-down menu
 * of odds types and by league and time set from outside through changeDatas. initView binds the
 * views, sets up the list, footer, menu buttons and the pull-to-refresh and load-more callbacks,
 * then asks for the first page. Task code 256 reloads from offset 0 and 258 fetches the next page.
 * onTaskLoading turns the filter fields and limitStart into initBean's parameters, and
 * onTaskFinish merges the parsed rows into mBeen. The menu's open state lives in flag together
 * with the visibility of rlItem and viewBg and the arrow image.
 */
package com.zendedex.fragments.odds;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.adapter.GQOddsAbnormalAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.OddsListBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.WrapContentLinearLayoutManager;
import com.zendedex.ulib.swiperefreshload.refreshandload.SimpleFooterView;
import com.zendedex.ulib.swiperefreshload.refreshandload.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FragmentAbnormalLoss extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.recycler_data)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    SimpleFooterView footerView;
    @BindView(R.id.id_title)
    RelativeLayout rlTitle;
    @BindView(R.id.id_choose_rl)
    LinearLayout rlItem;
    @BindView(R.id.id_top_img)
    ImageView imgTop;
    @BindView(R.id.id_menu_first)
    RadioButton btnFirst;
    @BindView(R.id.id_menu_secound)
    RadioButton btnSecound;
    @BindView(R.id.id_menu_end)
    RadioButton btnEnd;
    @BindView(R.id.id_menu_all)
    RadioButton btnAll;
    @BindView(R.id.id_view_dialog_bg)
    View viewBg;

    /**
     * Shared with mAdapter, which reads this very list, so rows are cleared or appended in place
     * and then announced with a notify call.
     */
    private ArrayList<OddsListBean> mBeen = new ArrayList<OddsListBean>();
    private GQOddsAbnormalAdapter mAdapter = null;
    /**
     * Offset of the last page loaded. A reload (256) sets it to 0, and each next-page request
     * (258) adds limitNum before sending, taking it back if the request fails.
     */
    private int limitStart = 0;
    /**
     * Rows per page and the amount limitStart moves per load-more: 0, then 10, then 20.
     */
    private int limitNum = 10;
    private boolean hasMore = false;
    /**
     * True means the menu is closed. The title click flips it, and the menu buttons and backdrop
     * set it to true when they close the menu.
     */
    private boolean flag = true;
    //筛选值为 "0" 时不传该参数
    private String oddType = "0";
    /**
     * Never "0", so it is part of every request.
     */
    private String type = "3";
    private String matchType = "0";
    /**
     * Sent even when it is "0", while the other three filters are dropped at "0".
     */
    private String timeType = "0";
    private boolean mIsRefreshing = false;
    /**
     * Reused for each load, and onTaskLoading empties its parameters first so only the current
     * filters are sent.
     */
    private RequestBean initBean = new RequestBean("https://mobile.odds.example/interface/v3.6/oddsAbnormal/index", Method.GET);

    @Override
    protected int setContentLayout() {
        return R.layout.layout_odds_change;
    }

    @Override
    protected void initView(View root) {
        ButterKnife.bind(this, root);
        viewBg.setVisibility(View.GONE);
        mRecyclerView.measure(0, 0);
        // The spinner stays on until onTaskFinish handles the first reply.
        mRecyclerView.setRefreshing(true);
        rlTitle.setOnClickListener(this);
        footerView = new SimpleFooterView(getMyActivity());
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRecyclerView.getRecyclerView().setLayoutManager(new WrapContentLinearLayoutManager(getMyActivity()));
        mRecyclerView.setRefreshEnable(true);
        mRecyclerView.setLoadMoreEnable(true);
        // The menu buttons share one pattern: close the menu, reset the arrow and flag, set
        // oddType and reload from offset 0. btnEnd uses "3", btnAll "0" (no oddType sent),
        // btnFirst "1", btnSecound "2".
        btnEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBg.setVisibility(View.GONE);
                rlItem.setVisibility(View.GONE);
                imgTop.setImageResource(R.mipmap.ic_odds_arrow);
                flag = true;
                oddType = "3";
                newTask(256);
            }
        });
        btnAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBg.setVisibility(View.GONE);
                rlItem.setVisibility(View.GONE);
                imgTop.setImageResource(R.mipmap.ic_odds_arrow);
                flag = true;
                oddType = "0";
                newTask(256);
            }
        });
        btnFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBg.setVisibility(View.GONE);
                rlItem.setVisibility(View.GONE);
                imgTop.setImageResource(R.mipmap.ic_odds_arrow);
                flag = true;
                oddType = "1";
                newTask(256);
            }
        });
        btnSecound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBg.setVisibility(View.GONE);
                rlItem.setVisibility(View.GONE);
                imgTop.setImageResource(R.mipmap.ic_odds_arrow);
                flag = true;
                oddType = "2";
                newTask(256);
            }
        });
        mRecyclerView.setFooterView(footerView);
        // Built on mBeen itself, so onTaskFinish changes the rows by editing that list.
        mAdapter = new GQOddsAbnormalAdapter(context, mBeen);
        mRecyclerView.setAdapter(mAdapter);
        emptyView.setText("暂无数据！");
        emptyView.setVisibility(View.GONE);
        newTask(256);
        initLister();
        // Pull-down resets the footer and reloads, and reaching the end asks for the next page.
        // The complete() and notify calls run as soon as newTask returns, before any result, and
        // onTaskFinish calls complete() again.
        mRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                footerView.onLoadingMore();
                newTask(256);

                mRecyclerView.complete();
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onLoadMore() {
                newTask(258);
                mRecyclerView.complete();
                mAdapter.notifyDataSetChanged();
            }
        });
        // Closes the menu only; filters and rows stay as they are.
        viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewBg.setVisibility(View.GONE);
                rlItem.setVisibility(View.GONE);
                imgTop.setImageResource(R.mipmap.ic_odds_arrow);
                flag = true;
            }
        });

    }

    //切换联赛类型和 时间
    public void changeDatas(String matchType, String timeType) {
        // Closes the menu, stores the new league and time filters and reloads from offset 0.
        // matchType "0" is left out of the request, and timeType is always sent.
        viewBg.setVisibility(View.GONE);
        rlItem.setVisibility(View.GONE);
        imgTop.setImageResource(R.mipmap.ic_odds_arrow);
        this.matchType = matchType;
        this.timeType = timeType;
        newTask(256);
    }

    @Override
    public void refresh() {
        // Both this and the 256 branch of onTaskLoading set limitStart to 0 before the reload.
        super.refresh();
        limitStart = 0;
        footerView.onLoadingMore();
        newTask(256);
    }

    public void initLister() {
        // Consumes touches on the list while mIsRefreshing is true by returning true from onTouch.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Builds the request for a task code. 256 starts at offset 0, and 258 advances one page.
     * Other codes fall through to BaseFragment.
     */
    @Override
    public Object onTaskLoading(int requestCode) {

        // The branches differ only in limitStart. With limitNum 10: reload sends 0, and load-more
        // sends 10, then 20. A failed request at 20 makes onTaskFinish set it back to 10, so the
        // next try asks for 20 again.
        if (requestCode == 256) {
            limitStart = 0;
            initBean.clearPrams();
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            // With the starting values (oddType "0", type "3", matchType "0", timeType "0") only
            // limitStart, limitNum, type and timeType are sent.
            if (!oddType.equals("0")) {
                initBean.addParams("oddType", oddType);
            }
            if (!type.equals("0")) {
                initBean.addParams("type", type);
            }
            if (!matchType.equals("0")) {
                initBean.addParams("matchType", matchType);
            }
            initBean.addParams("timeType", timeType);
            return request(initBean);
        } else if (requestCode == 258) {
            initBean.clearPrams();
            // Moved forward before the request goes out, so it already holds the offset of the
            // page being fetched.
            limitStart += limitNum;
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            if (!oddType.equals("0")) {
                initBean.addParams("oddType", oddType);
            }
            if (!type.equals("0")) {
                initBean.addParams("type", type);
            }
            if (!matchType.equals("0")) {
                initBean.addParams("matchType", matchType);
            }
            initBean.addParams("timeType", timeType);
            return request(initBean);
        }

        return super.onTaskLoading(requestCode);
    }

    @Override
    public void onTaskFinish(int requestCode, Object result) {
        super.onTaskFinish(requestCode, result);
        // Ends the pull and load-more indicators on success and failure alike.
        mRecyclerView.setRefreshing(false);
        mRecyclerView.complete();

        ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            // A failed next page gives its offset back.
            if (requestCode == 258) {
                limitStart -= limitNum;
            }
            return;
        }

        // Null and an empty list are handled the same way below.
        List<OddsListBean> data = parse.parseOddsListDataBean();
        if (requestCode == 256) {
            // An empty first page shows emptyView. mBeen is cleared here, on the UI thread, before
            // the new rows go in.
            mBeen.clear();
            if (data == null || ListUtils.isEmpty(data)) {
                hasMore = false;
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                // Old rows were cleared just above, so a reload never mixes rows from different
                // filters.
                mBeen.addAll(data);
                hasMore = true;
                footerView.onNoMore("已加载全部");

            }
            mAdapter.notifyDataSetChanged();

        } else if (requestCode == 258) {
            // An empty next page puts the footer in its end state, and limitStart is not rolled
            // back.
            if (data == null || ListUtils.isEmpty(data)) {
                hasMore = false;
                footerView.onNoMore("已加载全部");
            } else {
                // Old size is where the appended rows begin: 10 existing and 10 new give
                // notifyItemRangeInserted(10, 10).
                int len = mBeen.size();
                mBeen.addAll(data);
                mAdapter.notifyItemRangeInserted(len, data.size());
                hasMore = true;
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Only rlTitle uses this listener, so the switch handles only id_title.
        int viewId = v.getId();
        switch (viewId) {
            case R.id.id_title:
                // Opening shows rlItem, the backdrop and the checked arrow, and closing hides both
                // views and restores the plain arrow.
                if (flag) {
                    flag = false;
                    rlItem.setVisibility(View.VISIBLE);
                    imgTop.setImageResource(R.mipmap.ic_odds_arrow_check);
                    viewBg.setVisibility(View.VISIBLE);
                } else {
                    flag = true;
                    rlItem.setVisibility(View.GONE);
                    imgTop.setImageResource(R.mipmap.ic_odds_arrow);
                    viewBg.setVisibility(View.GONE);
                }
                break;
        }
    }
}

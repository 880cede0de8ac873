/*
 * Shows a paged, pull-to-refresh list of odds rows fetched from one GET endpoint and filtered by a
 * match type and a time type. Every load is keyed by a task code: 256 asks for the first page and
 * 258 for the next one. onTaskLoading fills the shared initBean with paging and filter parameters
 * and sends it. onTaskFinish merges the parsed rows into mBeen and rewrites each row's symbol and
 * time label from the current filters. changeDatas, refresh and the swipe listener all start loads
 * through newTask.
 */
package com.zendedex.fragments.home;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.adapter.GQShuiweiAdapter;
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

/**
 * 亚赔帮达水位异动
 */
public class FragmentYaHelpShuiWei extends BaseFragment implements
        View.OnClickListener {
    /**
     * Filled by FragmentYaHelpShuiWei_ViewBinding when initView calls ButterKnife.bind.
     */
    @BindView(R.id.recycler_data)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;

    /**
     * Rows handed to the adapter in initView; onTaskFinish clears or appends to this list and then
     * notifies the adapter.
     */
    private ArrayList<OddsListBean> mBeen = new ArrayList<>();
    private GQShuiweiAdapter mAdapter = null;

    /**
     * Offset of the current page. With limitNum 20 it goes 0, 20, 40 as pages load, a failed
     * next page takes its step back, and every first-page request resets it to 0.
     */
    private int limitStart = 0;
    private int limitNum = 20;
    /**
     * Set to true after any non-empty page and false after an empty one.
     */
    private boolean hasMore = false;

    /**
     * Filters sent with each request. A matchType of "0" leaves out the matchType parameter and
     * blanks each row's symbol. timeType is always sent and picks the time label.
     */
    private String matchType = "0";
    private String timeType = "0";

    SimpleFooterView footerView;
    /**
     * While true, initLister's touch listener consumes touches on the list.
     */
    private boolean mIsRefreshing = false;

    /**
     * One request object reused by every load; its parameters are cleared and rebuilt each time.
     */
    private RequestBean initBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/letgoalAbnormal/index", Method.GET);

    @Override
    protected int setContentLayout() {
        return R.layout.layout_ya_help;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);

        mRecyclerView.measure(0, 0);
        // The spinner stays on until onTaskFinish calls setRefreshing(false).
        mRecyclerView.setRefreshing(true);
        footerView = new SimpleFooterView(getMyActivity());
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRecyclerView.getRecyclerView().setLayoutManager(new WrapContentLinearLayoutManager(getMyActivity()));
        mRecyclerView.setRefreshEnable(true);
        mRecyclerView.setLoadMoreEnable(true);
        mRecyclerView.setFooterView(footerView);

        mAdapter = new GQShuiweiAdapter(context, mBeen);
        mRecyclerView.setAdapter(mAdapter);

        emptyView.setText("暂无数据！");
        emptyView.setVisibility(View.GONE);

        // 256: first page, 258: next page
        newTask(256);

        initLister();

        // Both callbacks call complete right after starting the task; onTaskFinish calls complete
        // again when the result arrives.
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
    }

    /**
     * For example, changeDatas("1", "2") sends matchType=1 and timeType=2 from offset 0, and each
     * row gets the label "赛前12小时".
     */
    public void changeDatas(String matchType, String timeType) {
        this.matchType = matchType;
        this.timeType = timeType;
        newTask(256);
    }

    @Override
    public void refresh() {
        super.refresh();
        // onTaskLoading also resets the offset for task 256, so a first page always starts at 0.
        limitStart = 0;
        footerView.onLoadingMore();
        newTask(256);
    }

    public void initLister() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(mIsRefreshing){
                    // 如果在刷新数据就不处理滚动事件
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public Object onTaskLoading(int what) {
        if (what == 256) {// 获取数据
            limitStart = 0;
            initBean.clearPrams();
            initBean.addParams("type", "2");
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            // The matchType "0" means no filter, so the parameter is left out rather than sent.
            if (!matchType.equals("0")) {
                initBean.addParams("matchType", matchType);
            }
            initBean.addParams("timeType", timeType);
            return request(initBean);
        } else if (what == 258) {// 获取更多数据
            initBean.clearPrams();
            limitStart += limitNum;
            initBean.addParams("type", "2");
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            if (!matchType.equals("0")) {
                initBean.addParams("matchType", matchType);
            }
            initBean.addParams("timeType", timeType);
            return request(initBean);
        }

        // Any other task code is left to the base fragment.
        return super.onTaskLoading(what);
    }

    @Override
    public void onTaskFinish(int what, Object result) {
        super.onTaskFinish(what, result);

        // The spinner and the load state are cleared whether or not the request succeeded.
        mRecyclerView.setRefreshing(false);
        mRecyclerView.complete();
        ResultParse resultParse = new ResultParse(result);
        if (resultParse.isSuccess()) {
            List<OddsListBean> list = resultParse.parseOddsListDataBean();

            if (what == 256) {
                // The rows are cleared here, on the UI thread, so an empty or null page leaves
                // only the empty view.
                mBeen.clear();
                if (list == null || ListUtils.isEmpty(list)) {
                    hasMore = false;
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    mBeen.addAll(list);
                    // Each rewrite loop covers the whole list, so every row follows the current
                    // filters.
                    if (matchType.equals("0")) {
                        for (int i = 0; i < mBeen.size(); i++) {
                            mBeen.get(i).setSymbol("");
                        }
                    }
                    // A timeType outside "0" to "4" leaves finalTime2 as parsed.
                    if (timeType.equals("0")) {
                        for (int i = 0; i < mBeen.size(); i++) {
                            mBeen.get(i).setFinalTime2("");
                        }
                    } else if (timeType.equals("1")) {
                        for (int i = 0; i < mBeen.size(); i++) {
                            mBeen.get(i).setFinalTime2("赛前24小时");
                        }
                    } else if (timeType.equals("2")) {
                        for (int i = 0; i < mBeen.size(); i++) {
                            mBeen.get(i).setFinalTime2("赛前12小时");
                        }
                    } else if (timeType.equals("3")) {
                        for (int i = 0; i < mBeen.size(); i++) {
                            mBeen.get(i).setFinalTime2("赛前6小时");
                        }
                    } else if (timeType.equals("4")) {
                        for (int i = 0; i < mBeen.size(); i++) {
                            mBeen.get(i).setFinalTime2("赛前3小时");
                        }
                    }

                    hasMore = true;
                    // The footer reads "已加载全部" even after a non-empty first page.
                    footerView.onNoMore("已加载全部");
                }
                mAdapter.notifyDataSetChanged();
            } else if (what == 258) {
                if (list == null || ListUtils.isEmpty(list)) {
                    hasMore = false;
                    footerView.onNoMore("已加载全部");
                } else {
                    // The old size marks where the new rows start: with 20 rows shown and 20
                    // arriving, the range inserted is 20 to 39.
                    int oldSize = mBeen.size();
                    mBeen.addAll(list);

                    // The loops also rewrite rows loaded earlier, not only the new page.
                    if (matchType.equals("0")) {
                        for (int i = 0; i < mBeen.size(); i++) {
                            mBeen.get(i).setSymbol("");
                        }
                    }
                    if (timeType.equals("0")) {
                        for (int i = 0; i < mBeen.size(); i++) {
                            mBeen.get(i).setFinalTime2("");
                        }
                    } else if (timeType.equals("1")) {
                        for (int i = 0; i < mBeen.size(); i++) {
                            mBeen.get(i).setFinalTime2("赛前24小时");
                        }
                    } else if (timeType.equals("2")) {
                        for (int i = 0; i < mBeen.size(); i++) {
                            mBeen.get(i).setFinalTime2("赛前12小时");
                        }
                    } else if (timeType.equals("3")) {
                        for (int i = 0; i < mBeen.size(); i++) {
                            mBeen.get(i).setFinalTime2("赛前6小时");
                        }
                    } else if (timeType.equals("4")) {
                        for (int i = 0; i < mBeen.size(); i++) {
                            mBeen.get(i).setFinalTime2("赛前3小时");
                        }
                    }

                    mAdapter.notifyItemRangeInserted(oldSize, list.size());

                    hasMore = true;
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // On failure the existing rows are kept, and the empty view is shown only if there are
            // none. A failed next page gives its offset back.
            if (mBeen.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (what == 258) {
                // This takes the offset back, for example from 20 to 0, so the next load-more asks
                // for the same page again.
                limitStart -= limitNum;
            }
        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of OddsListBean rows from one GET endpoint, filtered by
 * matchType and timeType. Task 256 loads the first page from offset 0 and replaces mBeen, and task
 * 258 moves limitStart forward by limitNum and appends the next page. initView, refresh,
 * changeDatas and the refresh gesture start task 256, and the load-more gesture starts task 258.
 * onTaskFinish labels every row according to the current filters and switches the empty view and
 * the footer.
 */
package com.zendedex.fragments.home;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.adapter.GQPankouAdapter;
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

public class FragmentYaHelpPankou extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.recycler_data)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    /**
     * Created in initView; refresh and the load listener use it after that.
     */
    SimpleFooterView footerView;
    /**
     * The adapter is built on this list, so it is cleared and refilled in place, never replaced.
     */
    private ArrayList<OddsListBean> mBeen = new ArrayList<>();
    private GQPankouAdapter mAdapter = null;
    /**
     * Offset of the last page requested: 0 after task 256, then 20, 40 and so on after each task
     * 258.
     */
    private int limitStart = 0;
    /**
     * Page size. Task 258 advances limitStart by this amount before each request, and takes it
     * back if the request fails.
     */
    private int limitNum = 20;
    private boolean hasMore = false;
    /**
     * "0" leaves the matchType parameter out of the request and blanks every row's symbol; any
     * other value is sent as it is.
     */
    private String matchType = "0";
    private String timeType = "0";//0:所有时间，1:赛前24小时，2：赛前12小时，3：赛前6小时，4：赛前3小时
    private boolean mIsRefreshing = false;//是否正在刷新
    /**
     * Shared by both tasks; its parameters are cleared and rebuilt on every load.
     */
    private RequestBean initBean = new RequestBean("https://api.sportsapp.example/interface/v3.6/letgoalAbnormal/index", Method.GET);

    @Override
    protected int setContentLayout() {
        return R.layout.layout_ya_help;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        mRecyclerView.measure(0, 0);
        mRecyclerView.setRefreshing(true);
        footerView = new SimpleFooterView(getMyActivity());
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRecyclerView.getRecyclerView().setLayoutManager(new WrapContentLinearLayoutManager(getMyActivity()));
        mRecyclerView.setRefreshEnable(true);
        mRecyclerView.setLoadMoreEnable(true);
        mRecyclerView.setFooterView(footerView);
        mAdapter = new GQPankouAdapter(context, mBeen);
        mRecyclerView.setAdapter(mAdapter);
        // The empty text stays hidden until a result shows there are no rows.
        emptyView.setText("暂无数据！");
        emptyView.setVisibility(View.GONE);
        newTask(256);
        initLister();
        mRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Puts the footer back into its loading state, since a previous load may have left
                // it showing the no-more text.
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
     * 按赛事类别和时间类型重新加载
     * timeType: 0:所有时间，1:赛前24小时，2：赛前12小时，3：赛前6小时，4：赛前3小时
     *
     * @param matchType
     * @param timeType
     */
    public void changeDatas(String matchType, String timeType) {
        // The new filters take effect in the next onTaskLoading, which also resets limitStart to
        // 0.
        this.matchType = matchType;
        this.timeType = timeType;
        newTask(256);
    }

    @Override
    public void refresh() {
        super.refresh();
        // Task 256 resets limitStart again in onTaskLoading, so the offset is 0 either way.
        limitStart = 0;
        footerView.onLoadingMore();
        newTask(256);
    }

    public void initLister() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                } else
                    return false;
            }
        });
    }

    @Override
    public void onTaskStart(int what) {
        super.onTaskStart(what);
        // A reload empties the rows, and tells the adapter, before the first page is requested.
        if (what == 256) {
            mBeen.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object onTaskLoading(int what) {
        if (what == 256) {
            limitStart = 0;
            initBean.clearPrams();
            initBean.addParams("type", "1");
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            // With matchType "0" the request carries no matchType parameter at all.
            if (!matchType.equals("0")) {
                initBean.addParams("matchType", matchType);
            }
            initBean.addParams("timeType", timeType);
            return request(initBean);
        } else if (what == 258) {
            initBean.clearPrams();
            // The offset moves forward before the request; with limitNum 20, the first load-more
            // asks for limitStart=20 and the next for 40.
            limitStart += limitNum;
            initBean.addParams("type", "1");
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            if (!matchType.equals("0")) {
                initBean.addParams("matchType", matchType);
            }
            initBean.addParams("timeType", timeType);
            return request(initBean);
        }
        return super.onTaskLoading(what);
    }

    @Override
    public void onTaskFinish(int taskWhat, Object result) {
        super.onTaskFinish(taskWhat, result);
        mRecyclerView.setRefreshing(false);
        mRecyclerView.complete();
        ResultParse resultParse = new ResultParse(result);
        // On failure of either task, mBeen is not touched: emptyView is shown only if it has no
        // rows, and a failed load-more gives its offset back.
        if (!resultParse.isSuccess()) {
            if (mBeen.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (taskWhat == 258) {
                limitStart -= limitNum;
            }
            return;
        }
        List<OddsListBean> beens = resultParse.parseOddsListDataBean();
        // Task 256 replaces the whole list, while task 258 below appends to it.
        if (taskWhat == 256) {
            if (beens != null) {
                if (!ListUtils.isEmpty(beens)) {
                    emptyView.setVisibility(View.GONE);
                    mBeen.clear();
                    mBeen.addAll(beens);
                    // For matchType "0" every row's symbol is blanked; any other value leaves the
                    // parsed symbol as it is.
                    if (matchType.equals("0")) {
                        for (int m = 0; m < mBeen.size(); m++) {
                            mBeen.get(m).setSymbol("");
                        }
                    }
                    // timeType chooses one label for every row's finalTime2: blank for "0" and a
                    // fixed text for "1" to "4", matching the timeType comment above; any other
                    // value leaves the parsed field unchanged.
                    if (timeType.equals("0")) {
                        for (int m = 0; m < mBeen.size(); m++) {
                            mBeen.get(m).setFinalTime2("");
                        }
                    } else if (timeType.equals("1")) {
                        for (int m = 0; m < mBeen.size(); m++) {
                            mBeen.get(m).setFinalTime2("赛前24小时");
                        }
                    } else if (timeType.equals("2")) {
                        for (int m = 0; m < mBeen.size(); m++) {
                            mBeen.get(m).setFinalTime2("赛前12小时");
                        }
                    } else if (timeType.equals("3")) {
                        for (int m = 0; m < mBeen.size(); m++) {
                            mBeen.get(m).setFinalTime2("赛前6小时");
                        }
                    } else if (timeType.equals("4")) {
                        for (int m = 0; m < mBeen.size(); m++) {
                            mBeen.get(m).setFinalTime2("赛前3小时");
                        }
                    }
                    hasMore = true;
                    // After a non-empty first page the footer shows the no-more text straight
                    // away; refresh and the refresh gesture call onLoadingMore to reset it.
                    footerView.onNoMore("已加载全部");
                } else {
                    hasMore = false;
                    emptyView.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                hasMore = false;
                emptyView.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
            }
        } else if (taskWhat == 258) {
            if (beens != null) {
                if (!ListUtils.isEmpty(beens)) {
                    // targetSize is the row count before the append; with 20 rows and 20 new ones,
                    // the insert is reported at positions 20 to 39.
                    int targetSize = mBeen.size();
                    mBeen.addAll(beens);
                    // The labels are written again over all rows, old and new, not only over the
                    // page just added.
                    if (matchType.equals("0")) {
                        for (int m = 0; m < mBeen.size(); m++) {
                            mBeen.get(m).setSymbol("");
                        }
                    }
                    if (timeType.equals("0")) {
                        for (int m = 0; m < mBeen.size(); m++) {
                            mBeen.get(m).setFinalTime2("");
                        }
                    } else if (timeType.equals("1")) {
                        for (int m = 0; m < mBeen.size(); m++) {
                            mBeen.get(m).setFinalTime2("赛前24小时");
                        }
                    } else if (timeType.equals("2")) {
                        for (int m = 0; m < mBeen.size(); m++) {
                            mBeen.get(m).setFinalTime2("赛前12小时");
                        }
                    } else if (timeType.equals("3")) {
                        for (int m = 0; m < mBeen.size(); m++) {
                            mBeen.get(m).setFinalTime2("赛前6小时");
                        }
                    } else if (timeType.equals("4")) {
                        for (int m = 0; m < mBeen.size(); m++) {
                            mBeen.get(m).setFinalTime2("赛前3小时");
                        }
                    }

                    mAdapter.notifyItemRangeInserted(targetSize, beens.size());
                    hasMore = true;
                } else {
                    // An empty page keeps the advanced limitStart and shows the no-more footer; a
                    // null page below does the same.
                    hasMore = false;
                    footerView.onNoMore("已加载全部");
                }
                mAdapter.notifyDataSetChanged();
            } else {
                hasMore = false;
                footerView.onNoMore("已加载全部");
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}

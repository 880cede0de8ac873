/*
 * Pages through rows of odds data from a remote GET endpoint and shows them in a pull-to-refresh
 * list that can also load more. Action 256 rewinds to the first page and 258 asks for the next
 * one. onTaskLoading rebuilds the shared RequestBean's query from limitStart, limitNum and the two
 * filter codes. onTaskFinish then writes the returned rows into mBeen, rewrites each row's symbol
 * and time label from the filters, and notifies the adapter built over that list. changeDatas
 * replaces the filters and starts a reload. initView must run before refresh or any reply, because
 * both use the views and the footer it sets up.
 */
package com.zendedex.fragments.programme;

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

public class FragmentYaHelpShuiWei extends BaseFragment implements View.OnClickListener {

    /**
     * Filled from the inflated layout by ButterKnife.bind in initView; null until then.
     */
    @BindView(R.id.recycler_data)
    SwipeRecyclerView  mRecyclerView;
    @BindView(R.id.tv_empty)
      TextView  emptyView;
      /**
       * Created in initView from getMyActivity(); refresh and onTaskFinish both call it, so they
       * must not run before initView.
       */
      SimpleFooterView footerView;
      /**
       * Only cleared and appended in place, never reassigned, and it is the list handed to
       * GQShuiweiAdapter in initView.
       */
      private ArrayList<OddsListBean> mBeen = new ArrayList<>();
    private GQShuiweiAdapter mAdapter = null;
    /**
     * Offset of the page last loaded. Load-more moves it forward by limitNum (back again if the
     * request fails) and a reload sets it back to 0, so the third page asks for limitStart 40
     * with limitNum 20.
     */
    private int limitStart = 0;
    /**
     * Page size: every request asks for 20 rows, and each load-more moves limitStart by this
     * amount.
     */
    private int limitNum = 20;
private boolean hasMore = false;
    /**
     * Filter codes used for every request. A matchType of "0" is left out of the query and blanks
     * each row's symbol. timeType is always sent, and each of "0" to "4" picks the text written
     * into every row's finalTime2.
     */
    private String  matchType = "0",
            timeType = "0";
    /**
     * While true, the touch listener set in initLister consumes every touch on the list.
     */
    private boolean mIsRefreshing = false;
    /**
     * One request object is reused for all pages; its parameters are cleared and rebuilt before
     * each request.
     */
    private RequestBean initBean = new RequestBean(
            "https://mobile.sportsapp.example/interface/v3.6/letgoalAbnormal/index", Method.GET);

    @Override
    protected int setContentLayout() {
        return R.layout.layout_ya_help;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        mRecyclerView.measure(0, 0);
        // Shows the refresh spinner for the first load; onTaskFinish turns it off whether the
        // request succeeds or fails.
        mRecyclerView.setRefreshing(true);
         footerView = new SimpleFooterView(getMyActivity());
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRecyclerView.getRecyclerView().setLayoutManager(new WrapContentLinearLayoutManager(
                getMyActivity()));
        mRecyclerView.setRefreshEnable(true);
        mRecyclerView.setLoadMoreEnable(true);
        mRecyclerView.setFooterView(footerView);
        // mBeen is still empty here; rows arrive only through onTaskFinish.
        mAdapter = new GQShuiweiAdapter(context, mBeen);
        mRecyclerView.setAdapter(mAdapter);
        emptyView.setText("暂无数据");
        emptyView.setVisibility(View.GONE);
        // The first load starts as soon as the views are ready, using the default filters "0" and
        // "0".
        newTask(256);
        initLister();
        // Pull-to-refresh resets the footer and starts a reload, and load-more starts a next-page
        // request. Both then end the widget's loading state and re-notify the adapter with the
        // rows it already holds. The new rows are applied in onTaskFinish.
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
     * The 256 branch of onTaskLoading rewinds limitStart, so a new filter always starts again at
     * offset 0.
     */
    public void changeDatas(String matchType, String timeType) {
        this.matchType = matchType;
        this.timeType = timeType;
        newTask(256);
    }

    /**
     * Rewinds the offset, takes the footer out of its no-more state and reloads the first page.
     */
    @Override
    public void refresh() {
        super.refresh();
        limitStart = 0;
        footerView.onLoadingMore();
        newTask(256);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Swallows touches on the list while mIsRefreshing is true and passes them through otherwise.
     */
    public void initLister() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {

                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public Object onTaskLoading(int action) {
        // 256: reload from the first page, 258: load the next page
        if (action == 256) {
            // A reload rewinds the offset before the first page is requested. The backing list is
            // emptied when the page arrives.
            limitStart = 0;
            // Clearing first keeps parameters of the previous request out of the reused
            // RequestBean. With matchType "3" and timeType "1" the first page carries type=2,
            // limitStart=0, limitNum=20, matchType=3 and timeType=1.
            initBean.clearPrams();
            initBean.addParams("type", "2");
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            if (!matchType.equals("0")) {
                initBean.addParams("matchType", matchType);
            }
            initBean.addParams("timeType", timeType);

            return request(initBean);
        } else if (action == 258) {
            initBean.clearPrams();
            // The offset is advanced before the query is built, so the request carries the new
            // value.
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
        return super.onTaskLoading(action);
    }

    @Override
    public void onTaskFinish(int action, Object result) {
        super.onTaskFinish(action, result);
        // Both indicators are stopped before the result is examined, so they end on success and on
        // failure alike.
        mRecyclerView.setRefreshing(false);
        mRecyclerView.complete();
        ResultParse resultParse = new ResultParse(result);
        // Any failed response shows the empty view, whatever the list already holds. A failed
        // next page gives its offset back.
        if (!resultParse.isSuccess()) {
            emptyView.setVisibility(View.VISIBLE);
            if (action == 258) {
                limitStart -= limitNum;
            }
            return;
        }
        // May be null or empty; both branches below check for that before adding anything to the
        // list.
        List<OddsListBean> rows = resultParse.parseOddsListDataBean();
        if (action == 256) {
            // The list is emptied before the rows are checked, so an empty first page also clears
            // what was shown.
            mBeen.clear();
            if (rows != null && !ListUtils.isEmpty(rows)) {
                emptyView.setVisibility(View.GONE);
                mBeen.addAll(rows);
                // With matchType "0", every row's symbol is set to an empty string.
                if (matchType.equals("0")) {
                    for (int i = 0; i < mBeen.size(); i++) {
                        mBeen.get(i).setSymbol("");
                    }
                }
                // timeType picks one fixed label for every row's finalTime2, and "0" clears the
                // field. Any other value leaves the field as parsed from the reply.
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
                // A non-empty first page sets hasMore and at once puts the footer in its no-more
                // state with a fixed message.
                hasMore = true;
                footerView.onNoMore("已加载全部");
            } else {
                // With no rows, the empty view is shown over the now-empty list.
                hasMore = false;
                emptyView.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        } else if (action == 258) {

            // The next page is appended after the current rows. A null or empty page leaves the
            // list as it is and keeps the advanced limitStart, and only switches the footer to
            // no-more.
            if (rows != null && !ListUtils.isEmpty(rows)) {
                int startPosition = mBeen.size();
                mBeen.addAll(rows);
                // These loops walk the whole list, not only the appended rows, so after a second
                // page of 20 all 40 rows are rewritten with the current filters.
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
                // Announces the appended range, for example positions 20 to 39 when 20 rows follow
                // 20; the full change notice below is sent as well.
                mAdapter.notifyItemRangeInserted(startPosition, rows.size());
                hasMore = true;
            } else {
                hasMore = false;
                footerView.onNoMore("已加载全部");
            }
            mAdapter.notifyDataSetChanged();
        }


    }

}

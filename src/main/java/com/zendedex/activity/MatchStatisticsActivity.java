/*
 * Shows one analyst's statistics, broken down by competition, in a list with pull-to-refresh. The
 * analyst id comes from the launching intent. Both loadData and onRefresh start task 259: its
 * branch in onTaskLoading builds a GET request, and its branch in onTaskFinish fills
 * mBStatisticBean, toggles the empty view and refreshes the adapter. mBStatisticBean is the list
 * handed to the adapter, so results are written into it in place. Load-more is registered but does
 * nothing, and no paging parameters are sent.
 */
package com.zendedex.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.MatchStatisticsAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.UserStatisticBean;
import com.zendedex.beans.UserStatisticTableBean;
import com.zendedex.beans.UserStatisticTablePageBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.status.StatusBarUtil;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 赛事统计Activity
 */

public class MatchStatisticsActivity extends BaseActivity implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener {

    private boolean mIsRefreshing = false;

    private MatchStatisticsAdapter mAdapter;
    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;

    /**
     * Rows the adapter was built with; onTaskFinish clears and refills this same instance rather
     * than assigning a new list.
     */
    List<UserStatisticTableBean> mBStatisticBean = new ArrayList<>();//全部赛事统计

    private UserStatisticBean mStatisticBean;

    /**
     * Checked for emptiness by mHandler; onTaskLoading clears it before each request.
     */
    private List<List<UserStatisticTableBean>> mBeen = new ArrayList<>();

    private String timeline;

    int userId;
    String analystid;

    /**
     * On message 1, shows the empty view when mBeen has no entries; otherwise it hides the empty
     * view and redraws the list.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {
                if (ListUtils.isEmpty(mBeen)) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public int getLayoutContent() {
        return R.layout.activity_event_statistics_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initStatusBar();

        StatusBarUtil.setStatusBarDarkTheme(this,true);
        StatusBarUtil.setStatusBarColor(this,getResources().getColor(R.color.white));

        // userId falls back to 0 when the extra is absent; the request below sends analystid
        // instead.
        userId = getIntent().getIntExtra("userId", 0);
        analystid = getIntent().getStringExtra("analystid");

        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        // The adapter receives the analyst id and the mBStatisticBean instance that later results
        // are written into.
        mAdapter = new MatchStatisticsAdapter(context,mBStatisticBean,analystid);
        mRecyclerView.setAdapter(mAdapter);

        // The first load starts only after the adapter is attached, because result handling calls
        // mAdapter.notifyDataSetChanged.
        loadData();
        initListener();

    }

    @Override
    protected void initListener() {

    }

    private void loadData() {
        newTask(259);
    }

    @Override
    protected void bindDataToView() {
        setTitle("赛事统计");
    }

    /** 下拉刷新 */
    @Override
    public void onRefresh() {
        // Uses the same task id as the first load; since nothing is paged, a refresh re-fetches
        // the whole result.
        newTask(259);
    }

    /** 加载更多 */
    @Override
    public void loadMore() {
    }

    /**
     * Reused for every request; onTaskLoading clears and re-adds its parameters each time.
     */
    private RequestBean dataBean = new RequestBean("https://api.scoreapp.example/interface/v3.6/ucenter/usercatestatis", Method.GET);

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Object onTaskLoading(int TASKID) {
        if (TASKID == 259) {
            mBeen.clear();
            dataBean.clearPrams();
            // The userId query parameter carries analystid; string concatenation turns a null
            // analystid into the text "null".
            dataBean.addParams("userId", "" + analystid);
            dataBean.addParams("type", "0");
            return request(dataBean);
        }
        return super.onTaskLoading(TASKID);
    }

    @Override
    public void onTaskFinish(int TASKID, Object result) {
        super.onTaskFinish(TASKID, result);
        // Stopped before the success check so the spinner also ends on failed requests.
        mRefreshLayout.setRefreshing(false);
        ResultParse parse = new ResultParse(result);
        Log.e("", "matchStatbody = " + result);
        // A failed response shows the empty view but leaves any rows from an earlier load in
        // place.
        if (!parse.isSuccess()) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        if (TASKID == 259) {
            UserStatisticTablePageBean bean = parse.parseUserStatisticTablePageBean();
            if (bean != null) {
                // An empty or missing competition list skips the clear, so earlier rows stay. For
                // example, if 3 rows are shown and a refresh returns none, the 3 rows remain and
                // the empty view stays hidden.
                if (!ListUtils.isEmpty(bean.getSclassStatis())) {
                    mBStatisticBean.clear();
                    // Null entries are dropped before the rows are copied into the adapter's list.
                    List<UserStatisticTableBean> mData = ListUtil.removeNull(bean.getSclassStatis());
                    mBStatisticBean.addAll(mData);
                }
                if(!ListUtils.isEmpty(mBStatisticBean)){
                    emptyView.setVisibility(View.GONE);
                }else{
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            // Runs for every parsed result, including a null bean, so the list always redraws from
            // mBStatisticBean's current contents.
            mAdapter.notifyDataSetChanged();
        }
    }
}

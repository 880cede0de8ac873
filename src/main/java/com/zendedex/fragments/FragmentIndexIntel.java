/*
 * Lists info items for one period at a time, chosen from a horizontal period strip. initFilter
 * downloads the period list from the URL that initData picked by getType(), and its Handler
 * message selects the period marked current and starts task 256. Task 256 clears mBeen on start,
 * queries the info list with the type and the selected period's name, and refills mBeen on finish;
 * the arrows, period taps and pull-to-refresh all restart it. Tapping an item opens the match
 * detail screen for its sid. mCurrentPeriodIndex is the cursor into mPeriodBeen shared by the
 * strip, the arrows and the query.
 */
package com.zendedex.fragments;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.zendedex.R;
import com.zendedex.activity.GQMatchDetailActivity;
import com.zendedex.adapter.GQIntelIndexAdapter;
import com.zendedex.adapter.GQPeriodAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQIntelBean;
import com.zendedex.beans.ScorePeriodBean;
import com.zendedex.http.Method;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.http.ResultParse;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据图表咨询
 */
public class FragmentIndexIntel extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener,
        SwipeRefreshLoadLayout.LoadMoreListener {


    @BindView(R.id.recycler_date)
    RecyclerView mRecyclerDate;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;

    /**
     * Shared with mAdapter. Task 256 clears it, and tells mAdapter, when it starts, and the result
     * refills it.
     */
    private List<GQIntelBean> mBeen = new ArrayList<>();
    private GQIntelIndexAdapter mAdapter;

    /**
     * Period list from PERIOD_URL, shared with mPeriodAdapter; only initFilter clears and refills
     * it.
     */
    private ArrayList<ScorePeriodBean> mPeriodBeen = new ArrayList<>();
    private GQPeriodAdapter mPeriodAdapter;
    /**
     * Index into mPeriodBeen of the selected period; it starts at 0 and onTaskLoading reads it to
     * name the period in the query.
     */
    private int mCurrentPeriodIndex;
    /**
     * Set in initData from getType(); a type outside 0 to 3 leaves it null.
     */
    private String PERIOD_URL;

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_index_intel;
    }

    @Override
    protected void initData() {
        // initView attaches these adapters and initFilter reads PERIOD_URL, so initData must have
        // run before initView.
        mAdapter = new GQIntelIndexAdapter(context, mBeen);
        mPeriodAdapter = new GQPeriodAdapter(context, mPeriodBeen, 2);
        mPeriodAdapter.setType(getType());

        switch (getType()) {
            case 0://混合
                PERIOD_URL = "https://api.scoreapp.example/jsbf/stage/all.json";
                break;
            case 1://竞彩
                PERIOD_URL = "https://api.scoreapp.example/jsbf/stage/jc.json";
                break;
            case 2://北单
                PERIOD_URL = "https://api.scoreapp.example/jsbf/stage/bd.json";
                break;
            case 3://足彩
                PERIOD_URL = "https://api.scoreapp.example/jsbf/stage/zc.json";
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        LinearLayoutManager recycleLinearLayout = new LinearLayoutManager(context);
        recycleLinearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerDate.setLayoutManager(recycleLinearLayout);
        mRecyclerDate.setAdapter(mPeriodAdapter);
        // Starts the period download; the info list loads only after it returns a non-empty list.
        initFilter();

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves one period back; at index 0 nothing happens and no load starts.
                if (mCurrentPeriodIndex > 0) {
                    mCurrentPeriodIndex = mCurrentPeriodIndex - 1;
                    mPeriodAdapter.setSelectIndex(mCurrentPeriodIndex);
                    mRecyclerDate.scrollToPosition(mCurrentPeriodIndex);
                    newTask(256);
                }
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves forward only while another period exists: with 5 periods, index 4 is the
                // last, and with none loaded size() - 1 is -1, so no click passes.
                if (mCurrentPeriodIndex < mPeriodBeen.size() - 1) {
                    mCurrentPeriodIndex = mCurrentPeriodIndex + 1;
                    mPeriodAdapter.setSelectIndex(mCurrentPeriodIndex);
                    mRecyclerDate.scrollToPosition(mCurrentPeriodIndex);
                    newTask(256);
                }
            }
        });

        //RecyclerView 设置
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);//设置刷新监听事件
        mRefreshLayout.setLoadMoreListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));//线性布局
        mRecyclerView.setAdapter(mAdapter);//关联适配器
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.drawer_divider_intel_index_line));
        emptyView.setText("暂无情报");
        //RecyclerView ItemClick 事件
        mAdapter.setOnItemClickListener(new GQIntelIndexAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, GQMatchDetailActivity.class);
                GQIntelBean gqIntelBean = mBeen.get(position);
                // CurrentIndex "2" and the item's sid are the extras GQMatchDetailActivity
                // receives.
                intent.putExtra("CurrentIndex", "2");
                intent.putExtra("sid", String.valueOf(gqIntelBean.getSid()));
                // NEW_TASK lets startActivity work even when context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        mPeriodAdapter.setOnItemClickListener(new GQPeriodAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap only selects and reloads; unlike the arrows it does not scroll the strip.
                mCurrentPeriodIndex = position;
                mPeriodAdapter.setSelectIndex(position);
                newTask(256);
            }
        });
    }

    /**
     * Selects the first period whose iscurrent flag is 1, so flags 0, 0, 1, 1 give index 2. With
     * no such period, mCurrentPeriodIndex keeps its previous value.
     */
    public void findCurrentPeriod() {
        int nSize = mPeriodBeen.size();
        for (int nPos = 0; nPos < nSize; ++nPos) {
            if (mPeriodBeen.get(nPos).getIscurrent() == 1) {
                mCurrentPeriodIndex = nPos;
                break;
            }
        }
    }

    /**
     * Clears the strip and refetches the periods. The UI update is routed through mHandler message
     * 1, and an empty or failed response only stops the spinner (message 2).
     */
    private void initFilter() {
        mPeriodBeen.clear();
        OkHttpUtil.getInstance(context).postFileData(PERIOD_URL, new OkHttpUtil.OnOkHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                // Gson reads the response as a JSON array of ScorePeriodBean; an empty list takes
                // the same path as a failure.
                List<ScorePeriodBean> filterBeans = JSONParse.getGson().fromJson(response, new TypeToken<List<ScorePeriodBean>>() {
                }.getType());
                if (!ListUtils.isEmpty(filterBeans)) {
                    mPeriodBeen.addAll(filterBeans);//默认选中当前期次
                    mHandler.sendEmptyMessage(1);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onFailure(String message) {
                mHandler.sendEmptyMessage(2);
            }
        });
    }
    /**
     * A Handler created without a Looper posts to the thread that constructs this fragment.
     * Message 1 refreshes the strip, selects the current period, and loads its info list. Message
     * 2 stops the refresh spinner.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {
                mPeriodAdapter.notifyDataSetChanged();
                findCurrentPeriod();
                mPeriodAdapter.setSelectIndex(mCurrentPeriodIndex);
                mRecyclerDate.scrollToPosition(mCurrentPeriodIndex);
                newTask(256);
            } else if (msg.what == 2 && mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(false);
            }
        }
    };

    @Override
    public void onRefresh() {
        // With no periods, a pull retries the period download instead of querying info, which
        // needs a period name.
        if (ListUtils.isEmpty(mPeriodBeen)) {
            initFilter();
        } else {
            newTask(256);
        }
    }

    /**
     * Reused by every task 256; onTaskLoading clears its parameters before each query.
     */
    private RequestBean initBean = new RequestBean("https://api.scoreapp.example/interface/v3.6/news/v1.1/infolist", Method.GET);

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
        if (taskId == 256) {
            // Clearing at start means a failed or empty result leaves the list empty rather than
            // showing the previous period's items.
            mBeen.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object onTaskLoading(int taskId) {
        if (taskId == 256) {
            //初始化请求
            initBean.clearPrams();
            initBean.addParams("type", String.valueOf(getType()));
            // Needs an entry at mCurrentPeriodIndex, so task 256 may only start once mPeriodBeen
            // has been filled.
            initBean.addParams("name", mPeriodBeen.get(mCurrentPeriodIndex).getName());
            return request(initBean);
        } else {
            return super.onTaskLoading(taskId);
        }
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // Null once the binding is released, so a late result does not touch a removed view.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        ResultParse resultParse = new ResultParse(result);
        if (!resultParse.isSuccess()) {
            if (taskId == 256) {
                //刷新失败
                mAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
            }
            return;
        }
        if (taskId == 256) {
            //初始化成功
            List<GQIntelBean> been = resultParse.parseGQIntelBeen();
            if (!ListUtils.isEmpty(been)) {
                // Appending acts as a full replace because onTaskStart already emptied mBeen.
                mBeen.addAll(been);
                emptyView.setVisibility(View.GONE);
            } else {
                //无资讯
                emptyView.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void scrollTop() {
        // Skipped when the views are unbound.
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

}

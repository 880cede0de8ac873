/*
 * Shows a pull-to-refresh list of score entries for type "3", with a popup list for choosing a
 * period. Loads go through the inherited loadData calls. loadSuccess and loadFailure both post
 * message 2 to the handler, which rebuilds the period adapter, refreshes the rows and stops the
 * spinner. The first success after a reset copies the inherited mPeriodBeenNew into periodBeen.
 * From then on, mCurrentPeriodIndex picks which period value is passed to each reload. Picking a
 * period in the popup clears the rows, stores the new index and reloads.
 */
package com.zendedex.fragments.score;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQMatchDetailActivity;
import com.zendedex.adapter.GQPeriod2Adapter;
import com.zendedex.adapter.GQScoreAdapter;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.ScorePeriodBean;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.WrapContentLinearLayoutManager;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.GQCollectUtils;
import com.zendedex.view.CustomScrollerViewProvider;
import com.zendedex.view.FastScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh, load-more, collect-change and click listener; the load-more and
 * collect-change callbacks do nothing.
 */
public class FragmentScore3 extends FragmentScoreBase implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener, GQCollectUtils.onCollectChangeListener, View.OnClickListener {

    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.fastscroll)
    FastScroller scroller;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.id_tv_current)
    TextView tvCurrentDate;
    /**
     * Created once by initPopwindow around rootView, and shown below the top bar on click.
     */
    PopupWindow popup;
    View rootView;
    @BindView(R.id.id_top_rl)
    RelativeLayout layoutTop;
    RelativeLayout layoutTitle;
    TextView tvTitle;

    private RecyclerView mFilterRecycler;

    /**
     * Replaced only on the first successful load after isInit is cleared; mCurrentPeriodIndex must
     * stay a valid index into it whenever it is non-empty.
     */
    List<ScorePeriodBean> periodBeen = new ArrayList<>();
    private GQScoreAdapter mAdapter = null;
    private GQPeriod2Adapter mDateAdapter;

    /**
     * While true, the touch listener from initLister swallows every touch on the list.
     */
    private boolean mIsRefreshing = false;
    /**
     * Message 1 refreshes the rows and reposts itself every 60 seconds; message 2 finishes a load.
     * Both do nothing unless the score list and the content view exist.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1 && mAdapter != null) {
                if (mScoreBeen != null && view != null) {
                    notifChange();
                    // The 60 000 ms repost happens only inside this guard, so the cycle stops once
                    // the list or view is gone.
                    sendEmptyMessageDelayed(1, 60000);
                    mIsRefreshing = false;
                }
            } else if (msg.what == 2 && mScoreBeen != null && view != null) {
                // The period list is rebuilt before the rows are notified, so the date label and
                // the selected entry match the data being shown.
                initPeriod();
                notifChange();
                mIsRefreshing = false;
                mRefreshLayout.setRefreshing(false);
            }
        }
    };

    @Override
    protected void initData() {

    }

    @Override
    protected int setContentLayout() {
        // This inflates the same layout again into the field `view`. Other methods treat a
        // non-null `view` as the sign that content was set up.
        view = getActivity().getLayoutInflater().inflate(R.layout.layout_fragment_score3, null);
        return R.layout.layout_fragment_score3;
    }

    View view;

    @Override
    public void refresh() {
        // With no periods known yet, loads without a period value; otherwise reloads the selected
        // period.
        if (ListUtils.isEmpty(periodBeen)) {
            loadData("3");
        } else {
            loadData("3", periodBeen.get(mCurrentPeriodIndex).getVal());
        }
    }

    @Override
    public void onRefresh() {
        // When the "fliter_score" preference equals "filter", a pull only stops the spinner and
        // loads nothing. A missing value reads as empty and loads normally.
        String status = getActivity().getSharedPreferences("FilterScore", Context.MODE_PRIVATE).getString("fliter_score", "");
        if (!TextUtils.isEmpty(status) && status.equals("filter")) {
            mIsRefreshing = false;
            mRefreshLayout.setRefreshing(false);
        } else {
            if (ListUtils.isEmpty(periodBeen)) {
                loadData("3");
            } else {
                loadData("3", periodBeen.get(mCurrentPeriodIndex).getVal());
            }
        }
    }

    @Override
    public void loadMore() {
    }

    @Override
    protected void initView(View view) {
        // Binding fills the @BindView fields; every step below uses them.
        ButterKnife.bind(this, view);
        super.initView(view);
        layoutTop.setOnClickListener(this);
        // rootView must exist before initPopwindow, which looks up the popup's views inside it.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_pop_score, null, false);
        initPopwindow();
        emptyView.setVisibility(View.GONE);
        mRefreshLayout.measure(0, 0);
        mRefreshLayout.setRefreshing(true);

        tvCurrentDate.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);

        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));

        // The adapter is given the inherited mScoreBeen list itself, so clearing or filling that
        // list and notifying updates the rows.
        mAdapter = new GQScoreAdapter(context, mScoreBeen, null, 3);
        mAdapter.setOnItemClickListener(new GQScoreAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position > -1) {
                    Intent intent = new Intent(context, GQMatchDetailActivity.class);
                    intent.putExtra("ScoreBean", mScoreBeen.get(position));
                    intent.putExtra("sid", mScoreBeen.get(position).getMid());

                    // States 1, 2, 3, 4 and -1 open the detail screen with "CurrentIndex" "4"; any
                    // other state sends "0". For example, state 2 gives "4" and state 0 gives "0".
                    if (mScoreBeen.get(position).getMatchstate() != 1
                            && mScoreBeen.get(position).getMatchstate() != 3
                            && mScoreBeen.get(position).getMatchstate() != 2
                            && mScoreBeen.get(position).getMatchstate() != 4
                            && mScoreBeen.get(position).getMatchstate() != -1) {
                        intent.putExtra("CurrentIndex", "0");
                    } else {
                        intent.putExtra("CurrentIndex", "4");
                    }
                    startActivity(intent);
                }

            }
        });
        mRecyclerView.setAdapter(mAdapter);
        scroller.setRecyclerView(mRecyclerView);
        scroller.setViewProvider(new CustomScrollerViewProvider());

        // Paired with the removal in onDestroyView.
        GQCollectUtils.getInstance(getActivity()).addCollectChangeListener(this);

        initLister();
    }

    public void initLister() {
        // Returning true consumes the event, so the list cannot be scrolled or tapped while
        // mIsRefreshing is set.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (mIsRefreshing) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }


    private void initPeriod() {
        // With no periods the label keeps its old text, but an adapter is still built over the
        // empty list.
        if (periodBeen != null && !ListUtils.isEmpty(periodBeen)) {
            // Stores the selected period value under "newDate".
            LoginUtility.saveLocalInfo("newDate", periodBeen.get(mCurrentPeriodIndex).getVal());
            tvCurrentDate.setTextColor(context.getResources().getColor(R.color.activity_text));
            tvCurrentDate.setText(TextUtils.isEmpty(periodBeen.get(mCurrentPeriodIndex).getTime()) ? "" : periodBeen.get(mCurrentPeriodIndex).getTime());
        }
        // A new adapter is made on every message 2, and its selection is copied from
        // mCurrentPeriodIndex.
        mDateAdapter = new GQPeriod2Adapter(context, periodBeen, 0);
        mDateAdapter.setSelectIndex(mCurrentPeriodIndex);
        mDateAdapter.setOnItemClickListener(new GQPeriod2Adapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Old rows are cleared before reloading. Because the click runs on the UI thread,
                // notifChange then runs at once and shows the empty view until the new data
                // arrives.
                mScoreBeen.clear();
                mCurrentPeriodIndex = position;
                tvCurrentDate.setText(TextUtils.isEmpty(periodBeen.get(mCurrentPeriodIndex).getTime()) ? "" : periodBeen.get(mCurrentPeriodIndex).getTime());
                mRefreshLayout.setRefreshing(true);
                mDateAdapter.setSelectIndex(position);
                loadData("3", periodBeen.get(mCurrentPeriodIndex).getVal());
                notifChange();
                popup.dismiss();
            }
        });

        mFilterRecycler.setAdapter(mDateAdapter);
    }

    /**
     * 赛事模块切换状态时执行
     */
    @Override
    public void changeScoreType() {
        if (view != null) {
            mRefreshLayout.setRefreshing(true);
            mRecyclerView.scrollToPosition(0);
            // Clearing isInit makes the next loadSuccess replace periodBeen from mPeriodBeenNew.
            isInit = false;
            mScoreBeen.clear();
            mAdapter.notifyDataSetChanged();
            if (ListUtils.isEmpty(periodBeen)) {
                loadData("3");
            } else {
                loadData("3", periodBeen.get(mCurrentPeriodIndex).getVal());
            }
        }
    }

    @Override
    public void scrollTop() {
        if (mRecyclerView != null)
            mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    protected void loadData(String type) {
        super.loadData(type);
    }


    boolean isInit = false;

    @Override
    protected void loadSuccess() {
        // Periods are taken only on the first success after a reset, so later reloads keep the
        // list and the chosen index.
        if (!isInit) {
            periodBeen.clear();
            periodBeen.addAll(mPeriodBeenNew);
            isInit = true;
            mIsRefreshing = false;
        }
        super.loadSuccess();
        // The UI work runs through the handler's message 2.
        mHandler.sendEmptyMessage(2);
        mIsRefreshing = false;
    }

    @Override
    protected void loadFailure() {
        super.loadFailure();
        // A failure also sends message 2, so the spinner stops and the empty view is updated.
        mHandler.sendEmptyMessage(2);
        mIsRefreshing = false;
    }

    @Override
    protected void onFilter() {
        // Filtering loads type "3", keeping the selected period when there is one.
        if (ListUtils.isEmpty(periodBeen)) {
            loadData("3");
        } else {
            loadData("3", periodBeen.get(mCurrentPeriodIndex).getVal());
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters the listener added in initView, before the view is torn down.
        GQCollectUtils.getInstance(context).removeCollectChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onCollectChange(boolean isCollect) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_top_rl:
                // The popup anchors below the clicked top bar; the parameter shadows the field.
                popup.showAsDropDown(view);
                break;
            default:
                break;
        }
    }

    public void initPopwindow() {
        if (popup == null) {
            // The popup is created only once, but the lookups and listeners below run again on
            // each call.
            popup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        mFilterRecycler = (RecyclerView) rootView.findViewById(R.id.id_score_recycle);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        layoutTitle = (RelativeLayout) rootView.findViewById(R.id.id_rl_top);
        tvTitle.setText("近7天未开赛事");
        mFilterRecycler.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A tap on the background area dismisses the popup.
        rootView.findViewById(R.id.id_bg)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popup.dismiss();
                    }
                });
        popup.setFocusable(true);
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        layoutTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
    }

    /**
     * 更新列表数据
     */
    private void notifChange() {
        if (mAdapter != null && mRecyclerView != null && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Drops pooled view holders, so rows are rebuilt from new holders after the
                    // data change.
                    mRecyclerView.getRecycledViewPool().clear();
                    mAdapter.notifyDataSetChanged();
                    // The empty view shows exactly when the score list is empty.
                    if (ListUtils.isEmpty(mScoreBeen)) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

}

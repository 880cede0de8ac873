/*
 * Shows a refreshable score list with a popup for choosing a period, and loads it through the base
 * class with sort "3" plus the selected period's value once periods are known. Loads start from
 * pull-to-refresh, refresh, changeScoreType, onFilter or a period pick. loadSuccess and
 * loadFailure then post message 2 to mHandler, which rebuilds the period popup, redraws the list
 * and stops the spinner. initView must run before any handler message or click, since it builds
 * the popup, adapter and listeners those paths use.
 */
package com.zendedex.fragments.events;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
 * Score list fragment that always loads with sort "3", also when a filter is applied. Each load
 * uses the selected period's value, or no period until the period list has arrived.
 */
public class FragmentScore3 extends FragmentEventsBase implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener, GQCollectUtils.onCollectChangeListener, View.OnClickListener {

    /**
     * Filled by the ButterKnife.bind call at the start of initView.
     */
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
    @BindView(R.id.id_top_rl)
    RelativeLayout layoutTop;
    /**
     * Recycler inside the popup's rootView; initPopwindow finds it and initPeriod gives it the
     * period adapter.
     */
    private RecyclerView mFilterRecycler;
    /**
     * Period list shown in the popup, indexed with mCurrentPeriodIndex wherever it is non-empty;
     * only loadSuccess refills it, and only while isInit is false.
     */
    List<ScorePeriodBean> periodBeen = new ArrayList<>();
    PopupWindow popup;
    TextView tvTitle;
    RelativeLayout layoutTitle;
    View rootView;
    private GQPeriod2Adapter mDateAdapter;
    private GQScoreAdapter mAdapter = null;
    View view;
    /**
     * While true, the touch listener from initLister swallows list touches; load results and
     * handler messages set it back to false.
     */
    private boolean mIsRefreshing = false;
    /**
     * Message 1 redraws the list and posts itself again after 60 * 1000 ms, one minute. Message 2
     * follows each load result and rebuilds the popup before redrawing. Both stop early while
     * mScoreBeen or the inflated view is null.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1 && mAdapter != null) {
                if (mScoreBeen == null || view == null) return;
                notifChange();
                // Re-arms the timer, so the redraw repeats each minute until a null check returns
                // before this line and ends the chain.
                sendEmptyMessageDelayed(1, 60 * 1000);
                mIsRefreshing = false;
            } else if (msg.what == 2) {
                if (mScoreBeen == null || view == null) return;
                initPeriod();
                notifChange();
                mIsRefreshing = false;
                mRefreshLayout.setRefreshing(false);
            }
        }
    };

    @Override
    protected int setContentLayout() {
        // This inflated copy being non-null marks that the layout was created, which the handler
        // and changeScoreType check.
        view = getActivity().getLayoutInflater().inflate(R.layout.layout_fragment_score3, null);
        return R.layout.layout_fragment_score3;
    }

    /**
     * Loads without a period while periodBeen is empty, for example before the first load
     * succeeds.
     */
    @Override
    public void refresh() {
        if (ListUtils.isEmpty(periodBeen)) {
            super.loadData("3");
        } else {
            super.loadData("3", periodBeen.get(mCurrentPeriodIndex).getVal());
        }
    }

    @Override
    public void onRefresh() {
        // Only the exact stored value "filter" counts as an active filter; a missing key reads as
        // "".
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("FilterScore", Activity.MODE_PRIVATE);
        String isFilter = sharedPreferences.getString("fliter_score", "");
        // While a filter is active, pull-to-refresh does not reload
        if (TextUtils.isEmpty(isFilter) || !isFilter.equals("filter")) {
            if (ListUtils.isEmpty(periodBeen)) {
                super.loadData("3");
            } else {
                super.loadData("3", periodBeen.get(mCurrentPeriodIndex).getVal());
            }
        } else {
            // No load will report back on this branch, so the spinner from the swipe gesture is
            // stopped here.
            mIsRefreshing = false;
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void loadMore() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Views are bound first so every later step can use them. The popup is built here, before any
     * periods arrive, so initPeriod can later attach its adapter.
     */
    @Override
    protected void initView(View mFrameView) {
        ButterKnife.bind(this, mFrameView);
        super.initView(mFrameView);
        layoutTop.setOnClickListener(this);
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_pop_score, null, false);
        initPopwindow();
        emptyView.setVisibility(View.GONE);
        // Measures the layout before setRefreshing(true), so the spinner is shown with a known
        // size.
        mRefreshLayout.measure(0, 0);
        mRefreshLayout.setRefreshing(true);
        tvCurrentDate.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mAdapter = new GQScoreAdapter(context, mScoreBeen, null, 3);
        mAdapter.setOnItemClickListener(new GQScoreAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Negative positions are ignored and open nothing.
                if (position > -1) {
                    Intent intent = new Intent(context, GQMatchDetailActivity.class);
                    intent.putExtra("ScoreBean", mScoreBeen.get(position));
                    intent.putExtra("sid", mScoreBeen.get(position).getMid());
                    // Match states 1, 2, 3, 4 and -1 open the detail screen at index "4"; any
                    // other state, such as 0, opens it at "0".
                    if (mScoreBeen.get(position).getMatchstate() == 1 || mScoreBeen.get(position).getMatchstate() == 3
                            || mScoreBeen.get(position).getMatchstate() == 2 || mScoreBeen.get(position).getMatchstate() == 4
                            || mScoreBeen.get(position).getMatchstate() == -1) {
                        intent.putExtra("CurrentIndex", "4");
                    } else {
                        intent.putExtra("CurrentIndex", "0");
                    }
                    startActivity(intent);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        scroller.setRecyclerView(mRecyclerView);
        scroller.setViewProvider(new CustomScrollerViewProvider());
        // Registered here and removed in onDestroyView, so the listener lasts as long as the view.
        GQCollectUtils.getInstance(getActivity()).addCollectChangeListener(this);
        initLister();

    }

    /**
     * Returning true consumes the touch, so the list ignores scrolls and taps while a refresh is
     * marked in progress.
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

    /**
     * Runs on each message 2 and rebuilds the popup's adapter from periodBeen with the current
     * selection. With a non-empty list it also saves the selected value as "newDate" and shows its
     * time in the header.
     */
    private void initPeriod() {
        if (periodBeen != null && !ListUtils.isEmpty(periodBeen)) {
            LoginUtility.saveLocalInfo("newDate", periodBeen.get(mCurrentPeriodIndex).getVal());
            tvCurrentDate.setTextColor(context.getResources().getColor(R.color.activity_text));
            tvCurrentDate.setText(TextUtils.isEmpty(periodBeen.get(mCurrentPeriodIndex).getTime()) ? "" : periodBeen.get(mCurrentPeriodIndex).getTime());
        }
        mDateAdapter = new GQPeriod2Adapter(context, periodBeen, 0);
        mDateAdapter.setSelectIndex(mCurrentPeriodIndex);
        // A pick clears the scores and reloads with that period's value. notifChange runs at once,
        // so the list shows as empty until the load's message 2 arrives.
        mDateAdapter.setOnItemClickListener(new GQPeriod2Adapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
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

    @Override
    public void onDestroyView() {
        GQCollectUtils.getInstance(context).removeCollectChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onCollectChange(boolean isCollect) {

    }

    /**
     * Does nothing until setContentLayout has run. Clearing isInit lets the next successful load
     * replace periodBeen, while mCurrentPeriodIndex keeps its value.
     */
    @Override
    public void changeScoreType() {
        if (view == null) return;
        mRefreshLayout.setRefreshing(true);
        mRecyclerView.scrollToPosition(0);
        isInit = false;
        mScoreBeen.clear();
        mAdapter.notifyDataSetChanged();
        if (ListUtils.isEmpty(periodBeen)) {
            super.loadData("3");
        } else {
            super.loadData("3", periodBeen.get(mCurrentPeriodIndex).getVal());
        }

    }

    @Override
    public void scrollTop() {
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    protected void loadData(String sort) {
        super.loadData(sort);
    }

    /**
     * False until a load succeeds; changeScoreType sets it back to false.
     */
    boolean isInit = false;

    @Override
    protected void loadSuccess() {
        // The period list is copied before message 2 is posted, so initPeriod sees the new
        // periods.
        if (!isInit) {
            periodBeen.clear();
            periodBeen.addAll(mPeriodBeenNew);
            isInit = true;
            mIsRefreshing = false;
        }
        super.loadSuccess();
        mHandler.sendEmptyMessage(2);
        mIsRefreshing = false;
    }

    @Override
    protected void loadFailure() {
        super.loadFailure();
        // Posting message 2 on failure too stops the spinner and updates the empty view.
        mHandler.sendEmptyMessage(2);
        mIsRefreshing = false;
    }

    /**
     * A filter reload uses the same sort and period as refresh, unlike onRefresh, which skips
     * loading while the filter flag is set.
     */
    @Override
    protected void onFilter() {
        if (ListUtils.isEmpty(periodBeen)) {
            super.loadData("3");
        } else {
            super.loadData("3", periodBeen.get(mCurrentPeriodIndex).getVal());
        }
    }

    @Override
    public void onClick(View v) {
        // Only the header row's id opens the popup, placed just below that row.
        if (v.getId() == R.id.id_top_rl) {
            popup.showAsDropDown(v);
        }
    }

    /**
     * Creates the popup only on the first call; the lookups and listeners below run again on every
     * call. Tapping the background or the title row closes it.
     */
    public void initPopwindow() {
        if (popup == null) {
            popup = new PopupWindow(rootView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        }
        mFilterRecycler = (RecyclerView) rootView.findViewById(R.id.id_score_recycle);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        layoutTitle = (RelativeLayout) rootView.findViewById(R.id.id_rl_top);
        tvTitle.setText("近7天未开赛事");
        mFilterRecycler.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rootView.findViewById(R.id.id_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Does nothing before initView builds the adapter or after the fragment loses its activity.
     * The work runs on the UI thread.
     */
    private void notifChange() {
        if (mAdapter != null && mRecyclerView != null && getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Drops cached row views, so every row is bound again from the current list.
                    mRecyclerView.getRecycledViewPool().clear();
                    // With an empty list no rows remain; the empty view below still
                    // updates.
                    mAdapter.notifyDataSetChanged();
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

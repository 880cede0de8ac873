/*
 * Shows a list of type "2" score entries with a selectable period, which the user picks from a
 * drop-down popup. Each reload goes through the inherited loadData calls. loadSuccess and
 * loadFailure both post message 2, and the handler then rebuilds the popup's period adapter and
 * refreshes the list on the UI thread. The period list is copied from mPeriodBeenOld only on the
 * first success after isInit is cleared, which is why changeScoreType resets that flag. The
 * inherited mCurrentPeriodIndex picks the period value each reload sends, and queued handler
 * messages are dropped in onStop and onDestroy.
 */
package com.zendedex.fragments.score;

import android.content.Context;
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
import android.view.WindowManager;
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
import com.zendedex.utils.LogUtil;
import com.zendedex.view.CustomScrollerViewProvider;
import com.zendedex.view.FastScroller;

import java.util.ArrayList;
import java.util.List;

public class FragmentScore2 extends FragmentScoreBase implements SwipeRefreshLoadLayout.OnRefreshListener,
        SwipeRefreshLoadLayout.LoadMoreListener, GQCollectUtils.onCollectChangeListener, View.OnClickListener {

    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.id_tv_current_date)
    TextView tvCurrentDate;
    @BindView(R.id.fastscroll)
    FastScroller scroller;
    @BindView(R.id.id_top_rl)
    RelativeLayout layoutTop;
    /**
     * Periods listed in the popup. They are filled only from mPeriodBeenOld in loadSuccess, and
     * while the list is empty every reload falls back to loadData("2") with no period value.
     */
    List<ScorePeriodBean> periodBeen = new ArrayList<>();
    PopupWindow popup;
    View rootView;
    RelativeLayout layoutTitle;
    TextView tvTitle;
    private GQScoreAdapter mAdapter = null;
    private GQPeriod2Adapter mDateAdapter;
    private RecyclerView mFilterRecycler;
    /**
     * Set while a load is under way; while it is true, the touch listener from initLister consumes
     * every touch on the list.
     */
    private boolean mIsRefreshing = false;
    /**
     * Non-null once setContentLayout has run. The handler and changeScoreType test it as their
     * readiness check.
     */
    View view;
    @Override
    public void loadMore() {

    }
    /**
     * Message 1 refreshes the list and re-posts itself after 60000 ms (1 * 60 * 1000), so it
     * repeats while the adapter exists. Message 2 ends a load by rebuilding the period popup,
     * refreshing the list and stopping the spinner. Both cases do nothing while view is null.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1 && mAdapter != null && view != null) {
                notifChange();
                sendEmptyMessageDelayed(1, 1 * 60 * 1000);
                mIsRefreshing = false;
            } else if (msg.what == 2 && view != null) {
                initPeriod();
                notifChange();
                mIsRefreshing = false;
                mRefreshLayout.setRefreshing(false);
            }
        }
    };

    @Override
    protected int setContentLayout() {
        // This separate inflated copy is never displayed here. It is kept as the non-null marker
        // that the handler and changeScoreType() check. The returned id
        // is what actually gets inflated.
        view = getActivity().getLayoutInflater().inflate(R.layout.layout_fragment_score2, null);
        return R.layout.layout_fragment_score2;
    }

    @Override
    protected void initData() {
        LogUtil.log(this, "initData");
    }

    @Override
    public void onDestroyView() {
        // Unregisters the listener that initView added, so the shared GQCollectUtils instance no
        // longer calls back into this fragment.
        GQCollectUtils.getInstance(context).removeCollectChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeAll();
    }

    /**
     * Removes queued messages of both kinds, which also breaks the 60000 ms repeat of message 1.
     */
    private void removeAll() {
        if (mHandler == null)
            return;
        mHandler.removeMessages(1);
        mHandler.removeMessages(2);
    }

    @Override
    public void refresh() {
        // With no period list yet, the load goes out without a period value; otherwise it sends
        // the value of the selected period.
        if (ListUtils.isEmpty(periodBeen)) {
            loadData("2");
        } else {
            loadData("2", periodBeen.get(mCurrentPeriodIndex).getVal());
        }
    }

    @Override
    public void onRefresh() {
        // When the FilterScore preferences hold "filter" under the key fliter_score, a
        // pull-to-refresh only stops the spinner and loads nothing. Any other value, or none,
        // reloads the same way refresh() does.
        SharedPreferences preferences = getActivity().getSharedPreferences("FilterScore", Context.MODE_PRIVATE);
        String flag = preferences.getString("fliter_score", "");
        if (!TextUtils.isEmpty(flag) && flag.equals("filter")) {
            mIsRefreshing = false;
            mRefreshLayout.setRefreshing(false);
        } else {
            if (ListUtils.isEmpty(periodBeen)) {
                loadData("2");
            } else {
                loadData("2", periodBeen.get(mCurrentPeriodIndex).getVal());
            }
        }
    }

    @Override
    protected void initView(View view) {
        // Binding comes first so every @BindView field is set before the lines below use it.
        ButterKnife.bind(this, view);
        super.initView(view);
        layoutTop.setOnClickListener(this);
        mRefreshLayout.measure(0,0);
        // The spinner shows from the start, and message 2 turns it off when the first load ends.
        mRefreshLayout.setRefreshing(true);
        // The popup content is inflated once here, then reused by initPopwindow and initPeriod.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_pop_score, null, false);
        initPopwindow();
        emptyView.setVisibility(View.GONE);
        tvCurrentDate.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));

        // The adapter wraps the inherited mScoreBeen list, so rows change only when that list is
        // changed and then notifChange runs.
        mAdapter = new GQScoreAdapter(context, mScoreBeen, null, 2);
        mAdapter.setOnItemClickListener(new GQScoreAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Negative positions are ignored.
                if (position > -1) {
                    Intent it = new Intent(context, GQMatchDetailActivity.class);
                    it.putExtra("ScoreBean", mScoreBeen.get(position));
                    it.putExtra("sid", mScoreBeen.get(position).getMid());
                    // Match states 1, 2, 3, 4 and -1 open the detail screen with CurrentIndex "4";
                    // any other state, such as 0, opens it with "0".
                    if (mScoreBeen.get(position).getMatchstate() == 1
                            || mScoreBeen.get(position).getMatchstate() == 3
                            || mScoreBeen.get(position).getMatchstate() == 2
                            || mScoreBeen.get(position).getMatchstate() == 4
                            || mScoreBeen.get(position).getMatchstate() == -1) {
                        it.putExtra("CurrentIndex", "4");
                    } else
                        it.putExtra("CurrentIndex", "0");
                    startActivity(it);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        scroller.setRecyclerView(mRecyclerView);
        scroller.setViewProvider(new CustomScrollerViewProvider());
        // This registration is undone in onDestroyView.
        GQCollectUtils.getInstance(getActivity()).addCollectChangeListener(this);
        initLister();
    }

    public void initLister() {
        // Returning true swallows the touch, so the list can't be scrolled or tapped while
        // mIsRefreshing is set.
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

    private void initPeriod() {
        // When periods exist, the selected period's value is saved under oldDate and its time text
        // is shown; a missing time shows as an empty string.
        if (periodBeen != null && !ListUtils.isEmpty(periodBeen)) {
            LoginUtility.saveLocalInfo("oldDate", periodBeen.get(mCurrentPeriodIndex).getVal());
            tvCurrentDate.setTextColor(context.getResources().getColor(R.color.activity_text));
            tvCurrentDate.setText(TextUtils.isEmpty(periodBeen.get(mCurrentPeriodIndex).getTime()) ? "" : periodBeen.get(mCurrentPeriodIndex).getTime());
        }
        // A fresh adapter is built on every message 2, and it keeps the highlight on
        // mCurrentPeriodIndex.
        mDateAdapter = new GQPeriod2Adapter(context, periodBeen, 0);
        mDateAdapter.setSelectIndex(mCurrentPeriodIndex);
        mDateAdapter.setOnItemClickListener(new GQPeriod2Adapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Picking a period clears the rows, shows the spinner, stores the new index and
                // reloads with that period's value. notifChange then shows the empty list with its
                // empty view until the load ends, and the popup closes.
                mScoreBeen.clear();
                mRefreshLayout.setRefreshing(true);
                mDateAdapter.setSelectIndex(pos);
                mCurrentPeriodIndex = pos;
                loadData("2", periodBeen.get(mCurrentPeriodIndex).getVal());
                tvCurrentDate.setText(TextUtils.isEmpty(periodBeen.get(mCurrentPeriodIndex).getTime()) ? "" : periodBeen.get(mCurrentPeriodIndex).getTime());
                notifChange();
                popup.dismiss();
            }
        });
        mFilterRecycler.setAdapter(mDateAdapter);
    }

    @Override
    public void onCollectChange(boolean refresh) {
    }

    @Override
    public void changeScoreType() {
        // Nothing happens until setContentLayout has set view.
        if (view != null) {
            mRefreshLayout.setRefreshing(true);
            // The list is scrolled to the top and emptied at once, before the reload starts.
            mRecyclerView.scrollToPosition(0);
            // Clearing isInit makes the next loadSuccess copy the period list again.
            isInit = false;
            mScoreBeen.clear();
            mAdapter.notifyDataSetChanged();
            if (ListUtils.isEmpty(periodBeen)) {
                if (ListUtils.isEmpty(periodBeen)) {
                    loadData("2");
                } else {
                    loadData("2", periodBeen.get(mCurrentPeriodIndex).getVal());
                }
            } else {
                if (ListUtils.isEmpty(periodBeen)) {
                    loadData("2");
                } else {
                    loadData("2", periodBeen.get(mCurrentPeriodIndex).getVal());
                }

            }
        }
    }

    @Override
    public void scrollTop() {
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }


    @Override
    protected void loadData(String type) {
        super.loadData(type);
    }

    boolean isInit = false;

    @Override
    protected void loadSuccess() {
        // The period list is copied only on the first success after isInit is cleared, so later
        // reloads keep the same list and selection.
        if (!isInit) {
            periodBeen.clear();
            periodBeen.addAll(mPeriodBeenOld);
            isInit = true;
            mIsRefreshing = false;
        }
        super.loadSuccess();
        // Message 2 rebuilds the popup and refreshes the list through the handler.
        mHandler.sendEmptyMessage(2);
        mIsRefreshing = false;
    }

    @Override
    protected void loadFailure() {
        super.loadFailure();
        // A failure also posts message 2, so the spinner stops and the empty view is updated.
        mHandler.sendEmptyMessage(2);
        mIsRefreshing = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        removeAll();
    }

    @Override
    protected void onFilter() {
        // A filter change reloads under the same period rule as refresh().
        if (ListUtils.isEmpty(periodBeen)) {
            loadData("2");
        } else {
            loadData("2", periodBeen.get(mCurrentPeriodIndex).getVal());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_top_rl:
                // The popup opens just below the top bar.
                popup.showAsDropDown(layoutTop);
                break;
        }
    }

    public void initPopwindow() {
        // The PopupWindow is created only once, but the lookups and listeners below run on every
        // call.
        if (popup == null) {
            popup = new PopupWindow(rootView, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT, true);
        }
        mFilterRecycler = (RecyclerView) rootView.findViewById(R.id.id_score_recycle);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        // Fixed title text for the popup.
        tvTitle.setText("近7天完场赛事");
        layoutTitle = (RelativeLayout) rootView.findViewById(R.id.id_rl_top);
        mFilterRecycler.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Tapping either the background or the title bar closes the popup.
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

    private void notifChange() {
        // Returns early when the adapter, the list or the activity is gone, since the update runs
        // on the activity's UI thread.
        if (mAdapter == null || mRecyclerView == null || getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The pool is cleared so no recycled row keeps its earlier binding. The whole
                // data set is marked changed.
                mRecyclerView.getRecycledViewPool().clear();
                mAdapter.notifyDataSetChanged();
                // The empty view is shown only when no rows remain.
                if (ListUtils.isEmpty(mScoreBeen)) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
            }
        });

    }
}

/*
 * Shows a list of score entries for one selected period, with a drop-down popup for picking
 * another period. Loads go through the inherited loadData with type "2", adding the selected
 * period's value once a period list exists. loadSuccess and loadFailure post message 2 to
 * mHandler, which rebuilds the period adapter, refreshes the score list and stops the refresh
 * spinner. While mIsRefreshing is true the list swallows touches. Pending handler messages are
 * removed on stop and on destroy.
 */
package com.zendedex.fragments.events;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class FragmentScore2 extends FragmentEventsBase
        implements SwipeRefreshLoadLayout.OnRefreshListener,
        SwipeRefreshLoadLayout.LoadMoreListener,
        GQCollectUtils.onCollectChangeListener, View.OnClickListener {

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
     * Adapter for the period list inside the popup; a new instance replaces it on every initPeriod
     * call.
     */
    private GQPeriod2Adapter mDateAdapter;
    /**
     * Set in setContentLayout; the code here only tests it for null, as a guard in the handler and
     * in changeScoreType.
     */
    View view;
    View rootView;
    PopupWindow popup;
    private RecyclerView mFilterRecycler;
    TextView tvTitle;
    RelativeLayout layoutTitle;
    /**
     * Period entries, copied from mPeriodBeenOld on the first successful load after isInit is
     * reset; mCurrentPeriodIndex indexes into it, so that index must stay within its size whenever
     * it is not empty.
     */
    List<ScorePeriodBean> periodBeen = new ArrayList<>();
    private GQScoreAdapter mAdapter = null;
    /**
     * While true, the touch listener from initLister consumes list touches; the load callbacks and
     * the handler set it back to false.
     */
    private boolean mIsRefreshing = false;
    /**
     * Message 1 refreshes the list and re-posts itself after 60 * 1000 = 60,000 ms, so once sent
     * it repeats every minute until removeAll runs; message 2 marks the end of a load. Both do
     * nothing once view is null.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1 && mAdapter != null) {
                if (view != null) {
                    notifChange();
                    sendEmptyMessageDelayed(1, 60 * 1000);
                    mIsRefreshing = false;
                }
            } else if (msg.what == 2) {
                if (view != null) {
                    initPeriod();
                    notifChange();
                    mIsRefreshing = false;
                    // Stops the spinner turned on by initView, by a period click or by
                    // changeScoreType.
                    mRefreshLayout.setRefreshing(false);
                }
            }
        }
    };

    @Override
    protected int setContentLayout() {
        // Inflates the layout a second time only to give the view field a value; the returned id
        // is what the base class receives.
        view = getActivity().getLayoutInflater().inflate(R.layout.layout_fragment_score2, null);
        return R.layout.layout_fragment_score2;
    }

    @Override
    protected void initData() {
        LogUtil.log(this, "initData");
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void onDestroyView() {
        // Pairs with addCollectChangeListener in initView, so the shared instance keeps no
        // reference to this fragment after its views go.
        GQCollectUtils.getInstance(context).removeCollectChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        removeAll();
    }

    /**
     * Clears both message kinds, ending the one-minute loop of message 1 and any pending load
     * completion; called from onStop and onDestroy.
     */
    private void removeAll() {
        if (mHandler == null) return;
        mHandler.removeMessages(1);
        mHandler.removeMessages(2);
    }

    @Override
    public void refresh() {
        // Before any period list has arrived, loads without a period; afterwards, reloads the
        // currently selected period.
        if (ListUtils.isEmpty(periodBeen)) {
            loadData("2");
        } else {
            loadData("2", periodBeen.get(mCurrentPeriodIndex).getVal());
        }
    }

    @Override
    public void onRefresh() {
        // When the stored "fliter_score" value equals "filter", a pull to refresh only hides the
        // spinner and loads nothing; any other value, including the empty default, reloads the
        // same way refresh does.
        SharedPreferences preferences = getActivity().getSharedPreferences("FilterScore", Context.MODE_PRIVATE);
        String fliter_score = preferences.getString("fliter_score", "");
        if (!TextUtils.isEmpty(fliter_score) && fliter_score.equals("filter")) {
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
        // Binding must come first, since every line below uses the bound views.
        ButterKnife.bind(this, view);
        super.initView(view);
        layoutTop.setOnClickListener(this);
        mRefreshLayout.measure(0, 0);
        // The spinner shows at once and is cleared by message 2 after the first load completes.
        mRefreshLayout.setRefreshing(true);
        // The popup content must exist before initPopwindow looks up its children, and
        // initPopwindow must run before initPeriod, which sets the adapter on mFilterRecycler.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_pop_score, null, false);
        initPopwindow();

        emptyView.setVisibility(View.GONE);
        tvCurrentDate.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayout.VERTICAL, false));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mAdapter = new GQScoreAdapter(context, mScoreBeen, null, 2);
        mAdapter.setOnItemClickListener(new GQScoreAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Negative positions are ignored, so no detail screen opens for a missing row.
                if (position > -1) {
                    Intent intent = new Intent(context, GQMatchDetailActivity.class);
                    intent.putExtra("ScoreBean", mScoreBeen.get(position));
                    intent.putExtra("sid", mScoreBeen.get(position).getMid());
                    // Match states 1, 2, 3, 4 and -1 open the detail screen with CurrentIndex "4";
                    // any other state, such as 0, opens it with "0".
                    if (mScoreBeen.get(position).getMatchstate() == 1 || mScoreBeen.get(position).getMatchstate() == 3
                            || mScoreBeen.get(position).getMatchstate() == 2
                            || mScoreBeen.get(position).getMatchstate() == 4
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
        GQCollectUtils.getInstance(getActivity()).addCollectChangeListener(this);
        initLister();
    }

    public void initLister() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the list can't be scrolled or tapped
                // during that time.
                if (mIsRefreshing)
                    return true;
                else
                    return false;
            }
        });
    }


    /**
     * 设置时间列表
     */
    private void initPeriod() {

        // Called for each message 2; the saved "oldDate" and the header text come from the entry
        // at mCurrentPeriodIndex, and both stay unchanged when the list is empty.
        if (periodBeen != null) {
            if (!ListUtils.isEmpty(periodBeen)) {
                LoginUtility.saveLocalInfo("oldDate", periodBeen.get(mCurrentPeriodIndex).getVal());
                tvCurrentDate.setTextColor(context.getResources().getColor(R.color.activity_text));
                tvCurrentDate.setText(TextUtils.isEmpty(periodBeen.get(mCurrentPeriodIndex).getTime()) ? "" : periodBeen.get(mCurrentPeriodIndex).getTime());
            }
        }
        // A new adapter each time, so the popup shows the latest periodBeen with the current index
        // highlighted.
        mDateAdapter = new GQPeriod2Adapter(context, periodBeen, 0);
        mDateAdapter.setSelectIndex(mCurrentPeriodIndex);
        mDateAdapter.setOnItemClickListener(new GQPeriod2Adapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Empties the scores and shows the spinner before loading the tapped period, so
                // old scores never appear under the new date; message 2 later hides the spinner.
                mScoreBeen.clear();
                mRefreshLayout.setRefreshing(true);
                mDateAdapter.setSelectIndex(position);
                mCurrentPeriodIndex = position;
                loadData("2", periodBeen.get(mCurrentPeriodIndex).getVal());
                tvCurrentDate.setText(TextUtils.isEmpty(periodBeen.get(mCurrentPeriodIndex).getTime()) ? "" : periodBeen.get(mCurrentPeriodIndex).getTime());
                notifChange();
                popup.dismiss();
            }
        });
        mFilterRecycler.setAdapter(mDateAdapter);

    }

    @Override
    public void changeScoreType() {
        // Acts only once setContentLayout has run.
        if (view != null) {
            mRefreshLayout.setRefreshing(true);
            mRecyclerView.scrollToPosition(0);
            // Reset so the next loadSuccess copies a fresh period list from mPeriodBeenOld.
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
        if (mRecyclerView != null)
            mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onCollectChange(boolean isCollect) {
    }

    @Override
    protected void loadData(String type) {
        super.loadData(type);
    }

    boolean isInit = false;

    @Override
    protected void loadSuccess() {
        // Only the first success after a reset replaces the period list; later loads keep it and
        // the selected index.
        if (!isInit) {
            periodBeen.clear();
            periodBeen.addAll(mPeriodBeenOld);
            isInit = true;
            mIsRefreshing = false;
        }
        super.loadSuccess();
        // The view update goes through the handler as message 2 instead of touching views here.
        mHandler.sendEmptyMessage(2);
        mIsRefreshing = false;
    }

    @Override
    protected void loadFailure() {
        super.loadFailure();
        // Failure also posts message 2, so the spinner stops and the empty text shows when no
        // scores remain.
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
        // Same choice as refresh: no period until a period list is known.
        if (ListUtils.isEmpty(periodBeen)) {
            loadData("2");
        } else {
            loadData("2", periodBeen.get(mCurrentPeriodIndex).getVal());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_top_rl:
                // Anchored to the top bar, which is attached to the window.
                popup.showAsDropDown(layoutTop);
                break;
        }
    }


    public void initPopwindow() {
        // Created once; later calls reuse the window but repeat the lookups and listener setup on
        // rootView.
        if (popup == null)
            popup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mFilterRecycler = rootView.findViewById(R.id.id_score_recycle);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvTitle.setText("近7天完场赛事");
        layoutTitle = rootView.findViewById(R.id.id_rl_top);
        mFilterRecycler.setLayoutManager(new WrapContentLinearLayoutManager(context,LinearLayout.VERTICAL,false));
        // Taps on the background or on the title bar dismiss the popup, besides the outside
        // touches allowed below.
        rootView.findViewById(R.id.id_bg).setOnClickListener(new View.OnClickListener() {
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
            public void onClick(View view) {
                popup.dismiss();
            }
        });
    }


    /**
     * 刷新数据
     */
    private void notifChange() {
        if (mAdapter != null && mRecyclerView != null && getActivity() != null) {
            // runOnUiThread runs the block at once on the UI thread and posts it from other
            // threads; nothing happens when the adapter, list or activity is gone.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //清空缓存
                    mRecyclerView.getRecycledViewPool().clear();
                    mAdapter.notifyDataSetChanged();
                    // The empty text shows exactly when mScoreBeen has no entries.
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

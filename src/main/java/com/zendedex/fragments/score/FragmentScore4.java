/*
 * Shows the signed-in user's followed matches for one day, with a drop-down popup for choosing
 * among dates the server returns. Task 256 drives the screen: resume, pull-to-refresh, a follow
 * change and a date pick all start it. onTaskStart empties the list, onTaskLoading sends the GET
 * with the chosen "day", and onTaskFinish fills the dates and matches. Pushed live scores come in
 * through changeData, which patches matching rows in place on mHandler. While matches are shown,
 * timerHandler redraws the list once a minute.
 */
package com.zendedex.fragments.score;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.activity.GQMatchDetailActivity;
import com.zendedex.adapter.GQPeriod2Adapter;
import com.zendedex.adapter.GQScoreAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ScoreBean;
import com.zendedex.beans.ScoreLocalBean;
import com.zendedex.beans.ScoreMatchBean2;
import com.zendedex.beans.ScorePeriodBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.WrapContentLinearLayoutManager;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.GQCollectUtils;
import com.zendedex.view.CustomScrollerViewProvider;
import com.zendedex.view.FastScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * refresh() and loadMore() are empty, so of the swipe callbacks only onRefresh does any work.
 */
public class FragmentScore4 extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener, GQCollectUtils.onCollectChangeListener,View.OnClickListener {
    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.fastscroll)
    FastScroller scroller;//右侧的跳转控件
    @BindView(R.id.tv_empty)
    TextView emptyView;
    /**
     * Index into periodBeen of the date shown in tvCurrentDate and highlighted in the popup; taken
     * from the server's selected flag or from the user's pick.
     */
    protected int mCurrIndex;
    @BindView(R.id.id_top_rl)
    RelativeLayout layoutTop;
    @BindView(R.id.id_tv_current_date)
    TextView tvCurrentDate;
    View rootView;
    PopupWindow popup;
    View view;

    @Override
    protected int setContentLayout() {
        // This separately inflated view is never attached to a window.
        view = getActivity().getLayoutInflater().inflate(R.layout.layout_fragment_score4, null);
        return R.layout.layout_fragment_score4;
    }

    TextView tvTitle;
    RelativeLayout layoutTitle;

    /**
     * Rows behind the match list; it is cleared or filled in place and then redrawn through
     * notifChange.
     */
    List<ScoreBean> mScoreBeen = new ArrayList<>();
    GQScoreAdapter mAdapter = null;

    private RecyclerView mFilterRecycler;
    /**
     * Dates from the last successful response, read by index from mCurrIndex and by the date
     * adapter's click positions.
     */
    List<ScorePeriodBean> periodBeen = new ArrayList<>();
    private GQPeriod2Adapter mDateAdapter;

    @Override
    public void onRefresh() {
        // Pull-to-refresh refetches the same day rather than loading anything new.
        newTask(256);
    }

    @Override
    public void refresh() {
    }

    @Override
    public void loadMore() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        layoutTop.setOnClickListener(this);
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_pop_score, null, false);
        initPopwindow();

        tvCurrentDate.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // This call replaces the manager set on the line above, so the list uses
        // WrapContentLinearLayoutManager.
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mAdapter = new GQScoreAdapter(context, mScoreBeen, null, 4);
        mAdapter.setOnItemClickListener(new GQScoreAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Negative positions are ignored.
                if (pos <= -1) {
                    return;
                }
                Intent intent = new Intent(context, GQMatchDetailActivity.class);
                intent.putExtra("ScoreBean", mScoreBeen.get(pos));
                // States 1, 2, 3, 4 and -1 open the detail screen with "4" as the CurrentIndex
                // extra; any other state, e.g. 0, sends "0".
                if (mScoreBeen.get(pos).getMatchstate() == 1 || mScoreBeen.get(pos).getMatchstate() == 3 || mScoreBeen.get(pos).getMatchstate() == 2 || mScoreBeen.get(pos).getMatchstate() == 4 || mScoreBeen.get(pos).getMatchstate() == -1) {
                    intent.putExtra("CurrentIndex", "4");
                } else {
                    intent.putExtra("CurrentIndex", "0");
                }
                // The detail screen gets the row's mid under the key "sid".
                intent.putExtra("sid", mScoreBeen.get(pos).getMid());
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        scroller.setRecyclerView(mRecyclerView);
        scroller.setViewProvider(new CustomScrollerViewProvider());

        emptyView.setText("没有关注的比赛");
        // Any follow change refetches the list; the listener is removed again in onDestroyView.
        GQCollectUtils.getInstance(getMyActivity()).addCollectChangeListener(this);
        initLister();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refetches, so a return from the detail screen shows fresh data.
        newTask(256);
    }

    @Override
    public void onDestroyView() {
        GQCollectUtils.getInstance(context).removeCollectChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Drops the pending tick so the one-minute loop stops once the fragment is destroyed.
        timerHandler.removeMessages(1);
        super.onDestroy();
    }

    public void initLister() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Touches are consumed while mIsRefreshing is true, so the list can't be scrolled
                // or tapped mid-update.
                if (mIsRefreshing) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }


    @Override
    public void scrollTop() {
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * One request object is reused for every fetch, so its params must be reset before each send.
     */
    private RequestBean initBean = new RequestBean("https://mobile.app.example/interface/v3.6/focus/matches", Method.GET);
    /**
     * Empty until the user picks a date in the popup; afterwards it holds that date's val.
     */
    private String day = "";

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
        if (taskId == 256) {
            // The list is emptied, and the adapter told, before the request, so a failed response
            // leaves it empty.
            mScoreBeen.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object onTaskLoading(int taskId) {
        if (taskId == 256) {
            // Params are cleared so only the current day is sent.
            initBean.clearPrams();
            mIsRefreshing = false;
            initBean.addParams("day", day);
            return request(initBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object obj) {
        super.onTaskFinish(taskId, obj);
        // The spinner stops for every task and outcome, before the login and success checks.
        mRefreshLayout.setRefreshing(false);
        ResultParse mParse = new ResultParse(obj);
        // Signed-out users get the top bar hidden and the empty view shown, and the response is
        // ignored.
        if (!LoginUtility.isLogin()) {
            mIsRefreshing = false;
            layoutTop.setVisibility(View.GONE);

            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        if (!mParse.isSuccess()) {
            if (taskId == 256) {
                // Redraws the list that onTaskStart already cleared.
                notifChange();
                emptyView.setVisibility(View.VISIBLE);
                mIsRefreshing = false;
            }
            return;
        }
        if (taskId == 256) {
            Log.i("tags", "关注>>" + obj.toString());
            layoutTop.setVisibility(View.VISIBLE);

            // Cleared again because the list can refill between onTaskStart and this point, e.g.
            // through a push.
            mScoreBeen.clear();
            ScoreMatchBean2 bean = mParse.parseScoreSearch();
            //初始化日期
            if (!ListUtils.isEmpty(bean.getDates())) {
                periodBeen.clear();
                periodBeen.addAll(bean.getDates());
                // If several dates are selected, the last one wins; if none is, the first.
                mCurrIndex = 0;
                for (int i = 0; i < periodBeen.size(); i++) {
                    if (periodBeen.get(i).isSelected()) {
                        mCurrIndex = i;
                    }
                }
                // Rebuilds the popup's date adapter and the date label from the new dates and
                // index.
                initPeriod();
            }
            if (bean != null && !ListUtils.isEmpty(bean.getMatches())) {
                mScoreBeen.addAll(bean.getMatches());
                emptyView.setVisibility(View.GONE);
                // Removing before sending keeps at most one tick pending, so repeated refreshes
                // don't stack timers.
                timerHandler.removeMessages(1);
                timerHandler.sendEmptyMessageDelayed(1, 60 * 1000);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            notifChange();
            mIsRefreshing = false;
        }
    }


    @Override
    public void onCollectChange(boolean isFriend) {
        newTask(256);
    }

    /**
     * 推送修改数据
     *
     * @param scoreBeen
     */
    public void changeData(final List<ScoreLocalBean> scoreBeen) {
        // The update runs through mHandler, so list changes happen on that handler's looper and
        // not on the caller's thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                changeScoreData(scoreBeen);
                notifChange();
                mIsRefreshing = false;
            }
        });
    }

    /**
     * 改变比赛状态
     *
     * @param scoreBeen 解析出的数据
     */
    public void changeScoreData(List<ScoreLocalBean> scoreBeen) {
        // For each row, the first pushed entry whose sid equals the row's mid is applied. Rows
        // with a negative state, and rows with no matching entry, stay as they are.
        for (int i = 0; i < mScoreBeen.size(); i++) {
            ScoreBean bean = mScoreBeen.get(i);
            if (bean.getMatchstate() < 0) {
                continue;
            }
            for (ScoreLocalBean ent : scoreBeen) {
                if (bean.getMid().equals(ent.getSid())) {
                    changeScoreBean(bean, ent);
                    break;
                }
            }
        }
    }

    private void notifChange() {
        // Does nothing until the views and adapter exist, or once the fragment has no activity.
        if (mAdapter == null || mRecyclerView == null || getMyActivity() == null) {
            return;
        }
        getMyActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing the recycled pool makes every row bind a new view and not reuse a
                // cached one.
                mRecyclerView.getRecycledViewPool().clear();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Copies one pushed update onto a row. Scores, cards and state are always written; corners
     * only when positive; half-time only when a "home-guest" string is present.
     */
    private void changeScoreBean(ScoreBean bean, ScoreLocalBean localBean) {
        // With SCORE_TYPE nonzero and a neutral match, home and guest values are swapped first.
        if (MainActivity.SCORE_TYPE != 0 && bean.isNeutrality()) {
            ScoreLocalBean obj = new ScoreLocalBean();
            obj.setSid(localBean.getSid());
            obj.setCode(localBean.getCode());
            obj.setGsc(localBean.getHsc());
            obj.setGuestRed(localBean.getHomeRed());
            obj.setGuestYellow(localBean.getHomeYellow());
            obj.setHsc(localBean.getGsc());
            obj.setHomeRed(localBean.getGuestRed());
            obj.setHomeYellow(localBean.getGuestYellow());
            obj.setHtime(localBean.getHtime());
            // Corners are copied only when above zero, so a 0 in the push keeps the row's existing
            // count.
            if (localBean.getHomeCorner() > 0) {
                obj.setGuestCorner(localBean.getHomeCorner());
            }
            if (localBean.getGuestCorner() > 0) {
                obj.setHomeCorner(localBean.getGuestCorner());
            }
            if (!TextUtils.isEmpty(localBean.getHalf())) {
                String[] half = localBean.getHalf().split("-");
                // The half-time string is reversed to match the swapped sides, e.g. "2-1" becomes
                // "1-2".
                obj.setHalf(half[1] + "-" + half[0]);
            }
            localBean = obj;
        }
        {
            bean.setMatchstate(localBean.getCode());
            bean.setGuestscore(localBean.getGsc());
            bean.setGuestRed(localBean.getGuestRed());
            bean.setGuestYellow(localBean.getGuestYellow());
            bean.setHomeRed(localBean.getHomeRed());
            bean.setHomeYellow(localBean.getHomeYellow());
            bean.setHomescore(localBean.getHsc());
            if (localBean.getHomeCorner() > 0) {
                bean.setHomeCorner(localBean.getHomeCorner());
            }
            if (localBean.getGuestCorner() > 0) {
                bean.setGuestCorner(localBean.getGuestCorner());
            }
            if (!TextUtils.isEmpty(localBean.getHalf())) {
                // The half-time string splits at "-", e.g. "2-1" gives home half 2 and guest half
                // 1.
                String[] half = localBean.getHalf().split("-");
                bean.setHomehalfscore(half[0]);
                bean.setGuesthalfscore(half[1]);
            }
            // The pushed time goes to matchtime when the new state is 1, and to matchtime2 for any
            // other state.
            if (bean.getMatchstate() == 1) {
                bean.setMatchtime(localBean.getHtime());
            } else {
                bean.setMatchtime2(localBean.getHtime());
            }
        }
    }


    private Handler mHandler = new Handler();
    private boolean mIsRefreshing = false;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_top_rl:
                // Opens the date popup under the top bar.
                popup.showAsDropDown(view);
                break;
        }
    }

    public void initPopwindow() {
        // The popup is created only once, but the lookups and listeners below run again on each
        // call.
        if (popup == null) {
            popup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        mFilterRecycler = (RecyclerView) rootView.findViewById(R.id.id_score_recycle);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        tvTitle.setText("近7天关注赛事");
        layoutTitle = (RelativeLayout) rootView.findViewById(R.id.id_rl_top);
        mFilterRecycler.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Tapping the background or the title bar closes the popup without changing the date.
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
            public void onClick(View v) {
                popup.dismiss();
            }
        });
    }

    /**
     * Overrides dispatchMessage, so each message with what 1 is handled here directly. A tick
     * redraws the list and schedules the next one, so the loop runs until onDestroy removes it. It
     * never refetches.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {
                if (mAdapter != null) {
                    notifChange();
                    sendEmptyMessageDelayed(1, 60 * 1000);
                    mIsRefreshing = false;
                }
            }
        }
    };

    /**
     * Called after each response that carries dates; it builds a new date adapter each time,
     * preset to mCurrIndex.
     */
    private void initPeriod() {
        if (periodBeen != null && !ListUtils.isEmpty(periodBeen)) {
            tvCurrentDate.setTextColor(context.getResources().getColor(R.color.activity_text));
            // A date with an empty time shows as blank.
            tvCurrentDate.setText(TextUtils.isEmpty(periodBeen.get(mCurrIndex).getTime()) ? "" : periodBeen.get(mCurrIndex).getTime());
        }
        mDateAdapter = new GQPeriod2Adapter(context, periodBeen, 0);
        mDateAdapter.setSelectIndex(mCurrIndex);
        mDateAdapter.setOnItemClickListener(new GQPeriod2Adapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picking a date stores its val as the request day, clears the rows, shows the
                // spinner and refetches. The popup closes once the label and list are updated.
                day = periodBeen.get(position).getVal();
                mScoreBeen.clear();

                mRefreshLayout.setRefreshing(true);

                mDateAdapter.setSelectIndex(position);
                mCurrIndex = position;
                newTask(256);

                tvCurrentDate.setText(TextUtils.isEmpty(periodBeen.get(mCurrIndex).getTime()) ? "" : periodBeen.get(mCurrIndex).getTime());

                notifChange();

                popup.dismiss();
            }
        });
        mFilterRecycler.setAdapter(mDateAdapter);
    }

}

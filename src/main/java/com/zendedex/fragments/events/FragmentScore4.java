/*
 * Shows the logged-in user's followed matches for one chosen day in a pull-to-refresh list, with a
 * popup list of dates for switching days. Every reload goes through task id 256: onTaskLoading
 * clears the rows and sends the request with the current day, and onTaskFinish refills the rows
 * and the date list from the parsed response. Reloads come from onResume, a pull-down, a favourite
 * change or a date pick. changeData merges ScoreLocalBean updates into the existing rows, and a
 * one-minute handler repaints the list. mScoreBeen is shared by the adapter and all of these
 * paths.
 */
package com.zendedex.fragments.events;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
 * 赛事
 */
public class FragmentScore4 extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener, GQCollectUtils.onCollectChangeListener, View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in initView and set back to null by the generated binding's
     * unbind.
     */
    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.fastscroll)
    FastScroller scroller;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.id_top_rl)
    RelativeLayout layoutTop;
    @BindView(R.id.id_tv_current_date)
    TextView tvCurrentDate;

    /**
     * Handed to GQScoreAdapter in initView and only ever cleared and refilled in place here; item
     * clicks index into it by adapter position.
     */
    List<ScoreBean> mScoreBeen = new ArrayList<>();
    GQScoreAdapter mAdapter = null;
    /**
     * Date options from the last successful response; mCurrIndex indexes into it and
     * GQPeriod2Adapter shows it in the popup.
     */
    List<ScorePeriodBean> periodBeen = new ArrayList<>();
    /**
     * Sent as the day parameter on every task 256 request; it stays empty until a date is picked
     * in the popup, then holds that date's getVal().
     */
    private String day = "";
    View view, rootView;
    RelativeLayout layoutTitle;
    TextView tvTitle;
    private GQPeriod2Adapter mDateAdapter;
    private RecyclerView mFilterRecycler;
    PopupWindow popup;
    /**
     * Index into periodBeen of the shown date; it is reset from the response's isSelected flags on
     * each load and set to the tapped position in the popup.
     */
    protected int mCurrIndex;
    /**
     * 是否在刷新
     */
    private boolean mIsRefreshing = false;
    /**
     * Reused for every request; onTaskLoading clears its params before adding day, so parameters
     * from earlier requests do not pile up.
     */
    private RequestBean initBean = new RequestBean(
            "https://api.example/interface/v3.6/focus/matches", Method.GET);

    @Override
    protected int setContentLayout() {
        // A separate, detached inflation of the layout is kept in view.
        view = getActivity().getLayoutInflater().inflate(R.layout.layout_fragment_score4, null);
        return R.layout.layout_fragment_score4;
    }

    @Override
    public void onRefresh() {
        // A pull-down reloads through the same task as onResume and favourite changes.
        newTask(256);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        layoutTop.setOnClickListener(this);
        // The popup content is inflated once here; initPopwindow reads rootView, so it has to run
        // after this line.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_pop_score, null, false);
        initPopwindow();

        tvCurrentDate.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mAdapter = new GQScoreAdapter(context, mScoreBeen, null, 4);
        mAdapter.setOnItemClickListener(new GQScoreAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions below zero are ignored, so only a real row opens the detail screen.
                if (position > -1) {
                    Intent intent = new Intent(context, GQMatchDetailActivity.class);
                    intent.putExtra("ScoreBean", mScoreBeen.get(position));
                    // Match states 1, 2, 3, 4 or -1 send CurrentIndex "4" and any other state
                    // sends "0"; for example, state 0 gives "0". The row's ScoreBean and its mid
                    // as sid go along with it.
                    if (mScoreBeen.get(position).getMatchstate() == 1
                            || mScoreBeen.get(position).getMatchstate() == 3
                            || mScoreBeen.get(position).getMatchstate() == 2
                            || mScoreBeen.get(position).getMatchstate() == 4
                            || mScoreBeen.get(position).getMatchstate() == -1) {
                        intent.putExtra("CurrentIndex", "4");
                    } else {
                        intent.putExtra("CurrentIndex", "0");
                    }
                    intent.putExtra("sid", mScoreBeen.get(position).getMid());
                    startActivity(intent);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        scroller.setRecyclerView(mRecyclerView);
        scroller.setViewProvider(new CustomScrollerViewProvider());
        emptyView.setText("没有关注的比赛");
        // Adding or removing a favourite reloads the list through onCollectChange, until the view
        // goes.
        GQCollectUtils.getInstance(getMyActivity()).addCollectChangeListener(this);
        initLister();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list and the login check in onTaskFinish run again each
        // time the fragment comes back.
        newTask(256);
    }

    @Override
    public void onDestroyView() {
        // Stops the one-minute repaint, which would otherwise keep re-posting itself. Removing the
        // listener stops favourite changes from starting loads.
        timerHandler.removeMessages(1);
        GQCollectUtils.getInstance(context).removeCollectChangeListener(this);
        super.onDestroyView();
    }

    public void initLister() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the list cannot be scrolled or tapped
                // while mIsRefreshing is true; false leaves normal handling to the RecyclerView.
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 回到顶部
     */
    @Override
    public void scrollTop() {
        // mRecyclerView is null before binding and after unbind, so the scroll is skipped then.
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public Object onTaskLoading(int taskId) {
        // Clears the rows and the request's params, then sends the request with only the day
        // parameter; other task ids fall back to BaseFragment.
        if (taskId == 256) {
            mScoreBeen.clear();
            initBean.clearPrams();
            mIsRefreshing = false;
            initBean.addParams("day", day);
            return request(initBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // The spinner is stopped first, whatever the outcome.
        mRefreshLayout.setRefreshing(false);
        ResultParse parse = new ResultParse(result);
        // When logged out, the date bar is hidden, the empty text is shown, and the parsed result
        // is not used.
        if (!LoginUtility.isLogin()) {
            mIsRefreshing = false;
            layoutTop.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        if (parse.isSuccess()) {
            if (taskId == 256) {
                Log.i("tags", "关注>>" + result.toString());
                layoutTop.setVisibility(View.VISIBLE);
                mScoreBeen.clear();

                // Dates and matches are handled separately, so a response with dates but no
                // matches still refreshes the date popup and shows the empty text.
                ScoreMatchBean2 bean2 = parse.parseScoreSearch();
                if (bean2 != null && !ListUtils.isEmpty(bean2.getDates())) {
                    periodBeen.clear();
                    periodBeen.addAll(bean2.getDates());
                    mCurrIndex = 0;
                    // If several dates are flagged, the last one wins, and with none flagged index
                    // 0 stays; for example, flags [false, true, true] give mCurrIndex 2.
                    for (int i = 0; i < periodBeen.size(); i++) {
                        if (periodBeen.get(i).isSelected()) {
                            mCurrIndex = i;
                        }
                    }
                    // Rebuilds the popup adapter and the date label from the new periodBeen.
                    initPeriod();
                }

                if (bean2 != null && !ListUtils.isEmpty(bean2.getMatches())) {
                    mScoreBeen.addAll(bean2.getMatches());
                    emptyView.setVisibility(View.GONE);
                    // Starts a repaint every 60000 ms (one minute). The handler re-posts itself,
                    // and each successful load that has matches restarts it.
                    timerHandler.removeMessages(1);
                    timerHandler.sendEmptyMessageDelayed(1, 60000);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                notifChange();
                mIsRefreshing = false;
            }
        } else {
            // On failure the list is repainted as it stands, already emptied by onTaskLoading, and
            // the empty text is shown.
            if (taskId == 256) {
                notifChange();
                emptyView.setVisibility(View.VISIBLE);
                mIsRefreshing = false;
            }
        }
    }

    /**
     * Message 1 repaints the list and schedules itself again a minute later, so it runs until
     * removeMessages(1). It redraws the existing rows and requests no new data.
     */
    private Handler timerHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // While mAdapter is null the message is dropped without being re-posted, which
                    // ends the loop.
                    if (mAdapter != null) {
                        notifChange();
                        sendEmptyMessageDelayed(1, 60000);
                        mIsRefreshing = false;
                    }
                    break;
            }
        }
    };

    @Override
    public void loadMore() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void onCollectChange(boolean isAdd) {
        // Adding and removing a favourite both trigger a full reload; isAdd is not read.
        newTask(256);
    }

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    private Handler mHandler = new Handler();

    /**
     * The merge, repaint and flag reset are posted to mHandler, so they run together on its
     * thread, in order with other posted work.
     */
    public void changeData(final List<ScoreLocalBean> colSuccess) {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                changeScoreData(colSuccess);
                notifChange();
                mIsRefreshing = false;
            }
        });

    }

    /**
     * For each row, the first update whose sid equals the row's mid is applied. Rows with a
     * negative match state get no update; for example, a row in state -1 keeps its scores even
     * when an update for its mid is present.
     */
    public void changeScoreData(List<ScoreLocalBean> beanLists) {
        for (int i = 0; i < mScoreBeen.size(); i++) {
            ScoreBean bean = mScoreBeen.get(i);
            if (bean.getMatchstate() < 0) {
                continue;
            }
            for (ScoreLocalBean beans : beanLists) {
                if (bean.getMid().equals(beans.getSid())) {
                    changeScoreBean(bean, beans);// 更新条目
                    break;
                }
            }
        }
    }

    private void notifChange() {
        // Skipped while the views are unbound or the fragment has no activity; the work is run on
        // the UI thread so callers on other threads can use it.
        if (mAdapter != null && mRecyclerView != null && getMyActivity() != null) {
            getMyActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Clearing the pool makes every row bind to a fresh holder. The whole data
                    // set is reported as changed.
                    mRecyclerView.getRecycledViewPool().clear();
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Copies one update onto a row. When MainActivity.SCORE_TYPE is non-zero and the match is
     * neutral, home and guest values are first swapped into a new ScoreLocalBean, which leaves the
     * caller's object as it was.
     */
    private void changeScoreBean(ScoreBean bean, ScoreLocalBean beans) {
        if (MainActivity.SCORE_TYPE != 0 && bean.isNeutrality()) {
            ScoreLocalBean bean2 = new ScoreLocalBean();
            bean2.setSid(beans.getSid());
            bean2.setCode(beans.getCode());
            bean2.setGsc(beans.getHsc());
            bean2.setGuestRed(beans.getHomeRed());
            bean2.setGuestYellow(beans.getHomeYellow());
            bean2.setHsc(beans.getGsc());
            bean2.setHomeRed(beans.getGuestRed());
            bean2.setHomeYellow(beans.getGuestYellow());
            bean2.setHtime(beans.getHtime());
            if (beans.getHomeCorner() > 0) {
                bean2.setGuestCorner(beans.getHomeCorner());
            }
            if (beans.getGuestCorner() > 0) {
                bean2.setHomeCorner(beans.getGuestCorner());
            }
            if (!TextUtils.isEmpty(beans.getHalf())) {
                // The half-time text is split on "-" and reversed; for example, "2-1" becomes
                // "1-2".
                String[] scores = beans.getHalf().split("-");
                String str = scores[1] + "-" + scores[0];
                bean2.setHalf(str);
            }
            beans = bean2;
        }
        {
            // From here on, beans is either the original update or the swapped copy.
            bean.setMatchstate(beans.getCode());
            bean.setGuestscore(beans.getGsc());
            bean.setGuestRed(beans.getGuestRed());
            bean.setGuestYellow(beans.getGuestYellow());
            bean.setHomeRed(beans.getHomeRed());
            bean.setHomeYellow(beans.getHomeYellow());
            bean.setHomescore(beans.getHsc());
            // Corner counts are copied only when positive, so a zero in the update keeps the row's
            // earlier value.
            if (beans.getHomeCorner() > 0) {
                bean.setHomeCorner(beans.getHomeCorner());
            }
            if (beans.getGuestCorner() > 0) {
                bean.setGuestCorner(beans.getGuestCorner());
            }
            if (!TextUtils.isEmpty(beans.getHalf())) {
                String[] score = beans.getHalf().split("-");
                // For example, half "2-1" sets home half 2 and guest half 1.
                bean.setHomehalfscore(score[0]);
                bean.setGuesthalfscore(score[1]);
            }
            // The state was just set from the update's code: state 1 stores the time with
            // setMatchtime, and every other state uses setMatchtime2.
            if (bean.getMatchstate() == 1) {// 更新进行中比赛的比赛时间
                bean.setMatchtime(beans.getHtime());
            } else {
                bean.setMatchtime2(beans.getHtime());
            }
        }
    }


    public void initPopwindow() {
        // The PopupWindow is created only once, but the views inside rootView are looked up again
        // on every call.
        if (popup == null) {
            popup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        mFilterRecycler = (RecyclerView) rootView.findViewById(R.id.id_score_recycle);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        tvTitle.setText("近7天关注赛事");
        layoutTitle = (RelativeLayout) rootView.findViewById(R.id.id_rl_top);
        mFilterRecycler.setLayoutManager(new WrapContentLinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        // Tapping the background area or the title row dismisses the popup.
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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_top_rl) {
            // Only clicks from the id_top_rl view open the popup, dropped down below that view.
            popup.showAsDropDown(v);
        }
    }

    private void initPeriod() {
        // When dates are present, the label shows the selected date's time, or empty text if it
        // has none.
        if (periodBeen != null && !ListUtils.isEmpty(periodBeen)) {
            tvCurrentDate.setTextColor(context.getResources().getColor(R.color.activity_text));
            tvCurrentDate.setText(TextUtils.isEmpty(periodBeen.get(mCurrIndex).getTime()) ? "" : periodBeen.get(mCurrIndex).getTime());
        }
        // A new adapter is built on each load, carrying the current selection.
        mDateAdapter = new GQPeriod2Adapter(context, periodBeen, 0);
        mDateAdapter.setSelectIndex(mCurrIndex);
        mDateAdapter.setOnItemClickListener(new GQPeriod2Adapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap stores the date's value in day, clears and repaints the list, shows the
                // spinner and starts task 256; the label and the selection change right away,
                // before the response arrives.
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

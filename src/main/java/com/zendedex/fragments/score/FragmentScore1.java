/*
 * Shows the full score list in a sticky-header RecyclerView and an optional promotion image that
 * opens a link, an in-app page or a login screen. Loading is inherited: loadData defers to the
 * base class, whose loadSuccess and loadFailure post messages to mHandler. Message 2 finishes a
 * refresh, message 1 redraws the list every 60 seconds, message 3 applies local score changes
 * passed to changeData, and message 4 clears a row highlight set by changeItemBg. Goal and
 * red-card sounds and toasts are triggered through the play and toast overrides, each of which
 * runs on the UI thread.
 */
package com.zendedex.fragments.score;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.activity.GQMatchDetailActivity;
import com.zendedex.activity.GQRedBombActivity;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.adapter.GQScoreAdapter;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQActivityBean;
import com.zendedex.beans.ScoreBean;
import com.zendedex.beans.ScoreLocalBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.HttpUtils;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.WrapContentLinearLayoutManager;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.FindUtil;
import com.zendedex.utils.GQCollectUtils;
import com.zendedex.utils.LogUtil;
import com.zendedex.utils.ToastUtils;
import com.zendedex.view.CustomScrollerViewProvider;
import com.zendedex.view.FastScroller;
import com.zendedex.view.RedBombPopup;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersTouchListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

/*
 * 全部比分Fragment
 */
public class FragmentScore1 extends FragmentScoreBase implements
        SwipeRefreshLoadLayout.OnRefreshListener,
        SwipeRefreshLoadLayout.LoadMoreListener,
        GQCollectUtils.onCollectChangeListener {

    /**
     * Built in initView, so handler messages and notifChange check it for null.
     */
    private GQScoreAdapter mAdapter = null;
    /**
     * Read and written only under synchronized(this); initView clears it once setup is done.
     */
    private boolean isNeed = true;
    /**
     * Monitor that lock() waits on and unLock() notifies.
     */
    private Object lock = new Object();
    /**
     * While true, the touch listener from initLister consumes every touch on the list; handler
     * messages and a filtered pull-to-refresh set it back to false.
     */
    private boolean mIsRefreshing = false;

    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.fastscroll)
    FastScroller scroller;
    @BindView(R.id.iv_entry)
    ImageView ivEntry;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Invalidated after each data change so cached sticky headers are redrawn from the current
     * list.
     */
    StickyRecyclerHeadersDecoration headersDecor;
    /**
     * Replaced by every successful promotion response; the click listener reads this field, so the
     * latest response decides what a click does.
     */
    GQActivityBean activityBean = new GQActivityBean();
    /**
     * Request sent by task 256 in onTaskLoading.
     */
    RequestBean requestBean = new RequestBean("https://api.example/interface/v3.6/redpacket/pic", Method.GET);
    /**
     * Only read in onActivityResult, to reload its web view after a login.
     */
    RedBombPopup redBombPopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both players are created up front; play and play2 create them again if creation returned
        // null or onDestroy released them.
        if (null == mp) {
            mp = MediaPlayer.create(getMyActivity(), R.raw.goals_sound_hh);
        }
        if (null == mp2) {
            mp2 = MediaPlayer.create(getMyActivity(), R.raw.goals_sound);
        }

        //添加友盟事件统计函数
        MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "quanbu");
    }

    /**
     * Released and set to null in onDestroy.
     */
    private MediaPlayer mp;
    private MediaPlayer mp2;

    /**
     * Any exception is printed and ignored, so a failed sound never breaks the caller.
     */
    private void play() {
        try {
            if (null == mp) {
                mp = MediaPlayer.create(getMyActivity(), R.raw.goals_sound_hh);
            }
            if (null != mp) {
                mp.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void play2() {
        try {
            if (null == mp2) {
                mp2 = MediaPlayer.create(getMyActivity(), R.raw.goals_sound);
            }
            if (null != mp2) {
                mp2.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recreated in every initView; loading a sound fires onLoadComplete, which plays it.
     */
    private SoundPool pool;
    /**
     * A value of -1 means the sound must not be played when a load completes.
     */
    private int poolRedId;
    private int poolScoreId;

    /**
     * Reloads the list with tag "1" and fetches the promotion again (task 256).
     */
    @Override
    public void refresh() {
        loadData("1");
        //获取活动
        newTask(256);
    }

    @Override
    public void onRefresh() {
        // If the stored filter flag equals "filter", the pull only stops the spinner and no reload
        // happens; the promotion is fetched in both cases.
        String flag = getMyActivity().getSharedPreferences("FilterScore", Context.MODE_PRIVATE).getString("fliter_score", "");
        if (!TextUtils.isEmpty(flag) && flag.equals("filter")) {
            mIsRefreshing = false;
            mRefreshLayout.setRefreshing(false);
        } else {
            loadData("1");
        }

        //获取活动
        newTask(256);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_score1;
    }

    @Override
    protected void initView(View view) {
        // Binding comes first so the bound view fields are set before anything below uses them.
        ButterKnife.bind(this, view);

        super.initView(view);

        emptyView.setVisibility(View.GONE);
        mRefreshLayout.measure(0, 0);
        // The spinner is only started when the network is online.
        if (HttpUtils.isNetworkOnline(getMyActivity())) {
            mRefreshLayout.setRefreshing(true);
        }

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);

        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));

        // The adapter shares mScoreBeen, so changes to that list appear after the notify calls.
        mAdapter = new GQScoreAdapter(context, mScoreBeen, null, 1);
        headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
        mRecyclerView.addItemDecoration(headersDecor);

        StickyRecyclerHeadersTouchListener touchListener =
                new StickyRecyclerHeadersTouchListener(mRecyclerView, headersDecor);
        touchListener.setOnHeaderClickListener(
                new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(View header, int position, long headerId) {

                    }
                });
        mRecyclerView.addOnItemTouchListener(touchListener);

        // On a full data-set change the header cache is invalidated so stale sticky headers are
        // not drawn.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (null != headersDecor) {
                    headersDecor.invalidateHeaders();
                }
            }
        });
        mAdapter.setOnItemClickListener(new GQScoreAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Negative positions are ignored.
                if (position > -1) {
                    Intent intent = new Intent(context, GQMatchDetailActivity.class);
                    intent.putExtra("ScoreBean", mScoreBeen.get(position));

                    // The opening tab is chosen from the match state: state 2 gives "4", state 0
                    // gives "3", and a state such as 5 falls through to "0".
                    if (mScoreBeen.get(position).getMatchstate() == 1
                            || mScoreBeen.get(position).getMatchstate() == 3
                            || mScoreBeen.get(position).getMatchstate() == 2
                            || mScoreBeen.get(position).getMatchstate() == 4
                            || mScoreBeen.get(position).getMatchstate() == -1) {
                        intent.putExtra("CurrentIndex", "4");
                    } else if (mScoreBeen.get(position).getMatchstate() == 0) {
                        intent.putExtra("CurrentIndex", "3");
                    } else {
                        intent.putExtra("CurrentIndex", "0");
                    }
                    // The match id is passed as a string.
                    intent.putExtra("sid", "" + mScoreBeen.get(position).getMid());
                    startActivity(intent);
                    //添加友盟事件统计函数
                    MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "xiangqing");
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        scroller.setRecyclerView(mRecyclerView);
        scroller.setViewProvider(new CustomScrollerViewProvider());

        // Paired with the removal in onDestroyView.
        GQCollectUtils.getInstance(getMyActivity()).addCollectChangeListener(this);
        // A pool from an earlier view is released before a new one replaces it.
        if (null != pool) {
            pool.release();
        }
        // Up to 10 simultaneous streams on the music stream; the last argument is the sample-rate
        // quality.
        pool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        pool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
                // Plays every id not marked -1; playRedSound marks poolScoreId as -1 first, so
                // only the red-card sound plays.
                if (-1 != poolRedId) {
                    pool.play(poolRedId, 1, 1, 0, 0, 1);
                }
                if (-1 != poolScoreId){
                    pool.play(poolScoreId, 1, 1, 0, 0, 1);
                }
            }
        });

        initLister();
        //手动调用一下
        if (isNeedWait()) {
            setNeedWait(false);
        }
        // The promotion is fetched each time the view is created.
        newTask(256);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetched again whenever the page becomes visible; any exception is printed and ignored.
        if (isVisibleToUser) {
            try {
                //获取活动
                newTask(256);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTaskStart(int what) {
        super.onTaskStart(what);
    }

    @Override
    public Object onTaskLoading(int what) {
        // Task 256 performs the promotion request; other task ids go to the base class.
        if(what == 256){
            return request(requestBean);
        }
        return super.onTaskLoading(what);
    }

    @Override
    public void onTaskFinish(int what, Object object) {
        super.onTaskFinish(what, object);
        // Every task id ends here, not only 256; any failed result hides both promotion images.
        ResultParse result = new ResultParse(object);
        if (!result.isSuccess()) {
            ivEntry.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
            return;
        }
        // The body is parsed into a new bean.
        activityBean = new Gson().fromJson(String.valueOf(result.getBody()), GQActivityBean.class);
        if (activityBean != null && !TextUtils.isEmpty(activityBean.getActivityUrl())) {
            ivEntry.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.GONE);
            Glide.with(getMyActivity())
                    .load(activityBean.getPicture())
                    .error(R.mipmap.ic_launcher)
                    .into(ivEntry);
            ivEntry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are checked in order: display-only does nothing; login required while
                    // logged out opens login with request code 518; an outbound link opens with
                    // ACTION_VIEW; anything else opens the in-app page with the URL as the "url"
                    // extra.
                    if (activityBean.isOnlySee()){//只展示，不可点按
                        return;
                    }
                    if (activityBean.isRequireLogin() && !LoginUtility.isLogin()){
                        //未登录
                        Intent intent = new Intent(getMyActivity(),GQUserLoginActivity.class);
                        startActivityForResult(intent, 518);
                        return;
                    }
                    if (activityBean.isOutLink()) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(activityBean.getActivityUrl()));
                        startActivity(intent);
                        //添加友盟事件统计函数
                        MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "bftznl");
                    } else {
                        Intent intent = new Intent(getMyActivity(), GQRedBombActivity.class);
                        intent.putExtra("url", activityBean.getActivityUrl());
                        startActivity(intent);
                        //添加友盟事件统计函数
                        MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "bftzwl");
                    }
                }
            });
        } else {
            // The image is shown in both branches; only a response with a URL loads a picture and
            // sets a click listener.
            ivEntry.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.GONE);
        }
    }

    public void initLister() {
        // Consuming touches while refreshing keeps the list from scrolling in the middle of a
        // refresh.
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
    protected void playScoreSound() {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Choose the sound from the stored setting: "huanhu" plays mp, "koushao" plays
                // mp2, and any other value plays nothing.
                poolRedId = -1;
                if (LoginUtility.getLocalInfo("score_set_jq").equals("huanhu")) {
                    play();
                } else if (LoginUtility.getLocalInfo("score_set_jq").equals("koushao")) {
                    play2();
                }
            }
        });
    }

    @Override
    protected void playRedSound() {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                poolScoreId = -1;
                // load is asynchronous; onLoadComplete plays this id once it is ready.
                poolRedId = pool.load(context, R.raw.sound_red, 0);
            }
        });
    }

    @Override
    protected void playScoreToast() {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toastScoreView();
            }
        });
    }

    @Override
    public void changeScoreType() {
        // Returns quietly if called before the view exists or after it is gone.
        if (null == getMyActivity()) {
            return;
        }
        if (null == mRecyclerView) {
            return;
        }
        if (null == mRefreshLayout) {
            return;
        }
        mRecyclerView.scrollToPosition(0);
        mRefreshLayout.setRefreshing(true);
        // The list is cleared and the adapter notified before the reload, so old scores disappear
        // at once.
        mScoreBeen.clear();
        mAdapter.notifyDataSetChanged();
        loadData("1");
    }

    @Override
    protected void initData() {
    }

    private boolean isNeedWait() {
        synchronized (this) {
            return isNeed;
        }
    }

    private void setNeedWait(boolean need) {
        synchronized (this) {
            this.isNeed = need;
        }
    }

    /**
     * Blocks the calling thread until unLock() notifies; an interrupt is printed and the wait
     * ends.
     */
    private void lock() {
        synchronized (lock) {
            try {
                lock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void unLock() {
        synchronized (lock) {
            lock.notify();
        }
    }

    @Override
    public void scrollTop() {
        if (null != mRecyclerView) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void loadMore() {
    }

    @Override
    protected void loadData(String tag) {
        super.loadData(tag);
    }

    @Override
    protected void loadSuccess() {
        super.loadSuccess();
        Log.i("tags", "success");
        // The pending tick is removed before re-arming, so only one 60-second timer is queued;
        // message 2 then finishes the refresh.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 60000);
        mHandler.sendEmptyMessage(2);
    }

    @Override
    protected void loadFailure() {
        super.loadFailure();
        // A failure still finishes the refresh through message 2 and then shows the no-network
        // toast.
        mHandler.sendEmptyMessage(2);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.toastLong(getString(R.string.http_no_net));
            }
        });
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment; every
     * branch clears mIsRefreshing.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            // Periodic tick: redraws the list and schedules itself again 60 seconds later, until
            // onDestroy clears the queue.
            if (msg.what == 1 && null != mAdapter) {
                notifChange();
                sendEmptyMessageDelayed(1, 60000);
                mIsRefreshing = false;
            } else if (msg.what == 2) {
                isNeedWait();
                //刷新数据
                notifChange();
                mIsRefreshing = false;
                if (null != mRecyclerView) {
                    mRefreshLayout.setRefreshing(false);
                }
                if (null != headersDecor) {
                    headersDecor.invalidateHeaders();
                }
                // Saves only when SCORE_TYPE is 0 and the list is not empty, passing a copy so the
                // background thread does not see later changes to the live list.
                if (MainActivity.SCORE_TYPE == 0 && !ListUtils.isEmpty(mScoreBeen)) {
                    saveDatabase(new ArrayList<>(mScoreBeen));
                }
                if (null != mAdapter) {
                    mAdapter.notifyDataSetChanged();
                }
            } else if (msg.what == 3) {//将本地更新的信息应用到列表
                // Merges the copied local updates into the list.
                changeScoreData(localBeen, true);
                notifChange();
                mIsRefreshing = false;
                if (null != headersDecor) {
                    headersDecor.invalidateHeaders();
                }
                if (null != mAdapter) {
                    mAdapter.notifyDataSetChanged();
                }
            }else if (msg.what == 4){//恢复被高亮条目的背景
                // The highlighted row set by changeItemBg is reset to -1 and redrawn.
                int index = mAdapter.getChangeBgIndex();
                mAdapter.setChangeBgIndex(-1);
                mAdapter.notifyItemChanged(index);
                mIsRefreshing = false;
                if (null != headersDecor) {
                    headersDecor.invalidateHeaders();
                }
                if (null != mAdapter) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    private void notifChange() {
        // The work is posted to the UI thread because callers may run elsewhere.
        if (null != mAdapter && null != mRecyclerView && null != getMyActivity()) {
            getMyActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Clearing the recycled pool and notifying the whole range rebinds every row.
                    mRecyclerView.getRecycledViewPool().clear();
                    mAdapter.notifyItemRangeChanged(0, mScoreBeen.size());
                    //列表为空时显示空视图
                    if (ListUtils.isEmpty(mScoreBeen)) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Runs off the UI thread. The table is cleared before saving, so an empty list leaves the
     * table empty. beans is a copy of mScoreBeen, not the live list.
     */
    private void saveDatabase(final List<ScoreBean> beans) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                //清除数据库
                FindUtil.clearScoreBeans();
                LogUtil.log(FragmentScore1.this, "saveDatabase");
                if (!ListUtils.isEmpty(beans)) {
                    try {
                        DataSupport.saveAll(beans);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @Override
    public void onCollectChange(boolean isCollect) {
    }

    @Override
    protected void onFilter() {
    }

    List<ScoreLocalBean> localBeen = new ArrayList<>();

    /**
     * The update is posted on EventBus and copied into this fragment's own list, which message 3
     * then applies on the handler thread.
     */
    public void changeData(List<ScoreLocalBean> localBeen) {
        LogUtil.log(this, "changeData.size" + (ListUtils.isEmpty(localBeen) ? 0 : localBeen.size()));
        EventBus.getDefault().post(localBeen);
        this.localBeen.clear();
        this.localBeen.addAll(localBeen);
        mHandler.sendEmptyMessage(3);
    }

    @Override
    protected void changeItemBg(String mid) {
        // Linear search for the first row whose mid equals mid; if no row matches, nothing is
        // highlighted.
        int index = -1;
        for (int i = 0; i < mScoreBeen.size(); i++) {
            ScoreBean bean = mScoreBeen.get(i);
            if (bean.getMid().equals(mid)) {
                index = i;
                break;
            }
        }
        if (-1 != index) {
            mAdapter.setChangeBgIndex(index);
            // Message 4 clears the highlight 10 seconds later.
            mHandler.sendEmptyMessageDelayed(4, 10000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are forwarded to the share API; a successful login with request code 518
        // tells the popup's web view to reload through its JavaScript callback.
        if (Activity.RESULT_OK == resultCode) {
            UMShareAPI.get(getMyActivity()).onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK && requestCode == 518) {
                if (null != redBombPopup) {
                    //刷新登录
                    redBombPopup.webView.loadUrl("javascript:gq.jsCallBack('fireEvent','reload');");
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Removes the listener added in initView.
        GQCollectUtils.getInstance(context).removeCollectChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clears every pending message, including the 60-second tick, before the players and pool
        // are released.
        mHandler.removeCallbacksAndMessages(null);
        if (null != mp) {
            mp.release();
            mp = null;
        }
        if (null != mp2) {
            mp2.release();
            mp2 = null;
        }
        if (null != pool) {
            pool.release();
        }
        super.onDestroy();
    }
}

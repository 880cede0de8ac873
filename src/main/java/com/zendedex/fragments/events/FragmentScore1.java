/*
 * Shows the match score list in a sticky-header RecyclerView with pull-to-refresh, and plays goal
 * and red-card sounds. The list data comes from the base class's loadData and mScoreBeen. A
 * Handler then refreshes the view: message 1 redraws every 60 seconds after a successful load,
 * message 2 ends a refresh and may save the list to the database, message 3 applies pushed local
 * data, and message 4 clears a highlighted row. Task id 256 fetches an activity picture for the
 * ivEntry image each time the view is created, refreshed or made visible.
 */
package com.zendedex.fragments.events;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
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

/**
 * Load-more and collect-change callbacks are left empty. The list mScoreBeen, the sound hooks and
 * loadData come from FragmentEventsBase.
 */
public class FragmentScore1 extends FragmentEventsBase implements SwipeRefreshLoadLayout.OnRefreshListener,
        SwipeRefreshLoadLayout.LoadMoreListener, GQCollectUtils.onCollectChangeListener {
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

    private GQScoreAdapter mAdapter = null;

    /**
     * Both players are created in onCreate, recreated on demand by play and play2, and released
     * and nulled in onDestroy.
     */
    private MediaPlayer mp, mp2;  //播放音效.
    private SoundPool pool;
    /**
     * The SoundPool load callback reads these ids and skips any that is -1.
     */
    private int poolRedId, poolScoreId;

    /**
     * Read and written only under the fragment's own monitor. It starts true and is cleared in
     * initView.
     */
    private boolean isNeed = true;
    /**
     * Monitor used only by lock and unLock, separate from the monitor that guards isNeed.
     */
    private Object lock = new Object();
    GQActivityBean activityBean = new GQActivityBean();
    /**
     * GET request run by task 256 to fetch the activity picture data.
     */
    RequestBean requestBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/redpacket/pic", Method.GET);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MediaPlayer.create returns null when it cannot prepare the resource, which is why play
        // and play2 check for null again.
        if (mp == null) {
            mp = MediaPlayer.create(getMyActivity(), R.raw.goals_sound_hh);
        }
        if (mp2 == null) {
            mp2 = MediaPlayer.create(getMyActivity(), R.raw.goals_sound);
        }
        MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "quanbu");
    }

    /**
     * Starts the first goal sound, rebuilding the player if it was null; any exception is printed
     * and the sound is skipped.
     */
    private void play() {
        try {
            if (mp == null) {
                mp = MediaPlayer.create(getMyActivity(), R.raw.goals_sound_hh);
            }
            if (mp != null) {
                mp.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void play2() {
        try {
            if (mp2 == null) {
                mp2 = MediaPlayer.create(getMyActivity(), R.raw.goals_sound);
            }
            if (mp2 != null) {
                mp2.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        // Pairs with the registration in initView, so every new view adds the listener once and
        // removes it once.
        GQCollectUtils.getInstance(context).removeCollectChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Dropping every pending message stops the self-repeating 60-second message 1 and any
        // pending message 4 after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if (mp != null) {
            mp.release();
            mp = null;
        }
        if (mp2 != null) {
            mp2.release();
            mp2 = null;
        }
        if (pool != null) {
            pool.release();
        }
        super.onDestroy();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_score1;
    }

    @Override
    public void refresh() {
        // Reloads page "1" and fetches the activity picture again.
        loadData("1");
        newTask(256);
    }

    @Override
    protected void onFilter() {
    }

    @Override
    public void onRefresh() {
        // When the stored value is exactly "filter", the list is kept as it is and the spinner
        // stops. The picture task runs in both cases.
        SharedPreferences preferences = getMyActivity().getSharedPreferences("FilterScore", Context.MODE_PRIVATE);
        String fliter = preferences.getString("fliter_score", "");
        if (!TextUtils.isEmpty(fliter) && fliter.equals("filter")) {
            // 已筛选时结束刷新
            mIsRefreshing = false;
            mRefreshLayout.setRefreshing(false);
        } else {
            loadData("1");
        }
        newTask(256);

    }

    @Override
    public void loadMore() {

    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        super.initView(view);

        emptyView.setVisibility(View.GONE);
        mRefreshLayout.measure(0, 0);
        // The spinner is shown at start only when the network is reachable.
        if (HttpUtils.isNetworkOnline(getMyActivity())){
            mRefreshLayout.setRefreshing(true);
        }
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        // The adapter is built on mScoreBeen itself, so the list is changed in place and then
        // followed by notify calls.
        mAdapter = new GQScoreAdapter(context, mScoreBeen, null, 1);
        headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
        mRecyclerView.addItemDecoration(headersDecor);
        StickyRecyclerHeadersTouchListener touchListener =
                new StickyRecyclerHeadersTouchListener(mRecyclerView, headersDecor);
        touchListener.setOnHeaderClickListener(new StickyRecyclerHeadersTouchListener.OnHeaderClickListener() {

            @Override
            public void onHeaderClick(View header, int position, long headerId) {

            }
        });
        mRecyclerView.addOnItemTouchListener(touchListener);
        // A full data change also clears the cached sticky headers, so the headers match the new
        // rows.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (headersDecor != null) {
                    headersDecor.invalidateHeaders();
                }
            }
        });
        mAdapter.setOnItemClickListener(new GQScoreAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Chooses the detail tab from the match state. States 1, 2, 3, 4 and -1 send "4",
                // state 0 sends "3", and any other state sends "0". For example, matchstate 0
                // opens with CurrentIndex "3".
                if (position > -1) {
                    Intent intent = new Intent(context, GQMatchDetailActivity.class);
                    intent.putExtra("ScoreBean", mScoreBeen.get(position));
                    if ((mScoreBeen.get(position).getMatchstate() == 1) || (mScoreBeen.get(position).getMatchstate() == 3) || (mScoreBeen.get(position).getMatchstate() == 2)
                            || (mScoreBeen.get(position).getMatchstate() == 4) || (mScoreBeen.get(position).getMatchstate() == -1)) {
                        intent.putExtra("CurrentIndex", "4");
                    } else if (mScoreBeen.get(position).getMatchstate() == 0) {
                        intent.putExtra("CurrentIndex", "3");
                    } else {
                        intent.putExtra("CurrentIndex", "0");
                    }
                    intent.putExtra("sid", mScoreBeen.get(position).getMid() + "");
                    startActivity(intent);
                    MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "xiangqing");
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        scroller.setRecyclerView(mRecyclerView);
        scroller.setViewProvider(new CustomScrollerViewProvider());
        GQCollectUtils.getInstance(getMyActivity()).addCollectChangeListener(this);

        // initView runs for each new view, so an earlier pool is released before a new one is
        // made. The new pool allows up to 10 streams at once.
        if (pool != null) {
            pool.release();
        }
        pool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        pool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int i, int i1) {
                // Runs after an asynchronous load finishes. playRedSound sets poolScoreId to -1
                // before loading, so only the red-card sound plays.
                if (-1 != poolRedId) {
                    pool.play(poolRedId, 1, 1, 0, 0, 1);
                }
                if (-1 != poolScoreId) {
                    pool.play(poolScoreId, 1, 1, 0, 0, 1);
                }
            }
        });

        initLister();
        // 初始状态不需要等待。
        if (isNeedWait()){
            setNeedWait(false);
        }
        // Requests the activity picture when the view is first built.
        newTask(256);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            try {
                // Each time the page becomes visible to the user, the picture is requested again.
                newTask(256);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
    }

    @Override
    public Object onTaskLoading(int taskId) {
        // Only task 256 is handled here; other ids go to the base class.
        if (taskId == 256) {
            return request(requestBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        ResultParse resultParse = new ResultParse(result);
        // On failure the entry image stays visible and the close image stays hidden. Every branch
        // below sets the same visibility.
        if (!resultParse.isSuccess()) {
            ivEntry.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.GONE);
            return;
        }
        // The response body is parsed as JSON. The picture is loaded only when the activity URL is
        // non-empty, and the launcher icon is shown if loading fails.
        activityBean = new Gson().fromJson(String.valueOf(resultParse.getBody()), GQActivityBean.class);
        if(activityBean != null && !TextUtils.isEmpty(activityBean.getActivityUrl())){
            ivEntry.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.GONE);
            Glide.with(getMyActivity())
                    .load(activityBean.getPicture())
                    .error(R.mipmap.ic_launcher)
                    .into(ivEntry);
        }else {
            ivEntry.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.GONE);
        }
    }

    public void initLister() {
        // While mIsRefreshing is true, every touch is consumed, which blocks scrolling and item
        // clicks.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    protected void playScoreSound() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Chooses the player from the stored setting: "huanhu" uses mp, "koushao" uses
                // mp2, and any other value plays nothing. The cast requires context to be an
                // Activity.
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
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                poolScoreId = -1;
                // SoundPool.load is asynchronous. The sound plays from onLoadComplete once the
                // load is done, not at this line.
                poolRedId = pool.load(context, R.raw.sound_red, 0);
            }
        });
    }

    @Override
    protected void playScoreToast() {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs the base class's score toast on the UI thread.
                toastScoreView();
            }
        });
    }


    @Override
    public void changeScoreType() {
        // Returns early if called before the view is bound or after the fragment is detached.
        if (getMyActivity() == null || null == mRecyclerView || null == mRefreshLayout) {
            return;
        }
        // Clearing and notifying before the reload means rows from the previous score type are not
        // shown while the new data loads.
        mRecyclerView.scrollToPosition(0);
        mRefreshLayout.setRefreshing(true);
        mScoreBeen.clear();
        mAdapter.notifyDataSetChanged();
        loadData("1");
    }

    /**
     * Uses the same monitor as setNeedWait, so the flag can be read safely from another thread.
     */
    private boolean isNeedWait(){
        synchronized (this){
            return isNeed;
        }
    }

    private void setNeedWait(boolean need){
        synchronized (this){
            isNeed = need;
        }
    }

    /**
     * Blocks the calling thread until unLock notifies on the same object. An interrupt ends the
     * wait early and only prints the trace.
     */
    private void lock(){
        synchronized (lock){
            try {
                lock.wait();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void unLock(){
        synchronized (lock){
            lock.notify();
        }
    }

    @Override
    public void onCollectChange(boolean collected) {
    }

    @Override
    public void scrollTop() {
        if(mRecyclerView!=null){
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    protected void initData() {
    }
    @Override
    protected void loadData(String page) {
        super.loadData(page);
    }

    @Override
    protected void loadSuccess() {
        super.loadSuccess();
        Log.i("tags", "success");
        // Removing message 1 before queueing it again keeps a single 60-second redraw timer
        // however many loads succeed. Message 2 then finishes the refresh at once.
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, 60 * 1000);
        mHandler.sendEmptyMessage(2);
    }

    @Override
    protected void loadFailure() {
        super.loadFailure();
        // A failed load still sends message 2, so the spinner stops as it does after a success.
        mHandler.sendEmptyMessage(2);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.toastLong(getString(R.string.http_no_net));
            }
        });
    }

    private boolean mIsRefreshing = false;
    StickyRecyclerHeadersDecoration headersDecor;
    /**
     * Overrides dispatchMessage and branches on msg.what values 1 to 4. This handler is the place
     * where the refresh flag is cleared and the view is redrawn.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // Message 1 redraws and queues itself again in 60 seconds, so the redraw repeats until
            // its messages are removed.
            if (msg.what == 1 && null != mAdapter) {
                notifChange();
                sendEmptyMessageDelayed(1, 60 * 1000);
                mIsRefreshing = false;
            } else if (msg.what == 2) {
                isNeedWait();
                notifChange();
                mIsRefreshing = false;
                if (null != mRecyclerView) {
                    mRefreshLayout.setRefreshing(false);
                }
                if (null != headersDecor) {
                    headersDecor.invalidateHeaders();
                }

                // The list is saved only for score type 0 and only when it is not empty. A copy is
                // passed so the background thread does not walk the live list.
                if (MainActivity.SCORE_TYPE == 0 && !ListUtils.isEmpty(mScoreBeen)) {
                    saveDatabase(new ArrayList<>(mScoreBeen));
                }
                if (null != mAdapter) {
                    mAdapter.notifyDataSetChanged();
                }
            } else if (msg.what == 3) {
                // Message 3 merges the localBeen copy filled by changeData into the list through
                // the base class.
                changeScoreData(localBeen, true);
                notifChange();
                mIsRefreshing = false;
                if (null != headersDecor) {
                    headersDecor.invalidateHeaders();
                }
                if (null != mAdapter) {
                    mAdapter.notifyDataSetChanged();
                }
            } else if (msg.what == 4) {
                // 恢复条目背景。
                int index = mAdapter.getChangeBgIndex();
                // The highlighted index is read before it is reset to -1, so that row is redrawn
                // without the highlight.
                mAdapter.setChangeBgIndex(- 1);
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

    /**
     * Clearing the recycled view pool makes every row bind again. The empty view is then toggled
     * by whether the list has items.
     */
    private void notifChange() {
        if (mAdapter != null && mRecyclerView != null && getMyActivity() != null) {
            getMyActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.getRecycledViewPool().clear();
                    mAdapter.notifyItemRangeChanged(0, mScoreBeen.size());

                    if (ListUtils.isEmpty(mScoreBeen)) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void saveDatabase(final List<ScoreBean> beans) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stored scores are cleared first on the background thread and then the new list
                // is saved. If saving throws, the error is printed and the table stays cleared.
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

    List<ScoreLocalBean> localBeen = new ArrayList<>();
    /**
     * The parameter hides the field. The list is posted on EventBus, then copied into the field
     * with clear and addAll, and message 3 applies it.
     */
    public void changeData(List<ScoreLocalBean> localBeen) {
        LogUtil.log(this, "changeData.size" + (ListUtils.isEmpty(localBeen) ? 0 : localBeen.size()));
        /**
         * 通过 EventBus 分发本地数据.
         */
        EventBus.getDefault().post(localBeen);

        this.localBeen.clear();
        this.localBeen.addAll(localBeen);
        mHandler.sendEmptyMessage(3);
    }

    @Override
    protected void changeItemBg(String mid){
        // Finds the first row whose mid matches. If none matches, nothing changes; otherwise the
        // row stays highlighted until message 4 fires 10 seconds later.
        int index = - 1;
        for(int i = 0;i< mScoreBeen.size();i++){
            if(mScoreBeen.get(i).getMid().equals(mid)){
                index = i;
                break;
            }
        }
        if(- 1 != index){
            mAdapter.setChangeBgIndex(index);
            mHandler.sendEmptyMessageDelayed(4, 10 * 1000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are passed to the share API. Request 0x206 also reloads the
        // popup's web page through a JavaScript call when a popup exists.
        if (Activity.RESULT_OK == resultCode) {
            UMShareAPI.get(getMyActivity()).onActivityResult(requestCode, resultCode, data);
            if (resultCode == Activity.RESULT_OK && requestCode == 0x206) {
                if (redBombPopup != null) {
                    redBombPopup.webView.loadUrl("javascript:gq.jsCallBack('fireEvent','reload');");
                }
            }
        }
    }

    RedBombPopup redBombPopup;
}

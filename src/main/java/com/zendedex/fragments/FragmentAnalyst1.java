/*
 * Shows a pull-to-refresh, load-more list of analysts, 20 per page, and lets the user follow or
 * unfollow one through the adapter's callback. Task 256 reloads the first page and replaces the
 * list. Task 258 asks for the page after limitStart and, on success, appends it and advances
 * limitStart. A follow or unfollow posts to a separate endpoint and then reloads the first page.
 * mIsRefreshing swallows touches on the list while a task is loading.
 */
package com.zendedex.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.adapter.GQAnalystAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ListDataBean;
import com.zendedex.http.Method;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.WrapContentLinearLayoutManager;
import com.zendedex.ulib.swiperefreshload.refreshandload.SimpleFooterView;
import com.zendedex.ulib.swiperefreshload.refreshandload.SwipeRecyclerView;
import com.zendedex.utils.IntentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists hot-selling analysts, with follow and unfollow
 */
public class FragmentAnalyst1 extends BaseFragment implements GQAnalystAdapter.onCollectListener {

    @BindView (R.id.tv_empty)
    TextView emptyView;
    @BindView (R.id.recycler_list)
    SwipeRecyclerView mRecyclerView;
    @BindView (R.id.id_title_type)
    TextView tvTitle;
    /**
     * Built in initView; its state shows whether more pages can still be loaded.
     */
    SimpleFooterView footerView;

    private List<ListDataBean> mBeen = new ArrayList<>();
    private GQAnalystAdapter mAdapter = null;
    /**
     * Offset of the last page added. Load-more requests limitStart + limitNum and adds limitNum
     * only after a successful response, so a failed page is retried at the same offset.
     */
    private int limitStart = 0;
    /**
     * The page size is 20. Each successful load-more advances the offset by this amount.
     */
    private int limitNum = 20;
    private boolean hasMore = false;
    private RequestBean initBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/rec/hotsalers/list"
            , Method.GET);


    /**
     * Set true when any task starts building its request and false when its result arrives.
     */
    private boolean mIsRefreshing = false;



    public FragmentAnalyst1() {

    }



    @Override
    public void refresh() {
        super.refresh();
        limitStart = 0;
        // Restores the footer's loading state, since an earlier empty page may have set its end
        // message.
        footerView.onLoadingMore();
        newTask(256);
    }

    @Override
    public void Collect(boolean isFollow, String leaderId) {
        // A user who is not logged in is sent to login with request code 1 instead of posting.
        if (LoginUtility.isLogin()) {
            HashMap<String, String> imap = new HashMap<>();
            imap.put("followerId", LoginUtility.getLoginUser().getId());
            imap.put("leaderId", leaderId);
            String action;
            // isFollow picks the add or remove endpoint; both take the same follower and leader
            // ids.
            if (isFollow)
                action = "https://mobile.scoreapp.example/interface/v3.6/focus/add";
            else
                action = "https://mobile.scoreapp.example/interface/v3.6/focus/remove";
            OkHttpUtil.getInstance(context).post(action, imap, new OkHttpUtil.OnOkHttpCallBack() {
                @Override
                public void onSuccess(String result) {
                    // After a follow or unfollow, the first page is reloaded so the list shows the
                    // new state. A failure is shown and reloads it too.
                    newTask(256);
                }

                @Override
                public void onFailure(String msg) {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    newTask(256);
                }
            });

        } else {
            IntentUtils.gotoActivityWithRequest(context, GQUserLoginActivity.class, 1);

        }

    }

    @Override
    public Object onTaskLoading(int taskId) {
        // Set for both tasks, before any request is built.
        mIsRefreshing = true;
        if (taskId == 256) {
            limitStart = 0;
            initBean.clearPrams();
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            return this.request(initBean);
        } else if (taskId == 258) {
            initBean.clearPrams();
            // After the first page limitStart is 0, so this asks for items from 20; only a
            // successful result moves limitStart to 20.
            initBean.addParams("limitStart", String.valueOf(limitStart + limitNum));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            return this.request(initBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int id, Object result) {
        super.onTaskFinish(id, result);
        // Both indicators are stopped and touches unblocked for every result, success or failure.
        mRecyclerView.setRefreshing(false);
        mRecyclerView.complete();
        mIsRefreshing = false;
        ResultParse resultParse = new ResultParse(result);
        if (!resultParse.isSuccess()) {
            // On failure the list stays as it was, and a failed load-more leaves limitStart
            // unchanged.
            if (id == 256) {
                mAdapter.notifyDataSetChanged();
                mIsRefreshing = false;
            }
            return;
        }

        List<ListDataBean> list = resultParse.parseListDataBeen();
        if (id == 256) {
            // An empty first page keeps the old items; the empty text shows only when the kept
            // list is empty.
            if (!ListUtils.isEmpty(list)) {
                mBeen.clear();
                mBeen.addAll(list);
                hasMore = true;
                footerView.onNoMore("");
            } else {
                hasMore = false;
            }
            mAdapter.notifyDataSetChanged();
            if (ListUtils.isEmpty(mBeen)) emptyView.setVisibility(View.VISIBLE);
            else emptyView.setVisibility(View.GONE);
        } else if (id == 258) {
            // Advances after any successful response, whether or not it held items.
            limitStart += limitNum;
            if (list != null && !ListUtils.isEmpty(list)) {
                int start = mBeen.size();
                mBeen.addAll(list);
                hasMore = true;
                // Only the new range is announced, starting at the old size: with 20 items and 20
                // more, positions 20 to 39.
                mAdapter.notifyItemRangeInserted(start, list.size());
            } else {
                hasMore = false;
                // An empty page marks the end in the footer.
                footerView.onNoMore("已加载全部");
            }


        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        mRecyclerView.measure(0, 0);
        footerView = new SimpleFooterView(getMyActivity());
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRecyclerView.getRecyclerView().setLayoutManager(new WrapContentLinearLayoutManager(getMyActivity()));
        mRecyclerView.setRefreshEnable(true);
        mRecyclerView.setLoadMoreEnable(true);
        mRecyclerView.setFooterView(footerView);
        // Shows the spinner before the first load, which starts below.
        mRecyclerView.setRefreshing(true);
        mAdapter = new GQAnalystAdapter(context, mBeen, true, 1);
        mAdapter.setCollectListener(this);
        mRecyclerView.setAdapter(mAdapter);
        initListener();
        tvTitle.setText("销量");
        this.newTask(256);
        /**
         * 刷新加载监听
         */
        mRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                footerView.onLoadingMore();
                newTask(256);
                // onTaskFinish also calls complete() and stops refreshing when the task's result
                // arrives.
                mRecyclerView.complete();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMore() {
                // Not gated by hasMore; each call requests the page after limitStart.
                newTask(258);
                mRecyclerView.complete();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_analyst;
    }

    public void initListener() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the touch, so the list can't be scrolled or tapped while
                // a task is loading.
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

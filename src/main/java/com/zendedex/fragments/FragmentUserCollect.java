/*
 * Shows either the users a given user follows or that user's followers, chosen by currentIndex (0
 * or 1), and lets the viewer follow or unfollow from the list. initData reads userId and
 * currentIndex, and initView then uses currentIndex to build the adapter and set the empty text.
 * Every reload goes through task id 256. It is started by pull-to-refresh, onResume, a successful
 * login result or a REFRESH message from the follow callbacks. onTaskLoading picks the request
 * from currentIndex and onTaskFinish replaces the whole list; there is no paging.
 */
package com.zendedex.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.adapter.GQUserCollectAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.UserCollectBean;
import com.zendedex.http.Method;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentUserCollect extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener,
        SwipeRefreshLoadLayout.LoadMoreListener, GQUserCollectAdapter.onCollectListener {

    // Handler message that triggers a reload of the list
    private static final int REFRESH = 16;

    /**
     * Filled by ButterKnife.bind in initView through the generated view binding, so these are null
     * before initView runs.
     */
    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;

    /**
     * Replaced in full on each successful reload; shared with mAdapter, which is notified after
     * each change.
     */
    private List<UserCollectBean> mCollectBeen = new ArrayList<>();

    private GQUserCollectAdapter mAdapter = null;

    /**
     * 0 selects the focus list and 1 the follower list. Any other value makes onTaskLoading fall
     * through to the base class and leaves the empty text unchanged.
     */
    private int currentIndex;

    RequestBean initBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/focus/list", Method.GET);
    RequestBean initFansBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/follower/list", Method.GET);

    /**
     * Cached in initData and sent as targetId on every reload.
     */
    String userId;

    /**
     * Sets the empty text for list type p and shows or hides it; when p is neither 0 nor 1, only
     * the visibility changes.
     */
    private void changeEmpty(int p, boolean isShow) {
        if (p == 0) {
            emptyView.setText("还没有关注");
        } else if (p == 1) {
            emptyView.setText("还没有粉丝");
        }
        if (isShow) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);

        mRefreshLayout.measure(0,0);
        // The spinner shows until onTaskFinish turns it off after the first reload.
        mRefreshLayout.setRefreshing(true);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        mAdapter = new GQUserCollectAdapter(context, mCollectBeen, currentIndex, getUserId());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setCollectListener(this);

        // Hides the empty text until the first result shows whether the list is empty.
        changeEmpty(currentIndex, false);
    }

    @Override
    protected void initData() {
        super.initData();

        userId = getUserId();

        currentIndex = getCurrentIndex();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_user_intel;
    }

    /**
     * Created with the looper of the thread that builds the fragment, so a REFRESH posted from the
     * HTTP callbacks starts the reload on that thread rather than inside the callback.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == REFRESH) {
                newTask(256);
            }
        }
    };

    @Override
    public void onRefresh() {
        newTask(256);
    }

    /**
     * Left empty: the whole list comes from one request, so there is no next page to fetch.
     */
    @Override
    public void loadMore() {
    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
    }

    @Override
    public Object onTaskLoading(int taskId) {
        if (taskId == 256) {
            if (currentIndex == 0 ){
                //关注
                initBean.clearPrams();
                initBean.addParams("targetId", userId);
                return request(initBean);
            } else if (currentIndex == 1) {
                //粉丝
                initFansBean.clearPrams();
                initFansBean.addParams("targetId", userId);
                return request(initFansBean);
            }
        }

        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        mRefreshLayout.setRefreshing(false);

        ResultParse parse = new ResultParse(result);
        if (parse.isSuccess()) {
            List<UserCollectBean> _bs = parse.parseUserCollectPageBean();
            if (taskId == 256) {
                //刷新状态处理
                mCollectBeen.clear();
                if (_bs == null || ListUtils.isEmpty(_bs))
                    changeEmpty(currentIndex, true);
                else {
                    mCollectBeen.addAll(_bs);
                    changeEmpty(currentIndex, false);
                }
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // On failure the server message is shown and the empty text appears, while the list
            // keeps its previous rows.
            ToastUtils.toastShort(parse.getMsg());
            super.onTaskFinish(taskId, result);
            changeEmpty(currentIndex, true);
            return;
        }

        super.onTaskFinish(taskId, result);
    }

    @Override
    public void Collect(boolean isLeft, String leaderId) {
        if (!LoginUtility.isLogin()) {
            // Without a login the login screen opens with request code 1, and onActivityResult
            // reloads when it returns RESULT_OK.
            IntentUtils.gotoActivityWithRequest(context, GQUserLoginActivity.class, 1);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("followerId", LoginUtility.getLoginUser().getId());
            params.put("leaderId", leaderId);
            String _url = isLeft ? "https://mobile.scoreapp.example/interface/v3.6/focus/add"
                    : "https://mobile.scoreapp.example/interface/v3.6/focus/remove";
            OkHttpUtil.getInstance(getMyActivity()).post(_url, params, new OkHttpUtil.OnOkHttpCallBack() {
                @Override
                public void onSuccess(String data) {
                    // A successful change reloads the whole list. A failure is reported and
                    // reloads it too.
                    mHandler.sendEmptyMessage(REFRESH);
                }

                @Override
                public void onFailure(String errorStr) {
                    ToastUtils.toastShort(errorStr);
                    mHandler.sendEmptyMessage(REFRESH);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getMyActivity();
        // RESULT_OK triggers a reload whatever the request code.
        if(resultCode == Activity.RESULT_OK) {
            newTask(256);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads each time the fragment resumes, so changes made on other screens show up on
        // return.
        newTask(256);
    }
}

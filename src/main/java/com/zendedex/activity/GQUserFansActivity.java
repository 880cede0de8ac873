/*
 * Lists the fans of targetId. Request code 256 loads them into fanList, which a CollectAdapter
 * shows in a vertical RecyclerView with dividers. Pull-to-refresh and any OK result from a started
 * screen reload the whole list. Follow buttons in the adapter call onFollow, which posts directly
 * through HttpClient. It hands the response to FansFollowCallback, built with this activity's
 * handler and REQUEST_FOLLOW.
 */
package com.zendedex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.adapter.CollectAdapter;
import com.zendedex.app.ApiRequest;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.UserManager;
import com.zendedex.http.ApiResponse;
import com.zendedex.http.HttpClient;
import com.zendedex.http.HttpMethod;
import com.zendedex.beans.UserCollectBean;
import com.zendedex.util.Navigator;
import com.zendedex.util.ToastUtils;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 粉丝列表
 */
public class GQUserFansActivity extends BaseActivity implements CollectAdapter.FollowListener, SwipeRefreshLoadLayout.RefreshListener,
        SwipeRefreshLoadLayout.LoadMoreListener {

    /**
     * Shared by FansHandler and FansFollowCallback through their FollowRefresh base types.
     */
    private static final int REQUEST_FOLLOW = 16;

    private SwipeRefreshLoadLayout refreshLayout;
    private RecyclerView recyclerView;
    private TextView emptyView;

    /**
     * Owned by this activity and passed to the adapter. It is refilled in place so the adapter's
     * reference stays valid.
     */
    private List<UserCollectBean> fanList = new ArrayList<>();
    private CollectAdapter adapter = null;
    private String title;
    private String emptyText;
    private String targetId;

    private int page = 0;
    private int pageSize = 10;

    ApiRequest listRequest = new ApiRequest("http://mobile.scoreapp.example/interface/follower/list", HttpMethod.GET);
    /**
     * Tied to the looper of the thread that constructs the activity, and reused by
     * FansFollowCallback.
     */
    Handler handler = new FansHandler(this, Looper.myLooper());

    @Override
    public int getLayoutContent() {
        return R.layout.activity_user_intel;
    }

    @Override
    protected void initView() {
        emptyView = (TextView) getView(R.id.tv_empty);
        // Uses the intent's empty text when present; otherwise it shows a default message.
        emptyView.setText(TextUtils.isEmpty(emptyText) ? "加油，去拉您的第一个粉丝" : emptyText);
        refreshLayout = (SwipeRefreshLoadLayout) getView(R.id.recycler_swipe);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setLoadMoreListener(this);
        recyclerView = (RecyclerView) getView(R.id.recycler_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        adapter = new CollectAdapter(context, fanList);
        recyclerView.setAdapter(adapter);
        adapter.setFollowListener(this);
        // Loads the list once the adapter is attached.
        newTask(256);
    }

    @Override
    protected void initData() {
        targetId = getIntent().getStringExtra("targetId");
        title = getIntent().getStringExtra("title");
        emptyText = getIntent().getStringExtra("empty");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void bindDataToView() {
        // Falls back to a default title when the intent gives none.
        setTitle(TextUtils.isEmpty(title) ? "我的粉丝" : title);
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void onPullRefresh() {
        newTask(256);
    }

    @Override
    public void onTaskStart(int requestCode) {
        super.onTaskStart(requestCode);
    }

    @Override
    public Object onTaskLoading(int requestCode) {
        // Only code 256 is built here, with targetId as the sole parameter after the reused
        // request is cleared.
        if (requestCode == 256) {
            listRequest.clearParams();
            listRequest.addParam("targetId", targetId);
            return request(listRequest);
        } else {
            return super.onTaskLoading(requestCode);
        }
    }

    @Override
    public void onTaskFinish(int requestCode, Object response) {
        super.onTaskFinish(requestCode, response);
        // Both spinners are stopped before the result is checked, so neither stays running after a
        // failure.
        refreshLayout.setRefreshing(false);
        refreshLayout.setLoadMore(false);
        ApiResponse apiResponse = new ApiResponse(response);
        // On failure the server message is toasted and fanList is left unchanged.
        if (!apiResponse.isSuccess()) {
            ToastUtils.show(apiResponse.getMessage());
        } else {
            List<UserCollectBean> fans = apiResponse.getCollectList();
            if (requestCode == 256) {
                // Clears and refills the list. A null or empty result shows the empty view and
                // leaves no rows.
                fanList.clear();
                if (fans == null || ListUtils.isEmpty(fans)) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    fanList.addAll(fans);
                }
                // The adapter is notified once, after the list content has been swapped.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFollow(boolean isFollow, String leaderId) {
        if (UserManager.isLogin()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("followerId", UserManager.getUser().getId());
            params.put("leaderId", leaderId);
            String url = isFollow ? "http://mobile.scoreapp.example/interface/focus/add"
                    : "http://mobile.scoreapp.example/interface/focus/remove";
            HttpClient.getInstance(this).post(url, params, new FansFollowCallback(this));
        } else {
            Navigator.startForResult(context, GQUserLoginActivity.class, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any OK result, whatever the request code, for example after the login screen
        // returns.
        if (resultCode == Activity.RESULT_OK) {
            newTask(256);
        }
    }

    /**
     * Binds FollowRefresh.ListHandler to this activity, the given looper and REQUEST_FOLLOW.
     */
    static class FansHandler extends FollowRefresh.ListHandler<GQUserFansActivity> {
        FansHandler(GQUserFansActivity activity, Looper looper) {
            super(activity, looper, REQUEST_FOLLOW);
        }
    }

    /**
     * Routes the follow POST response through this activity's handler with REQUEST_FOLLOW.
     */
    static class FansFollowCallback extends FollowRefresh.Callback {
        FansFollowCallback(GQUserFansActivity activity) {
            super(activity, activity.handler, REQUEST_FOLLOW);
        }
    }
}

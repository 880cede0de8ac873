/*
 * Lists popular experts in a pull-to-refresh RecyclerView and lets users follow or unfollow them.
 * Every resume and every pull starts TASKID_LOAD_SPECIAL_DATA through newTask; onTaskLoading
 * issues the GET request, and onTaskFinish rebuilds mBeen, toggles the empty view and refreshes
 * the adapter. mIsRefreshing covers the span of a load and makes the list ignore touches
 * meanwhile. Follow taps arrive from the adapter through Collect, which posts to the add or remove
 * endpoint, or opens login when no user is logged in.
 */
package com.zendedex.activity.list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.adapter.GQSpecialAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ListDataBean;
import com.zendedex.http.Method;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ui.WrapContentLinearLayoutManager;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.IntentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GQSpecialListActivity extends BaseActivity implements
        SwipeRefreshLoadLayout.OnRefreshListener,
        SwipeRefreshLoadLayout.LoadMoreListener,
        GQSpecialAdapter.onCollectListener {

    /**
     * Task id shared by onRefresh, onResume, onTaskLoading and onTaskFinish.
     */
    private static final int TASKID_LOAD_SPECIAL_DATA = 259;

    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_data)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;

    /**
     * Backing list that the adapter receives, so it is changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private List<ListDataBean> mBeen = new ArrayList<>();
    private GQSpecialAdapter mAdapter = null;

    private RequestBean dataBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/queryhotexpert", Method.GET);

    @Override
    protected void initView() {
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        mAdapter = new GQSpecialAdapter(context, mBeen);
        mAdapter.setCollectListener(this);
        mRecyclerView.setAdapter(mAdapter);

        // Attaches the touch blocker once the views are bound.
        initListener();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initListener() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a load runs, touches on the list are consumed, so rows about to be
                // replaced can't be scrolled or tapped.
                if (mIsRefreshing == true) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    protected void bindDataToView() {
        setTitle("热门专家");
    }

    /**
     * True from onTaskLoading until onTaskFinish.
     */
    private boolean mIsRefreshing = false;

    @Override
    public void onRefresh() {
        newTask(TASKID_LOAD_SPECIAL_DATA);
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void Collect(boolean isCollect, String id) {
        // The logged-in user's id is sent as the follower and the tapped expert's id as the
        // leader.
        if (LoginUtility.isLogin()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("followerId", LoginUtility.getLoginUser().getId());
            map.put("leaderId", id);
            String url;
            // isCollect true posts to the add endpoint; false posts to remove.
            if (isCollect)
                url = "https://mobile.scoreapp.example/interface/v3.6/focus/add";
            else
                url = "https://mobile.scoreapp.example/interface/v3.6/focus/remove";

            // Both callbacks are empty, so the list is not reloaded after the request.
            OkHttpUtil.getInstance(context).post(url, map, new OkHttpUtil.OnOkHttpCallBack() {
                @Override
                public void onFailure(String result) {

                }

                @Override
                public void onSuccess(String result) {

                }
            });
        } else
            IntentUtils.gotoActivityWithRequest(context, GQUserLoginActivity.class, 1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the foreground, in addition to
        // pull-to-refresh.
        newTask(TASKID_LOAD_SPECIAL_DATA);
    }

    @Override
    public Object onTaskLoading(int taskID) {
        mIsRefreshing = true;
        switch (taskID) {
            case TASKID_LOAD_SPECIAL_DATA: {
                // Clears parameters so each load sends the request without values left from an
                // earlier one.
                dataBean.clearPrams();
                return request(dataBean);
            }
        }
        return super.onTaskLoading(taskID);
    }

    @Override
    public void onTaskFinish(int taskID, Object data) {
        super.onTaskFinish(taskID, data);
        // The list is cleared before the result is checked, so a failed load leaves an empty list
        // with the empty view shown.
        mBeen.clear();
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
        ResultParse result = new ResultParse(data);
        if (!result.isSuccess()) {
            emptyView.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            return;
        }
        switch (taskID) {
            case TASKID_LOAD_SPECIAL_DATA: {
                List<ListDataBean> been = result.parseListDataBeen();
                // An empty or missing result shows the empty view instead of rows.
                if (!ListUtils.isEmpty(been)) {
                    mBeen.addAll(been);
                    emptyView.setVisibility(View.GONE);
                } else
                    emptyView.setVisibility(View.VISIBLE);

                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_special_list;
    }
}

/*
 * Shows a quiz ranking list fetched with a GET request whose type parameter is 1. initView binds
 * the views, wires the swipe layout's refresh and load-more callbacks, and hands mBeen to the
 * adapter without loading anything. The first load comes from onResume, which starts task 259 on
 * every resume, and refresh and onRefresh start the same task. onTaskLoading returns the response,
 * and onTaskFinish clears mBeen, refills it on success and toggles the title row and the empty
 * view. Collect posts follow or unfollow requests for the logged-in user or opens the login
 * screen.
 */
package com.zendedex.fragments.list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.adapter.list.GQListDataGuessAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ListDataBean;
import com.zendedex.http.Method;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentListGuess extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener, GQListDataGuessAdapter.onCollectListener {

    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_data)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.ll_title)
    View llTitle;

    /**
     * This is the same list instance given to the adapter. It is emptied at the start of every
     * onTaskFinish and refilled in place.
     */
    private List<ListDataBean> mBeen = new ArrayList<ListDataBean>();

    private GQListDataGuessAdapter mAdapter = null;
    /**
     * Reused for each load; FragmentListGuessAll builds the same request with type 3.
     */
    private RequestBean dataBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/quiz/quizRank", Method.GET);



    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_list_nr;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Stays hidden until a load returns at least one row.
        llTitle.setVisibility(View.GONE);

        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        mAdapter = new GQListDataGuessAdapter(context, mBeen);
        mAdapter.setCollectListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void refresh() {
        newTask(259);
    }

    @Override
    public void onRefresh() {
        newTask(259);
    }

    @Override
    public void loadMore() {
    }

    @Override
    public void Collect(boolean isFollow, String leaderId) {
        // Without a login nothing is posted, and the login activity opens with request code 1.
        if (LoginUtility.isLogin()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("followerId", LoginUtility.getLoginUser().getId());
            map.put("leaderId", leaderId);
            String url;
            // True selects the add endpoint and false the remove one; the body is followerId and
            // leaderId either way.
            if (isFollow) {
                url = "https://mobile.scoreapp.example/interface/v3.6/focus/add";
            } else {
                url = "https://mobile.scoreapp.example/interface/v3.6/focus/remove";
            }
            OkHttpUtil.getInstance(context).post(url, map, new OkHttpUtil.OnOkHttpCallBack() {
                @Override
                public void onSuccess(String paramString) {
                }

                @Override
                public void onFailure(String paramString) {
                    ToastUtils.toastShort(paramString);
                    // A failed follow post shows the message as a toast and reloads the whole
                    // list.
                    newTask(259);
                }
            });

        } else {
            IntentUtils.gotoActivityWithRequest(context, GQUserLoginActivity.class, 1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Object onTaskLoading(int taskId) {
        // 259 is the only task id handled here; other ids fall through to BaseFragment.
        switch (taskId) {
            case 259:
                // The list is cleared in onTaskFinish and the parameters here, so each load
                // replaces the list rather than appending to it.
                dataBean.clearPrams();
                // Re-added after each clear, so every request carries type 1.
                dataBean.addParams("type", String.valueOf(1));
                return request(dataBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        mRefreshLayout.setRefreshing(false);
        // Clearing before the success check means a failed load ends with an empty list, which
        // notifyDataSetChanged below then displays.
        mBeen.clear();
        final ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            mAdapter.notifyDataSetChanged();
            llTitle.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        switch (taskId) {
            case 259: {
                List<ListDataBean> dataList = parse.parseListDataBeen();
                // When the parsed list has no rows, the title is hidden and the empty view shown,
                // the same as on failure.
                if (!ListUtils.isEmpty(dataList)) {
                    mBeen.addAll(dataList);
                    llTitle.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                } else {
                    llTitle.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so coming back to this screen always fetches
        // the ranking again.
        newTask(259);
    }

}

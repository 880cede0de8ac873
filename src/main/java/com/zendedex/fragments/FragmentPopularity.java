/*
 * Shows a ranking list loaded by task 259 and lets the user follow or unfollow its entries.
 * Opening the view, pulling to refresh and a failed follow request all start task 259. Its loading
 * step builds the query from the fragment type and today's date. Its finish step replaces the list
 * contents and switches between the title row and the empty view. The adapter reads the list the
 * fragment fills and calls Collect when a follow control is used. A user who is not logged in is
 * sent to the login screen instead.
 */
package com.zendedex.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.adapter.list.GQListDataAdapter;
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
import com.zendedex.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 人气
 */
public class FragmentPopularity extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener, GQListDataAdapter.onCollectListener {
    /**
     * The fragment fills this list and hands the same instance to the adapter.
     */
    private List<ListDataBean> mBeen = new ArrayList<>();
    private GQListDataAdapter mAdapter = null;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLoadLayout mRefreshLayout;
    private TextView emptyView;
    private View llTitle;
    /**
     * A single request object is reused for every ranking query, and its parameters are reset
     * before each send.
     */
    private RequestBean dataBean = new RequestBean("https://mobile.example/interface/v3.6/ranking/query", Method.GET);

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(View contentView) {
        emptyView = (TextView) contentView.findViewById(R.id.tv_empty);
        llTitle = contentView.findViewById(R.id.ll_title);

        mRefreshLayout = (SwipeRefreshLoadLayout) contentView.findViewById(R.id.recycler_swipe);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_data);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        // The adapter is built once the list view exists and sends follow taps back to Collect
        // through this fragment.
        mAdapter = new GQListDataAdapter(context, mBeen);
        mAdapter.setCollectListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // Starts the first load as soon as the views are wired.
        newTask(259);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_popularity;
    }

    @Override
    public void onRefresh() {
        newTask(259);
    }


    @Override
    public void Collect(boolean attention, String id) {
        // When logged in, posts a follow or unfollow for the given id with the current user as
        // follower. A failed request is reported and the list reloaded; success needs no action.
        if (LoginUtility.isLogin()) {
            HashMap<String, String> map = new HashMap<String, String>();
            // getLoginUser is reached only after isLogin has passed, so the follower id comes from
            // a logged-in user.
            map.put("followerId", LoginUtility.getLoginUser().getId());
            map.put("leaderId", id);
            // attention true posts to the add endpoint and false to the remove endpoint, with the
            // same two fields.
            String url = attention ? "https://mobile.example/interface/v3.6/focus/add"
                    : "https://mobile.example/interface/v3.6/focus/remove";
            OkHttpUtil.getInstance(context).post(url, map, new OkHttpUtil.OnOkHttpCallBack() {
                @Override
                public void onSuccess(String result) {

                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils.toastLong(msg);
                    newTask(259);
                }
            });
        } else {
            // When not logged in, nothing is posted, and the login screen opens with request code
            // 1.
            IntentUtils.gotoActivityWithRequest(context, GQUserLoginActivity.class, 1);
        }

    }

    @Override
    public void loadMore() {

    }

    @Override
    public Object onTaskLoading(int taskId) {
        if (taskId == 259) {
            // Clears the previous query so each request carries exactly the five parameters added
            // below.
            dataBean.clearPrams();
            dataBean.addParams("play", "0");
            dataBean.addParams("sclassid", "-1");
            int fsType = getType();
            dataBean.addParams("type", String.valueOf(getType()));
            String dateStr = "-1";
            // datestr depends on the type: 1 sends today formatted with Utils.dateyMdFormat, 2
            // sends it with Utils.dateyMFormat, and any other type sends the literal -1.
            if (fsType == 1) {
                dateStr = Utils.dateyMdFormat.format(new Date());
            } else if (fsType == 2) {
                dateStr = Utils.dateyMFormat.format(new Date());
            }
            dataBean.addParams("datestr", dateStr);
            dataBean.addParams("ranktype", "2");
            return request(dataBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // Stops the refresh spinner whatever the outcome, failure included.
        mRefreshLayout.setRefreshing(false);
        ResultParse parse = new ResultParse(result);
        // On failure the previous rows, title row and empty view are left as they were, and only
        // the message is shown.
        if (!parse.isSuccess()) {
            ToastUtils.toastLong(parse.getMsg());
            return;
        }
        List<ListDataBean> tmpBeanList;
        if (taskId == 259) {
            tmpBeanList = parse.parseListDataBeen();
            // Cleared here so the result replaces the list rather than appending. The title row is
            // shown only when there is data. The empty view takes its place otherwise.
            mBeen.clear();
            if (!ListUtils.isEmpty(tmpBeanList)) {
                mBeen.addAll(tmpBeanList);
                llTitle.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                llTitle.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }

            // Notified in both branches because the list was cleared above.
            mAdapter.notifyDataSetChanged();
        }

    }
}

/*
 * Shows a ranking list that reloads on every resume, on pull-to-refresh and after a failed follow
 * request. Each load runs as task 259 through BaseFragment's task hooks: onTaskStart empties the
 * list, onTaskLoading builds one of two GET requests from getType(), and onTaskFinish parses the
 * reply, appends to mBeen and switches between the title row and the empty view. The adapter is
 * built over mBeen, and each change to mBeen is followed by notifyDataSetChanged. Collect posts
 * follow or unfollow calls through OkHttpUtil and starts a reload when one fails.
 */
package com.zendedex.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.zendedex.utils.LogUtil;
import com.zendedex.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FragmentListRN extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener,
        SwipeRefreshLoadLayout.LoadMoreListener, GQListDataAdapter.onCollectListener {

    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_data)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.ll_title)
    View llTitle;

    /**
     * Backing list for the adapter; it is only cleared and appended to, never replaced, so the
     * adapter keeps working on the same list.
     */
    private List<ListDataBean> mBeen = new ArrayList<>();
    private GQListDataAdapter mAdapter = null;
    /**
     * Request used for types 1 and 3; it also carries a date string and a fixed ranktype of 1.
     */
    private RequestBean dataBean = new RequestBean("https://mobile.sports.example/interface/v3.6/ranking/query", Method.GET);
    /**
     * Request used for every other type; it carries only a mapped type parameter.
     */
    private RequestBean dataBean2 = new RequestBean("https://mobile.sports.example/interface/v3.6/rankmobile/stage.do", Method.GET);

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_list_nr;
    }

    @Override
    protected void initView(View v) {

        ButterKnife.bind(this, v);
        // Hidden until a non-empty reply arrives in onTaskFinish.
        llTitle.setVisibility(View.GONE);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));

        // The adapter reports follow taps back through Collect.
        mAdapter = new GQListDataAdapter(context, mBeen);
        mAdapter.setCollectListener(this);
        mRecyclerView.setAdapter(mAdapter);

    }//end initView

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
        if (taskId == 259) {
            // The list is emptied when the request starts, not when the reply arrives, so a
            // failed reply leaves mBeen empty.
            mBeen.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object onTaskLoading(int taskId) {

        switch (taskId) {

            case 259:

                // Both parameter sets are cleared so repeated refreshes don't pile up parameters.
                dataBean.clearPrams();
                dataBean2.clearPrams();
                // Types 1 and 3 go to dataBean with the type passed through unchanged; any other
                // type goes to dataBean2.
                if (String.valueOf(getType()).equals("1") || String.valueOf(getType()).equals("3")) {
                    int type = getType();

                    dataBean.addParams("type", String.valueOf(getType()));

                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    int hour = cal.get(Calendar.HOUR_OF_DAY); //小时
                    int minute = cal.get(Calendar.MINUTE); //分
                    String date = "-1";
                    // Before 12:30 the previous day's ranking is requested, from 12:30 on today's.
                    // For example, 11:45 gives yesterday and 12:30 gives today. On the 1st, day 0
                    // rolls back to the last day of the previous month because Calendar is lenient
                    // by default. For type 3 neither branch runs, so datestr is sent as "-1".
                    if (type == 1) {
                        if (hour < 12 || (hour == 12 && minute < 30)) {
                            cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - 1);
                            date = Utils.dateyMdFormat.format(new Date(cal.getTimeInMillis()));

                        } else {
                            date = Utils.dateyMdFormat.format(new Date(cal.getTimeInMillis()));
                        }
                    } else if (type == 2) {
                        if (cal.get(Calendar.DAY_OF_MONTH) == 1) {
                            if(hour < 12 || (hour == 12 && minute < 30)) {
                                cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) - 1);
                                date = Utils.dateyMFormat.format(new Date(cal.getTimeInMillis()));
                            }else{
                                date = Utils.dateyMFormat.format(new Date(cal.getTimeInMillis()));
                            }

                        } else {
                            date = Utils.dateyMFormat.format(new Date(cal.getTimeInMillis()));
                        }
                    }

                    dataBean.addParams("datestr", date);
                    dataBean.addParams("ranktype", "1");
                    LogUtil.log(this, "type=" + type + " datestr=" + date);
                    return request(dataBean);
                } else {

                    // Type 2 is sent as "1" and type 4 as "2"; any other type falls through with
                    // no type parameter.
                    if (String.valueOf(getType()).equals("2")) {
                        dataBean2.addParams("type", "1");
                    } else if (String.valueOf(getType()).equals("4")) {
                        dataBean2.addParams("type", "2");
                    }

                    return request(dataBean2);
                }
        }
        // Other task ids are left to BaseFragment.
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);

        // The spinner stops before the result is checked, so it also stops on failure.
        mRefreshLayout.setRefreshing(false);
        ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            // On failure the list stays empty, as it was cleared when the task started, and the
            // empty view is shown.
            if (taskId == 259) {
                llTitle.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
            return;
        }

        switch (taskId) {

            case 259:
                // On a success with an empty or absent list, the title is hidden and the empty
                // view shown, the same as on failure.
                List<ListDataBean> list = parse.parseListDataBeen();
                if (!ListUtils.isEmpty(list)) {
                    mBeen.addAll(list);
                    llTitle.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                } else {
                    llTitle.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
                // Runs in both branches, so the adapter matches mBeen whichever branch ran.
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * @function 收藏
     */
    @Override
    public void Collect(boolean isCollect, String leadId) {
        // A logged-out user is sent to login with request code 1 instead. A failed follow request
        // is reported and the list reloaded; success needs no action.
        if (LoginUtility.isLogin()) {
            HashMap<String, String> params = new HashMap<>();
            // The logged-in user's id is sent as followerId and the tapped item's id as leaderId.
            params.put("followerId", LoginUtility.getLoginUser().getId());
            params.put("leaderId", leadId);
            // isCollect selects the add endpoint and false selects remove.
            String url = isCollect ? "https://mobile.sports.example/interface/v3.6/focus/add"
                    : "https://mobile.sports.example/interface/v3.6/focus/remove";
            OkHttpUtil.getInstance(context).post(url, params, new OkHttpUtil.OnOkHttpCallBack() {
                @Override
                public void onFailure(String error) {
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    // The reload redraws the list from the server after the failed change.
                    refresh();
                }

                @Override
                public void onSuccess(String result) {

                }
            });
        } else {
            IntentUtils.gotoActivityWithRequest(context, GQUserLoginActivity.class, 1);
        }

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and refresh() both start the same task 259.
        newTask(259);
    }

    @Override
    public void refresh() {
        newTask(259);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A full reload on every resume, which also serves as the first load since initView starts
        // no task.
        newTask(259);
    }
}

/*
 * Shows a paged list of accounts the user can follow or unfollow, loaded 20 at a time from one GET
 * endpoint, with pull-to-refresh and load-more. initView wires the SwipeRecyclerView and starts
 * task 256 for the first page, and reaching the end of the list starts task 258 for the next page.
 * onTaskLoading sets the offset and page size on the shared initBean, and onTaskFinish parses the
 * reply and then replaces or extends mBeen, the list the adapter draws from. mIsRefreshing is true
 * from the start of loading until the reply is handled, and while it is true the list swallows
 * touches. Collect posts a follow change and then reloads the first page.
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
 * 热门大咖
 */
public class FragmentAnalyst2 extends BaseFragment implements GQAnalystAdapter.onCollectListener {
    @BindView(R.id.recycler_list)
    SwipeRecyclerView mRecyclerView;
    SimpleFooterView footerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    /**
     * The adapter is built on this same list, so every change here needs a notify call before the
     * rows update.
     */
    private List<ListDataBean> mBeen = new ArrayList<>();
    private GQAnalystAdapter mAdapter = null;
    /**
     * Row offset of the last page requested: 0 for the first page, then 20, 40 and so on.
     * onTaskFinish moves it back one page when a load-more fails.
     */
    private int limitStart = 0;
    private int limitNum = 20;
    private boolean hasMore = false;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_analyst2;
    }

    private boolean mIsRefreshing = false;
    /**
     * One request object serves every page; onTaskLoading clears its params before adding the
     * offset and page size.
     */
    private RequestBean initBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/hotexpert/list",
            Method.GET);
    @Override
    protected void initData() {

    }

    @Override
    public void refresh() {
        super.refresh();
        limitStart = 0;
        // footerView is created only in initView, so refresh must not run before the view exists.
        footerView.onLoadingMore();
        newTask(256);
    }

    /**
     * True sends the follow request and false sends the unfollow request; then the first page is
     * reloaded, and a failure is shown. A user who is not logged in is sent to login with request
     * code 1.
     */
    @Override
    public void Collect(boolean position, String id) {
        if (LoginUtility.isLogin()) {
            HashMap<String, String> param = new HashMap<>();
            // followerId is the logged-in user, and leaderId is the id the adapter passes in.
            param.put("followerId", LoginUtility.getLoginUser().getId());
            param.put("leaderId", id);
            String api = position ? "https://mobile.scoreapp.example/interface/v3.6/focus/add"
                    : "https://mobile.scoreapp.example/interface/v3.6/focus/remove";
            OkHttpUtil.getInstance(context).post(api, param, new OkHttpUtil.OnOkHttpCallBack() {
                @Override
                public void onSuccess(String response) {
                    newTask(256);

                }

                @Override
                public void onFailure(String error) {
                    Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    newTask(256);
                }
            });
        } else {
            IntentUtils.gotoActivityWithRequest(context, GQUserLoginActivity.class, 1);

        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Fields marked with BindView stay null until this binding, so it must come before any use
        // of mRecyclerView or emptyView.
        ButterKnife.bind(this, view);
        mRecyclerView.measure(0, 0);
        footerView = new SimpleFooterView(getMyActivity());
        mRecyclerView.getSwipeRefreshLayout()
                .setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRecyclerView.getRecyclerView().setLayoutManager(new WrapContentLinearLayoutManager(getMyActivity()));
        mRecyclerView.setRefreshEnable(true);
        mRecyclerView.setLoadMoreEnable(true);
        mRecyclerView.setFooterView(footerView);
        // The spinner is turned on in code for the first load, because that load does not start
        // from a swipe; onTaskFinish turns it off.
        mRecyclerView.setRefreshing(true);
        mAdapter = new GQAnalystAdapter(context, mBeen, false, 2);
        mAdapter.setCollectListener(this);
        mRecyclerView.setAdapter(mAdapter);
        initListener();
        newTask(256);
        mRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                footerView.onLoadingMore();
                newTask(256);
                // complete and the notify run as soon as newTask returns, before any reply
                // arrives; onTaskFinish calls complete again once the page has been handled.
                mRecyclerView.complete();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMore() {
                newTask(258);
                mRecyclerView.complete();
                mAdapter.notifyDataSetChanged();
            }
        });
    }
    public void initListener() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the list cannot be scrolled or tapped
                // while a page is loading.
                if (mIsRefreshing)
                    return true;
                else
                    return false;
            }
        });

    }

    @Override
    public Object onTaskLoading(int taskId) {
        mIsRefreshing = true;
        if (taskId == 256) {
            limitStart = 0;
            initBean.clearPrams();
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            return request(initBean);
        } else if (taskId == 258) {
            initBean.clearPrams();
            // Next page offset: after the first page of 20, the first load-more asks for
            // limitStart 20 and the next one for 40.
            limitStart = limitStart + limitNum;
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            return request(initBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        mRecyclerView.setRefreshing(false);
        mRecyclerView.complete();
        ResultParse parse = new ResultParse(result);
        List<ListDataBean> list;
        if (!parse.isSuccess()) {
            if (taskId == 256) {
                mAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
                mIsRefreshing = false;

            } else if (taskId == 258) {
                // Undoes the step taken in onTaskLoading, for example from 40 back to 20, so the
                // next load-more asks for the same page again.
                limitStart = limitStart - limitNum;
            }
            mIsRefreshing = false;
            return;
        }
        list = parse.parseListDataBeen();
        if (taskId == 256) {
            // An empty first page leaves the old rows in place, and the empty view then shows only
            // if mBeen already holds nothing.
            if (!ListUtils.isEmpty(list)) {
                mBeen.clear();
                mBeen.addAll(list);
                hasMore = true;
                footerView.onNoMore("");
            } else {
                hasMore = false;
            }
            mAdapter.notifyDataSetChanged();
            if (ListUtils.isEmpty(mBeen)) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        } else if (taskId == 258) {
            if (list != null && !ListUtils.isEmpty(list)) {
                // New rows go after the old ones: with 20 rows and 20 new ones, items 20 to 39 are
                // announced as inserted.
                int i = mBeen.size();
                mBeen.addAll(list);
                hasMore = true;
                mAdapter.notifyItemRangeInserted(i, list.size());

            } else {
                hasMore = false;
                // An empty next page puts the footer into its no-more state with its end-of-list
                // text, and limitStart keeps the advanced value.
                footerView.onNoMore("已加载全部");
            }
        }
        mIsRefreshing = false;

    }

    @Override
    public void onResume() {
        super.onResume();

    }
}

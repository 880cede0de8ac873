/*
 * Shows the user's account transactions page by page, with pull-to-refresh and load-more. Request
 * code 256 loads the first page and 258 the next one. The code passed to newTask picks the branch
 * both in onTaskLoading, which fills the shared GET request, and in onTaskFinish, which updates
 * the list. limitStart, hasMore and mIsRefreshing carry the paging state between those calls. The
 * offset grows only after a page arrives, hasMore gates loadMore, and mIsRefreshing blocks touches
 * on the swipe layout during a first-page load.
 */
package com.zendedex.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQAccountAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.AccountBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：用户账户明细
 */

public class MineAccountActivity extends BaseActivity implements
        SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener {
    @BindView(R.id.id_swipe_account)
    SwipeRefreshLoadLayout swipeLayoutAccount;
    @BindView(R.id.id_recycle_account)
    RecyclerView recyclerViewAccount;
    @BindView(R.id.tv_empty)
    TextView emptyView;

    /**
     * The backing list is handed to the adapter, so it is changed in place and then announced with
     * notify calls.
     */
    private List<AccountBean> accountBeen = new ArrayList<AccountBean>();
    private GQAccountAdapter accountAdapter = null;
    private int limitStart = 0;         // 查询起始位置
    private int limitNum = 20;          // 每页查询数目
    private boolean hasMore = false;    // 是否还有更多数据
    private boolean mIsRefreshing = false;
    /**
     * One request object serves both codes. Its parameters are cleared before each use so they do
     * not pile up.
     */
    RequestBean initBean =
            new RequestBean("https://api.example/interface/v3.6/order/dealDetail", Method.GET);

    @Override
    public int getLayoutContent() {
        return R.layout.activity_account_layout;
    }

    @Override
    protected void initView() {
        swipeLayoutAccount.measure(0, 0);
        swipeLayoutAccount.setRefreshing(true);
        emptyView.setText("暂无交易明细");
        emptyView.setVisibility(View.GONE);
        swipeLayoutAccount.setColorSchemeColors(
                getResources().getColor(R.color.app_main_color));
        swipeLayoutAccount.setOnRefreshListener(this);
        swipeLayoutAccount.setLoadMoreListener(this);
        recyclerViewAccount.setHasFixedSize(true);
        recyclerViewAccount.setLayoutManager(new LinearLayoutManager(context));
        accountAdapter = new GQAccountAdapter(context, accountBeen);
        recyclerViewAccount.setAdapter(accountAdapter);
        // Starts the first-page load as soon as the views are set up, with the refresh spinner
        // already showing.
        newTask(256);
        initLister();
    }

    @Override
    protected void initData() {
        setTitle("账户明细");

    }

    @Override
    protected void initListener() {

    }

    public void initLister() {
        swipeLayoutAccount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing)// 正在刷新时禁用滑动事件
                    return true;
                else
                    return false;
            }
        });

    }

    @Override
    public void onTaskStart(int requestCode) {
        super.onTaskStart(requestCode);
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    public Object onTaskLoading(int requestCode) {
        switch (requestCode) {
            // 首次加载列表
            case 256:
                initBean.clearPrams();
                // Only the first-page load sets this flag; a next-page load leaves touches
                // enabled.
                mIsRefreshing = true;
                // Resetting to 0 here makes every first-page load start over, whether or not
                // onRefresh was the caller.
                limitStart = 0;
                initBean.addParams("limitStart", String.valueOf(limitStart));
                initBean.addParams("limitNum", String.valueOf(limitNum));
                initBean.addParams("token", PreferenceUtils.getString(this, "user_token"));
                return request(initBean);
            // 加载下一页
            case 258:
                initBean.clearPrams();
                // Offset advances only once the page arrives. With limitNum 20 the pages start at
                // 0, 20, 40 and so on.
                initBean.addParams("limitStart", String.valueOf(limitStart + limitNum));
                initBean.addParams("limitNum", String.valueOf(limitNum));
                initBean.addParams("token", PreferenceUtils.getString(this, "user_token"));
                return request(initBean);
        }
        return super.onTaskLoading(requestCode);
    }

    @Override
    public void onTaskFinish(int requestCode, Object result) {
        // Both indicators are stopped before the result is checked, so they end on success and on
        // failure alike.
        swipeLayoutAccount.setRefreshing(false);
        swipeLayoutAccount.setLoadMore(false);
        if (requestCode == 256) {
            // The list is cleared before the success check. A failed first-page load therefore
            // leaves an empty list with the empty view shown.
            accountBeen.clear();
        }
        ResultParse resultParse = new ResultParse(result);
        if (!resultParse.isSuccess()) {
            if (requestCode == 256) {
                accountAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
                mIsRefreshing = false;
                endLoading();
            }
            // A failed next-page load changes nothing. The list, limitStart and hasMore keep their
            // values, so the next load-more asks for the same offset again.
            return;
        }
        List<AccountBean> accountBeanFirst = resultParse.parseAccountData();
        // 加载首页列表
        if (requestCode == 256) {
            if (accountBeanFirst == null || ListUtils.isEmpty(accountBeanFirst)) {
                hasMore = false;
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                accountBeen.addAll(accountBeanFirst);
                // Any non-empty first page sets hasMore, even one shorter than limitNum. The next
                // load-more that returns nothing then clears it.
                hasMore = true;
            }
            accountAdapter.notifyDataSetChanged();
            endLoading();
            // 追加下一页数据
        } else if (requestCode == 258) {
            if (accountBeanFirst == null || ListUtils.isEmpty(accountBeanFirst)) {
                hasMore = false;
            } else {
                int beginPos = accountBeen.size();
                accountBeen.addAll(accountBeanFirst);
                // Example: with 20 rows shown and 20 new ones, rows 20 to 39 are inserted and
                // limitStart goes from 0 to 20.
                accountAdapter.notifyItemRangeInserted(beginPos, accountBeanFirst.size());
                limitStart += limitNum;
                hasMore = true;
            }
        }
        mIsRefreshing = false;
    }

    @Override
    public void loadMore() {
        // Without hasMore the call does nothing, so load-more stays off after an empty page until
        // a refresh.
        if (hasMore) {
            newTask(258);
        }
    }

    @Override
    public void onRefresh() {
        limitStart = 0;
        newTask(256);
    }
}

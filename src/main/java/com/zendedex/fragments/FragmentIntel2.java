/*
 * Shows a paged intel list from infolist, fetched limitNum rows at a time from offset limitStart.
 * Task 256 loads the first page and replaces mBeen; task 258 moves the offset on and appends the
 * next page. Pull-to-refresh and load-more on the SwipeRecyclerView start these tasks, and
 * onTaskFinish applies the result, shows the empty view or ends paging. While a first-page load is
 * in flight, mIsRefreshing makes the list swallow touches.
 */
package com.zendedex.fragments;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQMatchDetailActivity;
import com.zendedex.adapter.GQInfoMationAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQIntelBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.WrapContentLinearLayoutManager;
import com.zendedex.ulib.swiperefreshload.refreshandload.SimpleFooterView;
import com.zendedex.ulib.swiperefreshload.refreshandload.SwipeRecyclerView;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FragmentIntel2 extends BaseFragment {

    /**
     * 资料列表适配器
     */
    private GQInfoMationAdapter mAdapter;
    /**
     * 资料显示列表
     */
    @BindView(R.id.recycler_list)
    SwipeRecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;

    /**
     * Footer shown under the list; reset to loading on refresh and switched to its no-more state
     * with "已加载全部".
     */
    SimpleFooterView footerView;
    /**
     * 接口列表中要显示的数据集
     */
    private List<GQIntelBean> mBeen = new ArrayList<GQIntelBean>();

    /**
     * Offset of the next page request: 0 for the first page, then 20, 40 and so on.
     */
    private int limitStart = 0;
    private int limitNum = 20;
    /**
     * Follows whether the last successful reply had rows.
     */
    private boolean hasMore = false;

    /**
     * True from building request 256 until it finishes.
     */
    private boolean mIsRefreshing = false;

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_intel2;
    }

    @Override
    protected void initData() {
        mAdapter = new GQInfoMationAdapter(context, mBeen);
    }

    private RequestBean initBean = new RequestBean("https://mobile.sportsinfo.example/interface/v3.6/news/v1.2/infolist", Method.GET);

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        mRecyclerView.measure(0, 0);
        // Shows the spinner for the first load, which is started a few lines below.
        mRecyclerView.setRefreshing(true);
        footerView = new SimpleFooterView(getMyActivity());
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRecyclerView.getRecyclerView().setLayoutManager(new WrapContentLinearLayoutManager(getMyActivity()));
        mRecyclerView.setRefreshEnable(true);//设置是否可以下拉刷新
        mRecyclerView.setLoadMoreEnable(true);//设置是否可以加载更多
        mRecyclerView.setFooterView(footerView);
        mAdapter = new GQInfoMationAdapter(context, mBeen);
        mRecyclerView.setAdapter(mAdapter);
        emptyView.setText("暂无情报，你要做头条吗");
        emptyView.setVisibility(View.GONE);
        newTask(256);
        mAdapter.setOnItemClickListener(new GQInfoMationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Without a network the detail screen is not opened and a short toast is shown
                // instead.
                if (!NetworkUtils.isNetworkConnected(getContext())) {
                    ToastUtils.toastShort(R.string.no_net_work_argin);
                    return;
                }
                Intent intent = new Intent(context, GQMatchDetailActivity.class);
                GQIntelBean tem = mBeen.get(position);
                intent.putExtra("CurrentIndex", "2");
                intent.putExtra("sid", String.valueOf(tem.getSid()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        initLister();
        mRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Refresh does not reset limitStart itself; building request 256 sets it back to
                // 0.
                footerView.onLoadingMore();
                newTask(256);
                mRecyclerView.complete();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMore() {
                // Next page; its offset is advanced when the request is built.
                newTask(258);
                mRecyclerView.complete();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public void initLister() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true consumes the touch, so the list ignores gestures while
                // mIsRefreshing is set.
                if (mIsRefreshing) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void refresh() {
        super.refresh();
        // Resets the offset and footer before the first page is reloaded.
        limitStart = 0;
        footerView.onLoadingMore();
        newTask(256);
    }

    @Override
    public void onTaskStart(int requestId) {
        super.onTaskStart(requestId);
    }

    @Override
    public Object onTaskLoading(int requestId) {
        if (requestId == 256) {
            initBean.clearPrams();
            // Set here and cleared in onTaskFinish; the touch listener reads it in between.
            mIsRefreshing = true;
            limitStart = 0;
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            return request(initBean);
        } else if (requestId == 258) {
            initBean.clearPrams();
            // The offset grows before each next-page request, 0 to 20 to 40, and goes back when
            // the request fails.
            limitStart += limitNum;
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            return request(initBean);
        }
        return super.onTaskLoading(requestId);
    }

    @Override
    public void onTaskFinish(int requestId, Object taskResult) {
        // Spinner and loading state end for every finished task, successful or not.
        mRecyclerView.setRefreshing(false);
        mRecyclerView.complete();
        ResultParse parse = new ResultParse(taskResult);
        if (!parse.isSuccess()) {
            if (requestId == 256) {
                mAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
                mIsRefreshing = false;
            } else if (requestId == 258) {
                // Undoes the advance made in onTaskLoading: a failed move from 20 to 40 leaves
                // limitStart at 20, so the next load-more asks for that page again.
                limitStart -= limitNum;
            }
            return;
        }
        List<GQIntelBean> rows = parse.parseGQIntelBeen();
        if (requestId == 256) {
            // A non-empty first page replaces all rows; an empty one clears them and shows the
            // empty view.
            if (rows != null && !ListUtils.isEmpty(rows)) {
                emptyView.setVisibility(View.GONE);
                mBeen.clear();
                mBeen.addAll(rows);
                hasMore = true;
                footerView.onNoMore("已加载全部");
            } else {
                hasMore = false;
                mBeen.clear();
                emptyView.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        } else if (requestId == 258) {
            if (rows != null && !ListUtils.isEmpty(rows)) {
                // Only the new rows are announced: with 20 rows held and 20 more arriving, items
                // 20 to 39 are inserted.
                int position = mBeen.size();
                mBeen.addAll(rows);
                mAdapter.notifyItemRangeInserted(position, rows.size());
                hasMore = true;
            } else {
                // An empty next page ends paging and leaves limitStart advanced.
                hasMore = false;
                footerView.onNoMore("已加载全部");
            }
        }
        // Reached on every successful reply; failures clear it only for request 256, the only task
        // that sets it.
        mIsRefreshing = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page start under "FragmentTab3", paired with the matching end in onPause.
        MobclickAgent.onPageStart("FragmentTab3");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FragmentTab3");
    }

}

/*
 * Shows a paged list of items fetched by GET into mBeen, which the adapter renders in a
 * SwipeRecyclerView with a footer and an empty-state text. Pull-to-refresh resets page to 1 and
 * runs task 259, which sends no parameters. Load-more increments page and runs task 66355, which
 * sends that page number. onTaskFinish replaces mBeen for 259 results, appends for 66355 results,
 * and undoes the page increment when a load-more request fails. onResume clears the list and
 * reloads from page one each time the screen comes back.
 */
package com.zendedex.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.FreeSpecialAreaAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.FreeSpecialAreaDean;
import com.zendedex.beans.ListDataBean;
import com.zendedex.beans.follow.FreeSpecialArea;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.WrapContentLinearLayoutManager;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.ulib.swiperefreshload.refreshandload.SimpleFooterView;
import com.zendedex.ulib.swiperefreshload.refreshandload.SwipeRecyclerView;
import com.zendedex.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 免费专区Activity
 */
public class FreeSpecialAreaActivity extends BaseActivity implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener {
    private boolean mIsRefreshing = false;

    private FreeSpecialAreaAdapter mAdapter;
    /**
     * Handed to the adapter in initView and afterwards only cleared and refilled in place, never
     * reassigned.
     */
    private List<FreeSpecialArea> mBeen = new ArrayList<>();
    private String timeline;

    @BindView(R.id.recycler_list)
    SwipeRecyclerView mRecyclerView;
    SimpleFooterView footerView;

    private RequestBean dataBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/rec/freeRecommend", Method.GET);
    @BindView(R.id.tv_empty)
    TextView emptyView;

    /**
     * Page sent by load-more. It goes up before each load-more request and back down when that
     * request fails: from page 1, load-more sends 2, and a failure returns it to 1.
     */
    private int page = 1;
    private ListDataBean dataInfo;

    @Override
    protected void initView() {
        loadData();
        initListener();
        mRecyclerView.measure(0, 0);
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mAdapter = new FreeSpecialAreaAdapter(context, mBeen);
        mRecyclerView.getRecyclerView().setLayoutManager(new WrapContentLinearLayoutManager(this));
        mRecyclerView.setRefreshEnable(true);
        mRecyclerView.setLoadMoreEnable(true);
        footerView = new SimpleFooterView(this);
        mRecyclerView.setFooterView(footerView);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Resetting here means the next load-more asks for page 2 again.
                page = 1;
                newTask(259);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the task runs because onTaskLoading reads page when it builds
                // the request.
                page++;
                newTask(66355);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    private void loadData() {
        newTask(259);
    }

    @Override
    protected void bindDataToView() {
        setTitle("免费专区");

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void onStart() {
        super.onStart();
        showLoading();
    }

    private Handler mHandler = new Handler() {
        // On message 1, shows the empty text if mBeen has no rows, otherwise hides it and redraws
        // the list.
        public void dispatchMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    if (ListUtils.isEmpty(mBeen)) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    @Override
    public Object onTaskLoading(int id) {
        if (id == 259) {
            // Task 259 sends the request with no page parameter at all.
            dataBean.clearPrams();
            return request(dataBean);

        } else if (id == 66355) {
            // dataBean is shared with task 259, so its params are cleared before the page is
            // added.
            dataBean.clearPrams();
            dataBean.addParams("page", page + "");
            return request(dataBean);

        } else {
            return super.onTaskLoading(id);
        }
    }


    @Override
    public void onTaskFinish(int id, Object result) {
        super.onTaskFinish(id, result);
        // Both the refresh spinner and the load-more footer are stopped before parsing, so they
        // end even on failure.
        mRecyclerView.setRefreshing(false);
        mRecyclerView.complete();
        ResultParse parse = new ResultParse(result);
        Log.e("Free", "body = " + result);
        if (!parse.isSuccess()) {
            // Only load-more raised the page, so only it is rolled back; a failed refresh leaves
            // page at 1.
            if (id == 66355) {
                page--;
            }
            // On failure the empty text is shown even if mBeen still holds earlier rows.
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        if (id == 259) {
            FreeSpecialAreaDean freeSpecialAreaDean = parse.parseFreeSpecialAreaDean();
            // Refresh replaces the list; a null parse result leaves it empty and leaves the
            // empty-state view as it was.
            mBeen.clear();
            if (freeSpecialAreaDean != null) {
                if (!ListUtils.isEmpty(freeSpecialAreaDean.getList())) {
                    List<FreeSpecialArea> dataList = ListUtil.removeNull(freeSpecialAreaDean.getList());
                    mBeen.addAll(dataList);
                    // On refresh the footer switches to its no-more text whenever the first page
                    // has rows.
                    footerView.onNoMore("已加载全部");
                }

                if (ListUtils.isEmpty(mBeen)) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                mAdapter.notifyDataSetChanged();
            }
            mAdapter.notifyDataSetChanged();

        } else if (id == 66355) {
            FreeSpecialAreaDean freeSpecialAreaDean = parse.parseFreeSpecialAreaDean();
            if (freeSpecialAreaDean != null) {
                // An empty next page is taken as the end of the data: nothing is appended and the
                // footer switches to its no-more text.
                if (!ListUtils.isEmpty(freeSpecialAreaDean.getList())) {

                    List<FreeSpecialArea> dataList = ListUtil.removeNull(freeSpecialAreaDean.getList());
                    mBeen.addAll(dataList);
                } else {
                    footerView.onNoMore("已加载全部");
                }

                if (ListUtils.isEmpty(mBeen)) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                mAdapter.notifyDataSetChanged();

            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Empties the list at once; the 259 result clears it again before refilling.
        mBeen.clear();
        page = 1;
        newTask(259);
    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_free_special_area_layout;
    }
}

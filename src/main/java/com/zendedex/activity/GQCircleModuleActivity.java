/*
 * Post list of a single board, loaded page by page. Task 256 loads page 1 and replaces the list
 * with pinned posts followed by normal posts. Task 258 loads page limitStart + 1 and appends its
 * normal posts. The cream and sort filters go with every request. Changing either filter, tapping
 * refresh, coming back from a successful publish, and first display all go through reload.
 * isLoading and hasMore gate scroll-triggered loads. nextPageLoading and discardNextPage make sure
 * a next page still in flight when reload starts is dropped instead of being appended to the new
 * first page.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQCircleAdapter;
import com.zendedex.app.AppHost;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.CircleBean;
import com.zendedex.beans.CircleModuleDetailBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子板块：板块的帖子列表，置顶帖在前。可只看精华帖，可按发布时间或最新回复排序，上拉加载下一页。
 * 发帖按钮打开GQCircleReleaseActivity，发帖成功后重新加载。
 * in   moduleId 板块id  moduleName 板块名称  moduleIcon 板块图标  moduleBg 头部背景图
 */
public class GQCircleModuleActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout mRefreshView;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsing;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.layout_sticker)
    View mLayoutSticker;
    @BindView(R.id.id_tv_sorts)
    TextView tvSort;
    @BindView(R.id.id_iv_back)
    Button mIvBack;
    @BindView(R.id.id_iv_publish)
    ImageView mIvPublish;
    @BindView(R.id.id_iv_module_icon)
    ImageView mIvModuleIcon;
    @BindView(R.id.id_tv_module_title)
    TextView mTvModuleTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_iv_bg)
    ImageView mIvBg;
    @BindView(R.id.id_iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * Request code for the publish screen; onActivityResult reloads only for this code.
     */
    private static final int REQUEST_PUBLISH = 516;

    private String moduleId;
    private List<CircleBean> mBeen = new ArrayList<>();
    private GQCircleAdapter mAdapter;
    /**
     * 页码从1开始
     */
    private int limitStart = 1;
    /**
     * Page size sent as limitNum; also the threshold hasMore is measured against.
     */
    private int limitNum = 20;
    /**
     * True when the last page returned a full page of normal posts.
     */
    private boolean hasMore = false;
    /**
     * Set while a request is pending, so scrolling cannot start another next-page load.
     */
    private boolean isLoading = false;
    /**
     * True from the scroll trigger until task 258 finishes.
     */
    private boolean nextPageLoading = false;
    /**
     * Set by reload while a next page is pending, so that page's result is thrown away when it
     * arrives.
     */
    private boolean discardNextPage = false;
    /**
     * "1"只看精华
     */
    private String cream = "0";
    /**
     * "0"按发布时间，"1"按最新回复
     */
    private String sort = "0";

    private RequestBean moduleBean = new RequestBean(AppHost.URL_CIRCLE_MODULE, Method.GET);

    @Override
    public int getLayoutContent() {
        return R.layout.activity_circle_module;
    }

    @Override
    public int getLayoutRoot() {
        return 0;
    }

    @Override
    protected void initData() {
        moduleId = getIntent().getStringExtra("moduleId");
    }

    @Override
    protected void initView() {
        String name = getIntent().getStringExtra("moduleName");
        mCollapsing.setTitleEnabled(false);
        mTvTitle.setText(name);
        mTvModuleTitle.setText(name);
        ImageLoadDisplay.display(mIvModuleIcon, getIntent().getStringExtra("moduleIcon"));
        ImageLoadDisplay.display(mIvBg, getIntent().getStringExtra("moduleBg"));
        tvSort.setText("按发布时间");

        mRefreshView.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshView.setOnRefreshListener(this);
        // Kept final so the scroll listener can ask it for the last visible position.
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new GQCircleAdapter(mBeen, new GQCircleAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, CircleBean bean) {
                GQCircleActivity.openPost(GQCircleModuleActivity.this, bean);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 滑到最后一条时加载下一页
                if (dy > 0 && hasMore && !isLoading
                        && manager.findLastVisibleItemPosition() >= mBeen.size() - 1) {
                    // Both flags are set before the task starts, so further scroll events cannot
                    // launch a second request. Example: with 20 posts, last visible position 19 is
                    // >= 19 and triggers the load.
                    isLoading = true;
                    nextPageLoading = true;
                    newTask(258);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        mIvBack.setOnClickListener(this);
        mIvPublish.setOnClickListener(this);
        mIvRefresh.setOnClickListener(this);
        tvSort.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_cream sends "0".
                cream = checkedId == R.id.rb_cream ? "1" : "0";
                reload();
            }
        });
    }

    @Override
    protected void bindDataToView() {
        reload();
    }

    private void reload() {
        // Only a pending next page is marked stale; a first-page load already running is not.
        if (nextPageLoading) {
            discardNextPage = true;
        }
        mRefreshView.setRefreshing(true);
        // Blocks scroll-triggered paging until the new first page arrives.
        isLoading = true;
        newTask(256);
    }

    @Override
    public void onRefresh() {
        // Only isLoading is set here; the swipe gesture has already shown the spinner.
        isLoading = true;
        newTask(256);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_iv_back:
                finish();
                break;
            case R.id.id_iv_refresh:
                // Scrolls to the top so the reloaded first page is seen from its start.
                mRecyclerView.scrollToPosition(0);
                reload();
                break;
            case R.id.id_tv_sorts:
                // Toggles between "0" and "1", and the label follows the new value.
                sort = "0".equals(sort) ? "1" : "0";
                tvSort.setText("0".equals(sort) ? "按发布时间" : "按最新回复");
                reload();
                break;
            case R.id.id_iv_publish:
                // Without a login the login screen opens and the publish screen does not.
                if (!LoginUtility.isLogin()) {
                    IntentUtils.gotoLoginActivity(this);
                    return;
                }
                Intent intent = new Intent(this, GQCircleReleaseActivity.class);
                intent.putExtra("moduleId", moduleId);
                startActivityForResult(intent, REQUEST_PUBLISH);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the publish screen reloads; a cancelled publish leaves the list as
        // it is.
        if (requestCode == REQUEST_PUBLISH && resultCode == RESULT_OK) {
            reload();
        }
    }

    @Override
    public Object onTaskLoading(int taskId) {
        if (taskId == 256 || taskId == 258) {
            // Both tasks share moduleBean, so its parameters are rebuilt on each request to carry
            // the current cream and sort.
            moduleBean.clearPrams();
            moduleBean.addParams("moduleId", moduleId);
            moduleBean.addParams("cream", cream);
            moduleBean.addParams("sort", sort);
            // Task 256 always asks for page 1, and task 258 asks for the page after limitStart;
            // for example, limitStart 2 sends "3".
            moduleBean.addParams("limitStart", String.valueOf(taskId == 256 ? 1 : limitStart + 1));
            moduleBean.addParams("limitNum", String.valueOf(limitNum));
            return request(moduleBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        if (taskId == 258) {
            nextPageLoading = false;
            if (discardNextPage) {
                // 重新加载前发出的下一页结果已过期，丢弃
                discardNextPage = false;
                return;
            }
        }
        // Only results that are kept reach this point. A discarded page returns above, leaving the
        // spinner and isLoading as the pending reload set them.
        mRefreshView.setRefreshing(false);
        isLoading = false;
        if (taskId != 256 && taskId != 258) {
            return;
        }
        ResultParse parse = new ResultParse(result);
        // On failure the list, limitStart and hasMore are unchanged, so the same page can be
        // requested again.
        if (!parse.isSuccess()) {
            ToastUtils.toastShort(parse.getMsg());
            return;
        }
        CircleModuleDetailBean bean = parse.parseCircleModuleData();
        if (bean == null) {
            return;
        }
        if (taskId == 256) {
            // 第一页：置顶帖在前，再接普通帖
            limitStart = 1;
            mBeen.clear();
            if (!ListUtils.isEmpty(bean.getTop())) {
                mBeen.addAll(bean.getTop());
            }
        } else {
            // limitStart advances only after a next page succeeds.
            limitStart++;
        }
        if (!ListUtils.isEmpty(bean.getAll())) {
            mBeen.addAll(bean.getAll());
        }
        // Only normal posts count, not pinned ones. With limitNum 20, 20 posts gives true, 13
        // gives false, and a null list gives false.
        hasMore = bean.getAll() != null && bean.getAll().size() >= limitNum;
        mAdapter.notifyDataSetChanged();
    }
}

/*
 * Circle home screen filled from one GET request, task 256, sent on first display and again on
 * pull-to-refresh. A successful response fills three lists: focus banner images, a four-column
 * grid of boards and a vertical list of featured posts. Each list object is cleared and refilled
 * in place because the banner and adapters hold those same objects. Banner taps open a web page or
 * a post, board taps open the board screen with the board's id, name, icon and background, and
 * post taps go through openPost, which the board screen also uses.
 */
package com.zendedex.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.zendedex.R;
import com.zendedex.adapter.GQCircleAdapter;
import com.zendedex.app.AppHost;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.CircleBean;
import com.zendedex.beans.CircleIndexBean;
import com.zendedex.beans.CircleModuleBean;
import com.zendedex.beans.IndexNewsBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.GQConvenientBanner;
import com.zendedex.ui.IndexBannerHolderView;
import com.zendedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子首页：焦点图、圈子板块和精彩帖子。点击板块进入该板块的帖子列表(GQCircleModuleActivity)，
 * 点击帖子打开帖子的H5页。
 */
public class GQCircleActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * 帖子详情H5页，后接帖子id
     */
    public static final String URL_POST_DETAIL = "https://mobile.scoreapp.example/appH5/v8/board-show.html?id=";

    private SwipeRefreshLayout mRefreshView;
    private GQConvenientBanner<IndexNewsBean> mBanner;
    private RecyclerView mModuleView;
    private RecyclerView mRecyclerView;
    private TextView emptyView;

    private List<IndexNewsBean> mFocusBeen = new ArrayList<>();
    private List<CircleModuleBean> mModuleBeen = new ArrayList<>();
    private List<CircleBean> mPostBeen = new ArrayList<>();
    private ModuleAdapter mModuleAdapter;
    private GQCircleAdapter mAdapter;

    private RequestBean indexBean = new RequestBean(AppHost.URL_CIRCLE_INDEX, Method.GET);

    @Override
    public int getLayoutContent() {
        return R.layout.activity_circle;
    }

    @Override
    protected void initData() {
        setTitle("圈子");
    }

    @Override
    protected void initView() {
        mRefreshView = getView(R.id.refresh_view);
        mBanner = getView(R.id.convenientBanner);
        mModuleView = getView(R.id.recycler_module);
        mRecyclerView = getView(R.id.recycler_view);
        emptyView = getView(R.id.tv_empty);
        mRefreshView.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshView.setOnRefreshListener(this);

        // Four boards per row. Nested scrolling is turned off for both lists so neither starts
        // nested scrolls of its own.
        mModuleView.setLayoutManager(new GridLayoutManager(this, 4));
        mModuleView.setNestedScrollingEnabled(false);
        mModuleAdapter = new ModuleAdapter();
        mModuleView.setAdapter(mModuleAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter is given mPostBeen itself, so clearing, refilling and notifying that list is
        // how the posts change.
        mAdapter = new GQCircleAdapter(mPostBeen, new GQCircleAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, CircleBean bean) {
                openPost(GQCircleActivity.this, bean);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        mBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes mFocusBeen, the same list given to setPages.
                openFocus(mFocusBeen.get(position));
            }
        });
    }

    @Override
    protected void bindDataToView() {
        // The spinner is switched on by hand only for the first load; on pull-to-refresh the
        // gesture has already shown it.
        mRefreshView.setRefreshing(true);
        newTask(256);
    }

    @Override
    public void onRefresh() {
        newTask(256);
    }

    @Override
    public Object onTaskLoading(int taskId) {
        // 256 is the only task this screen starts; any other id falls back to the base class.
        if (taskId == 256) {
            return request(indexBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // The spinner stops for every finished task, before the task id is checked.
        mRefreshView.setRefreshing(false);
        if (taskId != 256) {
            return;
        }
        ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            ToastUtils.toastShort(parse.getMsg());
            // On failure the old content stays. The empty hint shows only if no posts had been
            // loaded before.
            emptyView.setVisibility(mPostBeen.isEmpty() ? View.VISIBLE : View.GONE);
            return;
        }
        CircleIndexBean bean = parse.parseCircleIndexData();
        // A null parse result leaves the banner, boards, posts and empty hint exactly as they
        // were.
        if (bean == null) {
            return;
        }
        mFocusBeen.clear();
        // A null or empty focus list leaves mFocusBeen empty, which hides the banner below.
        if (!ListUtils.isEmpty(bean.getFocuspic())) {
            mFocusBeen.addAll(bean.getFocuspic());
        }
        // Pages are reset on every successful load, even with an empty list, so images removed on
        // the server disappear from the banner.
        mBanner.setPages(new CBViewHolderCreator<IndexBannerHolderView>() {
            @Override
            public IndexBannerHolderView createHolder() {
                return new IndexBannerHolderView();
            }
        }, mFocusBeen);
        mBanner.setVisibility(mFocusBeen.isEmpty() ? View.GONE : View.VISIBLE);
        // The indicator and a 5000 ms auto-turn are set only with two or more images; a single
        // image stays still.
        if (mFocusBeen.size() > 1) {
            mBanner.setPageIndicator(new int[]{R.mipmap.ic_indicator_normal, R.mipmap.ic_indicator_focused})
                    .setPageIndicatorAlign(GQConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
            mBanner.startTurning(5000);
        }

        mModuleBeen.clear();
        if (!ListUtils.isEmpty(bean.getModules())) {
            mModuleBeen.addAll(bean.getModules());
        }
        mModuleAdapter.notifyDataSetChanged();

        mPostBeen.clear();
        if (!ListUtils.isEmpty(bean.getExcellent())) {
            mPostBeen.addAll(bean.getExcellent());
        }
        mAdapter.notifyDataSetChanged();
        emptyView.setVisibility(mPostBeen.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 焦点图跳转：linkType 23 为帖子(url2是帖子id)，1 为网页(url)
     */
    private void openFocus(IndexNewsBean bean) {
        Intent intent = new Intent(this, GQWebViewActivity.class);
        intent.putExtra("title", bean.getTitle());
        // Example: linkType 23 with url2 "123" opens URL_POST_DETAIL followed by "123". linkType 1
        // with an empty url, or any other linkType, returns without starting anything.
        if (bean.getLinkType() == 23) {
            intent.putExtra("url", URL_POST_DETAIL + bean.getUrl2());
        } else if (bean.getLinkType() == 1 && !TextUtils.isEmpty(bean.getUrl())) {
            intent.putExtra("url", bean.getUrl());
        } else {
            return;
        }
        startActivity(intent);
    }

    /**
     * 打开帖子的H5页，标题按帖子是精华、置顶还是普通帖
     */
    public static void openPost(Context context, CircleBean bean) {
        Intent intent = new Intent(context, GQWebViewActivity.class);
        // Cream is checked before top, so a post with both set to "1" gets the cream title. The
        // values are compared as the string "1", and null counts as not set.
        if ("1".equals(bean.getCream())) {
            intent.putExtra("title", context.getResources().getString(R.string.title_qz_bbs_type_cream));
        } else if ("1".equals(bean.getTop())) {
            intent.putExtra("title", context.getResources().getString(R.string.title_qz_bbs_type_top));
        } else {
            intent.putExtra("title", context.getResources().getString(R.string.title_qz_bbs_type_common));
        }
        // nav_hidden is passed as the string "false" while share is a boolean extra, so the web
        // screen must read each with the matching type.
        intent.putExtra("nav_hidden", "false");
        intent.putExtra("share", false);
        intent.putExtra("url", URL_POST_DETAIL + bean.getPostId());
        context.startActivity(intent);
    }

    /**
     * 圈子板块：图标、名称和帖子数，点击进入板块
     */
    private class ModuleAdapter extends RecyclerView.Adapter<ModuleAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(GQCircleActivity.this)
                    .inflate(R.layout.layout_circle_module_item, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // The bean is final so the click listener opens the board of this row; the listener is
            // replaced on every bind, which matters because holders are recycled.
            final CircleModuleBean bean = mModuleBeen.get(position);
            ImageLoadDisplay.display(holder.icon, bean.getIcon());
            holder.name.setText(bean.getName());
            // Example: a post count of 12 shows "12帖".
            holder.count.setText(bean.getPostCount() + "帖");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These four extra keys are the ones GQCircleModuleActivity reads in initData
                    // and initView.
                    Intent intent = new Intent(GQCircleActivity.this, GQCircleModuleActivity.class);
                    intent.putExtra("moduleId", bean.getId());
                    intent.putExtra("moduleName", bean.getName());
                    intent.putExtra("moduleIcon", bean.getIcon());
                    intent.putExtra("moduleBg", bean.getBg());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mModuleBeen.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView name;
            TextView count;

            Holder(View itemView) {
                super(itemView);
                icon = (ImageView) itemView.findViewById(R.id.iv_module_icon);
                name = (TextView) itemView.findViewById(R.id.tv_module_name);
                count = (TextView) itemView.findViewById(R.id.tv_module_count);
            }
        }
    }
}

/*
 * Shows a paged, pull-to-refresh article list from the same endpoint, with index sent as the
 * oddstype value. initView hands articleDatas to the adapter and starts a reload under tag 256.
 * Pull-to-refresh calls onRefresh for another reload, and load-more starts tag 258 only while
 * hasMore holds. For each tag, onTaskStart empties the list on a reload, onTaskLoading builds the
 * query, and onTaskFinish merges the page and sets the empty view, hasMore and mIsRefreshing.
 */
package com.zendedex.fragments.article;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQArticleInfoActivity;
import com.zendedex.adapter.article.GQUserArticleAllAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ArticleBean;
import com.zendedex.beans.UserBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.MDropArticleGridView;
import com.zendedex.ui.WrapContentLinearLayoutManager;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class RecommendSpfFragment extends BaseFragment
        implements GQUserArticleAllAdapter.OnItemClickListener,
        SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener {
    @BindView(R.id.id_frag_article_lv)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.id_swipe_article)
    SwipeRefreshLoadLayout layoutSwiperefresh;

    private UserBean mUserBean;

    //数据加载
    private List<ArticleBean> articleDatas = new ArrayList<>();
    /**
     * The adapter shares articleDatas, so each change to the list here is followed by a notify
     * call.
     */
    private GQUserArticleAllAdapter articleListAdapter = null;
    /**
     * limitNum is the page size and limitStart the offset of the latest page; each load-more adds
     * 20, giving offsets 0, 20, 40 and so on.
     */
    private int limitStart = 0, limitNum = 20;
    /**
     * A non-empty page sets it true and an empty one false, so a page shorter than 20 still
     * permits one more request.
     */
    private boolean hasMore = false;
    private String oddstype = "0";
    private String userId = "";
    /**
     * Sent as the oddstype query value on every request.
     */
    private int index = 1;

    //标记是否正在刷新,防止下拉和上滑同时触发
    private boolean mIsRefreshing = false;

    RequestBean initBean = new RequestBean("https://mobile.sample.example/interface/v3.6/v22/recommend/listUser", Method.GET);

    public RecommendSpfFragment() {
        // Required empty public constructor
    }


    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        ButterKnife.bind(this, contentView);
        layoutSwiperefresh.measure(0, 0);
        layoutSwiperefresh.setRefreshing(true);
        emptyView.setText("暂无推荐,你要做头条吗");
        emptyView.setVisibility(View.GONE);
        //设置下拉刷新的按钮的颜色
        layoutSwiperefresh.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        layoutSwiperefresh.setOnRefreshListener(this);
        layoutSwiperefresh.setLoadMoreListener(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getMyActivity(), WrapContentLinearLayoutManager.VERTICAL, false));
        articleListAdapter = new GQUserArticleAllAdapter(context, articleDatas, 7);
        recyclerView.setAdapter(articleListAdapter);
        articleListAdapter.setOnItemClickListener(this);
        mUserBean = LoginUtility.getLoginUserBean();
        // Begins the first reload. The task callbacks treat tag 256 as a reload and 258 as
        // load-more.
        newTask(256);
        initLister();

    }

    /**
     * While mIsRefreshing is true, each touch event that reaches the RecyclerView itself is
     * consumed, so its own onTouchEvent is skipped until onTaskFinish clears the flag.
     */
    public void initLister() {
        //处理下拉加载时触发RecyclerView点击事件的问题
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    // 正在刷新，返回true不响应任何事件
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        userId = getUserId();
    }

    @Override
    public void onTaskStart(int taskTag) {
        super.onTaskStart(taskTag);
        if (taskTag == 256) {
            // The list is emptied, and the adapter told, when the reload starts, not when the reply
            // arrives, so a failed reload leaves it empty.
            articleDatas.clear();
            articleListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds and sends the query for a tag: 256 restarts at offset 0 and raises mIsRefreshing, 258
     * advances one page, and other tags go to the base class.
     */
    @Override
    public Object onTaskLoading(int taskTag) {
        if (taskTag == 256) {
            initBean.clearPrams();

            //正在刷新
            mIsRefreshing = true;

            limitStart = 0;

            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));

            if (!TextUtils.isEmpty(userId)) {
                initBean.addParams("userId", userId + "");
            }
            initBean.addParams("oddstype", index + "");
            return request(initBean);

        } else if (taskTag == 258) {
            initBean.clearPrams();
            // The offset moves before the request goes out, so a failed reply must undo it: a
            // failure at 40 returns it to 20, and the next load-more asks for 40 again.
            limitStart += limitNum;

            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));

            if (!TextUtils.isEmpty(userId)) {
                initBean.addParams("userId", userId + "");
            }
            initBean.addParams("oddstype", index + "");

            return request(initBean);
        }

        return super.onTaskLoading(taskTag);
    }

    @Override
    public void onTaskFinish(int taskTag, Object obj) {

        ResultParse result = new ResultParse(obj);

        // Both indicators stop before the result is checked, so neither keeps spinning after a
        // failure.
        layoutSwiperefresh.setRefreshing(false);
        layoutSwiperefresh.setLoadMore(false);

        if (!result.isSuccess()) {
            // A failed load-more takes its offset back and keeps hasMore. Only a failed reload shows
            // the empty view.
            if (taskTag == 256) {

                articleListAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
                mIsRefreshing = false;
            } else if (taskTag == 258) {
                limitStart -= limitNum;
            }
            return;
        }

        List<ArticleBean> articleBeans = result.parseArticledcData();

        if (taskTag == 256) {
            if (articleBeans != null && !ListUtils.isEmpty(articleBeans)) {
                emptyView.setVisibility(View.GONE);
                // The list was emptied when the reload began, so this page replaces the previous
                // rows.
                articleDatas.addAll(articleBeans);
                hasMore = true;
            } else {
                hasMore = false;
                emptyView.setVisibility(View.VISIBLE);
            }

            articleListAdapter.notifyDataSetChanged();

        } else if (taskTag == 258) {
            if (articleBeans != null && !ListUtils.isEmpty(articleBeans)) {
                int pos = articleDatas.size();
                articleDatas.addAll(articleBeans);
                // Only the new rows are announced: with 20 rows shown and a page of 20, the insert
                // starts at position 20 with count 20.
                articleListAdapter.notifyItemRangeInserted(pos, articleBeans.size());
                hasMore = true;
            } else {
                hasMore = false;
            }

        }
        // Reached only on success; load-more never raises the flag, so its failure path leaves it
        // as it is.
        mIsRefreshing = false;
    }

    /**
     * Runs the base refresh, then reloads the first page under tag 256.
     */
    @Override
    public void refresh() {
        super.refresh();
        limitStart = 0;
        newTask(256);
    }

    /**
     * Opens the article screen for the tapped row, with its id, the article type and its status as
     * string extras under request code 19. A null bean, or an id of 0 or less, is ignored.
     */
    @Override
    public void onItemClick(View view, int position) {
        ArticleBean bean = articleDatas.get(position);
        if (bean != null && bean.getId() > 0) {
            Intent intent = new Intent(context, GQArticleInfoActivity.class);
            intent.putExtra("ArticleId", String.valueOf(bean.getId()));
            intent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
            intent.putExtra("status", String.valueOf(bean.getStatus()));
            startActivityForResult(intent, 19);
        }
    }


    /**
     * Once a page comes back empty, no further offsets are requested until a reload brings a
     * non-empty page.
     */
    @Override
    public void loadMore() {
        if (hasMore) {
            newTask(258);
        }
    }

    @Override
    public void onRefresh() {
        limitStart = 0;
        newTask(256);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_frag_my_recommend_dc;
    }

}

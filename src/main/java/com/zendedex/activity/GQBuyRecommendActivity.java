/*
 * Lists the logged-in user's purchase records in a RecyclerView, with pull-to-refresh and
 * load-more paging of 20 items. Task 256 reloads the first page and task 258 fetches the next,
 * both through one shared request bean. onTaskFinish replaces or appends to the list given to the
 * adapter and then notifies it. hasMore gates further paging, and mIsRefreshing blocks touches on
 * the swipe layout while a first-page load is running. Tapping an item whose otype is "1" opens
 * the article detail screen.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQBuyrecommendAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.BuyArticleBean;
import com.zendedex.beans.UserBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.MDropArticleGridView;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买记录
 */
public class GQBuyRecommendActivity extends BaseActivity implements SwipeRefreshLoadLayout.OnRefreshListener,
        SwipeRefreshLoadLayout.LoadMoreListener,GQBuyrecommendAdapter.OnItemClickListener {


   @BindView(R.id.id_swipe_buy)
    SwipeRefreshLoadLayout swipeLayoutbuy;
    @BindView(R.id.id_recycle_buy)
    RecyclerView recyclerViewBuy;
    @BindView(R.id.tv_empty)
    TextView emptyView;

    /**
     * The same list instance is handed to the adapter in initView, so it is changed in place and
     * the adapter is notified instead of being replaced.
     */
    private List<BuyArticleBean> articleDatas = new ArrayList<BuyArticleBean>();
    private GQBuyrecommendAdapter articleListAdapter = null;

    /**
     * Offset of the last page that loaded; task 258 requests limitStart + limitNum and moves
     * limitStart forward only after a successful response.
     */
    private int limitStart = 0;
    private int limitNum = 20;
    /**
     * hasMore is true after any non-empty page and false after an empty one; loadMore does nothing
     * while it is false.
     */
    private boolean hasMore = false;
    private boolean mIsRefreshing = false;
    
    /**
     * Read once in initView; its id is sent as userId only when it is non-empty.
     */
    private UserBean mUserBean;
    
    @Override
    public int getLayoutContent() {
        return R.layout.activity_buy_recommend;
    }

    @Override
    protected void initView() {
        // The first page loads straight away with the spinner showing, and onTaskFinish turns the
        // spinner off.
        swipeLayoutbuy.measure(0, 0);
        swipeLayoutbuy.setRefreshing(true);
        emptyView.setText("暂无购买记录");
        emptyView.setVisibility(View.GONE);
        swipeLayoutbuy.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        swipeLayoutbuy.setOnRefreshListener(this);
        swipeLayoutbuy.setLoadMoreListener(this);

        recyclerViewBuy.setHasFixedSize(true);
        recyclerViewBuy.setLayoutManager(new LinearLayoutManager(context));
        articleListAdapter = new GQBuyrecommendAdapter(context, articleDatas);
        recyclerViewBuy.setAdapter(articleListAdapter);
        articleListAdapter.setOnItemClickListener(this);
        // Must be set before newTask(256), because onTaskLoading reads its id.
        mUserBean = LoginUtility.getLoginUserBean();
        newTask(256);
		
        initLister();
    }

    @Override
    protected void initListener() {
    	
    }

    @Override
    protected void initData() {
        setTitle("购买记录");
    }

    @Override
    protected void bindDataToView() {


    }
    /**
     * Called from initView after the first load is requested; the listener reads mIsRefreshing,
     * which task 256 sets in onTaskLoading and onTaskFinish clears.
     */
    public void initLister() {
        // 刷新中屏蔽触摸
        swipeLayoutbuy.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so neither the layout nor the list receives
                // it.
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Shared by both tasks; each one clears the parameters before adding the offset, the page size
     * and, if available, the userId.
     */
    RequestBean initBean = new RequestBean("https://mobile.service.example/interface/v3.6/buy/listUser", Method.GET);

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
    }

    @Override
    public Object onTaskLoading(int taskId) {
        if (taskId == 256) {
            initBean.clearPrams();
            // The offset goes back to 0 so that later pages count from the fresh first page.
            mIsRefreshing = true;
            limitStart = 0;
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            if (!TextUtils.isEmpty(mUserBean.getId())) {
                initBean.addParams("userId", mUserBean.getId());
            }
            return request(initBean);
        } else if (taskId == 258) {
            initBean.clearPrams();
            // The next offset is requested, e.g. 20 for the second page; it is kept only on success.
            initBean.addParams("limitStart", String.valueOf(limitStart + limitNum));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            if (!TextUtils.isEmpty(mUserBean.getId())) {
                initBean.addParams("userId", mUserBean.getId());
            }
            return request(initBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object response) {
        // Both spinners stop before the result is checked, so they also stop on failure.
        swipeLayoutbuy.setRefreshing(false);
        swipeLayoutbuy.setLoadMore(false);

        ResultParse resultParse = new ResultParse(response);
        if (!resultParse.isSuccess()) {
            // A failed first-page load empties the list and shows the empty text; a failed
            // next-page load leaves the list, the offset and hasMore unchanged.
            if (taskId == 256) {
                articleDatas.clear();
                articleListAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
                mIsRefreshing = false;
                endLoading();
            }
            return;
        }
        List<BuyArticleBean> parseDatas = resultParse.parseBuyBeen();
        if (taskId == 256) {
            articleDatas.clear();
            if (parseDatas != null && !ListUtils.isEmpty(parseDatas)) {
                emptyView.setVisibility(View.GONE);
                articleDatas.addAll(parseDatas);
                // hasMore depends on whether the page had items, not on whether it was full: a
                // first page of 5 items still allows a request at offset 20, which comes back
                // empty and sets hasMore to false.
                hasMore = true;
            } else {
                hasMore = false;
                emptyView.setVisibility(View.VISIBLE);
            }
            articleListAdapter.notifyDataSetChanged();
            endLoading();
        } else if (taskId == 258) {
            // The offset moves forward even when the page is empty, e.g. from 20 to 40.
            limitStart += limitNum;
            if (parseDatas != null && !ListUtils.isEmpty(parseDatas)) {
                int beginPos = articleDatas.size();
                articleDatas.addAll(parseDatas);
                // Only the new range is announced; e.g. 20 existing items plus 20 new ones inserts
                // positions 20 to 39.
                articleListAdapter.notifyItemRangeInserted(beginPos, parseDatas.size());
                hasMore = true;
            } else {
                hasMore = false;
            }
        }
        mIsRefreshing = false;
    }

    @Override
    public void loadMore() {
        if (hasMore) {
            newTask(258);
        }
    }

    @Override
    public void onRefresh() {
        // Restarts from offset 0 through task 256, which clears and refills the list.
        limitStart = 0;
        newTask(256);
    }

    @Override
    public void onItemClick(View view, int position) {
        BuyArticleBean articleBean = articleDatas.get(position);
        // Only items with a positive id and otype "1" open the detail screen, which receives the
        // id as a string and the article type constant; a tap on any other item is ignored.
        if (articleBean != null && articleBean.getId() > 0 && articleBean.getOtype().equals("1")) {
            Intent intent1 = new Intent(context, GQArticleInfoActivity.class);
            intent1.putExtra("ArticleId", String.valueOf(articleBean.getId()));
            intent1.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
            startActivity(intent1);
        }
    }
}

/*
 * Shows ranking recommendations from the same paged GET endpoint as ProgrammeAllFragment, inside a
 * swipe refresh-and-load layout, and keeps page as a running counter. Action 256 restarts at page
 * 1 and 258 advances the counter. onTaskLoading writes page and type into the reused RequestBean.
 * onTaskFinish appends the null-free rows to rankingRecommends, hands the list to the adapter and
 * undoes the page step if a next-page request fails. mIsRefreshing is set when a reload starts and
 * cleared when it ends, and the list ignores touches in between.
 */
package com.zendedex.fragments.programme;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQArticleInfoActivity;
import com.zendedex.adapter.article.GQUserArticleAllAdapter;
import com.zendedex.adapter.programme.GQProgrammeAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ArticleBean;
import com.zendedex.beans.UserBean;
import com.zendedex.beans.programme.ProgrammeDean;
import com.zendedex.beans.programme.RankingRecommend;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.MDropArticleGridView;
import com.zendedex.ui.WrapContentLinearLayoutManager;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProgrammeAllFragment2 extends BaseFragment implements
        GQUserArticleAllAdapter.OnItemClickListener {

    @BindView(R.id.id_frag_article_lv)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.id_swipe_article)
    SwipeRefreshLoadLayout layoutSwiperefresh;
    private UserBean mUserBean;
    private List<RankingRecommend> rankingRecommends = new ArrayList<>();
    private List<ArticleBean> articleDatas = new ArrayList<>();
    private GQProgrammeAdapter programmeAdapter = null;
    /**
     * page is the last page requested; type stays 1 and goes to both the adapter and each request.
     */
    private int page = 1, type = 1;
    private boolean hasMore = false;
    private String oddstype = "0", userId = "";
    private int index = 0;
    /**
     * Set by the 256 branch of onTaskLoading and cleared in onTaskFinish on success and on a
     * failed reload. While it is true, the touch listener from initLister consumes touches.
     */
    private boolean mIsRefreshing = false;
    RequestBean initBean = new RequestBean(
            "https://mobile.sportsapp.example/interface/v3.6/xqty/rankingRecommend/v2", Method.GET);

    @Override
    protected int setContentLayout() {
        return R.layout.layout_frag_my_recommend_dc;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        emptyView.setText("暂无数据");
        emptyView.setVisibility(View.GONE);
        layoutSwiperefresh.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        // Declares that the list's own size does not depend on its content.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getMyActivity(), LinearLayoutManager.VERTICAL, false));
        programmeAdapter = new GQProgrammeAdapter(context, type);
        recyclerView.setAdapter(programmeAdapter);
        // Read once, when the view is built.
        mUserBean = LoginUtility.getLoginUserBean();
        newTask(256);
        initLister();
    }

    public void initLister() {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {

                    return true;
                }
                return false;
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();

        userId=getUserId();
    }

    @Override
    public void onTaskStart(int action) {
        super.onTaskStart(action);
    }

    @Override
    public Object onTaskLoading(int action) {
        // 256: reload from the first page, 258: load the next page
        if (action == 256) {
            // Emptied as soon as a reload starts, so the list holds nothing until the reply is
            // applied.
            rankingRecommends.clear();
            initBean.clearPrams();
            mIsRefreshing = true;
            page = 1;
            initBean.addParams("page", String.valueOf(page));
            initBean.addParams("type", String.valueOf(type));
            return request(initBean);
        } else if (action == 258) {
            initBean.clearPrams();
            // The counter steps before the query is built. After page 2 this requests page 3, and
            // a failed reply sets it back to 2 in onTaskFinish.
            page++;
            initBean.addParams("page", String.valueOf(page));
            initBean.addParams("type", String.valueOf(type));
            return request(initBean);
        }
        return super.onTaskLoading(action);
    }

    @Override
    public void onTaskFinish(int action, Object result) {
        ResultParse resultParse = new ResultParse(result);
        // For every reply, successful or not, the refresh spinner stops and load-more is
        // re-enabled.
        layoutSwiperefresh.setRefreshing(false);
        layoutSwiperefresh.setLoadMore(true);
        // A failed reload shows the empty view over the current rows; a failed next page only
        // rolls back the counter.
        if (!resultParse.isSuccess()) {
            if (action == 256) {
                programmeAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
                mIsRefreshing = false;
            } else if (action == 258) {
                page--;
            }
            return;
        }
        ProgrammeDean rows = resultParse.parseRankingRecommend();
        if (action == 256) {
            rankingRecommends.clear();
            if (rows != null && !ListUtils.isEmpty(rows.getRankingRecommend())) {
                emptyView.setVisibility(View.GONE);
                // removeNull strips null entries in place before they are appended.
                List<RankingRecommend> l = removeNull(rows.getRankingRecommend());
                rankingRecommends.addAll(l);
                hasMore = true;
            } else {
                hasMore = false;
                emptyView.setVisibility(View.VISIBLE);
            }
            programmeAdapter.setData(rankingRecommends);
        } else if (action == 258) {
            if (rows != null && !ListUtils.isEmpty(rows.getRankingRecommend())) {
                emptyView.setVisibility(View.GONE);
                List<RankingRecommend> l = removeNull(rows.getRankingRecommend());
                rankingRecommends.addAll(l);
                hasMore = true;
            } else {
                // An empty next page keeps page at its new value and shows the empty view only if
                // nothing at all is held.
                hasMore = false;
                emptyView.setVisibility(rankingRecommends.isEmpty() ? View.VISIBLE : View.GONE);
            }
            programmeAdapter.setData(rankingRecommends);
        }
        mIsRefreshing = false;
    }

    /**
     * Resets the counter and reloads; the 256 branch also sets page to 1.
     */
    @Override
    public void refresh() {
        super.refresh();
        page = 1;
        newTask(256);
    }


    /**
     * Removes every null element in place and returns the same list under an unchecked cast, so
     * the list must support removal.
     */
    public static <T> List<T> removeNull(List<? extends T> list) {
        list.removeAll(Collections.singleton(null));
        return (List<T>) list;
    }

    /**
     * Opens the article screen for the row in articleDatas at the clicked position, passing id,
     * type and status as strings with request code 19. Null rows and ids of 0 or less open
     * nothing.
     */
    @Override
    public void onItemClick(View v, int position) {
        ArticleBean articleBean = articleDatas.get(position);
        if (articleBean != null && articleBean.getId() > 0) {
            Intent intent = new Intent(context, GQArticleInfoActivity.class);
            intent.putExtra("ArticleId", String.valueOf(articleBean.getId()));
            intent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
            intent.putExtra("status", String.valueOf(articleBean.getStatus()));
            startActivityForResult(intent, 19);
        }
    }

}

/*
 * Shows a list of ranking recommendations fetched ten per page from a remote GET endpoint, driven
 * by EventBus events rather than by gestures on the list. An EventProgrammedEntity with index "0"
 * asks for a reload (256) or the next page (258). onTaskLoading sets the page and type parameters
 * on the shared RequestBean. onTaskFinish strips null entries, appends the rows to
 * rankingRecommends and hands that list to the adapter. onResume posts an EventHomepageEntity
 * telling listeners whether another page may exist.
 */
package com.zendedex.fragments.programme;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQArticleInfoActivity;
import com.zendedex.adapter.article.GQUserArticleAllAdapter;
import com.zendedex.adapter.programme.GQProgrammeAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ArticleBean;
import com.zendedex.beans.UserBean;
import com.zendedex.beans.programme.ProgrammeDean;
import com.zendedex.beans.programme.RankingRecommend;
import com.zendedex.beans.releaseProgramme.EventHomepageEntity;
import com.zendedex.beans.releaseProgramme.EventProgrammedEntity;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.MDropArticleGridView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgrammeAllFragment extends BaseFragment implements
        GQUserArticleAllAdapter.OnItemClickListener {

    @BindView(R.id.recycler_data)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    private UserBean mUserBean;
    private List<RankingRecommend> rankingRecommends = new ArrayList<>();
    private List<ArticleBean> articleDatas = new ArrayList<>();
    private GQProgrammeAdapter programmeAdapter = null;
    /**
     * type stays 1 in this class and is passed both to the adapter and to every request.
     */
    private int page = 1, type = 1;
    private boolean hasMore = false;
    private String oddstype = "0", userId = "";
    private int index = 0;
    private int limitStart = 0;
    private boolean mIsRefreshing = false;
    /**
     * One request object is reused for every page; its parameters are cleared before each request.
     */
    RequestBean initBean = new RequestBean(
            "https://mobile.sportsapp.example/interface/v3.6/xqty/rankingRecommend/v2", Method.GET);

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fangan_all;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events reach
        // sysEventProgrammedEntity only while the view exists.
        EventBus.getDefault().register(this);
        mRecyclerView.measure(0, 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setNestedScrollingEnabled(true);
        programmeAdapter = new GQProgrammeAdapter(context, type);
        mRecyclerView.setAdapter(programmeAdapter);
        emptyView.setText("暂无数据！");
        emptyView.setVisibility(View.GONE);
        newTask(256);
        initLister();
    }


    @Override
    protected void initData() {
        super.initData();
        userId=getUserId();
    }

    /**
     * more is true only when the list holds a positive multiple of 10 rows: 20 gives true, while
     * 25 or 0 give false.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventHomepageEntity eventHomepageEntity = new EventHomepageEntity();
        eventHomepageEntity.more = rankingRecommends.size() > 0 && rankingRecommends.size() % 10 == 0;
        eventHomepageEntity.type = type;
        EventBus.getDefault().post(eventHomepageEntity);
    }

    @Override
    public void onTaskStart(int action) {
        super.onTaskStart(action);
    }

    @Override
    public Object onTaskLoading(int action) {
        // 256: reload from the first page, 258: load the next page
        if (action == 256) {
            // The list is emptied as soon as a reload starts, before the reply arrives.
            rankingRecommends.clear();
            initBean.clearPrams();
            mIsRefreshing = true;
            page = 1;
            initBean.addParams("page", String.valueOf(page));
            initBean.addParams("type", String.valueOf(type));
            return request(initBean);
        } else if (action == 258) {
            initBean.clearPrams();
            // The next page number is derived from how many rows are held, at ten per page. 20
            // rows give page 3, and 25 rows also give page 3 because of integer division.
            page = rankingRecommends.size() / 10 + 1;
            initBean.addParams("page", String.valueOf(page));
            initBean.addParams("type", String.valueOf(type));
            return request(initBean);
        }
        return super.onTaskLoading(action);
    }

    @Override
    public void onTaskFinish(int action, Object result) {
        ResultParse resultParse = new ResultParse(result);
        // A failed reload shows the empty view. A failed next page is dropped without change and
        // needs no page rollback, since the page is recomputed from the list size on the next try.
        if (!resultParse.isSuccess()) {
            if (action == 256) {
                programmeAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
                mIsRefreshing = false;
            }
            return;
        }
        ProgrammeDean rows = resultParse.parseRankingRecommend();
        if (action == 256) {
            // Hidden first, and shown again below only when the reply has no rows.
            emptyView.setVisibility(View.GONE);
            rankingRecommends.clear();
            if (rows != null && !ListUtils.isEmpty(rows.getRankingRecommend())) {
                emptyView.setVisibility(View.GONE);
                // Nulls are removed from the parsed list in place before the rows are appended.
                List<RankingRecommend> l = removeNull(rows.getRankingRecommend());
                rankingRecommends.addAll(l);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.VISIBLE);
            }
            programmeAdapter.setData(rankingRecommends);
        } else if (action == 258) {
            if (rows != null && !ListUtils.isEmpty(rows.getRankingRecommend())) {
                List<RankingRecommend> l = removeNull(rows.getRankingRecommend());
                rankingRecommends.addAll(l);
            }
            programmeAdapter.setData(rankingRecommends);
        }
        mIsRefreshing = false;
    }

    /**
     * Removes every null element from the given list in place and returns that same list under an
     * unchecked cast, so the list must support removal.
     */
    public static <T> List<T> removeNull(List<? extends T> list) {
        list.removeAll(Collections.singleton(null));
        return (List<T>) list;
    }

    /**
     * Opens the article screen for the clicked row, passing its id, type and status as strings
     * with request code 19. Rows that are null or have an id of 0 or less are ignored.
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


    public void initLister() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only events whose index is "0" are handled, and getIndex() must not be null. Type 0 reloads
     * from page 1. Any other type asks for the next page only while the adapter count is a
     * multiple of 10: with 30 rows held the page asked for is 4, and a count of 35 requests
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sysEventProgrammedEntity(EventProgrammedEntity eventProgrammedEntity) {
        Log.e("Programme", "sysEventProgrammedEntity=========");
        if (eventProgrammedEntity.getIndex().equals("0")) {
            if (eventProgrammedEntity.type == 0) {
                page = 1;
                newTask(256);
            } else {
                if (programmeAdapter.getItemCount() % 10 == 0) {
                    newTask(258);
                }
            }
        }
    }
}

/*
 * Shows a paged list of ranking recommendations in a RecyclerView, fetched by GET from a fixed
 * endpoint with page and type parameters. Tasks started with newTask are handled by id: 256 resets
 * state and asks for page 1, 258 asks for the page after the items counted so far, and
 * onTaskFinish parses the reply, strips null entries, updates loadedCount and hasMore and hands
 * the list to GQProgrammeAdapter. Every onResume starts a fresh first-page load. Through EventBus
 * it reacts to EventProgrammedEntity events with index "1" and announces each result with an
 * EventHomepageEntity carrying the more flag.
 */
package com.zendedex.fragments.programme;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class ProgrammeImmediateFragment extends BaseFragment implements GQUserArticleAllAdapter.OnItemClickListener {

    @BindView(R.id.recycler_data)
    RecyclerView mRecyclerView;
    /**
     * Holds the non-null items shown so far; this same list object is passed to the adapter after
     * every load.
     */
    private List<RankingRecommend> rankingRecommends = new ArrayList<>();
    @BindView(R.id.tv_empty)
    TextView emptyView;
    private List<ArticleBean> articleDatas = new ArrayList<>();
    private GQProgrammeAdapter programmeAdapter = null;
    /**
     * Recomputed from loadedCount for every next-page request rather than incremented.
     */
    private int page = 1;
    private int type = 2;
    private boolean hasMore = false;
    private String oddstype = "0";
    private String userId = "";
    private int index = 0;
    private int limitStart = 0;
    private boolean mIsRefreshing = false; // 是否正在加载中
    private int loadedCount = 0; // 服务器返回的条数（含null）
    /**
     * Reused for every request; its parameters are cleared and rebuilt before each call.
     */
    RequestBean initBean = new RequestBean("https://api.example/interface/v3.6/xqty/rankingRecommend/v3",
            Method.GET);
    private UserBean mUserBean;


    @Override
    protected void initView(View view) {
        super.initView(view);

        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so registration follows the view's
        // lifetime. Without that unregister, a recreated view would register twice and EventBus
        // would throw.
        EventBus.getDefault().register(this);

        mRecyclerView.measure(0, 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setNestedScrollingEnabled(true);

        //赛事数据
        programmeAdapter = new GQProgrammeAdapter(context,type);
        mRecyclerView.setAdapter(programmeAdapter);

        // The empty text starts hidden. Only onTaskFinish shows it, when the first page fails or
        // comes back empty.
        emptyView.setText("暂无数据！");
        emptyView.setVisibility(View.GONE);

        initLister();
    }

    @Override
    protected void initData() {
        super.initData();
        userId = getUserId();
    }

    @Override
    public void onTaskStart(int taskid) {
        super.onTaskStart(taskid);
    }

    // task 256 loads the first page, task 258 loads the next page
    @Override
    public Object onTaskLoading(int taskid) {
        if (taskid == 256) {
            // A refresh starts from scratch: the shown list and the raw count are reset before the
            // request, so a failed reply leaves an empty list.
            rankingRecommends.clear();
            loadedCount = 0;
            // Clearing first leaves only page and type on the request.
            initBean.clearPrams();
            mIsRefreshing = true;//表示正在下拉数据中
            page = 1;
            initBean.addParams("page", String.valueOf(page));
            initBean.addParams("type", String.valueOf(type));
            return request(initBean);
        } else if (taskid == 258) {
            initBean.clearPrams();
            // The next page is derived from the raw count: 20 loaded items gives 20 / 10 + 1 = 3.
            // A partial count such as 23 would ask for page 3 again, which is why
            // sysPublishingBean starts this task only on multiples of 10.
            page = (loadedCount / 10) + 1;
            initBean.addParams("page", String.valueOf(page));
            initBean.addParams("type", String.valueOf(type));
            return request(initBean);
        }
        return super.onTaskLoading(taskid);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded from page 1 every time the fragment resumes, not only when it is
        // first shown.
        newTask(256);
    }


    public void initLister() {

    }

    @Override
    public void onTaskFinish(int taskid, Object result) {
        // A failed reply changes the screen only for the first-page task. A failed next-page load
        // returns with the list, loadedCount and hasMore unchanged.
        ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            if (taskid == 256) {
                //赛事数据，刷新数据
                programmeAdapter.notifyDataSetChanged();

                emptyView.setVisibility(View.VISIBLE);
                mIsRefreshing = false;
            }
            return;
        }
        // tempDAean may be null or may hold an empty list, and both cases are treated as no data.
        ProgrammeDean tempDAean = parse.parseRankingRecommend();
        //刷新数据
        if (taskid == 256) {
            emptyView.setVisibility(View.GONE);

            rankingRecommends.clear();
            if (tempDAean != null && !ListUtils.isEmpty(tempDAean.getRankingRecommend())) {
                emptyView.setVisibility(View.GONE);
                int rawSize = tempDAean.getRankingRecommend().size();
                List<RankingRecommend> listSP = removeNull(tempDAean.getRankingRecommend());
                rankingRecommends.addAll(listSP);
                // The raw size is used rather than the size after removing nulls, so the next page
                // number follows the server's pages.
                loadedCount = rawSize;
                // A full page means more may follow: 10 items → true, 7 → false. Null items count,
                // so a page of 10 with one null item still lets paging go on.
                hasMore = (rawSize % 10 == 0);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                hasMore = false;
            }
            // Posted on both success paths so that listeners learn whether more pages exist. Every
            // post from this class sets type to 1.
            EventHomepageEntity entity = new EventHomepageEntity();
            entity.more = hasMore;
            entity.type = 1;
            EventBus.getDefault().post(entity);
            programmeAdapter.setHasMore(hasMore);
            programmeAdapter.setData(rankingRecommends);

        } else if (taskid == 258) {  //更多数据
            if (tempDAean != null && !ListUtils.isEmpty(tempDAean.getRankingRecommend())) {
                int rawSize = tempDAean.getRankingRecommend().size();
                List<RankingRecommend> listSP = removeNull(tempDAean.getRankingRecommend());
                rankingRecommends.addAll(listSP);
                // Counts add up across pages, e.g. 10 after page one and 20 after page two, and
                // feed the next page number in onTaskLoading.
                loadedCount += rawSize;
                hasMore = (rawSize % 10 == 0);
            } else {
                hasMore = false;
            }
            EventHomepageEntity entity = new EventHomepageEntity();
            entity.more = hasMore;
            entity.type = 1;
            EventBus.getDefault().post(entity);
            programmeAdapter.setHasMore(hasMore);
            programmeAdapter.setData(rankingRecommends);
        }
        mIsRefreshing = false;
    }

    /**
     * Removes every null element in place from the given list and returns that same list, e.g. [a,
     * null, b] becomes [a, b]. The caller's list is modified, not copied.
     */
    public static <T> List<T> removeNull(List<? extends T> list) {
        list.removeAll(Collections.singleton(null));
        return (List<T>) list;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Entries that are null or carry a non-positive id are ignored. Otherwise the article id
        // and status go as strings to GQArticleInfoActivity with request code 19.
        ArticleBean entity = articleDatas.get(position);
        if (entity == null || entity.getId() <= 0) {
            return;
        }

        Intent mIntent = new Intent(context,
                GQArticleInfoActivity.class);
        mIntent.putExtra("ArticleId", String.valueOf(entity.getId()));
        mIntent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
        mIntent.putExtra("status", String.valueOf(entity.getStatus()));
        startActivityForResult(mIntent, 19);
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fangan_all;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sysPublishingBean(EventProgrammedEntity entity) {
        // Only index "1" is handled, and getIndex() must not be null. type 0 reloads page one. Any
        // other type loads the next page only when the loaded item count is a multiple of 10,
        // e.g. 20 → load and 23 → stop paging.
        if (entity.getIndex().equals("1")) {
            if (entity.type == 0) {
                page = 1;
                newTask(256);
            } else {
                if (loadedCount % 10 == 0) {
                    newTask(258);
                } else {
                    // 设置加载更多
                    hasMore = false;
                    EventHomepageEntity entity1 = new EventHomepageEntity();
                    entity1.more = hasMore;
                    entity1.type = 1;
                    EventBus.getDefault().post(entity1);
                    programmeAdapter.setHasMore(hasMore);
                    // Only the more flag changes here, so the adapter is refreshed without new
                    // data.
                    programmeAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}

/*
 * Shows a ranked list of recommendations in a RecyclerView, ten rows per page from a GET endpoint,
 * using the same task pattern as the other programme lists. newTask(256) reloads from page 1 and
 * newTask(258) fetches the page after the rows already received. onTaskLoading fills the shared
 * request, and onTaskFinish adds the parsed rows and pushes them to the adapter. Reloads run on
 * each onResume, and loads of either kind run on EventProgrammedEntity events with index "2". Each
 * successful load posts an EventHomepageEntity of type 2 carrying hasMore.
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

public class ProgrammeShenglvFragment extends BaseFragment implements GQUserArticleAllAdapter.OnItemClickListener {

    @BindView(R.id.recycler_data)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    /**
     * The adapter's rows, nulls removed; cleared on each reload and grown on each further page.
     */
    private List<RankingRecommend> rankingRecommends = new ArrayList<RankingRecommend>();
    private List<ArticleBean> articleDatas = new ArrayList<ArticleBean>();
    private GQProgrammeAdapter programmeAdapter = null;
    private int page = 1;//请求第几页数据
    /**
     * Sets the adapter's mode; the request sends the same number 3 written directly.
     */
    private int type = 3;
    private boolean hasMore = false;//是否有更多数据
    private String oddstype = "0";
    private String userId = "";
    private int index = 0;
    private int limitStart = 0;
    private UserBean mUserBean;
    private boolean mIsRefreshing = false;
    private int loadedCount = 0;//服务器返回的条数（含null）

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fangan_all;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Views are bound before use; the bus registration is removed again in onDestroyView.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        mRecyclerView.measure(0, 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setNestedScrollingEnabled(true);
        programmeAdapter = new GQProgrammeAdapter(context, type);
        mRecyclerView.setAdapter(programmeAdapter);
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
    public void onTaskStart(int id) {
        super.onTaskStart(id);
    }

    /**
     * One request object for both tasks; params are cleared at the start of each task so none
     * survive from a previous call.
     */
    RequestBean initBean = new RequestBean("https://mobile.sports.example/interface/v3.6/xqty/rankingRecommend/v2", Method.GET);

    @Override
    public Object onTaskLoading(int action) {
        // Task 256 reloads: resets the rows and count and asks for page 1.
        if (action == 256) {
            rankingRecommends.clear();
            loadedCount = 0;
            initBean.clearPrams();
            mIsRefreshing = true;
            page = 1;
            initBean.addParams("page", String.valueOf(page));
            initBean.addParams("type", String.valueOf(3));
            return request(initBean);
        } else if (action == 258) {
            initBean.clearPrams();
            // Rows received so far, counted in tens, give the next page: loadedCount 10 gives page
            // 10 / 10 + 1 = 2.
            page = loadedCount / 10 + 1;
            initBean.addParams("page", String.valueOf(page));
            initBean.addParams("type", String.valueOf(3));
            return request(initBean);
        }

        return super.onTaskLoading(action);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts over from page 1, so pages appended earlier are dropped.
        newTask(256);
    }

    @Override
    public void onTaskFinish(int flag, Object result) {
        ResultParse parse = new ResultParse(result);

        // A failed reload reveals the empty text; a failed page load exits with nothing changed
        // and no event posted.
        if (!parse.isSuccess()) {
            if (flag == 256) {
                programmeAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);

                mIsRefreshing = false;
            }
            return;
        }
        ProgrammeDean dean = parse.parseRankingRecommend();
        if (flag == 256) {
            emptyView.setVisibility(View.GONE);
            rankingRecommends.clear();
            if (null != dean && !ListUtils.isEmpty(dean.getRankingRecommend())) {
                emptyView.setVisibility(View.GONE);
                // The size is taken before removeNull, which shrinks this same list, so 10 rows
                // with 3 nulls show 7 but set loadedCount to 10 and hasMore true.
                int rawSize = dean.getRankingRecommend().size();
                List<RankingRecommend> rankingRecommend = removeNull(dean.getRankingRecommend());
                rankingRecommends.addAll(rankingRecommend);
                loadedCount = rawSize;
                // A page of exactly ten implies more may follow; 4 rows mean the end. An exact
                // last page still says more until the next page load comes back empty.
                hasMore = rawSize % 10 == 0 ? true : false;
            } else {
                emptyView.setVisibility(View.VISIBLE);
                hasMore = false;
                emptyView.setVisibility(View.VISIBLE);
            }
            EventHomepageEntity eventHomepageEntity = new EventHomepageEntity();
            eventHomepageEntity.more = hasMore;
            // Posted as type 2, the same number as the index this fragment answers to.
            eventHomepageEntity.type = 2;
            EventBus.getDefault().post(eventHomepageEntity);
            programmeAdapter.setHasMore(hasMore);
            programmeAdapter.setData(rankingRecommends);
        } else if (flag == 258) {
            if (null != dean && !ListUtils.isEmpty(dean.getRankingRecommend())) {
                int rawSize = dean.getRankingRecommend().size();
                List<RankingRecommend> rankingRecommend = removeNull(dean.getRankingRecommend());
                rankingRecommends.addAll(rankingRecommend);
                // Adds this page's raw size, so loadedCount keeps counting all rows received
                // across pages.
                loadedCount += rawSize;
                hasMore = rawSize % 10 == 0;
            } else {
                hasMore = false;
            }
            EventHomepageEntity eventHomepageEntity = new EventHomepageEntity();
            // The posted flag follows hasMore, null entries counted. A missing dean or list gives
            // false.
            eventHomepageEntity.more = hasMore;
            eventHomepageEntity.type = 2;
            EventBus.getDefault().post(eventHomepageEntity);
            programmeAdapter.setHasMore(hasMore);
            programmeAdapter.setData(rankingRecommends);
        }

        mIsRefreshing = false;
    }


    /**
     * Strips every null from the passed list in place and returns that same list with the wider
     * element type; the caller's list is altered.
     */
    public static <T> List<T> removeNull(List<? extends T> originalList) {
        List<T> newList = (List<T>) originalList;
        //删除所有null元素
        newList.removeAll(Collections.singleton(null));
        //转换格式为T
        return newList;
    }

    public void initLister() {
    }

    /**
     * Opens article details for the tapped row, with request code 19, only for an existing article
     * with a positive id.
     */
    @Override
    public void onItemClick(View v, int pos) {
        ArticleBean articleBean = articleDatas.get(pos);
        if (articleBean != null && articleBean.getId() > 0) {
            Intent intent = new Intent(context, GQArticleInfoActivity.class);
            intent.putExtra("ArticleId", String.valueOf(articleBean.getId()));
            intent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
            intent.putExtra("status", String.valueOf(articleBean.getStatus()));
            startActivityForResult(intent, 19);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration made in initView so events stop once the view is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Main-thread handler that reacts only to index "2": type 0 reloads and any other type asks
     * for the next page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sysPublishingBean(EventProgrammedEntity person) {
        if (person.getIndex().equals("2")) {
            if (person.type == 0) {
                page = 1;
                newTask(256);
            } else {
                // A total that is not a multiple of ten means a short last page, so it only
                // reposts hasMore false. A total of 0 still passes and requests page 1.
                if (loadedCount % 10 == 0) {
                    //加载更多
                    newTask(258);
                } else {
                    hasMore = false;
                    EventHomepageEntity eventHomepageEntity = new EventHomepageEntity();
                    eventHomepageEntity.more = hasMore;
                    eventHomepageEntity.type = 2;
                    EventBus.getDefault().post(eventHomepageEntity);
                    programmeAdapter.setHasMore(hasMore);
                    programmeAdapter.notifyDataSetChanged();
                }


            }


        }
    }

}

/*
 * Lists the profit ranking of recommendations, fetched page by page with type 4. It tells other
 * listeners through EventHomepageEntity posts whether another page may follow. Task 256 loads page
 * 1 and replaces the list, and task 258 works out the next page from the list size and appends to
 * it. Both tasks start from initView, refresh or an EventProgrammedEntity whose index is "4".
 * After each successful load and on each resume the fragment posts its type and a more flag, and
 * rankingRecommends is the list the adapter shows.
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

    /**
     * 赢利榜
     */
    public class ProgrammeYingLiFragment extends BaseFragment implements GQUserArticleAllAdapter.OnItemClickListener {
        @BindView(R.id.recycler_data)
        RecyclerView mRecyclerView;
        @BindView(R.id.tv_empty)
        TextView emptyView;
        /**
         * Grows by up to 10 entries per page, and its size drives the next page number and the
         * more flag posted in onResume.
         */
        private List<RankingRecommend> rankingRecommends = new ArrayList<>();
        private List<ArticleBean> articleDatas = new ArrayList<>();

        private GQProgrammeAdapter programmeAdapter = null;
        private int page = 1;
        /**
         * Sent as the type parameter, passed to the adapter and carried in every posted event.
         */
        private int type = 4;
        private boolean hasMore = false;
        private String oddstype = "0";
        private String userId = "";
        private int index = 0;
        private int limitStart = 0;
        private boolean mIsRefreshing = false;
        private UserBean mUserBean;

        public ProgrammeYingLiFragment() {
        }

        /**
         * A single request object serves every page. Its parameters are cleared before each load
         * so page and type are never added twice.
         */
        RequestBean initBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/xqty/rankingRecommend/v2", Method.GET);

        @Override
        protected int setContentLayout() {
            return R.layout.layout_fangan_all;
        }

        @Override
        protected void initView(View view) {
            super.initView(view);
            ButterKnife.bind(this, view);
            // Pairs with the unregister in onDestroyView. EventBus throws when an object that is
            // still registered registers again, so a recreated view depends on that unregister.
            EventBus.getDefault().register(this);
            mRecyclerView.measure(0, 0);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mRecyclerView.setNestedScrollingEnabled(true);
            programmeAdapter = new GQProgrammeAdapter(context, type);
            mRecyclerView.setAdapter(programmeAdapter);
            emptyView.setText("暂无数据");
            emptyView.setVisibility(View.GONE);
            newTask(256);
            initLister();
        }

        @Override
        protected void initData() {
            super.initData();
            userId = getUserId();
        }

        @Override
        public void refresh() {
            super.refresh();
            limitStart = 0;
            page = 1;
            newTask(256);
        }

        @Override
        public void onTaskStart(int taskId) {
            super.onTaskStart(taskId);
        }

        @Override
        public Object onTaskLoading(int taskId) {
            switch (taskId) {
                case 256:
                    // The list is emptied as soon as the first page is requested, before any
                    // answer arrives.
                    rankingRecommends.clear();
                    initBean.clearPrams();
                    mIsRefreshing = true;
                    page = 1;
                    initBean.addParams("page", String.valueOf(page));
                    initBean.addParams("type", String.valueOf(type));
                    return request(initBean);
                case 258:
                    initBean.clearPrams();
                    // The next page follows from what is loaded. 20 items give 20 / 10 + 1 = 3,
                    // while 15 items give page 2 again, because integer division drops the 5.
                    page = rankingRecommends.size() / 10 + 1;
                    initBean.addParams("page", String.valueOf(page));
                    initBean.addParams("type", String.valueOf(type));
                    return request(initBean);
            }
            return super.onTaskLoading(taskId);
        }

        @Override
        public void onResume() {
            super.onResume();
            EventHomepageEntity eventIsMore = new EventHomepageEntity();
            // True only for a non-empty list whose size is a multiple of 10. 20 gives true, while
            // 15 or 0 give false.
            eventIsMore.more = (rankingRecommends.size() > 0 && rankingRecommends.size() % 10 == 0);
            eventIsMore.type = type;
            EventBus.getDefault().post(eventIsMore);

        }

        @Override
        public void onTaskFinish(int taskId, Object result) {
            ResultParse resultParse = new ResultParse(result);
            // Only a failed first-page load shows the empty label. A failed task 258 leaves the
            // list and adapter untouched.
            if (!resultParse.isSuccess()) {
                switch (taskId) {
                    case 256:
                        programmeAdapter.notifyDataSetChanged();
                        emptyView.setVisibility(View.VISIBLE);
                        mIsRefreshing = false;
                        break;
                }
                return;
            }
            ProgrammeDean rankingRecommend = resultParse.parseRankingRecommend();
            switch (taskId) {
                case 256:
                    emptyView.setVisibility(View.GONE);
                    rankingRecommends.clear();
                    // A null answer or empty list leaves rankingRecommends empty and shows the
                    // label. The adapter still gets the emptied list below, so old rows disappear.
                    if (rankingRecommend == null || ListUtils.isEmpty(rankingRecommend.getRankingRecommend())) {
                        hasMore = false;
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        List<RankingRecommend> dataList = removeNull(rankingRecommend.getRankingRecommend());
                        rankingRecommends.addAll(dataList);
                        hasMore = true;
                    }
                    EventHomepageEntity eventIsMore = new EventHomepageEntity();
                    // more is true only when the answer held exactly 10 entries, a full page. An
                    // answer of 9 or 0 tells listeners no further page is expected.
                    eventIsMore.more = (rankingRecommend != null && rankingRecommend.getRankingRecommend() != null
                            && rankingRecommend.getRankingRecommend().size() == 10);
                    // Events posted after a load use the same type as onResume.
                    eventIsMore.type = type;
                    EventBus.getDefault().post(eventIsMore);
                    programmeAdapter.setData(rankingRecommends);

                    break;
                case 258:
                    // An empty next page adds nothing, and the more flag below becomes false.
                    if (rankingRecommend == null || ListUtils.isEmpty(rankingRecommend.getRankingRecommend())) {
                        hasMore = false;
                    } else {
                        List<RankingRecommend> dataList = removeNull(rankingRecommend.getRankingRecommend());
                        rankingRecommends.addAll(dataList);
                        hasMore = true;
                    }
                    eventIsMore = new EventHomepageEntity();
                    eventIsMore.more = (rankingRecommend != null && rankingRecommend.getRankingRecommend() != null
                            && rankingRecommend.getRankingRecommend().size() == 10);
                    eventIsMore.type = type;
                    EventBus.getDefault().post(eventIsMore);
                    programmeAdapter.setData(rankingRecommends);
                    break;
            }
            mIsRefreshing = false;
        }

        /**
         * 去掉null对象
         */
        public static <T> List<T> removeNull(List<? extends T> list) {
            // Removes every null entry from the given list itself and returns that same list, so
            // the list must support removal.
            list.removeAll(Collections.singleton(null));
            return (List<T>) list;
        }

        @Override
        public void onItemClick(View view, int position) {
            // position indexes articleDatas, and a null entry or an id of 0 or below opens
            // nothing.
            ArticleBean article = articleDatas.get(position);
            if (article != null && article.getId() > 0) {
                Intent intent = new Intent(context, GQArticleInfoActivity.class);
                intent.putExtra("ArticleId", String.valueOf(article.getId()));
                intent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
                intent.putExtra("status", String.valueOf(article.getStatus()));
                // Request code 19 marks this launch when a result comes back to the fragment.
                startActivityForResult(intent, 19);
            }
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Stops event delivery once the view is gone, matching the register in initView.
            EventBus.getDefault().unregister(this);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void sysPublishingBean(EventProgrammedEntity eventProgrammedBean) {
            // Index "4" selects events meant for this fragment. Type 0 reloads from page 1, and
            // any other type asks for the next page.
            if (eventProgrammedBean.getIndex().equals("4")) {
                if (eventProgrammedBean.type == 0) {
                    page = 1;
                    newTask(256);
                } else if (programmeAdapter.getItemCount() % 10 == 0) {
                    newTask(258);
                }
            }
        }

        public void initLister() {

        }

    }

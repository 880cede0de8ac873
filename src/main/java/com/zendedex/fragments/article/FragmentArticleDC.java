/*
 * Shows a paged list of recommended articles that the user can reorder with five radio buttons and
 * extend by swiping. Every load goes through newTask with id 256 for a fresh first page or 258 for
 * the next page. onTaskStart clears the list for 256, onTaskLoading builds the request on the
 * shared initBean from sort and limitStart, and onTaskFinish appends the parsed rows and sets
 * hasMore. Tapping a row opens the article detail for a result, and an OK result from that screen
 * reloads the first page. limitStart, hasMore and mArticleBeen are the state these steps share.
 */
package com.zendedex.fragments.article;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.activity.GQArticleInfoActivity;
import com.zendedex.adapter.GQArticleAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ArticleBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ui.MDropArticleGridView;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentArticleDC extends BaseFragment implements View.OnClickListener,
        SwipeRefreshLoadLayout.OnRefreshListener,
        SwipeRefreshLoadLayout.LoadMoreListener,
        GQArticleAdapter.OnItemClickListener {

    private SwipeRefreshLoadLayout dc_swioelayout;
    private RecyclerView dc_recycler;
    /**
     * Sent as the focuse parameter, but only when sort is 4.
     */
    String focuse = "1";

    /**
     * Backing list handed to the adapter; it is only changed in place with clear and addAll, so
     * the adapter keeps seeing the same list object.
     */
    private List<ArticleBean> mArticleBeen = new ArrayList<ArticleBean>();
    private GQArticleAdapter mAdapter = null;
    private RadioButton btnZgs, btnZj, btnZgy, btnGz, btnZx;
    private RadioButton btnrb[];
    private RadioGroup group;
    /**
     * Offset of the page being requested: 0 for the first page, then 10, 20 and so on as next
     * pages load with limitNum 10.
     */
    private int limitStart = 0;
    private int limitNum = 10;
    /**
     * Set true after any non-empty page, even a short one, so loadMore asks once more and only an
     * empty page stops further requests.
     */
    private boolean hasMore = false;
    int sort = 1;
    private TextView emptyView;
    private boolean mIsRefreshing = false;
    /**
     * One request object reused for every page; each load clears its parameters before adding the
     * current set.
     */
    RequestBean initBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/recommend/listIndex", Method.GET);

    @Override
    protected void initView(View fragmentRootView) {
        super.initView(fragmentRootView);
        emptyView = (TextView) fragmentRootView.findViewById(R.id.tv_empty);
        emptyView.setText("暂无推荐");
        btnZgs = (RadioButton) fragmentRootView.findViewById(R.id.rb_group_col_zuigs);
        btnZj = (RadioButton) fragmentRootView.findViewById(R.id.rb_group_col_zj);
        btnZgy = (RadioButton) fragmentRootView.findViewById(R.id.rb_group_col_zgy);
        btnGz = (RadioButton) fragmentRootView.findViewById(R.id.rb_group_col_gz);
        btnZx = (RadioButton) fragmentRootView.findViewById(R.id.rb_group_col_zx);
        // Array position is the index setViews uses, not the sort value: Zj is 0 with sort 1 and
        // Zx is 1 with sort 0, while Zgs, Zgy and Gz use 2, 3 and 4 for both.
        btnrb = new RadioButton[]{btnZj, btnZx, btnZgs, btnZgy, btnGz};
        group = (RadioGroup) fragmentRootView.findViewById(R.id.rb_group_col);
        btnZj.setOnClickListener(this);
        btnZgs.setOnClickListener(this);
        btnZgy.setOnClickListener(this);
        btnZx.setOnClickListener(this);
        btnGz.setOnClickListener(this);
        dc_swioelayout = (SwipeRefreshLoadLayout) fragmentRootView.findViewById(R.id.id_activity_change_recycler_swipe);
        dc_recycler = (RecyclerView) fragmentRootView.findViewById(R.id.id_frag_article_lv);
        dc_swioelayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        dc_swioelayout.setOnRefreshListener(this);
        dc_swioelayout.setLoadMoreListener(this);
        dc_recycler.setHasFixedSize(true);

        dc_recycler.setLayoutManager(new LinearLayoutManager(context));

        dc_recycler.addItemDecoration(new DividerItemDecoration(context,
                LinearLayoutManager.VERTICAL));

        mAdapter = new GQArticleAdapter(context, mArticleBeen);
        dc_recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Loads the first page as soon as the views exist, with the default sort of 1.
        newTask(256);
        initLister();
    }

    public void initLister() {
        // Swallow touches on the list while a refresh is in progress
        dc_recycler.setOnTouchListener(new View.OnTouchListener() {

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
    }

    @Override
    public void onClick(View v) {
        // Each button sets the checked states through setViews, records the sort code sent to the
        // server, and reloads from the first page.
        if (v.getId() == R.id.rb_group_col_zj) {
            setViews(0);
            sort = 1;
            newTask(256);
        } else if (v.getId() == R.id.rb_group_col_zx) {
            setViews(1);
            sort = 0;
            newTask(256);
        } else if (v.getId() == R.id.rb_group_col_zuigs) {
            sort = 2;
            setViews(2);
            newTask(256);
        } else if (v.getId() == R.id.rb_group_col_zgy) {
            sort = 3;
            setViews(3);
            newTask(256);
        } else if (v.getId() == R.id.rb_group_col_gz) {
            sort = 4;
            setViews(4);
            newTask(256);
        }
    }

    /**
     * Checks only the button at pos and unchecks every other button in btnrb; a pos outside 0 to 4
     * unchecks them all.
     */
    private void setViews(int pos) {
        if (btnrb != null && btnrb.length > 0) {
            for (int i = 0; i < btnrb.length; i++) {
                if (i == pos) {
                    btnrb[i].setChecked(true);
                } else {
                    btnrb[i].setChecked(false);
                }
            }
        }
    }

    @Override
    public void onTaskStart(int id) {
        super.onTaskStart(id);
        if (id == 256) {
            // The list is emptied, and the adapter told, before the request, so a failed first
            // page leaves it empty.
            mArticleBeen.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    // 256 loads the first page, 258 loads the next page
    @Override
    public Object onTaskLoading(int id) {
        if (id == 256) {
            initBean.clearPrams();
            initBean.addParams("sort", sort + "");
            // Resetting the offset here makes every first-page load start at 0, whatever paging
            // happened before.
            limitStart = 0;
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            initBean.addParams("type", "1");
            // For sort 4, which the Gz button sets, the focuse value is added too.
            if (sort == 4) {
                initBean.addParams("focuse", focuse);
            }
            return request(initBean);
        } else if (id == 258) {
            initBean.clearPrams();
            // The offset advances before the request; with limitNum 10 a second page asks for
            // limitStart 10 and a third for 20.
            limitStart += limitNum;
            initBean.addParams("sort", sort + "");
            initBean.addParams("limitStart", String.valueOf(limitStart));
            initBean.addParams("limitNum", String.valueOf(limitNum));
            initBean.addParams("type", "1");
            if (sort == 4) {
                initBean.addParams("focuse", focuse);
            }
            return request(initBean);
        }

        return super.onTaskLoading(id);
    }

    @Override
    public void onTaskFinish(int id, Object result) {
        super.onTaskFinish(id, result);
        // Both the pull-to-refresh and load-more indicators stop first, whatever the outcome.
        dc_swioelayout.setRefreshing(false);
        dc_swioelayout.setLoadMore(false);
        ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            // On failure only the first-page task refreshes the view and shows the empty text. A
            // failed next page leaves the rows and hasMore unchanged and takes its offset back.
            if (id == 256) {
                mAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
                mIsRefreshing = false;
            } else if (id == 258) {
                // Example: a next page requested at limitStart 20 fails, the offset returns to 10,
                // and the next loadMore asks for 20 again.
                limitStart -= limitNum;
            }
            return;
        }
        List<ArticleBean> result1 = parse.parseArticlePageBean();
        if (id == 256) {
            if (!ListUtils.isEmpty(result1)) {
                emptyView.setVisibility(View.GONE);
                mArticleBeen.addAll(result1);
                hasMore = true;
            } else {
                hasMore = false;
                emptyView.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        } else if (id == 258) {
            if (!ListUtils.isEmpty(result1)) {
                // Rows are inserted after the current last row, so a second page of 10 arriving
                // after 10 rows is reported as inserted at position 10 with count 10.
                int startIndex = mArticleBeen.size();
                mArticleBeen.addAll(result1);
                mAdapter.notifyItemRangeInserted(startIndex, result1.size());
                hasMore = true;
            } else {
                hasMore = false;
            }
        }
        mIsRefreshing = false;
    }

    @Override
    public void loadMore() {
        // Does nothing once hasMore is false, so load-more gestures after an empty page send no
        // request.
        if (hasMore) {
            newTask(258);
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        newTask(256);
    }

    @Override
    public void onRefresh() {
        newTask(256);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 19 is the request code onItemClick uses to open an article, so returning OK from
            // that screen reloads the list from the first page.
            if (requestCode == 19) {
                newTask(256);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        ArticleBean articleBean = mArticleBeen.get(position);
        // A null bean or an id of 0 or less opens nothing.
        if (articleBean != null && articleBean.getId() > 0) {
            Intent intent = new Intent(context, GQArticleInfoActivity.class);
            intent.putExtra("ArticleId", String.valueOf(articleBean.getId()));
            intent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
            startActivityForResult(intent, 19);
        }
    }

    @Override
    public void scrollTop() {
        if (dc_recycler != null) {
            dc_recycler.smoothScrollToPosition(0);
        }
    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_frag_article_dc;
    }
}

/*
 * Shows recommendations from experts the user follows in a pull-to-refresh list with an
 * empty-state view. Every resume or pull-down starts task 256, which sends the list GET. When it
 * finishes, mBeen is replaced with the returned rows, and the empty view is shown when there are
 * none. A FollowEventBean of type 0 with the row count is then posted so FollowFragment can put it
 * in the first tab's title. Rows are only displayed here, with no click handling.
 */
package com.zendedex.fragments.follow;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.adapter.follow.GQFollowExpertProgrammeAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.follow.FollowEventBean;
import com.zendedex.beans.follow.FollowExpertProgamme;
import com.zendedex.beans.follow.FollowExpertProgammeBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.WrapContentLinearLayoutManager;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FollowExpertProgrammeFragment extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener {

    @BindView(R.id.id_frag_article_lv)
    RecyclerView recyclerView;

    @BindView(R.id.id_swipe_article)
    SwipeRefreshLoadLayout layoutSwiperefresh;

    @BindView(R.id.iv_empty)
    ImageView iv_empty;

    @BindView(R.id.tv_1)
    TextView tv_1;

    @BindView(R.id.tv_2)
    TextView tv_2;

    @BindView(R.id.rl_empty)
    RelativeLayout emptyView;

    /**
     * Created in initView over mBeen; it exists only after the view is bound.
     */
    private GQFollowExpertProgrammeAdapter mAdapter;

    /**
     * Filled by a successful load and emptied on refresh or a failed load; notifyDataSetChanged
     * follows each change.
     */
    private List<FollowExpertProgamme> mBeen = new ArrayList<>();
    /**
     * Set true when a list request is built; the touch handler from initLister reads it.
     */
    private boolean mIsRefreshing = false;

    private List<String> mLeagueIds = new ArrayList<>();

    /**
     * One request object reused for every load; its parameters are cleared before each request.
     */
    private RequestBean initBean = new RequestBean("https://api.example/interface/v3.6/xqty/focus/recommend/list", Method.GET);

    @Override
    protected int setContentLayout() {
        return R.layout.layout_frag_my_recommend_dc;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);

        iv_empty.setBackground(context.getResources().getDrawable(R.mipmap.icon_default_nodata));

        tv_1.setText("您关注的专家尚未有新推荐");

        // Html.fromHtml turns the font tag into styled text, so part of this prompt line shows in
        // the app's accent color.
        tv_2.setText(Html.fromHtml("去<font color= '#FF5554'>精选大厅</font> 看看吧"));

        // Hidden until a load returns no rows or fails.
        emptyView.setVisibility(View.GONE);

        layoutSwiperefresh.setColorSchemeColors(getResources().getColor(R.color.app_main_color));

        layoutSwiperefresh.setOnRefreshListener(this);

        layoutSwiperefresh.setLoadMoreListener(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getMyActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new GQFollowExpertProgrammeAdapter(context, mBeen);

        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, including direct onResume calls.
        newTask(256);

    }

    /**
     * While mIsRefreshing is true, every touch on the list is consumed, which blocks scrolls and
     * taps.
     */
    public void initLister() {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (mIsRefreshing) {
                    return true;
                } else {
                    return false;
                }

            }
        });

    }

    @Override
    public void onTaskStart(int tag) {
        super.onTaskStart(tag);
    }

    @Override
    public Object onTaskLoading(int tag) {
        // Only tag 256 is handled here; any other tag goes to the base class.
        if (tag == 256) {//初始化

            initBean.clearPrams();

            mIsRefreshing = true;

            return request(initBean);
        }
        return super.onTaskLoading(tag);
    }

    @Override
    public void onTaskFinish(int tag, Object result) {
        super.onTaskFinish(tag, result);
        ResultParse resultParse = new ResultParse(result);

        // Spinners stop on every finish, whether it succeeded or not.
        layoutSwiperefresh.setRefreshing(false);
        layoutSwiperefresh.setLoadMore(false);

        if (resultParse.isSuccess()) {
            FollowExpertProgammeBean followExpertBeanData = resultParse.parseFollowExpertProgammeData();
            if (tag == 256) {
                // Clearing first makes a load replace the rows rather than append to them.
                mBeen.clear();

                ArrayList<FollowExpertProgamme> list1 = followExpertBeanData != null ? followExpertBeanData.getList() : null;

                // A null body or an empty list leaves mBeen empty and shows the empty view.
                if (followExpertBeanData == null || ListUtils.isEmpty(followExpertBeanData.getList())) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);

                    List<FollowExpertProgamme> followExpertProgammes = ListUtil.removeNull(list1);

                    mBeen.addAll(followExpertProgammes);
                }

                // Type 0 marks this count for the first tab; for example, three rows post "3",
                // which FollowFragment shows in brackets after the first title.
                FollowEventBean eventBean = new FollowEventBean();
                eventBean.setType(0);
                eventBean.setAcount(mBeen.size()+"");
                EventBus.getDefault().post(eventBean);

                mAdapter.notifyDataSetChanged();

            }

        } else {
            // A failed load drops stale rows, shows the empty view and lets touches reach the list
            // again.
            if (tag == 256) {
                mBeen.clear();
                mAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);

                mIsRefreshing = false;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Rows are cleared and the adapter told before the reload, so the list stays blank while
        // the request runs.
        mBeen.clear();
        mAdapter.notifyDataSetChanged();
        newTask(256);
    }

    @Override
    public void loadMore() {

    }

}

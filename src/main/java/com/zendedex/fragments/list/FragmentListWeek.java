/*
 * Shows a ranking list loaded from one ranking endpoint, with a row for the logged-in user's own
 * rank and stats. initView binds the views, attaches an adapter over mBeen and starts task 259.
 * onTaskLoading sets mIsRefreshing and builds the request. onTaskFinish clears the flag, refills
 * mBeen and, for a logged-in user with a rank, fills the own row through setMyInfo. While the flag
 * is set, the list consumes its touch events. Collect toggles from the adapter post a follow or
 * unfollow request, or open login when no user is logged in.
 */
package com.zendedex.fragments.list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.adapter.list.GQListDataAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ListDataBean;
import com.zendedex.beans.ListRQBean;
import com.zendedex.http.Method;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Listens to its own refresh layout for pull and load-more callbacks and to the adapter for
 * collect toggles; all three listeners are registered in initView.
 */
public class FragmentListWeek extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener,
        SwipeRefreshLoadLayout.LoadMoreListener, GQListDataAdapter.onCollectListener {
    /**
     * Hidden in initView and shown again only by a successful load that carries a my entry.
     */
    @BindView(R.id.ll_title)
    View llTitle;
    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_data)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;

    @BindView(R.id.tv_my_rank)
    TextView tvRank;
    @BindView(R.id.iv_my_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_my_nickname)
    TextView tvName;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_winrate)
    TextView tvWinRate;
    @BindView(R.id.tv_profit)
    TextView tvProfitRate;
    @BindView(R.id.id_rl_my)
    LinearLayout layoutMy;
    @BindView(R.id.id_img_level)
    ImageView imgLevel;
    @BindView(R.id.id_line2)
    View viewMy;
    @BindView(R.id.tv_day_recommend)
    TextView tvDayRecommend;


    /**
     * Cleared and refilled in onTaskFinish. It is handed to the adapter in initView.
     */
    private List<ListDataBean> mBeen = new ArrayList<>();
    private GQListDataAdapter mAdapter = null;
    /**
     * Set in onTaskLoading for task 259 and cleared in onTaskFinish, so every load, the first one
     * included, blocks touches on the list.
     */
    private boolean mIsRefreshing = false;
    /**
     * Reused for every load of task 259, with its parameters cleared before each request.
     */
    private RequestBean dataBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/new/ranking/week", Method.GET);
    /**
     * The my entry from the latest successful load that had one. setMyInfo and the own-row click
     * listener read it, so it must be set before either of them runs.
     */
    private ListDataBean dataInfo;


    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_list_nr;
    }

    @Override
    protected void initView(View contentView) {
        // Must come first; the @BindView fields are null until this call.
        ButterKnife.bind(this, contentView);
        llTitle.setVisibility(View.GONE);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        mAdapter = new GQListDataAdapter(context, mBeen);
        mAdapter.setCollectListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // The first load. onTaskLoading sets mIsRefreshing for it, so the list ignores touches
        // until the load finishes.
        newTask(259);
        initLister();
    }

    public void initLister() {
        // Returning true marks the event as handled, so the RecyclerView's own onTouchEvent is
        // skipped while a load runs. Returning false lets the event through.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing)
                    return true;
                return false;
            }
        });
    }

    /**
     * Only restarts task 259; the touch-blocking flag is set later in onTaskLoading.
     */
    @Override
    public void refresh() {
        newTask(259);
    }

    /**
     * Called through the listener set in initView. The layout's refreshing state ends in
     * onTaskFinish.
     */
    @Override
    public void onRefresh() {
        newTask(259);
    }


    /**
     * isCollect picks the add endpoint (true) or the remove endpoint (false), each sent with
     * followerId and leaderId. With no login, nothing is posted and the login screen opens with
     * request code 1.
     */
    @Override
    public void Collect(boolean isCollect, String leaderid) {
        if (LoginUtility.isLogin()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("followerId", LoginUtility.getLoginUser().getId());
            map.put("leaderId", leaderid);
            String url = isCollect ? "https://mobile.sportsapp.example/interface/v3.6/focus/add"
                    : "https://mobile.sportsapp.example/interface/v3.6/focus/remove";
            OkHttpUtil.getInstance(context).post(url, map, new OkHttpUtil.OnOkHttpCallBack() {
                @Override
                public void onFailure(String failue) {
                    // A failed post shows the message and reloads the list, so the rows are
                    // redrawn from the server's data.
                    ToastUtils.toastShort(failue);
                    newTask(259);
                }

                @Override
                public void onSuccess(String data) {

                }
            });
        } else {
            IntentUtils.gotoActivityWithRequest(context, GQUserLoginActivity.class, 1);
        }

    }


    /**
     * Empty, so no pages beyond the single task 259 load are fetched.
     */
    @Override
    public void loadMore() {

    }

    @Override
    public Object onTaskLoading(int taskId) {
        if (259 == taskId) {
            // Setting the flag here covers every load alike, whether it comes from initView,
            // refresh, onRefresh or a failed collect.
            mIsRefreshing = true;
            // Drops parameters left on the shared dataBean, so each load sends the same request.
            dataBean.clearPrams();
            return request(dataBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // Both are cleared before the success check, so a failed load still ends the refresh and
        // unblocks the list.
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
        ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            // mBeen and the adapter are left untouched on failure, so earlier rows stay while the
            // empty text is shown.
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        if (259 == taskId) {
            ListRQBean bean = parse.parseRQDataBeen();
            // Without a my entry, dataInfo and the own-row and title views keep what an earlier
            // load set.
            if (bean.getMy() != null) {
                dataInfo = bean.getMy();
                // The row and divider follow login state only. A logged-in user with an empty rank
                // sees the row, but setMyInfo does not refresh it.
                layoutMy.setVisibility(LoginUtility.isLogin() ? View.VISIBLE : View.GONE);
                viewMy.setVisibility(LoginUtility.isLogin() ? View.VISIBLE : View.GONE);
                // Visible when logged in or when at least one ranked item came back; hidden for a
                // logged-out user with no items.
                llTitle.setVisibility(LoginUtility.isLogin() || !ListUtils.isEmpty(bean.getRank_items()) ? View.VISIBLE : View.GONE);
                // isAdded guards setMyInfo, whose getResources calls throw when the fragment is
                // not attached. The day-recommend text is set only inside setMyInfo, so it updates
                // only for a logged-in user with a rank.
                if (LoginUtility.isLogin() && !TextUtils.isEmpty(dataInfo.getRank()) && isAdded())
                    setMyInfo();

            }
            // Cleared here so a reload replaces the list rather than adding to it. With no ranked
            // items, the empty text appears only for logged-out users.
            mBeen.clear();
            if (!ListUtils.isEmpty(bean.getRank_items())) {
                mBeen.addAll(bean.getRank_items());
                emptyView.setVisibility(View.GONE);
            } else
                if (LoginUtility.isLogin()) emptyView.setVisibility(View.GONE);
                else emptyView.setVisibility(View.VISIBLE);
            // Always needed after a successful load, because mBeen was cleared above.
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fills the own-rank row from dataInfo, which must be non-null. Empty text values show as an
     * empty string, and imgHead is reloaded only when the avatar value is non-empty.
     */
    public void setMyInfo() {
        tvDayRecommend.setText(TextUtils.isEmpty(dataInfo.getDayRecommend()) ? "" : dataInfo.getDayRecommend());
        // Hidden when the value is empty or exactly "0": "0" hides it and "5" shows it.
        tvDayRecommend.setVisibility(TextUtils.isEmpty(dataInfo.getDayRecommend()) || dataInfo.getDayRecommend().equals("0") ? View.GONE : View.VISIBLE);
        tvRank.setText(TextUtils.isEmpty(dataInfo.getRank()) ? "" : dataInfo.getRank());
        tvRank.setTextColor(getResources().getColor(R.color.app_main_color));
        imgHead.setBorderColor(getResources().getColor(R.color.app_main_color));
        tvName.setText(TextUtils.isEmpty(dataInfo.getNickname()) ? "" : dataInfo.getNickname());
        if (!TextUtils.isEmpty(dataInfo.getAvatar()))
            ImageLoadDisplay.displayHead(imgHead, dataInfo.getAvatar(), R.mipmap.ic_user_icon_big);
        tvWinRate.setText(TextUtils.isEmpty(dataInfo.getWinRate()) ? "" : dataInfo.getWinRate());
        tvProfitRate.setText(TextUtils.isEmpty(dataInfo.getProfitRate()) ? "" : dataInfo.getProfitRate());
        // Each call sets a new listener that reads dataInfo when clicked, so it uses the most
        // recent entry. The user id becomes a string by appending "".
        layoutMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.gotoUserCenter(getMyActivity(), dataInfo.getUserid() + "", dataInfo.getNickname());
            }
        });
        String win = dataInfo.getWinNum();
        String draw = dataInfo.getDrawNum();
        String lose = dataInfo.getLoseNum();
        // Counts that do not parse as decimal integers show as 0. E.g.
        // "3", "01", "2" gives "赢3 走1 输2".
        tvCount.setText("赢" + Utils.parseCount(win) + " 走" + Utils.parseCount(draw) + " 输" + (Utils.parseCount(lose)));
        // Sets the level badge in imgLevel from the entry's level.
        Utils.getBadgeLogo(dataInfo.getLevel(), imgLevel);
    }

}

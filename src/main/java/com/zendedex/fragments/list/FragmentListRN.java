/*
 * Shows a ranking list loaded from one ranking endpoint, plus a row with the logged-in user's own
 * rank and stats. initView binds the views, sets up the RecyclerView over mBeen and starts task
 * 259. onTaskLoading builds the request for that id, and onTaskFinish parses the result, refills
 * mBeen and fills the own-rank row through setMyInfo. refresh and onRefresh rerun the same task
 * and set mIsRefreshing, which makes the list consume touches until onTaskFinish clears the flag.
 * Collect toggles from the adapter post a follow or unfollow request, or open login when no user
 * is logged in.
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
public class FragmentListRN extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener,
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
    @BindView(R.id.id_img_level)
    ImageView imgLevel;
    @BindView(R.id.id_rl_my)
    LinearLayout layoutMy;
    @BindView(R.id.id_line2)
    View viewMy;
    @BindView(R.id.tv_day_recommend)
    TextView tvDayRecommend;

    /**
     * Cleared and refilled only in onTaskFinish. It is handed to the adapter in initView.
     */
    private List<ListDataBean> mBeen = new ArrayList<>();
    private GQListDataAdapter mAdapter = null;
    /**
     * Set by refresh and onRefresh, and cleared in onTaskFinish. The first load from initView
     * leaves it false.
     */
    private boolean mIsRefreshing = false;
    /**
     * One request object is reused for every load of task 259, and its parameters are cleared
     * before each use.
     */
    private RequestBean dataBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/new/ranking/sevenDays", Method.GET);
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
        // Must run before any bound field is touched; until then every @BindView field is null.
        ButterKnife.bind(this, contentView);
        llTitle.setVisibility(View.GONE);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        // Rows reach the screen by refilling mBeen and notifying this adapter in onTaskFinish.
        mAdapter = new GQListDataAdapter(context, mBeen);
        mAdapter.setCollectListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // The first load. mIsRefreshing is not set here, so the list stays touchable while this
        // load runs.
        newTask(259);
        initLister();
    }

    public void initLister() {
        // Returning true marks the event as handled, so the RecyclerView's own onTouchEvent is
        // skipped and the list cannot scroll while a refresh runs. Returning false passes the
        // event on as usual.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing)
                    return true;
                return false;
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void refresh() {
        // Same as onRefresh: flags the refresh so the list ignores touches, then reloads task 259.
        mIsRefreshing = true;
        newTask(259);
    }

    @Override
    public void onRefresh() {
        // Called through the listener set in initView. The layout's refreshing state is ended in
        // onTaskFinish, whether the load succeeds or fails.
        mIsRefreshing = true;
        newTask(259);
    }

    @Override
    public void loadMore() {

    }

    /**
     * isCollect picks the add endpoint (true) or the remove endpoint (false). Both receive the
     * logged-in user's id as followerId and leaderid as leaderId. Without a login, this sends
     * nothing and opens the login screen with request code 1.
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
                    // On failure, the message is shown and the list reloaded, so the rows are
                    // redrawn from what the server returns.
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

    @Override
    public Object onTaskLoading(int taskId) {
        // Only task 259 is built here; any other id goes to BaseFragment.
        if (259 == taskId) {
            // Clears any parameters left on the shared dataBean, so each load sends the same
            // request.
            dataBean.clearPrams();
            return request(dataBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // The refreshing state and the flag are cleared before the success check, so a failed load
        // still ends the refresh and unblocks touches.
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
        ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            // On failure, mBeen and the adapter are left as they were, so earlier rows stay in
            // place while the empty text is shown.
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        if (259 == taskId) {
            ListRQBean bean = parse.parseRQDataBeen();
            // Without a my entry, dataInfo and the own-row and title views keep whatever an
            // earlier load set.
            if (bean.getMy() != null) {
                dataInfo = bean.getMy();
                tvDayRecommend.setText(TextUtils.isEmpty(dataInfo.getDayRecommend()) ? "" : dataInfo.getDayRecommend());
                // Hidden when the value is empty or exactly "0": "0" hides it and "2" shows it.
                tvDayRecommend.setVisibility(TextUtils.isEmpty(dataInfo.getDayRecommend()) || dataInfo.getDayRecommend().equals("0") ? View.GONE : View.VISIBLE);
                // The own row and its divider follow login state, not whether a rank came back. A
                // logged-in user with an empty rank sees the row, but setMyInfo does not refill
                // it.
                layoutMy.setVisibility(LoginUtility.isLogin() ? View.VISIBLE : View.GONE);
                viewMy.setVisibility(LoginUtility.isLogin() ? View.VISIBLE : View.GONE);
                // The title shows when the user is logged in or at least one ranked item came
                // back. A logged-out user with no items keeps it hidden.
                llTitle.setVisibility(LoginUtility.isLogin() || !ListUtils.isEmpty(bean.getRank_items()) ? View.VISIBLE : View.GONE);
                // isAdded guards setMyInfo, whose getResources calls throw once the fragment is no
                // longer attached.
                if (LoginUtility.isLogin() && !TextUtils.isEmpty(dataInfo.getRank()) && isAdded())
                    setMyInfo();

            }
            // Cleared here, so each load replaces the list instead of appending to it. With no
            // ranked items, the empty text shows only to logged-out users.
            mBeen.clear();
            if (!ListUtils.isEmpty(bean.getRank_items())) {
                mBeen.addAll(bean.getRank_items());
                emptyView.setVisibility(View.GONE);
            } else
                if (LoginUtility.isLogin()) emptyView.setVisibility(View.GONE);
                else emptyView.setVisibility(View.VISIBLE);
            // Runs after every successful load, since mBeen was cleared above.
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Fills the own-rank row from dataInfo, which must be non-null. Empty text fields show as an
     * empty string. The avatar is loaded only when its value is non-empty; otherwise imgHead keeps
     * its current image.
     */
    public void setMyInfo() {
        tvRank.setText(TextUtils.isEmpty(dataInfo.getRank()) ? "" : dataInfo.getRank());
        tvRank.setTextColor(getResources().getColor(R.color.app_main_color));
        imgHead.setBorderColor(getResources().getColor(R.color.app_main_color));
        tvName.setText(TextUtils.isEmpty(dataInfo.getNickname()) ? "" : dataInfo.getNickname());
        if (!TextUtils.isEmpty(dataInfo.getAvatar()))
            ImageLoadDisplay.displayHead(imgHead, dataInfo.getAvatar(), R.mipmap.ic_user_icon_big);
        tvWinRate.setText(TextUtils.isEmpty(dataInfo.getWinRate()) ? "" : dataInfo.getWinRate());
        tvProfitRate.setText(TextUtils.isEmpty(dataInfo.getProfitRate()) ? "" : dataInfo.getProfitRate());
        // Each call sets a new listener that reads dataInfo at click time, so it uses the latest
        // loaded entry. The user id is turned into a string by appending "".
        layoutMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.gotoUserCenter(getMyActivity(), dataInfo.getUserid() + "", dataInfo.getNickname());
            }
        });
        String win = dataInfo.getWinNum();
        String draw = dataInfo.getDrawNum();
        String lose = dataInfo.getLoseNum();
        // A count that is null or not a decimal integer string shows as 0. E.g. win "3", draw
        // "01", lose "2" gives "赢3 走1 输2".
        tvCount.setText("赢" + Utils.parseCount(win) + " 走" + Utils.parseCount(draw) + " 输" + (Utils.parseCount(lose)));
        // Chooses the level badge shown in imgLevel from the entry's level.
        Utils.getBadgeLogo(dataInfo.getLevel(), imgLevel);
    }

}

/*
 * Shows a profit ranking list with the signed-in user's own entry, including win rate, total
 * profit and win, draw and lose counts. initView binds the views, relabels the two header columns,
 * wires pull-to-refresh and the adapter, and starts task 259. onTaskLoading sends the GET request,
 * and onTaskFinish parses the result into the shared list mBeen and the own-entry row. The adapter
 * reads mBeen directly, so the list is refilled in place and then notifyDataSetChanged is called.
 * mIsRefreshing is set by onRefresh and cleared on each result, and the list ignores touches while
 * it is set.
 */
package com.zendedex.fragments.rank;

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
import com.zendedex.adapter.list.GQListDataAllAdapter;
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
 * 盈利榜
 */

public class FragmentRankYl extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener, GQListDataAllAdapter.onCollectListener {

    @BindView(R.id.recycler_swipe) SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_data)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty) TextView emptyView;
    /**
     * Header labels that initView sets to the total profit and win rate titles.
     */
    @BindView(R.id.id_yl_title) TextView tvYl;
    @BindView(R.id.id_yll) TextView tvyll;
    @BindView(R.id.ll_title) View llTitle;
    @BindView(R.id.tv_my_rank) TextView tvRank;
    @BindView(R.id.iv_my_head) CircleImageView imgHead;
    @BindView(R.id.tv_my_nickname) TextView tvName;
    @BindView(R.id.tv_count) TextView tvCount;
    @BindView(R.id.tv_winrate) TextView tvWinRate;
    @BindView(R.id.tv_profit) TextView tvTotalRate;
    @BindView(R.id.id_rl_my) LinearLayout layoutMy;
    @BindView(R.id.id_line2) View viewMy;
    @BindView(R.id.id_img_level) ImageView imgLevel;
    @BindView(R.id.tv_day_recommend)
    TextView tvDayRecommend;

    /**
     * Shared by reference with the adapter, which renders whatever this list holds after each
     * notify.
     */
    private List<ListDataBean> mBeen = new ArrayList<>();
    /**
     * Own-entry data from the latest response with a my part. Both setMyInfo and the row's click
     * handler read it.
     */
    private ListDataBean dataInfo;
    private GQListDataAllAdapter mAdapter = null;

    /**
     * Reused for every load of task 259; its parameters are cleared before each send.
     */
    private RequestBean dataBean = new RequestBean( "https://mobile.scoreapp.example/interface/v3.6/new/ranking/profit", Method.GET);

    private boolean mIsRefreshing = false;


    @Override
    public void onRefresh() {
        // The flag is raised before the load starts, so touches are blocked until onTaskFinish
        // clears it.
        mIsRefreshing = true;
        newTask(259);
    }

    @Override
    public void loadMore() {

    }
    @Override
    public void Collect(boolean isFocuse, String uid) {
        if (LoginUtility.isLogin()){
            HashMap<String, String> params = new HashMap<>();
            params.put("followerId", LoginUtility.getLoginUser().getId());
            params.put("leaderId",uid );
            String url= "https://mobile.scoreapp.example/interface/v3.6/focus/add";
            if (!isFocuse){
                url="https://mobile.scoreapp.example/interface/v3.6/focus/remove";
            }
            OkHttpUtil.getInstance(context).post(url, params, new OkHttpUtil.OnOkHttpCallBack() {
                @Override
                public void onFailure(String errMsg) {
                    ToastUtils.toastShort(errMsg);
                    // A failed follow change reloads the ranking, so rows return to the server's
                    // state.
                    newTask(259);
                }

                @Override
                public void onSuccess(String result) {
                }
            });
        }else{
            // Without a login, the login screen opens with request code 1 and nothing is posted.
            IntentUtils.gotoActivityWithRequest(context, GQUserLoginActivity.class, 1);
        }
    }
    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_list_nr;
    }

    @Override
    protected void initData() {
    }
    /**
     * The list is emptied when a response arrives. A response without items therefore leaves it
     * empty rather than showing the previous ranking.
     */
    @Override
    public Object onTaskLoading(int taskId) {
        switch (taskId){
            case 259:
                // Clears parameters left from the previous send; other task ids fall through to
                // BaseFragment.
                dataBean.clearPrams();
                return request(dataBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // The spinner and the touch block end before parsing, whether or not the response
        // succeeds.
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
        ResultParse parse = new ResultParse(result);
        // A failed response leaves the list and the empty message as they were.
        if (parse.isSuccess()) {
            switch (taskId) {
                case 259:
                    ListRQBean beanM = parse.parseRQDataBeen();
                    if (beanM.getMy()!=null){
                        dataInfo =beanM.getMy();
                        // The daily recommendation label is set here for any user, signed in or
                        // not. It hides when the value is empty or "0".
                        tvDayRecommend.setText(TextUtils.isEmpty(dataInfo.getDayRecommend())?"":dataInfo.getDayRecommend());
                        tvDayRecommend.setVisibility(TextUtils.isEmpty(dataInfo.getDayRecommend())||dataInfo.getDayRecommend().equals("0") ? View.GONE : View.VISIBLE);
                        // The own-entry row and its divider show only for a signed-in user. A
                        // response without a my part leaves them unchanged.
                        layoutMy.setVisibility(LoginUtility.isLogin() ? View.VISIBLE : View.GONE);
                        viewMy.setVisibility(LoginUtility.isLogin() ? View.VISIBLE : View.GONE);
                        // The header hides only when the user is signed out and there are no
                        // items.
                        llTitle.setVisibility(!LoginUtility.isLogin()&& ListUtils.isEmpty(beanM.getRank_items()) ? View.GONE : View.VISIBLE);
                        // setMyInfo needs an attached fragment for its resources and a non-empty
                        // rank. Otherwise the row keeps its previous contents.
                        if (LoginUtility.isLogin()&&!TextUtils.isEmpty(dataInfo.getRank())&&isAdded()){
                            setMyInfo();
                        }
                    }
                    // The list is replaced by the response's items, and emptied when it has none.
                    mBeen.clear();
                    if (!ListUtils.isEmpty(beanM.getRank_items())) {
                        mBeen.addAll(beanM.getRank_items());
                    }
                    // The adapter is notified before the empty message is updated, and both follow
                    // the refilled mBeen.
                    mAdapter.notifyDataSetChanged();
                    if (!ListUtils.isEmpty(mBeen)) {
                        emptyView.setVisibility(View.GONE);
                    } else {
                        // An empty ranking shows the empty message only to signed-out users.
                        if (LoginUtility.isLogin()){
                            emptyView.setVisibility(View.GONE);
                        }else{
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }
    }
    /**
     * Fills the own-entry row from dataInfo, which must already be set.
     */
    public void setMyInfo(){
        tvRank.setText(TextUtils.isEmpty(dataInfo.getRank())?"":dataInfo.getRank());
        tvRank.setTextColor(getResources().getColor(R.color.app_main_color));
        imgHead.setBorderColor(getResources().getColor(R.color.app_main_color));
        tvName.setText(TextUtils.isEmpty(dataInfo.getNickname())?"":dataInfo.getNickname());
        if (!TextUtils.isEmpty(dataInfo.getAvatar())) {
            ImageLoadDisplay.displayHead(imgHead, dataInfo.getAvatar(), R.mipmap.ic_user_icon_big);
        }
        tvWinRate.setText(TextUtils.isEmpty(dataInfo.getWinRate()) ? "" : dataInfo.getWinRate());
        // Total profit and win rate are shown as the server sends them, or as blank text when
        // empty.
        tvTotalRate.setText(!TextUtils.isEmpty(dataInfo.getTotalProfit()) ? dataInfo.getTotalProfit() : "");
        layoutMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dataInfo is read at click time, so the click always opens the entry from the
                // latest response.
                IntentUtils.gotoUserCenter(getMyActivity(), ""+dataInfo.getUserid(), dataInfo.getNickname());
            }
        });
        // The win, draw and lose counts are parsed as integers. Null, empty or non-numeric text
        // shows as 0. For example, "5", "2" and "3"
        // give "赢5 走2 输3".
        String beanSoucreWin = dataInfo.getWinNum();
        String beanSourceDraw = dataInfo.getDrawNum();
        String beanSourceLose = dataInfo.getLoseNum();
        int winNum = Utils.parseCount(beanSoucreWin);
        int drawNum = Utils.parseCount(beanSourceDraw);
        int loseNum = Utils.parseCount(beanSourceLose);
        tvCount.setText("赢" + winNum + " 走" + drawNum + " 输" + loseNum);
        // The badge is set from the level on every call, with no fallback for a missing level.
        Utils.getBadgeLogo(dataInfo.getLevel(), imgLevel);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        // Only the header is hidden here. The own-entry row and divider keep their layout
        // visibility until a response with a my part arrives.
        llTitle.setVisibility(View.GONE);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        mAdapter = new GQListDataAllAdapter(context, mBeen);
        mAdapter.setCollectListener(this);
        mRecyclerView.setAdapter(mAdapter);

        // This ranking relabels the header columns to total profit and win rate.
        tvYl.setText("总盈利");
        tvyll.setText("胜率");
        newTask(259);
        initLister();
    }
    public void initLister() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming the event while refreshing stops scrolls and taps on rows until the
                // result arrives.
                if (mIsRefreshing){
                    return true;
                }
                return false;
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
    }

}

/*
 * Shows a popularity ranking list from one GET endpoint, with an optional row for the signed-in
 * user's own entry. initView binds the views, wires pull-to-refresh and the adapter, then starts
 * task 259. onTaskLoading sends the request, and onTaskFinish parses it, refills the shared list
 * mBeen and fills the user's row through setMyInfo. The adapter holds the same mBeen list, so
 * every change to it must be followed by notifyDataSetChanged. mIsRefreshing is set by onRefresh
 * and cleared in onTaskFinish; while it is set, the list swallows touches.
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
import com.zendedex.adapter.list.GQListDataRQAdapter;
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
 * 人气榜
 */

public class FragmentRankRq extends BaseFragment  implements SwipeRefreshLoadLayout.OnRefreshListener,
        SwipeRefreshLoadLayout.LoadMoreListener, GQListDataRQAdapter.onCollectListener{

    @BindView(R.id.recycler_swipe) SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_data)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty) TextView emptyView;
    @BindView(R.id.ll_title) View llTitle;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place and never
     * replaced with a new list.
     */
    private List<ListDataBean> mBeen = new ArrayList<>();
    /**
     * Own-entry data from the latest response that had a my part. It stays null until such a
     * response arrives, and setMyInfo and the row's click handler both read it.
     */
    private ListDataBean dataInfo;

    @BindView(R.id.id_rl_my) LinearLayout layoutMy;
    @BindView(R.id.id_line2) View viewMy;
    @BindView(R.id.tv_my_rank) TextView tvRank;
    @BindView(R.id.iv_my_head) CircleImageView imgHead;
    @BindView(R.id.tv_my_nickname) TextView tvNickName;
    @BindView(R.id.tv_my_fans) TextView tvFans;
    @BindView(R.id.id_img_level) ImageView imgLevel;
    @BindView(R.id.tv_day_recommend)
    TextView tvDayRecommend;

    private GQListDataRQAdapter mAdapter = null;
    /**
     * True only between a pull-to-refresh and the next task result. The first load started in
     * initView leaves it false.
     */
    private boolean mIsRefreshing = false;

    /**
     * One request object is reused for every load of task 259, so its parameters are cleared
     * before each send.
     */
    private RequestBean dataBean = new RequestBean( "https://mobile.scoreapp.example/interface/v3.6/new/ranking/renqi", Method.GET);


    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        llTitle.setVisibility(View.GONE);
        // The own-entry row and its divider stay hidden until a response reports an entry for the
        // user.
        layoutMy.setVisibility(View.GONE);
        viewMy.setVisibility(View.GONE);


        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        mAdapter = new GQListDataRQAdapter(context, mBeen);
        mAdapter.setCollectListener(this);
        mRecyclerView.setAdapter(mAdapter);

        // Task 259 is the ranking load; onTaskLoading and onTaskFinish match on the same id.
        newTask(259);
        initLister();
    }
    public void initLister() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the list can't be scrolled or tapped while
                // a pull-to-refresh waits for its result.
                if (mIsRefreshing){
                    return true;
                }
                return false;
            }
        });
    }
    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_popularity;
    }


    @Override
    protected void initData() {

    }

    /**
     * Called by the adapter when a row's follow button is toggled. isFocuse true posts to the add
     * endpoint and false to the remove endpoint, with the signed-in user as follower and uid as
     * leader.
     */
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
                    // On failure the ranking is reloaded, so the rows show the server's follow
                    // state again instead of the toggled one.
                    newTask(259);
                }

                // A successful post needs no further work, because the row already shows the
                // toggled state.
                @Override
                public void onSuccess(String result) {
                }
            });
        }else{
            // Signed-out users are sent to the login screen with request code 1, and no request is
            // made.
            IntentUtils.gotoActivityWithRequest(context, GQUserLoginActivity.class, 1);
        }
    }

    @Override
    public void onRefresh() {
        mIsRefreshing = true;
        newTask(259);
    }

    @Override
    public void loadMore() {

    }
    /**
     * The list is cleared in onTaskFinish, right before the adapter is notified, so each load
     * replaces the whole ranking rather than appending to it.
     */
    @Override
    public Object onTaskLoading(int taskId) {
        switch (taskId){
            case 259:
                // Clears parameters left on the shared request before it is sent again; any other
                // task id falls through to BaseFragment.
                dataBean.clearPrams();
                return request(dataBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // The spinner and the touch block are reset before parsing, so they end even when the
        // response fails.
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
        ResultParse parse = new ResultParse(result);

        if (parse.isSuccess()) {
            switch (taskId) {
                case 259:
                    ListRQBean beanM = parse.parseRQDataBeen();
                    // Without a my part, dataInfo and the own-entry row's visibility keep their
                    // previous values.
                    if (beanM.getMy()!=null){
                        dataInfo =beanM.getMy();
                        layoutMy.setVisibility(LoginUtility.isLogin() ? View.VISIBLE : View.GONE);
                        viewMy.setVisibility(LoginUtility.isLogin() ? View.VISIBLE : View.GONE);
                        // The column header is hidden only for a signed-out user with no items.
                        // For example, a signed-in user with an empty list still sees it.
                        llTitle.setVisibility(!LoginUtility.isLogin()&& ListUtils.isEmpty(beanM.getRank_items()) ? View.GONE : View.VISIBLE);
                        // isAdded guards setMyInfo, which reads resources. An empty rank skips
                        // filling the row even though it may already be visible.
                        if (LoginUtility.isLogin()&&!TextUtils.isEmpty(dataInfo.getRank())&&isAdded()){
                            setMyInfo();
                        }
                    }
                    mBeen.clear();
                    if (!ListUtils.isEmpty(beanM.getRank_items())) {
                        mBeen.addAll(beanM.getRank_items());
                        emptyView.setVisibility(View.GONE);
                    } else {
                        // With no items, the empty message shows only to signed-out users and
                        // stays hidden for signed-in ones.
                        if (LoginUtility.isLogin()){
                            emptyView.setVisibility(View.GONE);
                        }else{
                            emptyView.setVisibility(View.VISIBLE);
                        }

                    }
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }else{
            // On a failed response the empty message shows, but the list keeps its previous items.
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fills the own-entry row from dataInfo. Callers must set dataInfo first and have the fragment
     * attached.
     */
    public void setMyInfo(){
        tvDayRecommend.setText(TextUtils.isEmpty(dataInfo.getDayRecommend())?"":dataInfo.getDayRecommend());
        // The daily recommendation label is hidden when the value is empty or "0". For example,
        // "3" shows 3, while "0" hides the label.
        tvDayRecommend.setVisibility(TextUtils.isEmpty(dataInfo.getDayRecommend())||dataInfo.getDayRecommend().equals("0") ? View.GONE : View.VISIBLE);
        tvRank.setText(TextUtils.isEmpty(dataInfo.getRank())?"":dataInfo.getRank());
        tvRank.setTextColor(getResources().getColor(R.color.app_main_color));
        imgHead.setBorderColor(getResources().getColor(R.color.app_main_color));
        tvNickName.setText(TextUtils.isEmpty(dataInfo.getNickname())?"":dataInfo.getNickname());
        // With no avatar URL, the image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(dataInfo.getAvatar())) {
            ImageLoadDisplay.displayHead(imgHead, dataInfo.getAvatar(), R.mipmap.ic_user_icon_big);
        }
        tvFans.setText(!TextUtils.isEmpty(dataInfo.getFollowcount()) ? dataInfo.getFollowcount() : "");
        layoutMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // userid is appended to "" to pass it as text. dataInfo is read at click time, so
                // the click opens the entry from the latest response.
                IntentUtils.gotoUserCenter(getMyActivity(), dataInfo.getUserid()+"", dataInfo.getNickname());
            }
        });
        if (!TextUtils.isEmpty(String.valueOf(dataInfo.getLevel()))) {
            Utils.getBadgeLogo(dataInfo.getLevel(), imgLevel);
        } else {
            imgLevel.setVisibility(View.INVISIBLE);
        }
    }
}

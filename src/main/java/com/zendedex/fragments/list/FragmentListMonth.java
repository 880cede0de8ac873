/*
 * Shows a ranking from the ranking/month endpoint, plus a personal row with the logged-in user's
 * rank, counts, rates and avatar. Load id 259 is started once from initView and again on refresh,
 * on pull or after a failed follow. onTaskFinish parses the reply into a ListRQBean, fills the
 * personal row from getMy() and fills mBeen from getRank_items(). mIsRefreshing is set by refresh
 * and onRefresh and cleared in onTaskFinish; the touch listener on the list reads it to block
 * touches during a load.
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

public class FragmentListMonth extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener, GQListDataAdapter.onCollectListener {

    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_data)
    RecyclerView mRecyclerView;
    /**
     * Rows shown by the adapter. The list is cleared and refilled only after a successful reply,
     * so a failed load keeps the earlier rows.
     */
    private List<ListDataBean> mBeen = new ArrayList<>();
    private GQListDataAdapter mAdapter = null;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.id_rl_my)
    LinearLayout layoutMy;
    @BindView(R.id.id_line2)
    View viewMy;
    @BindView(R.id.ll_title)
    View llTitle;

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_winrate)
    TextView tvWinRate;
    @BindView(R.id.tv_profit)
    TextView tvProfitRate;
    @BindView(R.id.tv_my_rank)
    TextView tvRank;
    @BindView(R.id.iv_my_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_my_nickname)
    TextView tvName;
    @BindView(R.id.id_img_level)
    ImageView imgLevel;

    @BindView(R.id.tv_day_recommend)
    TextView tvDayRecommend;

    /**
     * The personal entry from the last reply that carried one. setMyInfo reads it, and so does the
     * click listener it installs, which reads the field when tapped rather than the value at
     * install time.
     */
    private ListDataBean dataInfo;
    /**
     * True from refresh or onRefresh until the next onTaskFinish. The first load started in
     * initView does not set it.
     */
    private boolean mIsRefreshing = false;
    /**
     * No parameters are added; onTaskLoading only clears the bean before each request.
     */
    private RequestBean dataBean = new RequestBean("https://mobile.app.example/interface/v3.6/new/ranking/month", Method.GET);

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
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
        // The first load starts here, since onResume in this class only calls super.
        newTask(259);
        initLister();

    }

    public void initLister() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Swallow touches on the list while a refresh is in progress
                if (mIsRefreshing) {
                    // Returning true marks the event as handled, so RecyclerView's own touch
                    // handling does not run and the list does not scroll; false lets it run as
                    // usual.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void refresh() {
        mIsRefreshing = true;
        newTask(259);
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
     * Follows or unfollows leaderId by POSTing followerId and leaderId to focus/add or
     * focus/remove. With no logged-in user, the login activity is opened with the argument 1
     * instead.
     */
    @Override
    public void Collect(boolean isFollow,String leaderId) {
        if(LoginUtility.isLogin()){
            HashMap<String, String> param = new HashMap<>();
            param.put("followerId", LoginUtility.getLoginUser().getId());
            param.put("leaderId", leaderId);
            String collectUrl = isFollow?"https://mobile.app.example/interface/v3.6/focus/add"
                    :"https://mobile.app.example/interface/v3.6/focus/remove";
            OkHttpUtil.getInstance(context).post(collectUrl, param, new OkHttpUtil.OnOkHttpCallBack() {
                @Override
                public void onSuccess(String message) {

                }

                @Override
                public void onFailure(String error) {
                    // A failed post shows the error and reloads the ranking.
                    ToastUtils.toastShort(error);
                    newTask(259);
                }
            });
        }else {
            IntentUtils.gotoActivityWithRequest(context, GQUserLoginActivity.class,1);
        }
    }

    @Override
    public Object onTaskLoading(int taskId) {
        if(taskId == 259){
            // Clearing leaves the request with no parameters at all.
            dataBean.clearPrams();
            return request(dataBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object data) {
        super.onTaskFinish(taskId, data);
        // The spinner and the touch block are both released before the outcome is checked, so a
        // failed load still unblocks the list.
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
        ResultParse result = new ResultParse(data);
        // A failed reply only shows the empty text. Rows, header and the personal row keep
        // whatever the last success set.
        if (!result.isSuccess()) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        if(taskId == 259){
            ListRQBean listRQBean = result.parseRQDataBeen();
            // The personal row is touched only when the reply has a getMy() entry; otherwise its
            // views keep their earlier values.
            if(listRQBean.getMy()!=null){
                dataInfo = listRQBean.getMy();
                tvDayRecommend.setText(TextUtils.isEmpty(dataInfo.getDayRecommend())?"":dataInfo.getDayRecommend());
                // isEmpty is checked first, so a null value hides the text without reaching
                // equals. For example, "3" shows the text 3, while "" or "0" hide it.
                tvDayRecommend.setVisibility(TextUtils.isEmpty(dataInfo.getDayRecommend())||dataInfo.getDayRecommend().equals("0")?View.GONE:View.VISIBLE);
                // The personal row and its divider line are shown only to a logged-in user.
                layoutMy.setVisibility(LoginUtility.isLogin()?View.VISIBLE:View.GONE);
                viewMy.setVisibility(LoginUtility.isLogin()?View.VISIBLE:View.GONE);
                // For example, a logged-out user with zero rank items gets a hidden header; a
                // logged-in user gets it even with no items.
                llTitle.setVisibility((LoginUtility.isLogin()||!ListUtils.isEmpty(listRQBean.getRank_items()))?View.VISIBLE:View.GONE);
                // isAdded guards setMyInfo, which calls getResources and would throw on a fragment
                // that is not attached. An empty rank leaves the personal views unfilled.
                if(LoginUtility.isLogin()&&!TextUtils.isEmpty(dataInfo.getRank())&&isAdded()){
                    setMyInfo();
                }
            }
            mBeen.clear();
            // When there are no rows, a logged-in user still sees no empty text, while a
            // logged-out user does.
            if (!ListUtils.isEmpty(listRQBean.getRank_items())) {
                mBeen.addAll(listRQBean.getRank_items());
                emptyView.setVisibility(View.GONE);
            } else {
                if(LoginUtility.isLogin()){
                    emptyView.setVisibility(View.GONE);
                }else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Unlike the guess ranking fragments, resuming does not reload the list.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fills the personal row from dataInfo. Each text is set to "" when its value is null or
     * empty, so text from an earlier load is overwritten.
     */
    public void setMyInfo() {
        tvRank.setText(TextUtils.isEmpty(dataInfo.getRank())?"":dataInfo.getRank());
        tvRank.setTextColor(getResources().getColor(R.color.app_main_color));
        imgHead.setBorderColor(getResources().getColor(R.color.app_main_color));
        tvName.setText(TextUtils.isEmpty(dataInfo.getNickname())?"":dataInfo.getNickname());
        // The avatar is loaded only for a non-empty URL; otherwise imgHead keeps its current
        // image.
        if (!TextUtils.isEmpty(dataInfo.getAvatar())) {
            ImageLoadDisplay.displayHead(imgHead, dataInfo.getAvatar(), R.mipmap.ic_user_icon_big);
        }
        tvWinRate.setText(TextUtils.isEmpty(dataInfo.getWinRate())?"":dataInfo.getWinRate());
        tvProfitRate.setText(TextUtils.isEmpty(dataInfo.getProfitRate())?"":dataInfo.getProfitRate());

        // Re-installed on every call. The listener reads dataInfo when tapped, so it always opens
        // the current entry's user.
        layoutMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" turns the user id into the string form that gotoUserCenter
                // receives.
                IntentUtils.gotoUserCenter(getMyActivity(), "" + dataInfo.getUserid(), dataInfo.getNickname());
            }
        });

        String winNum = dataInfo.getWinNum();
        String draw = dataInfo.getDrawNum();
        String lose = dataInfo.getLoseNum();
        // A count that is null, empty or non-numeric text shows as 0. For example, "5", "02" and
        // "3" display as "赢5 走2 输3".
        tvCount.setText("赢" + Utils.parseCount(winNum) + " 走" + Utils.parseCount(draw) + " 输" + Utils.parseCount(lose));
        // The level and the image view are passed to Utils.getBadgeLogo, which sets the badge.
        Utils.getBadgeLogo(dataInfo.getLevel(),imgLevel);
    }


    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_list_nr;
    }
}

/*
 * Shows a ranking list loaded with one GET request, with a header above it for the logged-in
 * user's own rank, name, avatar, record and rates. initView binds the views, hooks the swipe
 * layout's refresh and load-more callbacks to this fragment, hands mBeen to the adapter and starts
 * task 259; refresh and onRefresh start the same task. onTaskLoading returns the response for that
 * task, and onTaskFinish parses it, refills mBeen and decides which parts of the header and the
 * empty view show. Follow taps from the adapter arrive in Collect, which either posts a follow or
 * unfollow request or opens the login screen.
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

public class FragmentListAll extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener, GQListDataAdapter.onCollectListener {

    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_data)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.ll_title)
    View llTitle;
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
    @BindView(R.id.id_line2)
    View viewMy;
    @BindView(R.id.id_img_level)
    ImageView imgLevel;
    @BindView(R.id.tv_day_recommend)
    TextView tvDayRecommend;

    /**
     * Rows read by the adapter. This instance is the one passed to it in initView, so it is
     * changed in place and each change is followed by notifyDataSetChanged.
     */
    private List<ListDataBean> mBeen = new ArrayList<ListDataBean>();

    private GQListDataAdapter mAdapter = null;
    /**
     * Set true only by refresh and onRefresh, and cleared in onTaskFinish. The first load from
     * initView leaves it false, so the list stays touchable during that load.
     */
    private boolean mIsRefreshing = false;//是否在加载中
    /**
     * One request object is reused for every load, and its parameters are cleared in onTaskLoading
     * before each send.
     */
    private RequestBean dataBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/new/ranking/thirtyDays", Method.GET);
    /**
     * The user's own entry from the last response that carried one. setMyInfo and the header's
     * click listener read this field when they run, so a later load changes what a click opens.
     */
    private ListDataBean dataInfo;


    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_list_nr;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // Hidden until a response reaches onTaskFinish, which decides whether the title row shows.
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

        // The first load starts as soon as the views are bound; onResume in this class adds no
        // reload.
        newTask(259);
        initLister();
    }

    public void initLister() {
        // swallow touches on the list while a refresh is running
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so scrolling and row taps are ignored until
                // onTaskFinish clears the flag.
                if(mIsRefreshing){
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

    @Override
    public void Collect(boolean isFollow, String leaderId) {
        // Only a logged-in user has an id to send as followerId. Otherwise nothing is posted and
        // the login activity opens with request code 1.
        if (LoginUtility.isLogin()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("followerId", LoginUtility.getLoginUser().getId());
            map.put("leaderId", leaderId);
            String url;
            // True posts to the add endpoint and false to the remove endpoint, both with the same
            // two fields.
            if (isFollow) {
                url = "https://mobile.scoreapp.example/interface/v3.6/focus/add";
            } else {
                url = "https://mobile.scoreapp.example/interface/v3.6/focus/remove";
            }
            OkHttpUtil.getInstance(context).post(url, map, new OkHttpUtil.OnOkHttpCallBack() {
                @Override
                public void onSuccess(String paramString) {
                }

                @Override
                public void onFailure(String paramString) {
                    ToastUtils.toastShort(paramString);
                    // After a failed post, the message is shown and the whole list is fetched
                    // again with task 259.
                    newTask(259);
                }
            });

        } else {
            IntentUtils.gotoActivityWithRequest(context, GQUserLoginActivity.class, 1);
        }
    }

    @Override
    public Object onTaskLoading(int taskId) {
        // 259 is the only task id this fragment handles; any other id goes to BaseFragment.
        switch (taskId) {
            case 259:
                // The list is cleared in onTaskFinish, so every load replaces it instead of
                // appending to it.
                dataBean.clearPrams();
                return request(dataBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // The spinner and the touch block are reset before the success check, so they also end
        // when the load fails.
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
        final ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            // A failed response shows the empty view and leaves mBeen and the header as they were.
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        switch (taskId) {
            case 259: {
                ListRQBean bean = parse.parseRQDataBeen();
                // The header is updated only when the response carries the user's own entry;
                // without one, dataInfo keeps its previous value.
                if (bean.getMy() != null) {
                    dataInfo = bean.getMy();
                    tvDayRecommend.setText(TextUtils.isEmpty(dataInfo.getDayRecommend()) ? "" : dataInfo.getDayRecommend());
                    // Example: "5" shows the line, while "", null or "0" hide it.
                    tvDayRecommend.setVisibility(!TextUtils.isEmpty(dataInfo.getDayRecommend()) && !dataInfo.getDayRecommend().equals("0") ? View.VISIBLE : View.GONE);
                    layoutMy.setVisibility(LoginUtility.isLogin() ? View.VISIBLE : View.GONE);
                    viewMy.setVisibility(LoginUtility.isLogin() ? View.VISIBLE : View.GONE);
                    // The title row shows for a logged-in user even when there are no rows, and
                    // for anyone when there are rows.
                    llTitle.setVisibility(LoginUtility.isLogin() || !ListUtils.isEmpty(bean.getRank_items()) ? View.VISIBLE : View.GONE);
                    // isAdded guards setMyInfo, whose getResources calls need the fragment
                    // attached to an activity.
                    if (LoginUtility.isLogin() && !TextUtils.isEmpty(dataInfo.getRank()) && isAdded())
                        setMyInfo();
                }
                mBeen.clear();
                if (!ListUtils.isEmpty(bean.getRank_items())) {
                    mBeen.addAll(bean.getRank_items());
                    emptyView.setVisibility(View.GONE);
                } else if (LoginUtility.isLogin()) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
            }
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fills the own-entry header from dataInfo. Its only caller has already checked that dataInfo
     * is set, the user is logged in, the rank is present and the fragment is attached.
     */
    public void setMyInfo() {
        tvRank.setText(TextUtils.isEmpty(dataInfo.getRank()) ? "" : dataInfo.getRank());
        tvRank.setTextColor(getResources().getColor(R.color.app_main_color));
        imgHead.setBorderColor(getResources().getColor(R.color.app_main_color));
        tvName.setText(TextUtils.isEmpty(dataInfo.getNickname()) ? "" : dataInfo.getNickname());
        // With no avatar, the image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(dataInfo.getAvatar()))
            ImageLoadDisplay.displayHead(imgHead, dataInfo.getAvatar(), R.mipmap.ic_user_icon_big);

        tvWinRate.setText(TextUtils.isEmpty(dataInfo.getWinRate()) ? "" : dataInfo.getWinRate());
        tvProfitRate.setText(TextUtils.isEmpty(dataInfo.getProfitRate()) ? "" : dataInfo.getProfitRate());
        layoutMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is turned into a string by concatenation; for example, 42 becomes
                // "42".
                IntentUtils.gotoUserCenter(getMyActivity(), "" + dataInfo.getUserid(), dataInfo.getNickname());
            }
        });
        String win = dataInfo.getWinNum();
        String draw = dataInfo.getDrawNum();
        String lose = dataInfo.getLoseNum();
        // A count that is not an integer string, such as null or other text, shows as 0.
        // Example: "3", "01" and "2" give "赢3 走1 输2".
        tvCount.setText("赢" + Utils.parseCount(win) + " 走" + Utils.parseCount(draw) + " 输" + Utils.parseCount(lose));
        // Utils.getBadgeLogo receives the level and the image view to show it in.
        Utils.getBadgeLogo(dataInfo.getLevel(), imgLevel);
    }
}

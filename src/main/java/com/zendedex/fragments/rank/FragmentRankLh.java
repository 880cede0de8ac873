/*
 * Shows a ranking list with the signed-in user's own entry above it, loading both from one GET
 * request and reloading the whole list on pull-to-refresh or after a failed follow call. initView
 * wires the refresh layout, list and adapter and starts task 259; onTaskLoading sends the request
 * for that task, and onTaskFinish parses the reply, fills the header and the user's row, and
 * replaces the contents of mBeen, which the adapter shares. mIsRefreshing is set by onRefresh and
 * cleared in onTaskFinish, and while it is set the list swallows touches. The adapter reports
 * follow taps back through Collect.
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
import com.zendedex.adapter.list.GQListDataLHAdapter;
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

public class FragmentRankLh extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener, GQListDataLHAdapter.onCollectListener {

    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_data)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.ll_title)
    View llTitle;
    @BindView(R.id.id_title_ranktype)
    TextView tvRankType;
    @BindView(R.id.id_tvzc)
    TextView tvZC;
    @BindView(R.id.id_rl_my)
    LinearLayout layoutMy;
    @BindView(R.id.id_line2)
    View viewMy;
    @BindView(R.id.iv_my_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_my_rank)
    TextView tvRank;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.id_my_currred)
    TextView tvCurrRed;
    @BindView(R.id.id_my_hisred)
    TextView tvHisRed;
    @BindView(R.id.id_img_level)
    ImageView imgLevel;

    @BindView(R.id.tv_day_recommend)
    TextView tvDayRecommend;

    /**
     * Backing list handed to the adapter in initView; it is cleared and refilled in place on each
     * load, so the adapter keeps seeing the same instance.
     */
    List<ListDataBean> mBeen = new ArrayList<>();

    GQListDataLHAdapter mAdapter = null;

    String rankType = "3";
    /**
     * True from a pull-to-refresh until its reply arrives; the first load from initView leaves it
     * false, so the list stays touchable then.
     */
    private boolean mIsRefreshing = false;

    /**
     * One request object reused for every load of task 259.
     */
    private RequestBean dataBean = new RequestBean("https://mobile.sports.example/interface/v3.6/new/ranking/red", Method.GET);
    /**
     * The signed-in user's own entry from the last reply that carried one; setMyInfo and its click
     * handler both read it.
     */
    private ListDataBean dataInfo;

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        tvRankType.setText("正在连红");
        tvZC.setText("最长连红");
        // The header stays invisible, still taking its space, until a reply decides whether to
        // show it.
        llTitle.setVisibility(View.INVISIBLE);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        // The adapter holds mBeen itself, so onTaskFinish only has to change that list and call
        // notifyDataSetChanged.
        mAdapter = new GQListDataLHAdapter(context, mBeen, 1);
        mAdapter.setCollectListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // Starts the first load; 259 is the task id that onTaskLoading and onTaskFinish answer
        // here.
        newTask(259);
        initLister();
    }

    public void initLister() {
        // Swallow touches on the list while a refresh is in progress
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the event, so during a refresh the rows can't be
                // scrolled or tapped while mBeen is about to be replaced.
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_lh;
    }

    @Override
    public void onRefresh() {
        // Set before the task starts so the touch guard from initLister is active until
        // onTaskFinish clears it.
        mIsRefreshing = true;
        newTask(259);
    }

    @Override
    public void loadMore() {

    }

    /**
     * Follow or unfollow a leader. Signed-out users are sent to login with request code 1 instead.
     * A failed request is reported and the list reloaded; success changes nothing on screen.
     */
    @Override
    public void Collect(boolean isFollow, String leaderId) {
        if (LoginUtility.isLogin()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("followerId", LoginUtility.getLoginUser().getId());
            params.put("leaderId", leaderId);
            // isFollow true posts to the add endpoint, false to the remove endpoint, with the same
            // two params either way.
            String url = isFollow ? "https://mobile.sports.example/interface/v3.6/focus/add"
                    : "https://mobile.sports.example/interface/v3.6/focus/remove";
            OkHttpUtil.getInstance(context).post(url, params, new OkHttpUtil.OnOkHttpCallBack() {
                @Override
                public void onSuccess(String result) {

                }

                @Override
                public void onFailure(String error) {
                    ToastUtils.toastShort(error);
                    // Reloading redraws the rows from the server's state after the call fails.
                    newTask(259);
                }
            });
        } else {
            IntentUtils.gotoActivityWithRequest(context, GQUserLoginActivity.class, 1);
        }
    }

    @Override
    public Object onTaskLoading(int taskId) {
        if (taskId == 259) {
            // dataBean is shared across loads, so its params are reset before it is sent again.
            dataBean.clearPrams();
            return request(dataBean);
        } else {
            // Any other task id is left to BaseFragment.
            return super.onTaskLoading(taskId);
        }
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // The spinner and the touch guard are reset for every finished task, successful or not,
        // before the result is examined.
        mRefreshLayout.setRefreshing(false);
        mIsRefreshing = false;
        ResultParse parse = new ResultParse(result);
        if (parse.isSuccess()) {
            if (taskId == 259) {
                ListRQBean data = parse.parseRQDataBeen();
                // Without a my entry, the header, the user's row and the recommend label keep
                // whatever state the previous reply left.
                if (data.getMy() != null) {
                    dataInfo = data.getMy();
                    tvDayRecommend.setText(TextUtils.isEmpty(dataInfo.getDayRecommend()) ? "" : dataInfo.getDayRecommend());
                    // Hidden when the value is empty or exactly "0"; for example "0" gives GONE,
                    // while "3" shows the label with the text 3.
                    tvDayRecommend.setVisibility(TextUtils.isEmpty(dataInfo.getDayRecommend()) || dataInfo.getDayRecommend().equals("0") ? View.GONE : View.VISIBLE);
                    layoutMy.setVisibility(LoginUtility.isLogin() ? View.VISIBLE : View.GONE);
                    viewMy.setVisibility(LoginUtility.isLogin() ? View.VISIBLE : View.GONE);
                    // The header is hidden only when signed out with no rows; signed in with an
                    // empty list it still shows, above the user's own row.
                    llTitle.setVisibility(!LoginUtility.isLogin() && ListUtils.isEmpty(data.getRank_items()) ? View.GONE : View.VISIBLE);
                    // isAdded guards setMyInfo, which calls getResources and needs the fragment
                    // attached.
                    if (LoginUtility.isLogin() && !TextUtils.isEmpty(dataInfo.getRank())) {
                        if (isAdded())
                            setMyInfo();
                    }
                }
                // Emptying the list here makes each reload replace the rows rather than append
                // to them.
                mBeen.clear();
                if (!ListUtils.isEmpty(data.getRank_items())) {
                    mBeen.addAll(data.getRank_items());
                    emptyView.setVisibility(View.GONE);
                } else {
                    // With no rows, the empty message is shown only to signed-out users; signed-in
                    // users still see their own row instead.
                    if (LoginUtility.isLogin()) {
                        emptyView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
                // Runs for an empty reply too, so rows from an earlier load disappear.
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // A failed reply leaves mBeen as it was and only shows the empty view.
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Copies dataInfo into the user's row, writing empty text for any empty field; dataInfo must
     * already be set by onTaskFinish.
     */
    public void setMyInfo() {
        tvRank.setText(TextUtils.isEmpty(dataInfo.getRank()) ? "" : dataInfo.getRank());
        tvRank.setTextColor(getResources().getColor(R.color.app_main_color));
        imgHead.setBorderColor(getResources().getColor(R.color.app_main_color));
        tvNickname.setText(TextUtils.isEmpty(dataInfo.getNickname()) ? "" : dataInfo.getNickname());
        // With no avatar URL the image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(dataInfo.getAvatar())) {
            ImageLoadDisplay.displayHead(imgHead, dataInfo.getAvatar(), R.mipmap.ic_user_icon_big);
        }
        tvCurrRed.setText(TextUtils.isEmpty(dataInfo.getCurrentRed()) ? "" : dataInfo.getCurrentRed());
        tvHisRed.setText(TextUtils.isEmpty(dataInfo.getHisRed()) ? "" : dataInfo.getHisRed());
        layoutMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dataInfo is read at click time, so a later reload changes where the click goes;
                // appending "" turns the user id into a String.
                IntentUtils.gotoUserCenter(getMyActivity(), dataInfo.getUserid() + "", dataInfo.getNickname());
            }
        });
        // Sets the level badge image from the level value.
        Utils.getBadgeLogo(dataInfo.getLevel(), imgLevel);
    }

}

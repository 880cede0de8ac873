/*
 * Shows one of two streak leaderboards, chosen by the rankType intent extra. "3" gives the 连红榜
 * board and "4" gives the 明灯榜 board; both use the same ranking request and differ only in titles
 * and column captions. Each resume and each pull-to-refresh start task 259. onTaskLoading sends
 * the shared GET request, and onTaskFinish parses it into the list behind GQListDataLHAdapter. For
 * a logged-in user, onTaskFinish also fills a row with their rank, current streak and longest
 * streak. Follow taps from the adapter arrive in Collect, which posts a follow or unfollow request
 * or opens login.
 */
package com.zendedex.activity.list;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.activity.GQUserLoginActivity;
import com.zendedex.activity.GQWebActivity;
import com.zendedex.adapter.list.GQListDataLHAdapter;
import com.zendedex.app.BaseActivity;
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
import com.zendedex.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GQListLHActivity extends BaseActivity implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener, GQListDataLHAdapter.onCollectListener {
    /**
     * Injected by ButterKnife, so these fields must stay non-private and each id must be present
     * in layout_fragment_lh.
     */
    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_data)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.ll_title)
    View llTitle;
    /**
     * The logged-in user's current and longest streak values; in this class only setMyInfo writes
     * them.
     */
    @BindView(R.id.id_my_currred)
    TextView tvCurrRed;
    @BindView(R.id.id_my_hisred)
    TextView tvHisRed;
    @BindView(R.id.tv_my_rank)
    TextView tvRank;
    @BindView(R.id.iv_my_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.id_rl_my)
    LinearLayout layoutMy;
    @BindView(R.id.id_line2)
    View viewMy;
    @BindView(R.id.id_img_level)
    ImageView imgLevel;

    /**
     * Header captions for the two streak columns, relabelled in initView according to rankType.
     */
    @BindView(R.id.id_title_ranktype)
    TextView tvRankType;
    @BindView(R.id.id_tvzc)
    TextView tvZC;

    /**
     * Handed to the adapter in initView. onTaskFinish clears and refills this same object before
     * notifying the adapter.
     */
    List<ListDataBean> mBeen = new ArrayList<>();
    GQListDataLHAdapter mAdapter = null;
    private ListDataBean dataInfo;
    private RequestBean dataBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/new/ranking/red", Method.GET);
    /**
     * Board type, "" until initData stores the intent extra. Any value other than "3" or "4"
     * leaves the layout's own captions and sets no title here.
     */
    String rankType="";


    @Override
    protected void initView() {
        // Reads rankType, so the captions change only if initData has already run. With the
        // default "", neither branch is taken.
        if(rankType.equals("3")){
            tvRankType.setText("最近连红");
            tvZC.setText("最长连红");
        }else if(rankType.equals("4")){
            tvRankType.setText("最近连黑");
            tvZC.setText("最长连黑");
        }
        // INVISIBLE keeps the header's space reserved until the first successful load, unlike the
        // profit board, which uses GONE.
        llTitle.setVisibility(View.INVISIBLE);
        //刷新
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this); //下拉刷新
        mRefreshLayout.setLoadMoreListener(this);
        //初始化
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        //适配
        mAdapter = new GQListDataLHAdapter(context, mBeen,1);
        mAdapter.setCollectListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // This is the only place rankType changes from its "" default.
        rankType = getIntent().getStringExtra("rankType");
    }

    @Override
    protected void bindDataToView() {
        // For example, rankType "4" sets the title 明灯榜. The rule icon below is added whatever the
        // value.
        if(rankType.equals("3")){
            setTitle("连红榜");
        }else if(rankType.equals("4")){
            setTitle("明灯榜");
        }
        int res = R.mipmap.ic_rule2;
        Utils.setCompoundDrawable(context, showLeftRightButton(true, false), 0, 0, res, 0);
    }

    @Override
    protected void initListener() {
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Uses the same task code as onResume, so a pull repeats the full load.
        newTask(259);
    }

    @Override
    public void loadMore() {

    }

    /**
     * 关注取消关注
     */
    @Override
    public void Collect(boolean isFollow, String leaderId) {
        // A logged-in user posts followerId and leaderId, to focus/add when isFollow is true and
        // to focus/remove otherwise.
        if (LoginUtility.isLogin()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("followerId", LoginUtility.getLoginUser().getId());
            map.put("leaderId", leaderId);
            String url = isFollow ? "https://mobile.sportsapp.example/interface/v3.6/focus/add"
                    : "https://mobile.sportsapp.example/interface/v3.6/focus/remove";
            OkHttpUtil.getInstance(context).post(url, map, new OkHttpUtil.OnOkHttpCallBack() {
                @Override
                public void onSuccess(String response) {

                }

                @Override
                public void onFailure(String message) {

                }
            });
        } else {
            // A logged-out tap opens GQUserLoginActivity with request code 1 instead of sending
            // anything.
            IntentUtils.gotoActivityWithRequest(context, GQUserLoginActivity.class, 1);
        }
    }

    /**
     * 右侧规则点击
     */
    @Override
    public void onRightClick(View v) {
        /**
         * 跳转到排名规则界面
         */
        Intent intent = new Intent(context, GQWebActivity.class);
        intent.putExtra("title", "排行榜规则");
        intent.putExtra("url", "http://www.sportsapp.example/help/v2.2.0/phb.html");
        intent.putExtra("bangdan", "no");
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        showLoading();
    }

    @Override
    public int getLayoutContent() {
        return R.layout.layout_fragment_lh;
    }

    @Override
    public Object onTaskLoading(int taskCode) {
        if (taskCode == 259) {
            // The list is cleared in onTaskFinish, right before the adapter is notified, so a
            // refresh replaces the list rather than appending to it.
            dataBean.clearPrams();
            return request(dataBean);
        }
        return super.onTaskLoading(taskCode);
    }

    @Override
    public void onTaskFinish(int taskCode, Object result) {
        super.onTaskFinish(taskCode, result);
        // Stops the spinner before the success check, so a failed load ends it too.
        mRefreshLayout.setRefreshing(false);
        ResultParse parse = new ResultParse(result);
        // On failure only the empty view changes; the list, user row and header keep their
        // previous state.
        if (!parse.isSuccess()) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        if (taskCode == 259) {
            ListRQBean bean = parse.parseRQDataBeen();
            dataInfo = bean.getMy();
            // The user row and its divider follow login state. The header shows for a logged-in
            // user or when items exist. For example, logged out with zero items hides all three.
            layoutMy.setVisibility(LoginUtility.isLogin()?View.VISIBLE:View.GONE);
            viewMy.setVisibility(LoginUtility.isLogin()?View.VISIBLE:View.GONE);
            llTitle.setVisibility((LoginUtility.isLogin() || !ListUtils.isEmpty(bean.getRank_items()))?View.VISIBLE:View.GONE);

            // The row is filled only when a rank is present; otherwise a visible row keeps
            // whatever it last held.
            if (LoginUtility.isLogin() && !TextUtils.isEmpty(dataInfo.getRank())) {
                setMyInfo();
            }
            mBeen.clear();//清空数据
            if (!ListUtils.isEmpty(bean.getRank_items())) {
                mBeen.addAll(bean.getRank_items());
                emptyView.setVisibility(View.GONE);
            }else{
                // An empty ranking shows the empty view only when logged out, because a logged-in
                // user still sees their own row.
                if (LoginUtility.isLogin()) {
                    emptyView.setVisibility(View.GONE);
                }else{
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the login screen opened by Collect.
        newTask(259);
    }

    public void setMyInfo() {
        // TextUtils.isEmpty also treats null as empty, so a null value shows as blank text.
        tvRank.setText(TextUtils.isEmpty(dataInfo.getRank()) ? "" : dataInfo.getRank());
        tvRank.setTextColor(getResources().getColor(R.color.app_main_color));
        imgHead.setBorderColor(getResources().getColor(R.color.app_main_color));
        tvNickname.setText(TextUtils.isEmpty(dataInfo.getNickname()) ? "" : dataInfo.getNickname());
        if (!TextUtils.isEmpty(dataInfo.getAvatar())) {
            ImageLoadDisplay.displayHead(imgHead, dataInfo.getAvatar(), R.mipmap.ic_user_icon_big);
        }
        tvCurrRed.setText(TextUtils.isEmpty(dataInfo.getCurrentRed()) ? "" : dataInfo.getCurrentRed());
        tvHisRed.setText(TextUtils.isEmpty(dataInfo.getHisRed()) ? "" : dataInfo.getHisRed());
        // Each fill replaces the listener. It reads dataInfo at tap time and passes the user id as
        // text.
        layoutMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.gotoUserCenter(GQListLHActivity.this, dataInfo.getUserid() + "", dataInfo.getNickname());
            }
        });
        //处理段位
        Utils.getBadgeLogo(dataInfo.getLevel(), imgLevel);
    }
}

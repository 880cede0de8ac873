/*
 * Shows the popularity ranking, loaded from a fixed GET endpoint under task id 259 on every
 * onResume and every pull-to-refresh. onTaskLoading builds and sends the request. onTaskFinish
 * parses the result, replaces the list that the adapter shares, and sets up the current user's row
 * and the empty view. The user's row and its divider are visible only when someone is logged in.
 * The adapter's follow callback posts a follow or unfollow request when logged in, and otherwise
 * opens the login screen.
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
import com.zendedex.adapter.list.GQListDataRQAdapter;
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

public class GQListNQActivity extends BaseActivity implements
        SwipeRefreshLoadLayout.OnRefreshListener,
        SwipeRefreshLoadLayout.LoadMoreListener,
        GQListDataRQAdapter.onCollectListener {

    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;

    @BindView(R.id.recycler_data)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_empty)
    TextView emptyView;

    @BindView(R.id.ll_title)
    View llTitle;

    @BindView(R.id.id_rl_my)
    LinearLayout layoutMy;
    @BindView(R.id.id_line2)
    View viewMy;
    @BindView(R.id.tv_my_rank)
    TextView tvRank;
    @BindView(R.id.iv_my_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_my_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_my_fans)
    TextView tvFans;
    @BindView(R.id.id_img_level)
    ImageView imgLevel;

    /**
     * The adapter holds this same list, so it is changed in place and then the adapter is
     * notified.
     */
    private List<ListDataBean> mBeen = new ArrayList<>();
    /**
     * Holds the current user's entry from the last successful load; setMyInfo and the row's click
     * listener read it.
     */
    private ListDataBean dataInfo;
    private GQListDataRQAdapter mAdapter = null;
    /**
     * One request object is reused for every load, so its parameters are cleared before each send.
     */
    private RequestBean dataBean = new RequestBean(
            "https://mobile.appsite.example/interface/v3.6/new/ranking/renqi", Method.GET);// 人气榜

    @Override
    protected void initView() {
        // The header, the user's row and its divider stay hidden until a result decides whether to
        // show them.
        llTitle.setVisibility(View.GONE);
        layoutMy.setVisibility(View.GONE);
        viewMy.setVisibility(View.GONE);

        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        // 刷新监听。
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);
        // 使用RecyclerView。
        mRecyclerView.setHasFixedSize(true);
        // Item的Recycler分割线。
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context,
                LinearLayoutManager.VERTICAL));
        // Adapter。
        mAdapter = new GQListDataRQAdapter(context, mBeen);
        mAdapter.setCollectListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onRightClick(View view) {
        Intent intent = new Intent(context, GQWebActivity.class);
        intent.putExtra("title", "排行榜规则");
        intent.putExtra("url", "http://www.appsite.example/help/v2.2.0/phb.html");
        intent.putExtra("bangdan", "no");
        startActivity(intent);
    }

    @Override
    protected void bindDataToView() {
        setTitle("人气榜");

        Utils.setCompoundDrawable(context, showLeftRightButton(true, false), 0, 0, R.mipmap.ic_rule2, 0);
    }

    // 下拉刷新。
    @Override
    public void onRefresh() {
        // Task id 259 is also started by onResume; onTaskLoading and onTaskFinish branch on this
        // id.
        newTask(259);
    }

    // 加载更多。
    @Override
    public void loadMore() {

    }

    @Override
    public void Collect(boolean isfollow, String leaderId) {
        if (LoginUtility.isLogin()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("followerId", LoginUtility.getLoginUser().getId());
            map.put("leaderId", leaderId);
            String url = "";

            // isfollow set to true posts to the add endpoint and false posts to the remove
            // endpoint, sending the logged-in user as follower and leaderId as leader.
            if (isfollow) {
                url = "https://mobile.appsite.example/interface/v3.6/focus/add";
            } else {
                url = "https://mobile.appsite.example/interface/v3.6/focus/remove";
            }
            OkHttpUtil.getInstance(context).post(url, map, new OkHttpUtil.OnOkHttpCallBack() {
                @Override
                public void onSuccess(String retVal) {
                }

                @Override
                public void onFailure(String msgError) {

                }

            });
        } else {
            // When nobody is logged in, this opens the login screen with request code 1; onResume
            // reloads the list when the user comes back.
            IntentUtils.gotoActivityWithRequest(context, GQUserLoginActivity.class, 1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The loading indicator is shown on every start, and onResume then starts the load.
        showLoading();
    }

    @Override
    public Object onTaskLoading(int taskId) {
        if (taskId == 259) {
            // The list is cleared in onTaskFinish, right before the adapter is notified, so each
            // load replaces the ranking rather than appending to it.
            dataBean.clearPrams();
            return request(dataBean);
        }
        // Other task ids are handled by BaseActivity.
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // The refresh spinner stops on both success and failure.
        mRefreshLayout.setRefreshing(false);
        ResultParse parse = new ResultParse(result);
        // On failure only the empty view changes; the list and the user's row keep their previous
        // state.
        if (!parse.isSuccess()) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        if (taskId == 259) {
            ListRQBean bean = parse.parseRQDataBeen();
            dataInfo = bean.getMy();

            layoutMy.setVisibility(LoginUtility.isLogin() ? View.VISIBLE : View.GONE);
            viewMy.setVisibility(LoginUtility.isLogin() ? View.VISIBLE : View.GONE);
            // The header shows when logged in or when there are ranking items; for example, logged
            // out with no items hides the header and shows the empty view.
            llTitle.setVisibility(LoginUtility.isLogin() || !ListUtils.isEmpty(bean.getRank_items()) ? View.VISIBLE : View.GONE);
            // The user's row is filled only when logged in and the response includes a rank
            // string.
            if (LoginUtility.isLogin() && !TextUtils.isEmpty(dataInfo.getRank())) {
                setMyInfo();
            }

            // The list is cleared before the new items are added, so each load replaces the
            // ranking.
            mBeen.clear();
            if (!ListUtils.isEmpty(bean.getRank_items())) {
                mBeen.addAll(bean.getRank_items());
                emptyView.setVisibility(View.GONE);
            } else if (LoginUtility.isLogin())
                emptyView.setVisibility(View.GONE);
            else
                emptyView.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list and the user's row current after returning from
        // login or another screen.
        newTask(259);
    }

    public void setMyInfo() {
        // Missing text fields are shown as empty strings instead of leaving old values.
        tvRank.setText(TextUtils.isEmpty(dataInfo.getRank()) ? "" : dataInfo.getRank());
        tvRank.setTextColor(getResources().getColor(R.color.app_main_color));
        imgHead.setBorderColor(getResources().getColor(R.color.app_main_color));
        tvNickName.setText(TextUtils.isEmpty(dataInfo.getNickname()) ? "" : dataInfo.getNickname());
        if (!TextUtils.isEmpty(dataInfo.getAvatar()))
            ImageLoadDisplay.displayHead(imgHead, dataInfo.getAvatar(), R.mipmap.ic_user_icon_big);
        tvFans.setText(!TextUtils.isEmpty(dataInfo.getFollowcount()) ? dataInfo.getFollowcount() : "");
        layoutMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id is turned into a string by concatenation before it is passed on.
                IntentUtils.gotoUserCenter(GQListNQActivity.this, "" + dataInfo.getUserid(), dataInfo.getNickname());
            }
        });
        if (!TextUtils.isEmpty(String.valueOf(dataInfo.getLevel()))) {
            Utils.getBadgeLogo(dataInfo.getLevel(), imgLevel);
        } else
            imgLevel.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getLayoutContent() {
        // This layout must contain every view id bound in GQListNQActivity_ViewBinding.
        return R.layout.layout_fragment_popularity;
    }
}

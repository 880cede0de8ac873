/*
 * Shows the signed-in user's followed experts in a pull-to-refresh list and lets a tap on a row
 * unfollow that expert. Each resume or pull-down starts task 256, which sends the list GET; when
 * it finishes, mBeen is replaced, the empty view is toggled and a FollowEventBean of type 1
 * carrying the new count is posted. A row tap stores the row's position and expert in gzPosition
 * and gzExpert, fills the remove POST and starts task 17. When that finishes, the row is dropped
 * if it still matches and the updated count is posted. onTaskLoading and onTaskFinish branch on
 * the same tag numbers, so both must change together.
 */
package com.zendedex.fragments.follow;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.adapter.follow.GQFollowExpertAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.follow.FollowEventBean;
import com.zendedex.beans.follow.FollowExpert;
import com.zendedex.beans.follow.FollowExpertBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.WrapContentLinearLayoutManager;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FollowExpertFragment extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener, GQFollowExpertAdapter.OnItemClickListener {

    @BindView(R.id.id_frag_article_lv)
    RecyclerView recyclerView;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    @BindView(R.id.id_swipe_article)
    SwipeRefreshLoadLayout layoutSwiperefresh;

    @BindView(R.id.iv_empty2)
    ImageView iv_empty2;

    @BindView(R.id.tv_11)
    TextView tv_11;

    @BindView(R.id.tv_22)
    TextView tv_22;

    @BindView(R.id.rl_empty2)
    RelativeLayout emptyView;

    /**
     * Created in initView over mBeen, so it exists only after the view is bound; each change to
     * mBeen in this class is followed by notifyDataSetChanged.
     */
    private GQFollowExpertAdapter mAdapter;

    /**
     * Rows shown by the list: filled by a successful task 256, emptied on refresh or a failed
     * load, and shortened by a matching task 17 result.
     */
    private List<FollowExpert> mBeen = new ArrayList<>();
    /**
     * Set true as soon as a list request is built; the touch handler from initLister reads it to
     * decide whether the list receives touches.
     */
    private boolean mIsRefreshing = false;

    private List<String> mLeagueIds = new ArrayList<>();

    /**
     * One request object reused for every list load; its parameters are cleared before each
     * request.
     */
    private RequestBean initBean = new RequestBean("https://api.example/interface/v3.6/xqty/focus/list", Method.GET);

    /**
     * One request object reused for every unfollow; onItemClick clears and refills its followerId
     * and leaderId parameters before each request.
     */
    private RequestBean cancelCollectBean = new RequestBean("https://api.example/interface/v3.6/focus/remove", Method.POST);

    /**
     * Position of the row tapped last, kept with gzExpert from onItemClick until task 17 finishes;
     * a second tap before then overwrites both.
     */
    private int gzPosition;

    private FollowExpert gzExpert;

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

        // The empty view starts hidden and is shown only after a load returns no rows or fails.
        emptyView.setVisibility(View.GONE);
        llTitle.setVisibility(View.VISIBLE);
        tv_11.setText("您还没关注专家");

        iv_empty2.setBackground(context.getResources().getDrawable(R.mipmap.icon_default_nodata));
        tv_22.setText(Html.fromHtml("去<font color= '#FF5554'>精选大厅</font> 看看吧"));

        layoutSwiperefresh.setColorSchemeColors(getResources().getColor(R.color.app_main_color));

        layoutSwiperefresh.setOnRefreshListener(this);

        layoutSwiperefresh.setLoadMoreListener(this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getMyActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new GQFollowExpertAdapter(context, mBeen);

        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so each return to the page, and any direct onResume call,
        // refreshes the list.
        newTask(256);

    }

    /**
     * While mIsRefreshing is true, every touch on the list is consumed, so it cannot be scrolled
     * or tapped; returning false lets the touch through.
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
        // Tag 256 loads the list and tag 17 sends the unfollow request already filled by
        // onItemClick; any other tag goes to the base class.
        if (tag == 256) {//初始化

            // Clearing keeps parameters from an earlier use out of this request.
            initBean.clearPrams();

            mIsRefreshing = true;

            return request(initBean);
        } else if(tag == 17){
            return request(cancelCollectBean);
        }
        return super.onTaskLoading(tag);
    }

    @Override
    public void onTaskFinish(int tag, Object result) {
        super.onTaskFinish(tag, result);
        ResultParse resultParse = new ResultParse(result);

        // Both spinners stop on every finish, whatever the tag or outcome.
        layoutSwiperefresh.setRefreshing(false);
        layoutSwiperefresh.setLoadMore(false);

        if (resultParse.isSuccess()) {
            FollowExpertBean followExpertBeanData = resultParse.parseFollowExpertData();
            if (tag == 256) {
                // Old rows are removed before new ones are added, so a load replaces the list and
                // never appends to it.
                mBeen.clear();

                ArrayList<FollowExpert> list1 = followExpertBeanData != null ? followExpertBeanData.getList() : null;

                // A null body or an empty list leaves mBeen empty and shows the empty view.
                if (followExpertBeanData == null || ListUtils.isEmpty(followExpertBeanData.getList())) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    List<FollowExpert> followExperts = ListUtil.removeNull(list1);

                    mBeen.addAll(followExperts);
                }

                // Type 1 tells FollowFragment to put the count in the second tab's title; for
                // example, three rows kept in mBeen post "3".
                FollowEventBean eventBean = new FollowEventBean();
                eventBean.setType(1);
                eventBean.setAcount(mBeen.size()+"");
                EventBus.getDefault().post(eventBean);

                mAdapter.notifyDataSetChanged();

            } else if(tag == 17){
                endLoading();

                // The row is removed only if the stored position is still in range and still holds
                // the tapped expert. For a tap at position 2 on user ID 42, the row goes only if
                // mBeen.get(2) still has ID 42, so a reload that shrank or reordered the list
                // meanwhile does not lose the wrong row.
                if (gzPosition >= 0 && gzPosition < mBeen.size() && mBeen.get(gzPosition).getUserID() == gzExpert.getUserID()) {
                    mBeen.remove(gzPosition);
                }
                mAdapter.notifyDataSetChanged();

                // Posts the new count, for example "4" after five rows drop to four, so the tab
                // title matches the list.
                FollowEventBean eventBean = new FollowEventBean();
                eventBean.setType(1);
                eventBean.setAcount(mBeen.size()+"");

                EventBus.getDefault().post(eventBean);

            }

        } else {
            // A failed load empties the list and shows the empty view instead of keeping stale
            // rows.
            if (tag == 256) {
                mBeen.clear();
                mAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);

                // Lets touches reach the list again.
                mIsRefreshing = false;
            } else if (tag == 17) {
                // A failed unfollow only hides the loading indicator; the row stays in the list.
                endLoading();
            }
        }
    }

    @Override
    public void onRefresh() {
        // The list is emptied at once and the adapter is told before the reload starts.
        mBeen.clear();
        mAdapter.notifyDataSetChanged();
        newTask(256);
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void onItemClick(View view, int position, FollowExpert followExpert) {
        // A logged-out tap opens the login screen instead of sending any request.
        if (LoginUtility.isLogin()) {
            showLoading();

            cancelCollectBean.clearPrams();

            gzPosition = position;
            gzExpert = followExpert;

            // followerId is the logged-in user's ID and leaderId is the tapped expert's user ID as
            // text; task 17 then sends them.
            cancelCollectBean.addParams("followerId", LoginUtility.getLoginUser().getId());
            cancelCollectBean.addParams("leaderId", followExpert.getUserID() + "");

            newTask(17);

        } else {
            IntentUtils.gotoLoginActivity(context);
        }

    }
}

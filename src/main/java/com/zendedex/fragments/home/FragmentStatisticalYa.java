/*
 * Shows a pull-to-refresh list of OddsBean rows fetched from one GET endpoint and filtered by a
 * bar of four radio buttons. initView binds the views, builds the adapter on the shared mBeen list
 * and starts the first load under task code 256. Each radio change sets type and calls onRefresh,
 * which empties the list and starts task 256 again. onTaskLoading fills the request from type, and
 * onTaskFinish refills mBeen, switches the empty view and clears mIsRefreshing, which the touch
 * listener reads to block touches during a load. loadMore does nothing, so only full reloads
 * happen.
 */
package com.zendedex.fragments.home;

import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.adapter.home.GQStatisticalAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.OddsBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentStatisticalYa extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener, SwipeRefreshLoadLayout.LoadMoreListener {

    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;

    @BindView(R.id.id_rg_selecter_top)
    RadioGroup roupTop;
    @BindView(R.id.id_index_all)
    RadioButton btnAll;//全部
    @BindView(R.id.id_index_jingcai)
    RadioButton btnJingcai;//竞彩
    @BindView(R.id.id_index_beidan)
    RadioButton btnBeidan;//北单
    @BindView(R.id.id_index_zucai)
    RadioButton btnZucai;//足彩

    /**
     * Holds btnAll, btnJingcai, btnBeidan and btnZucai at indexes 0 to 3, the indexes setViewsTop
     * receives; it stays null until initView fills it.
     */
    RadioButton[] rbsTop;

    GQStatisticalAdapter mAdapter;

    /**
     * The adapter is built on this same list, so it is changed in place rather than replaced, and
     * each change is followed by a notify call.
     */
    private List<OddsBean> mBeen = new ArrayList<OddsBean>();
    /**
     * Sent as the type parameter; it starts at "0", matching the first button, and the radio
     * listener sets it to "0", "4", "1" or "2".
     */
    private String type = "0";
    /**
     * Set true in onTaskLoading and set false again in onTaskFinish; while true the touch listener
     * consumes events on the list.
     */
    private boolean mIsRefreshing = false;//是否正在刷新

    /**
     * One request object is reused for every load, so onTaskLoading clears its parameters before
     * adding new ones.
     */
    RequestBean initBean = new RequestBean("https://api.sportsapp.example/interface/v3.6/sameOdd/newIndex", Method.GET);

    @Override
    protected int setContentLayout() {
        return R.layout.frag_tab1_statistical;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);

        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setLoadMoreListener(this);

        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager manager = new LinearLayoutManager(getMyActivity());
        mRecyclerView.setLayoutManager(manager);

        mAdapter = new GQStatisticalAdapter(getMyActivity(), mBeen, 2);
        mRecyclerView.setAdapter(mAdapter);
        initListener();

        mRefreshLayout.measure(0,0);
        mRefreshLayout.setRefreshing(true);

        // First load; the request is built in onTaskLoading and its result handled in
        // onTaskFinish, both keyed by 256.
        newTask(256);

        // The array order must match the indexes passed to setViewsTop in the switch below.
        rbsTop = new RadioButton[]{btnAll, btnJingcai, btnBeidan, btnZucai};
        roupTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case selects its button by index, sets type, then reloads; for example,
                // picking the second button calls setViewsTop(1) and sets type "4", so the next
                // request sends type=4.
                switch (checkedId){
                    case R.id.id_index_all:
                        setViewsTop(0);
                        type = "0";
                        onRefresh();
                        break;
                    case R.id.id_index_jingcai:
                        setViewsTop(1);
                        type = "4";
                        onRefresh();
                        break;
                    case R.id.id_index_beidan:
                        setViewsTop(2);
                        type = "1";
                        onRefresh();
                        break;
                    case R.id.id_index_zucai:
                        setViewsTop(3);
                        type = "2";
                        onRefresh();
                        break;
                }

            }
        });


    }

    /**
     * Checks and bolds the button at index i, and unchecks the others and sets them to the normal
     * typeface; an index outside 0..3 leaves all four unchecked; nothing happens while rbsTop is
     * null or empty.
     */
    private void setViewsTop(int i) {
        if(rbsTop != null && rbsTop.length > 0){
            for (int m = 0; m < rbsTop.length; m++){
                if(m == i){
                    rbsTop[m].setChecked(true);
                    rbsTop[m].setTypeface(Typeface.DEFAULT_BOLD);
                }else{
                    rbsTop[m].setChecked(false);
                    rbsTop[m].setTypeface(Typeface.DEFAULT);
                }
            }
        }
    }


    /**
     * 初始化监听
     */
    private void initListener() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so the list cannot be scrolled or tapped
                // while a load is running.
                if (mIsRefreshing) {
                    return true;
                } else
                    return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // Old rows are removed and the adapter told before the reload, so rows from the previous
        // filter are not shown while the new ones load.
        mBeen.clear();
        mAdapter.notifyDataSetChanged();
        newTask(256);
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void onTaskStart(int what) {
        super.onTaskStart(what);
        // mBeen is cleared, and the adapter told, here as well as in onRefresh, so the first load
        // from initView also starts from an empty list.
        if (what == 256) {
            mBeen.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object onTaskLoading(int what) {
        mIsRefreshing = true;
        if (what == 256) {
            // Clearing first means each request carries only the current type and the fixed
            // playType.
            initBean.clearPrams();
            initBean.addParams("type", type);
            initBean.addParams("playType", "2");
            return request(initBean);
        }
        // Any other task code goes to the base class.
        return super.onTaskLoading(what);
    }

    @Override
    public void onTaskFinish(int taskWhat, Object result) {
        super.onTaskFinish(taskWhat, result);
        // Both indicators are stopped before the result is checked, so they also stop when the
        // request fails.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoadMore(false);
        ResultParse resultParse = new ResultParse(result);
        // On failure mBeen stays as onTaskStart left it, which is empty for task 256, so the empty
        // view is shown.
        if (!resultParse.isSuccess()) {
            if (taskWhat == 256) {
                mAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
                mIsRefreshing = false;
            }
            return;
        }
        ArrayList<OddsBean> beens = resultParse.parseSameOddBean();
        if (taskWhat == 256) {
            // A null list and an empty list both show the empty view; only a non-empty list is
            // appended and hides it.
            if (beens != null) {
                if (!ListUtils.isEmpty(beens)) {
                    mBeen.addAll(beens);
                    emptyView.setVisibility(View.GONE);
                }else{
                    emptyView.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
            } else {
                emptyView.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
            }
        }
        // Reached only on success; the failure branch above clears the flag itself.
        mIsRefreshing = false;
    }

}

/*
 * Shows a pull-to-refresh list of GQTransactionBean rows from one GET endpoint, filtered by a
 * four-button radio group in a top bar. A checked button sets mtype and restyles the group, then
 * refresh runs onRefresh, which clears mBeen and starts task 256 through newTask. onTaskStart
 * empties the list, onTaskLoading fills the shared initBean with parameters and sends it, and
 * onTaskFinish parses the result into rows that replace the list for task 256 or extend it for
 * task 258. While mIsRefreshing is true, between onTaskLoading and the end of onTaskFinish,
 * touches on the list are consumed.
 */
package com.zendedex.fragments.tran;

import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.adapter.GQTransactionLostAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.index.GQTransactionBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentTranLost extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener {
    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    private GQTransactionLostAdapter mAdapter;
    /**
     * Given to GQTransactionLostAdapter once and never reassigned; it is only cleared or added to,
     * each time followed by a notify call.
     */
    private List<GQTransactionBean> mBeen = new ArrayList<>();
    /**
     * Sent as the mtype parameter; holds "0" to "3", the index of the checked top button.
     */
    private String mtype = "0";
    /**
     * Raised in onTaskLoading and lowered on each exit of onTaskFinish; read by the touch
     * listener.
     */
    private boolean mIsRefreshing = false;
    /**
     * Reused by both task ids; parameters are cleared and rebuilt on every load.
     */
    RequestBean initBean = new RequestBean("https://mobile.sports.example/interface/v3.6/bifaindex", Method.GET);

    @BindView(R.id.id_rg_selecter_top)
    RadioGroup roupTop;
    @BindView(R.id.id_index_all)
    RadioButton btnAll;
    @BindView(R.id.id_index_jingcai)
    RadioButton btnJingcai;
    @BindView(R.id.id_index_beidan)
    RadioButton btnBeidan;
    @BindView(R.id.id_index_zucai)
    RadioButton btnZucai;

    @BindView(R.id.id_top)
    LinearLayout rLTop;


    // 存放顶部按钮数组
    RadioButton[] rbsTop;

    @Override
    protected void initView(View view) {
        // Must run before anything else here, since all @BindView fields are null until it assigns
        // them.
        ButterKnife.bind(this,view);
        // 初始化按钮数组
        rbsTop = new RadioButton []{btnAll,btnJingcai,btnBeidan,btnZucai};

        // 设置RadioTop按钮监听器
        roupTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // mtype is set before refresh so the reload uses the new filter; for example,
                // checking the zucai button bolds index 3 and requests mtype "3".
                if(i==R.id.id_index_all){
                    setViewsTop(0);
                    mtype="0";
                    refresh();
                }else if(i==R.id.id_index_jingcai){
                    setViewsTop(1);
                    mtype="1";
                    refresh();
                }else if(i==R.id.id_index_beidan){
                    setViewsTop(2);
                    mtype="2";
                    refresh();
                }else if(i==R.id.id_index_zucai){
                    setViewsTop(3);
                    mtype="3";
                    refresh();
                }
            }

        });

        // Shown only after a refresh succeeds.
        rLTop.setVisibility(View.GONE);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.line_horizontal));
        mAdapter = new GQTransactionLostAdapter(context, mBeen);
        mRecyclerView.setAdapter(mAdapter);

        initListener();
        mRefreshLayout.measure(0, 0);
        // Shows the spinner and starts the first full load with mtype "0".
        mRefreshLayout.setRefreshing(true);
        newTask(256);
        // Logs a fixed info message under the tag "tag" once the first load is scheduled.
        Log.i("tag","未缓存");
    }

    private void initListener() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a request is loading, returning true swallows the touch so the list can't
                // be scrolled or tapped.
                if (mIsRefreshing) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void refresh() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The list is also cleared when task 256 starts.
        mBeen.clear();
        newTask(256);
    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
        // Task 258 skips this so its rows can be appended to the existing list.
        if (taskId == 256) {
            mBeen.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object onTaskLoading(int taskId) {
        mIsRefreshing = true;
        if (taskId == 256) {
            // Clears the last call's parameters, then adds type, flag, visit and the current
            // mtype; both ids send the same request and differ only in onTaskFinish.
            initBean.clearPrams();
            initBean.addParams("type", String.valueOf(getType()));
            initBean.addParams("flag", "1");
            initBean.addParams("visit", "1");
            initBean.addParams("mtype", mtype);
            return request(initBean);
        } else if (taskId == 258) { //上拉加载更多
            initBean.clearPrams();
            initBean.addParams("type", String.valueOf(getType()));
            initBean.addParams("flag", "1");
            initBean.addParams("visit", "1");
            initBean.addParams("mtype", mtype);
            return request(initBean);
        } else {
            return super.onTaskLoading(taskId);
        }
    }

    /**
     * Checks and bolds the button at index, unchecks and unbolds the others; an index outside 0 to
     * 3 leaves none checked, and a null array does nothing.
     */
    private void setViewsTop(int index) {
        if (rbsTop != null && rbsTop.length > 0) {
            for (int i = 0; i < rbsTop.length; i++) {
                if (i == index) {
                    rbsTop[i].setChecked(true);
                    rbsTop[i].setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    rbsTop[i].setChecked(false);
                    rbsTop[i].setTypeface(Typeface.DEFAULT);
                }
            }
        }
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // Both indicators stop for every task id and outcome.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoadMore(false);
        ResultParse resultParse = new ResultParse(result);
        if (!resultParse.isSuccess()) {
            // Rows were already removed when the task started, so a failed refresh shows an empty
            // list with the empty view.
            if (taskId == 256) {
                mAdapter.notifyDataSetChanged(); // 更新数据源
                emptyView.setVisibility(View.VISIBLE);
                rLTop.setVisibility(View.GONE);
            }
            // Also reached by a failed task 258, which keeps its loaded rows.
            mIsRefreshing = false;
            return;
        }
        List<GQTransactionBean> beans = resultParse.parseGQTransactionBeen();
        if (taskId == 256) { // 如果是刷新
            // A null or empty result shows the empty view but still shows the top bar, so the
            // filter can be changed.
            if (beans == null || ListUtils.isEmpty(beans)) {
                emptyView.setVisibility(View.VISIBLE);
                rLTop.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                rLTop.setVisibility(View.VISIBLE);
                mBeen.addAll(beans);
            }
            mAdapter.notifyDataSetChanged();// 更新数据源

        } else if (taskId == 258) { //上拉加载更多
            if (beans != null && !ListUtils.isEmpty(beans)) {
                // pos is the old size: with 15 rows and 5 new ones, 5 inserted rows at position 15
                // are reported and only they are bound; an empty page adds nothing.
                int pos = mBeen.size();
                mBeen.addAll(beans); // 追加到原有的list中
                mAdapter.notifyItemRangeInserted(pos, beans.size());
            }
        }
        // Lowered on the success path so touches reach the list again.
        mIsRefreshing = false;
    }

    @Override
    protected int setContentLayout() {
        // This layout must contain every id bound above.
        return R.layout.fragment_transaction3;
    }
    /**
     * Left empty; loading begins in initView.
     */
    @Override
    protected void initData() {

    }
}

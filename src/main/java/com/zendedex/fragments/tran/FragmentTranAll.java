/*
 * Shows a pull-to-refresh list of GQTransactionBean rows loaded from one GET endpoint and filtered
 * by four radio buttons in a top bar. Checking a button stores its index in mtype, restyles the
 * buttons and calls refresh, which clears mBeen and starts task 256 with newTask. onTaskStart
 * empties the list, onTaskLoading rebuilds the shared initBean's parameters and sends it, and
 * onTaskFinish parses the result and either replaces the rows (task 256) or appends them (task
 * 258). mIsRefreshing is raised in onTaskLoading and lowered on every exit of onTaskFinish, and
 * while it is raised the list swallows touches.
 */
package com.zendedex.fragments.tran;

import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.adapter.GQTransactionAllAdapter;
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

public class FragmentTranAll extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener{

    @BindView(R.id.tv_empty)
    TextView emptyView;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    private GQTransactionAllAdapter mAdapter;
    /**
     * Handed to the adapter at construction and never reassigned; the fragment only clears it or
     * adds to it, then calls a notify method on the adapter.
     */
    private List<GQTransactionBean> mBeen = new ArrayList<>();
    /**
     * Filter sent as the mtype parameter: "0" to "3", the index of the checked top button,
     * starting at "0" to match the All button.
     */
    private String mtype="0";
    @BindView(R.id.id_top)
    LinearLayout rltop;

    /**
     * True from the start of onTaskLoading until onTaskFinish returns; the touch listener on the
     * list reads it.
     */
    private boolean mIsRefreshing = false;
    /**
     * One request object shared by tasks 256 and 258; its parameters are cleared and rebuilt on
     * each load, so each request carries the mtype current at that moment.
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

    // 存放顶部按钮数组
    RadioButton[] rbsTop;

    @Override
    protected void initView(View view)
    {
        // Must run first: every @BindView field used below stays null until this call assigns it.
        ButterKnife.bind(this, view);
        // 初始化按钮数组
        rbsTop = new RadioButton[] { btnAll, btnJingcai, btnBeidan, btnZucai};

        // 设置RadioTop按钮监听器
        roupTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Each branch sets mtype before refresh so the new filter goes into the request;
                // for example, checking the beidan button bolds index 2 and reloads with mtype
                // "2".
                if (checkedId == R.id.id_index_all)
                {
                    setViewsTop(0);
                    mtype = "0";
                    refresh();
                } else if (checkedId == R.id.id_index_jingcai)
                {
                    setViewsTop(1);
                    mtype = "1";
                    refresh();
                } else if (checkedId == R.id.id_index_beidan)
                {
                    setViewsTop(2);
                    mtype = "2";
                    refresh();
                } else if (checkedId == R.id.id_index_zucai)
                {
                    setViewsTop(3);
                    mtype = "3";
                    refresh();
                }
            }
        });

        // Stays hidden until a refresh succeeds.
        rltop.setVisibility(View.GONE);

        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.line_horizontal));
        mAdapter = new GQTransactionAllAdapter(context, mBeen);
        mRecyclerView.setAdapter(mAdapter);

        initListener();
        mRefreshLayout.measure(0, 0);
        // Shows the spinner and starts the first full load with the default mtype "0".
        mRefreshLayout.setRefreshing(true);
        newTask(256);
    }

    private void initListener() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch, so the list can't be scrolled or tapped while
                // a request is loading.
                if(mIsRefreshing){
                    return true;
                }else{
                    return false;
                }
            }
        });
    }
    @Override
    public void refresh()
    {
        onRefresh();
    }

    @Override
    public void onRefresh()
    {
        mBeen.clear();
        newTask(256);
    }

    /**
     * Checks and bolds the button at index s and unchecks the rest in plain type; an index outside
     * 0 to 3 leaves all four unchecked, and a null array, before initView has run, does nothing.
     */
    private void setViewsTop(int s)
    {
        if (rbsTop != null && rbsTop.length > 0)
        {
            for (int i = 0; i < rbsTop.length; i++)
            {
                if (i == s)
                {
                    rbsTop[i].setChecked(true);
                    rbsTop[i].setTypeface(Typeface.DEFAULT_BOLD);
                } else
                {
                    rbsTop[i].setChecked(false);
                    rbsTop[i].setTypeface(Typeface.DEFAULT);
                }
            }
        }
    }

    @Override
    public void onTaskStart(int taskId)
    {
        super.onTaskStart(taskId);
        // Only the full reload clears rows; task 258 keeps them so onTaskFinish can append.
        if (taskId == 256)
        {
            mBeen.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object onTaskLoading(int taskId)
    {
        mIsRefreshing = true;
        if (taskId == 256)
        {
            // Drops the previous call's parameters before adding type, flag, visit and mtype; both
            // task ids send the same set and differ only in how onTaskFinish uses the result.
            initBean.clearPrams();
            initBean.addParams("type", String.valueOf(getType()));
            initBean.addParams("flag", "1");
            initBean.addParams("visit","1");
            initBean.addParams("mtype", mtype);
            return request(initBean);
        } else if (taskId == 258)
        {
            initBean.clearPrams();
            initBean.addParams("type", String.valueOf(getType()));
            initBean.addParams("flag","1");
            initBean.addParams("visit","1");
            initBean.addParams("mtype", mtype);
            return request(initBean);
        }
        else return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        // Both indicators stop whatever the outcome or task id.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoadMore(false);
        ResultParse resultParse = new ResultParse(result);
        // On failure task 258 changes nothing on screen beyond the indicators, keeping rows
        // already loaded.
        if (!resultParse.isSuccess()) {
            if (taskId == 256) {
                // The list was already emptied when the task started, so a failed reload shows
                // the empty list with the empty view.
                mAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
                rltop.setVisibility(View.GONE);
            }
            mIsRefreshing = false;
            return;
        }
        List<GQTransactionBean> beans = resultParse.parseGQTransactionBeen();
        if (taskId == 256) {
            // A missing or empty result shows the empty view and keeps the top bar.
            if (beans == null || ListUtils.isEmpty(beans)) {
                emptyView.setVisibility(View.VISIBLE);
                rltop.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
                rltop.setVisibility(View.VISIBLE);
                mBeen.addAll(beans);
            }
            mAdapter.notifyDataSetChanged();
        } else if (taskId == 258) {
            // Appends only a non-empty page: pos is the old size, so with 20 rows shown and 10 new
            // ones the adapter is told of 10 rows inserted at position 20 and binds only those.
            if (beans != null && !ListUtils.isEmpty(beans)) {
                int pos = mBeen.size();
                mBeen.addAll(beans);
                mAdapter.notifyItemRangeInserted(pos, beans.size());
            }
        }
        // Lowered after every successful path so the list accepts touches again.
        mIsRefreshing = false;
    }

    @Override
    protected int setContentLayout() {
        // This layout must contain every view id bound above.
        return R.layout.fragment_transaction2;
    }

    /**
     * Nothing to do here; loading begins in initView.
     */
    @Override
    protected void initData(){

    }
}

/*
 * Shows a swipe-refreshable list of GQTransactionBean rows fetched from one GET request, filtered
 * by a four-button radio group whose choice is stored in mtype. A filter change and a
 * pull-to-refresh both go through refresh() and onRefresh() to newTask(256). The tag then reaches
 * the overridden hooks: onTaskStart, onTaskLoading, which builds and sends the request, and
 * onTaskFinish, which parses the result into mBeen. mBeen is the list the adapter shares.
 * mIsRefreshing is set while a request runs and blocks touches on the list until the result is
 * handled.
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
import com.zendedex.adapter.GQTransactionWinAdapter;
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

/**
 * List of transactions with four tab filters; tag 256 reloads from the first page and tag 258
 * appends. The filter bar is shown only after a successful reload.
 */
public class FragmentTranWin extends BaseFragment  implements SwipeRefreshLoadLayout.OnRefreshListener {
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_swipe)
    SwipeRefreshLoadLayout mRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView emptyView;

    @BindView(R.id.id_top) LinearLayout rltop;
    @BindView(R.id.id_rg_selecter_top) RadioGroup roupTop;
    @BindView(R.id.id_index_all) RadioButton btnAll;
    @BindView(R.id.id_index_jingcai) RadioButton btnJingcai;
    @BindView(R.id.id_index_beidan) RadioButton btnBeidan;
    @BindView(R.id.id_index_zucai) RadioButton btnZucai;
    /**
     * Filter buttons in tab order; an index into this array is what setViewsTop takes and matches
     * the mtype string, so btnBeidan is index 2 and mtype "2".
     */
    RadioButton[] rbsTop;

    /**
     * Backing list shared with mAdapter and changed in place, so each change here is followed by
     * an adapter notify call.
     */
    private List<GQTransactionBean> mBeen = new ArrayList<>();
    private GQTransactionWinAdapter mAdapter;

    private String mtype="0";
    /**
     * True from onTaskLoading until onTaskFinish handles the result; read by the touch listener.
     */
    private boolean mIsRefreshing = false;

    /**
     * One request object reused for every call, so its parameters are cleared before each rebuild.
     */
    RequestBean initBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/bifaindex", Method.GET);
    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);

        // Built after ButterKnife.bind so the array holds the bound buttons rather than nulls.
        rbsTop = new RadioButton[]{btnAll, btnJingcai, btnBeidan, btnZucai};
        // Each branch highlights the chosen button, records its index as mtype and reloads from
        // scratch; an unrecognised id changes nothing.
        roupTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup p, int cid) {
                if (cid == R.id.id_index_all) {
                    setViewsTop(0);
                    mtype="0";
                    refresh();
                } else if (cid == R.id.id_index_jingcai) {
                    setViewsTop(1);
                    mtype="1";
                    refresh();
                } else if (cid == R.id.id_index_beidan) {
                    setViewsTop(2);
                    mtype="2";
                    refresh();
                } else if (cid == R.id.id_index_zucai) {
                    setViewsTop(3);
                    mtype="3";
                    refresh();
                }
            }
        });
        // Hidden until a reload succeeds.
        rltop.setVisibility(View.GONE);


        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
        mRefreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.line_horizontal));

        mAdapter = new GQTransactionWinAdapter(context, mBeen);
        mRecyclerView.setAdapter(mAdapter);

        initListener();

        // first load
        mRefreshLayout.measure(0, 0);
        mRefreshLayout.setRefreshing(true);
        // The first load uses the reload tag, so the list, empty view and filter bar follow the
        // same path as a pull-to-refresh.
        newTask(256);
    }

    private void initListener() {
        // Returning true consumes the event, so the list can't be scrolled or tapped while a
        // request is in flight and mBeen may be emptied or growing.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 正在刷新，RecyclerView不处理事件
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * Checks and bolds the button at index j and unchecks and un-bolds the rest; for j=1 only
     * btnJingcai ends checked and bold, and an index outside 0..3 leaves all four unchecked.
     */
    private void setViewsTop(int j) {
        if(rbsTop!=null &&rbsTop.length>0){
            for (int i = 0; i < rbsTop.length; i++) {
                if(i==j){
                    rbsTop[i].setChecked(true);
                    rbsTop[i].setTypeface(Typeface.DEFAULT_BOLD);
                }else{
                    rbsTop[i].setChecked(false);
                    rbsTop[i].setTypeface(Typeface.DEFAULT);
                }

            }
        }

    }
    @Override
    protected void initData() {
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_transaction3;
    }

    ///=== Refresh ==================================================================================
    @Override
    public void refresh() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Emptied here and again in onTaskStart, which also tells the adapter, so rows from the
        // previous filter don't stay on screen.
        mBeen.clear();
        newTask(256);
    }

    @Override
    public void onTaskStart(int tag) {
        super.onTaskStart(tag);
        if (tag == 256) {
            mBeen.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public Object onTaskLoading(int tag) {
        // Set before the request is built so touches stay blocked for the whole request.
        mIsRefreshing = true;
        // 256: refresh, 258: load more
        if (tag == 256) {
            // Without this, parameters from the previous call would stay on the shared initBean.
            initBean.clearPrams();
            initBean.addParams("type",String.valueOf(getType()));
            initBean.addParams("flag","1");
            initBean.addParams("visit","1");
            initBean.addParams("mtype",mtype);
            return request(initBean);

        } else if (tag == 258) {

            // The append branch sends the same four parameters as a reload.
            initBean.clearPrams();
            initBean.addParams("type",String.valueOf(getType()));
            initBean.addParams("flag","1");
            initBean.addParams("visit","1");
            initBean.addParams("mtype",mtype);
            return request(initBean);

        }
        // Any other tag falls through to the base implementation.
        return super.onTaskLoading(tag);
    }

    @Override
    public void onTaskFinish(int tag, Object response) {
        super.onTaskFinish(tag, response);
        // Both the refresh and load-more indicators stop on every result, success or failure.
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setLoadMore(false);
        ResultParse resp = new ResultParse(response);


        // A failed reload shows the empty view and hides the filter bar, while a failed append
        // leaves the current rows and views as they were; either way the touch block is lifted
        // before returning.
        if (!resp.isSuccess()) {
            if (tag == 256) {
                mAdapter.notifyDataSetChanged();
                emptyView.setVisibility(View.VISIBLE);
                rltop.setVisibility(View.GONE);
            }
            mIsRefreshing = false;
            return;
        }

        List<GQTransactionBean> list = resp.parseGQTransactionBeen();

        if (tag == 256) {
            //初始化有没有比赛的异常处理
            if (list != null && !ListUtils.isEmpty(list)) {
                //赋值最新的比赛对象
                emptyView.setVisibility(View.GONE);
                rltop.setVisibility(View.VISIBLE);
                mBeen.addAll(list);
            }else {
                emptyView.setVisibility(View.VISIBLE);
                // The filter bar stays visible on a successful but empty reload, so another filter
                // can still be picked.
                rltop.setVisibility(View.VISIBLE);
            }
            mAdapter.notifyDataSetChanged();
        } else if (tag == 258 && list != null && !ListUtils.isEmpty(list)) {
            // The old size is the insert position: with 20 rows and 10 new ones, items 20 to 29
            // are reported as inserted instead of rebinding the whole list.
            int pos = mBeen.size();
            mBeen.addAll(list);//追加到后面
            mAdapter.notifyItemRangeInserted(pos, list.size());

        }

        mIsRefreshing = false;
    }
}

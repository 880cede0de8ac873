/*
 * Loads one user's statistics table for the current period and shows it as seven grouped sections
 * in a vertical list. initData creates the adapter over the shared mBeen list, and initView
 * attaches it and starts task 256. onTaskLoading empties the list and sends type and userId.
 * onTaskFinish then appends the groups and refreshes the adapter, or shows the empty text on
 * failure.
 */
package com.zendedex.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.adapter.GQUserStatisticAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.UserStatisticTableBean;
import com.zendedex.beans.UserStatisticTablePageBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.ui.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 说明: 个人中心 - 推荐方案统计表格
 * </p>
*/
public class FragmentStatisticTable extends BaseFragment {

    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;

    /**
     * Created in initData and attached in initView, so it must exist before the view is set up.
     */
    private GQUserStatisticAdapter mAdapter;
    /**
     * The adapter holds this same list; changes made here appear after notifyDataSetChanged.
     */
    private List<List<UserStatisticTableBean>> mBeen = new ArrayList<>();

    RequestBean initBean = new RequestBean("https://mobile.zendedex.com/interface/v3.6/ucenter/usercatestatis", Method.GET);

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_statistic_table;
    }

    @Override
    protected void initData() {
        mAdapter = new GQUserStatisticAdapter(context, mBeen);
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        // 可解决recycleView的高度问题
        LinearLayoutManager lm = new LinearLayoutManager(context);
        lm.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(lm);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        // The list is neither clickable nor focusable, and its touch listener returns false, so it
        // never consumes touches itself.
        mRecyclerView.setClickable(false);
        mRecyclerView.setFocusable(false);
        initListener();

        newTask(256);
    }

    private void initListener() {
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
    }

    @Override
    public Object onTaskLoading(int taskId) {
        switch (taskId) {
            case 256: {
                // Groups from an earlier load are dropped here, before the request, so
                // onTaskFinish can append without duplicates.
                mBeen.clear();
                initBean.clearPrams();
                initBean.addParams("type", getType() + "");
                initBean.addParams("userId", getUserId());
                return request(initBean);
            }
            default: {
                return super.onTaskLoading(taskId);
            }
        }
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        ResultParse resultParse = new ResultParse(result);
        if (!resultParse.isSuccess()) { // 请求失败
            switch (taskId) {
                case 256: {
                    // On failure only the empty text is shown; the list was already cleared when
                    // loading began.
                    emptyView.setVisibility(View.VISIBLE);
                    break;
                }
            }
            return;
        }
        switch (taskId) {
            case 256: {
                UserStatisticTablePageBean pageBean = resultParse.parseUserStatisticTablePageBean();
                if (pageBean != null) {
                    // Seven groups in a fixed order, which sets the section order in the adapter.
                    mBeen.add(pageBean.getSclassStatis());
                    mBeen.add(pageBean.getPlayStatis());
                    mBeen.add(pageBean.getYaPanStatis());
                    mBeen.add(pageBean.getDxPanStatis());
                    mBeen.add(pageBean.getOuPanStatis());
                    mBeen.add(pageBean.getChuanGuanStatis());
                    mBeen.add(pageBean.getTimeStatis());
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

}

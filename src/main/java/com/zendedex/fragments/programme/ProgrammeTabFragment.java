/*
 * Shows one ranking, chosen by tabType, as a four-column grid, with an empty label when there is
 * no data. initView binds the views, builds the adapter with tabType and starts task 256, and
 * refresh starts the same task. onTaskLoading sends the request that matches tabType. onTaskFinish
 * parses the answer into rankingRecommends, the one list the adapter is given.
 */
package com.zendedex.fragments.programme;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ProgrammeTabBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.newversion.ui.expert.adpater.ExpertTabAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProgrammeTabFragment extends BaseFragment{
    @BindView(R.id.recycler_data)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView emptyView;

    ExpertTabAdapter expertAdapter;

    /**
     * Cleared and refilled on each successful load and then handed to the adapter. A failed load
     * leaves it as it was.
     */
    private List<ProgrammeTabBean> rankingRecommends = new ArrayList<>();

    RequestBean winBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/xqty/winRateRanking", Method.GET);
    RequestBean sclassBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/xqty/specialRanking", Method.GET);
    RequestBean redBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/xqty/redRanking", Method.GET);
    RequestBean profitBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/xqty/profitRanking", Method.GET);

    private int tabType;
    public ProgrammeTabFragment() {
    }

    /**
     * tabType 1 to 4 each select a ranking request. Any other value makes task 256 fall through to
     * super.onTaskLoading. It is kept in the arguments too, so a recreated fragment asks for the
     * same ranking.
     */
    public ProgrammeTabFragment(int type){
        tabType = type;
        Bundle bundle = new Bundle();
        bundle.putInt("tabType", type);
        setArguments(bundle);
    }
    @Override
    protected int setContentLayout() {
        return R.layout.layout_programe_head_top;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        mRecyclerView.setNestedScrollingEnabled(true);
        emptyView.setText("暂无数据！");
        emptyView.setVisibility(View.GONE);
        expertAdapter = new ExpertTabAdapter(getContext(),tabType);
        // Four columns per row. onTaskFinish pads a seven-entry answer with one blank bean, which
        // gives two full rows of four.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRecyclerView.setAdapter(expertAdapter);
        // Task 256 is the only task this fragment handles, and onTaskLoading picks its request
        // from tabType.
        newTask(256);
        initLister();
    }

    @Override
    protected void initData() {
        super.initData();
        // Bundle.getInt falls back to 0 when the key is missing, and a tabType of 0 matches no
        // ranking request.
        if (getArguments() != null) tabType = getArguments().getInt("tabType");
    }
    @Override
    public void refresh() {
        super.refresh();
        newTask(256);
    }
    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
    }

    @Override
    public Object onTaskLoading(int taskId) {
        // 1 sends sclassBean, 2 winBean, 3 redBean and 4 profitBean. None of them has parameters
        // added here.
        switch (taskId) {
            case 256:
                winBean.clearPrams();
                if(tabType == 1){
                    return request(sclassBean);
                }else if(tabType == 2){
                    return request(winBean);
                }else if(tabType == 3){
                    return request(redBean);
                }else if(tabType == 4){
                    return request(profitBean);
                }
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        ResultParse resultParse = new ResultParse(result);
        // On failure only task 256 reacts. The adapter redraws the rows rankingRecommends still
        // holds, and the empty label is shown.
        if (!resultParse.isSuccess()) {
            switch (taskId) {
                case 256:
                    expertAdapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.VISIBLE);
                    break;
            }
            return;
        }
        List<ProgrammeTabBean> rankingRecommend = resultParse.parseProgrammeTabBeanData();
        switch (taskId) {
            case 256:
                emptyView.setVisibility(View.GONE);
                rankingRecommends.clear();
                // A null or empty result shows the label, and the adapter is given the emptied list
                // so the rows of an earlier answer go.
                if (rankingRecommend == null || ListUtils.isEmpty(rankingRecommend)) {
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.VISIBLE);
                    expertAdapter.setBeans(rankingRecommends);
                } else {
                    emptyView.setVisibility(View.GONE);
                    // removeNull strips nulls from the parsed list itself before the size check,
                    // so the check counts only real beans.
                    List<ProgrammeTabBean> dataList = removeNull(rankingRecommend);
                    // Seven beans become eight with one blank ProgrammeTabBean appended. Six or
                    // eight beans are left as they are.
                    if(dataList.size() == 7){
                        dataList.add(new ProgrammeTabBean());
                    }
                    rankingRecommends.addAll(dataList);
                    expertAdapter.setBeans(rankingRecommends);
                }
                break;
        }
    }
    /**
     * 去掉null对象
     */
    public static <T> List<T> removeNull(List<? extends T> list) {
        // Works in place: every null element leaves the given list, and that same list is returned
        // cast to List<T>. The list must support removal, and a null list would fail on this call,
        // which is why callers check for null first.
        list.removeAll(Collections.singleton(null));
        return (List<T>) list;
    }
    public void initLister() {

    }
}

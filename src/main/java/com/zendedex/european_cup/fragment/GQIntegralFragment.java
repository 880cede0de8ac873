/*
 * Shows a standings page and a match-schedule page under two radio tabs, and fetches each through
 * the task mechanism of BaseFragment. initView wires the tabs and lists and starts task 256 for
 * the standings. Task 274 fetches the matches of the round picked in the period grid, and it runs
 * again each time the schedule tab is checked or a round is tapped. onTaskLoading builds the
 * request for a key. onTaskFinish parses the reply into the shared lists, notifies the adapters,
 * and calls setEmpty, which shows the empty text for whichever tab currentIndex names.
 */
package com.zendedex.european_cup.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ecup.MatchBean;
import com.zendedex.european_cup.adapter.GQEuroIntegralAdapter;
import com.zendedex.european_cup.adapter.GQEuroPeriodAdapter;
import com.zendedex.european_cup.adapter.GQEuroScheduleAdapter;
import com.zendedex.european_cup.bean.EuroPeriodBean;
import com.zendedex.european_cup.bean.EuroScoreBean;
import com.zendedex.european_cup.bean.EuroScorePageBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类功能描述 积分排名
 */
public class GQIntegralFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 means the standings tab and 1 the schedule tab; it starts at 0, the tab whose data
     * initView loads first.
     */
    private int currentIndex;//主标签页 当前索引

    private RecyclerView mRecyclerIntegral;//排名数据
    private RecyclerView mRecyclerSchedule;//赛程数据
    private RecyclerView mRecyclerPeriod;//赛程轮次
    private TextView tvEmpty;

    private GQEuroIntegralAdapter mIntegralAdapter;//排名界面
    private GQEuroPeriodAdapter mPeriodAdapter;//轮次界面
    private GQEuroScheduleAdapter mMatchAdapter;//赛程界面

    private View mScheduleView;

    /**
     * Holds one inner list per group, filled A through F in onTaskFinish. The adapter receives
     * this same list object in initData, so updates must change its contents rather than assign a
     * new list.
     */
    private List<List<EuroScoreBean>> mIntegralBeen = new ArrayList<>();
    private List<EuroPeriodBean> mPeriodBeen = new ArrayList<>();
    private List<MatchBean> mMatchBeen = new ArrayList<>();

    //积分排名
    private RequestBean loadBean = new RequestBean("https://mobile.example/interface/v3.6/eurocup/score", Method.GET);
    //赛程比赛
    private RequestBean matchBean = new RequestBean("https://mobile.example/interface/v3.6/eurocup/match", Method.GET);

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_ecup_integral;
    }

    @Override
    protected void initData() {

        // Five fixed rounds whose id equals their position; the match request sends position + 1,
        // so tapping 16强赛 (index 3) asks for round 4.
        mPeriodBeen.clear();
        mPeriodBeen.add(new EuroPeriodBean(0, "第1轮"));
        mPeriodBeen.add(new EuroPeriodBean(1, "第2轮"));
        mPeriodBeen.add(new EuroPeriodBean(2, "第3轮"));
        mPeriodBeen.add(new EuroPeriodBean(3, "16强赛"));
        mPeriodBeen.add(new EuroPeriodBean(4, "8强到决赛"));

        // The adapters are built here, before initView attaches them, and they share the data
        // lists above.
        mIntegralAdapter = new GQEuroIntegralAdapter(context, mIntegralBeen);
        mMatchAdapter = new GQEuroScheduleAdapter(context, mMatchBeen);
    }

    @Override
    protected void initView(View view) {

        //主标签页
        ((RadioButton) view.findViewById(R.id.rb_integral)).setOnCheckedChangeListener(this);
        ((RadioButton) view.findViewById(R.id.rb_schedule)).setOnCheckedChangeListener(this);

        mRecyclerIntegral = (RecyclerView) view.findViewById(R.id.recycler_integral);
        mRecyclerIntegral.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerIntegral.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL,
                R.drawable.line_ecup_intefral_vertical));
        mRecyclerIntegral.setAdapter(mIntegralAdapter);

        mScheduleView = view.findViewById(R.id.rl_schedule);

        mRecyclerSchedule = (RecyclerView) view.findViewById(R.id.recycler_schedule);
        mRecyclerSchedule.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerSchedule.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL,
                R.drawable.line_ecup_intefral_vertical));
        mRecyclerSchedule.setAdapter(mMatchAdapter);

        //赛程轮次
        mRecyclerPeriod = (RecyclerView) view.findViewById(R.id.recycler_schedule_period);

        // Created before any newTask call, since task 274 reads this adapter's selected index when
        // it builds the request.
        mPeriodAdapter = new GQEuroPeriodAdapter(context, mPeriodBeen, true);
        mPeriodAdapter.setOnItemClickListener(new GQEuroPeriodAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped round is marked before the reload so that onTaskLoading picks up the
                // new index.
                mPeriodAdapter.setSelectIndex(position);
                newTask(274);
            }
        });

        // One grid column per round, so all five rounds sit on a single row.
        GridLayoutManager manager = new GridLayoutManager(context, mPeriodBeen.size());
        manager.setAutoMeasureEnabled(true);

        mRecyclerPeriod.setLayoutManager(manager);
        mRecyclerPeriod.setAdapter(mPeriodAdapter);

        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);

        // Only the standings load at start; the schedule list stays empty until its tab is checked
        // or a round is tapped.
        newTask(256);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The listener also fires for the button being unchecked, so only the newly checked one
        // changes the tab.
        if (isChecked) {
            switch (buttonView.getId()) {

                case R.id.rb_integral:
                    currentIndex = 0;
                    break;

                case R.id.rb_schedule:
                    currentIndex = 1;
                    break;
            }

            switchTab();
        }
    }

    /**
     * 切换当前页面
     */
    private void switchTab() {
        // Tab 0 shows the cached standings without reloading, while tab 1 refetches the selected
        // round every time.
        switch (currentIndex) {

            case 0:
                mRecyclerIntegral.setVisibility(View.VISIBLE);
                mScheduleView.setVisibility(View.GONE);
                break;

            case 1:
                mRecyclerIntegral.setVisibility(View.GONE);
                mScheduleView.setVisibility(View.VISIBLE);
                newTask(274);
                break;
        }
        // Applies the empty state to the data on hand now; it is applied again when a fetch
        // finishes.
        setEmpty();
    }

    private void setEmpty() {

        if (currentIndex == 0) {
            tvEmpty.setVisibility(ListUtils.isEmpty(mIntegralBeen) ? View.VISIBLE : View.GONE);

        } else {
            tvEmpty.setVisibility(ListUtils.isEmpty(mMatchBeen) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public Object onTaskLoading(int key) {
        // Key 256 requests the standings with no parameters, and key 274 requests the matches of
        // one round.
        if (key == 256) {//积分排名
            return request(loadBean);

        } else if (key == 274) {//赛程比赛
            // matchBean is reused across requests, so the previous round parameter is cleared
            // before the new one is added.
            matchBean.clearPrams();
            matchBean.addParams("round", String.valueOf(mPeriodAdapter.getSelectIndex() + 1));
            return request(matchBean);
        }
        return super.onTaskLoading(key);
    }

    @Override
    public void onTaskFinish(int key, Object obj) {
        super.onTaskFinish(key, obj);

        ResultParse parse = new ResultParse(obj);
        // A failed reply only shows its message, and the lists and empty text stay as they were.
        if (!parse.isSuccess()) {
            ToastUtils.toastShort(parse.getMsg());
            return;
        }

        if (key == 256) {
            EuroScorePageBean bean = parse.parseEuroScorePageBean();

            // A null page leaves the previous groups in place, though the adapter is still
            // notified.
            if (bean != null) {
                mIntegralBeen.clear();
                mIntegralBeen.add(bean.getAscore());
                mIntegralBeen.add(bean.getBscore());
                mIntegralBeen.add(bean.getCscore());
                mIntegralBeen.add(bean.getDscore());
                mIntegralBeen.add(bean.getEscore());
                mIntegralBeen.add(bean.getFscore());
            }

            mIntegralAdapter.notifyDataSetChanged();

        } else if (key == 274) {

            List<MatchBean> list = parse.parseMatchBeanPageBean();

            // A null or empty list leaves mMatchBeen empty, which makes setEmpty show the empty
            // text on the schedule tab.
            mMatchBeen.clear();
            if (!ListUtils.isEmpty(list)) {
                mMatchBeen.addAll(list);
            }

            mMatchAdapter.notifyDataSetChanged();
        }

        setEmpty();
    }
}

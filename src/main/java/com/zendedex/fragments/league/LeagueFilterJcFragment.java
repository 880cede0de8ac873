/*
 * Shows a league filter for the jc sub-tab: it loads league rows through initBean, shows them in a
 * hot grid and an other grid, and returns the ticked league ids to GQFilterActivity as an activity
 * result. initView binds the views, builds both grids and starts task 256. onTaskLoading builds
 * that request from values stored through LoginUtility, onTaskFinish refills mHotBeen and
 * mOtherBeen, and mHandler then seeds the selection and shows or hides the views. The id lists
 * mLeagueIds and mLeagueIds2 are the selection state shared by the submit button, the select-all
 * and clear check boxes, and the two adapter callbacks.
 */
package com.zendedex.fragments.league;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQFilterActivity;
import com.zendedex.adapter.GQScoreFilter1ItemAdapter;
import com.zendedex.adapter.GQScoreFilter2ItemAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQScoreLeagueBean;
import com.zendedex.beans.ScoreFilterBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ui.GQScrollView;
import com.zendedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选进行弹窗中  足彩·此Fragment为竞彩赛事
 */

public class LeagueFilterJcFragment extends BaseFragment implements GQScoreFilter1ItemAdapter.OnCheckedChangeListener, GQScoreFilter2ItemAdapter.OnCheckedChangeListener {

    /**
     * Both adapters receive this fragment as the OnCheckedChangeListener implemented below, along
     * with the id lists the fragment edits.
     */
    private GQScoreFilter1ItemAdapter mHotAdapter;
    private GQScoreFilter2ItemAdapter mOtherAdapter;

    /**
     * Rows from the last successful response; onTaskFinish clears and refills these same list
     * objects, so the adapters keep the lists they were built with.
     */
    private List<GQScoreLeagueBean> mHotBeen = new ArrayList<>();
    private List<GQScoreLeagueBean> mOtherBeen = new ArrayList<>();

    @BindView(R.id.recycler_list_hot)
    RecyclerView mRecyclerViewHot;
    @BindView(R.id.id_empty_hot)
    TextView tvHotEmpty;
    @BindView(R.id.recycler_list_other)
    RecyclerView mRecyclerViewOther;
    @BindView(R.id.id_empty_other)
    TextView tvOtherEmpty;
    @BindView(R.id.id_scrollview)
    GQScrollView viewScroll;
    @BindView(R.id.tv_empty)
    TextView tvAllEmpty;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.cb_clear)
    CheckBox cbClear;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.ll_bottom)
    RelativeLayout layoutBottom;


    /**
     * Reused for every load; onTaskLoading clears its parameters before adding new ones.
     */
    private RequestBean initBean = new RequestBean("https://api.scoreboard.example/interface/v3.6/bifen2/filter", Method.GET);
    /**
     * Each wraps the id list saved under its FilterScore key in a JSON filter, e.g. a stored value
     * 12,34 gives {"key":"sclasss" ,"val":[12,34]}; they are built once when the fragment is
     * constructed, so later changes to the stored values are not seen by this instance.
     */
    String filter1 = String.format("{\"key\":\"%s\" ,\"val\":[%s]}", "sclasss", LoginUtility.getLocalInfo("FilterScore1").equals("") ? "" : LoginUtility.getLocalInfo("FilterScore1"));
    String filter2 = String.format("{\"key\":\"%s\" ,\"val\":[%s]}", "sclasss", LoginUtility.getLocalInfo("FilterScore2").equals("") ? "" : LoginUtility.getLocalInfo("FilterScore2"));
    String filter3 = String.format("{\"key\":\"%s\" ,\"val\":[%s]}", "sclasss", LoginUtility.getLocalInfo("FilterScore3").equals("") ? "" : LoginUtility.getLocalInfo("FilterScore3"));
    private String timeline;    //进入筛选页之前所在的那个界面
    /**
     * Stored dates; only sent with the old and new timelines respectively.
     */
    private String oldDate;
    private String newDate;

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_score_filter_game;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);

        // The scroll area stays hidden until mHandler handles a response with at least one league,
        // so a failed load leaves it hidden.
        viewScroll.setVisibility(View.GONE);
        // Read here and used by onTaskLoading to choose the timeline and date parameters.
        timeline = LoginUtility.getLocalInfo("filterIndex");
        oldDate = LoginUtility.getLocalInfo("oldDate");
        newDate = LoginUtility.getLocalInfo("newDate");

        // 256 is the task id that onTaskLoading and onTaskFinish check for.
        newTask(256);

        // Three-column grid; auto-measure lets the RecyclerView size itself to its rows.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setAutoMeasureEnabled(true);
        mRecyclerViewHot.setLayoutManager(manager);
        mRecyclerViewHot.addItemDecoration(new DividerItemDecoration(getMyActivity(), LinearLayoutManager.VERTICAL, R.drawable.drawer_line_gray));
        // The adapter gets the same selection list the fragment edits, which is why every update
        // clears and refills mLeagueIds and mLeagueIds2 instead of assigning new lists.
        mHotAdapter = new GQScoreFilter1ItemAdapter(context, mHotBeen, mLeagueIds, this, 0);
        mRecyclerViewHot.setAdapter(mHotAdapter);

        GridLayoutManager manager1 = new GridLayoutManager(context, 3);
        manager1.setAutoMeasureEnabled(true);
        mRecyclerViewOther.setLayoutManager(manager1);
        mRecyclerViewOther.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.drawer_line_gray));
        mOtherAdapter = new GQScoreFilter2ItemAdapter(context, mOtherBeen, mLeagueIds2, this, 0);
        mRecyclerViewOther.setAdapter(mOtherAdapter);

        // Both boxes share one touch listener, which blocks unticking a ticked box, and one change
        // listener, which reacts only to ticking, so the two boxes behave like a pair of radio
        // buttons.
        cbAll.setOnTouchListener(mCheckTouchListener);
        cbAll.setOnCheckedChangeListener(mCheckedChangeListener);
        cbClear.setOnTouchListener(mCheckTouchListener);
        cbClear.setOnCheckedChangeListener(mCheckedChangeListener);

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins both selections; with nothing selected it shows a toast and keeps the
                // screen open.
                List<String> list = new ArrayList<>();
                list.clear();
                list.addAll(mLeagueIds);
                list.addAll(mLeagueIds2);
                if (ListUtils.isEmpty(list)) {
                    ToastUtils.toastShort("请选择比赛!");
                    return;
                }
                // The cast requires the hosting activity to be a GQFilterActivity.
                GQFilterActivity context = (GQFilterActivity) LeagueFilterJcFragment.this.context;
                Intent intent = new Intent();
                // When both groups have leagues and every one is ticked, an empty list is sent
                // instead of all ids; e.g. 4 hot and 6 other leagues all ticked send an empty
                // FilterBean list, while if the other group has no leagues the full hot list is
                // still sent.
                if (!ListUtils.isEmpty(mHotBeen) && !ListUtils.isEmpty(mOtherBeen) && mLeagueIds.size() == mHotBeen.size() && mLeagueIds2.size() == mOtherBeen.size()) {
                    list.clear();
                }
                // The ids go back under FilterBean with fixed tab_filter and sub values, then the
                // activity finishes with RESULT_OK.
                intent.putStringArrayListExtra("FilterBean", (ArrayList<String>) list);
                intent.putExtra("tab_filter", "sclasss");
                intent.putExtra("sub","jc");
                context.setResult(Activity.RESULT_OK, intent);
                context.finish();
            }
        });
    }

    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    public List<String> mLeagueIds = new ArrayList<>();
    public List<String> mLeagueIds2 = new ArrayList<>();

    /**
     * Derives both check boxes and the button background from list sizes: all ticked checks cbAll,
     * none ticked checks cbClear, anything between unchecks both; with no leagues at all the first
     * test holds (0 == 0), so cbAll is checked. A setChecked(true) here can fire
     * mCheckedChangeListener, which re-selects all or clears again, matching the state already
     * reached.
     */
    @Override
    public void onCheckChanged() {
        if (mLeagueIds.size() == mHotBeen.size() && mLeagueIds2.size() == mOtherBeen.size()) {
            cbAll.setChecked(true);
            cbClear.setChecked(false);
            btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit));
        } else if (ListUtils.isEmpty(mLeagueIds) && ListUtils.isEmpty(mLeagueIds2)) {
            cbClear.setChecked(true);
            cbAll.setChecked(false);
            btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit2));
        } else {
            cbAll.setChecked(false);
            cbClear.setChecked(false);
            btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit));
        }
    }


    /**
     * Same rule as onCheckChanged, called through the second listener interface.
     */
    @Override
    public void onCheckChanged2() {
        if (mLeagueIds.size() == mHotBeen.size() && mLeagueIds2.size() == mOtherBeen.size()) {
            cbAll.setChecked(true);
            cbClear.setChecked(false);
            btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit));
        } else if (ListUtils.isEmpty(mLeagueIds) && ListUtils.isEmpty(mLeagueIds2)) {
            cbClear.setChecked(true);
            cbAll.setChecked(false);
            btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit2));
        } else {
            cbAll.setChecked(false);
            cbClear.setChecked(false);
            btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * For task 256, timeline 1 sends live, 2 sends old plus oldDate, 3 sends new plus newDate,
     * each adding its stored filter only when that stored value is non-empty; any other timeline
     * sends only tab and sub.
     */
    @Override
    public Object onTaskLoading(int taskId) {
        if (taskId == 256) {
            // Clearing first stops parameters from an earlier load piling up on the reused
            // initBean.
            initBean.clearPrams();
            if (timeline.equals("1")) {
                initBean.addParams("timeline", "live");
                if (!LoginUtility.getLocalInfo("FilterScore1").equals("")) {
                    initBean.addParams("filter", filter1);
                }
            } else if (timeline.equals("2")) {
                initBean.addParams("timeline", "old");
                if (!LoginUtility.getLocalInfo("FilterScore2").equals("")) {
                    initBean.addParams("filter", filter2);
                }
                initBean.addParams("date", oldDate);
            } else if (timeline.equals("3")) {
                initBean.addParams("timeline", "new");
                if (!LoginUtility.getLocalInfo("FilterScore3").equals("")) {
                    initBean.addParams("filter", filter3);
                }
                initBean.addParams("date", newDate);
            }
            initBean.addParams("tab","sclass");
            initBean.addParams("sub","jc");
            return request(initBean);
        } else {
            return super.onTaskLoading(taskId);
        }
    }

    /**
     * An unsuccessful parse returns early, leaving the previous lists and views as they were.
     */
    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        ResultParse parse = new ResultParse(result);
        if (!parse.isSuccess()) {
            return;
        }
        if (taskId == 256) {
            ScoreFilterBean bean = parse.parseScoreFilter();
            mHotBeen.clear();
            mOtherBeen.clear();
            // The lists are refilled in place, then the view update is handed to mHandler as
            // message 1.
            mHotBeen.addAll(bean.getHot_items());
            mOtherBeen.addAll(bean.getOther_items());
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Consuming ACTION_DOWN on an already ticked box keeps the tap from reaching the CheckBox, so
     * it cannot be unticked by hand; only ticking the other box or onCheckChanged clears it.
     */
    private View.OnTouchListener mCheckTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                switch (view.getId()) {
                    case R.id.cb_all:
                        if (cbAll.isChecked()) {
                            return true;
                        }
                        break;
                    case R.id.cb_clear:
                        if (cbClear.isChecked()) {
                            return true;
                        }
                        break;
                    default:
                        break;
                }
            }
            return false;
        }
    };

    /**
     * Only ticks (b true) do work; the setChecked(false) call made here on the other box comes
     * back with b false and is ignored.
     */
    private CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (b) {
                switch (compoundButton.getId()) {
                    case R.id.cb_all:
                        btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit));
                        cbClear.setChecked(false);
                        mLeagueIds.clear();
                        mLeagueIds2.clear();
                        // Filling with every league id makes the id list sizes equal the league
                        // list sizes, which is the all-selected test used in onCheckChanged and
                        // mHandler.
                        for (int i = 0; i < mHotBeen.size(); i++) {
                            mLeagueIds.add(mHotBeen.get(i).getId());
                        }
                        for (int i = 0; i < mOtherBeen.size(); i++) {
                            mLeagueIds2.add(mOtherBeen.get(i).getId());
                        }
                        // Whole ranges are notified so every cell redraws its ticked state.
                        mHotAdapter.notifyItemRangeChanged(0, mHotAdapter.getItemCount());
                        mOtherAdapter.notifyItemRangeChanged(0, mOtherAdapter.getItemCount());
                        break;
                    case R.id.cb_clear:
                        btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit2));
                        cbAll.setChecked(false);
                        mLeagueIds.clear();
                        mLeagueIds2.clear();
                        mHotAdapter.notifyItemRangeChanged(0, mHotAdapter.getItemCount());
                        mOtherAdapter.notifyItemRangeChanged(0, mOtherAdapter.getItemCount());
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Handles message 1 from onTaskFinish: with no leagues at all only tvAllEmpty shows; otherwise
     * the selection is seeded from each league's isSelected flag, the boxes follow the same rule
     * as onCheckChanged, both grids refresh and an empty label shows for a group without leagues.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {    //1为网络请求
                if (ListUtils.isEmpty(mHotBeen) && ListUtils.isEmpty(mOtherBeen)) {
                    viewScroll.setVisibility(View.GONE);
                    tvAllEmpty.setVisibility(View.VISIBLE);
                    layoutBottom.setVisibility(View.GONE);
                } else {

                    layoutBottom.setVisibility(View.VISIBLE);
                    viewScroll.setVisibility(View.VISIBLE);
                    tvAllEmpty.setVisibility(View.GONE);

                    // Example: 3 hot leagues with 2 flagged selected and no other leagues give
                    // mLeagueIds of size 2, so the else branch below unchecks both boxes.
                    mLeagueIds.clear();
                    mLeagueIds2.clear();
                    for (int i = 0; i < mHotBeen.size(); i++) {
                        if (mHotBeen.get(i).isSelected())
                            mLeagueIds.add(mHotBeen.get(i).getId());
                    }
                    for (int i = 0; i < mOtherBeen.size(); i++) {
                        if (mOtherBeen.get(i).isSelected())
                            mLeagueIds2.add(mOtherBeen.get(i).getId());
                    }
                    if (mLeagueIds.size() == mHotBeen.size() && mLeagueIds2.size() == mOtherBeen.size()) {
                        cbAll.setChecked(true);
                        cbClear.setChecked(false);
                        btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit));
                    } else if (ListUtils.isEmpty(mLeagueIds) && ListUtils.isEmpty(mLeagueIds2)) {
                        cbClear.setChecked(true);
                        cbAll.setChecked(false);
                        btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit2));
                    } else {
                        cbAll.setChecked(false);
                        cbClear.setChecked(false);
                        btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit));
                    }

                    // A full refresh because the new lists may differ in length from the old ones.
                    mHotAdapter.notifyDataSetChanged();
                    mOtherAdapter.notifyDataSetChanged();

                    //判断赛事列表为空
                    if (!ListUtils.isEmpty(mHotBeen)) {
                        tvHotEmpty.setVisibility(View.GONE);
                        mRecyclerViewHot.setVisibility(View.VISIBLE);
                    } else {
                        tvHotEmpty.setVisibility(View.VISIBLE);
                        mRecyclerViewHot.setVisibility(View.GONE);
                    }

                    if (!ListUtils.isEmpty(mOtherBeen)) {
                        tvOtherEmpty.setVisibility(View.GONE);
                        mRecyclerViewOther.setVisibility(View.VISIBLE);
                    } else {
                        tvOtherEmpty.setVisibility(View.VISIBLE);
                        mRecyclerViewOther.setVisibility(View.GONE);
                    }

                }
            }
        }
    };

}

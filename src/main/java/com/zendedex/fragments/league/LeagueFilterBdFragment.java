/*
 * Shows a league filter screen with two grids, hot and other leagues, loads their entries from a
 * remote filter endpoint and returns the chosen league ids to the host activity. initView reads
 * the stored timeline index and dates, starts task 256, and wires the grids, the all/clear check
 * boxes and the submit button. onTaskLoading builds the request, and onTaskFinish refills both
 * lists and posts a handler message that rebuilds the selection and the visibility of the views.
 * The two id lists are the shared selection state: they are handed to the adapters, rewritten by
 * the boxes and the handler, read by the submit button, and compared by onCheckChanged and
 * onCheckChanged2 to keep the boxes in line.
 */
package com.zendedex.fragments.league;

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
 * Passed as the check listener to both grid adapters, so callbacks from either grid land in
 * onCheckChanged or onCheckChanged2.
 */
public class LeagueFilterBdFragment extends BaseFragment implements
        GQScoreFilter1ItemAdapter.OnCheckedChangeListener,
        GQScoreFilter2ItemAdapter.OnCheckedChangeListener {

    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.cb_clear)
    CheckBox cbClear;
    @BindView(R.id.btn_sure)
    Button btnSure;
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
    @BindView(R.id.ll_bottom)
    RelativeLayout layoutBottom;

    private GQScoreFilter1ItemAdapter mHotAdapter;
    private GQScoreFilter2ItemAdapter mOtherAdapter;
    /**
     * Cleared and refilled in place rather than reassigned, so each list handed to an adapter
     * stays the one holding the loaded data.
     */
    private List<GQScoreLeagueBean> mHotBeen = new ArrayList<>();
    private List<GQScoreLeagueBean> mOtherBeen = new ArrayList<>();
    private View.OnTouchListener mCheckTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // On press, a box that is already checked consumes the event, so tapping it cannot
            // uncheck it; a box only turns off when the other box or a selection check unchecks
            // it.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                switch (v.getId()) {
                    case R.id.cb_all:
                        if (cbAll.isChecked())
                            return true;
                        break;
                    case R.id.cb_clear:
                        if (cbClear.isChecked())
                            return true;
                        break;
                }
            }
            return false;
        }
    };
    private CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Reacts only to a box becoming checked; unchecking, including the setChecked(false)
            // each branch makes on the other box, does nothing.
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.cb_all:
                        btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit));
                        cbClear.setChecked(false);
                        // Selects every league by rebuilding both id lists from all loaded
                        // entries, so 3 hot and 5 other leagues give lists of 3 and 5 ids.
                        mLeagueIds.clear();
                        mLeagueIds2.clear();
                        for (int i = 0; i < mHotBeen.size(); i++) {
                            mLeagueIds.add(mHotBeen.get(i).getId());
                        }
                        for (int i = 0; i < mOtherBeen.size(); i++) {
                            mLeagueIds2.add(mOtherBeen.get(i).getId());
                        }
                        // Rebinds every row so both grids show the rewritten selection.
                        mHotAdapter.notifyItemRangeChanged(0, mHotAdapter.getItemCount());
                        mOtherAdapter.notifyItemRangeChanged(0, mOtherAdapter.getItemCount());
                        break;
                    case R.id.cb_clear:
                        // Clearing switches the submit button to its second background and empties
                        // both selections.
                        btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit2));
                        cbAll.setChecked(false);
                        mLeagueIds.clear();
                        mLeagueIds2.clear();
                        mHotAdapter.notifyItemRangeChanged(0, mHotAdapter.getItemCount());
                        mOtherAdapter.notifyItemRangeChanged(0, mOtherAdapter.getItemCount());
                        break;
                }
            }
        }
    };
    /**
     * Selected ids of hot and other leagues; these same list objects are passed to the two
     * adapters in initView.
     */
    public List<String> mLeagueIds = new ArrayList<String>();
    public List<String> mLeagueIds2 = new ArrayList<String>();
    /**
     * Stored filterIndex: "1", "2" or "3" picks the live, old or new timeline in onTaskLoading.
     */
    private String timeline;
    /**
     * Dates sent with the old and new timelines respectively.
     */
    private String oldDate;
    private String newDate;
    private RequestBean initBean = new RequestBean("https://api.sports.example/interface/v3.6/bifen2/filter", Method.GET);

    /**
     * Built once when the fragment object is created, from the stored FilterScore1..3 values; a
     * stored 12,15 yields {"key":"sclasss" ,"val":[12,15]}. Each is sent only with its matching
     * timeline and only when its stored value is non-empty.
     */
    String filter1 = String.format("{\"key\":\"%s\" ,\"val\":[%s]}", "sclasss", LoginUtility.getLocalInfo("FilterScore1").equals("") == true ? "" : LoginUtility.getLocalInfo("FilterScore1"));
    String filter2 = String.format("{\"key\":\"%s\" ,\"val\":[%s]}", "sclasss", LoginUtility.getLocalInfo("FilterScore2").equals("") == true ? "" : LoginUtility.getLocalInfo("FilterScore2"));
    String filter3 = String.format("{\"key\":\"%s\" ,\"val\":[%s]}", "sclasss", LoginUtility.getLocalInfo("FilterScore3").equals("") == true ? "" : LoginUtility.getLocalInfo("FilterScore3"));

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_score_filter_game;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        ButterKnife.bind(this, v);

        // Kept hidden until a successful load decides between showing the lists and the empty
        // message.
        viewScroll.setVisibility(View.GONE);

        timeline = LoginUtility.getLocalInfo("filterIndex");
        oldDate = LoginUtility.getLocalInfo("oldDate");
        newDate = LoginUtility.getLocalInfo("newDate");

        // Starts the load; its result reaches the views only through the mHandler message sent in
        // onTaskFinish.
        newTask(256);

        // Three columns per grid; auto-measure lets the grid size itself to its content.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerViewHot.setLayoutManager(gridLayoutManager);
        mRecyclerViewHot.addItemDecoration(new DividerItemDecoration(getMyActivity(),
                LinearLayoutManager.VERTICAL,
                R.drawable.drawer_line_gray));
        mHotAdapter = new GQScoreFilter1ItemAdapter(context, mHotBeen, mLeagueIds, this, 0);
        mRecyclerViewHot.setAdapter(mHotAdapter);

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(context, 3);
        gridLayoutManager1.setAutoMeasureEnabled(true);
        mRecyclerViewOther.setLayoutManager(gridLayoutManager1);
        mRecyclerViewOther.addItemDecoration(new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL,
                R.drawable.drawer_line_gray));
        mOtherAdapter = new GQScoreFilter2ItemAdapter(context, mOtherBeen, mLeagueIds2, this, 0);
        mRecyclerViewOther.setAdapter(mOtherAdapter);

        // Both boxes share one touch listener and one change listener, which tell them apart by
        // view id.
        cbAll.setOnTouchListener(mCheckTouchListener);
        cbAll.setOnCheckedChangeListener(mCheckedChangeListener);
        cbClear.setOnTouchListener(mCheckTouchListener);
        cbClear.setOnCheckedChangeListener(mCheckedChangeListener);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Merges both selections; with nothing chosen a toast is shown and the screen
                // stays open.
                List<String> strings = new ArrayList<String>();
                strings.clear();
                strings.addAll(mLeagueIds);
                strings.addAll(mLeagueIds2);
                if (ListUtils.isEmpty(strings)) {
                    ToastUtils.toastShort("请选择赛事!");
                    return;
                }
                // The host must be a GQFilterActivity, or this cast fails.
                GQFilterActivity context = (GQFilterActivity) LeagueFilterBdFragment.this.context;
                Intent intent = new Intent();
                // When both lists are loaded and every league is selected, an empty list is sent
                // instead of all ids: 4 hot and 6 other leagues, all ticked, give 4 == 4 and 6 ==
                // 6, so the extra is empty. If either grid has no leagues, the full id list is
                // sent.
                if (!ListUtils.isEmpty(mHotBeen) && !ListUtils.isEmpty(mOtherBeen)) {
                    if (mLeagueIds.size() == mHotBeen.size() && mLeagueIds2.size() == mOtherBeen.size()) {
                        strings.clear();
                    }
                }
                intent.putStringArrayListExtra("FilterBean", (ArrayList<String>) strings);
                intent.putExtra("tab_filter", "sclasss");
                intent.putExtra("sub", "bd");
                // Returns the ids with tab key "sclasss" and sub "bd", then closes the host.
                context.setResult(context.RESULT_OK, intent);
                context.finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    protected void initListener() {

    }

    /**
     * Callback from GQScoreFilter1ItemAdapter's listener. Everything selected is tested first, so
     * with both grids empty the all box is checked. setChecked fires mCheckedChangeListener only
     * when a box's state flips; checking all there refills the id lists, which already hold every
     * id.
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

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public Object onTaskLoading(int taskID) {
        switch (taskID) {
            case 256:
                // initBean is reused across loads, so the old params are dropped first.
                initBean.clearPrams();
                // A timeline other than "1", "2" or "3" sends no timeline, filter or date, only
                // tab and sub.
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
                initBean.addParams("tab", "sclass");
                initBean.addParams("sub", "bd");
                // The request result becomes the result passed to onTaskFinish for this task id.
                return request(initBean);
        }
        return super.onTaskLoading(taskID);
    }

    @Override
    public void onTaskFinish(int taskID, Object result) {
        super.onTaskFinish(taskID, result);
        ResultParse parse = new ResultParse(result);
        // On a failed parse, the lists and views keep their previous state; on the first load the
        // scroll view stays hidden.
        if (!parse.isSuccess()) {
            return;
        }

        switch (taskID) {
            case 256:
                ScoreFilterBean filterBean = parse.parseScoreFilter();
                mHotBeen.clear();
                mOtherBeen.clear();
                // Both lists are replaced in place, and all view work is deferred to the handler
                // message.
                mHotBeen.addAll(filterBean.getHot_items());
                mOtherBeen.addAll(filterBean.getOther_items());
                mHandler.sendEmptyMessage(1);
                break;
        }
    }

    /**
     * Applies a loaded result to the views; message 1 is the only one handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // With both lists empty, only the empty text shows and the submit bar is
                    // hidden.
                    if (ListUtils.isEmpty(mHotBeen) && ListUtils.isEmpty(mOtherBeen)) {
                        viewScroll.setVisibility(View.GONE);
                        tvAllEmpty.setVisibility(View.VISIBLE);
                        layoutBottom.setVisibility(View.GONE);
                    } else {
                        layoutBottom.setVisibility(View.VISIBLE);
                        viewScroll.setVisibility(View.VISIBLE);
                        tvAllEmpty.setVisibility(View.GONE);

                        // Seeds the selection from the server's isSelected flags. The current lists
                        // are cleared first and then refilled.
                        mLeagueIds.clear();
                        mLeagueIds2.clear();
                        for (int i = 0; i < mHotBeen.size(); i++) {
                            if (mHotBeen.get(i).isSelected()) {
                                mLeagueIds.add(mHotBeen.get(i).getId());
                            }
                        }
                        for (int i = 0; i < mOtherBeen.size(); i++) {
                            if (mOtherBeen.get(i).isSelected()) {
                                mLeagueIds2.add(mOtherBeen.get(i).getId());
                            }
                        }
                        // Same three-way rule as onCheckChanged. For 3 hot with 2 selected and 4
                        // other with none, 2 != 3 and the id lists are not both empty, so both
                        // boxes end unchecked.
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
                        // Full refresh, since both lists were replaced.
                        mHotAdapter.notifyDataSetChanged();
                        mOtherAdapter.notifyDataSetChanged();
                        // Each grid falls back to its own empty text when its list is empty, for
                        // example when other leagues exist but no hot ones.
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
                    break;
            }
        }
    };

    /**
     * Callback from GQScoreFilter2ItemAdapter's listener; applies the same three-way rule as
     * onCheckChanged.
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
}

/*
 * Shows the list of filter items for the "pankou_dx" tab as a three-column checkable grid and
 * returns the chosen ids to the hosting GQFilterActivity. initView reads the stored timeline and
 * dates and starts task 256. onTaskLoading builds the GET request, and onTaskFinish refills mBeen
 * and posts message 1. The handler then rebuilds mLeagueIds from each item's selected flag and
 * syncs the "all" and "clear" boxes. mBeen and mLeagueIds are shared with the adapter, whose
 * onCheckChanged callback keeps the boxes and submit background in step with the selection.
 */
package com.zendedex.fragments.handicap;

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
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQScoreLeagueBean;
import com.zendedex.beans.ScoreFilterBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class HandicapFilterDxFragment extends BaseFragment implements GQScoreFilter1ItemAdapter.OnCheckedChangeListener {

    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.cb_clear)
    CheckBox cbClear;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView tvAllEmpty;
    @BindView(R.id.ll_bottom)
    RelativeLayout layoutBottom;

    private List<GQScoreLeagueBean> mBeen = new ArrayList<>();
    private GQScoreFilter1ItemAdapter mAdapter;

    private String timeline, oldDate, newDate;

    // A checked box ignores further touches so it cannot be unchecked directly
    private View.OnTouchListener mCheckTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the initial down event is consumed; swallowing it keeps the rest of the gesture
            // from reaching the box, so the click that would toggle it never happens.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                switch (v.getId()) {
                    case R.id.cb_all:
                        if (cbAll.isChecked())
                            return true;
                        break;
                    case R.id.cb_clear:
                        if (cbClear.isChecked())
                            return true;
                }
            }
            return false;
        }
    };

    /**
     * Reacts only to a box becoming checked. The other box is unchecked in code, which re-enters
     * this listener with isChecked false, and that call does nothing.
     */
    private CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.cb_all:
                        btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit));
                        cbClear.setChecked(false);
                        // The list is cleared and refilled in place rather than replaced, because
                        // the adapter holds this same list object and reads it to draw each row's
                        // checked state.
                        mLeagueIds.clear();
                        for (int i = 0; i < mBeen.size(); i++) {
                            mLeagueIds.add(mBeen.get(i).getId());
                        }
                        mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
                        break;
                    case R.id.cb_clear:
                        btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit2));
                        cbAll.setChecked(false);
                        mLeagueIds.clear();
                        mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
                        break;
                }
            }
        }
    };


    /**
     * Ids of the currently selected items. The same instance is handed to the adapter, so it must
     * only ever be mutated, never reassigned.
     */
    private List<String> mLeagueIds = new ArrayList<>();
    /**
     * One request object is reused for every load; onTaskLoading clears its parameters first so
     * values from an earlier load do not carry over.
     */
    private RequestBean initBean = new RequestBean("https://mobile.app.example/interface/v3.6/bifen2/filter", Method.GET);
    /**
     * Built once at construction from the stored value, inserted verbatim between the brackets,
     * e.g. stored text 3,5 gives {"key":"pankou_dx" ,"val":[3,5]}; later changes to the stored
     * value are not reflected until a new fragment is created.
     */
    String filter1 = String.format("{\"key\":\"%s\" ,\"val\":[%s]}","pankou_dx",LoginUtility.getLocalInfo("FilterScore1").equals("")?"":LoginUtility.getLocalInfo("FilterScore1"));
    String filter2 = String.format("{\"key\":\"%s\" ,\"val\":[%s]}","pankou_dx",LoginUtility.getLocalInfo("FilterScore2").equals("")?"":LoginUtility.getLocalInfo("FilterScore2"));
    String filter3 = String.format("{\"key\":\"%s\" ,\"val\":[%s]}","pankou_dx",LoginUtility.getLocalInfo("FilterScore3").equals("")?"":LoginUtility.getLocalInfo("FilterScore3"));
    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment; onTaskFinish posts message 1 here so view updates happen on that
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {

            switch (msg.what) {
                case 1: {
                    // No items: show the empty text and hide the bottom bar with the buttons.
                    if (ListUtils.isEmpty(mBeen)) {
                        tvAllEmpty.setVisibility(View.VISIBLE);
                        layoutBottom.setVisibility(View.GONE);
                    } else {
                        layoutBottom.setVisibility(View.VISIBLE);
                        // Initial selection comes from each item's server-side selected flag, not
                        // from any earlier choice in this screen.
                        mLeagueIds.clear();
                        for (int i = 0; i < mBeen.size(); i++) {
                            if (mBeen.get(i).isSelected()) {
                                mLeagueIds.add(mBeen.get(i).getId());
                            }
                        }

                        if (mLeagueIds.size() == mBeen.size()) {
                            // Checking a box also fires mCheckedChangeListener, which refills or
                            // clears mLeagueIds again; the outcome matches what was just computed,
                            // so it is harmless.
                            cbAll.setChecked(true);
                            cbClear.setChecked(false);
                            btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit));
                        } else {
                            if (ListUtils.isEmpty(mLeagueIds)) {
                                cbClear.setChecked(true);
                                cbAll.setChecked(false);
                                btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit2));
                            } else {
                                cbAll.setChecked(false);
                                cbClear.setChecked(false);
                                btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit));
                            }
                        }

                        tvAllEmpty.setVisibility(View.GONE);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };


    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        ButterKnife.bind(this, rootView);
        // These stored values must be read before newTask(256), because onTaskLoading uses
        // timeline and the two dates.
        timeline = LoginUtility.getLocalInfo("filterIndex");

        oldDate = LoginUtility.getLocalInfo("oldDate");
        newDate = LoginUtility.getLocalInfo("newDate");

        newTask(256);

        // Three items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getMyActivity(), LinearLayoutManager.VERTICAL, R.drawable.drawer_line_gray));
        mAdapter = new GQScoreFilter1ItemAdapter(context, mBeen, mLeagueIds, this,1);
        mRecyclerView.setAdapter(mAdapter);

        cbAll.setOnTouchListener(mCheckTouchListener);
        cbAll.setOnCheckedChangeListener(mCheckedChangeListener);

        cbClear.setOnTouchListener(mCheckTouchListener);
        cbClear.setOnCheckedChangeListener(mCheckedChangeListener);
        // At this point both lists are empty, so 0 == 0 checks the "all" box; its listener then
        // clears mLeagueIds and adds nothing.
        onCheckChanged();

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works on a copy so clearing it below for the all-selected case does not touch
                // the shared selection.
                ArrayList<String> filterBean = new ArrayList<>();
                filterBean.clear();
                filterBean.addAll(mLeagueIds);
                // With nothing selected, a short toast is shown and the screen stays open.
                if (ListUtils.isEmpty(filterBean)) {
                    ToastUtils.toastShort("请选择指数!");
                    return;
                }

                // Assumes the fragment is hosted by GQFilterActivity; any other host makes this
                // cast throw.
                GQFilterActivity context = (GQFilterActivity) HandicapFilterDxFragment.this.context;
                Intent intent = new Intent();
                // Everything selected is sent as an empty list
                if (!ListUtils.isEmpty(mBeen)&&mLeagueIds.size() == mBeen.size()){
                    filterBean.clear();
                }
                intent.putStringArrayListExtra("FilterBean", filterBean);
                // The tab key lets the receiving activity tell which filter tab produced the
                // result.
                intent.putExtra("tab_filter","pankou_dx");
                context.setResult(Activity.RESULT_OK, intent);
                context.finish();
            }
        });

    }

    @Override
    public void onCheckChanged() {
        if (mLeagueIds.size() == mBeen.size()) {
            cbAll.setChecked(true);
            cbClear.setChecked(false);
            btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit));
        } else {
            if (ListUtils.isEmpty(mLeagueIds)) {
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

    protected void initListener() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_score_filter_handicap;
    }


    /**
     * Task 256 is the only task handled here; any other id goes to the base class.
     */
    @Override
    public Object onTaskLoading(int taskId) {
        switch (taskId) {
            case 256:
                initBean.clearPrams();

                // Timeline "1" sends live, "2" sends old plus oldDate, "3" sends new plus newDate.
                // Any other value sends only the tab parameter.
                if (timeline.equals("1")) {
                    initBean.addParams("timeline", "live");
                    // The filter parameter is added only when the matching stored value is
                    // non-empty.
                    if (!LoginUtility.getLocalInfo("FilterScore1").equals("")){
                        initBean.addParams("filter", filter1);
                    }
                } else if (timeline.equals("2")) {
                    initBean.addParams("timeline", "old");
                    if (!LoginUtility.getLocalInfo("FilterScore2").equals("")){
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

                initBean.addParams("tab","pankou_dx");
                return request(initBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        ResultParse rp = new ResultParse(result);
        // On failure the current list and checkbox state are left untouched and nothing is shown.
        if (!rp.isSuccess()) {
            return;
        }
        switch (taskId) {
            case 256:
                ScoreFilterBean scoreFilterBean = rp.parseScoreFilter();
                // Contents are replaced in place so the adapter's reference to mBeen stays valid;
                // the UI refresh is left to the handler.
                mBeen.clear();
                mBeen.addAll(scoreFilterBean.getItems());
                mHandler.sendEmptyMessage(1);
                break;
        }
    }
}

/*
 * Loads a list of handicap filter options from a network request, shows them in a three-column
 * grid, and returns the user's chosen ids to the hosting activity. initView reads the stored
 * timeline index and dates, then starts task 256. onTaskLoading builds the request from those
 * values and the saved filters. onTaskFinish refills mBeen and posts message 1 to mHandler, which
 * rebuilds mLeagueIds from each item's selected flag and syncs the "all" and "clear" boxes.
 * mLeagueIds is the selection that the check listeners, the adapter callback and the confirm
 * button all read and change.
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

public class HandicapFilterRqFragment extends BaseFragment implements GQScoreFilter1ItemAdapter.OnCheckedChangeListener {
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
    private String timeline,oldDate,newDate;
    // Swallow presses on a box that is already checked so it cannot be unchecked by tapping
    private View.OnTouchListener mCheckTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Only the down event is consumed, so the box's own click handling never starts. A
            // checked box can then be unchecked only in code, when the other box is checked.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                switch (view.getId()) {
                    case R.id.cb_all:
                        if (cbAll.isChecked()) return true;
                        break;
                    case R.id.cb_clear:
                        if (cbClear.isChecked()) return true;
                        break;
                }
            }
            return false;
        }
    };

    private CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            // Only a box becoming checked has effects. When one box unchecks the other, the
            // listener runs again with false and does nothing, so the two boxes do not loop.
            if (b) {
                switch (compoundButton.getId()) {
                    case R.id.cb_all:
                        btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit));
                        cbClear.setChecked(false);
                        // The list is changed in place and then the adapter is notified. With
                        // three options, mLeagueIds ends up holding those three ids.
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
     * Ids of the selected options. It is cleared and refilled in place, never replaced.
     */
    private List<String> mLeagueIds = new ArrayList<String>();
    /**
     * One request object is reused for every load. Its parameters are cleared each time in
     * onTaskLoading.
     */
    private RequestBean initBean = new RequestBean("https://mobile.example/interface/v3.6/bifen2/filter", Method.GET);
    /**
     * Each filter string embeds the stored text verbatim as the contents of the val array. A
     * stored value of "x","y" yields {"key":"pankou_rq" ,"val":["x","y"]}. The stored values are
     * read once, when the fragment instance is created.
     */
    String filter1 = String.format("{\"key\":\"%s\" ,\"val\":[%s]}","pankou_rq",LoginUtility.getLocalInfo("FilterScore1").equals("")?"":LoginUtility.getLocalInfo("FilterScore1"));
    String filter2 = String.format("{\"key\":\"%s\" ,\"val\":[%s]}","pankou_rq",LoginUtility.getLocalInfo("FilterScore2").equals("")?"":LoginUtility.getLocalInfo("FilterScore2"));
    String filter3 = String.format("{\"key\":\"%s\" ,\"val\":[%s]}","pankou_rq",LoginUtility.getLocalInfo("FilterScore3").equals("")?"":LoginUtility.getLocalInfo("FilterScore3"));
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // An empty result hides the bottom bar and shows the empty text, and leaves
                    // the selection untouched.
                    if (ListUtils.isEmpty(mBeen)) {
                        tvAllEmpty.setVisibility(View.VISIBLE);
                        layoutBottom.setVisibility(View.GONE);
                    } else {
                        layoutBottom.setVisibility(View.VISIBLE);
                        mLeagueIds.clear();
                        for (int i = 0; i < mBeen.size(); i++) {
                            if (mBeen.get(i).isSelected()) {
                                mLeagueIds.add(mBeen.get(i).getId());
                            }
                        }
                        // Here mBeen is non-empty, so a full match means every item is selected.
                        // For example, 5 of 5 selected checks cbAll. Its listener then re-adds all
                        // 5 ids, which is the same set.
                        if (mLeagueIds.size() == mBeen.size()) {
                            cbAll.setChecked(true);
                            cbClear.setChecked(false);
                            btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit));
                        } else if (ListUtils.isEmpty(mLeagueIds)) {
                            cbClear.setChecked(true);
                            cbAll.setChecked(false);
                            btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit2));
                        } else {
                            cbAll.setChecked(false);
                            cbClear.setChecked(false);
                            btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit));
                        }

                        tvAllEmpty.setVisibility(View.GONE);
                        // A full refresh is used because mBeen was replaced wholesale in
                        // onTaskFinish.
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_score_filter_handicap;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        ButterKnife.bind(this, rootView);
        // These values are read before the task starts because onTaskLoading builds its parameters
        // from them.
        timeline = LoginUtility.getLocalInfo("filterIndex");
        oldDate = LoginUtility.getLocalInfo("oldDate");
        newDate = LoginUtility.getLocalInfo("newDate");
        newTask(256);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getMyActivity(), LinearLayoutManager.VERTICAL, R.drawable.drawer_line_gray));
        // The adapter receives mBeen, mLeagueIds and this fragment as its check-change listener.
        // The fragment later mutates those lists in place and notifies the adapter.
        mAdapter = new GQScoreFilter1ItemAdapter(context, mBeen, mLeagueIds, this,1);
        mRecyclerView.setAdapter(mAdapter);
        // The listeners are attached before onCheckChanged runs, so its setChecked calls trigger
        // the same side effects as a user check.
        cbAll.setOnTouchListener(mCheckTouchListener);
        cbAll.setOnCheckedChangeListener(mCheckedChangeListener);
        cbClear.setOnTouchListener(mCheckTouchListener);
        cbClear.setOnCheckedChangeListener(mCheckedChangeListener);
        // Both lists are still empty here, so 0 == 0 and cbAll starts checked.
        onCheckChanged();
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection is copied so that clearing the list below leaves mLeagueIds
                // intact.
                ArrayList<String> filters = new ArrayList<String>();
                filters.clear();
                filters.addAll(mLeagueIds);
                if(ListUtils.isEmpty(filters))
                {
                    ToastUtils.toastShort("请选择指数!");
                    return;
                }
                // This assumes the hosting activity is a GQFilterActivity. Any other host makes
                // the cast throw ClassCastException.
                GQFilterActivity args = (GQFilterActivity) context;
                Intent data = new Intent();
                // When every option is selected, an empty list is sent. An empty selection never
                // gets this far because of the check above.
                if (!ListUtils.isEmpty(mBeen) && mLeagueIds.size() == mBeen.size()) {
                    filters.clear();
                }
                data.putStringArrayListExtra("FilterBean",filters);
                data.putExtra("tab_filter","pankou_rq");
                args.setResult(Activity.RESULT_OK, data);
                args.finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    protected void initListener() {

    }

    /**
     * The adapter calls this after an item is toggled, and initView calls it once. It uses the
     * same three-way rule as message 1. For example, with 4 options and 2 selected, both boxes are
     * unchecked and the button uses ic_filter_submit.
     */
    @Override
    public void onCheckChanged() {
        if (mLeagueIds.size() == mBeen.size()) {
            cbAll.setChecked(true);
            cbClear.setChecked(false);
            btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit));
        } else if (ListUtils.isEmpty(mLeagueIds)) {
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
    public Object onTaskLoading(int taskId) {
        // Timeline "1" sends live, "2" sends old with oldDate, and "3" sends new with newDate. Any
        // other value sends only the tab parameter. A filter is added only when its stored value
        // is non-empty.
        if (taskId == 256) {
            // Clearing the parameters keeps them from piling up over repeated loads of the shared
            // request.
            initBean.clearPrams();
            if(timeline.equals("1"))
            {
                initBean.addParams("timeline", "live");
                if (!LoginUtility.getLocalInfo("FilterScore1").equals(""))
                    initBean.addParams("filter", filter1);

            }else if(timeline.equals("2"))
            {
                initBean.addParams("timeline", "old");
                if (!LoginUtility.getLocalInfo("FilterScore2").equals(""))
                    initBean.addParams("filter", filter2);
                initBean.addParams("date",oldDate);
            }
            else if(timeline.equals("3")){
                initBean.addParams("timeline", "new");
                if (!LoginUtility.getLocalInfo("FilterScore3").equals(""))
                    initBean.addParams("filter", filter3);
                initBean.addParams("date",newDate);
            }
            initBean.addParams("tab", "pankou_rq");
            return request(initBean);
        } else {
            return super.onTaskLoading(taskId);
        }
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);
        ResultParse resultParse = new ResultParse(result);
        // A failed result returns quietly and leaves the current list and selection as they were.
        if (!resultParse.isSuccess()) {
            return;
        }

        if (taskId == 256) {
            ScoreFilterBean scoreFilterBean = resultParse.parseScoreFilter();
            // The list is replaced in place, and the UI update is left to message 1 on mHandler.
            mBeen.clear();
            mBeen.addAll(scoreFilterBean.getItems());
            mHandler.sendEmptyMessage(1);
        }
    }
}

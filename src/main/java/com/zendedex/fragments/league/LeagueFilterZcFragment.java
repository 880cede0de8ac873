/*
 * Loads the leagues for one schedule range from the filter endpoint and shows them in two
 * three-column grids, hot and other. The picked league ids go back to the hosting
 * GQFilterActivity. initView reads the stored range and dates, starts task 256 and creates the
 * adapters, which get the same id lists mLeagueIds and mLeagueIds2 that this fragment reads.
 * onTaskLoading builds the request, onTaskFinish refills the bean lists, and mHandler then seeds
 * the picks from the server's isSelected flags. The select-all and clear boxes, the adapter
 * callbacks and the handler keep the boxes in step with the id lists, and the confirm button
 * returns the ids.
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
 * Passed as the check listener to both adapters at construction, so their callbacks land in
 * onCheckChanged and onCheckChanged2.
 */
public class LeagueFilterZcFragment extends BaseFragment implements GQScoreFilter1ItemAdapter.OnCheckedChangeListener, GQScoreFilter2ItemAdapter.OnCheckedChangeListener {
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
     * The adapters hold these list instances, so onTaskFinish refills them in place with clear and
     * addAll rather than assigning new lists.
     */
    private List<GQScoreLeagueBean> mHotBeen = new ArrayList<>();
    private List<GQScoreLeagueBean> mOtherBeen = new ArrayList<>();

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_score_filter_game;
    }

    /**
     * Read in initView. onTaskLoading maps timeline "1", "2" and "3" to live, old and new, and
     * sends oldDate or newDate only with the matching range.
     */
    private String timeline, oldDate, newDate;

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        ButterKnife.bind(this, rootView);

        // Stays hidden until mHandler handles a successful result, so a failed load leaves the
        // grids hidden.
        viewScroll.setVisibility(View.GONE);

        /*赛程时间*/
        timeline = LoginUtility.getLocalInfo("filterIndex");
        oldDate = LoginUtility.getLocalInfo("oldDate");
        newDate = LoginUtility.getLocalInfo("newDate");

        // Task id 256 is the only id that onTaskLoading and onTaskFinish handle; other ids go to
        // BaseFragment.
        newTask(256);

        // Three cells per row; auto-measure lets the RecyclerView take its size from its items.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setAutoMeasureEnabled(true);
        mRecyclerViewHot.setLayoutManager(manager);
        mRecyclerViewHot.addItemDecoration(new DividerItemDecoration(getMyActivity(), LinearLayoutManager.VERTICAL, R.drawable.drawer_line_gray));
        // mLeagueIds is declared further down but is set when the fragment is constructed, so it
        // is non-null here; the adapter gets this same list instance.
        mHotAdapter = new GQScoreFilter1ItemAdapter(context, mHotBeen, mLeagueIds, this,0);
        mRecyclerViewHot.setAdapter(mHotAdapter);

        GridLayoutManager manager2 = new GridLayoutManager(context, 3);
        manager2.setAutoMeasureEnabled(true);
        mRecyclerViewOther.setLayoutManager(manager2);
        mRecyclerViewOther.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.drawer_line_gray));
        mOtherAdapter = new GQScoreFilter2ItemAdapter(context, mOtherBeen, mLeagueIds2, this, 0);
        mRecyclerViewOther.setAdapter(mOtherAdapter);

        // Both boxes share one touch listener, which blocks unchecking, and one change listener,
        // which acts only on checking.
        cbAll.setOnTouchListener(mCheckTouchListener);
        cbAll.setOnCheckedChangeListener(mCheckedChangeListener);

        cbClear.setOnTouchListener(mCheckTouchListener);
        cbClear.setOnCheckedChangeListener(mCheckedChangeListener);

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Merges both grids' picks into one list for the result intent.
                ArrayList<String> tempIds = new ArrayList<String>();
                tempIds.clear();

                tempIds.addAll(mLeagueIds);
                tempIds.addAll(mLeagueIds2);

                // Nothing picked in either grid: show a toast and stay on the screen.
                if (ListUtils.isEmpty(tempIds)) {
                    ToastUtils.toastShort("请选择比赛!");
                    return;
                }

                // The host activity must be a GQFilterActivity, or this cast throws
                // ClassCastException.
                GQFilterActivity context = (GQFilterActivity) LeagueFilterZcFragment.this.context;
                Intent intent = new Intent();

                // Everything selected: send an empty list
                if(!ListUtils.isEmpty(mHotBeen) && !ListUtils.isEmpty(mOtherBeen)){

                    // Only sizes are compared, and only when both grids have items. For example,
                    // hot 4 of 4 and other 6 of 6 sends an empty list, while an empty hot grid
                    // with 6 of 6 other sends all six ids.
                    if(mLeagueIds.size() == mHotBeen.size() && mLeagueIds2.size() == mOtherBeen.size()){
                        tempIds.clear();
                    }
                }

                // Besides the ids under FilterBean, the result carries the fixed tab_filter and
                // sub values.
                intent.putStringArrayListExtra("FilterBean", tempIds);
                intent.putExtra("tab_filter","sclasss");  //筛选tab
                intent.putExtra("sub","zc");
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

    /**
     * Picked ids for the hot grid, given to mHotAdapter. The box listener and mHandler clear and
     * rebuild it without replacing the instance.
     */
    private List<String> mLeagueIds = new ArrayList<>();    //共用已选
    /**
     * Picked ids for the other grid, given to mOtherAdapter and rebuilt in the same places.
     */
    public List<String> mLeagueIds2 = new ArrayList<>();

    private View.OnTouchListener mCheckTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            // Only the press is examined; every other action is left to the CheckBox.
            if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                return false;
            }
            switch (view.getId()) {
                case R.id.cb_all:
                    // Consuming the press on a box that is already checked stops the tap from
                    // unchecking it, so a box only goes off through setChecked(false) calls in
                    // this class.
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
            return false;
        }
    };

    private CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // The setChecked(false) calls below fire this listener again with isChecked false, and
            // this guard ignores them, so one box can turn the other off without recursion.
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.cb_all:
                        btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit));

                        cbClear.setChecked(false);
                        mLeagueIds.clear();
                        mLeagueIds2.clear();

                        // Both id lists are rebuilt from every loaded league, so select-all always
                        // equals the ids now shown.
                        for (int i = 0; i < mHotBeen.size(); i++) {
                            mLeagueIds.add(mHotBeen.get(i).getId());
                        }
                        for (int i = 0; i < mOtherBeen.size(); i++) {
                            mLeagueIds2.add(mOtherBeen.get(i).getId());
                        }

                        // Refresh every cell so each redraws its check state from the id lists.
                        mHotAdapter.notifyItemRangeChanged(0, mHotAdapter.getItemCount());
                        mOtherAdapter.notifyItemRangeChanged(0, mOtherAdapter.getItemCount());
                        break;

                    case R.id.cb_clear:
                        // Only the cleared state uses ic_filter_submit2; every other state uses
                        // ic_filter_submit.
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

    @Override
    public void onStart() {
        super.onStart();
    }
    /**
     * Built once when the fragment is constructed, not when the task runs. If FilterScore1 holds
     * "a","b", filter1 becomes {"key":"sclasss" ,"val":["a","b"]}. filter2 and filter3 do the same
     * with FilterScore2 and FilterScore3.
     */
    String filter1 = String.format("{\"key\":\"%s\" ,\"val\":[%s]}", "sclasss", LoginUtility.getLocalInfo("FilterScore1").equals("") ? "" : LoginUtility.getLocalInfo("FilterScore1"));
    String filter2 = String.format("{\"key\":\"%s\" ,\"val\":[%s]}", "sclasss", LoginUtility.getLocalInfo("FilterScore2").equals("") ? "" : LoginUtility.getLocalInfo("FilterScore2"));
    String filter3 = String.format("{\"key\":\"%s\" ,\"val\":[%s]}", "sclasss", LoginUtility.getLocalInfo("FilterScore3").equals("") ? "" : LoginUtility.getLocalInfo("FilterScore3"));

    /**
     * GET request reused for every load of task 256.
     */
    private RequestBean initBean = new RequestBean("https://mobile.example/interface/v3.6/bifen2/filter", Method.GET);
    @Override
    public Object onTaskLoading(int taskId) {

        switch (taskId) {
            case 256:
                // The bean is reused, so earlier parameters are dropped before new ones are added.
                initBean.clearPrams();
                // The stored filter is sent only when its local value is non-empty. Each range
                // reads its own FilterScore key: 1 for live, 2 for old, 3 for new.
                if (timeline.equals("1")) {
                    initBean.addParams("timeline", "live");
                    if(!LoginUtility.getLocalInfo("FilterScore1").equals("")){
                        initBean.addParams("filter",filter1);
                    }
                }
                else if (timeline.equals("2")) {
                    initBean.addParams("timeline", "old");
                    if(!LoginUtility.getLocalInfo("FilterScore2").equals("")){
                        initBean.addParams("filter",filter2);
                    }
                    initBean.addParams("date", oldDate);
                }
                else if (timeline.equals("3")) {
                    initBean.addParams("timeline", "new");
                    if(!LoginUtility.getLocalInfo("FilterScore3").equals("")){
                        initBean.addParams("filter", filter3);
                    }
                    initBean.addParams("date", newDate);
                }
                // Sent for every range. A timeline other than 1, 2 or 3 adds only these two
                // parameters.
                initBean.addParams("tab","sclass");
                initBean.addParams("sub","zc");
                return request(initBean);
        }
        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object result) {
        super.onTaskFinish(taskId, result);

        ResultParse parse = new ResultParse(result);
        // A failed result returns early with the lists and views unchanged.
        if (!parse.isSuccess()) {
            return;
        }

        ScoreFilterBean bean = null;
        switch (taskId) {
            case 256:
                bean = parse.parseScoreFilter();
                mHotBeen.clear();
                mOtherBeen.clear();

                // Replacing the contents while keeping the same lists keeps the adapters pointed
                // at the new data.
                mHotBeen.addAll(bean.getHot_items());
                mOtherBeen.addAll(bean.getOther_items());

                // All view updates are left to mHandler message 1.
                mHandler.sendEmptyMessage(1);

                break;

            default:
                break;
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     * Overriding dispatchMessage sends each message straight into this switch.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    // With no leagues at all, only the empty text shows, and the grids and the
                    // bottom bar with the confirm button are hidden.
                    if (ListUtils.isEmpty(mHotBeen) && ListUtils.isEmpty(mOtherBeen)) {
                        viewScroll.setVisibility(View.GONE);
                        tvAllEmpty.setVisibility(View.VISIBLE);
                        layoutBottom.setVisibility(View.GONE);
                    } else {
                        layoutBottom.setVisibility(View.VISIBLE);
                        viewScroll.setVisibility(View.VISIBLE);
                        tvAllEmpty.setVisibility(View.GONE);

                        // Leagues the server flags isSelected become the initial picks.
                        mLeagueIds.clear();
                        mLeagueIds2.clear();
                        // A league counts as picked only when its bean's isSelected is true.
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

                        // Same three-way choice as onCheckChanged: all picked checks cbAll, none
                        // picked checks cbClear, anything else unchecks both. Setting an unchecked
                        // box to checked also runs mCheckedChangeListener, which for cbAll refills
                        // the lists from every bean.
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

                        // Full refresh, because both the beans and the id lists were replaced.
                        mHotAdapter.notifyDataSetChanged();
                        mOtherAdapter.notifyDataSetChanged();

                        // Each grid swaps for its own empty text when its section has no leagues.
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

                default:
                    break;
            }
        }
    };

    /**
     * Recomputes the boxes from both id lists. For example, with 5 hot and 3 other leagues and 5
     * and 0 picked, neither test holds, so both boxes are unchecked and the submit background is
     * ic_filter_submit.
     */
    @Override
    public void onCheckChanged() {
        // The size test comes first, so when both grids are empty cbAll is checked, not cbClear.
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
    public void onCheckChanged2() {
        // Same decision as onCheckChanged, since both callbacks look at the two id lists together.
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

/*
 * Shows two grids of leagues, "hot" and "other", loaded from a filter request, and returns the
 * chosen league ids to the hosting GQFilterActivity. initView reads the stored timeline and dates,
 * starts task 256, and hands the bean lists and the id lists mLeagueIds and mLeagueIds2 to two
 * adapters, passing this fragment as their check listener. onTaskLoading builds the GET request,
 * and onTaskFinish refills the bean lists and posts message 1. The handler then seeds the id lists
 * from each bean's selected flag and syncs the "all" and "clear" boxes. The confirm button merges
 * both id lists into the result intent.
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

public class LeagueFilterAllFragment extends BaseFragment implements GQScoreFilter1ItemAdapter.OnCheckedChangeListener, GQScoreFilter2ItemAdapter.OnCheckedChangeListener {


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

    /**
     * Backing lists shared with the adapters; onTaskFinish clears and refills them in place, so
     * each adapter keeps the same list reference.
     */
    private List<GQScoreLeagueBean> mHotBeen = new ArrayList<GQScoreLeagueBean>();
    private List<GQScoreLeagueBean> mOtherBeen = new ArrayList<GQScoreLeagueBean>();
    /**
     * "1", "2" and "3" select the live, old and new timeline in onTaskLoading; any other value
     * sends neither a timeline nor a date parameter.
     */
    private String timeline;
    /**
     * Sent as the "date" parameter, oldDate only for timeline "2" and newDate only for timeline
     * "3".
     */
    private String oldDate;
    private String newDate;

    private GQScoreFilter1ItemAdapter mHotAdapter;
    private GQScoreFilter2ItemAdapter mOtherAdapter;


    // A checked box cannot be unchecked by tapping it again
    private View.OnTouchListener mCheckTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Only ACTION_DOWN is examined: returning true consumes the touch on an already
            // checked box, so a tap never turns it off. It is unchecked only by setChecked calls
            // elsewhere.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                switch (view.getId()) {
                    case R.id.cb_clear:
                        if (cbClear.isChecked()) {
                            return true;
                        }
                        break;
                    case R.id.cb_all:
                        if (cbAll.isChecked()) {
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
     * Reacts only when a box becomes checked, so the setChecked(false) it makes on the other box
     * falls through without further work. Both id lists are cleared before refilling so ids are
     * never duplicated; for example, with 3 hot and 5 other leagues, "all" leaves 3 and 5 ids.
     */
    private CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (b) {
                switch (compoundButton.getId()) {


                    case R.id.cb_clear:

                        // The submit2 drawable marks the state where nothing is selected; every
                        // other state uses ic_filter_submit.
                        btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit2));
                        cbAll.setChecked(false);
                        mLeagueIds.clear();
                        mLeagueIds2.clear();
                        // Rebinds every item, so each cell redraws its check state against the
                        // changed id lists.
                        mHotAdapter.notifyItemRangeChanged(0, mHotAdapter.getItemCount());
                        mOtherAdapter.notifyItemRangeChanged(0, mOtherAdapter.getItemCount());

                        break;
                    case R.id.cb_all:

                        btnSure.setBackground(getResources().getDrawable(R.mipmap.ic_filter_submit));
                        cbClear.setChecked(false);
                        mLeagueIds.clear();
                        mLeagueIds2.clear();
                        for (int i = 0; i < mHotBeen.size(); i++) {
                            mLeagueIds.add(mHotBeen.get(i).getId());
                        }
                        for (int i = 0; i < mOtherBeen.size(); i++) {
                            mLeagueIds2.add(mOtherBeen.get(i).getId());
                        }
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
     * Selected ids for the hot and other grids. Their sizes are compared with the bean lists to
     * decide whether everything is selected.
     */
    public List<String> mLeagueIds = new ArrayList<>();
    public List<String> mLeagueIds2 = new ArrayList<>();

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_score_filter_game;
    }

    @Override
    protected void initData() {

    }

    protected void initListener() {

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);

        // Stays hidden until the handler receives data and shows either the lists or the empty
        // text.
        viewScroll.setVisibility(View.GONE);
        timeline = LoginUtility.getLocalInfo("filterIndex");
        oldDate = LoginUtility.getLocalInfo("oldDate");
        newDate = LoginUtility.getLocalInfo("newDate");
        // Task 256 is built in onTaskLoading and its result handled in onTaskFinish.
        newTask(256);

        //热门布局展示
        GridLayoutManager layoutManager1 = new GridLayoutManager(context, 3);
        layoutManager1.setAutoMeasureEnabled(true);
        mRecyclerViewHot.setLayoutManager(layoutManager1);
        mRecyclerViewHot.addItemDecoration(new DividerItemDecoration(getMyActivity(), LinearLayoutManager.VERTICAL, R.drawable.drawer_line_gray));
        // The adapter receives the same list instances that this fragment clears and fills, so
        // changes show after a notify call.
        mHotAdapter = new GQScoreFilter1ItemAdapter(context, mHotBeen, mLeagueIds, this, 0);

        mRecyclerViewHot.setAdapter(mHotAdapter);
        //其它布局展示
        GridLayoutManager layoutManager2 = new GridLayoutManager(context, 3);
        layoutManager2.setAutoMeasureEnabled(true);
        mRecyclerViewOther.setLayoutManager(layoutManager2);
        mRecyclerViewOther.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.drawer_line_gray));
        mOtherAdapter = new GQScoreFilter2ItemAdapter(context, mOtherBeen, mLeagueIds2, this, 0);

        mRecyclerViewOther.setAdapter(mOtherAdapter);

        // Both boxes share the touch and check listeners, which branch on the view id.
        cbAll.setOnTouchListener(mCheckTouchListener);
        cbAll.setOnCheckedChangeListener(mCheckedChangeListener);

        cbClear.setOnTouchListener(mCheckTouchListener);
        cbClear.setOnCheckedChangeListener(mCheckedChangeListener);

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Merges the hot and other ids; if both are empty, a toast is shown and the screen
                // stays open.
                ArrayList<String> listSum = new ArrayList<>();
                listSum.clear();
                listSum.addAll(mLeagueIds);
                listSum.addAll(mLeagueIds2);
                if (ListUtils.isEmpty(listSum)) {
                    ToastUtils.toastShort("请选择赛事!");
                    return;
                }

                // The host activity must be a GQFilterActivity, or this cast throws
                // ClassCastException.
                GQFilterActivity activity = (GQFilterActivity) context;

                Intent intent = new Intent();

                // Both groups must be non-empty for the shortcut. For example, with 2 hot and 4
                // other leagues all checked, an empty list is sent; if either group has no
                // leagues, the ids are sent even when all are checked.
                if (!ListUtils.isEmpty(mHotBeen) && !ListUtils.isEmpty(mOtherBeen)) {

                    // Everything selected: send an empty list
                    if ((mLeagueIds.size() == mHotBeen.size()) && (mLeagueIds2.size() == mOtherBeen.size())) {
                        listSum.clear();
                    }
                }

                // The activity reads the ids from "FilterBean", with "tab_filter" and "sub" naming
                // the filter source.
                intent.putStringArrayListExtra("FilterBean", listSum);
                intent.putExtra("tab_filter", "sclasss");
                intent.putExtra("sub", "all");
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
    }

    @Override
    public void onCheckChanged() {
        // The full-selection test comes first, so when both bean lists are empty (0 == 0 and 0 ==
        // 0) "all" is checked rather than "clear". Checking a box fires mCheckedChangeListener,
        // which refills or clears the id lists to the same contents.
        if ((mLeagueIds.size() == mHotBeen.size()) && (mLeagueIds2.size() == mOtherBeen.size())) {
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
     * One request object is reused for every load; its parameters are reset in onTaskLoading.
     */
    RequestBean initBean = new RequestBean(
            "https://mobile.scoreapp.example/interface/v3.6/bifen2/filter", Method.GET);

    /**
     * Built once when the fragment is created, with the stored value inserted between the brackets
     * as it is; a stored "12,34" gives {"key":"sclasss" ,"val":[12,34]}.
     */
    String filter1 = String.format("{\"key\":\"%s\" ,\"val\":[%s]}", "sclasss", (LoginUtility.getLocalInfo("FilterScore1").equals("") ? "" : LoginUtility.getLocalInfo("FilterScore1")));
    String filter2 = String.format("{\"key\":\"%s\" ,\"val\":[%s]}", "sclasss", (LoginUtility.getLocalInfo("FilterScore2").equals("") ? "" : LoginUtility.getLocalInfo("FilterScore2")));
    String filter3 = String.format("{\"key\":\"%s\" ,\"val\":[%s]}", "sclasss", (LoginUtility.getLocalInfo("FilterScore3").equals("") ? "" : LoginUtility.getLocalInfo("FilterScore3")));

    @Override
    public Object onTaskLoading(int task_id) {
        if (task_id == 256) {
            // Clears the previous parameters so repeated loads do not pile up duplicate keys.
            initBean.clearPrams();
            if (timeline.equals("1")) {
                initBean.addParams("timeline", "live");

                // The filter is sent only when a stored value exists for this timeline.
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
            // Sent for every timeline, including an unrecognised one.
            initBean.addParams("tab", "sclass");
            initBean.addParams("sub", "all");

            return request(initBean);
        } else {
            // Other task ids go to the base class.
            return super.onTaskLoading(task_id);
        }
    }

    @Override
    public void onTaskFinish(int task_id, Object result) {
        // On failure the method returns before touching the lists, so the previous contents and
        // visibility stay as they were.
        super.onTaskFinish(task_id, result);

        ResultParse resultParse = new ResultParse(result);
        if (!resultParse.isSuccess()) {
            return;
        }

        if (task_id == 256) {

            // Both lists are cleared before adding, so a reload replaces the items instead of
            // appending to them.
            ScoreFilterBean filterBean = resultParse.parseScoreFilter();

            mHotBeen.clear();
            mOtherBeen.clear();


            mHotBeen.addAll(filterBean.getHot_items());
            mOtherBeen.addAll(filterBean.getOther_items());


            // The view update runs in the handler rather than here, on the looper of the thread
            // that created the fragment.
            mHandler.sendEmptyMessage(1);

        }


    }

    private Handler mHandler = new Handler() {

        // Overrides dispatchMessage directly; only what == 1 is handled.
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:

                    // With no leagues at all, the scroll view and the bottom bar with the confirm
                    // button are hidden and only the empty text remains.
                    if (ListUtils.isEmpty(mHotBeen) && ListUtils.isEmpty(mOtherBeen)) {
                        viewScroll.setVisibility(View.GONE);
                        tvAllEmpty.setVisibility(View.VISIBLE);
                        layoutBottom.setVisibility(View.GONE);
                    } else {
                        layoutBottom.setVisibility(View.VISIBLE);
                        viewScroll.setVisibility(View.VISIBLE);
                        tvAllEmpty.setVisibility(View.GONE);

                        // Rebuilds the selection from each bean's server-side selected flag,
                        // replacing any earlier picks.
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

                        // The same three-way sync as onCheckChanged: all selected, none selected,
                        // or partial, with "all" winning when both groups are empty.
                        if ((mLeagueIds.size() == mHotBeen.size()) && (mLeagueIds2.size() == mOtherBeen.size())) {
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

                        // Full refresh, because the whole contents of both lists were replaced.
                        mHotAdapter.notifyDataSetChanged();
                        mOtherAdapter.notifyDataSetChanged();

                        // Each group shows its own empty text when it has no leagues while the
                        // other group still has some.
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


    @Override
    public void onCheckChanged2() {
        if ((mLeagueIds.size() == mHotBeen.size()) && (mLeagueIds2.size() == mOtherBeen.size())) {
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

/*
 * Shows the JC leagues of a score filter as a two-column grid of checkable items and sends the
 * chosen league ids back to the hosting activity. initData reads the filter bean, fills the item
 * list and the full id list, restores the earlier selection when the saved preference is set, and
 * builds the adapter. initView then binds the views and wires the two mutually exclusive boxes and
 * the confirm button. mLeagueIds is the working selection; it is handed to the adapter, and the
 * box listener and the confirm button also use it.
 */
package com.zendedex.fragments.score;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQScoreFilterActivity;
import com.zendedex.adapter.GQScoreFilter1ItemAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.beans.GQFilterBean;
import com.zendedex.beans.GQScoreLeagueBean;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentScoreFilter2 extends BaseFragment implements GQScoreFilter1ItemAdapter.OnCheckedChangeListener {
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.cb_clear)
    CheckBox cbClear;
    @BindView(R.id.btn_sure)
    Button btnSure;

    private GQScoreFilter1ItemAdapter mAdapter;
    private List<GQScoreLeagueBean> mBeen = new ArrayList<>();
    private GQFilterBean mFilterBean;
    /**
     * Acts only when a box becomes checked. Checking one box unchecks the other, and that box's
     * false callback is ignored here. cbAll refills the selection with every id, and cbClear
     * empties it. Both then redraw every row so the items show the new state.
     */
    private CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.cb_all:
                        cbClear.setChecked(false);
                        mLeagueIds.clear();
                        mLeagueIds.addAll(mAbsLeagueIds);
                        mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
                        break;
                    case R.id.cb_clear:
                        cbAll.setChecked(false);
                        mLeagueIds.clear();
                        mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
                        break;
                }
            }
        }
    };

    // Swallows the touch on a box that is already checked, so it can't be unchecked by hand
    private View.OnTouchListener mCheckTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                switch (v.getId()) {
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
                }
            }
            return false;
        }
    };

    private List<String> mKey = new ArrayList<>();
    private HashMap<String, List<GQScoreLeagueBean>> mLeagueMap = new HashMap<>();
    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_score_filter2;
    }

    @Override
    protected void initView(View view) {
        ButterKnife.bind(this, view);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);

        // The divider is added only for more than two items, which means more than one row in the
        // two-column grid; for example, three items make two rows.
        if (mBeen.size() > 2) {
            mRecyclerView.addItemDecoration(new DividerItemDecoration(getMyActivity(), LinearLayoutManager.VERTICAL, R.drawable.drawer_line_white));
        }
        // mAdapter and mBeen come from initData, so initData must have run before this.
        mRecyclerView.setAdapter(mAdapter);

        cbAll.setOnTouchListener(mCheckTouchListener);
        cbAll.setOnCheckedChangeListener(mCheckedChangeListener);
        cbClear.setOnTouchListener(mCheckTouchListener);
        cbClear.setOnCheckedChangeListener(mCheckedChangeListener);
        // Confirm stays disabled when the filter offers no leagues.
        btnSure.setEnabled(!ListUtils.isEmpty(mBeen));
        // Brings cbAll in line with any restored selection before the user touches anything.
        onCheckChanged();
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Context must be a GQScoreFilterActivity, or this cast throws.
                GQScoreFilterActivity _act = (GQScoreFilterActivity) context;
                Intent intent = new Intent();
                // Clears the bean's ids, stores this selection as its JC ids and sets index 1. It
                // then returns the bean as RESULT_OK under the GQFilterBean key and closes the
                // activity.
                mFilterBean.clearIds();
                mFilterBean.getJcLeagueIds().clear();
                mFilterBean.getJcLeagueIds().addAll(mLeagueIds);
                mFilterBean.setCurrentFilterIndex(1);
                intent.putExtra("GQFilterBean", mFilterBean);
                _act.setResult(Activity.RESULT_OK, intent);
                _act.finish();
            }
        });
    }

    private List<String> mLeagueIds = new ArrayList<>();
    private List<String> mAbsLeagueIds = new ArrayList<>();

    @Override
    protected void initData() {
        mFilterBean = getFilterBean();
        if (mFilterBean != null) {
            mBeen.addAll(mFilterBean.getLeagueJCFilter());
            SharedPreferences getSharedPreference = getActivity().getSharedPreferences("FilterScore", Context.MODE_PRIVATE);
            String selectLeague = getSharedPreference.getString("fliter_score", "");
            // The previous JC selection is restored only when the FilterScore preferences hold a
            // non-empty fliter_score value; otherwise the selection starts empty.
            if (!TextUtils.isEmpty(selectLeague)){
                mLeagueIds.addAll(mFilterBean.getJcLeagueIds());
            }
        }
        // Collects every league id; cbAll copies these into the selection and onCheckChanged
        // compares against them.
        for (int i = 0, size = mBeen.size(); i < size; i++) {
            GQScoreLeagueBean bean = mBeen.get(i);
            mAbsLeagueIds.add(bean.getId());
        }
        mAdapter = new GQScoreFilter1ItemAdapter(context, mBeen, mLeagueIds, this, 0);
    }

    @Override
    public void onCheckChanged() {
        if (!mLeagueIds.containsAll(mAbsLeagueIds)) {
            cbAll.setChecked(false);
        }
    }
}

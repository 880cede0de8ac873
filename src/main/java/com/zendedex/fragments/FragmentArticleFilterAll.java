/*
 * Loads the full league list, groups it into lettered sections and lets the user pick leagues to
 * filter articles by. initView binds the views, wires the listeners and calls getData. A non-empty
 * response refills mBeen, mAbsLeagueIds, mLeagueMap and mKey, builds a GQScoreFilter1Adapter and
 * posts message 1, whose handler attaches the adapter and enables the confirm button. The
 * selection lives in mLeagueIds, which the adapter receives as the same list object. The all and
 * clear boxes rewrite that list and redraw every row, and confirm hands it to MainActivity.
 */
package com.zendedex.fragments;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.adapter.GQScoreFilter1Adapter;
import com.zendedex.adapter.GQScoreFilter1ItemAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.beans.GQScoreLeagueBean;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.GQSideBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentArticleFilterAll extends BaseFragment implements GQScoreFilter1ItemAdapter.OnCheckedChangeListener {

    /**
     * These five fields are set by FragmentArticleFilterAll_ViewBinding when initView calls
     * ButterKnife.bind, and are null before that.
     */
    @BindView(R.id.sideBar)
    GQSideBar mSideBar;
    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.cb_clear)
    CheckBox cbClear;
    @BindView(R.id.btn_sure)
    Button btnSure;

    /**
     * Null until the first non-empty response, so the box and side bar listeners check it first.
     */
    private GQScoreFilter1Adapter mAdapter;
    private List<GQScoreLeagueBean> mBeen = new ArrayList<>();

    /**
     * Acts only when a box becomes checked: checking one unchecks the other, which calls back here
     * with false and is ignored, so the two behave as a radio pair.
     */
    private CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.cb_all:
                        cbClear.setChecked(false);
                        mLeagueIds.clear();
                        // Selects every id of the latest response, e.g. ids [7, 9] make mLeagueIds
                        // [7, 9]; before any response mAbsLeagueIds is empty, so the selection
                        // ends up empty, and the redraw below lets each row show the new state.
                        mLeagueIds.addAll(mAbsLeagueIds);
                        if (mAdapter != null) {
                            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
                        }
                        break;
                    case R.id.cb_clear:
                        cbAll.setChecked(false);
                        mLeagueIds.clear();
                        if (mAdapter != null) {
                            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
                        }
                        break;
                }
            }
        }
    };

    /**
     * Consuming ACTION_DOWN on a box that is already checked stops the tap from unchecking it, so
     * a box only turns off when the other one is checked.
     */
    private View.OnTouchListener mCheckTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                int id = view.getId();
                switch (id) {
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

    /**
     * Distinct index values in the order first seen, given to the adapter together with
     * mLeagueMap.
     */
    private List<String> mKey = new ArrayList<>();
    /**
     * Current selection of league ids; it starts empty and getData never resets it, so a reload
     * keeps what the user picked.
     */
    private List<String> mLeagueIds = new ArrayList<>();
    /**
     * Every id of the latest response in response order, the source for the all box.
     */
    private List<String> mAbsLeagueIds = new ArrayList<>();
    private HashMap<String, List<GQScoreLeagueBean>> mLeagueMap = new HashMap<>();

    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {
                mRecyclerView.setAdapter(mAdapter);
                onCheckChanged();
                // getData posts message 1 only after filling mBeen with a non-empty list, so this
                // enables the button.
                btnSure.setEnabled(!ListUtils.isEmpty(mBeen));
            }
        }
    };

    @Override
    protected void initView(View parent) {
        ButterKnife.bind(this, parent);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        mSideBar.setOnTouchingLetterChangedListener(new GQSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (mAdapter != null) {
                    // -1 means no section for that letter, so the list stays put; letters touched
                    // before data loads are ignored because mAdapter is still null.
                    int pos = mAdapter.getLetterPos(s);
                    if (pos != -1) {
                        mRecyclerView.smoothScrollToPosition(pos);
                    }
                }
            }
        });

        cbAll.setOnTouchListener(mCheckTouchListener);
        cbAll.setOnCheckedChangeListener(mCheckedChangeListener);
        cbClear.setOnTouchListener(mCheckTouchListener);
        cbClear.setOnCheckedChangeListener(mCheckedChangeListener);

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection cancels the filter; otherwise the fragment's own mLeagueIds
                // list is passed, so later box changes alter that same list. Both casts fail
                // unless the host is a MainActivity.
                if (ListUtils.isEmpty(mLeagueIds)) {
                    ((MainActivity) context).onArticleLeagueCancel();
                    Log.i("tag", "mLeagueIds---" + mLeagueIds);
                } else {
                    ((MainActivity) context).onArticleLeagueFilter(mLeagueIds);
                    Log.i("tag", "mLeagueIds---" + mLeagueIds);
                }
            }
        });

        getData();
    }

    /**
     * The lists are reset on each successful response, so a repeated call does not copy any bean
     * or id.
     */
    private void getData() {
        OkHttpUtil mOkHttpUtil = OkHttpUtil.getInstance(context);
        mOkHttpUtil.postFileData("http://mobile.sportsapp.example/recommend/all.json", new OkHttpUtil.OnOkHttpCallBack() {
            @Override
            public void onSuccess(String json) {
                // The TypeToken keeps the element type so Gson builds GQScoreLeagueBean objects
                // rather than maps.
                List<GQScoreLeagueBean> list = JSONParse.getGson().fromJson(json, new TypeToken<List<GQScoreLeagueBean>>() {
                }.getType());
                // When ListUtils.isEmpty reports the result empty, the lists, the adapter and the
                // button stay as they were.
                if (!ListUtils.isEmpty(list)) {
                    mBeen.clear();
                    mAbsLeagueIds.clear();
                    mLeagueMap.clear();
                    mKey.clear();
                    mBeen.addAll(list);
                    int dataSize = mBeen.size();
                    // Example: beans (A, 1), (B, 2), (A, 3) as (index, id) give mKey [A, B],
                    // mLeagueMap A → [1, 3], B → [2] and mAbsLeagueIds [1, 2, 3].
                    for (int index = 0; index < dataSize; index++) {
                        GQScoreLeagueBean bean = mBeen.get(index);
                        String leagueName = bean.getIndex();
                        String leagueId = bean.getId();
                        mAbsLeagueIds.add(leagueId);
                        if (mLeagueMap.containsKey(leagueName)) {
                            mLeagueMap.get(leagueName).add(bean);
                        } else {
                            List<GQScoreLeagueBean> valuleList = new ArrayList<>();
                            valuleList.add(bean);
                            mLeagueMap.put(leagueName, valuleList);
                            mKey.add(leagueName);
                        }
                    }

                    // A new adapter per response, given the same mKey, mLeagueMap and mLeagueIds
                    // objects the fragment keeps changing.
                    mAdapter = new GQScoreFilter1Adapter(context, mKey, mLeagueMap, mLeagueIds, FragmentArticleFilterAll.this);
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_article_filter_all;
    }

    @Override
    public void onCheckChanged() {

    }
}

/*
 * Loads one category's league list and shows it as a flat three-column grid from which the user
 * picks leagues to filter articles by. getData picks the endpoint from getType(), refills mBeen
 * and mAbsLeagueIds on a non-empty response, builds a GQScoreFilter1ItemAdapter over mBeen and
 * posts message 1. That message's handler attaches the adapter and enables the confirm button.
 * mLeagueIds holds the selection and is shared with the adapter as the same list; the all and
 * clear boxes rewrite it and redraw every cell, and confirm hands it to MainActivity.
 */
package com.zendedex.fragments;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zendedex.adapter.GQScoreFilter1ItemAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.beans.GQFilterBean;
import com.zendedex.beans.GQScoreLeagueBean;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FragmentArticleFilterOther extends BaseFragment implements GQScoreFilter1ItemAdapter.OnCheckedChangeListener {

    @BindView(R.id.recycler_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.cb_clear)
    CheckBox cbClear;
    @BindView(R.id.btn_sure)
    Button btnSure;

    /**
     * Null until the first non-empty response; the box listeners check it before redrawing.
     */
    private GQScoreFilter1ItemAdapter mAdapter;
    private List<GQScoreLeagueBean> mBeen = new ArrayList<>();

    private GQFilterBean mFilterBean = new GQFilterBean();
    /**
     * Only a box becoming checked acts; unchecking the other box calls back with false, which is
     * ignored, so the pair behaves like radio buttons.
     */
    private CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.cb_all:
                        cbClear.setChecked(false);
                        mLeagueIds.clear();
                        // Selects every id of the latest response; before any response this leaves
                        // the selection empty.
                        mLeagueIds.addAll(mAbsLeagueIds);
                        if (mAdapter != null) {
                            mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
                        }
                        break;
                    case R.id.cb_clear:
                        cbAll.setChecked(false);
                        // An empty selection makes confirm cancel the filter.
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
     * Swallowing ACTION_DOWN on an already checked box keeps a tap from unchecking it.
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

    private List<String> mKey = new ArrayList<>();
    /**
     * Selection shared with the adapter; getData never clears it, so a reload keeps the user's
     * picks.
     */
    private List<String> mLeagueIds = new ArrayList<>();
    /**
     * All ids of the latest response in order, the source for the all box.
     */
    private List<String> mAbsLeagueIds = new ArrayList<>();

    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {
                mRecyclerView.setAdapter(mAdapter);
                // mBeen is non-empty whenever message 1 arrives, so this enables the button.
                btnSure.setEnabled(!ListUtils.isEmpty(mBeen));
                onCheckChanged();
            }
        }
    };

    @Override
    protected void initView(View parent) {
        ButterKnife.bind(this, parent);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        // Auto-measure lets the grid size itself to its rows when its height wraps content.
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, GridLayoutManager.VERTICAL, R.drawable.drawer_line_white));
        mRecyclerView.setLayoutManager(layoutManager);

        cbAll.setOnTouchListener(mCheckTouchListener);
        cbAll.setOnCheckedChangeListener(mCheckedChangeListener);
        cbClear.setOnTouchListener(mCheckTouchListener);
        cbClear.setOnCheckedChangeListener(mCheckedChangeListener);

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection cancels; otherwise the fragment's own mLeagueIds goes to
                // MainActivity. The casts fail unless the host is a MainActivity.
                if (ListUtils.isEmpty(mLeagueIds)) {
                    ((MainActivity) context).onArticleLeagueCancel();
                } else {
                    ((MainActivity) context).onArticleLeagueFilter(mLeagueIds);
                }
            }
        });

        getData();
    }

    private void getData() {
        int catID = getType();
        // Example: getType() 2 gives .../recommend/jc.json; any value other than 1, 2 or 3, such
        // as 0, gives zc.json.
        String mUrl = "http://mobile.sportsapp.example/recommend/"
                + (catID == 1 ? "hot.json" : (catID == 2 ? "jc.json" : (catID == 3 ? "bd.json" : "zc.json")));
        OkHttpUtil mOkHttpUtil = OkHttpUtil.getInstance(context);
        mOkHttpUtil.postFileData(mUrl, new OkHttpUtil.OnOkHttpCallBack() {
            @Override
            public void onSuccess(String json) {
                List<GQScoreLeagueBean> list = JSONParse.getGson().fromJson(json, new TypeToken<List<GQScoreLeagueBean>>() {
                }.getType());
                // An empty result changes nothing, so the earlier grid and selection stay.
                if (!ListUtils.isEmpty(list)) {
                    // Replaces earlier results, so repeated calls do not duplicate the beans and ids.
                    mBeen.clear();
                    mAbsLeagueIds.clear();
                    mBeen.addAll(list);
                    int dataSize = mBeen.size();
                    for (int index = 0; index < dataSize; index++) {
                        GQScoreLeagueBean bean = mBeen.get(index);
                        String leagueId = bean.getId();
                        mAbsLeagueIds.add(leagueId);
                    }
                    // The adapter gets mBeen and mLeagueIds themselves, the same objects the
                    // fragment later refills or rewrites.
                    mAdapter = new GQScoreFilter1ItemAdapter(context, mBeen, mLeagueIds, FragmentArticleFilterOther.this);
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    public void onCheckChanged() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_article_filter_other;
    }
}

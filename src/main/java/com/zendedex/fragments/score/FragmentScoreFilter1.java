/*
 * League filter page of GQScoreFilterActivity. It lists every league grouped by index letter, with
 * a side bar to jump between letters. An "all" box and a "clear" box act as exclusive toggles, and
 * a confirm button returns the chosen league ids. initData groups the leagues and restores the
 * earlier choice into mLeagueIds, which the adapter, both boxes and the confirm button share.
 * initView uses the adapter that initData builds.
 */
package com.zendedex.fragments.score;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQScoreFilterActivity;
import com.zendedex.adapter.GQScoreFilter1Adapter;
import com.zendedex.adapter.GQScoreFilter1ItemAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.beans.GQFilterBean;
import com.zendedex.beans.GQScoreLeagueBean;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.GQSideBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Receives the league adapter's check changes so the "all" box can be updated.
 */
public class FragmentScoreFilter1 extends BaseFragment implements
        GQScoreFilter1ItemAdapter.OnCheckedChangeListener {
	@BindView(R.id.recycler_list)
	RecyclerView mRecyclerView;
	@BindView(R.id.sideBar)
	GQSideBar mSideBar;

	@BindView(R.id.btn_sure)
	Button btnSure;
	@BindView(R.id.cb_all)
	CheckBox cbAll;
	@BindView(R.id.cb_clear)
	CheckBox cbClear;

	private GQScoreFilter1Adapter mAdapter;
	private GQFilterBean mFilterBean;

	@Override
	protected int setContentLayout() {
		return R.layout.layout_fragment_score_filter1;
	}

	@Override
	protected void initView(View view) {
		ButterKnife.bind(this, view);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
		mRecyclerView.setAdapter(mAdapter);

		mSideBar.setOnTouchingLetterChangedListener(new GQSideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				int position = mAdapter.getLetterPos(s);
				// -1 means no section exists for the touched letter, so the list stays put.
				if (position != -1) {
					mRecyclerView.smoothScrollToPosition(position);
				}
			}
		});
		cbAll.setOnTouchListener(mCheckTouchListener);
		cbAll.setOnCheckedChangeListener(mCheckedChangeListener);
		cbClear.setOnTouchListener(mCheckTouchListener);
		cbClear.setOnCheckedChangeListener(mCheckedChangeListener);
		// Sets the "all" box from the restored selection before the user touches anything.
		onCheckChanged();

		// Confirm is disabled when there are no leagues to choose from.
		btnSure.setEnabled(!ListUtils.isEmpty(mBeen));
		btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GQScoreFilterActivity ac = (GQScoreFilterActivity) context;
                Intent intent = new Intent();
                // The current ids replace the filter's league ids, the filter index and type are
                // reset to 0, and the result goes back with RESULT_OK.
                mFilterBean.clearIds();
                Log.i("tags","mLeagueIds  result "+String.valueOf(mLeagueIds) );
                mFilterBean.getAllLeagueIds().clear();
                mFilterBean.getAllLeagueIds().addAll(mLeagueIds);
                mFilterBean.setCurrentFilterIndex(0);
                mFilterBean.setType(0);
                intent.putExtra("GQFilterBean", mFilterBean);
                ac.setResult(Activity.RESULT_OK, intent);
                ac.finish();
            }
        });
	}

	private CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Only checking acts. When a box is unchecked by the other box, this listener does
			// nothing.
			if (isChecked) {
				int id = buttonView.getId();
				switch (id) {
					case R.id.cb_all:
						cbClear.setChecked(false);

						// "All" selects every league id and then redraws every row.
						mLeagueIds.clear();
						mLeagueIds.addAll(mAbsLeagueIds);
						mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
						break;
					case R.id.cb_clear:
						cbAll.setChecked(false);

						// "Clear" empties the selection and then redraws every row.
						mLeagueIds.clear();
						mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount());
						break;
				}
			}
		}
	};
	private View.OnTouchListener mCheckTouchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// A press on a box that is already checked is swallowed, so a tap can't uncheck it;
			// only the other box or onCheckChanged can.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				int id = v.getId();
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

	private List<GQScoreLeagueBean> mBeen = new ArrayList<>();
	/**
	 * Index letters in the order they first appear, one for each group in mLeagueMap.
	 */
	private List<String> mKey = new ArrayList<String>();
	private List<String> mLeagueIds = new ArrayList<>();
	/**
	 * Every league id, used by "all" and to test whether the selection is complete.
	 */
	private List<String> mAbsLeagueIds = new ArrayList<String>();
	private HashMap<String, List<GQScoreLeagueBean>> mLeagueMap =
			new HashMap<String, List<GQScoreLeagueBean>>();

	@Override
	protected void initData() {
		mFilterBean = getFilterBean();
		mBeen.addAll(mFilterBean.getLeagueAllFilter());

        // The earlier selection from the filter bean is restored only when the "fliter_score"
        // preference is not empty; otherwise the page starts with no league selected.
        SharedPreferences sp=getActivity().getSharedPreferences("FilterScore", 0);
        String selectStr=sp.getString("fliter_score", "");
		if(!TextUtils.isEmpty(selectStr)){
            mLeagueIds.addAll(mFilterBean.getAllLeagueIds());
        }


		// E.g. leagues A1 "A", B1 "B" and A2 "A" give mKey [A, B] and the map A→[A1, A2], B→[B1].
		for (int i = 0, length = mBeen.size(); i < length; i++) {
			GQScoreLeagueBean model = mBeen.get(i);
			String letter = model.getIndex();
			mAbsLeagueIds.add(model.getId());

			// 将首字母相同的对象放到同一个map内
			if (mLeagueMap.containsKey(letter)) {
				mLeagueMap.get(letter).add(model);
			} else {
				List<GQScoreLeagueBean> list = new ArrayList<GQScoreLeagueBean>();
				list.add(model);
				mLeagueMap.put(letter, list);
				mKey.add(letter);
			}
		}
		mAdapter = new GQScoreFilter1Adapter(context, mKey, mLeagueMap, mLeagueIds, this);
	}

	@Override
	public void onCheckChanged() {
		Log.i("tags","mLeagueIds   " + mLeagueIds);
		// Unchecks "all" as soon as any league id is missing from the selection. It never checks
		// the box when the selection becomes complete again.
		if (!mLeagueIds.containsAll(mAbsLeagueIds)) {
			cbAll.setChecked(false);
		}
	}
}

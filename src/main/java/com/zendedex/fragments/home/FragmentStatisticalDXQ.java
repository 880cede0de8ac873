/*
 * Shows a pull-to-refresh list of odds statistics, filtered by a category picked from a row of
 * four radio buttons. initView binds the views, gives the adapter mBeen and starts task 0x100 at
 * once. Picking a button sets type and calls onRefresh, which empties mBeen and starts the same
 * task again. onTaskLoading sends the GET request with type and a fixed playType, and onTaskFinish
 * either fills mBeen or shows the empty view. mIsRefreshing is held from onTaskLoading to
 * onTaskFinish, and while it is set the list swallows touches.
 */
package com.zendedex.fragments.home;

import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.adapter.home.GQStatisticalAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.OddsBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName FragmentStatisticalDXQ
 * @Description 大小球统计
 */
public class FragmentStatisticalDXQ extends BaseFragment implements
		SwipeRefreshLoadLayout.OnRefreshListener,
		SwipeRefreshLoadLayout.LoadMoreListener {
	@BindView(R.id.recycler_swipe)
	SwipeRefreshLoadLayout mRefreshLayout;// 刷新

	@BindView(R.id.recycler_list)
	RecyclerView mRecyclerView;

	@BindView(R.id.tv_empty)
	TextView emptyView;// 空布局

	@BindView(R.id.id_rg_selecter_top)
	RadioGroup roupTop;// 顶部全部

	@BindView(R.id.id_index_all)
	RadioButton btnAll;

	@BindView(R.id.id_index_jingcai)
	RadioButton btnJingcai;

	@BindView(R.id.id_index_beidan)
	RadioButton btnBeidan;

	@BindView(R.id.id_index_zucai)
	RadioButton btnZucai;

	/**
	 * Index 0 is btnAll through index 3 btnZucai, the same indexes the checked-change listener
	 * passes to setViewsTop.
	 */
	RadioButton[] rbsTop;

	GQStatisticalAdapter mAdapter;

	/**
	 * Rows shown by the adapter. onRefresh clears it and onTaskFinish appends the response, so
	 * after a refresh it holds only the latest result.
	 */
	private List<OddsBean> mBeen = new ArrayList<OddsBean>();

	private String type = "0";// 0 全部 4竞彩 1北单 2足彩

	@Override
	protected int setContentLayout() {
		return R.layout.frag_tab1_statistical;
	}

	/**
	 * Set at the start of onTaskLoading and cleared when onTaskFinish ends, on success and on
	 * failure; the touch listener reads it.
	 */
	private boolean mIsRefreshing = false;

	@Override
	protected void initView(View view) {
		super.initView(view);
		ButterKnife.bind(this, view);

		mRefreshLayout
				.setColorSchemeColors(getResources().getColor(R.color.app_main_color));
		mRefreshLayout.setOnRefreshListener(this);
		mRefreshLayout.setLoadMoreListener(this);

		mRecyclerView.setHasFixedSize(true);
		LinearLayoutManager manager = new LinearLayoutManager(getMyActivity());
		mRecyclerView.setLayoutManager(manager);
		// The third argument, 3, is the same number sent as playType in onTaskLoading.
		mAdapter = new GQStatisticalAdapter(getMyActivity(), mBeen, 3);
		mRecyclerView.setAdapter(mAdapter);

		initListener();

		mRefreshLayout.measure(0, 0);
		// Shows the indicator for the first load; onTaskFinish turns it off.
		mRefreshLayout.setRefreshing(true);
		newTask(0x100);

		rbsTop = new RadioButton[]{btnAll, btnJingcai, btnBeidan, btnZucai};
		roupTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each branch sets type before onRefresh because onTaskLoading reads type when it
				// builds the request; choosing btnBeidan, for example, sends type 1.
				if (checkedId == R.id.id_index_all) {// 全部
					setViewsTop(0);
					type = "0";
					onRefresh();
				} else if (checkedId == R.id.id_index_jingcai) {// 竞彩
					setViewsTop(1);
					type = "4";
					onRefresh();
				} else if (checkedId == R.id.id_index_beidan) {// 北单
					setViewsTop(2);
					type = "1";
					onRefresh();
				} else if (checkedId == R.id.id_index_zucai) {// 足彩
					setViewsTop(3);
					type = "2";
					onRefresh();
				}
			}
		});
	}

	/**
	 * Checks and bolds the button at checkedIndex and unchecks the rest in plain style; for 2,
	 * btnBeidan is bold and the other three are plain. Does nothing while rbsTop is still null.
	 */
	private void setViewsTop(int checkedIndex) {
		if (rbsTop != null && rbsTop.length > 0) {
			for (int i = 0; i < rbsTop.length; i++) {
				if (i == checkedIndex) {
					rbsTop[i].setChecked(true);
					rbsTop[i].setTypeface(Typeface.DEFAULT_BOLD);
				} else {
					rbsTop[i].setChecked(false);
					rbsTop[i].setTypeface(Typeface.DEFAULT);
				}
			}
		}
	}

	private void initListener() {
		mRecyclerView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes the event, so the list cannot be scrolled or tapped
				// while mBeen is being cleared and refilled.
				if (mIsRefreshing) {
					return true;
				} else {
					return false;
				}
			}
		});
	}

	//下拉刷新
	@Override
	public void onRefresh() {
		// Clearing and notifying empties the screen at once; the new rows only arrive in
		// onTaskFinish.
		mBeen.clear();
		mAdapter.notifyDataSetChanged();
		newTask(0x100);
	}

	//上拉刷新
	@Override
	public void loadMore() {
	}

	RequestBean initBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/sameOdd/newIndex",
			Method.GET);

	@Override
	public void onTaskStart(int task) {
		super.onTaskStart(task);
	}

	@Override
	public Object onTaskLoading(int task) {
		mIsRefreshing = true;
		switch (task) {
			case 0x100:
				// initBean is one object reused for every load, so the parameters of the last
				// request are cleared before the current type is added.
				initBean.clearPrams();
				initBean.addParams("type", type);
				initBean.addParams("playType", "3");
				return request(initBean);
		}
		// Task ids other than 0x100 go to the base class.
		return super.onTaskLoading(task);
	}

	@Override
	public void onTaskFinish(int task, Object result) {
		super.onTaskFinish(task, result);
		// Both indicators stop whatever the result.
		mRefreshLayout.setRefreshing(false);
		mRefreshLayout.setLoadMore(false);
		ResultParse parse = new ResultParse(result);
		if (parse.isSuccess()) {
			ArrayList<OddsBean> mBeens = parse.parseSameOddBean();
			switch (task) {
				case 0x100:
					if (mBeens != null) {
						// A null list and an empty list both leave mBeen empty and show the empty
						// view; only a non-empty list is appended and hides it.
						if (!ListUtils.isEmpty(mBeens)) {
							mBeen.addAll(mBeens);
							emptyView.setVisibility(View.GONE);
						} else {
							emptyView.setVisibility(View.VISIBLE);
						}
						mAdapter.notifyDataSetChanged();
					} else {
						emptyView.setVisibility(View.VISIBLE);
						mAdapter.notifyDataSetChanged();
					}
					break;
			}
		} else {
			// On failure the empty view is shown and the method returns early, so mIsRefreshing is
			// cleared here rather than at the end.
			switch (task) {
				case 0x100:
					mAdapter.notifyDataSetChanged();
					emptyView.setVisibility(View.VISIBLE);
					mIsRefreshing = false;
					break;
			}
			return;
		}
		mIsRefreshing = false;
	}

}

/*
 * Shows one list of odds rows with no paging, filtered by four top tabs, and opens a match detail
 * screen when a row is tapped. initView binds the views, wires the tab group, the swipe layout and
 * the adapter over oddsListBean, and starts the only task. Tab changes, pull-to-refresh and
 * refresh() all go through onRefresh, which starts that same task. onTaskLoading sends fixed
 * parameters plus the selected tab's mtype. onTaskFinish replaces the rows and then shows either
 * the title row and the list, or the empty text.
 */
package com.zendedex.fragments.odds;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.R;
import com.zendedex.activity.GQMatchDetailActivity;
import com.zendedex.adapter.GQOddsAbnormal2Adapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.OddsListBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class GQoddAbnormalFragment extends BaseFragment implements
		SwipeRefreshLoadLayout.OnRefreshListener,
		SwipeRefreshLoadLayout.LoadMoreListener,
		GQOddsAbnormal2Adapter.onItemClickListener {
	private static final int TASK_INIT_REQUEST = 256;

	@BindView(R.id.id_index_all)
	RadioButton btnAll;
	@BindView(R.id.id_index_jingcai)
	RadioButton btnJingcai;
	@BindView(R.id.id_index_beidan)
	RadioButton btnBeidan;
	@BindView(R.id.id_index_zucai)
	RadioButton btnZucai;
	@BindView(R.id.id_activity_change_recycler_swipe)
	SwipeRefreshLoadLayout change_swioelayout;
	@BindView(R.id.id_activity_change_recycler_list)
	RecyclerView change_recycler;
	@BindView(R.id.id_top_rl)
	RelativeLayout rlTitle;
	@BindView(R.id.tv_empty)
	TextView emptyView;
	@BindView(R.id.id_rg_selecter_top)
	RadioGroup roupTop;

	/**
	 * Holds the tab buttons in index order: 0 btnAll, 1 btnJingcai, 2 btnBeidan, 3 btnZucai. These
	 * match the mtype values the tabs set. The array is filled in initView after binding.
	 */
	RadioButton[] rbsTop;

	private ArrayList<OddsListBean> oddsListBean = new ArrayList<OddsListBean>();
	GQOddsAbnormal2Adapter mAdapter;
	private String mtype = "0"; // type设置: 默认为0，0:全部,1:竞彩,2:北单,3:足彩
	private boolean mIsRefreshing = false;

	// 设置Bifa数据请求配置
	RequestBean initBean = new RequestBean("https://mobile.oddsapp.example/interface/v3.6/bifaindex",
			Method.GET);

	@Override
	protected void initView(View view) {
		super.initView(view);
		ButterKnife.bind(this, view);
		rbsTop = new RadioButton[] { btnAll, btnJingcai, btnBeidan, btnZucai };
		roupTop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each tab bolds itself through setViewsTop, stores its mtype from "0" to "3" and
				// then reloads the whole list.
				if (checkedId == R.id.id_index_all) {
					setViewsTop(0);
					mtype = "0";
					refresh();
				} else if (checkedId == R.id.id_index_jingcai) {
					setViewsTop(1);
					mtype = "1";
					refresh();
				} else if (checkedId == R.id.id_index_beidan) {
					setViewsTop(2);
					mtype = "2";
					refresh();
				} else if (checkedId == R.id.id_index_zucai) {
					setViewsTop(3);
					mtype = "3";
					refresh();
				}
			}
		});

		change_swioelayout.setColorSchemeColors(getResources().getColor(
				R.color.app_main_color));
		change_swioelayout.setOnRefreshListener(this);
		change_swioelayout.setLoadMoreListener(this);

		// The title row stays hidden until a result with rows arrives.
		rlTitle.setVisibility(View.GONE);
		emptyView.setVisibility(View.GONE);
		change_recycler.setVisibility(View.VISIBLE);

		change_recycler.setHasFixedSize(true);
		change_recycler.setLayoutManager(new LinearLayoutManager(context));
		change_recycler.addItemDecoration(new DividerItemDecoration(context,
				LinearLayoutManager.VERTICAL));
		mAdapter = new GQOddsAbnormal2Adapter(context, oddsListBean);
		change_recycler.setAdapter(mAdapter);
		mAdapter.setOnItemClickListener(this);

		// The swipe layout is measured and set to refreshing before the first task; onTaskFinish
		// turns refreshing off.
		change_swioelayout.measure(0, 0);
		change_swioelayout.setRefreshing(true);
		newTask(TASK_INIT_REQUEST);
		Log.i("tag", "未缓存");
		change_recycler.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (mIsRefreshing) {
					return true;
				}
				return false;
			}
		});
	}

	@Override
	public void onTaskStart(int taskCode) {
		super.onTaskStart(taskCode);
	}

	@Override
	public Object onTaskLoading(int taskCode) {
		if (taskCode == TASK_INIT_REQUEST) {
			// The request carries visit, flag, type "4" and the mtype of the selected top tab.
			initBean.clearPrams();
			initBean.addParams("visit", "1");
			initBean.addParams("flag", "1");
			initBean.addParams("type", "4");
			initBean.addParams("mtype", mtype);

			// No offset or count is sent and loadMore is empty, so each result replaces the whole
			// list.
			return request(initBean);
		}
		return super.onTaskLoading(taskCode);
	}

	@Override
	public void onTaskFinish(int taskCode, Object result) {
		super.onTaskFinish(taskCode, result);
		// The spinner stops before the result is checked, so a failed request stops it too.
		change_swioelayout.setRefreshing(false);

		ResultParse parse = new ResultParse(result);
		// A failed request shows the empty text and hides the title, but it leaves the old rows
		// and the list visible.
		if (!parse.isSuccess()) {
			emptyView.setVisibility(View.VISIBLE);
			rlTitle.setVisibility(View.GONE);
			return;
		}

		// BIFA用这个数据集合
		List<OddsListBean> list = parse.parseOddsListDataBean();

		if (taskCode == TASK_INIT_REQUEST) {
			// The rows are cleared first. A non-empty result then fills them, shows the title and
			// the list, and notifies the adapter.
			oddsListBean.clear();
			if (list != null && !ListUtils.isEmpty(list)) {
				oddsListBean.addAll(list);
				if (!ListUtils.isEmpty(list)) {
					if (mAdapter != null) {
						emptyView.setVisibility(View.GONE);
						rlTitle.setVisibility(View.VISIBLE);
						change_recycler.setVisibility(View.VISIBLE);
					}
					if (oddsListBean.size() == 0) {
						emptyView.setVisibility(View.VISIBLE);
						rlTitle.setVisibility(View.GONE);
					} else {
						emptyView.setVisibility(View.GONE);
						rlTitle.setVisibility(View.VISIBLE);
					}
					mAdapter.notifyDataSetChanged();
				}
			} else {
				// A null or empty result hides the list itself, and only the non-empty branch
				// makes the list visible again.
				emptyView.setVisibility(View.VISIBLE);
				rlTitle.setVisibility(View.GONE);
				change_recycler.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh, refresh() and every tab change all call this.
		newTask(TASK_INIT_REQUEST);
	}

	@Override
	public void refresh() {
		onRefresh();
	}

	@Override
	public void loadMore() {
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onItemClick(View v, int position) {
		// 启动赛事详情
		Intent intent = new Intent(context, GQMatchDetailActivity.class);
		// position indexes oddsListBean, the list the adapter shows. The sid is made into a string
		// by concatenation before it is passed on.
		intent.putExtra("sid", "" + oddsListBean.get(position).getSid());
		intent.putExtra("CurrentIndex", "1");
		intent.putExtra("Tran", "WinLost");
		startActivity(intent);
	}

	@Override
	protected int setContentLayout() {
		return R.layout.activity_odds_abnormal2;
	}

	private void setViewsTop(int index) {
		// Checks and bolds the button at index, and unchecks and unbolds all the others. An index
		// outside 0 to 3 leaves no button checked.
		if (rbsTop != null && rbsTop.length > 0) {
			for (int i = 0; i < rbsTop.length; i++) {
				if (i == index) {
					rbsTop[i].setChecked(true);
					rbsTop[i].setTypeface(Typeface.DEFAULT_BOLD);
				} else {
					rbsTop[i].setChecked(false);
					rbsTop[i].setTypeface(Typeface.DEFAULT);
				}
			}
		}
	}
}

/*
 * Shows a pull-to-refresh, paged list of information items for the "mid" value passed in through
 * the arguments, and lets logged-in users with the right mode open an editor. Task 256 reloads
 * from offset 0 and task 258 fetches the next page of 10. Both use three hooks from the base
 * fragment: onTaskStart prepares the list, onTaskLoading builds the request, and onTaskFinish
 * applies the result. consultData is the single list the adapter reads, so each change to it is
 * followed by an adapter notification.
 */
package com.zendedex.fragments;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendedex.R;
import com.zendedex.activity.GQNewsAddActivity;
import com.zendedex.activity.GQUserBindPhoneActivity;
import com.zendedex.adapter.GQConsultInfoAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.InformationBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.ui.GQNiftyDialogBuilder;
import com.zendedex.ulib.swiperefreshload.SwipeRefreshLoadLayout;
import com.zendedex.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class ConsultInfoFragment extends BaseFragment implements SwipeRefreshLoadLayout.OnRefreshListener,
		SwipeRefreshLoadLayout.LoadMoreListener {

	private SwipeRefreshLoadLayout consult_swioelayout;

	private RecyclerView consult_recycler;
	private TextView emptyView;
	ImageView ivWrite,ivTop;

	private GQNiftyDialogBuilder mToastDialog;

	/**
	 * Handed to the adapter at creation; it is only cleared and appended to, never reassigned.
	 */
	private List<InformationBean> consultData = new ArrayList<>();

	private GQConsultInfoAdapter consultAdapter = null;
	/**
	 * Sent as the "sid" request parameter; filled from the "mid" argument in setArguments.
	 */
	private String mid = "";
	/**
	 * Offset of the page last requested: 256 resets it to 0 and 258 moves it forward by limitNum,
	 * so it goes 0, 10, 20.
	 */
	private int limitStart = 0;
	private int limitNum = 10;

	/**
	 * Set true after any non-empty page and false after an empty one; loadMore asks for another
	 * page only while it is true.
	 */
	private boolean hasMore = false;
	/**
	 * True from the start of a full reload until its result arrives; the touch listener reads it
	 * to block the list.
	 */
	private boolean mIsRefreshing = false;

	/**
	 * A single request object is reused by both tasks, so its parameters are cleared before each
	 * build.
	 */
	RequestBean initBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/information", Method.GET);

	public ConsultInfoFragment() {
	}

	@Override
	protected void initView(View view) {
		super.initView(view);

		ivTop = view.findViewById(R.id.iv_top);
		emptyView = (TextView) view.findViewById(R.id.tv_empty);
		ivWrite = view.findViewById(R.id.iv_write);
		emptyView.setText("暂无资讯");

		consult_recycler = (RecyclerView) view.findViewById(R.id.id_activity_consult_recycler_list);
		consult_swioelayout = (SwipeRefreshLoadLayout) view
				.findViewById(R.id.id_activity_consult_recycler_swipe);
		consult_swioelayout.setColorSchemeColors(ContextCompat.getColor(context,
				R.color.app_main_color));
		consult_swioelayout.setOnRefreshListener(this);
		consult_swioelayout.setLoadMoreListener(this);
		consult_recycler.setHasFixedSize(true);

		LinearLayoutManager manager = new LinearLayoutManager(getMyActivity());
		manager.setAutoMeasureEnabled(true);
		consult_recycler.setLayoutManager(manager);
		consultAdapter = new GQConsultInfoAdapter(context, consultData, 2);
		consult_recycler.setAdapter(consultAdapter);
		consult_recycler.addItemDecoration(
				new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
		// Starts the first-page load as soon as the views exist.
		newTask(256);
		ivWrite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Not logged in goes to login. Logged in without mode 16 or 32 gets the notice
				// dialog. With one of them but an empty or invalid mobile number, the user must
				// bind a phone first. Otherwise the editor opens.
				if (LoginUtility.isLogin()) {
					if (LoginUtility.isAdmin(new int[]{16, 32}, LoginUtility.getLoginUser().getMode())) {

						if (TextUtils.isEmpty(LoginUtility.getLoginUser().getMobile()) || !StringUtils.isPhoneLegal(LoginUtility.getLoginUser().getMobile())) {
							IntentUtils.gotoActivity(context, GQUserBindPhoneActivity.class);
						} else {
							IntentUtils.gotoActivity(context, GQNewsAddActivity.class);
						}

					} else {
						showToast();
					}
				} else {
					IntentUtils.gotoLoginActivity(context);
				}
			}
		});
		initLister();
	}

	public void initLister() {
		consult_recycler.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// Returning true consumes the touch, so the list can't be scrolled or tapped while
				// a reload is in flight.
				if (mIsRefreshing) {
					return true;
				}
				return false;
			}
		});
	}

	@Override
	public void onTaskStart(int id) {
		super.onTaskStart(id);
		// Only a full reload empties the list here; a page load keeps the items already shown.
		if (id == 256) {
			consultData.clear();
			consultAdapter.notifyDataSetChanged();
			mIsRefreshing = true;
		}
	}

	@Override
	public Object onTaskLoading(int taskId) {
		if (taskId == 256) {
			// The list is emptied and the adapter told about it when the task starts, before the
			// first page is requested.
			initBean.clearPrams();

			// Both are reset so a reload after paging starts again at the first 10 items.
			limitStart = 0;
			limitNum = 10;
			initBean.addParams("visit", "1");
			initBean.addParams("flag", "5");

			initBean.addParams("sid", "" + mid);
			initBean.addParams("limitStart", String.valueOf(limitStart));
			initBean.addParams("limitNum", String.valueOf(limitNum));
			return request(initBean);
		} else if (taskId == 258) {
			initBean.clearPrams();

			// The offset advances before the request, so after two pages it has gone 0 to 10 to
			// 20. onTaskFinish takes this step back if the request fails, so a retry asks for the
			// same page.
			limitStart += limitNum;
			initBean.addParams("visit", "1");
			initBean.addParams("flag", "5");

			initBean.addParams("sid", "" + mid);
			initBean.addParams("limitStart", String.valueOf(limitStart));
			initBean.addParams("limitNum", String.valueOf(limitNum));
			return request(initBean);
		}
		return super.onTaskLoading(taskId);
	}

	@Override
	public void onTaskFinish(int id, Object result) {
		super.onTaskFinish(id, result);
		// Both spinners are stopped on every result, success or not.
		consult_swioelayout.setRefreshing(false);
		consult_swioelayout.setLoadMore(false);
		ResultParse resultParse = new ResultParse(result);
		if (!resultParse.isSuccess()) {
			// A failed reload leaves the list empty, because it was cleared at start, and shows
			// the empty text; a failed page load only rolls the offset back.
			if (id == 256) {
				consultAdapter.notifyDataSetChanged();
				emptyView.setVisibility(View.VISIBLE);
				mIsRefreshing = false;
			} else if (id == 258) {
				limitStart -= limitNum;
			}
			return;
		}

		List<InformationBean> consultList = resultParse.parseInformationData();
		if (id == 256) {
			// Items are appended rather than replacing, because the list was already emptied in
			// onTaskStart.
			if (!ListUtils.isEmpty(consultList)) {
				emptyView.setVisibility(View.GONE);
				consultData.addAll(consultList);
				hasMore = true;
			} else {
				hasMore = false;
				emptyView.setVisibility(View.VISIBLE);
			}
			consultAdapter.notifyDataSetChanged();
		} else if (id == 258) {
			// An empty page ends paging until the next reload sets hasMore again.
			if (!ListUtils.isEmpty(consultList)) {
				int start = consultData.size();
				consultData.addAll(consultList);
				consultAdapter.notifyDataSetChanged();
				hasMore = true;
			} else {
				hasMore = false;
			}
		}
		mIsRefreshing = false;
	}

	@Override
	public void loadMore() {
		// Ignored after an empty page, so reaching the end does not keep sending requests.
		if (hasMore)
			newTask(258);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected int setContentLayout() {
		return R.layout.activity_consult_fragment_layout;
	}

	@Override
	public void refresh() {
		super.refresh();
		newTask(256);
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh and an outside refresh call both restart from the first page.
		newTask(256);
	}

	/**
	 * Shows a notice to users who may not write articles
	 */
	private void showToast() {
		// The dialog is built once and kept; later calls only show it again.
		if (mToastDialog == null) {
			mToastDialog = GQNiftyDialogBuilder.getInstance(context);
			mToastDialog.setCustomView(R.layout.widget_article_nifty_dialog, context);
			mToastDialog.getCustomViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mToastDialog.dismiss();
				}
			});
			mToastDialog.hideTopView();
			mToastDialog.setCanceledOnTouchOutside(true);
		}
		mToastDialog.show();
	}

	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);
		// Must run before the first load task builds its request; FragmenInformation calls it
		// before adding this fragment.
		mid = args.getString("mid");
	}

}

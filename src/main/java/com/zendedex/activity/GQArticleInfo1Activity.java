/*
 * Shows one recommendation article, loaded by the "ArticleId" and "OddsType" intent extras, and
 * lets the user comment on it, follow or unfollow its author, like or oppose it, report it and
 * share it. Every server call runs as a numbered task through newTask: onTaskLoading builds the
 * request for that id and onTaskFinish parses the reply. Loads 256 and 257 replace mDetailBean and
 * call setData, which fills every view. Successful write actions schedule reload task 257 after
 * 500 ms. The comment box switches between a placeholder row and a real input row, and
 * onGlobalLayout switches it back when the keyboard closes.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.adapter.GQArticleCommentListAdapter;
import com.zendedex.adapter.GQUserTitleAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ArticleInfoBean;
import com.zendedex.beans.GQCommentBean;
import com.zendedex.beans.pageBean.ArticleDetailBean;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ui.MListView;
import com.zendedex.ui.WheelViewDialog;
import com.zendedex.utils.GQShareManager;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;
import com.readystatesoftware.viewbadger.BadgeView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 文章详情
 */
public class GQArticleInfo1Activity extends BaseActivity implements View.OnClickListener, ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * Root of the screen; it receives the global layout listener and is made visible once a load
	 * task succeeds.
	 */
	private View rootView;
	private CircleImageView ivHead;
	private TextView tvNickName;
	private RecyclerView mRecyclerUserTitle;
	private TextView tvDate;
	private TextView tvLeagueName;
	private TextView tvHomeTeam;
	private TextView tvGuestTeam;
	/**
	 * setData checks at most one of these three, for choice 3, 1 or 0; any other choice leaves all
	 * three unchecked.
	 */
	private CheckBox checkS;
	private CheckBox checkP;
	private CheckBox checkF;
	private TextView tvMultiple;
	private TextView tvScore;
	private TextView tvCompany;
	private TextView tvContent;
	private TextView tvFans;
	private TextView tvWinRate;
	private TextView tvProfitability;
	private TextView tvCount;
	private TextView tvCreateDate;
	private CheckBox checkCollect;
	private MListView mListView;
	private TextView tvRelevantComment;
	private EditText etComment;
	private EditText etCommentReal;
	private View emptyView;
	private View llOppose;
	private View llSupport;
	private View llComment;
	private BadgeView badgeSupport;
	private BadgeView badgeOppose;
	private BadgeView badgeComment;

	/**
	 * Built on the first report tap and then reused, so its items and listener are set only once.
	 */
	private WheelViewDialog mIssueDialog;

	/**
	 * Replaced by each successful load; setData reads both the article and its comments from it.
	 */
	private ArticleDetailBean mDetailBean;
	/**
	 * This same list instance is handed to the adapter, so setData changes it in place with clear
	 * and addAll rather than reassigning it.
	 */
	private List<GQCommentBean> mArticleCommentBeen = new ArrayList<>();
	/**
	 * Null until the first successful load; the follow handler returns early while it is still
	 * null.
	 */
	private ArticleInfoBean mArticleBean;
	private GQArticleCommentListAdapter mAdapter = null;

	private String articleId;
	/**
	 * Read from the intent with a default of 0, and sent as "oddstype" on every load.
	 */
	private int oddsType;
	/**
	 * One-based position picked in the report dialog; task 261 reads it.
	 */
	private int issueType;

	/**
	 * Each request bean is reused across calls, so every task clears its params before adding new
	 * ones.
	 */
	private RequestBean initBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/rec/detail", Method.GET);
	private RequestBean addCommentBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/comment/add", Method.POST);
	private RequestBean collectBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/focus/add", Method.POST);
	private RequestBean cancelCollectBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/focus/remove", Method.POST);
	private RequestBean illegalBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/report", Method.POST);
	private RequestBean praiseBean = new RequestBean("https://mobile.scoreapp.example/interface/v3.6/like/add", Method.POST);

	/**
	 * Runs the delayed reload on the main thread after a successful write action.
	 */
	private Handler mHandler = new Handler();

	private GQShareManager mShare;

	@Override
	public int getLayoutRoot() {
		return 0;
	}

	@Override
	public int getLayoutContent() {
		return R.layout.activity_article_list;
	}

	@Override
	protected void initView() {
		rootView = getView(R.id.rl_root);
		// onGlobalLayout does nothing until the comment touch handler sets isListener.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
		ivHead = getView(R.id.iv_head);
		tvNickName = getView(R.id.tv_nickname);
		mRecyclerUserTitle = getView(R.id.recycler_user_title);
		tvDate = getView(R.id.tv_date);
		tvLeagueName = getView(R.id.tv_league_name);
		tvHomeTeam = getView(R.id.tv_home_team);
		tvGuestTeam = getView(R.id.tv_guest_team);
		checkS = getView(R.id.check_s);
		checkP = getView(R.id.check_p);
		checkF = getView(R.id.check_f);
		checkCollect = getView(R.id.check_collect);
		tvMultiple = getView(R.id.tv_multiple);
		tvScore = getView(R.id.tv_score);
		tvCompany = getView(R.id.tv_company);
		tvContent = getView(R.id.tv_content);
		tvWinRate = getView(R.id.tv_win_rate);
		tvCount = getView(R.id.tv_count);
		tvCreateDate = getView(R.id.tv_create_date);
		tvProfitability = getView(R.id.tv_profitability);
		tvFans = getView(R.id.tv_fans);
		tvRelevantComment = getView(R.id.tv_relevant_comment);
		mListView = getView(R.id.mlv_list);
		mListView.setFocusableInTouchMode(false);
		mListView.setFocusable(false);
		mListView.setClickable(false);
		etComment = getView(R.id.et_comment);
		etCommentReal = getView(R.id.et_comment_real);
		emptyView = getView(R.id.tv_empty);

		getView(R.id.ic_share).setOnClickListener(this);

		LinearLayoutManager commentManage = new LinearLayoutManager(context);
		commentManage.setAutoMeasureEnabled(true);
		mAdapter = new GQArticleCommentListAdapter(context, mArticleCommentBeen);
		mListView.setAdapter(mAdapter);

		llOppose = getView(R.id.ll_oppose);
		llSupport = getView(R.id.ll_support);
		llComment = getView(R.id.ll_comment);

		// Each badge is attached to its action row; setData shows it only when the matching count
		// is positive.
		badgeSupport = new BadgeView(this, llSupport);
		badgeSupport.setTextSize(10);
		badgeSupport.setBadgeMargin(1, 0);

		badgeOppose = new BadgeView(this, llOppose);
		badgeOppose.setTextSize(10);
		badgeOppose.setBadgeMargin(1, 0);

		badgeComment = new BadgeView(this, llComment);
		badgeComment.setBadgeMargin(1, 0);
		badgeComment.setTextSize(10);

		// View.setBackground needs API 16, so older devices use setBackgroundResource with the
		// same drawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			badgeSupport.setBackground(ContextCompat.getDrawable(context, R.drawable.drawer_msg_tip));
			badgeOppose.setBackground(ContextCompat.getDrawable(context, R.drawable.drawer_msg_tip));
			badgeComment.setBackground(ContextCompat.getDrawable(context, R.drawable.drawer_msg_tip));
		} else {
			badgeComment.setBackgroundResource(R.drawable.drawer_msg_tip);
			badgeSupport.setBackgroundResource(R.drawable.drawer_msg_tip);
			badgeOppose.setBackgroundResource(R.drawable.drawer_msg_tip);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every resume, including the first, reloads the detail with task 256, so the screen also
		// refreshes after returning from login or another screen.
		newTask(256);
	}

	@Override
	protected void initData() {
		// If the extra is missing this is null, and it is still sent as "newsId".
		articleId = getIntent().getStringExtra("ArticleId");
		oddsType = getIntent().getIntExtra("OddsType", 0);
	}

	@Override
	protected void initListener() {
		etComment.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// Every event other than release is consumed, so the placeholder field never takes
				// focus or opens the keyboard itself.
				if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
					return true;
				}
				// Checks run in order: logged in, then a bound mobile number, and only then is the
				// real input opened.
				if (!LoginUtility.isLogin()) {
					IntentUtils.gotoLoginActivity(context);
					return true;
				}

				if (TextUtils.isEmpty(LoginUtility.getLoginUser().getMobile())) {
					IntentUtils.gotoActivity(context, GQUserBindPhoneActivity.class);
					return true;
				}

				// Focuses the real field, shows the keyboard and swaps the rows, then arms
				// isListener so the layout listener can swap them back.
				etCommentReal.requestFocus();

				Utils.isShowSoftInput(GQArticleInfo1Activity.this, true);

				findViewById(R.id.rl_comment).setVisibility(View.GONE);
				findViewById(R.id.rl_comment_real).setVisibility(View.VISIBLE);

				isListener = true;

				return true;
			}
		});

		checkCollect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// An already followed author gets unfollow task 17; otherwise follow task 16 runs.
				if (LoginUtility.isLogin()) {
					if (mArticleBean == null) {
						return;
					}
					if (mArticleBean.isFocused()) {
						newTask(17);
					} else {
						newTask(16);
					}
				} else {
					IntentUtils.gotoLoginActivity(context);
				}
			}
		});

		ivHead.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// On the user's own article, the code sets MainActivity's tab index and returns
				// there. Otherwise it opens the user center for that author.
				if (LoginUtility.isMine(mArticleBean.getUser_id())) {
					MainActivity.JUMP_INDEX = R.id.rb_tab5;
					IntentUtils.backActivity(GQArticleInfo1Activity.this, MainActivity.class);
				} else {
					Intent intent = new Intent(GQArticleInfo1Activity.this, GQUserCenter3Activity.class);
					intent.putExtra("userId", mArticleBean.getUser_id());
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ic_share:
				onArticleShare();
				break;
			case R.id.iv_send:
				String comment = etCommentReal.getText().toString();
				// Rejects text that is empty or only whitespace; for example "  " trims to "" and
				// shows a toast. Task 274 reads the field again when it builds its request.
				if (!TextUtils.isEmpty(comment) && !TextUtils.isEmpty(comment.trim())) {
					Utils.isShowSoftInput(this, false);
					newTask(274);
				} else {
					ToastUtils.toastShort("评论内容不能为空");
				}
				break;
			case R.id.ll_oppose:
				// Oppose runs only if the article is not already hated, and support only if it is
				// not already liked.
				if (!mArticleBean.isHated()) {
					newTask(281);
				}
				break;
			case R.id.ll_support:
				if (!mArticleBean.isLiked()) {
					newTask(279);
				}
				break;
			case R.id.tv_issue:
				if (mIssueDialog == null) {
					mIssueDialog = new WheelViewDialog(this);
					mIssueDialog.setTitle("请选择要举报的类型").setItems(createIssueArrays()).setButtonText("确定").setDialogStyle(Color.parseColor("#d24748")).setCount(5);
					mIssueDialog.setOnDialogItemClickListener(new WheelViewDialog.OnDialogItemClickListener() {
						@Override
						public void onItemClick(int position, String item) {
							// Dialog positions are zero-based, so the six items give 1 to 6; the
							// last item, 6, is turned into 0 in task 261.
							issueType = position + 1;
							newTask(261);
						}
					});
				}
				mIssueDialog.show();
				break;
		}
	}

	/**
	 * The list order matters, because an item's index becomes the report type sent to the server.
	 */
	private List<String> createIssueArrays() {
		List<String> strings = new ArrayList<>();
		strings.add("抄袭作品");
		strings.add("广告信息");
		strings.add("反动政治");
		strings.add("淫秽信息");
		strings.add("骚扰信息");
		strings.add("其他");
		return strings;
	}

	private void setData() {
		// If the response has no news object, the header block is skipped but the comment section
		// is still filled.
		mArticleBean = mDetailBean.getNews();
		if (mArticleBean != null) {
			tvNickName.setText(mArticleBean.getNickname());

			if (!ListUtils.isEmpty(mArticleBean.getMedals())) {
				mRecyclerUserTitle.setVisibility(View.VISIBLE);
				// The span count equals the number of medals, so all of them sit in a single row.
				GridLayoutManager mUserTitleManage = new GridLayoutManager(context, mArticleBean.getMedals().size());
				mUserTitleManage.setAutoMeasureEnabled(true);
				mRecyclerUserTitle.setLayoutManager(mUserTitleManage);
				mRecyclerUserTitle.setAdapter(new GQUserTitleAdapter(context, mArticleBean.getMedals()));
			} else {
				mRecyclerUserTitle.setVisibility(View.GONE);
			}

			tvDate.setText(Utils.dateMdHmFormat.format(new Date(Utils.getDateLong(mArticleBean.getMatchTime()))));
			tvLeagueName.setText(mArticleBean.getName_JS());
			tvHomeTeam.setText(mArticleBean.getHomeTeam());
			tvGuestTeam.setText(mArticleBean.getGuestTeam());

			tvWinRate.setText(mArticleBean.getWin_rate());
			tvCount.setText(mArticleBean.getRecommend_count());

			if (!TextUtils.isEmpty(mArticleBean.getProfit_rate())) {
				tvProfitability.setText(mArticleBean.getProfit_rate());
				// Grey when the rate starts with "-" or is exactly "0%", red otherwise; for
				// example "-12%" is grey and "35%" is red.
				tvProfitability.setTextColor(Color.parseColor(mArticleBean.getProfit_rate().startsWith("-") || mArticleBean.getProfit_rate().equals("0%") ? "#9a9a9a" : "#d24747"));
			}

			// A matchState of -1 shows the score, such as "2:1"; any other state shows "VS".
			if (mArticleBean.getMatchState() == -1) {
				tvScore.setText(mArticleBean.getHomeScore() + ":" + mArticleBean.getGuestScore());
			} else {
				tvScore.setText("VS");
			}

			tvFans.setText(mArticleBean.getFollower_count());
			int choice = mArticleBean.getChoice();
			checkS.setChecked(choice == 3);
			checkP.setChecked(choice == 1);
			checkF.setChecked(choice == 0);
			if (TextUtils.isEmpty(mArticleBean.getCompany())) {
				tvCompany.setText("");
			} else {
				tvCompany.setText("(" + mArticleBean.getCompany() + ")");
			}

			// A multiple of 1 shows a fixed label; otherwise a value such as 3 shows as "3倍".
			if (mArticleBean.getMultiple() == 1) {
				tvMultiple.setText("均注");
			} else {
				tvMultiple.setText(mArticleBean.getMultiple() + "倍");
			}

			tvContent.setText(mArticleBean.getContent());

			// create_time must be numeric text; Long.parseLong throws NumberFormatException on
			// anything else.
			tvCreateDate.setText(Utils.getStandardDate(Long.parseLong(mArticleBean.getCreate_time())));

			// The checked state is the inverse of focused, and the label shows the unfollow text
			// while focused.
			checkCollect.setChecked(!mArticleBean.isFocused());
			checkCollect.setText(mArticleBean.isFocused() ? "取消关注" : " 关注Ta ");

			if (mArticleBean.getLike_count() > 0) {
				badgeSupport.setText(String.valueOf(mArticleBean.getLike_count()));
				badgeSupport.show();
			} else {
				badgeSupport.hide();
			}

			if (mArticleBean.getHate_count() > 0) {
				badgeOppose.setText(String.valueOf(mArticleBean.getHate_count()));
				badgeOppose.show();
			} else {
				badgeOppose.hide();
			}

			if (mArticleBean.getComment_count() > 0) {
				badgeComment.setText(String.valueOf(mArticleBean.getComment_count()));
				badgeComment.show();
			} else {
				badgeComment.hide();
			}

			// The follow button is hidden on the user's own article.
			checkCollect.setVisibility(LoginUtility.isMine(mArticleBean.getUser_id()) ? View.GONE : View.VISIBLE);

			ImageLoadDisplay.displayHead(ivHead, mArticleBean.getPic(), R.mipmap.ic_user_icon_small);
		}
		// A non-empty comment list replaces the shown comments and fills the count header from a
		// string resource. An empty one only shows the empty view and hides the header.
		if (!ListUtils.isEmpty(mDetailBean.getComments())) {
			emptyView.setVisibility(View.GONE);
			mArticleCommentBeen.clear();
			mArticleCommentBeen.addAll(mDetailBean.getComments());
			tvRelevantComment.setVisibility(View.VISIBLE);
			tvRelevantComment.setText(String.format(context.getString(R.string.text_relevant_comment), mArticleCommentBeen.size()));
			mAdapter.notifyDataSetChanged();
		} else {
			emptyView.setVisibility(View.VISIBLE);
			tvRelevantComment.setVisibility(View.GONE);
		}
	}

	@Override
	protected void bindDataToView() {
	}

	@Override
	public void onTaskStart(int taskId) {
		super.onTaskStart(taskId);
	}

	@Override
	public Object onTaskLoading(int taskId) {
		switch (taskId) {
			case 256:
			case 257:
				initBean.clearPrams();
				initBean.addParams("newsId", articleId);
				initBean.addParams("oddstype", String.valueOf(oddsType));
				return request(initBean);
			case 274:
				addCommentBean.clearPrams();
				addCommentBean.addParams("newsId", articleId);
				addCommentBean.addParams("content", etCommentReal.getText().toString());
				return request(addCommentBean);
			case 16:
				collectBean.clearPrams();
				collectBean.addParams("followerId", LoginUtility.getLoginUser().getId());
				collectBean.addParams("leaderId", mArticleBean.getUser_id());
				return request(collectBean);
			case 17:
				cancelCollectBean.clearPrams();
				cancelCollectBean.addParams("followerId", LoginUtility.getLoginUser().getId());
				cancelCollectBean.addParams("leaderId", mArticleBean.getUser_id());
				return request(cancelCollectBean);
			case 261:
				illegalBean.clearPrams();
				// Type 6, the dialog's last item, is sent as 0; types 1 to 5 pass through
				// unchanged.
				issueType = issueType > 5 ? 0 : issueType;
				illegalBean.addParams("type", String.valueOf(issueType));
				illegalBean.addParams("newsid", String.valueOf(mArticleBean.getId()));
				return request(illegalBean);
			case 279:
				praiseBean.clearPrams();
				// Like (task 279) and oppose (task 281) share praiseBean and differ only in
				// lclass, 1 or 2.
				praiseBean.addParams("type", "1");
				praiseBean.addParams("lclass", "1");
				praiseBean.addParams("targetId", String.valueOf(mArticleBean.getId()));
				return request(praiseBean);
			case 281:
				praiseBean.clearPrams();
				praiseBean.addParams("type", "1");
				praiseBean.addParams("lclass", "2");
				praiseBean.addParams("targetId", String.valueOf(mArticleBean.getId()));
				return request(praiseBean);
		}

		return super.onTaskLoading(taskId);
	}

	@Override
	public void onTaskFinish(int taskId, Object result) {
		// The result is parsed once; failure for any task shows the server message as a short
		// toast.
		super.onTaskFinish(taskId, result);
		ResultParse parse = new ResultParse(result);
		if (parse.isSuccess()) {
			//刷新
			if (taskId == 274 || taskId == 16 || taskId == 17 || taskId == 279 || taskId == 281) {
				if (taskId == 274) {
					etCommentReal.setText("");
				}
				// Reloads through task 257 after 500 ms. setResult(RESULT_OK) tells the caller
				// that something changed.
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						newTask(257);
					}
				}, 500);
				setResult(RESULT_OK);
			} else if (taskId == 256 || taskId == 257) {
				// A successful parse fills the views; the root is made visible even if the parse
				// gives null.
				mDetailBean = parse.parseArticleDetailBean();
				if (mDetailBean != null) {
					setData();
				}
				rootView.setVisibility(View.VISIBLE);
			} else if (taskId == 261) {
				ToastUtils.toastLong(parse.getMsg());
			}
		} else {
			ToastUtils.toastShort(parse.getMsg());
		}
	}

	/**
	 * flag lets the first layout pass after arming go by, so the keyboard has time to open before
	 * closing is checked.
	 */
	private boolean flag = false;
	private boolean isListener = false;

	@Override
	public void onGlobalLayout() {
		if (isListener) {
			// Full window height minus the content height. If the window is 1920 and the content
			// 1880, the difference is 40, below 500, so the keyboard counts as closed and the
			// placeholder row comes back.
			int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
			if (flag && heightDiff < 500) {
				findViewById(R.id.rl_comment_real).setVisibility(View.GONE);
				findViewById(R.id.rl_comment).setVisibility(View.VISIBLE);
				etCommentReal.clearFocus();
				isListener = false;
				flag = false;
			} else {
				flag = true;
			}
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Consumes key-up for Enter, and any event whose action is ACTION_DOWN; all other key-ups
		// go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_ENTER || event.getAction() == KeyEvent.ACTION_DOWN) {
			return true;
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}

	/**
	 * 显示分享
	 */
	private void onArticleShare() {
		// Sharing requires login, because the share link includes the logged-in user's id along
		// with the article id.
		if (!LoginUtility.isLogin()) {
			IntentUtils.gotoLoginActivity(context);
			return;
		}

		String content = mArticleBean.getContent();

		if (mShare == null) {
			mShare = new GQShareManager(context);
		}
		// The title is built from the author's nickname and the two team names, and the article
		// content is the share text.
		mShare.showShare(String.format("%s推荐-赛事 %s vs %s", mArticleBean.getNickname(), mArticleBean.getHomeTeam(), mArticleBean.getGuestTeam()), content, "http://mobile.scoreapp.example/share/img/share_tuijian.png",
				String.format("http://mobile.scoreapp.example/share/tuijian.html?userId=%s&newsId=%s", LoginUtility.getLoginUser().getId(), String.valueOf(mArticleBean.getId())));
	}
}

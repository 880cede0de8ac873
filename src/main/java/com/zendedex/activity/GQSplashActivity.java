/*
 * Runs the launch screen: it registers the device for push messages, fetches a server-chosen
 * splash image with a skip countdown, refreshes the cached tab-bar configuration, and then hands
 * off to MainActivity. Work arrives from three sources: the OkHttp callback in initImage, the
 * BaseActivity task hooks onTaskLoading and onTaskFinish keyed by integer task ids, and a
 * java.util.Timer. Image and task results become mHandler messages, and the timer posts its label
 * text through runOnUiThread. The countdown state (count, isCanRun, isDone) is shared between the
 * timer thread and the UI, and the link fields filled from the splash response decide where a tap
 * on the image leads. The usual exit is checkFirst, which either runs first-launch setup or calls
 * nextActivity.
 */
package com.zendedex.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.app.BaseActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQImageBean;
import com.zendedex.beans.GQInitXBean;
import com.zendedex.beans.pageBean.IndexInfoBean;
import com.zendedex.http.Method;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.http.ResultParse;
import com.zendedex.library.app.DAppInfo;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.ui.MDropArticleGridView;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.LogUtil;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.SharedPreferenceUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.TokenUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * newTask(id) is paired with onTaskLoading and onTaskFinish through the same integer id; the empty
 * overrides satisfy BaseActivity's hooks.
 */
public class GQSplashActivity extends BaseActivity {

	/**
	 * Delay in milliseconds between the host lookup finishing (task 292) and the index request
	 * (task 256) being started through MESSAGE_INIT.
	 */
	private static final long TIME_DELAY = 2000;
	/**
	 * Message codes routed by mHandler.dispatchMessage; any other code falls to its default branch
	 * and opens MainActivity.
	 */
	private static final int MESSAGE_CHECK_FIRST = 1;
	private static final int MESSAGE_INIT = 2;
	private static final int MESSAGE_NEXT_ACT = 3;
	private static final int MESSAGE_SETIMG = 4;
	/**
	 * animation1 is rebuilt in initView and then times the countdown; anim3 is a zero-length,
	 * fully transparent pass whose end starts animation1 and the timer.
	 */
	private AlphaAnimation animation1, anim3;
	/**
	 * Seconds left on the skip countdown, set from the server's wait time in initImage and
	 * decremented once per second on the timer thread until it reaches -1.
	 */
	private int count = 0;// 倒数的秒数
	/**
	 * True while no countdown is scheduled; startTimer clears it so that a second call schedules
	 * nothing until cancleTimer sets it back.
	 */
	private boolean isCanRun = true;
	/**
	 * False only while the countdown runs; animation1's end checks it so that the timer, not the
	 * animation, leads on while seconds remain.
	 */
	private boolean isDone = true;
	/**
	 * Single Timer for this activity, cancelled by cancleTimer once the countdown passes zero.
	 */
	private final Timer timer = new Timer();
	/**
	 * onClickImg acts on 1 to 13, 16, 18 and 23; 0 and any other value leave a tap with no effect.
	 */
	private int linkType;
	private String pic;
	private String tabType;
	/**
	 * url may be rewritten to an absolute address by link type 1; url2 keeps the server's value
	 * unchanged for link types 18 and 23.
	 */
	private String url;
	private String url2;
	private String id;
	private String title;
	private String content;
	private String updatetime;
	/**
	 * Image delivered by ImageLoader; it stays null until loading completes, and setImg shows it.
	 */
	private Bitmap mBitmap = null;
	@BindView(R.id.start_skip_count_down)
	TextView mTimeTv;
	@BindView(R.id.id_splash_bg)
	ImageView imgBg;
	@BindView(R.id.iv_app)
	ImageView ivApp;

	@Override
	protected void bindDataToView() {

	}

	@Override
	public int getLayoutContent() {
		return R.layout.activity_splash;
	}

	@Override
	public int getLayoutRoot() {
		return 0;
	}

	@Override
	protected void initData() {

	}

	/**
	 * The no-argument Handler binds to the looper of the thread constructing the activity, so
	 * messages sent from callbacks are handled there.
	 */
	private Handler mHandler = new Handler() {
		// Only logs; dispatchMessage below routes messages itself and does not call the superclass
		// method that would forward here.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			LogUtil.log(GQSplashActivity.this, "handleMessage.what=" + msg.what);
		}

		public void dispatchMessage(Message msg) {
			LogUtil.log(GQSplashActivity.this, "dispatchMessage.what="
					+ msg.what);
			switch (msg.what) {
			case MESSAGE_NEXT_ACT:
				break;
			// Starts the index request (task 256) once the host lookup's delay has passed.
			case MESSAGE_INIT:
				newTask(256);
				break;
			// Ignored once the activity is finishing, so a late message cannot launch MainActivity
			// a second time.
			case MESSAGE_CHECK_FIRST:
				if (!isFinishing()) {
					checkFirst();
				}
				break;
			// Brings the bitmap display onto the handler's thread after ImageLoader reports
			// completion.
			case MESSAGE_SETIMG:
				setImg();
				break;
			// Any other code goes straight to MainActivity.
			default:
				nextActivity();
				break;
			}
		}
	};

	/**
	 * Tab-bar configuration request for task 0; its parameters are added in onTaskLoading.
	 */
	private RequestBean tabBarBean = new RequestBean(
			"https://mobile.scoreapp.example/interface/v3.6/initx.json",
			Method.GET);

	@Override
	protected void initView() {
		animation1 = new AlphaAnimation(0.0f, 1.0f);
		animation1.setFillAfter(true);
		// The bundled splash picture fills the background while the server image is fetched.
		imgBg.setImageResource(R.mipmap.ic_splash);
		// Zero alpha with zero duration, kept by setFillAfter, hides ivApp at once; the end of
		// this pass is what starts the countdown.
		anim3 = new AlphaAnimation(0.0f, 0.0f);
		anim3.setFillAfter(true);
		anim3.setDuration(0);
		ivApp.startAnimation(anim3);
		anim3.startNow();
		// This replaces the fade-in built above. Alpha stays at 1, so animation1 only keeps the
		// image shown and acts as a second countdown whose end posts MESSAGE_CHECK_FIRST once the
		// timer is done.
		animation1 = new AlphaAnimation(1.0f, 1.0f);
		animation1.setFillAfter(true);
		anim3.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// animation1 holds alpha at 1, making ivApp visible again; its duration of count
				// seconds is set in startTimer.
				ivApp.startAnimation(animation1);
				startTimer();// 计数器，几秒后跳过之类的。
			}
		});
		// Task 0 loads the tab-bar configuration; onTaskFinish handles it and never navigates from
		// it.
		newTask(0);
	}

	/**
	 * Runs from MESSAGE_SETIMG and shows the downloaded splash image and the skip label; the
	 * label's text comes from the timer.
	 */
	public void setImg() {
		ivApp.setImageBitmap(mBitmap);
		mTimeTv.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void onBaseCreate(Bundle savedInstanceState) {
		super.onBaseCreate(savedInstanceState);
	}

	private static final int MY_PERMISSION_REQUEST_CODE = 10000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Full screen hides the status bar during the splash.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// API 19 and later get hardware acceleration and a hardware layer on the content view;
		// older versions render it in software.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
					WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

			mContentView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		} else {
			mContentView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		// Both calls start asynchronous work whose results come back through callbacks.
		initYMPush();
		initImage();
		// Tapping the countdown label skips the wait; the isFinishing check stops a tap made after
		// leaving from launching again.
		mTimeTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isFinishing()) {
					checkFirst();
				}
			}
		});
		// The tap handler reads link fields filled only when initImage's response arrives; before
		// that linkType is 0 and a tap does nothing past the network check.
		onClickImg();

	}

	/**
	 * 启动页图片的加载与显示
	 */
	private void initImage() {
		// Sends the cached updatetime so that the response can be compared with it below.
		HashMap<String, String> parMap = new HashMap<String, String>();
		final String cacheUpdatetime = SharedPreferenceUtils.getString(this,
				"updatetime");
		parMap.put("updatetime",
				SharedPreferenceUtils.getString(this, "updatetime"));
		OkHttpUtil.getInstance(context).post(
				"https://mobile.scoreapp.example/interface/v3.6/startpageX", parMap,
				new OkHttpUtil.OnOkHttpCallBack() {
					@Override
					public void onSuccess(String response) {
						// A failed result passes the server's message to ToastUtils and leaves the
						// countdown label unchanged.
						ResultParse resultParse = new ResultParse(response);
						if (!resultParse.isSuccess()) {
							ToastUtils.toastShort(resultParse.getMsg());
							return;
						}
						GQImageBean imageBean = resultParse
								.parseGQFeedBackImageBeen();
						// No bean or no picture URL means no server splash: the label is hidden
						// and count keeps its current value for the countdown.
						if (imageBean == null) {
							try {
								mTimeTv.setVisibility(View.GONE);
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else if (TextUtils.isEmpty(imageBean.getPic())) {
							try {
								mTimeTv.setVisibility(View.GONE);
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							// count is read by the timer thread every second, so a wait time
							// arriving after the countdown starts changes how many ticks remain.
							count = imageBean.getWatingtime();
							linkType = imageBean.getLinkType();
							tabType = imageBean.getTabType();
							url = imageBean.getUrl();
							url2 = imageBean.getUrl();
							title = imageBean.getTitle();
							content = imageBean.getContent();
							id = imageBean.getId();
							updatetime = imageBean.getUpdatetime();
							// An unchanged updatetime reuses the image URL saved after the
							// previous successful load; otherwise the new URL is taken.
							if (cacheUpdatetime.equals(updatetime)) {
								pic = SharedPreferenceUtils.getString(
										GQSplashActivity.this, "url");
							} else {
								pic = imageBean.getPic();
							}
							// Failures and cancellations are ignored, leaving ivApp without a
							// bitmap while the countdown runs on.
							ImageLoader.getInstance().loadImage(
									pic,new ImageLoadingListener() {
										@Override
										public void onLoadingStarted(
												String imageUri, View view) {

										}

										@Override
										public void onLoadingFailed(
												String imageUri, View view,
												FailReason failReason) {

										}

										@Override
										public void onLoadingComplete(
												String imageUri, View view,
												Bitmap loadedImage) {
											Log.e("startpage", pic);
											mBitmap = loadedImage;
											// updatetime and url are saved only here, after a
											// successful load, so the stored pair is only updated
											// by an image that loaded.
											SharedPreferenceUtils.putString(
													GQSplashActivity.this,
													"updatetime",
													updatetime);
											SharedPreferenceUtils.putString(
													GQSplashActivity.this, "url",
													pic);
											// The bitmap is handed over through the handler rather
											// than set on the view here.
											mHandler.sendEmptyMessage(MESSAGE_SETIMG);
										}

										@Override
										public void onLoadingCancelled(
												String imageUri, View view) {

										}
									});
						}
					}

					@Override
					public void onFailure(String error_msg) {
					}
				});
	}

	/**
	 * 友盟推送相关的。
	 */
	private void initYMPush() {
		// Registers with the push service and saves the device token under YM_TOKEN, or an empty
		// string if registration fails.
		PushAgent mYMPushAgent = PushAgent.getInstance(this);
		mYMPushAgent.setDebugMode(false);
		mYMPushAgent.register(new IUmengRegisterCallback() {
			@Override
			public void onSuccess(String deviceToken) {// deviceToken是友盟推送生成的设备ID
				LoginUtility.saveLocalInfo("YM_TOKEN", deviceToken);
			}

			@Override
			public void onFailure(String s, String s1) {
				LoginUtility.saveLocalInfo("YM_TOKEN", "");
			}
		});
		mYMPushAgent.enable(new IUmengCallback() {

			@Override
			public void onSuccess() {
				Log.i("tags", "enable   onSuccess");
			}

			@Override
			public void onFailure(String s, String s1) {
				Log.i("tags", "enable   onFailure" + s + s1);
			}
		});
		mYMPushAgent.setResourcePackageName("com.zendedex");
		// Logged-in users get an alias of GQ plus their user id under alias type GUN_QIU; the
		// callback's result is ignored.
		if (LoginUtility.isLogin()) {
			mYMPushAgent.addExclusiveAlias("GQ"
					+ LoginUtility.getLoginUser().getId(), "GUN_QIU",
					new UTrack.ICallBack() {
						@Override
						public void onMessage(boolean isSuccess, String message) {
						}
					});
		}
	}

	/**
	 * First launch is detected by an empty appVersionName in PreferenceUtils: it writes default
	 * score settings, records the version in both PreferenceUtils and LoginUtility, resets local
	 * login state and opens MainActivity. Later launches use nextActivity. It can be reached from
	 * the timer thread, the handler, the skip label and the image-link branches.
	 */
	private void checkFirst() {
		Log.e("HU", "checkFirst=================checkFirst==checkFirst==");
		if (TextUtils.isEmpty(PreferenceUtils.getString(
				GQSplashActivity.this, "appVersionName"))) {
			saveScoreTip();
			PreferenceUtils.putString(GQSplashActivity.this, "appVersionName",
					DAppInfo.appVersionName);
			LoginUtility
					.saveLocalInfo("appVersionName", DAppInfo.appVersionName);
			initLocal();
			IntentUtils.gotoActivity(context, MainActivity.class);

			finish();
		} else {
			LogUtil.log(this, "checkFirst.nextActivity");
			nextActivity();
		}
	}

	/**
	 * Writes default score-display settings to the private saveScoreSettings file; commit writes
	 * them synchronously before checkFirst moves on. For example, score_set_op starts as false
	 * here.
	 */
	public void saveScoreTip() {
		SharedPreferences userDate = getSharedPreferences("saveScoreSettings",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = userDate.edit();
		editor.putString("score_set_bcbf", "true");// 显示单场比分
		editor.putString("score_set_jqs", "true");// 显示进球数
		editor.putString("score_set_hups", "true");// 全场主队得分
		editor.putString("score_set_hps", "true");// 全场客队得分
		editor.putString("score_set_bh", "true");// 显示变化
		editor.putString("score_set_bfts", "true");// 默认显示半场主客
		editor.putString("score_set_hpts", "true");// 默认显示半场客队
		editor.putString("score_set_ya", "true");// 默认显示亚盘
		editor.putString("score_set_dx", "true");// 默认显示大小
		editor.putString("score_set_op", "false");// 默认显示欧赔

		editor.putString("score_set_rank", "true");// 默认显示排名
		editor.putString("score_set_jinqiu_voice", "true");// 默认进球声音
		editor.putString("score_set_jinqiu_vibration", "false");// 默认进球震动
		editor.putString("score_set_jinqiu_pop", "true");// 默认进球弹窗
		editor.putString("score_set_hp_voice", "true");// 默认红牌声音
		editor.putString("score_set_hp_pop", "true");// 默认红牌弹窗
		editor.putString("score_set_hp_vibration", "false");// 默认红牌震动
		editor.putString("score_screen", "false");// 屏幕常亮
		editor.putString("score_night", "false");// 夜间模式
		editor.putString("score_set_sort", "date");// 显示联赛排序
		editor.putString("score_set_check", "all");// 显示联赛选择
		editor.putString("score_sound_collect", "allMatch");// 声音
		editor.putString("score_set_jq", "koushao");// 進球判斷

		editor.putString("score_night", "false");// 夜间模式
		editor.putString("user_notice_focus", "true");// 红人关注
		editor.putString("dis_sort", "false");// 默认隐藏
		editor.commit();
	}

	/**
	 * 数据初始化的。
	 */
	private void initLocal() {
		// Stores defaults through LoginUtility, a store separate from saveScoreSettings, where
		// score_set_op is true. It then clears the cached index info, the logged-in user and the
		// token, so a first launch starts signed out.
		LoginUtility.saveLocalInfo("score_set_sort", "date");
		LoginUtility.saveLocalInfo("score_set_bcbf", "true");
		LoginUtility.saveLocalInfo("score_set_jqs", "true");
		LoginUtility.saveLocalInfo("score_set_hups", "true");
		LoginUtility.saveLocalInfo("score_set_hps", "true");
		LoginUtility.saveLocalInfo("score_set_bh", "true");
		LoginUtility.saveLocalInfo("score_set_ya", "true");
		LoginUtility.saveLocalInfo("score_set_op", "true");
		LoginUtility.saveLocalInfo("score_set_bfts", "true");
		LoginUtility.saveLocalInfo("score_set_hpts", "true");
		LoginUtility.saveLocalInfo("user_notice", "true");// 红人简报
		LoginUtility.saveLocalInfo("IndexInfo", "");
		LoginUtility.clearLoginUser();
		TokenUtil.clearToken(this);
	}

	// 跳转到主界面
	private void nextActivity() {
		// CLEAR_TOP with NEW_TASK clears activities above an existing MainActivity, and finish
		// removes the splash so that back does not return here.
		Intent intent = new Intent(GQSplashActivity.this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);

		finish();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see it.
		setIntent(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onTaskStart(int networkId) {
		super.onTaskStart(networkId);
	}

	/**
	 * Request beans that onTaskLoading selects by id: 256 index, 281 user info, 292 host, 258
	 * start page.
	 */
	private RequestBean initBean = new RequestBean(
			"https://mobile.scoreapp.example/interface/v3.6/newindex", Method.GET);
	RequestBean userBean = new RequestBean(
			"https://mobile.scoreapp.example/interface/v3.6/user/info", Method.GET);
	private RequestBean hostBean = new RequestBean(
			"https://mobile.scoreapp.example/interface/host", Method.GET);
	private RequestBean animationBean = new RequestBean(
			"https://mobile.scoreapp.example/interface/v3.6/startpage", Method.GET);

	@Override
	public Object onTaskLoading(int networkId) {
		LogUtil.log(this, "onTaskLoading");
		// Maps each task id to its request; unknown ids go to BaseActivity.
		if (networkId == 292) {
			return request(hostBean);
		} else if (networkId == 256) {
			if (TextUtils.isEmpty(LoginUtility
					.getLocalInfo("IndexContentVersion"))) {
			}
			return request(initBean);
		} else if (networkId == 281) {
			// Needs a logged-in user, whose stored id is sent.
			userBean.addParams("id", LoginUtility.getLoginUser().getId());
			return request(userBean);
		} else if (networkId == 258) {
			return request(animationBean);
		} else if (networkId == 0) {
			// Sends the locally stored config version, 0 if none, so the response can be compared
			// in onTaskFinish.
			tabBarBean.addParams("platform", "0");
			tabBarBean.addParams("ver", "" + SharedPreferenceUtils.getInt(this, "INIT_X_VERSION", 0));
			return request(tabBarBean);
		} else {
			return super.onTaskLoading(networkId);
		}
	}

	@Override
	public void onTaskFinish(int networkId, Object object) {
		super.onTaskFinish(networkId, object);
		LogUtil.log(this, "onTaskFinish.tag=" + networkId + " object="
				+ object);
		ResultParse resultParse = new ResultParse(object);
		// Task 0 is handled first and every path in it returns, so the tab-bar request never
		// reaches the isSuccess check or navigation.
		if (networkId == 0) {
			GQInitXBean mGQInitX = JSON.parseObject(String.valueOf(object),
					GQInitXBean.class);
			// An empty object or a body that parses to null falls back to the cached INIT_X JSON,
			// if any, for MainActivity's tab bar.
			if (String.valueOf(object).equals("{}")) {
				if (!TextUtils.isEmpty(SharedPreferenceUtils.getString(this,
						"INIT_X")))
					MainActivity.mTabBarX = JSON
							.parseObject(
									SharedPreferenceUtils.getString(this,
											"INIT_X"),
									GQInitXBean.class).getTabBar();
				return;
			}
			if (mGQInitX == null) {
				if (!TextUtils.isEmpty(SharedPreferenceUtils.getString(this,
						"INIT_X")))
					MainActivity.mTabBarX = JSON
							.parseObject(
									SharedPreferenceUtils.getString(this,
											"INIT_X"),
									GQInitXBean.class).getTabBar();
				return;
			} else {
				// Currency and the button flag are saved for every parsed response, before the
				// version check.
				SharedPreferenceUtils.putString(this,
						"INIT_CURRENCY", mGQInitX.getCurrency());
				SharedPreferenceUtils.putBoolean(this,
						"IS_SHOW_BUT", mGQInitX.isShowbut());
				// Example: stored version 3 and server 3 keep the cached tab bar; server 4 saves
				// version 4 and the raw body and uses the fresh tab bar, so the next launch sends
				// ver=4.
				if (mGQInitX.getVer() == SharedPreferenceUtils.getInt(this,
						"INIT_X_VERSION", 0)) {
					if (!TextUtils.isEmpty(SharedPreferenceUtils.getString(
							this, "INIT_X")))
						MainActivity.mTabBarX = JSON
								.parseObject(
										SharedPreferenceUtils.getString(this,
												"INIT_X"),
										GQInitXBean.class).getTabBar();
					return;
				} else {
					SharedPreferenceUtils.putInt(this,
							"INIT_X_VERSION",
							mGQInitX.getVer());
					SharedPreferenceUtils.putString(this,
							"INIT_X", object.toString());
					MainActivity.mTabBarX = mGQInitX.getTabBar();
					return;
				}
			}
		}
		// A failure on any other task ends with MESSAGE_NEXT_ACT.
		if (!resultParse.isSuccess()) {
			mHandler.sendEmptyMessage(MESSAGE_NEXT_ACT);
			return;
		}

		// Host lookup sets the change flag to whether the body differs from "interface", and a
		// different value becomes the request host; the index request follows after TIME_DELAY.
		if (networkId == 292) {
			String host = resultParse.getBody().toString();
			RequestBean.change = !"interface".equals(host);
			if (!"interface".equals(host)) {
				RequestBean.change = true;
				RequestBean.host = host;
			}
			mHandler.sendEmptyMessageDelayed(MESSAGE_INIT, TIME_DELAY);
		} else if (networkId == 281) {
			// User info refreshes the stored login user, then the first-launch check runs.
			LoginUtility.setLoginUserBean(resultParse.parseUserBean());
			mHandler.sendEmptyMessage(MESSAGE_CHECK_FIRST);
		} else if (networkId == 258) {
			// Start page: a non-empty body is an image URL handed to GQSplashAnimationActivity,
			// which replaces this screen.
			if (resultParse.isSuccess()) {
				String imageUrl = String.valueOf(resultParse.getBody());
				if (TextUtils.isEmpty(imageUrl)) {
					mHandler.sendEmptyMessage(MESSAGE_NEXT_ACT);
				} else {
					Intent intent = new Intent(context,
							GQSplashAnimationActivity.class);
					intent.putExtra("ImageUrl", imageUrl);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					finish();
				}
			} else {
				nextActivity();
			}
		} else if (networkId == 256) {
			// Index info is cached with its version when it parses; the first-launch check follows
			// either way.
			IndexInfoBean indexInfoBean = resultParse.parseIndexInfoBean();
			if (indexInfoBean != null) {
				LoginUtility.saveLocalInfo("IndexContentVersion",
						indexInfoBean.getVer());
				LoginUtility.saveLocalInfo("IndexInfo",
						JSONParse.objectToJson(indexInfoBean));
			}

			mHandler.sendEmptyMessage(MESSAGE_CHECK_FIRST);
		}

	}

	/**
	 * 计数器，几秒后跳过之类的。
	 */
	public void startTimer() {
		// The label appears only when the server supplied a wait.
		if (count > 0) {
			mTimeTv.setVisibility(View.VISIBLE);
		}
		// Converts seconds to milliseconds, so a wait of 5 gives 5000 ms. With count 0 the
		// animation ends at once, and its end posts MESSAGE_CHECK_FIRST only if the timer is done.
		animation1.setDuration(count * 1000);
		animation1.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (isDone) {
					mHandler.sendEmptyMessage(MESSAGE_CHECK_FIRST);
				}
			}
		});
		// Only one countdown runs: a later call returns after resetting the animation's duration
		// and listener, without scheduling another task.
		if (!isCanRun) {
			return;
		}
		isCanRun = false;
		isDone = false;
		// Example with count 3: ticks at 0, 1, 2 and 3 seconds show 3, 2, 1 and 0; at 4 seconds
		// count is -1, so the timer is cancelled and checkFirst runs on the timer thread. With
		// count 0 it ends after one second.
		TimerTask task = new TimerTask() {
			public void run() {
				// Locks the activity, the same monitor as the synchronized cancleTimer, so a
				// cancel cannot interleave with a tick.
				synchronized (GQSplashActivity.this) {
					if (count >= 0) {
						// The value is copied before decrementing because the UI runnable runs
						// later; negative values are shown as 0.
						final int shown = count;
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mTimeTv.setText((shown <= 0 ? 0 : shown)
										+ "秒 " + "点击跳过");
							}
						});
						count--;
					} else {
						cancleTimer();
						// checkFirst is skipped when the activity is already finishing, as after
						// the skip label or an image link has left.
						if (isFinishing()) {
						} else {
							checkFirst();
						}
					}
				}
			}
		};
		timer.schedule(task, 0, 1000);
	}

	/**
	 * Acts once per countdown: isDone blocks repeats and isCanRun is restored.
	 */
	public synchronized void cancleTimer() {
		if (!isDone) {
			isDone = true;
			isCanRun = true;
			if (timer != null) {
				timer.cancel();
			}
		}
	}

	/**
	 * Each branch runs checkFirst before starting its own target, so MainActivity or the
	 * first-launch setup is launched ahead of the target, and then the splash finishes.
	 */
	public void onClickImg() {
		ivApp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Without a network a tap only shows a toast, and the countdown continues.
				if (!NetworkUtils.isNetworkConnected(GQSplashActivity.this)) {
					ToastUtils.toastShort(R.string.no_net_work_argin);
					return;
				}
				if (linkType == 0) {
				} else if (linkType == 1) {
					url = url.startsWith("/") ? "http://www.scoreapp.example" + url : url;
					// Paths containing /jcgame need a login; otherwise the login screen opens and
					// the splash stays.
					if (url.contains("/jcgame")) {
						if (LoginUtility.isLogin()) {
							url = url.startsWith("/") ? "http://www.scoreapp.example" + url : url;
							Intent intent = new Intent(context, GQWebViewActivity.class);
							intent.putExtra("url", url);
							intent.putExtra("isCanShare", true);
							intent.putExtra("shareId", String.valueOf(id));
							intent.putExtra("shareTitle", "");
							checkFirst();
							startActivity(intent);
							finish();
						} else {
							IntentUtils.gotoLoginActivity(GQSplashActivity.this);
						}
					} else {
						url = url.startsWith("/") ? "http://www.scoreapp.example" + url : url;
						Intent intent = new Intent(context, GQWebViewActivity.class);
						intent.putExtra("url", url);
						intent.putExtra("isCanShare", true);
						intent.putExtra("shareId", String.valueOf(id));
						intent.putExtra("shareTitle", "");
						checkFirst();
						startActivity(intent);
						finish();
					}
				} else if (linkType == 2) {
					Intent intent = new Intent(context,
							GQMatchDetailActivity.class);
					// Falls back to tab 0 when the response had no tab type; url carries the match
					// id as sid.
					if (!TextUtils.isEmpty(tabType)) {
						intent.putExtra("CurrentIndex", "" + tabType);
					} else {
						intent.putExtra("CurrentIndex", "" + 0);
					}
					intent.putExtra("sid", url);
					checkFirst();
					startActivity(intent);
					finish();
				} else if (linkType == 3) {
					// Opens url in whichever app handles ACTION_VIEW for it.
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					checkFirst();
					startActivity(i);
					finish();
				} else if (linkType == 4) {
					Intent intent = null;
					// Articles need a login; otherwise the login screen is opened instead.
					if (LoginUtility.isLogin()) {
						intent = new Intent(GQSplashActivity.this,
								GQArticleInfoActivity.class);
						intent.putExtra("ArticleId", String.valueOf(url));
						intent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
					} else {
						intent = new Intent(GQSplashActivity.this,
								GQUserLoginActivity.class);
					}
					checkFirst();
					startActivity(intent);
					finish();
				} else if (linkType == 5) {
					Intent intent = new Intent(GQSplashActivity.this,
							GQUserCenter3Activity.class);
					intent.putExtra("userNick", "分析师主页");
					intent.putExtra("style", "1");
					intent.putExtra("userId", url);
					checkFirst();
					startActivity(intent);
					finish();
				} else if (linkType == 6) {
					Intent intent = new Intent(GQSplashActivity.this,
							GQNewsInfoActivity.class);
					intent.putExtra("title", title);
					intent.putExtra("content", content);
					checkFirst();
					startActivity(intent);
					finish();
				} else if (linkType == 7) {
					// Link types 7 to 12 and 16 open fixed H5 pages with their own titles; type 9
					// also passes nav_hidden.
					Intent intent = new Intent(context, GQWebViewActivity.class);
					intent.putExtra("url",
							"https://mobile.scoreapp.example/appH5/v8/cpyamode.html ");
					intent.putExtra("title", "初盘亚盘");
					checkFirst();
					startActivity(intent);
					finish();
				} else if (linkType == 8) {
					Intent intent = new Intent(context, GQWebViewActivity.class);
					intent.putExtra("url",
							"https://mobile.scoreapp.example/appH5/v8/cpspfmode.html ");
					intent.putExtra("title", "初盘胜平负");
					checkFirst();
					startActivity(intent);
					finish();
				} else if (linkType == 9) {
					Intent intent = new Intent(context, GQWebViewActivity.class);
					intent.putExtra("url",
							"https://mobile.scoreapp.example/appH5/v8/dxmode.html");
					intent.putExtra("title", "八维大小球");
					intent.putExtra("nav_hidden", "true");
					checkFirst();
					startActivity(intent);
					finish();
				} else if (linkType == 10) {
					Intent intent = new Intent(context, GQWebViewActivity.class);
					intent.putExtra("url",
							"https://mobile.scoreapp.example/appH5/v8/spfmode.html");
					intent.putExtra("title", "临场胜平负");
					checkFirst();
					startActivity(intent);
					finish();
				}else if (linkType == 11) {
					Intent intent = new Intent(context, GQWebViewActivity.class);
					intent.putExtra("url",
							"https://mobile.scoreapp.example/appH5/v8/yamode.html");
					intent.putExtra("title", "临场亚盘");
					checkFirst();
					startActivity(intent);
					finish();
				}else if (linkType == 12) {
					Intent intent = new Intent(context, GQWebViewActivity.class);
					intent.putExtra("title", "爆冷模型");
					intent.putExtra("url", "https://mobile.scoreapp.example/appH5/v8/blmode.html");
					checkFirst();
					startActivity(intent);
					finish();
				}else if (linkType == 13) {
					Intent intent = new Intent(context, GQWebViewActivity.class);
					intent.putExtra("title", "资讯");
					// The page id comes from url, which is rewritten only in the link type 1
					// branch.
					intent.putExtra("url", "https://mobile.scoreapp.example/appH5/v8/fastnews-show.html?id="+String.valueOf(url));
					checkFirst();
					startActivity(intent);
					finish();
				}else if (linkType == 16) {
					Intent intent = new Intent(context, GQWebViewActivity.class);
					intent.putExtra("title", "爆冷模型");
					intent.putExtra("url", "https://mobile.scoreapp.example/appH5/v8/blmode.html");
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					checkFirst();
					startActivity(intent);
					finish();
				}else if (linkType == 18) {
					Intent intent = new Intent(context, GQWebViewActivity.class);
					intent.putExtra("title", "滚球独家");
					// Types 18 and 23 read url2, the server's unmodified link value.
					intent.putExtra("url", "https://mobile.scoreapp.example/appH5/v8/fastnews-show.html?id=" + url2);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					checkFirst();
					startActivity(intent);
					finish();
				}
				else if (linkType == 23) {//普通帖
					Intent intent = new Intent(context, GQWebViewActivity.class);
					intent.putExtra("title", getString(R.string.title_qz_bbs_type_common));
					intent.putExtra("url", "https://mobile.scoreapp.example/appH5/v8/board-show.html?id=" + url2);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					checkFirst();
					startActivity(intent);
					finish();
				}
			}
		});
	}
}

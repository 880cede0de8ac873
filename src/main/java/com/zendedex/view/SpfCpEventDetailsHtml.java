/*
 * Hosts a local HTML page for a match-detail view and exposes this object to its JavaScript under
 * the name SpfCpEventDetailsHtml. Java calls into the page through appweb, which also remembers
 * the match id. The page calls back through the @JavascriptInterface methods to log, report the
 * end of loading, show an explanatory dialog or start the pay flow. Callbacks that touch the UI
 * are posted with runOnUiThread, because the WebView invokes interface methods on a background
 * thread.
 */
package com.zendedex.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.zendedex.R;
import com.zendedex.activity.GQModePayActivity;
import com.zendedex.app.LoginUtility;
import com.zendedex.library.utils.PreferenceUtils;
import com.zendedex.utils.DialogUtil;
import com.zendedex.utils.IntentUtils;

import java.util.HashMap;

/**
 * 推荐-官方推荐-胜负彩 || 任九--对阵列表-->详情
 *
 */
public class SpfCpEventDetailsHtml extends BaseWebViewUtil implements IBaseJSModle{
	
	private String id;
	
	/**
	 * The default listener only logs; setHtmlLisenter replaces it, and passing null makes end a
	 * no-op.
	 */
	private IHtmlLisenter iHtml = new IHtmlLisenter() {
		@Override
		public void onHtmlStart(String msg) {}
		@Override
		public void onHtmlEnd(String msg) {
			Log.i("SpfCpEventDetailsHtml", "end.....msg");
		}
		@Override
		public void onHtmlChange(String msg) {}
	};
	
	
	public SpfCpEventDetailsHtml(Activity act, View v) {
		super(act, v);
	}
	public SpfCpEventDetailsHtml(Activity act, int layoutId) {
		super(act, layoutId);
	}

	@Override
	protected void init() {
		setHtmlFile("cpspfmode-heart.html");
		addJavascriptInterface(this, "SpfCpEventDetailsHtml");
	}
	
	public void appweb(String url,String key1,String key2){
		this.id=key1;
		// key1 is stored as id so that a later refresh from the pay dialog can reload the same
		// match.
		jsFunction("appweb", url,key1,key2);
	}

	@JavascriptInterface
	public void logHtml(String msg) {
		Log.i("SpfCpEventDetailsHtml", msg);
	}
	
	@Override
	@JavascriptInterface
	public void log(String msg) {
		Log.i("SpfCpEventDetailsHtml", msg);
	}
	
	@JavascriptInterface
	public void end(String msg) {
		if(iHtml!=null){
			
			iHtml.onHtmlEnd(msg);
		}
	}
	
	@JavascriptInterface
	public void eventdialog(){
		mAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
		DialogUtil.createModeDialog(mAct, mAct.getResources().getString(R.string.bet_title),
				mAct.getResources().getString(R.string.bet_content), new CommonModeDialog.IDialogClick() {
					
					@Override
					public void onCancel() {
						
					}
				}).show();
			}
		});
	}
	
	@JavascriptInterface
	public void startPayList(final String matchId,final String price,final String type,
			final String homeTeam,final String guestTeam) {
		mAct.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// type must be non-null. A value of "1" first shows a dialog offering to pay or
				// refresh; any other value goes straight to the pay screen or to login.
				if (type.equals("1")) {
					DialogUtil.createRefreshDialog(mAct, mAct.getResources().getString(R.string.mode_tip_spf), new CommonRefreshDialog.IDialogClick() {
						@Override
						public void onMonthPay() {
							if (LoginUtility.isLogin()) {
								Intent intent7 = new Intent(mAct, GQModePayActivity.class);
								// The same extras are passed in both branches, with modelType
								// fixed at 4 and isTab1 true.
								intent7.putExtra("modelType", "4");
								intent7.putExtra("matchId", matchId);
								intent7.putExtra("price", price);
								intent7.putExtra("homeTeam", homeTeam);
								intent7.putExtra("guestTeam", guestTeam);
								intent7.putExtra("isTab1", true);
								mAct.startActivity(intent7);
							} else {
								// Logged-out users go to login instead, and this code does not
								// open the pay screen afterwards.
								IntentUtils.gotoLoginActivity(mAct);
							}
						}
						
						@Override
						public void onRefresh() {
							// An empty stored token is sent as the literal "token", and the id
							// stored by the last appweb call is reused.
							String token = TextUtils.isEmpty(PreferenceUtils.getString(mAct, "user_token", "")) ? "token" : PreferenceUtils.getString(mAct, "user_token", "");
							appweb("https://api.example/interface/v3.6", id, token);
						}
					}).show();
				} else {
					HashMap<String, String> map = new HashMap<>();
					map.put("modelType", "4");
					map.put("resource", "Android");
					map.put("serviceType", "1");
					map.put("matchId", matchId);
					
					if (LoginUtility.isLogin()) {
						Intent intent = new Intent(mAct, GQModePayActivity.class);
						intent.putExtra("modelType", "4");
						intent.putExtra("matchId", matchId);
						intent.putExtra("price", price);
						intent.putExtra("homeTeam", homeTeam);
						intent.putExtra("guestTeam", guestTeam);
						intent.putExtra("isTab1", true);
						mAct.startActivity(intent);
					} else {
						IntentUtils.gotoLoginActivity(mAct);
					}
				}
				
			}
		});
		
	}

	public void setHtmlLisenter(IHtmlLisenter lis){
		this.iHtml=lis;
	}
	
	@JavascriptInterface
	public void onLoadEnd(){
		
	}

	@JavascriptInterface
	public void start(String matchId){
		
	}
}

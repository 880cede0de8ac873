/*
 * Loads the match score list for three tabs from a remote service and keeps it current for
 * subclasses that draw it. loadServerScoreDataByFile builds each request from locally stored
 * settings, parses the reply into mScoreBeen, and fills the date lists for tabs "2" and "3". For
 * tab "1" it then fetches a change feed, which changeScoreData merges before loadSuccess rebuilds
 * the league filter list. When a match's score or red cards change during an update merge,
 * playScoreSound queues messages on mHandler, which call the overridable sound and toast hooks
 * only while the app is in the foreground.
 */
package com.zendedex.fragments.score;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.zendedex.MApplication;
import com.zendedex.MainActivity;
import com.zendedex.R;
import com.zendedex.activity.answer.GQAnswerActivity;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.beans.GQScoreLeagueBean;
import com.zendedex.beans.GQScoreLeagueData;
import com.zendedex.beans.MatchBean;
import com.zendedex.beans.GQScoreNewData;
import com.zendedex.beans.ScoreBean;
import com.zendedex.beans.ScoreLeague;
import com.zendedex.beans.ScoreLocalBean;
import com.zendedex.beans.ScorePeriodBean;
import com.zendedex.beans.ScoreToastBean;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.library.app.DLog;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.utils.DisplayUtils;
import com.zendedex.library.utils.HttpUtils;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.utils.GQCollectUtils;
import com.zendedex.utils.LogUtil;
import com.zendedex.utils.MatchDataUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("SimpleDateFormat")
public class FragmentScoreBase extends BaseFragment {
	
	/**
	 * Date choices for tab "2", which requests timeline=old; replaced only when a reply carries a
	 * non-empty date list.
	 */
	protected ArrayList<ScorePeriodBean> mPeriodBeenOld = new ArrayList<ScorePeriodBean>();
	/**
	 * Date choices for tab "3", which requests timeline=new; filled the same way as
	 * mPeriodBeenOld.
	 */
	protected ArrayList<ScorePeriodBean> mPeriodBeenNew = new ArrayList<ScorePeriodBean>();
	/**
	 * One match list shared by all three tabs; each successful parse clears it and refills it, and
	 * loadFailure empties it.
	 */
	protected List<ScoreBean> mScoreBeen = new ArrayList<ScoreBean>();
	/**
	 * Index of the last entry marked selected in whichever date list was parsed most recently, so
	 * it may point past the end of the other list.
	 */
	protected int mCurrentPeriodIndex;
	
	/**
	 * Toast view and its child views, inflated once by toastScoreView and then reused for every
	 * goal toast.
	 */
	private View mScoreView;
	private TextView tvScoreMinute, tvHome, tvGuest, tvHomeScore, tvGuestScore, tvHomeTips, tvGuestTips;
	private ImageView imgHome, imgGuest;
	/**
	 * Built once by showScore and then only shown and dismissed.
	 */
	private Dialog mScoreDialog = null;
	
	/**
	 * Message codes handled by mHandler; the three public codes start the sound and toast hooks,
	 * and STOP_SCORE_VIEW closes the score dialog.
	 */
	public static final int PLAY_SCORE_SOUND = 80;
	public static final int PLAY_RED_SOUND = 81;
	public static final int PLAY_SCORE_TOAST = 82;
	private static final int STOP_SCORE_VIEW = 19;
	
	/**
	 * context is read by the handler and by the load callbacks, which skip their context work
	 * while it is null.
	 */
	public FragmentScoreBase(){
		context = getMyActivity();
	}
	
	/**
	 * Created during field initialisation with the no-argument constructor, so it uses the looper
	 * of the thread that builds the fragment.
	 */
	@SuppressWarnings("deprecation")
	private Handler mHandler = new Handler(){

		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			switch (msg.what) {
			// Sent by showScore, delayed by 1 or 4 seconds.
			case STOP_SCORE_VIEW:
				if(context != null && mScoreDialog!=null){
					mScoreDialog.dismiss();
				}
				break;
			// Each hook runs only while context is set and Utils.isForeground(context) returns
			// true; otherwise the message is dropped.
			case PLAY_SCORE_SOUND:
				if(context != null && Utils.isForeground(context)){
					playScoreSound();
				}
				break;
			case PLAY_RED_SOUND:
				if(context != null && Utils.isForeground(context)){
					playRedSound();
				}
				break;
			case PLAY_SCORE_TOAST:
				if(context != null && Utils.isForeground(context)){
					playScoreToast();
				}
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * =========================================== loadData =============================================
	 */
	protected void loadData(String postion) {
		// val is only used in the date part of the tab "2" and "3" URLs, so tab "1" passes an
		// empty value.
		this.loadServerScoreDataByFile(postion, "");
	}

	protected void loadData(String postion, String val) {
		this.loadServerScoreDataByFile(postion, val);
	}

	/**
	 * Hook for subclasses; doFilter calls it right after sending the request, before any reply.
	 */
	protected void onFilter() {

	}

	// 最近一次加载带了赛事筛选(FilterScore1-3)
	private boolean leagueFiltered;

	/**
	 * Rebuilds the league filter list from the loaded matches, unless the last request was
	 * filtered and the list is already filled. In that case the list keeps the leagues of an
	 * earlier unfiltered load. leagueFiltered is set by loadServerScoreDataByFile before each
	 * request.
	 */
	@SuppressWarnings("deprecation")
	protected void loadSuccess() {
		// 赛事筛选(GQScoreFilterActivity)列出未筛选时加载的比赛的联赛; 还没有时(上次启动选的联赛仍在)列出加载的
		if (leagueFiltered && !filterBean.getLeagueAllFilter().isEmpty()) {
			return;
		}
		// Each ScoreBean is copied into a MatchBean that keeps only teams, id, league, league id
		// and match time for MatchDataUtils.
		List<MatchBean> matches = new ArrayList<MatchBean>();
		for (ScoreBean item : mScoreBeen) {
			matches.add(new MatchBean(item.getGuestteam(), item.getMid(), item.getLeague(), item.getLeagueId(), item.getMatchTime(), item.getHometeam()));
		}
		MatchDataUtils.getInstance().setScoreData(matches);
		// The list is cleared before it is refilled, so leagues from an earlier load do not stay
		// next to the new ones.
		filterBean.getLeagueAllFilter().clear();
		for (ScoreBean league : MatchDataUtils.getInstance().getLeagueFilterData()) {
			// substring(0, 1) needs a league name with at least one character.
			filterBean.getLeagueAllFilter().add(new GQScoreLeagueBean(league.getLeagueId(), league.getLeague(), league.getLeagueSumCount(), league.getLeague().substring(0, 1)));
		}
	}

	protected void loadFailure() {
		// Clears the list so the view does not keep matches from a request that failed.
		mScoreBeen.clear();
	}
	
	protected void playScoreSound(){}
	
	protected void playRedSound(){}
	
	protected void playScoreToast(){}

	/**
	 * =====================================
	 *  来自服务器的数据 =============================
	 * @param postion
	 * @param val
	 */
	public void loadServerScoreDataByFile(final String postion, final String val) {
		// When offline, only a toast is shown; loadFailure is not called, so mScoreBeen keeps
		// whatever it held.
		if (!HttpUtils.isNetworkOnline(MApplication.getInstance())) {
			ToastUtils.toastShort(R.string.net_error);
			return;
		}
		
		// The path and query for the chosen tab are appended to this base below.
		StringBuffer urlStr = new StringBuffer("https://mobile.livescore.example/interface/v3.6");
		String leagueKey = "";
		// The "league" sort requests return_fmt=1 and makes tab "1" parse the grouped
		// GQScoreLeagueData format; tabs "2" and "3" ignore the sort.
		if(LoginUtility.getLocalInfo("score_set_sort").equals("league")){
			leagueKey = "league/";
		}else{
			leagueKey = "";
		}
		
		String tabkeyFilter = LoginUtility.getLocalInfo("tab_key");
		String subFilter = LoginUtility.getLocalInfo("tab_sub");
		
		// Each filter is a JSON object with the stored tab key and the stored filter list placed
		// inside the brackets; for example, tab_key "k" and FilterScore1 "1,2" give {"key":"k"
		// ,"val":[1,2]}.
		String filterNomal =  String.format("{\"key\":\"%s\" ,\"val\":[%s]}", tabkeyFilter, LoginUtility.getLocalInfo("FilterScore1").equals("")?"":LoginUtility.getLocalInfo("FilterScore1"));
		String filterAfter = String.format("{\"key\":\"%s\" ,\"val\":[%s]}", tabkeyFilter, LoginUtility.getLocalInfo("FilterScore2").equals("")?"":LoginUtility.getLocalInfo("FilterScore2"));
		String filterBefore = String.format("{\"key\":\"%s\" ,\"val\":[%s]}", tabkeyFilter, LoginUtility.getLocalInfo("FilterScore3").equals("")?"":LoginUtility.getLocalInfo("FilterScore3"));
		
		// postion selects the tab: "1" live, "2" old timeline, "3" new timeline. Any other value
		// appends nothing and sends only the base address.
		if (postion.equals("1")) {
			// An SCORE_TYPE outside 0 to 3 appends no path for tab "1".
			switch (MainActivity.SCORE_TYPE) {
			case 0:
				if(TextUtils.isEmpty(leagueKey)){
					urlStr.append(LoginUtility.getLocalInfo("FilterScore1").equals("")?"/bifen2/live?return_fmt=0&sub=":"/bifen2/live?return_fmt=0&filter="+filterNomal+"&sub=").append(subFilter);
				}else{
					urlStr.append(LoginUtility.getLocalInfo("FilterScore1").equals("")?"/bifen2/live?return_fmt=1&sub=":"/bifen2/live?return_fmt=1&filter="+filterNomal+"&sub=").append(subFilter);
				}
				break;
			case 1:
			case 2:
			case 3:
				//竞彩 北单 足彩
				String lottery = MainActivity.SCORE_TYPE == 1 ? "jc" : MainActivity.SCORE_TYPE == 2 ? "bd" : "zc";
				if(TextUtils.isEmpty(leagueKey)){
					urlStr.append(LoginUtility.getLocalInfo("FilterScore1").equals("")?"/bifen2/live?return_fmt=0&sub="+lottery+"&sub=":"/bifen2/live?return_fmt=0&sub="+lottery+"&filter="+filterNomal+"&sub=").append(subFilter);
				}else{
					urlStr.append(LoginUtility.getLocalInfo("FilterScore1").equals("")?"/bifen2/live?return_fmt=1&sub="+lottery+"&sub=":"/bifen2/live?return_fmt=1&sub="+lottery+"&filter="+filterNomal+"&sub=").append(subFilter);
				}
				break;
			}
		} else if (postion.equals("2")) {
			// val is placed in the date parameter; the filter is added only when FilterScore2 is
			// non-empty.
			urlStr.append(LoginUtility.getLocalInfo("FilterScore2").equals("")?"/bifen2/matchs?date="+val+"&timeline=old&sub=":"/bifen2/matchs?date="+val+"&timeline=old&filter="+filterAfter+"&sub=").append(subFilter);
		} else if (postion.equals("3")) {
			urlStr.append(LoginUtility.getLocalInfo("FilterScore3").equals("")?"/bifen2/matchs?date="+val+"&timeline=new&sub=":"/bifen2/matchs?date="+val+"&timeline=new&filter="+filterBefore+"&sub=").append(subFilter);
		}
		
		// Copied into a final local so the asynchronous callback sees the sort mode that was used
		// for this request.
		final String tab = leagueKey;
		// Set before sending, so loadSuccess on this reply knows whether this tab's request
		// carried a filter; postion "1" reads FilterScore1.
		leagueFiltered = !LoginUtility.getLocalInfo("FilterScore" + postion).equals("");
		OkHttpUtil.getInstance(getActivity()).postFileData2(urlStr.toString(), new OkHttpUtil.OnOkHttpCallBack() {

			@SuppressWarnings("unused")
			@Override
			public void onSuccess(String url) {
				// Records the time of each successful reply in the "saveCurrent" preferences under
				// current_time; commit writes at once.
				if (context != null) {
					SharedPreferences setting = context.getSharedPreferences("saveCurrent", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = setting.edit();// 获取编辑器
					editor.putLong("current_time", System.currentTimeMillis());// 键值对
					editor.commit();// 提交修改;
				}
				// A non-empty reply shorter than 10 characters counts as a failure. An empty reply
				// goes on to parsing, where a null result, an empty match list or a thrown
				// exception each end in loadFailure.
				if(!TextUtils.isEmpty(url) && url.length()<10){
					LogUtil.log(FragmentScoreBase.this, "loadFailure"+url.toString());
					loadFailure();
				}else{
				if (postion.equals("1")) {
					if(TextUtils.isEmpty(tab)){
						try{
							// Flat format: the matches are taken as they are.
							GQScoreNewData scoreData = JSONParse.jsonToBean(url, GQScoreNewData.class);
							if(scoreData!=null && !ListUtils.isEmpty(scoreData.getData().getMatchs())){
								mScoreBeen.clear();
								mScoreBeen.addAll(scoreData.getData().getMatchs());
								
								// Inside this branch postion is "1", so the change feed is fetched
								// next, and loadSuccess runs from its callback.
								if(!TextUtils.isEmpty(postion) && postion.equals("1")){
									loadServerChange();
								}else{
									loadSuccess();
								}
							}else{
								loadFailure();
							}
						}catch(Exception e){
							loadFailure();
						}
					}else{
						try{
							// Grouped format: each league group holds a label and its items, which
							// are flattened into mScoreBeen in group order.
							GQScoreLeagueData scoreLeagueData = JSONParse.jsonToBean(url, GQScoreLeagueData.class);
							
							if(scoreLeagueData!=null && !ListUtils.isEmpty(scoreLeagueData.getData().getMatchs())){
								mScoreBeen.clear();
								for(ScoreLeague scoreLeague : scoreLeagueData.getData().getMatchs()){
									// Groups without items add nothing; items of a group with an
									// empty label are added without header data.
									if(!ListUtils.isEmpty(scoreLeague.getItems())){
										for(int i=0; i<scoreLeague.getItems().size(); i++){
											ScoreBean bean = scoreLeague.getItems().get(i);
											// Every item of a labelled group gets the same label
											// and the group size as both head id and data size.
											if(!TextUtils.isEmpty(scoreLeague.getLabel())){
												bean.setHeadName(scoreLeague.getLabel());
												bean.setHeadId(scoreLeague.getItems().size());
												bean.setDataSize(scoreLeague.getItems().size());
												// Adding two chars is integer addition, so
												// dataHeadId is the sum of character codes. "ABC"
												// gives 65+66+67 = 198, and a one-character label
												// "A" takes this branch and gives 65+65 = 130.
												// Labels whose codes add up to the same sum share an
												// id.
												if(scoreLeague.getLabel().length()<2 || scoreLeague.getLabel().charAt(0)==0 || 
														scoreLeague.getLabel().charAt(1)==0 || 
														scoreLeague.getLabel().charAt( scoreLeague.getLabel().length()-1)==0){
													bean.setDataHeadId(scoreLeague.getLabel().charAt(0)+ 
															scoreLeague.getLabel().charAt( scoreLeague.getLabel().length()-1));
												}else{
													bean.setDataHeadId(scoreLeague.getLabel().charAt(0)+ 
															scoreLeague.getLabel().charAt(1)+ 
															scoreLeague.getLabel().charAt( scoreLeague.getLabel().length()-1));
												}
											}
											
											mScoreBeen.add(bean);
										}
									}
								}
								if(!TextUtils.isEmpty(postion) && postion.equals("1")){
									loadServerChange();
								}else{
									loadSuccess();
								}
							}else{
								loadFailure();
							}
						}catch(Exception e){
							loadFailure();
						}
					}
				}else if(postion.equals("2")){
					try{
						GQScoreNewData scoreData = JSONParse.jsonToBean(url, GQScoreNewData.class);
						if(scoreData!=null && !ListUtils.isEmpty(scoreData.getData().getDates())){
							// Dates are replaced only when the reply has some; if none is marked
							// selected, mCurrentPeriodIndex keeps its earlier value.
							mPeriodBeenOld.clear();
							mPeriodBeenOld.addAll(scoreData.getData().getDates());
							for (int i = 0; i < mPeriodBeenOld.size(); i++) {
								if (mPeriodBeenOld.get(i).isSelected()) {
									mCurrentPeriodIndex = i;
								}
							}
						}
						// If the dates arrived but no matches did, loadFailure empties the list
						// while the new dates stay.
						if(scoreData!=null && !ListUtils.isEmpty(scoreData.getData().getMatchs())){
							mScoreBeen.clear();
							mScoreBeen.addAll(scoreData.getData().getMatchs());
							if(!TextUtils.isEmpty(postion) && postion.equals("1")){
								loadServerChange();
							}else{
								loadSuccess();
							}
						}else{
							loadFailure();
						}
					}catch(Exception e){
						loadFailure();
					}
				} else if(postion.equals("3")){
					try{
						GQScoreNewData scoreData = JSONParse.jsonToBean(url, GQScoreNewData.class);
						// Same steps as tab "2", applied to the new-timeline date list.
						if(scoreData!=null && !ListUtils.isEmpty(scoreData.getData().getDates())){
							mPeriodBeenNew.clear();
							mPeriodBeenNew.addAll(scoreData.getData().getDates());
							for (int i = 0; i < mPeriodBeenNew.size(); i++) {
								if (mPeriodBeenNew.get(i).isSelected()) {
									mCurrentPeriodIndex = i;
								}
							}
						}
						if(scoreData!=null && !ListUtils.isEmpty(scoreData.getData().getMatchs())){
							mScoreBeen.clear();
							mScoreBeen.addAll(scoreData.getData().getMatchs());
							if(!TextUtils.isEmpty(postion) && postion.equals("1")){
								loadServerChange();
							}else{
								loadSuccess();
							}
						}else{
							loadFailure();
						}
					}catch(Exception e){
						loadFailure();
					}
				}
			}

			}

			@Override
			public void onFailure(String error) {
				// Network failures also empty the list through loadFailure.
				LogUtil.log(FragmentScoreBase.this, "loadServerScoreDataByFile.onFailure.error="+error);
				loadFailure();
			}
		});
	}

	/**
	 * Clears the list before the request, so it stays empty until the reply arrives. For tabs 2
	 * and 3, an mCurrentPeriodIndex outside the matching list loads with an empty date. onFilter runs right
	 * after sending, not after the reply.
	 */
	public void doFilter(String pos) {
		mScoreBeen.clear();
		// Any other pos sends no request, but the list is still cleared and onFilter still runs.
		if (pos.equals("1")) {
			loadData(pos);
		} else if (pos.equals("2")) {
			loadData(pos, mCurrentPeriodIndex < mPeriodBeenOld.size() ? mPeriodBeenOld.get(mCurrentPeriodIndex).getVal() : "");
		} else if (pos.equals("3")) {
			loadData(pos, mCurrentPeriodIndex < mPeriodBeenNew.size() ? mPeriodBeenNew.get(mCurrentPeriodIndex).getVal() : "");
		}
		onFilter();
	}
	
	/**
	 * Fetches the change feed and merges it without alerts or reordering (isUpdate false), then
	 * calls loadSuccess. On network failure or a parse error, loadSuccess is called without the
	 * merge.
	 */
	public void loadServerChange(){
		LogUtil.log(this, "loadServerChange");
		// The reply is fetched with postFileData and the context field, unlike the main load,
		// which uses postFileData2 and getActivity().
		OkHttpUtil.getInstance(context).postFileData("https://mobile.livescore.example/jsbf/change/change.json", new OkHttpUtil.OnOkHttpCallBack() {
			
			@Override
			public void onSuccess(String url) {
				DLog.i("LocalData","局部刷新数据");
				LogUtil.log(FragmentScoreBase.this, "loadServerChange.onSuccess");
				try{
				// TypeToken is needed for Gson to build a List<ScoreLocalBean>, since a plain
				// class literal cannot carry the element type.
				List<ScoreLocalBean> refreshList = JSONParse.getGson().fromJson(url, new TypeToken<List<ScoreLocalBean>>(){}.getType());
				if(!ListUtils.isEmpty(refreshList)){
					LogUtil.log(FragmentScoreBase.this, "loadServerChange.onSuccess.isEmpty=false");
					changeScoreData(refreshList, false);
					loadSuccess();// 更新数据
				}else{
					loadSuccess();// 更新数据
				}
				}catch(Exception e){
					loadSuccess();
					
				}
			}
			
			@Override
			public void onFailure(String error) {
				loadSuccess();
			}
		});
	}
	
	/**
	 * Applies refresh entries to the matching beans in mScoreBeen, using ScoreLocalBean sid
	 * against ScoreBean mid. With isUpdate true it also plays alerts and moves matches whose new
	 * code is negative to the end of the list. Every exception is swallowed, so a failure partway
	 * leaves the earlier beans updated.
	 */
	public void changeScoreData(final List<ScoreLocalBean> refreshList, boolean isUpdate){
		try{
			// Posted from a new thread, so EventBus subscribers in the default posting mode
			// receive the list on that thread, not the caller's.
			new Thread(new Runnable() {
				@Override
				public void run() {
					EventBus.getDefault().post(refreshList);
				}
			}).start();
			
			List<Integer> moveIndex = new ArrayList<>();
			// 局部刷新数据
			for(int i=0; i<mScoreBeen.size(); i++){
				ScoreBean sBean = mScoreBeen.get(i);
				// Only matches with a state of at least 0 are refreshed; beans with a negative
				// state are left as they are.
				if(sBean!=null && !TextUtils.isEmpty(""+sBean.getMatchstate()) && sBean.getMatchstate()>=0) {
					// An empty refresh list ends the loop at the first eligible match, since
					// nothing can be merged.
					if(ListUtils.isEmpty(refreshList)) {
						break;
					}
					for(int k=0; k<refreshList.size(); k++){
						// The first entry with an equal id is applied and the search stops, so
						// later duplicates for the same match are ignored.
						if(!ListUtils.isEmpty(refreshList) && !TextUtils.isEmpty(sBean.getMid()) 
								&& !TextUtils.isEmpty(refreshList.get(k).getSid()) 
								&& sBean.getMid().equals(refreshList.get(k).getSid())){
							// The index is taken from the refresh code before changeScoreBean
							// copies that code into the bean's state.
							if(isUpdate && refreshList.get(k).getCode()<0){
								moveIndex.add(i);
								Log.i("tag", "moveIndex--"+moveIndex);
							}
							changeScoreBean(sBean, refreshList.get(k), isUpdate);
							break;
						}
					}
				}
			}
			
			// Indices were collected in ascending order. For example, list [a,b,c,d,e] with
			// indices [1,3] removes d and then b, giving [a,c,e], and appending gives [a,c,e,b,d].
			if(!ListUtils.isEmpty(moveIndex)){
				// move the marked matches to the end, keeping their order
				List<ScoreBean> movedBeans = new ArrayList<>();
				for(int f : moveIndex){
					movedBeans.add(mScoreBeen.get(f));
				}
				// Removing from the highest index down keeps the lower indices valid.
				for(int k = moveIndex.size() - 1; k >= 0; k--){
					mScoreBeen.remove((int) moveIndex.get(k));
				}
				mScoreBeen.addAll(movedBeans);
				
				// new Handler() needs a looper on the calling thread, such as the main thread.
				// Each call that moves matches schedules its own loadSuccess 90 seconds later, and
				// these are never cancelled.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						loadSuccess();
					}
				}, 90 * 1000);
			}
		}catch(Exception e){}
	}
	
	/**
	 * Copies one refresh entry onto the bean. Any exception is swallowed, which can leave the bean
	 * partly updated.
	 */
	private void changeScoreBean(ScoreBean oldBean, ScoreLocalBean newBean, boolean isUpdate){
		try{
			// For SCORE_TYPE values other than 0, a bean marked neutral gets the refresh data with
			// home and guest swapped: scores, cards, corners and half score. For example, half
			// "2-1" becomes "1-2".
			if(MainActivity.SCORE_TYPE !=0 && oldBean.isNeutrality()){
				ScoreLocalBean sb = new ScoreLocalBean();
				sb.setSid(newBean.getSid());
				sb.setCode(newBean.getCode());
				sb.setGsc(newBean.getHsc());
				sb.setGuestRed(newBean.getHomeRed());
				sb.setGuestYellow(newBean.getHomeYellow());
				sb.setHsc(newBean.getGsc());
				sb.setHomeRed(newBean.getGuestRed());
				sb.setHomeYellow(newBean.getGuestYellow());
				sb.setHtime(newBean.getHtime());
				// Corners are copied only when positive, so an absent count stays at the new
				// bean's default.
				if(newBean.getHomeCorner()>0){
					sb.setGuestCorner(newBean.getHomeCorner());
				}
				if(newBean.getGuestCorner()>0){
					sb.setHomeCorner(newBean.getGuestCorner());
				}
				
				if(!TextUtils.isEmpty(newBean.getHalf())){
					String[] newStrings = newBean.getHalf().split("-");
					if(newStrings.length==2){
						sb.setHalf(newStrings[1]+"-"+newStrings[0]);
					}
				}
				// From here on, the swapped copy stands in for the refresh entry.
				newBean = sb;
			}
			
			// Alerts run before the writes below, because playScoreSound compares the bean's
			// current score and cards with the new values.
			if(isUpdate){
				// "focusMatch" limits alerts to matches whose mid is in the collected set; any
				// other setting alerts for every match.
				if(LoginUtility.getLocalInfo("score_sound_collect").equals("focusMatch")){
					if(GQCollectUtils.getInstance(getMyActivity()).getCollects().contains(oldBean.getMid())){
						playScoreSound(oldBean, newBean);
					}
				}else{//全部比赛
					playScoreSound(oldBean, newBean);
				}
			}
			
			// The refresh code becomes the match state; changeScoreData reads it, and a negative
			// code there marks the match for moving.
			oldBean.setMatchstate(newBean.getCode());
			oldBean.setGuestscore(newBean.getGsc());
			oldBean.setGuestRed(newBean.getGuestRed());
			oldBean.setGuestYellow(newBean.getGuestYellow());
			oldBean.setHomeRed(newBean.getHomeRed());
			oldBean.setHomeYellow(newBean.getHomeYellow());
			oldBean.setHomescore(newBean.getHsc());
			// A zero or missing corner count never erases a stored one.
			if(newBean.getHomeCorner()>0){
				oldBean.setHomeCorner(newBean.getHomeCorner());
			}
			if(newBean.getGuestCorner()>0){
				oldBean.setGuestCorner(newBean.getGuestCorner());
			}
			
			
			// Half score "2-1" sets home "2" and guest "1"; a value without exactly one "-" is
			// ignored.
			if(!TextUtils.isEmpty(newBean.getHalf())){
				String[] newStrings = newBean.getHalf().split("-");
				if(newStrings.length==2){
					oldBean.setHomehalfscore(newStrings[0]);
					oldBean.setGuesthalfscore(newStrings[1]);
				}
			}
			oldBean.setMatchtime2(newBean.getHtime());
			
		}catch(Exception e){}
	}
	
	

	/**
	 * Latest goal waiting to be shown; a later goal replaces it, and toastScoreView clears it
	 * after showing it.
	 */
	private ScoreToastBean mToastBean;
	/**
	 * Parses match times in toastScoreView; SimpleDateFormat is not thread-safe, so it should stay
	 * on one thread.
	 */
	private SimpleDateFormat mToastDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Queues goal and red-card alerts for one refresh entry by comparing it with the bean before
	 * the bean is overwritten.
	 */
	private void playScoreSound(ScoreBean oldBean, ScoreLocalBean newBean){
		
		// Quiet hours cover hours 23 to 7: 22:30 still alerts, while 23:05 and 07:59 do not. Both
		// the goal and the red-card alerts are skipped.
		if(LoginUtility.getLocalInfo("score_night").equalsIgnoreCase("true")){
			if(Calendar.getInstance().get(Calendar.HOUR_OF_DAY)>22 || Calendar.getInstance().get(Calendar.HOUR_OF_DAY)<8){
				return;
			}
		}
		
		//进球
		if(!oldBean.getHomescore().equals(newBean.getHsc()) || !oldBean.getGuestscore().equals(newBean.getGsc())){
			// Scores are compared as strings, so a null stored score throws, and changeScoreBean
			// swallows the exception.
			changeItemBg(newBean.getSid());
			int homeBg, guestBg;
			// The side whose score changed gets the highlight colour and the other side gets
			// black. toastScoreView checks this colour to choose which side to stress.
			if(oldBean.getHomescore().equals(newBean.getHsc())){
				homeBg = Color.BLACK;
			}else{
				homeBg = Color.parseColor("#fc4448");
			}
			
			if(oldBean.getGuestscore().equals(newBean.getGsc())){
				guestBg = Color.BLACK;
			}else{
				guestBg = Color.parseColor("#fc4448");
			}
			// Built from the bean's teams, times and league plus the new code and scores.
			mToastBean = new ScoreToastBean(newBean.getCode(), oldBean.getHometeam(), 
					oldBean.getGuestteam(), newBean.getHsc(), newBean.getGsc(), 
					oldBean.getMatchtime(), oldBean.getMatchtime2(), oldBean.getLeague(), 
					homeBg, guestBg);
			
			// The goal sound depends on score_set_bfts, but the toast below is queued 500 ms later
			// regardless of that setting.
			if(LoginUtility.getLocalInfo("score_set_bfts").equalsIgnoreCase("true")){
				if(mHandler!=null){
					mHandler.sendEmptyMessage(PLAY_SCORE_SOUND);
				}
			}
			if(mHandler!=null){
				mHandler.sendEmptyMessageDelayed(PLAY_SCORE_TOAST, 500);
			}
		}
		
		// The red-card sound is checked separately from goals, so one update can queue both.
		if(LoginUtility.getLocalInfo("score_set_hpts").equalsIgnoreCase("true")){
			if(!oldBean.getHomeRed().equals(newBean.getHomeRed()) || !oldBean.getGuestRed().equals(newBean.getGuestRed())){
				if(mHandler!=null){
					mHandler.sendEmptyMessage(PLAY_RED_SOUND);
				}
			}
		}
		
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void initView(View view) {
		super.initView(view);
	}
	
	protected void changeItemBg(String sid){}

	/**
	 * Shows the pending goal toast once; clearing mToastBean at the end makes repeated calls do
	 * nothing until the next goal.
	 */
	public void toastScoreView() {
		if(mToastBean == null){
			return;
		}
		
		// No toast is shown while Utils.isForeground reports GQAnswerActivity.
		if(Utils.isForeground(getMyActivity(), GQAnswerActivity.class.getName())){
			return;
		}
		
		// The view is reused, so any property a branch below does not set keeps its value from the
		// previous toast.
		if(mScoreView == null){
			mScoreView = LayoutInflater.from(context).inflate(R.layout.layout_toast_score, null);
			tvScoreMinute = (TextView) mScoreView.findViewById(R.id.tv_score_minute);
			tvHome = (TextView) mScoreView.findViewById(R.id.tv_home);
			tvGuest = (TextView) mScoreView.findViewById(R.id.tv_guest);
			tvHomeScore = (TextView) mScoreView.findViewById(R.id.tv_home_score);
			tvGuestScore = (TextView) mScoreView.findViewById(R.id.tv_guest_score);
			imgHome = (ImageView) mScoreView.findViewById(R.id.id_home_img);
			imgGuest = (ImageView) mScoreView.findViewById(R.id.id_guest_img);
			tvHomeTips = (TextView) mScoreView.findViewById(R.id.id_home_tips);
			tvGuestTips = (TextView) mScoreView.findViewById(R.id.id_guest_tips);
		}
		tvHome.setText(mToastBean.getHomeTeam());
		tvGuest.setText(mToastBean.getGuestTeam());
		tvHomeScore.setText(mToastBean.getHomeScore());
		tvGuestScore.setText(mToastBean.getGuestScore());
		
		// Home is checked first, so when both scores changed the home side is stressed. A goal
		// always highlights at least one side, so one branch runs.
		if(mToastBean.getHomeScoreColor() == Color.parseColor("#fc4448")){
			tvHomeScore.setTextSize(14);
			tvGuestScore.setTextSize(12);
			tvHomeScore.setTextColor(context.getResources().getColor(R.color.activity_text));
			tvGuestScore.setTextColor(context.getResources().getColor(R.color.filter_text));
			tvHomeScore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));// 加粗
			tvGuestScore.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));// 正常
			imgHome.setVisibility(View.VISIBLE);
			tvHomeTips.setVisibility(View.VISIBLE);
			tvHomeTips.setText("进球");
			imgGuest.setVisibility(View.INVISIBLE);
			tvGuestTips.setVisibility(View.INVISIBLE);
			
			tvHome.setTextSize(14);
			tvGuest.setTextSize(12);
			tvHome.setTextColor(context.getResources().getColor(R.color.activity_text));
			tvGuest.setTextColor(context.getResources().getColor(R.color.filter_text));
			tvHome.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));// 加粗
			tvGuest.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));// 正常
		}else if(mToastBean.getGuestScoreColor() == Color.parseColor("#fc4448")){
			tvHomeScore.setTextColor(context.getResources().getColor(R.color.filter_text));
			tvGuestScore.setTextColor(context.getResources().getColor(R.color.activity_text));
			tvHomeScore.setTextSize(12);
			tvGuestScore.setTextSize(14);
			tvHomeScore.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));// 正常
			tvGuestScore.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));// 加粗
			imgHome.setVisibility(View.INVISIBLE);
			tvHomeTips.setVisibility(View.INVISIBLE);
			tvGuestTips.setText("进球");
			imgGuest.setVisibility(View.VISIBLE);
			tvGuestTips.setVisibility(View.VISIBLE);
			
			tvHome.setTextSize(12);
			tvGuest.setTextSize(14);
			tvHome.setTextColor(context.getResources().getColor(R.color.filter_text));
			tvGuest.setTextColor(context.getResources().getColor(R.color.activity_text));
			tvHome.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));// 正常
			tvGuest.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));// 加粗
		}
		
		try{
			// match minute, counted from kick-off (state 1) or from the second-half start (state 3 or 4)
			if(mToastBean.getMatchState() ==1){
				// For example, 30 minutes after the parsed match time shows "30", and 50 minutes
				// shows "45+".
				long minute = (System.currentTimeMillis() - mToastDateFormat.parse(mToastBean.getMatchTime()).getTime())/(60*1000);
				String showMinute = "";
				if(minute<=45){
					showMinute = String.valueOf(minute);
				}else{
					showMinute = "45+";
				}
				tvScoreMinute.setText(showMinute);
			}else if(mToastBean.getMatchState() ==3 || mToastBean.getMatchState() ==4){
				// Without a half time, the count starts from the match time instead.
				if(TextUtils.isEmpty(mToastBean.getHalfMatchTime())){
					mToastBean.setHalfMatchTime(mToastBean.getMatchTime());
				}
				if(!TextUtils.isEmpty(mToastBean.getHalfMatchTime())){
					// 45 is added to the minutes since the half time: 10 minutes gives 55, and
					// more than 45 minutes shows "90+".
					long minute = (System.currentTimeMillis() - mToastDateFormat.parse(mToastBean.getHalfMatchTime()).getTime())/(60*1000) + 45;
					String showMinute = "";
					if(minute<=90){
						showMinute = String.valueOf(minute);
					}else{
						showMinute = "90+";
					}
					tvScoreMinute.setText(showMinute);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		DLog.i("Pool", "TOAST VIEW");
		// Shown with the reused view, centred horizontally, with 200dp converted to pixels as the
		// last argument.
		ToastUtils.toastLong(mScoreView, Gravity.CENTER_HORIZONTAL, 0, DisplayUtils.dip2px(context, 200));
		mToastBean = null;
	}

	public void showScore() {
		// When this class is in the foreground and the dialog is already up, only a dismiss 1
		// second later is queued.
		if (Utils.isForeground(context, this.getClass().getName()) && mScoreDialog != null && mScoreDialog.isShowing()) {
			this.mHandler.sendEmptyMessageDelayed(STOP_SCORE_VIEW, 1000);
			return;
		}

		// Built on first use; the frame animation starts when the dialog is created.
		if (mScoreDialog == null) {
			View view = LayoutInflater.from(this.context).inflate(R.layout.widget_get_score_dialog, null);
			final View loading = view.findViewById(R.id.iv_score);

			mScoreDialog = new Dialog(this.context, R.style.StyleAnimationDialog);
			mScoreDialog.setContentView(view);
			loading.setBackgroundResource(R.drawable.drawer_get_score);
			AnimationDrawable mAnimationDrawable = (AnimationDrawable) loading.getBackground();
			mAnimationDrawable.start();

			// A touch outside closes the dialog early; the delayed STOP_SCORE_VIEW message then
			// dismisses an already closed dialog.
			mScoreDialog.setCanceledOnTouchOutside(true);
			mScoreDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					loading.clearAnimation();
				}
			});
		}
		mScoreDialog.show();
		// Earlier STOP_SCORE_VIEW messages are not removed, so one queued by a previous call still
		// fires at its own time.
		this.mHandler.sendEmptyMessageDelayed(STOP_SCORE_VIEW, 4000);
	}

}

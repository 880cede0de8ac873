/*
 * Shows two tabs for league 67, intelligence and recommended articles, each with a row of
 * selectable days above an item list. The radio buttons set currentIndex, and switchTab toggles
 * the two layouts and starts that tab's request task. onTaskLoading builds the GET parameters from
 * the selected day, and onTaskFinish parses the response's days, defaultDay and matches, rebuilds
 * the day row, refills the item list and updates the empty hint. initView attaches the adapters
 * that initData creates, so initData must have run first.
 */
package com.zendedex.european_cup.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.zendedex.R;
import com.zendedex.activity.GQArticleInfoActivity;
import com.zendedex.activity.GQMatchDetailActivity;
import com.zendedex.adapter.GQArticleAdapter;
import com.zendedex.adapter.GQIntelAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.ArticleBean;
import com.zendedex.beans.IntelBean;
import com.zendedex.beans.ScoreBean;
import com.zendedex.european_cup.adapter.GQEuroPeriodAdapter;
import com.zendedex.european_cup.bean.EuroPeriodBean;
import com.zendedex.http.Method;
import com.zendedex.library.app.DLog;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.ui.DividerItemDecoration;
import com.zendedex.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 情报与推荐界面
 * **/
public class GQAIFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener{

	private View mIntelView;//情报布局
	private RecyclerView mIntelPeriodRecycler;//情报轮数
	private RecyclerView mIntelRecycler;//情报
	
	private View mArticleView;//文章布局
	private RecyclerView mArticlePeriodRecycler;//文章轮数
	private RecyclerView mArticleRecycler;//文章
	
	/**
	 * 0 means the intelligence tab and 1 the article tab; switchTab and setEmpty both branch on
	 * it.
	 */
	private int currentIndex = 0;//默认当前位置
	
	//情报
	private String mIntelDefaultDay;
	private GQEuroPeriodAdapter mIntelPeriodAdapter;
	/**
	 * The period adapter's select index is a position in this list, and onTaskLoading reads the
	 * day name at that position.
	 */
	private List<EuroPeriodBean> mIntelPeriodBeen = new ArrayList<EuroPeriodBean>();//轮数数据
	private GQIntelAdapter mIntelAdapter = null;
	private List<IntelBean> mIntelBeen = new ArrayList<IntelBean>();
	
	//文章
	private String mArticleDefaultDay;
	private GQEuroPeriodAdapter mArticlePeriodAdapter;
	private List<EuroPeriodBean> mArticlePeriodBeen = new ArrayList<EuroPeriodBean>();//轮数数据
	private GQArticleAdapter mArticleAdapter = null;
	private List<ArticleBean> mArticleBeen = new ArrayList<ArticleBean>();
	
	private TextView tvEmpty;//空数据
    
	/**
	 * Task ids let onTaskLoading and onTaskFinish tell the two requests apart.
	 */
	private static final int REQUEST_INTEL = 0X100;//情报
	private static final int REQUEST_ARTICLE = 0X112;//推荐
	/**
	 * Each RequestBean is reused for every request; its parameters are cleared and rebuilt in
	 * onTaskLoading.
	 */
	private RequestBean intelBean = new RequestBean("https://mobile.example/interface/v3.6/news/v1.1/infolist", Method.GET);
	private RequestBean articleBean = new RequestBean("https://mobile.example/interface/v3.6/recommend/listByDay", Method.GET);
	@Override
	protected void initData() {
		// onTaskFinish refills these field lists and then notifies the adapters, so the adapters
		// must be built on these same lists.
		mIntelPeriodAdapter = new GQEuroPeriodAdapter(context, mIntelPeriodBeen);
		mIntelAdapter = new GQIntelAdapter(context, mIntelBeen,1);
		
		mArticlePeriodAdapter = new GQEuroPeriodAdapter(context, mArticlePeriodBeen);
		mArticleAdapter = new GQArticleAdapter(context, mArticleBeen,2);
	}
	
	@Override
	protected void initView(View view) {
		
		tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
		
		mIntelView = view.findViewById(R.id.rl_intel);
		mIntelPeriodRecycler = (RecyclerView) view.findViewById(R.id.recycler_intel_period);
		mIntelPeriodRecycler.setHasFixedSize(true);
		mIntelRecycler = (RecyclerView) view.findViewById(R.id.recycler_intel);
		mIntelRecycler.setHasFixedSize(true);
		// The period recyclers get their layout manager later, in the init period methods, because
		// their column count depends on how many days the response returns.
		mIntelRecycler.setLayoutManager(new LinearLayoutManager(context));
		mIntelRecycler.setAdapter(mIntelAdapter);
		
		mArticleView = view.findViewById(R.id.rl_article);
		mArticlePeriodRecycler = (RecyclerView) view.findViewById(R.id.recycler_article_period);
		mArticlePeriodRecycler.setHasFixedSize(true);
		mArticleRecycler = (RecyclerView) view.findViewById(R.id.recycler_article);
		mArticleRecycler.setHasFixedSize(true);
		mArticleRecycler.setLayoutManager(new LinearLayoutManager(context));
        mArticleRecycler.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL,R.drawable.line_vertical_article));
		mArticleRecycler.setAdapter(mArticleAdapter);
		
		//情报
		((RadioButton)view.findViewById(R.id.rb_intel)).setOnCheckedChangeListener(this);
	    //推荐
		((RadioButton)view.findViewById(R.id.rb_article)).setOnCheckedChangeListener(this);

	    // Only intelligence is loaded at start; articles are first requested when their radio
	    // button is checked.
	    newTask(REQUEST_INTEL);
	    
	    mIntelAdapter.setOnItemClickListener(new GQIntelAdapter.onItemClickListener() {
			
			@Override
			public void onItemClick(View view, int position) {
				// 跳转到赛事详情界面
				Intent intent = new Intent(context, GQMatchDetailActivity.class);
				IntelBean oBean = mIntelBeen.get(position);
				// The match time is turned into a Date from a millisecond value and formatted with
				// Utils.dateyMdHmsFormat before it is packed into the ScoreBean passed to the
				// detail screen.
				ScoreBean mBean = new ScoreBean(String.valueOf(oBean.getMatch_id()), String.valueOf(oBean.getHomeTeamID()), oBean.getHomeTeam(), oBean.getHome_Order(), 
						String.valueOf(oBean.getGuestTeamID()), oBean.getGuestTeam(), oBean.getGuest_Order(), Utils.dateyMdHmsFormat.format(new Date(oBean.getMatchTime())), oBean.getLocation(), oBean.getWeather());
				mBean.setHometeam(oBean.getHomeTeam());
				mBean.setMatchstate(oBean.getMatchState());
				mBean.setHomescore(String.valueOf(oBean.getHomeScore()));
				mBean.setGuestscore(String.valueOf(oBean.getGuestScore()));
				intent.putExtra("CurrentIndex", "2");
				intent.putExtra("ScoreBean", mBean);
				startActivity(intent);
			}
		});
	    
	    mArticleAdapter.setOnItemClickListener(new GQArticleAdapter.OnItemClickListener() {
			
			@Override
			public void onItemClick(View view, int position) {
				ArticleBean articleBean = mArticleBeen.get(position);
				// Only items with a positive id open the article screen; other taps do nothing.
				if (null != articleBean && articleBean.getId() > 0) {
					Intent mIntent = new Intent(context, GQArticleInfoActivity.class);
					mIntent.putExtra("ArticleId", String.valueOf(articleBean.getId()));//新闻Id
					startActivityForResult(mIntent,19);
				}
			}
		});
		
	}
	
	@Override
	protected int setContentLayout() {
		return R.layout.layout_fragment_ecup_ai;
	}

	// 单选按钮切换
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Switching radio buttons fires this for the button being unchecked too; the isChecked
		// guard makes only the newly checked button act, so each switch refetches its tab once.
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.rb_intel://情报
				currentIndex = 0;
				break;
			case R.id.rb_article://推荐
				currentIndex = 1;
				break;
			default:
				break;
			}
			switchTab();
		}
	}
	
	// 切换界面刷新数据
	private void switchTab() {
		// Every tab switch starts a new request, so a tab's data is reloaded each time it is
		// shown.
		switch (currentIndex) {
		case 0://情报
			mIntelView.setVisibility(View.VISIBLE);
			mArticleView.setVisibility(View.GONE);
			newTask(REQUEST_INTEL);
			break;
		case 1://文章
			mIntelView.setVisibility(View.GONE);
			mArticleView.setVisibility(View.VISIBLE);
			newTask(REQUEST_ARTICLE);
			break;
		default:
			break;
		}
		
	}
	
	// 设置空数据提示
	private void setEmpty() {
		// The hint text follows the current tab and is visible only while that tab's list is
		// empty.
		if (currentIndex == 0) {
			tvEmpty.setText("今日暂无情报");
			tvEmpty.setVisibility(ListUtils.isEmpty(mIntelBeen) ? View.VISIBLE : View.GONE);
		}else{
			tvEmpty.setText("今日暂无推荐");
			tvEmpty.setVisibility(ListUtils.isEmpty(mArticleBeen) ? View.VISIBLE : View.GONE);
		}
	}
	
	@Override
	public Object onTaskLoading(int taskId) {
		// Sends leagueId 67, limitStart 0 and limitNum 500. The day parameter is added only once
		// days are known, so the first request carries no day.
		if (taskId == REQUEST_INTEL) {
			intelBean.clearPrams();
			intelBean.addParams("leagueId", String.valueOf(67));
			if (!ListUtils.isEmpty(mIntelPeriodBeen)) {
				// Reads the day name at the adapter's selected position, e.g. days [a, b, c] with
				// index 1 sends day=b.
				intelBean.addParams("day", mIntelPeriodBeen.get(mIntelPeriodAdapter.getSelectIndex()).getName());
			}
			intelBean.addParams("limitStart", String.valueOf(0));
			intelBean.addParams("limitNum", String.valueOf(500));
			return request(intelBean);
		}else if(taskId == REQUEST_ARTICLE){
			articleBean.clearPrams();
			articleBean.addParams("leagueId", String.valueOf(67));
			if (!ListUtils.isEmpty(mArticlePeriodBeen)) {
				articleBean.addParams("day", mArticlePeriodBeen.get(mArticlePeriodAdapter.getSelectIndex()).getName());
			}
			articleBean.addParams("limitStart", String.valueOf(0));
			articleBean.addParams("limitNum", String.valueOf(500));
			return request(articleBean);
		}
		// Other task ids fall through to the base class.
		return super.onTaskLoading(taskId);
	}
	
	@Override
	public void onTaskFinish(int taskId, Object result) {
		super.onTaskFinish(taskId, result);
		if (taskId == REQUEST_INTEL) {//情报
			try {
				// The response must have code "200" (any letter case) and data with defaultDay,
				// days and matches. A missing key makes getString or getJSONObject throw
				// JSONException, which is logged, and the current list stays as it was.
				JSONObject oJSONObject = new JSONObject(String.valueOf(result));
				String mResultCode = oJSONObject.getString("code");
				if (!TextUtils.isEmpty(mResultCode) && mResultCode.equalsIgnoreCase("200")) {
					JSONObject mDataObject = oJSONObject.getJSONObject("data");//data
					mIntelDefaultDay = mDataObject.getString("defaultDay");//matches对应的Key
					if (!TextUtils.isEmpty(mIntelDefaultDay)) {//matches
						JSONObject mMatchesObject = mDataObject.getJSONObject("matches");
						// days arrives as a JSON array string and Gson turns it into a list; the
						// day row is rebuilt only when that list is non-empty.
						List<String> mIntelPeriods = JSONParse.getGson().fromJson(mDataObject.getString("days"), new TypeToken<List<String>>(){}.getType());
						if (!ListUtils.isEmpty(mIntelPeriods)) {
							initIntelPeriodData(mIntelPeriods);//初始化轮数数据
						}
						// Only the matches entry keyed by defaultDay is read, so the shown items
						// follow the day the response names as default, not the adapter's
						// selection directly.
						List<IntelBean> beans = JSONParse.getGson().fromJson(mMatchesObject.getString(mIntelDefaultDay), new TypeToken<List<IntelBean>>(){}.getType());
						// The list is cleared first, so a null or empty result leaves the tab
						// empty and setEmpty then shows the hint.
						mIntelBeen.clear();
						if (!ListUtils.isEmpty(beans)) {
							mIntelBeen.addAll(beans);
						}
						mIntelAdapter.notifyDataSetChanged();
					}
				}
			} catch (JSONException e) {
				DLog.d(getClass().getName() + ":parserResult", e.toString());
			}
			// Runs even after a parse failure, so the hint reflects whatever the list holds.
			setEmpty();
		}else if (taskId == REQUEST_ARTICLE) {//推荐
			try {
				JSONObject oJSONObject = new JSONObject(String.valueOf(result));
				String mResultCode = oJSONObject.getString("code");
				if (!TextUtils.isEmpty(mResultCode) && mResultCode.equalsIgnoreCase("200")) {
					JSONObject mDataObject = oJSONObject.getJSONObject("data");//data
					mArticleDefaultDay = mDataObject.getString("defaultDay");//matches对应的Key
					if (!TextUtils.isEmpty(mArticleDefaultDay)) {//matches
						JSONObject mMatchesObject = mDataObject.getJSONObject("matches");
						List<String> mArticlePeriods = JSONParse.getGson().fromJson(mDataObject.getString("days"), new TypeToken<List<String>>(){}.getType());
						if (!ListUtils.isEmpty(mArticlePeriods)) {
							initArticlePeriodData(mArticlePeriods);//初始化轮数数据
						}
						// Same flow as the intelligence branch, but items are parsed as
						// ArticleBean.
						List<ArticleBean> beans = JSONParse.getGson().fromJson(mMatchesObject.getString(mArticleDefaultDay), new TypeToken<List<ArticleBean>>(){}.getType());
						mArticleBeen.clear();
						if (!ListUtils.isEmpty(beans)) {
							mArticleBeen.addAll(beans);
						}
						mArticleAdapter.notifyDataSetChanged();
					}
				}
			} catch (JSONException e) {
				DLog.d(getClass().getName() + ":parserResult", e.toString());
			}
			setEmpty();
		}
	}
	
	// 情报-轮数数据
	private void initIntelPeriodData(List<String> mPeriods){
		mIntelPeriodBeen.clear();
		// Each day gets its index as iscurrent. The select index moves to the day equal to the
		// default day, e.g. days [a, b, c] with default b selects 1; if none matches, the previous
		// index is kept.
		for (int i = 0, len = mPeriods.size(); i < len; i++) {
			mIntelPeriodBeen.add(new EuroPeriodBean(i, mPeriods.get(i)));
			if (mIntelDefaultDay.equals(mPeriods.get(i))) {
				mIntelPeriodAdapter.setSelectIndex(i);
			}
		}
		// The click listener is set again on every response; a tap selects that day and refetches
		// with it as the day parameter.
		mIntelPeriodAdapter.setOnItemClickListener(new GQEuroPeriodAdapter.onItemClickListener() {
			
			@Override
			public void onItemClick(View view, int position) {
				mIntelPeriodAdapter.setSelectIndex(position);//设置选中
				newTask(REQUEST_INTEL);
			}
		});
		
		// One column per day keeps every day on a single row, e.g. 3 days give 3 columns. This
		// runs only for a non-empty day list, so the span count is at least 1, which
		// GridLayoutManager requires.
		GridLayoutManager mLayoutManager = new GridLayoutManager(context, mIntelPeriodBeen.size());
		mLayoutManager.setAutoMeasureEnabled(true);
		mIntelPeriodRecycler.setLayoutManager(mLayoutManager);
		// The adapter is set again each time, so the recycler rebinds all days after the list is
		// rebuilt.
		mIntelPeriodRecycler.setAdapter(mIntelPeriodAdapter);
	}
	
	// 文章-轮数数据
	private void initArticlePeriodData(List<String> mPeriods){
		mArticlePeriodBeen.clear();
		// Mirrors the intelligence version, using the article default day to pick the selected
		// position.
		for (int i = 0, len = mPeriods.size(); i < len; i++) {
			mArticlePeriodBeen.add(new EuroPeriodBean(i, mPeriods.get(i)));
			if (mArticleDefaultDay.equals(mPeriods.get(i))) {
				mArticlePeriodAdapter.setSelectIndex(i);
			}
		}
		mArticlePeriodAdapter.setOnItemClickListener(new GQEuroPeriodAdapter.onItemClickListener() {
			
			@Override
			public void onItemClick(View view, int position) {
				mArticlePeriodAdapter.setSelectIndex(position);//设置选中
				newTask(REQUEST_ARTICLE);
			}
		});
		
		// Same one-column-per-day layout as the intelligence row.
		GridLayoutManager mLayoutManager = new GridLayoutManager(context, mArticlePeriodBeen.size());
		mLayoutManager.setAutoMeasureEnabled(true);
		mArticlePeriodRecycler.setLayoutManager(mLayoutManager);
		mArticlePeriodRecycler.setAdapter(mArticlePeriodAdapter);
	}
}

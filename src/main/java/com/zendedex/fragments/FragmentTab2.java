/*
 * Hosts the four-page score screen: a ViewPager of child score fragments from GQScorePagerAdapter,
 * under a TabLayout whose tabs are custom CheckBox views kept in checkBoxes, plus refresh and
 * filter buttons. Tab taps and page swipes drive each other: a checked box moves the pager, and
 * onPageSelected re-checks the boxes, updates mCurrentIndex and refreshes the new page. While the
 * fragment is resumed, a Timer polls a change feed every 5 seconds and pushes partial updates into
 * the adapter. After every 30th successful poll it reloads all pages instead. Task 256 fetches the
 * focus count shown as a badge on the 关注 tab, and runs again on resume and on collect changes.
 * Results from the filter and settings screens arrive in onActivityResult.
 */
package com.zendedex.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.zendedex.MApplication;
import com.zendedex.R;
import com.zendedex.activity.GQFilterActivity;
import com.zendedex.adapter.GQScorePagerAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.beans.ScoreLocalBean;
import com.zendedex.beans.ScoreMatchBean2;
import com.zendedex.fragments.score.FragmentScoreBase;
import com.zendedex.http.Method;
import com.zendedex.http.OkHttpUtil;
import com.zendedex.http.ResultParse;
import com.zendedex.library.app.DLog;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.utils.GQCollectUtils;
import com.zendedex.utils.NetworkUtils;
import com.zendedex.utils.ToastUtils;
import com.zendedex.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 赛事
 */

public class FragmentTab2 extends BaseFragment implements CompoundButton.OnCheckedChangeListener, GQCollectUtils.onCollectChangeListener, View.OnClickListener {

    private static final int MAX_COUNT = 30;//局部刷新的次数
    private static final int START_POLLING = 18;//开始轮询
    private static final int REFRESH = 19;//刷新
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult;
     * JUMP_TO_SETTING_SCORE is handled there before the result code is checked.
     */
    public static final int JUMP_TO_FILTER_SCORE = 16;//跳转筛选
    public static final int JUMP_TO_SETTING_SCORE = 17;//跳转设置

    @BindView(R.id.id_score_refresh)
    ImageView imgRefresh;
    @BindView(R.id.id_score_filter)
    ImageView imgFilter;
    /**
     * Looked up by id in initView rather than bound by ButterKnife, so it stays null until
     * initView runs.
     */
    TabLayout mTabLayout;

    private ViewPager mViewPager;

    // 即时,赛果,赛程,关注
    public GQScorePagerAdapter mScorePagerAdapter;
    /**
     * Filled in initData; its order fixes tab indices 0 to 3, and index 3 (关注) is hard-coded for
     * the badge and for hiding the filter icon.
     */
    private List<GQPagerTitleBean> mTitleList = new ArrayList<>();
    private PowerManager.WakeLock mWakeLock; //亮屏显示
    /**
     * Analytics event names looked up by a checked tab's tag in onCheckedChanged; tag 0 never
     * reaches the lookup.
     */
    String eventId[] = new String[]{"jishi", "saicheng", "saiguo"};
    /**
     * Index of the selected page, 0 to 3, updated in onPageSelected; it picks the per-page filter
     * storage key and the value saved as filterIndex (index + 1).
     */
    public int mCurrentIndex = 0;



    // 定时刷新数据
    Timer timer;

    //局部刷新的次数
    private int count = 0;
    //上一次局部刷新成功的标记，判断是否和这一次的一样
    private String localInfo = "";

    //刷新的动画
    Animation animRefresh;

    public DateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * REFRESH is posted one second after the refresh button starts its animation and makes the
     * adapter reload its pages; the null check covers a message arriving before initData has built
     * the adapter.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case START_POLLING://开始轮训
                    break;
                case REFRESH:
                    if (mScorePagerAdapter != null) {
                        mScorePagerAdapter.refreshUI(getActivity()); //刷新
                    }
                    break;
            }
        }
    };
    /**
     * Tab root views in the order getTabView adds them, so index i holds the CheckBox and badge of
     * tab i; onPageSelected and onTaskFinish index into it.
     */
    private List<View> checkBoxes = new ArrayList<>();

    /**
     * CheckBox的OnTouchListener 拦截手动点击改变选中状态的操作
     */
    private View.OnTouchListener checkBoxTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            // Returning true for a checked box consumes the touch, so tapping the selected tab
            // cannot uncheck it; an unchecked box gets the normal click, which checks it and runs
            // onCheckedChanged.
            final boolean isChecked = ((CheckBox) view).isChecked();

            // 如果已经是选中的状态，则不改变，这样可以避免clearCheck引起的多次的checkBoxChange事件
            if (isChecked) {
                return true;
            } else {
                return false;
            }
        }
    };


    /**
     * Reused by every task 256; onTaskLoading clears its parameters before each request so they do
     * not pile up.
     */
    private RequestBean focusBean = new RequestBean("https://mobile.app.example/interface/v3.6/focus/matches", Method.GET);

    /**
     * 数据初始化.
     */
    @Override
    protected void initData() {
        // Each bean gets an id, the tab title and a number; the adapter built below receives this
        // list, and initView needs that adapter, so initData has to have run first.
        mTitleList.add(new GQPagerTitleBean(1, "即时", 1));
        mTitleList.add(new GQPagerTitleBean(2, "赛果", 2));
        mTitleList.add(new GQPagerTitleBean(3, "赛程", 3));
        mTitleList.add(new GQPagerTitleBean(4, "关注", 4));

        mScorePagerAdapter = new GQScorePagerAdapter(getChildFragmentManager(), mTitleList);

    }

    @Override
    protected int setContentLayout() {
        return R.layout.layout_fragment_tab2;
    }

    /**
     * View初始化.
     *
     */
    @Override
    protected void initView(View rootView) {
        // Binds imgRefresh and imgFilter before they get their click listeners below.
        ButterKnife.bind(this, rootView);

        mTabLayout = (TabLayout) rootView.findViewById(R.id.sliding_tabs);
        mViewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        mViewPager.setAdapter(mScorePagerAdapter);
        int mFragmentCount = mScorePagerAdapter.getScoreFragments().size();

        for (int i = 0; i < mFragmentCount; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setTag(i));
        }

        // A limit equal to the page count keeps every page's fragment attached, instead of the
        // ViewPager's default of one page on each side.
        mViewPager.setOffscreenPageLimit(mFragmentCount);
        mTabLayout.setupWithViewPager(mViewPager);

        mViewPager.setCurrentItem(mCurrentIndex);

        animRefresh = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_refresh);


        imgFilter.setOnClickListener(this);
        imgRefresh.setOnClickListener(this);
        // Runs after setupWithViewPager so the custom CheckBox views go onto the tabs that exist
        // at that point.
        setupTabViews();
        initLister();

        // Hides the filter icon when the channel name contains the fixed marker; onPageSelected
        // repeats the same test so swiping does not show it again.
        if(MApplication.chanelName.contains("xiaomi")){
            imgFilter.setVisibility(View.GONE);
        }else{
            imgFilter.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Runs on the Timer's background thread. It skips the poll when the host activity exists but
     * the app is not in the foreground or Utils.isKeyManager is false; with no activity it still
     * polls.
     */
    public class MyTask extends TimerTask {

        @Override
        public void run() {
            if (getMyActivity() != null) {
                if (!Utils.isRunningForeground(getMyActivity().getApplication()) || !Utils.isKeyManager(getMyActivity().getApplication())) {
                    return;
                }
            }
            OkHttpUtil.getInstance(getMyActivity()).postFileData("https://mobile.app.example/jsbf/change/change.json", new OkHttpUtil.OnOkHttpCallBack() {
                @Override
                public void onSuccess(String jsonObject) {
                    // Only successful responses advance count, so with MAX_COUNT 30 the 30th
                    // success resets count and localInfo and reloads all pages instead of applying
                    // that response.
                    count++;
                    if (count >= MAX_COUNT) {//返回去再次获取全部数据
                        count = 0;
                        localInfo = "";
                        if (getMyActivity() != null) {
                            refresh();
                        }
                    } else {
                        // Responses that are empty or shorter than 10 characters are treated as no
                        // change and clear localInfo.
                        if (!TextUtils.isEmpty(jsonObject) && jsonObject.length() >= 10) {
                            // A response equal to the last applied one is skipped, and clearing
                            // localInfo means a third identical response in a row is applied
                            // again.
                            if (localInfo.equals(jsonObject)) {//局部刷新的数据和前一次的一样
                                localInfo = "";
                                return;
                            }
                            DLog.i("LocalData", "局部刷新数据");
                            List<ScoreLocalBean> localBeen = null;
                            try {
                                localBeen = JSONParse.getGson().fromJson(jsonObject,
                                        new TypeToken<List<ScoreLocalBean>>() {
                                        }.getType());
                                // localInfo is set only after Gson parses the list, so a response
                                // that fails to parse is dropped silently and not remembered.
                                localInfo = jsonObject;
                                if (!ListUtils.isEmpty(localBeen) && mScorePagerAdapter != null && getMyActivity() != null) {
                                    mScorePagerAdapter.changeData(localBeen);
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            localInfo = "";
                        }
                    }
                }

                @Override
                public void onFailure(String data) {

                }

            });
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        try {
            // A cancelled Timer cannot schedule new tasks, so it is nulled here and onResume
            // builds a fresh one.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //5秒局部刷新一次数据
    @Override
    public void onResume() {
        super.onResume();
        // The first poll runs at once (delay 0), then every 5000 ms on the Timer's thread until
        // onPause cancels it.
        if (timer == null)
            timer = new Timer();
        if (timer != null)
            timer.schedule(new MyTask(), 0, 5000);

        // Reloads the pages and re-fetches the focus badge each time the fragment resumes.
        if (mScorePagerAdapter != null) {
            mScorePagerAdapter.refreshUI(getMyActivity());
            newTask(256);
        }
    }

    /**
     * 设置Tab标签样式
     */
    private void setupTabViews() {
        // This local count shadows the poll counter field of the same name.
        int count = mTabLayout.getTabCount();
        for (int i = 0; i < count; i++) {
            mTabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        // Fetches the badge count once the tab views exist, since onTaskFinish reads checkBoxes
        // index 3.
        newTask(256);
    }

    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_filter_checkbox_new, null);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_box);
        checkBox.setText(mTitleList.get(position).getTitleName());
        checkBox.setTag(position);
        // Listeners are attached before setChecked, so checking tab 0 here already fires
        // onCheckedChanged and moves the pager to page 0.
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setOnTouchListener(checkBoxTouchListener);
        if (position == 0) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        TextView textView = (TextView) view.findViewById(R.id.point_notice);

        // The badge starts hidden; onTaskFinish shows it on tab 3 only when a logged-in fetch
        // returns a non-zero focus count.
        textView.setVisibility(View.GONE);

        checkBoxes.add(view);
        return view;
    }


    public FragmentTab2() {

    }


    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroyView() {
        // Removes the listener added in initLister, so collect changes stop triggering task 256
        // once the view is gone.
        GQCollectUtils.getInstance(context).removeCollectChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Releases the screen-on lock taken in onActivityResult after the settings screen, if it
        // is still held.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        super.onDestroy();
    }

    @Override
    public void refresh() {
        if (mScorePagerAdapter != null) {
            mScorePagerAdapter.refreshUI(getMyActivity());
        }
    }

    @Override
    public void scrollTop() {
        if (mScorePagerAdapter != null) {
            // Scrolls the visible page to the top and then reloads it.
            mScorePagerAdapter.getFragments().get(mViewPager.getCurrentItem()).scrollTop();
            mScorePagerAdapter.getFragments().get(mViewPager.getCurrentItem()).refresh();
        }
    }

    @Override
    public void changeScoreType() {
        if (mScorePagerAdapter != null) {
            // Scrolls both the visible page and page 0 to the top before the adapter switches the
            // score type.
            mScorePagerAdapter.getFragments().get(mViewPager.getCurrentItem()).scrollTop();
            mScorePagerAdapter.getFragments().get(0).scrollTop();
            mScorePagerAdapter.changeScoreType();
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // The tag is the tab index set in getTabView; moving the pager leads to
            // onPageSelected, which syncs every box.
            mViewPager.setCurrentItem(Integer.parseInt(String.valueOf(buttonView.getTag())));
            if (Integer.parseInt(String.valueOf(buttonView.getTag())) > 0) {
                // Exceptions from the activity lookup, the array lookup or the analytics call are
                // caught and printed.
                try {
                    MobclickAgent.onEvent(getMyActivity().getApplicationContext(), eventId[Integer.parseInt(String.valueOf(buttonView.getTag())) ]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public void initLister() {

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int mPosition) {
                int size = checkBoxes.size();
                for (int i = 0; i < size; i++) {
                    // Checks the selected box and unchecks the rest; the onCheckedChanged this
                    // triggers asks for the page already shown.
                    CheckBox checkBox = (CheckBox) checkBoxes.get(i).findViewById(R.id.check_box);
                    if (i == mPosition) {
                        checkBox.setChecked(true);
                        checkBox.setTextSize(14);
                    } else {
                        checkBox.setChecked(false);
                        checkBox.setTextSize(14);
                    }
                }

                mCurrentIndex = mPosition;

                // The filter icon is hidden on the 关注 page (index 3) and on the channel where initView hides it.
                if (mCurrentIndex != 3 && !MApplication.chanelName.contains("xiaomi")) {
                    imgFilter.setVisibility(View.VISIBLE);
                } else {
                    imgFilter.setVisibility(View.GONE);
                }

                // Reloads the newly selected page unless the stored filter flag blocks it.
                refresh(mPosition);


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each collect change re-runs task 256 through onCollectChange until onDestroyView removes
        // this listener.
        GQCollectUtils.getInstance(context).addCollectChangeListener(this);

    }


    /**
     * 判断是滚动刷新还是更新数据
     */
    private void refresh(int mPosition) {

        BaseFragment fragment = mScorePagerAdapter.getFragments().get(mPosition);
        // When the "fliter_score" value in the "FilterScore" preferences is exactly "filter", the
        // reload is skipped and the page keeps what it shows; otherwise the page at mPosition
        // refreshes.
        SharedPreferences sp = getMyActivity().getSharedPreferences("FilterScore", Context.MODE_PRIVATE);
        String s=sp.getString("fliter_score", "");
        if (!TextUtils.isEmpty(s) && s.equals("filter")) {
            return;
        }
        if(fragment!=null){
            fragment.refresh();
        }
    }


    @Override
    public Object onTaskLoading(int taskType) {

        // 256 is the task code every newTask call in this class uses; the request carries an empty
        // day parameter.
        if (taskType == 256) {//获取关注，筛选数据
            focusBean.clearPrams();
            focusBean.addParams("day", "");
            return request(focusBean);
        }
        return super.onTaskLoading(taskType);
    }

    @Override
    public void onTaskFinish(int taskType, Object object) {

        super.onTaskFinish(taskType, object);


        // This login check runs for every task type before the result is parsed; when logged out,
        // the badge on tab 3 is hidden without reading the response.
        if (!LoginUtility.isLogin()) {
            checkBoxes.get(3).findViewById(R.id.point_notice).setVisibility(View.INVISIBLE);
            return;
        }


        ResultParse resultParse = new ResultParse(object);
        if (!resultParse.isSuccess())  //判断请求结果的正确性
            return;

        if (taskType == 256) { //获取关注，筛选数据
            {
                if (!ListUtils.isEmpty(checkBoxes)) {
                    ScoreMatchBean2 scoreMatchBean2 = resultParse.parseScoreSearch();
                    // The badge shows the count text when getFocusNum is non-empty and not "0", so
                    // "5" shows 5; a null bean, an empty count or "0" hides it, and INVISIBLE
                    // keeps its layout space.
                    if (scoreMatchBean2 != null && !TextUtils.isEmpty(scoreMatchBean2.getFocusNum()) && !scoreMatchBean2.getFocusNum().equals("0")) {
                        checkBoxes.get(3).findViewById(R.id.point_notice).setVisibility(View.VISIBLE);
                        TextView textView = (TextView) checkBoxes.get(3).findViewById(R.id.point_notice);
                        textView.setText(scoreMatchBean2.getFocusNum());
                    } else {
                        checkBoxes.get(3).findViewById(R.id.point_notice).setVisibility(View.INVISIBLE);
                    }
                }
            }

        }
    }

    @Override
    public void onCollectChange(boolean isCollect) {
        newTask(256);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch runs whatever the resultCode is and then returns, so settings results never
        // reach the RESULT_OK checks below.
        if (requestCode == JUMP_TO_SETTING_SCORE) { //跳转设置
            String screenType = LoginUtility.getLocalInfo("score_screen");
            // The earlier lock is released first, so at most one is held; a new one is taken only
            // when the stored "score_screen" value equals "true", ignoring case.
            if (mWakeLock != null && mWakeLock.isHeld()) {
                mWakeLock.release();
            }
            if (screenType.equalsIgnoreCase("true")) {
                //常亮
                PowerManager pm = (PowerManager) getMyActivity().getSystemService(Context.POWER_SERVICE);
                // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on and bright, and ON_AFTER_RELEASE
                // keeps it on briefly after the lock is released.
                mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, TAG);
                mWakeLock.acquire();
            }
            return;

        }

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == JUMP_TO_FILTER_SCORE) { //跳转筛选界面
                ArrayList<String> beanArrayList = data.getStringArrayListExtra("FilterBean");

                String title = data.getStringExtra("tab_filter");
                String sub = data.getStringExtra("sub");

                // Non-empty entries other than "null" are joined with commas: ["a", "", "b"] gives "a,b".
                StringBuffer stringBuffer = new StringBuffer();
                int count = beanArrayList.size();
                for (int i = 0; i < count; i++) {
                    String bean = beanArrayList.get(i);
                    if (!TextUtils.isEmpty(bean) && !bean.equals("null")) {
                        if (stringBuffer.length() > 0) {//添加分隔符
                            stringBuffer.append(",");
                        }
                        stringBuffer.append(bean);
                    }
                }

                // The current page must be a FragmentScoreBase or this cast throws.
                FragmentScoreBase fragmentScoreBase = (FragmentScoreBase) mScorePagerAdapter.getFragments().get(mCurrentIndex);

                LoginUtility.saveLocalInfo("tab_key", title);
                LoginUtility.saveLocalInfo("tab_sub", sub);

                // Filters are stored per page: index 0, 1 and 2 go to FilterScore1, FilterScore2
                // and FilterScore3, and index 3 stores none. doFilter then gets the 1-based index,
                // so page 1 stores FilterScore2 and passes "2".
                if (mCurrentIndex == 0) {
                    LoginUtility.saveLocalInfo("FilterScore1", stringBuffer.toString());
                } else if (mCurrentIndex == 1) {
                    LoginUtility.saveLocalInfo("FilterScore2", stringBuffer.toString());
                } else if (mCurrentIndex == 2) {
                    LoginUtility.saveLocalInfo("FilterScore3", stringBuffer.toString());
                }

                fragmentScoreBase.doFilter(String.valueOf(mCurrentIndex + 1));
            } else if (requestCode == JUMP_TO_SETTING_SCORE) { //跳转设置
                if (getActivity() != null) {
                    refresh();
                }
            }
        }
    }

    /**
     * 单击事件.
     *
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_score_refresh) {
            imgRefresh.startAnimation(animRefresh);
            // REFRESH reaches mHandler one second later and reloads all pages through the adapter.
            mHandler.sendEmptyMessageDelayed(REFRESH, 1000);
        } else if (v.getId() == R.id.id_score_filter) {
            // Without a connection, a toast is shown and the filter screen is not opened.
            if (!NetworkUtils.isNetworkConnected(getActivity())) {
                ToastUtils.toastShort(R.string.no_net_work_argin);
                return;
            }
            Intent intent = new Intent(context, GQFilterActivity.class);
            // Saves the 1-based page number for the filter screen, matching the 1-based value
            // later passed to doFilter.
            LoginUtility.saveLocalInfo("filterIndex", String.valueOf(mCurrentIndex + 1));
            startActivityForResult(intent, JUMP_TO_FILTER_SCORE);
        }
    }


}

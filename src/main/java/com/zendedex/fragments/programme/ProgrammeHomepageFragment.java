/*
 * Builds a programme home screen made of three parts: a collapsing header with a four-tab expert
 * pager, a horizontal strip of recommendation cards built from a network response, and a four-tab
 * main pager whose child fragments hold the lists. initView binds the views, registers this
 * fragment on EventBus, builds both tab pagers with custom checkbox tab views, and starts task
 * 4114. onTaskLoading turns a task id into a request, and onTaskFinish parses the response; the
 * 4114 result feeds setHeadViews. Pull-to-refresh and load-more are passed to the child pages by
 * posting EventProgrammedEntity with mCurrentIndex, and the children answer with
 * EventHomepageEntity, which controlListView uses to switch load-more. mCurrentIndex, tabBottom,
 * tabHead and fangViewList are shared between the tab builders and the page listeners, so they
 * must be filled before those listeners fire.
 */
package com.zendedex.fragments.programme;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zendedex.R;
import com.zendedex.activity.GQArticleInfoActivity;
import com.zendedex.activity.GQReleaseArticleActivity;
import com.zendedex.activity.GQUserBindPhoneActivity;
import com.zendedex.adapter.GQPagerAdapter;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.beans.HomeIndexDean;
import com.zendedex.beans.ValuableMatchBean;
import com.zendedex.beans.programme.NotStartRecommend;
import com.zendedex.beans.programme.ProgrammeDean;
import com.zendedex.beans.programme.RankingRecommend;
import com.zendedex.beans.releaseProgramme.EventHomepageEntity;
import com.zendedex.beans.releaseProgramme.EventProgrammedEntity;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.library.utils.StringUtils;
import com.zendedex.ui.CircleImageView;
import com.zendedex.ui.MDropArticleGridView;
import com.zendedex.ui.ScrollSpeedLinearLayoutManger;
import com.zendedex.utils.DateUtil;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ListUtil;
import com.zendedex.utils.SharedPreferenceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the checked-change listener for the bottom tab checkboxes and as the refresh and
 * load-more listener of refreshLayout, which lets it forward both gestures to the visible child
 * page.
 */
public class ProgrammeHomepageFragment extends BaseFragment implements
        CompoundButton.OnCheckedChangeListener, OnRefreshLoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.layHeadGuide)
    RelativeLayout layHeadGuide;
    @BindView(R.id.HeadGuidePager)
    ViewPager HeadGuidePager;
    @BindView(R.id.HeadGuideTab)
    TabLayout HeadGuideTab;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.cl_events)
    CoordinatorLayout clEvents;
    @BindView(R.id.id_score_refresh)
    ImageView idScoreRefresh;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tabSlidingHead)
    TabLayout tabSlidingHead;
    @BindView(R.id.tabViewHead)
    ViewPager tabViewHead;
    @BindView(R.id.lay_scroll)
    LinearLayout layScroll;
    TextView emptyView;
    @BindView(R.id.v_temp)
    ImageView vTemp;
    @BindView(R.id.viewHeadLine4)
    View viewHeadLine4;
    @BindView(R.id.viewHeadLine3)
    View viewHeadLine3;
    @BindView(R.id.viewHeadLine2)
    View viewHeadLine2;
    @BindView(R.id.viewHeadLine1)
    View viewHeadLine1;
    /**
     * Filled by ButterKnife.bind in initView and released in onDestroyView, so it is valid only
     * while the view exists.
     */
    Unbinder unbinder;

    // 更新列表的广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void controlListView(EventHomepageEntity entity) {
        Log.e("HU", "sysEventProgrammedEntity=========" + entity.more);
        // entity.type is the tab index of the page that posted the event, and entity.more tells
        // whether that page has more data. Load-more changes only when the event comes from the
        // tab now shown, so a page loading in the background cannot switch it for the visible tab.
        // For example, with mCurrentIndex 2, an event with type 0 and more false is ignored.
        switch (entity.type) {
            case 0:
                if (mCurrentIndex == 0) {
                    refreshLayout.setEnableLoadMore(entity.more);
                }
                break;

            case 1:
                if (mCurrentIndex == 1) {
                    refreshLayout.setEnableLoadMore(entity.more);
                }
                break;

            case 2:
                if (mCurrentIndex == 2) {
                    refreshLayout.setEnableLoadMore(entity.more);
                }
                break;

            case 3:
                if (mCurrentIndex == 3) {
                    refreshLayout.setEnableLoadMore(entity.more);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Recreated on every setHeadViews call, wrapping the newest list of card views.
     */
    MyAdapter myAdapter;
    /**
     * Replaced by the task 256 response, with null entries stripped out by ListUtil.removeNull.
     */
    private List<ValuableMatchBean> valuableMatchBeans = new ArrayList<>();
    /**
     * Reset to 1 each time task 256 is built, and then sent as its page parameter.
     */
    private int page = 1;
    /**
     * Sent as limitNum with task 258.
     */
    private int limitNum = 20;
    boolean isOpen = false;
    /**
     * Indexed by the bottom tab tag in onCheckedChanged; tag 0 never reaches it because only tags
     * above 0 are reported.
     */
    String[] eventId = {"jishi", "saicheng", "saiguo"};

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_programment;
    }

    @Override
    protected void initView(View view) {
        // 绑定视图
        unbinder = ButterKnife.bind(this, view);
        // Registration is needed for controlListView to receive child events. It pairs with the
        // unregister in onDestroyView, because EventBus rejects a second registration of the same
        // subscriber when the view is recreated.
        EventBus.getDefault().register(this);
        // The order here sets the tab order. Each bean's index is the value that mCurrentIndex
        // takes and that the posted events carry.
        mTitleList.add(new GQPagerTitleBean(0, "即将开赛", 0));
        mTitleList.add(new GQPagerTitleBean(1, "刚刚发布", 1));
        mTitleList.add(new GQPagerTitleBean(2, "胜率优先", 2));
        mTitleList.add(new GQPagerTitleBean(3, "连红优先", 3));

        mProgrammePagerAdapter = new GQPagerAdapter(getChildFragmentManager(), mTitleList, 38,
                null);
        viewpager.setAdapter(mProgrammePagerAdapter);
        // The tab count comes from the adapter's fragment list, and each tab is tagged with its
        // position.
        int len = mProgrammePagerAdapter.getFragments().size();
        for (int x = 0; x < len; x++) {
            slidingTabs.addTab(slidingTabs.newTab().setTag(x));
        }
        // Setting the limit to the page count keeps every child fragment attached when it is
        // swiped off screen, instead of destroying it.
        viewpager.setOffscreenPageLimit(len);
        viewpager.setCurrentItem(mCurrentIndex);
        // setupWithViewPager repopulates the tabs from the adapter. Custom views must therefore be
        // applied after it, which is why setupTabViews runs next.
        slidingTabs.setupWithViewPager(viewpager);
        // Fills tabBottom. The page listener registered in initLister walks that list, so it has
        // to exist before any page is selected.
        setupTabViews();
        mSsLlm = new ScrollSpeedLinearLayoutManger(context);
        mSsLlm.setSpeedSlow();
        initLister();
        // Loads the header recommendation cards; onTaskFinish hands the 4114 result to
        // setHeadViews.
        newTask(4114);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Runs after the main pager is set up and builds the header's expert pager the same way.
        initProgrammeTab();
    }

    /**
     * Builds the four-tab expert pager in the collapsing header. Each tab gets a checkbox view
     * stored in tabHead at its position, and a page listener keeps the checkboxes, the underline
     * views and the selected child fragment in step.
     */
    public void initProgrammeTab() {
        tabList.add(new GQPagerTitleBean(0, "特约专家", 0));
        tabList.add(new GQPagerTitleBean(1, "按胜率", 1));
        tabList.add(new GQPagerTitleBean(2, "按连红", 2));
        tabList.add(new GQPagerTitleBean(3, "按盈利", 3));

        tabPagerAdapter = new GQPagerAdapter(getChildFragmentManager(), tabList, 41,
                null);
        tabViewHead.setAdapter(tabPagerAdapter);
        int len = tabPagerAdapter.getFragments().size();
        for (int x = 0; x < len; x++) {
            tabSlidingHead.addTab(tabSlidingHead.newTab().setTag(x));
        }
        tabViewHead.setOffscreenPageLimit(len);
        tabViewHead.setCurrentItem(0);
        tabSlidingHead.setupWithViewPager(tabViewHead);
        // tabHead is cleared before the custom views are added, so tabHead.get(i) always belongs
        // to tab i.
        tabHead.clear();
        for (int i = 0; i < tabSlidingHead.getTabCount(); i++) {
            tabSlidingHead.getTabAt(i).setCustomView(getTabHeadView(i));
        }
        tabViewHead.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                int len = tabHead.size();
                for (int i = 0; i < len; i++) {

                    // Only the box for the selected position is checked, so exactly one header tab
                    // looks selected after each page change.
                    CheckBox checkBox = (CheckBox) tabHead.get(i).findViewById(R.id.tabCheckbox);
                    if (i == position) {
                        checkBox.setChecked(true);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
                // All four underline views are hidden first and then the one for the position is
                // shown. A position above 3 leaves all of them hidden.
                viewHeadLine1.setVisibility(View.GONE);
                viewHeadLine2.setVisibility(View.GONE);
                viewHeadLine3.setVisibility(View.GONE);
                viewHeadLine4.setVisibility(View.GONE);

                switch (position) {
                    case 0:
                        viewHeadLine1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        viewHeadLine2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        viewHeadLine3.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        viewHeadLine4.setVisibility(View.VISIBLE);
                        break;


                }
                // onResume is called by hand because pages kept alive by the offscreen limit do
                // not get a lifecycle resume when swiped to. This lets the newly shown page run
                // its resume work each time it is selected.
                BaseFragment baseFragment = tabPagerAdapter.getFragments().get(position);
                baseFragment.onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void initLister() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                if (appBarLayout.getHeight() == (verticalOffset)) {
                    //不折叠
                    collapsingToolbar.setVisibility(View.GONE);
                } else {
                    //折叠
                    collapsingToolbar.setVisibility(View.VISIBLE);
                }
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // For each bottom tab, the check state and the point_notice marker follow the
                // selected position. Both branches use text size 14, so only the checkbox state
                // and the marker differ.
                int len = tabBottom.size();
                for (int i = 0; i < len; i++) {

                    CheckBox checkBox = (CheckBox) tabBottom.get(i).findViewById(R.id.check_box);
                    TextView pointTextView = tabBottom.get(i).findViewById(R.id.point_notice);
                    if (i == position) {
                        pointTextView.setVisibility(View.VISIBLE);
                        checkBox.setChecked(true);
                        checkBox.setTextSize(14);
                    } else {
                        pointTextView.setVisibility(View.GONE);
                        checkBox.setChecked(false);
                        checkBox.setTextSize(14);
                    }
                }
                // This index is the one that onRefresh and onLoadMore send to the children, and
                // the one controlListView compares against, so it must be updated before either
                // can run for the new page.
                mCurrentIndex = position;
                // Sends one analytics event per tab position; positions outside 0 to 3 send none.
                switch (mCurrentIndex) {
                    case 0:
                        MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "01010");
                        break;
                    case 1:
                        MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "01011");
                        break;
                    case 2:
                        MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "01012");
                        break;
                    case 3:
                        MobclickAgent.onEvent(getMyActivity().getApplicationContext(), "01013");
                        break;

                }
                // Gives the newly selected main page its resume work, for the same reason as in
                // the header pager.
                BaseFragment baseFragment = mProgrammePagerAdapter.getFragments().get(position);
                baseFragment.onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
    }

    /**
     * Each task id maps to one RequestBean field. The beans are reused across runs, so each branch
     * clears its parameters first; without that, parameters from an earlier request would be sent
     * again. Ids not listed here fall through to the base class.
     */
    @Override
    public Object onTaskLoading(int taskId) {
        //实力风采
        if (taskId == 274) {
            sortBean.clearPrams();
            return request(sortBean);
        }
        //推荐
        if (taskId == 4103) {
            modeBean.clearPrams();
            return request(modeBean);
        }
        //爆款推荐
        if (taskId == 4102) {
            hotBean.clearPrams();
            return request(hotBean);
        }
        //连红王
        if (taskId == 4098) {
            redBean.clearPrams();
            return request(redBean);
        }
        //爆款推荐
        if (taskId == 4097) {
            hotsalersBean.clearPrams();
            return request(hotsalersBean);
        }
        //广告
        if (taskId == 0X103) {
            bannerBean.clearPrams();
            bannerBean.addParams("type", "1");
            bannerBean.addParams("onSite", "1");
            return request(bannerBean);
        }
        //判断是否绑定手机号
        if (taskId == 257) {
            userBean.clearPrams();
            userBean.addParams("id", LoginUtility.getLoginUser().getId());
            return request(userBean);
        }
        //优质赛事map
        if (taskId == 256) {
            // Task 256 always restarts at page 1 and resets isOpen, so every run of it is a fresh
            // first page.
            page = 1;
            initBean.clearPrams();
            initBean.addParams("page", String.valueOf(page));
            isOpen = false;
            return request(initBean);
        }
        //优质赛事listview
        if (taskId == 258) {
            // Task 258 reuses initBean with its own parameter set. Clearing first drops the page
            // parameter left over from task 256.
            initBean.clearPrams();
            initBean.addParams("playtype", "0");
            initBean.addParams("sort", "0");
            initBean.addParams("hot", "1");
            initBean.addParams("focuse", "0");
            initBean.addParams("limitNum", String.valueOf(limitNum));
            return request(initBean);
        }
        //列表
        if (taskId == 4114) {
            // Always asks for page 1, so each refresh replaces the header cards rather than
            // appending to them.
            indexSelected.clearPrams();
            indexSelected.addParams("page", "1");
            return request(indexSelected);
        }

        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object data) {
        super.onTaskFinish(taskId, data);
        ResultParse result = new ResultParse(data);
        // A failed response leaves every view as it was, so the header keeps showing the previous
        // cards.
        if (!result.isSuccess())
            return;

        switch (taskId) {
            //实力风采
            case 274:
                break;
            case 4103:
                break;
            //爆款推荐
            case 4097:
                break;
            //连红王
            case 4098:

                break;
            //爆款推荐
            case 4102:
                break;
            //广告
            case 259:
                break;
            //判断是否绑定手机号
            case 257:
                // Stores the returned user and server time before reading the mobile number, so
                // the check below uses fresh data. An empty number opens the phone-binding screen;
                // otherwise the article release screen opens.
                LoginUtility.setLoginUserBean(result.parseUserBean());
                SharedPreferenceUtils.putLong(getMyActivity(), "time", result.getTime());
                //未绑定手机号
                if (TextUtils.isEmpty(LoginUtility.getLoginUser().getMobile())) {
                    IntentUtils.gotoActivity(context, GQUserBindPhoneActivity.class);
                } else
                    IntentUtils.gotoActivity(context, GQReleaseArticleActivity.class);
                break;
            //优质赛事map
            case 256:
                // valuableMatchBeans is replaced only when parsing yields an entity, so a null
                // parse keeps the old list.
                HomeIndexDean entity = result.parseHomeIndex();
                if (entity != null) {
                    valuableMatchBeans.clear();
                    valuableMatchBeans.addAll(ListUtil.removeNull(entity.getValuableMatch()));

                }
                break;
            //优质赛事listview
            case 258:
                emptyView.setVisibility(View.GONE);
                break;
            //列表
            case 4114:
                // A null result or an empty ranking list hides the header strip. Otherwise nulls
                // are removed and setHeadViews rebuilds the cards.
                ProgrammeDean programmeDeans = result.parseRankingRecommend();
                if (programmeDeans != null) {
                    if (!ListUtils.isEmpty(programmeDeans.getRankingRecommend())) {
                        endLoading();
                        layHeadGuide.setVisibility(View.VISIBLE);
                        List<RankingRecommend> bigDatas = programmeDeans.getRankingRecommend();
                        // removeNull changes the parsed list in place and returns that same list.
                        bigDatas = removeNull(bigDatas);
                        setHeadViews(bigDatas);
                    } else {
                        layHeadGuide.setVisibility(View.GONE);
                    }

                } else {
                    layHeadGuide.setVisibility(View.GONE);

                }
                break;
            default:
                break;
        }
    }

    /**
     * Removes every null in place through removeAll(singleton(null)) and returns the same list
     * under a wider element type; for example, [a, null, b, null] becomes [a, b]. The list must be
     * modifiable, because an unmodifiable list throws UnsupportedOperationException from
     * removeAll.
     */
    public static <T> List<T> removeNull(List<? extends T> list) {
        list.removeAll(Collections.singleton(null));
        return (List<T>) list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here lets initView register again when the view is recreated; unbinding
        // drops the bound view references.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    ScrollSpeedLinearLayoutManger           mSsLlm;
    public GQPagerAdapter                   mProgrammePagerAdapter;
    public GQPagerAdapter                   tabPagerAdapter;
    private List<GQPagerTitleBean>          mTitleList = new ArrayList<>();
    private List<GQPagerTitleBean>          tabList    = new ArrayList<>();
    public List<View>                       tabHead    = new ArrayList<>();
    public List<View>                       tabBottom  = new ArrayList<>();
    /**
     * The selected bottom tab index. It starts at 0 to match the first checked tab in getTabView.
     */
    public int                              mCurrentIndex = 0;
    // 已选中的标签拦截触摸，防止被再次点击取消选中
    private View.OnTouchListener            checkBoxTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (((CheckBox) v).isChecked())
                return true;
            else
                return false;
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The tag is the Integer position set in getTabView and is parsed back through its string
        // form. Only checking acts: it moves the main pager, and the pager listener then checks
        // this box again and unchecks the others, so unchecks that come from that listener do
        // nothing here.
        if (isChecked) {
            viewpager.setCurrentItem(Integer.parseInt(String.valueOf(compoundButton.getTag())));
            if (Integer.parseInt(String.valueOf(compoundButton.getTag())) > 0) {
                try {
                    MobclickAgent.onEvent(getMyActivity().getApplicationContext(),
                            eventId[Integer.parseInt(String.valueOf(compoundButton.getTag()))]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Posts type 1 with the current tab index as a string so that the matching child page
        // loads its next page. The spinner is finished right away; the child later reports through
        // EventHomepageEntity whether load-more stays enabled.
        EventProgrammedEntity entity = new EventProgrammedEntity();
        entity.index = "" + mCurrentIndex;
        entity.type = 1;
        EventBus.getDefault().post(entity);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //刷新数据
        refreshLayout.setEnableLoadMore(true);
        // Reloads the header cards and then posts type 0, so the visible child page reloads its
        // own list.
        newTask(4114);
        EventProgrammedEntity entity = new EventProgrammedEntity();
        entity.index = "" + mCurrentIndex;
        entity.type = 0;
        EventBus.getDefault().post(entity);
        viewpager.setCurrentItem(mCurrentIndex);
        refreshLayout.finishRefresh();

    }

    /**
     * Clears tabBottom and adds one custom view per tab in order, so tabBottom.get(i) is always
     * tab i's view.
     */
    private void setupTabViews() {
        int len = slidingTabs.getTabCount();
        tabBottom.clear();
        for (int i = 0; i < len; i++) {
            slidingTabs.getTabAt(i).setCustomView(getTabView(i));
        }
    }

    /**
     * Inflates a bottom tab view and stores it in tabBottom. The checkbox carries the title, uses
     * its position as tag, and is wired to this fragment's onCheckedChanged and to the touch
     * guard.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.widget_filter_checkbox_new, null);
        CheckBox checkBox = (CheckBox) v.findViewById(R.id.check_box);
        TextView pointTextView = v.findViewById(R.id.point_notice);
        checkBox.setText(mTitleList.get(position).getTitleName());
        checkBox.setTag(position);
        //为checkBox定义监听器
        checkBox.setOnCheckedChangeListener(this);
        //为checkBox定义触摸监听
        checkBox.setOnTouchListener(checkBoxTouchListener);
        // The listener is attached before the initial setChecked, so checking the first tab also
        // runs onCheckedChanged, which moves the pager to item 0.
        if (position == 0) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // The marker is shown for the tab matching mCurrentIndex when the view is built; after
        // that, the page listener moves it.
        pointTextView.setVisibility(mCurrentIndex == position ? View.VISIBLE : View.GONE);
        tabBottom.add(v);
        return v;
    }

    /**
     * Inflates a header tab view and stores it in tabHead. Unlike the bottom tabs, no touch guard
     * is attached, and its own listener only moves tabViewHead when the box becomes checked.
     */
    public View getTabHeadView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.widget_filter_checkbox_tab_new, null);
        CheckBox checkBox = (CheckBox) v.findViewById(R.id.tabCheckbox);
        checkBox.setText(tabList.get(position).getTitleName());
        checkBox.setTag(position);
        //为checkBox定义监听器
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    tabViewHead.setCurrentItem((Integer.parseInt(String.valueOf(compoundButton.getTag()))));

                }

            }
        });
        // Because the listener is already attached, checking position 0 also sets tabViewHead to
        // item 0.
        if (position == 0) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        tabHead.add(v);
        return v;
    }


    /**
     * Each bean keeps a fixed GET endpoint and is reused by every run of its task, with parameters
     * cleared and set again in onTaskLoading.
     */
    RequestBean bannerBean           = new RequestBean("https://mobile.appserver.example/interface/v3.6/focuspicture", Method.GET);
    RequestBean hotsalersBean           = new RequestBean("https://mobile.appserver.example/interface/v3.6/rec/hotsalers", Method.GET);
    RequestBean redBean           = new RequestBean("https://mobile.appserver.example/interface/v3.6/rec/reders", Method.GET);
    RequestBean hotBean           = new RequestBean("https://mobile.appserver.example/interface/v3.6/queryhotexpert", Method.GET);
    RequestBean modeBean           = new RequestBean("https://mobile.appserver.example/interface/v3.6/recommend/model/show", Method.GET);
    RequestBean sortBean           = new RequestBean("https://mobile.appserver.example/interface/v3.6/hotsalerhot/position", Method.GET);
    RequestBean userBean           = new RequestBean("https://mobile.appserver.example/interface/v3.6/user/myinfo", Method.GET);
    RequestBean initBean           = new RequestBean("https://mobile.appserver.example/interface/v3.6/xqty/index", Method.GET);
    RequestBean indexSelected = new RequestBean("https://mobile.appserver.example/interface/v3.6/xqty/index/selected/v2", Method.GET);

    /**
     * Pages the prebuilt card views. instantiateItem adds the view at a position to the container
     * and returns that same view as the page key, isViewFromObject matches by identity, and
     * destroyItem removes it again. The count always follows the wrapped list.
     */
    public class MyAdapter extends PagerAdapter {
        private List<View> viewList;
        public MyAdapter(List<View> viewList) {
            this.viewList = viewList;
        }
        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }
    }
    /**
     * The header strip's custom tab views, indexed by tab position. It is cleared and refilled on
     * each setHeadViews call and walked by that strip's page listener.
     */
    public List<View> fangViewList = new ArrayList<>();

    public View getTabFanganView(int position) {
        // txtHead is always hidden, so only imgLine marks the selection. Its first drawable comes
        // from the line4/line5 pair, while the page listener uses the line3/line2 pair.
        View v = LayoutInflater.from(context).inflate(R.layout.item_programme_line, null);
        ImageView imgLine = (ImageView) v.findViewById(R.id.imgLine);
        TextView txtHead = (TextView) v.findViewById(R.id.txtHead);
        imgLine.setTag(position);
        // The highlight state is picked from mHeadIndex. The header pager listener swaps the
        // line drawables afterwards.
        if (position == mHeadIndex) {
            txtHead.setTextColor(Color.parseColor("#FF5554"));

            imgLine.setBackgroundResource(R.drawable.icon_lishitongpei_line4);
        } else {
            imgLine.setBackgroundResource(R.drawable.icon_lishitongpei_line5);
            txtHead.setTextColor(Color.parseColor("#BBBBBB"));

        }
        txtHead.setVisibility(View.GONE);
        fangViewList.add(v);

        return v;
    }

    /**
     * The last selected header card. It survives reloads, and setHeadViews restores it with
     * setCurrentItem, which ViewPager clamps to the last page if the new list is shorter.
     */
    private int mHeadIndex = 0;

    List<View> headView = new ArrayList<>();

    /**
     * Builds one card view per ranking bean, wraps the views in a new MyAdapter, links them to
     * HeadGuideTab, and tracks the selected card in mHeadIndex. A null bean still adds an unfilled
     * card, so card positions stay in line with tab positions.
     */
    private void setHeadViews(final List<RankingRecommend> list) {
        headView = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            View view = getLayoutInflater().inflate(R.layout.fragment_programme_fangan_item, null);
            // Gives each card a white background with rounded corners and a faint shadow, with
            // sizes converted from dp to pixels.
            ShadowDrawable.setShadowDrawable(view, Color.parseColor("#ffffff"), dip2px(getActivity(), 6), Color.parseColor("#0d000000"), dip2px(getActivity(), 12), 0, 0);

            ImageView scssBqIcon = view.findViewById(R.id.scss_bq_icon);

            CircleImageView ivAnalysthead = (CircleImageView) view.findViewById(R.id.iv_analysthead);

            //分析师名称
            TextView tvAnalystname = (TextView) view.findViewById(R.id.tv_analystname);
            //资质
            TextView tvAnalystGrade = view.findViewById(R.id.tv_analyst_grade);
            // 特约
            TextView tvExpert = (TextView) view.findViewById(R.id.tv_expert);
            // 连红
            TextView tvLianhong = view.findViewById(R.id.tv_lianhong);
            // 胜率
            TextView tvWinrate = view.findViewById(R.id.tv_winning_rate);
            //连红，xx场xx赛率
            TextView tvWinningRateTitle = view.findViewById(R.id.tv_winning_rate_title);

            //方案title
            TextView tvProTitle = (TextView) view.findViewById(R.id.tv_programme_title);
            // 比赛时间
            TextView tv_match_date = (TextView) view.findViewById(R.id.tv_match_date);
            //比赛名称
            TextView tvName = (TextView) view.findViewById(R.id.tv_match_name);
            //玩法
            TextView tvWanf = (TextView) view.findViewById(R.id.tv_match_wanf);
            //比赛球队
            TextView tvTeam = (TextView) view.findViewById(R.id.tv_match_team);

            //付费方案的标识
            ImageView ivSeeMoney = (ImageView) view.findViewById(R.id.txt_see_money_type);
            // 发布时间
            TextView tv_release_date = (TextView) view.findViewById(R.id.tv_release_date);
            //开锁
            TextView tvUnlock = (TextView) view.findViewById(R.id.tv_unlock);
            //看方案观看数
            TextView tvSeeNumbers = (TextView) view.findViewById(R.id.tv_see_numbers);

            //条目点击
            LinearLayout rl_recommend = (LinearLayout) view.findViewById(R.id.rl_recommend);

            // 评论数
            TextView tvCommentCount = view.findViewById(R.id.tv_comment);


            final RankingRecommend bean = list.get(i);
            List<NotStartRecommend> beanList;
            if (bean != null) {
                tvAnalystname.setText(bean.getNickName());
                tvAnalystGrade.setText(bean.getAnalystname());
                if (TextUtils.isEmpty(bean.getAnalystLabel())) {
                    tvExpert.setBackground(null);
                    tvExpert.setVisibility(View.GONE);
                }
                tvExpert.setText(bean.getAnalystLabel());
                // The winning-streak label appears only from 3 up: a value of 2 hides it, and 5
                // shows it with the value prefixed.
                if (bean.getRed() < 3) {
                    tvLianhong.setVisibility(View.GONE);
                } else {
                    tvLianhong.setVisibility(View.VISIBLE);
                }
                tvLianhong.setText(bean.getRed() + "连红");
                String winRate = bean.getWinRate().trim();
                if (!TextUtils.isEmpty(winRate)) {
                    Double.parseDouble(winRate.substring(0, winRate.length() - 1));
                }
                String profitRate = bean.getProfitRate().trim();
                if (!TextUtils.isEmpty(profitRate)) {
                    Double.parseDouble(profitRate.substring(0, profitRate.length() - 1));
                }
                tvWinningRateTitle.setText("近10场胜率");
                tvWinrate.setText(bean.getWinRate());
                if (!TextUtils.isEmpty(bean.getPic())) {
                    if (bean.getPic().startsWith("http://") || bean.getPic().startsWith("https://")) {
                        ImageLoadDisplay.displayHead(ivAnalysthead, bean.getPic(), R.mipmap.ic_user_icon_big);

                    } else {
                        ImageLoadDisplay.displayHead(ivAnalysthead, "https://static.appserver.example/avatar" + bean.getPic(), R.mipmap.ic_user_icon_big);
                    }
                }
                // Only the first not-started recommendation fills the card; a null or empty list
                // leaves the match fields blank and attaches no click listeners.
                beanList = bean.getNotStartRecommend();
                if (!ListUtils.isEmpty(beanList)) {
                    final NotStartRecommend entity = beanList.get(0);
                    tvName.setText(entity.getName_JS());
                    // The play type checks run in order and each overwrites the previous text, so
                    // a non-empty spf wins over dx, and dx wins over ya. For example, when ya and
                    // dx are both set, the label shows the dx text.
                    if (!TextUtils.isEmpty(entity.getYa())) {
                        tvWanf.setText("让球");
                    }
                    if (!TextUtils.isEmpty(entity.getDx())) {
                        tvWanf.setText("大小球");
                    }
                    if (!TextUtils.isEmpty(entity.getSpf())) {
                        tvWanf.setText(" 胜平负");
                    }
                    tvCommentCount.setText(entity.getcommentCount() + "人评论");
                    tvProTitle.setText(entity.getSlogan());
                    tvSeeNumbers.setText(entity.getRead_count() + "人查看");
                    tvProTitle.setVisibility(StringUtils.isEmpty(entity.getSlogan()) ? View.GONE : View.VISIBLE);
                    if (entity.getGoodSclass() == 0) {
                        scssBqIcon.setVisibility(View.GONE);
                    } else {
                        scssBqIcon.setVisibility(View.VISIBLE);
                    }
                    tvTeam.setText(Html.fromHtml("<font color='#373737'>" + entity.getHomeTeam() + " vs " + entity.getGuestTeam() + "</font>"));
                    tv_match_date.setText(DateUtil.getStandardTime(entity.getMatchTime()));
                    tv_release_date.setText(DateUtil.converTime(entity.getCreate_time()));
                    // Paid or free entries hide both the price text and the paid icon. Only an
                    // unpaid entry with a nonzero amount shows the icon and the amount divided by
                    // 100.
                    if (entity.isPayed()) {
                        tvUnlock.setText("已解锁");
                        ivSeeMoney.setVisibility(View.GONE);
                        tvUnlock.setVisibility(View.GONE);
                        tvUnlock.setTextColor(getResources().getColor(R.color.color_333333));
                    } else {
                        if (entity.getAmount() == 0) {
                            tvUnlock.setText("免费");
                            ivSeeMoney.setVisibility(View.GONE);
                            tvUnlock.setVisibility(View.GONE);
                        } else {
                            ivSeeMoney.setVisibility(View.VISIBLE);
                            tvUnlock.setVisibility(View.VISIBLE);
                            tvUnlock.setTextColor(getResources().getColor(R.color.color_ff5654));
                            tvUnlock.setText(entity.getAmount() / 100 + "钻石");
                        }

                    }

                    // The recommend row and the whole card both open the article detail with the
                    // same id and type extras. Only the whole-card click also logs an analytics
                    // event.
                    rl_recommend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), GQArticleInfoActivity.class);
                            intent.putExtra("ArticleId", String.valueOf(entity.getId()));
                            intent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getMyActivity().startActivity(intent);
                        }
                    });
                    // A tap on the avatar opens the analyst's user center with the bean's user id
                    // and nickname.
                    ivAnalysthead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //方案头像点击
                            IntentUtils.gotoUserCenter(getContext(), String.valueOf(bean.getUserID()),bean.getNickName());
                        }
                    });
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MobclickAgent.onEvent(getContext(), "02019");
                            Intent intent = new Intent(getContext(), GQArticleInfoActivity.class);
                            intent.putExtra("ArticleId", String.valueOf(entity.getId()));
                            intent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getMyActivity().startActivity(intent);
                        }
                    });
                }
            }
            headView.add(view);
        }

        // Removes the listener added by an earlier call, so reloading does not stack page
        // listeners that all rewrite the same tab views.
        HeadGuidePager.clearOnPageChangeListeners();
        myAdapter = new MyAdapter(headView);
        HeadGuidePager.setAdapter(myAdapter);
        // setupWithViewPager below repopulates the tabs from the adapter, so the final tab count
        // equals the number of card views.
        for (int x = 0; x < list.size(); x++) {
            HeadGuideTab.addTab(HeadGuideTab.newTab().setTag(x));
        }

        HeadGuidePager.setOffscreenPageLimit(list.size());
        HeadGuideTab.setupWithViewPager(HeadGuidePager);

        // mHeadIndex is restored before the custom tab views are built, so getTabFanganView
        // highlights the matching tab.
        HeadGuidePager.setCurrentItem(mHeadIndex);
        // The list is cleared before rebuilding, so the page listener's index i refers to the
        // current tab i and not to a view from an earlier load.
        fangViewList.clear();
        int len = HeadGuideTab.getTabCount();
        for (int i = 0; i < len; i++) {
            HeadGuideTab.getTabAt(i).setCustomView(getTabFanganView(i));
        }


        // On each selection, the line drawables are swapped so only the selected tab uses the
        // highlighted one, and the position is saved in mHeadIndex for the next reload.
        HeadGuidePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                int len = fangViewList.size();
                for (int i = 0; i < len; i++) {
                    ImageView imgLine = (ImageView) fangViewList.get(i).findViewById(R.id.imgLine);
                    if (position == i) {
                        imgLine.setBackgroundResource(R.drawable.icon_lishitongpei_line3);
                    } else {
                        imgLine.setBackgroundResource(R.drawable.icon_lishitongpei_line2);
                    }
                }
                mHeadIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}

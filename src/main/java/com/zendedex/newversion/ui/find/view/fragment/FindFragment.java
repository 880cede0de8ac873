/*
 * Builds a discovery screen from five independent network requests, each keyed by an integer task
 * id: banner slides, a paged grid of shortcut entries, a page of recommended schemes, a short list
 * of posts and a pager of upcoming matches. initView and onRefresh queue all five with newTask;
 * onTaskLoading builds and sends the request for each id, and onTaskFinish parses the response and
 * rebuilds only the matching section. Sections hide themselves when their data comes back empty.
 * The shortcut pager and the match pager both page pre-inflated views through MyAdapter, and their
 * page-change listeners keep the tab indicator images and the saved current index in step.
 */
package com.zendedex.newversion.ui.find.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.zendedex.MApplication;
import com.zendedex.R;
import com.zendedex.activity.GQArticleInfoActivity;
import com.zendedex.activity.GQCircleActivity;
import com.zendedex.activity.GQIndexActivity;
import com.zendedex.activity.GQMatchDetailActivity;
import com.zendedex.activity.GQNewsInfoActivity;
import com.zendedex.activity.GQRecord3Activity;
import com.zendedex.activity.GQUserCenter3Activity;
import com.zendedex.activity.GQWebViewActivity;
import com.zendedex.activity.home.ColdActivity;
import com.zendedex.activity.home.GQYaHelpActivity;
import com.zendedex.activity.home.GQoddAbnormalActivity;
import com.zendedex.activity.home.Tab1StatisticalActivity;
import com.zendedex.app.BaseFragment;
import com.zendedex.app.ImageLoadDisplay;
import com.zendedex.app.LoginUtility;
import com.zendedex.app.RequestBean;
import com.zendedex.beans.CircleBean;
import com.zendedex.beans.FindEntryListBean;
import com.zendedex.beans.FindIndexMatchBean;
import com.zendedex.beans.FindTieziBean;
import com.zendedex.beans.IndexNewsBean;
import com.zendedex.beans.MineTagBean;
import com.zendedex.beans.programme.ProgrammeDean;
import com.zendedex.beans.programme.RankingRecommend;
import com.zendedex.http.Method;
import com.zendedex.http.ResultParse;
import com.zendedex.library.parse.JSONParse;
import com.zendedex.library.utils.ListUtils;
import com.zendedex.newversion.ui.find.adapter.FindHeadAdapter;
import com.zendedex.newversion.ui.find.adapter.GQFindFanganAdapter;
import com.zendedex.newversion.ui.find.adapter.GQFindTieziAdapter;
import com.zendedex.ui.MDropArticleGridView;
import com.zendedex.utils.DateUtil;
import com.zendedex.utils.IntentUtils;
import com.zendedex.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FindFragment extends BaseFragment implements OnRefreshListener{

    @BindView(R.id.mine_swipe)
    SmartRefreshLayout mineSwipe;
    /**
     * Pages a fixed list of already-inflated views. instantiateItem attaches the view at the
     * position and returns that same view as the page key, so isViewFromObject can compare by
     * identity; destroyItem detaches it again. The list is held by reference, and setHeadViews and
     * initSaiShiView each build a new adapter after refilling their list.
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
    @BindView(R.id.txtTieZi)
    TextView txtTieZi;
    @BindView(R.id.SaiShiPager)
    ViewPager SaiShiPager;
    @BindView(R.id.SaiShiTab)
    TabLayout SaiShiTab;
    @BindView(R.id.latSaiShi)
    LinearLayout latSaiShi;
    @BindView(R.id.layTiezi)
    LinearLayout layTiezi;
    /**
     * Read by the right-arrow handler on each match page to find the last page index.
     */
    MyAdapter saiAdapter;
    GQFindTieziAdapter tieziAdapter;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.txtHuan)
    TextView txtHuan;
    @BindView(R.id.HeadGuidePager)
    ViewPager HeadGuidePager;
    Unbinder unbinder;
    @BindView(R.id.recyleTieZi)
    RecyclerView recyleTieZi;
    @BindView(R.id.recyleFangan)
    RecyclerView recyleFangan;
    @BindView(R.id.laySaishiAll)
    LinearLayout laySaishiAll;
    GQFindFanganAdapter findFanganAdapter;
    @BindView(R.id.layFangan)
    LinearLayout layFangan;
    /**
     * Banner image addresses, rebuilt from mNewsBeen on each banner load in the same order, so
     * slide i always corresponds to mNewsBeen entry i.
     */
    List<String> bannerAarry = new ArrayList<>();
    @BindView(R.id.layHeadGuide)
    LinearLayout layHeadGuide;
    @BindView(R.id.HeadGuideTab)
    TabLayout HeadGuideTab;
    /**
     * Page selected in the shortcut pager. It survives a rebuild, so a refresh reopens the same
     * page and getTabView highlights its tab.
     */
    private int mHeadIndex = 0;
    MyAdapter myAdapter;
    List<View> headView = new ArrayList<>();

    /**
     * Page selected in the match pager; set by its page-change listener and used by the arrow
     * buttons on each page to step one page left or right.
     */
    private int mSaiIndex =0;
    List<View> saiView = new ArrayList<>();
    List<CircleBean> tieziList = new ArrayList<>();
    List<RankingRecommend> schemeData = new ArrayList<>();

    /**
     * These request objects are reused for every call, which is why onTaskLoading clears their
     * parameters before adding new ones; otherwise values from an earlier call would pile up.
     */
    RequestBean circleBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/circle/findPage", Method.GET);
    RequestBean bannerBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/focuspicture", Method.GET);
    RequestBean entryBean = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/entry/entryList", Method.GET);
    RequestBean indexMatch = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/index/match", Method.GET);
    RequestBean indexSelected = new RequestBean("https://mobile.sportsapp.example/interface/v3.6/xqty/index/selected/v2", Method.GET);

    /**
     * Next scheme page to request for task 4114. It moves forward after a full page and goes back
     * to 1 after a short or empty one, so repeated taps on the change button cycle through the
     * pages.
     */
    int noticePage = 1;
    List<IndexNewsBean> mNewsBeen = new ArrayList<>();
    List<FindEntryListBean> findEntryListBeans =new ArrayList<>();
    List<FindIndexMatchBean> matchBeans =new ArrayList<>();
    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView(View view) {
        // Views must be bound before super.initView and before any bound view is used below.
        unbinder = ButterKnife.bind(this, view);
        super.initView(view);
        mineSwipe.setEnableLoadMore(false);
        mineSwipe.setOnRefreshListener(this);
        mineSwipe.setEnableRefresh(true);
        // The loading state is closed by endLoading inside each response branch of onTaskFinish.
        showLoading();
        // Both list adapters are attached before any task is queued, so the responses for tasks
        // 259 and 4114 find tieziAdapter and findFanganAdapter already set.
        initTieziView();
        initSchemeView();
        // All five sections are requested at once; each response is handled on its own in
        // onTaskFinish, so the sections fill in whatever order the replies arrive.
        newTask(256);
        newTask(261);
        newTask(4114);
        newTask(259);
        newTask(260);
        // For this channel the shortcut section starts hidden; when entries arrive, the task 261
        // branch of onTaskFinish sets it visible again before building the pages.
        if (MApplication.chanelName.contains("xiaomi")){
            layHeadGuide.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.txtTieZi, R.id.txtHuan})
    public void onViewClicked(View view) {
        // The posts header opens the full circle list. The change button reloads the scheme list
        // at the current noticePage, which onTaskFinish has already advanced, so each tap shows
        // the next page.
        switch (view.getId()) {
            case R.id.txtTieZi:
                MobclickAgent.onEvent(getActivity(),"02022");
                startActivity(new Intent(getActivity(), GQCircleActivity.class));
                break;
            case R.id.txtHuan:
                showLoading();
                MobclickAgent.onEvent(getActivity(),"02020");
                newTask(4114);
                break;
        }
    }

    private void setHeadViews() {
        // Cleared first so that a refresh rebuilds the pages instead of adding to the old ones.
        headView.clear();

        View view1 = getLayoutInflater().inflate(R.layout.item_find_head1, null);
        RecyclerView findHead1 = view1.findViewById(R.id.findHead1);
        List<MineTagBean> heads = new ArrayList<>();
        // Takes the smaller of the entry count and eight. With 11 entries the first page holds
        // entries 0 to 7 and the second page holds 8 to 10; with 5 entries only this page is
        // built.
        for (int i = 0; i < (findEntryListBeans.size() > 8 ? 8 : findEntryListBeans.size()); i++) {
            // The type is turned into a string here because headGoNext switches on string values.
            heads.add(new MineTagBean("" + findEntryListBeans.get(i).getType(),findEntryListBeans.get(i).getIcon(),findEntryListBeans.get(i).getEntryName(),findEntryListBeans.get(i).getUrl()));
        }
        findHead1.setLayoutManager(new GridLayoutManager(getContext(), 4));
        FindHeadAdapter findHeadAdapter1 = new FindHeadAdapter(getActivity());
        findHead1.setAdapter(findHeadAdapter1);

        findHead1.setNestedScrollingEnabled(false);
        findHeadAdapter1.setBeans(heads);
        findHeadAdapter1.setOnItemClickListener(new FindHeadAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position, MineTagBean bean) {
                // Navigation comes first, then an analytics event chosen by the position within
                // this page. Positions past 7 send no event.
                headGoNext(bean.getType(), bean.getUrl());
                switch (position) {
                    case 0:
                        MobclickAgent.onEvent(getMyActivity().getApplicationContext(),"02002");
                        break;
                    case 1:
                        MobclickAgent.onEvent(getMyActivity().getApplicationContext(),"02003");
                        break;
                    case 2:
                        MobclickAgent.onEvent(getMyActivity().getApplicationContext(),"02004");
                        break;
                    case 3:
                        MobclickAgent.onEvent(getMyActivity().getApplicationContext(),"02005");
                        break;
                    case 4:
                        MobclickAgent.onEvent(getMyActivity().getApplicationContext(),"02006");
                        break;
                    case 5:
                        MobclickAgent.onEvent(getMyActivity().getApplicationContext(),"02007");
                        break;
                    case 6:
                        MobclickAgent.onEvent(getMyActivity().getApplicationContext(),"02008");
                        break;
                    case 7:
                        MobclickAgent.onEvent(getMyActivity().getApplicationContext(),"02009");
                        break;
                }

            }
        });
        headView.add(view1);
        // The second page is built only when there are more than eight entries, and it takes every
        // remaining entry, not only the next eight.
        if (findEntryListBeans.size()>8) {
            View view2 = getLayoutInflater().inflate(R.layout.item_find_head2, null);
            RecyclerView findHead2 = view2.findViewById(R.id.findHead2);
            List<MineTagBean> heads1 = new ArrayList<>();
            for (int i = 8; i < findEntryListBeans.size(); i++) {
                heads1.add(new MineTagBean("" + findEntryListBeans.get(i).getType(),findEntryListBeans.get(i).getIcon(),findEntryListBeans.get(i).getEntryName(),findEntryListBeans.get(i).getUrl()));
            }
            findHead2.setNestedScrollingEnabled(false);
            findHead2.setLayoutManager(new GridLayoutManager(getContext(), 4));
            FindHeadAdapter findHeadAdapter2 = new FindHeadAdapter(getActivity());
            findHeadAdapter2.setBeans(heads1);
            findHeadAdapter2.setOnItemClickListener(new FindHeadAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position, MineTagBean bean) {
                    // Events on the second page use their own ids, separate from the first page's,
                    // so the two pages can be told apart in the analytics.
                    headGoNext(bean.getType(), bean.getUrl());
                    switch (position) {
                        case 0:
                            MobclickAgent.onEvent(getMyActivity().getApplicationContext(),"02010");
                            break;
                        case 1:
                            MobclickAgent.onEvent(getMyActivity().getApplicationContext(),"02011");
                            break;
                        case 2:
                            MobclickAgent.onEvent(getMyActivity().getApplicationContext(),"02012");
                            break;
                        case 3:
                            MobclickAgent.onEvent(getMyActivity().getApplicationContext(),"02013");
                            break;
                        case 4:
                            MobclickAgent.onEvent(getMyActivity().getApplicationContext(),"02014");
                            break;
                        case 5:
                            MobclickAgent.onEvent(getMyActivity().getApplicationContext(),"02015");
                            break;
                        case 6:
                            MobclickAgent.onEvent(getMyActivity().getApplicationContext(),"02016");
                            break;
                        case 7:
                            MobclickAgent.onEvent(getMyActivity().getApplicationContext(),"02017");
                            break;
                    }
                }
            });
            findHead2.setAdapter(findHeadAdapter2);

            headView.add(view2);
        }
        // A new adapter wraps the refilled list so that the pager picks up the new page count.
        myAdapter = new MyAdapter(headView);
        HeadGuidePager.setAdapter(myAdapter);

        for (int i = 0; i < 2; i++) {
            HeadGuideTab.addTab(HeadGuideTab.newTab().setTag(i));
        }
        // A limit of two keeps both grid pages attached, so their grids are not rebuilt when the
        // user swipes between them.
        HeadGuidePager.setOffscreenPageLimit(2);

        // After the tabs are linked to the pager, each remaining tab receives its custom indicator
        // view in the loop below.
        HeadGuideTab.setupWithViewPager(HeadGuidePager);
        // Reopens the page the user last had open, taken from mHeadIndex.
        HeadGuidePager.setCurrentItem(mHeadIndex);
        int tabCount = HeadGuideTab.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            HeadGuideTab.getTabAt(i).setCustomView(getTabView(i));
        }
        HeadGuidePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Repaints each tab's indicator, taking each tab's view from getTouchables by its
                // position. The selected tab gets the line3 image and every other tab gets line2;
                // then the index is saved so that a rebuild can restore it.
                int tabCount = HeadGuideTab.getTabCount();
                for (int position = 0; position < tabCount; position++) {
                    View view = HeadGuideTab.getTouchables().get(position);

                    ImageView imageView = view.findViewById(R.id.imgLine);
                    if (i == position) {
                        imageView.setBackgroundResource(R.drawable.icon_lishitongpei_line3);
                    } else {
                        imageView.setBackgroundResource(R.drawable.icon_lishitongpei_line2);
                    }
                }
                mHeadIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

    /**
     * Type values 1 to 4 open the link in the in-app web page with its navigation bar hidden.
     * Values 5 to 10 each open a fixed native screen and ignore the link. Any other value does
     * nothing.
     */
    void headGoNext(String type, String linkStr) {
        switch (type) {
            case "1":
            case "2":
            case "3":
            case "4":
                Intent intent = new Intent(context, GQWebViewActivity.class);
                intent.putExtra("url", linkStr);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("nav_hidden","true");
                startActivity(intent);
                break;
            case "5":
                IntentUtils.gotoActivity(context, ColdActivity.class);
                break;
            case "6":
                IntentUtils.gotoActivity(context, Tab1StatisticalActivity.class);
                break;
            case "10":
                IntentUtils.gotoActivity(context, GQIndexActivity.class);
                break;
            case "9":
                IntentUtils.gotoActivity(context, GQRecord3Activity.class);
                break;
            case "8":
                IntentUtils.gotoActivity(context, GQoddAbnormalActivity.class);
                break;
            case "7":
                IntentUtils.gotoActivity(context, GQYaHelpActivity.class);
                break;
        }

    }

    /**
     * 获取Tab 视图
     */
    public View getTabSaiView(int position) {
        // Builds the indicator for one match tab. It compares the tab against the match pager's
        // current item at the moment of the call and picks the line4 or line5 image to match.
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_head_pointing2, null);
        ImageView imageView = view.findViewById(R.id.imgLine);
        imageView.setTag(position);
        if (position == SaiShiPager.getCurrentItem()) {
            imageView.setBackgroundResource(R.drawable.icon_lishitongpei_line4);
        } else {
            imageView.setBackgroundResource(R.drawable.icon_lishitongpei_line5);
        }
        return view;
    }

    /**
     * 获取Tab 视图
     */
    public View getTabView(int position) {
        // Builds the indicator for one shortcut tab. It compares against mHeadIndex rather than
        // the pager, so the tab of the restored page is highlighted before any page-change event
        // fires.
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_head_pointing, null);
        ImageView imageView = view.findViewById(R.id.imgLine);
        imageView.setTag(position);
        if (position == mHeadIndex) {
            imageView.setBackgroundResource(R.drawable.icon_lishitongpei_line3);
        } else {
            imageView.setBackgroundResource(R.drawable.icon_lishitongpei_line2);
        }
        return view;
    }

    void initBanner() {
        //设置banner样式
        banner.setBannerStyle(5);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播时间
        banner.setDelayTime(2000);


        // Titles are collected in the same loop as the images, so both lists have the same length
        // and order.
        ArrayList<String> mTitle = new ArrayList<>();
        bannerAarry.clear();
        for (IndexNewsBean newsBean : mNewsBeen) {
            bannerAarry.add(newsBean.getPic());
            mTitle.add(newsBean.getTitle());
        }
        banner.setBannerTitles(mTitle);
        //设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                MobclickAgent.onEvent(getMyActivity().getApplicationContext(),"02001");
                // The slide position indexes mNewsBeen directly; this works because bannerAarry
                // was built from the same list in the same order.
                IndexNewsBean newsBean = mNewsBeen.get(position);
                String link = newsBean.getUrl2();
                // Dispatches on the link type. Type 0 and any type not listed do nothing. Types 1
                // and 4 need a logged-in user and open the login screen otherwise. Most other
                // types treat url2 as an id or a path.
                if (newsBean.getLinkType() == 0) {

                } else if (newsBean.getLinkType() == 1) {
                    if (LoginUtility.isLogin()) {
                        // A relative path that starts with a slash gets the site's host prepended,
                        // so the web page receives an absolute address.
                        if (link.startsWith("/")) {
                            link = "http://www.sportsapp.example" + link;
                        }
                        Intent intent = new Intent(context, GQWebViewActivity.class);
                        intent.putExtra("title", newsBean.getTitle());
                        intent.putExtra("url", link);
                        intent.putExtra("isCanShare", true);
                        intent.putExtra("shareId", "" + newsBean.getId());
                        intent.putExtra("shareTitle", newsBean.getTitle());
                        startActivity(intent);
                    } else {
                        IntentUtils.gotoLoginActivity(getMyActivity());
                    }
                } else if (newsBean.getLinkType() == 2) {
                    Intent intent = new Intent(context, GQMatchDetailActivity.class);
                    if (!TextUtils.isEmpty("" + newsBean.getTabType())) {
                        intent.putExtra("CurrentIndex", ""+ newsBean.getTabType());
                    } else {
                        intent.putExtra("CurrentIndex", "0");
                    }
                    // For match links, url2 carries the match id that the detail screen reads as
                    // sid.
                    intent.putExtra("sid", link);
                    startActivity(intent);
                } else if (newsBean.getLinkType() == 3) {
                    // 如果是外链，使用浏览器打开
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        // The link is handed to any app that handles a VIEW action. A failure such
                        // as having no handler throws from startActivity and is caught here, so
                        // the tap simply does nothing.
                        Uri content_url = Uri.parse(link);
                        intent.setData(content_url);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (newsBean.getLinkType() == 4) {
                    if (LoginUtility.isLogin()) {
                        Intent intent = new Intent(getMyActivity(), GQArticleInfoActivity.class);
                        // For article links, url2 is the article id.
                        intent.putExtra("ArticleId", "" + link);
                        intent.putExtra("OddsType", MDropArticleGridView.ARTICLE_TYPE);
                        startActivity(intent);
                    } else {
                        IntentUtils.gotoLoginActivity(getMyActivity());
                    }
                } else if (newsBean.getLinkType() == 5) {
                    Intent intent = new Intent(getMyActivity(), GQUserCenter3Activity.class);
                    intent.putExtra("userNick", "分析师主页");
                    intent.putExtra("style", "1");
                    // For analyst links, url2 is the user id whose page is opened.
                    intent.putExtra("userId", link);
                    startActivity(intent);
                } else if (newsBean.getLinkType() == 6) {
                    Intent intent = new Intent(getMyActivity(), GQNewsInfoActivity.class);
                    intent.putExtra("title", "" + newsBean.getTitle());
                    intent.putExtra("content", "" + newsBean.getContent());
                    startActivity(intent);
                } else if (newsBean.getLinkType() == 7) {
                    // Types 7, 8, 9, 12, 13 and 16 open fixed in-app pages and ignore url2. Types
                    // 18 and 23 add url2 as the id query parameter.
                    Intent intent = new Intent(context, GQWebViewActivity.class);
                    intent.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/dxmode.html");
                    intent.putExtra("title", "八维指数");
                    intent.putExtra("nav_hidden","true");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (newsBean.getLinkType() == 8) {
                    Intent intent = new Intent(context, GQWebViewActivity.class);
                    intent.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/spfmode.html");
                    intent.putExtra("title", "临场胜平负");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (newsBean.getLinkType() == 9) {
                    Intent intent = new Intent(context, GQWebViewActivity.class);
                    intent.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/yamode.html");
                    intent.putExtra("title", "临场亚指");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else if (newsBean.getLinkType() == 12) {
                    Intent intent = new Intent(context, GQWebViewActivity.class);
                    intent.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/cpspfmode.html ");
                    intent.putExtra("title", "初始胜平负");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else if (newsBean.getLinkType() == 13) {
                    Intent intent = new Intent(context, GQWebViewActivity.class);
                    intent.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/cpyamode.html ");
                    intent.putExtra("title", "初始亚指");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else if (newsBean.getLinkType() == 16) {
                    Intent intent = new Intent(context, GQWebViewActivity.class);
                    intent.putExtra("title", "爆冷模型");
                    intent.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/blmode.html");
                    intent.putExtra("nav_hidden","true");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else if (newsBean.getLinkType() == 18) {
                    Intent intent = new Intent(context, GQWebViewActivity.class);
                    intent.putExtra("title", "滚球独家");
                    intent.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/fastnews-show.html?id="+newsBean.getUrl2());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }else if (newsBean.getLinkType() == 23) {
                    Intent intent = new Intent(context, GQWebViewActivity.class);
                    intent.putExtra("title", getString(R.string.title_qz_bbs_type_common));
                    intent.putExtra("url", "https://mobile.sportsapp.example/appH5/v8/board-show.html?id="+newsBean.getUrl2() );
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
        // Gives the banner the image list built above; the titles were already set, so images and
        // titles line up slide by slide.
        banner.update(bannerAarry);
    }

    /**
     * 赛事view
     */
    void initSaiShiView() {
        // Builds one page per match in matchBeans, showing both teams with their logos, the
        // league, the kick-off time, a live marker and three count labels. It then rebuilds the
        // match pager and its tab indicators around those pages.
        int colorBlue = ContextCompat.getColor(getActivity(), R.color.league_color);
        saiView.clear();
        for (int i = 0; i < matchBeans.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.item_find_saishi, null);
            ImageView imgSaiLeagueLeft = view.findViewById(R.id.imgSaiLeagueLeft);
            ImageView imgSaiLeagueRight = view.findViewById(R.id.imgSaiLeagueRight);
            ImageView imgSaiShiVideo = view.findViewById(R.id.imgSaiShiVideo);
            TextView txtSaiLeagueRight = view.findViewById(R.id.txtSaiLeagueRight);
            TextView txtSaiLeagueLeft = view.findViewById(R.id.txtSaiLeagueLeft);
            TextView txtFindSaiQingbao = view.findViewById(R.id.txtFindSaiQingbao);
            TextView txtFindFangan = view.findViewById(R.id.txtFindFangan);
            TextView txtFindMoxing = view.findViewById(R.id.txtFindMoxing);
            TextView txtLeagueName = view.findViewById(R.id.txtLeagueName);
            TextView txtLeagueTime = view.findViewById(R.id.txtLeagueTime);

            // Color.parseColor throws on a malformed value, so a bad color from the server falls
            // back to the league color instead of stopping the page build.
            if (!TextUtils.isEmpty(matchBeans.get(i).getColor())){
                try {
                    txtLeagueName.setTextColor(Color.parseColor(matchBeans.get(i).getColor()));
                }catch (Exception e){
                    txtLeagueName.setTextColor(colorBlue);
                }
            } else {
                txtLeagueName.setTextColor(colorBlue);
            }
            // Each count label is hidden when its count is zero, so a match with no information,
            // schemes or models shows none of these labels.
            txtFindSaiQingbao.setVisibility(matchBeans.get(i).getInfoCount()>0 ? View.VISIBLE : View.GONE);
            txtFindSaiQingbao.setText("情报 " + matchBeans.get(i).getInfoCount());
            txtFindFangan.setText("方案 " + matchBeans.get(i).getRecommendCount());
            txtFindMoxing.setText("模型 " + matchBeans.get(i).getModelCount());
            txtFindFangan.setVisibility(matchBeans.get(i).getRecommendCount()>0 ? View.VISIBLE : View.GONE);
            txtFindMoxing.setVisibility(matchBeans.get(i).getModelCount()>0 ? View.VISIBLE : View.GONE);
            txtSaiLeagueLeft.setText(matchBeans.get(i).getHometeam());
            txtSaiLeagueRight.setText(matchBeans.get(i).getGuestteam());
            txtLeagueName.setText(matchBeans.get(i).getLeague());
            txtLeagueTime.setText(DateUtil.dataToString(matchBeans.get(i).getMatchtime()));
            imgSaiShiVideo.setVisibility(matchBeans.get(i).isLive() ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(String.valueOf(matchBeans.get(i).getHometeamid()))) {
                // The team logo address is built by putting the team id into a fixed image path
                // pattern.
                ImageLoadDisplay.displayBallHead(imgSaiLeagueLeft, String.format("http://www.sportsapp.example/static/img/team/mobile/team_%s.png", String.valueOf(matchBeans.get(i).getHometeamid())));
            }
            if (!TextUtils.isEmpty(String.valueOf(matchBeans.get(i).getGuestteamid()))) {
                ImageLoadDisplay.displayBallHead(imgSaiLeagueRight, String.format("http://www.sportsapp.example/static/img/team/mobile/team_%s.png", String.valueOf(matchBeans.get(i).getGuestteamid())));
            }
            // The page index is stored as the view's tag so the click listener can find its match;
            // for example, tag 2 reads matchBeans.get(2).
            view.setTag(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the tag rather than the loop variable; each page's own index was stored
                    // in its tag above.
                    int i = Integer.valueOf(view.getTag().toString());
                    MobclickAgent.onEvent(getMyActivity().getApplicationContext(),"02018");
                    Intent intent = new Intent(context, GQMatchDetailActivity.class);

                    intent.putExtra("sid", String.valueOf(matchBeans.get(i).getMid()));
                    // 比赛已开始或已结束的状态打开第 4 页
                    if (matchBeans.get(i).getMatchState() == 1
                            || matchBeans.get(i).getMatchState() == 3
                            || matchBeans.get(i).getMatchState() == 2
                            || matchBeans.get(i).getMatchState() == 4 || matchBeans
                            .get(i).getMatchState() == -1) {
                        // Any other state, including 0, opens the detail screen at tab 0.
                        intent.putExtra("CurrentIndex", "4");
                    } else {
                        intent.putExtra("CurrentIndex", "0");
                    }

                    startActivity(intent);
                }
            });
            view.findViewById(R.id.imgFindSaiLeft).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arrows are bounded by the pager's current item and step from mSaiIndex:
                    // on the first page the left arrow does nothing, and on the last page the
                    // right arrow does nothing.
                    if (SaiShiPager.getCurrentItem() > 0)
                        SaiShiPager.setCurrentItem(mSaiIndex - 1);
                }
            });
            view.findViewById(R.id.imgFindSaiRight).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SaiShiPager.getCurrentItem() < saiAdapter.getCount() - 1)
                        SaiShiPager.setCurrentItem(mSaiIndex + 1);
                }
            });
            saiView.add(view);
        }
        // Draws a white background with a translucent shadow behind the match card.
        ShadowDrawable.setShadowDrawable(latSaiShi, Color.parseColor("#ffffff"), dip2px(getActivity(), 6.0F),
                Color.parseColor("#0d000000"), dip2px(getActivity(), 12.0F), 0, 0);

        saiAdapter = new MyAdapter(saiView);
        SaiShiPager.setAdapter(saiAdapter);
        for (int i = 0; i < matchBeans.size(); i++) {
            SaiShiTab.addTab(SaiShiTab.newTab().setTag(i));
        }
        // The limit equals the match count, so every match page stays attached instead of being
        // destroyed and re-added while the user swipes.
        SaiShiPager.setOffscreenPageLimit(matchBeans.size());

        SaiShiTab.setupWithViewPager(SaiShiPager);


        int tabCount = SaiShiTab.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            SaiShiTab.getTabAt(i).setCustomView(getTabSaiView(i));
        }

        SaiShiPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Repaints every match tab's indicator so that only the selected one uses the
                // highlighted image, then saves the index that the arrow buttons step from.
                int tabCount = SaiShiTab.getTabCount();
                for (int position = 0; position < tabCount; position++) {
                    View view = SaiShiTab.getTouchables().get(position);
                    ImageView imageView = view.findViewById(R.id.imgLine);

                    if (i == position) {
                        imageView.setBackgroundResource(R.drawable.icon_lishitongpei_line3);
                    } else {
                        imageView.setBackgroundResource(R.drawable.icon_lishitongpei_line2);
                    }
                }

                mSaiIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    void initSchemeView() {
        recyleFangan.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so that this list scrolls together with the outer page
        // instead of on its own.
        recyleFangan.setNestedScrollingEnabled(false);
        findFanganAdapter = new GQFindFanganAdapter(getActivity());
        recyleFangan.setAdapter(findFanganAdapter);
    }

    void initTieziView() {
        recyleTieZi.setLayoutManager(new LinearLayoutManager(getContext()));
        recyleTieZi.setNestedScrollingEnabled(false);
        tieziAdapter = new GQFindTieziAdapter(getActivity());
        recyleTieZi.setAdapter(tieziAdapter);
    }

    @Override
    public void onTaskStart(int taskId) {
        super.onTaskStart(taskId);
    }

    /**
     * Runs once for each queued task id and sends that section's request with fresh parameters.
     * Ids not handled here fall through to the base class.
     */
    @Override
    public Object onTaskLoading(int taskId) {
        if (taskId == 256) {
            bannerBean.clearPrams();
            bannerBean.addParams("onSite", "1");
            bannerBean.addParams("type", "0");
            return request(bannerBean);
        } else if (taskId == 4114) {
            indexSelected.clearPrams();
            // The scheme page sent is whatever noticePage holds at this moment; onTaskFinish moves
            // it forward or resets it.
            indexSelected.addParams("page", "" + noticePage);
            return request(indexSelected);
        } else if (taskId == 259) {
            circleBean.clearPrams();
            // Asks for up to 10 posts, starting from 1.
            circleBean.addParams("limitStart", String.valueOf(1));
            circleBean.addParams("limitNum", String.valueOf(10));
            return request(circleBean);
        }else if (taskId == 261) {
            entryBean.clearPrams();
            return request(entryBean);
        }else if (taskId == 260) {
            indexMatch.clearPrams();
            return request(indexMatch);
        }

        return super.onTaskLoading(taskId);
    }

    @Override
    public void onTaskFinish(int taskId, Object taskResult) {
        super.onTaskFinish(taskId, taskResult);
        Log.e("onTask", "body:" + taskResult);
        ResultParse result = new ResultParse(taskResult);
        // A failed result of any task only ends loading and shows the server message; it returns
        // before any section is touched, so the old data stays on screen.
        if (!result.isSuccess()) {
            endLoading();
            ToastUtils.toastShort(result.getMsg());
            return;
        }
        if (taskId == 4114) {
            ProgrammeDean resultParse = result.parseRankingRecommend();
            // If page 1 is empty, the scheme section is hidden. If a later page is empty, the page
            // resets to 1 and the request is sent again, so going past the last page wraps around.
            // For example, pages 1 and 2 are full and page 3 is empty, so page 1 is loaded again.
            if (resultParse==null || ListUtils.isEmpty(resultParse.getRankingRecommend())){
                //结果为空：第一页时隐藏方案区，否则从第一页重新请求
                if (noticePage == 1){
                    endLoading();
                    layFangan.setVisibility(View.GONE);
                }else {
                    if (MApplication.chanelName.contains("xiaomi")) {
                        layFangan.setVisibility(View.GONE);
                    } else {
                        layFangan.setVisibility(View.VISIBLE);
                    }
                    noticePage=1;
                    newTask(4114);
                }

            }else {
                if (MApplication.chanelName.contains("xiaomi")) {
                    layFangan.setVisibility(View.GONE);
                } else {
                    layFangan.setVisibility(View.VISIBLE);
                }
                endLoading();
                schemeData.clear();
                // Null entries from the parsed list are removed in place before the list is copied
                // into the adapter's data.
                List<RankingRecommend> removeData = removeNull(resultParse.getRankingRecommend());
                schemeData.addAll(removeData);
                // A page with fewer than two entries counts as the last one. One entry sends the
                // next request back to page 1; five entries move it on to the following page. The
                // size checked is the list after null removal, since removeNull edits that same
                // list.
                if (resultParse.getRankingRecommend().size() < 2){
                    noticePage = 1;
                }else {
                    noticePage++;
                }
                findFanganAdapter.setData(schemeData);
            }
        } else if (taskId == 259) {
            endLoading();
            // This local list hides the tieziList field, which this code never fills.
            List<FindTieziBean> tieziList = result.parseAllFindTieziData();
            if (tieziList != null && tieziList.size() != 0) {
                layTiezi.setVisibility(View.VISIBLE);
            } else {
                layTiezi.setVisibility(View.GONE);
            }
            tieziAdapter.setData(tieziList);
        } else if (taskId == 256) {
            endLoading();
            // The response body is parsed straight into a new list that replaces mNewsBeen, which
            // initBanner then reads.
            mNewsBeen = JSONParse.getGson().fromJson(String.valueOf(result.getBody()), new TypeToken<List<IndexNewsBean>>() {
            }.getType());
            initBanner();
        } else if (taskId == 261) {
            endLoading();
            findEntryListBeans = JSONParse.getGson().fromJson(String.valueOf(result.getBody()), new TypeToken<List<FindEntryListBean>>() {
            }.getType());
            layHeadGuide.setVisibility(View.VISIBLE);
            // Rebuilds the shortcut pages from the new entries.
            setHeadViews();
        } else if (taskId == 260) {
            endLoading();
            List<FindIndexMatchBean> matchBeanList = JSONParse.getGson().fromJson(String.valueOf(result.getBody()), new TypeToken<List<FindIndexMatchBean>>() {
            }.getType());
            // A non-empty list replaces matchBeans and rebuilds the pages. An empty list hides the
            // section and leaves the old data in place.
            if (matchBeanList.size()>0){
                matchBeans.clear();
                matchBeans.addAll(matchBeanList);
                laySaishiAll.setVisibility(View.VISIBLE);
                initSaiShiView();
            }else {
                laySaishiAll.setVisibility(View.GONE);
            }


        }
    }

    /**
     * 去除空值
     */
    public static <T> List<T> removeNull(List<? extends T> data) {
        // Removes every null element from the given list in place, using removeAll with a
        // one-element set that holds only null, and returns that same list cast to List<T>. The
        // list passed in must therefore be mutable. The cast can't break element types, because
        // every element is already a T.
        data.removeAll(Collections.singleton(null));
        return (List<T>) data;
    }

    @Override
    protected int setContentLayout() {
        return R.layout.fragment_find;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings when the view is torn down, after the base class has finished
        // its own teardown.
        unbinder.unbind();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Queues the same five tasks as initView. noticePage is not reset, so a refresh shows the
        // next scheme page. finishRefresh is called right away, so the pull indicator closes
        // before the data arrives, while the loading state stays until the responses end it.
        showLoading();
        newTask(256);
        newTask(261);
        newTask(4114);
        newTask(259);
        newTask(260);
        refreshLayout.finishRefresh();
    }
}

/*
 * Builds the set of tabbed pages for a view pager, choosing a fragment class for each title bean
 * from a numeric page type and, within most page types, the bean's titleId. All pages are created
 * up front in init when the adapter is constructed, and they are stored beside their titles in two
 * index-aligned lists. The paging callbacks then just read those lists. The constructors differ
 * only in which extra values they store before init runs: a user id, odds and record type strings,
 * or a filter bean. Later, the refresh and data-change helpers walk the same stored fragment
 * instances to push new values into the matching page classes.
 */
package com.zendedex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zendedex.activity.home.Tab1ColdActivity;
import com.zendedex.app.BaseFragment;
import com.zendedex.beans.GQFilterBean;
import com.zendedex.beans.GQPagerTitleBean;
import com.zendedex.fragments.FragmentAnalyst1;
import com.zendedex.fragments.FragmentAnalyst2;
import com.zendedex.fragments.FragmentArticle;
import com.zendedex.fragments.FragmentArticleFilterAll;
import com.zendedex.fragments.FragmentArticleFilterOther;
import com.zendedex.fragments.FragmentChoiceMatch;
import com.zendedex.fragments.FragmentIndex;
import com.zendedex.fragments.FragmentIndexIntel;
import com.zendedex.fragments.FragmentRecord;
import com.zendedex.fragments.FragmentStatueRecord;
import com.zendedex.fragments.FragmentTransaction;
import com.zendedex.fragments.MyGuessStatisticFragment;
import com.zendedex.fragments.MyStatisticPageFragment;
import com.zendedex.fragments.ScoreFilterGameFragment;
import com.zendedex.fragments.ScoreFilterHandicapFragment;
import com.zendedex.fragments.article.FragmentArticleDC;
import com.zendedex.fragments.follow.FollowExpertFragment;
import com.zendedex.fragments.follow.FollowExpertProgrammeFragment;
import com.zendedex.fragments.follow.FollowFragment;
import com.zendedex.fragments.handicap.HandicapFilterDxFragment;
import com.zendedex.fragments.handicap.HandicapFilterRqFragment;
import com.zendedex.fragments.home.FragmentStatisticalDXQ;
import com.zendedex.fragments.home.FragmentStatisticalSPF;
import com.zendedex.fragments.home.FragmentStatisticalYa;
import com.zendedex.fragments.league.LeagueFilterAllFragment;
import com.zendedex.fragments.league.LeagueFilterBdFragment;
import com.zendedex.fragments.league.LeagueFilterJcFragment;
import com.zendedex.fragments.league.LeagueFilterZcFragment;
import com.zendedex.fragments.list.FragmentListAll;
import com.zendedex.fragments.list.FragmentListGuess;
import com.zendedex.fragments.list.FragmentListGuessAll;
import com.zendedex.fragments.list.FragmentListGuessMonth;
import com.zendedex.fragments.list.FragmentListGuessWeek;
import com.zendedex.fragments.list.FragmentListMonth;
import com.zendedex.fragments.list.FragmentListRN;
import com.zendedex.fragments.list.FragmentListWeek;
import com.zendedex.fragments.odds.FragmentAbnormalAll;
import com.zendedex.fragments.odds.GQoddAbnormalFragment;
import com.zendedex.fragments.odds.GQoddGuestFragment;
import com.zendedex.fragments.odds.GQoddHomeFragment;
import com.zendedex.fragments.odds.GQoddPFragment;
import com.zendedex.fragments.pre.ReleaseArticlePre1;
import com.zendedex.fragments.pre.ReleaseArticlePre2;
import com.zendedex.fragments.pre.ReleaseArticlePre3;
import com.zendedex.fragments.pre.ReleaseArticlePre4;
import com.zendedex.fragments.programme.ProgrammeHomepageFragment;
import com.zendedex.fragments.programme.ProgrammeImmediateFragment;
import com.zendedex.fragments.programme.ProgrammeJustFragment;
import com.zendedex.fragments.programme.ProgrammeLianHongFragment;
import com.zendedex.fragments.programme.ProgrammeShenglvFragment;
import com.zendedex.fragments.programme.ProgrammeTabFragment;
import com.zendedex.fragments.programme.ProgrammeYingLiFragment;
import com.zendedex.fragments.rank.FragmentRankLh;
import com.zendedex.fragments.rank.FragmentRankPh;
import com.zendedex.fragments.rank.FragmentRankRq;
import com.zendedex.fragments.rank.FragmentRankYl;
import com.zendedex.fragments.record.FragmentRecordDXQ;
import com.zendedex.fragments.record.FragmentRecordSPF;
import com.zendedex.fragments.record.FragmentRecordYA;
import com.zendedex.fragments.releaseprogramme.ReleaseProgrammeSPF;
import com.zendedex.fragments.releaseprogramme.ReleaseProgrammeSPF22;
import com.zendedex.fragments.releaseprogramme.ReleaseProgrammeSPF33;
import com.zendedex.fragments.score.FragmentScoreFilter1;
import com.zendedex.fragments.score.FragmentScoreFilter2;
import com.zendedex.fragments.score.FragmentScoreFilter3;
import com.zendedex.fragments.tran.FragmentTranAll;
import com.zendedex.fragments.tran.FragmentTranLost;
import com.zendedex.fragments.tran.FragmentTranWin;

import java.util.ArrayList;
import java.util.List;

public class GQPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Index-aligned with mFragments: position i holds the title of the fragment at position i,
     * because init appends to both lists in the same loop pass.
     */
    private final List<String> mFragmentTitles = new ArrayList<>();
    private final List<BaseFragment> mFragments = new ArrayList<>();

    /**
     * Source list for init, with one page per bean in list order; it is kept by reference and not
     * copied.
     */
    private List<GQPagerTitleBean> mTitleBeans;

    /**
     * Picks which branch of init builds the pages, for example 5 for the rank tabs or 23 for the
     * odds tabs. A value that matches no branch leaves the fragment unassigned for that bean.
     */
    private int pageType = 0;

    /**
     * Read only by page types 6, 33 and 34, which pass it to setFilterBean on each page they
     * create.
     */
    private GQFilterBean filterBean;

    /**
     * Used only by page type 2, which passes it to the FragmentTransaction constructor; it stays
     * "" unless the first constructor is used.
     */
    private String userId = "";

    /**
     * ODDSTYPE
     */
    private String oddsType = "";
    /**
     * Together with oddsType, this is passed only to FragmentRecord in page type 3, and it stays
     * "" unless the second constructor is used.
     */
    private String recordType = "";

    /**
     * Constructor for pages that need a user id, such as page type 2; oddsType and recordType keep
     * their "" defaults.
     */
    public GQPagerAdapter(FragmentManager fm, List<GQPagerTitleBean> titleBeans, int pageType, GQFilterBean filterBean, String userId) {
        super(fm);
        mTitleBeans = titleBeans;
        mFragments.clear();
        mFragmentTitles.clear();
        this.pageType = pageType;
        this.filterBean = filterBean;
        this.userId = userId;
        // Must run after all fields are assigned, because the branches read userId, oddsType,
        // recordType and filterBean while building each page.
        init();
    }

    /**
     * Constructor for record pages (page type 3), where each page is built from oddsType, the
     * bean's titleId and recordType; userId stays "".
     */
    public GQPagerAdapter(FragmentManager fm, List<GQPagerTitleBean> titleBeans, int pageType, String oddsType, String recordType, GQFilterBean filterBean) {
        super(fm);
        mTitleBeans = titleBeans;
        mFragments.clear();
        mFragmentTitles.clear();
        this.pageType = pageType;
        this.oddsType = oddsType;
        this.filterBean = filterBean;
        this.recordType = recordType;
        init();
    }

    /** 这里自定一个构造函数初始化数据*/
    public GQPagerAdapter(FragmentManager fm, List<GQPagerTitleBean> titleBeans, int pageType, GQFilterBean filterBean) {
        // Used for filter pages; userId, oddsType and recordType all keep their "" defaults.
        super(fm);
        mTitleBeans = titleBeans;
        mFragments.clear();
        mFragmentTitles.clear();
        this.pageType = pageType;
        this.filterBean = filterBean;
        init();
    }

    public GQPagerAdapter(FragmentManager fm, List<GQPagerTitleBean> titleBeans, int pageType) {
        // Passes a null filterBean, so page types 6, 33 and 34 built this way hand null to
        // setFilterBean.
        this(fm, titleBeans, pageType, null);
    }

    /**
     * 根据页面类型初始化
     */
    private void init() {
        // Declared outside the loop, so each pass relies on one branch below to reassign it before
        // the shared setters at the end of the pass.
        BaseFragment fragment = null;
        // One fragment per bean. For example, page type 6 with beans whose titleIds are 0, 1 and 2
        // yields FragmentScoreFilter1, FragmentScoreFilter2 and FragmentScoreFilter3, in that
        // order.
        for(GQPagerTitleBean bean:mTitleBeans){
            if(pageType == 0){ //精选方案 - 作者方案
                fragment = new FragmentArticle();
            }else if(pageType == 1){//排行榜 - 总
                // Fully qualified because the imported FragmentListRN comes from the list package
                // and is the one page type 14 uses; the two are different classes.
                fragment = new com.zendedex.fragments.FragmentListRN();
            }else if(pageType == 2){//作者主页 - 交易记录
                fragment = new FragmentTransaction(userId);
            }else if(pageType == 3){//计算器 - 历史返还率
                // Each record tab gets its own titleId, so tabs share oddsType and recordType but
                // differ by id.
                fragment = new FragmentRecord(oddsType, bean.getTitleId(), recordType);
            } else if(pageType == 4){//作者主页 - 统计
                fragment = new MyStatisticPageFragment();
                // This user id is set again from the same titleType after the chain, so both calls
                // store the same string.
                fragment.setUserId(bean.getTitleType() + "");
            } else if(pageType == 5){//录单
                if(bean.getTitleId() == 0){//排名
                    fragment = new FragmentRankPh();
                }else if(bean.getTitleId() == 1){//联红
                    fragment = new FragmentRankLh();
                }else if(bean.getTitleId() == 2){//盈利榜
                    fragment = new FragmentRankYl();
                }else if(bean.getTitleId() == 3){//让球用户
                    fragment = new FragmentRankRq();
                }
            }else if(pageType == 6){
                if(bean.getTitleId() == 0){
                    fragment = new FragmentScoreFilter1();
                }else if(bean.getTitleId() == 1){
                    fragment = new FragmentScoreFilter2();
                }else if(bean.getTitleId() == 2){
                    fragment = new FragmentScoreFilter3();
                }
                // Runs after whichever score filter page was chosen, so all pages of this type
                // share the same filter bean instance.
                fragment.setFilterBean(filterBean);
            }else if(pageType == 7){//专家分析
                if(bean.getTitleId() == 0){
                    // Only titleId 0 gets FragmentAnalyst1; any other id, including negative or
                    // unknown ones, falls to FragmentAnalyst2.
                    fragment = new FragmentAnalyst1();
                }else{
                    fragment = new FragmentAnalyst2();
                }
            }else if(pageType == 8){//三剑客
                if(bean.getTitleId() == 0){
                    // Only titleId 0 is handled for this page type.
                    fragment = new FragmentArticleDC();
                }
            }else if(pageType == 10){//赛事日程
                if(bean.getTitleId() == 0){
                    // Same split as page type 7: 0 builds the "all" page and every other id builds
                    // FragmentArticleFilterOther.
                    fragment = new FragmentArticleFilterAll();
                }else{
                    fragment = new FragmentArticleFilterOther();
                }
            }else if(pageType == 11){//选择比赛
                fragment = new FragmentChoiceMatch();
            }else if(pageType == 13){//胜负趋势
                fragment = new FragmentIndexIntel();
            }else if(pageType == 14){//比赛
                // The ids are tested in the order 1, 2, 4, 3: 3 maps to FragmentListAll and 4 to
                // FragmentListMonth, so tab order depends on bean order, not on the numbers.
                if(bean.getTitleId() == 1){
                    fragment = new FragmentListRN();
                }else if(bean.getTitleId() == 2){
                    fragment = new FragmentListWeek();
                }else if(bean.getTitleId() == 4){
                    fragment = new FragmentListMonth();
                }else if(bean.getTitleId() == 3){
                    fragment = new FragmentListAll();
                }
            }else if(pageType == 15){//猜指数统计
                // Uses the same id mapping as page type 14, with the guess variants: 3 is all and
                // 4 is month.
                if(bean.getTitleId() == 1){
                    fragment = new FragmentListGuess();
                }else if(bean.getTitleId() == 2){
                    fragment = new FragmentListGuessWeek();
                }else if(bean.getTitleId() == 4){
                    fragment = new FragmentListGuessMonth();
                }else if(bean.getTitleId() == 3){
                    fragment = new FragmentListGuessAll();
                }
            }else if(pageType == 16){//我的猜指数
                fragment = new FragmentAbnormalAll();
            }else if(pageType == 20){//交易
                // Id 3 is the all page, checked first, while 1 and 2 are the win and lost pages.
                if(bean.getTitleId() == 3){
                    fragment = new FragmentTranAll();
                }else if(bean.getTitleId() == 1){
                    fragment = new FragmentTranWin();
                }else if(bean.getTitleId() == 2){
                    fragment = new FragmentTranLost();
                }
            }else if(pageType == 21){//详细战绩
                if(bean.getTitleId() == 1){
                    fragment = new FragmentRecordSPF();
                }else if(bean.getTitleId() == 2){
                    fragment = new FragmentRecordYA();
                }else if(bean.getTitleId() == 3){
                    fragment = new FragmentRecordDXQ();
                }
            }else if(pageType == 22){//指数 - 进疗中...
                fragment = new FragmentIndex();
            }else if(pageType == 23){//指数 - 异常数据
                if(bean.getTitleId() == 0){
                    fragment = new GQoddAbnormalFragment();
                }else if(bean.getTitleId() == 1){
                    fragment = new GQoddHomeFragment();
                }else if(bean.getTitleId() == 2){
                    fragment = new GQoddPFragment();
                }else if(bean.getTitleId() == 3){
                    fragment = new GQoddGuestFragment();
                }
            }else if(pageType == 24){//指数 - 数据统计
                if(bean.getTitleId() == 0){
                    fragment = new FragmentStatisticalYa();
                }else if(bean.getTitleId() == 1){
                    fragment = new FragmentStatisticalDXQ();
                }else if(bean.getTitleId() == 2){
                    fragment = new FragmentStatisticalSPF();
                }
            }else if(pageType == 27){//冷门
                // Assigned to a BaseFragment variable, so Tab1ColdActivity is a BaseFragment
                // subtype and is handled like every other page here.
                fragment = new Tab1ColdActivity();
            }else if(pageType == 28){//发布文章 - 选择预测
                if(bean.getTitleId() == 0){
                    fragment = new ReleaseArticlePre1();
                }else if(bean.getTitleId() == 1){
                    fragment = new ReleaseArticlePre2();
                }else if(bean.getTitleId() == 2){
                    fragment = new ReleaseArticlePre3();
                }else if(bean.getTitleId() == 3){
                    fragment = new ReleaseArticlePre4();
                }
            }else if(pageType == 30){//统计 -  其他用的！
                fragment = new MyGuessStatisticFragment();
                fragment.setUserId(bean.getTitleType() + "");
            }else if(pageType == 33){//赛事 - 筛选 - 饼状图
                if(bean.getTitleId() == 0){
                    fragment = new LeagueFilterAllFragment();
                }else if(bean.getTitleId() == 1){
                    fragment = new LeagueFilterJcFragment();
                }else if(bean.getTitleId() == 2){
                    fragment = new LeagueFilterZcFragment();
                }else if(bean.getTitleId() == 3){
                    fragment = new LeagueFilterBdFragment();
                }
                // Filter bean applied after the league page is chosen, as for page types 6 and 34.
                fragment.setFilterBean(filterBean);
            }else if(pageType == 34){//让球
                if(bean.getTitleId() == 0){
                    fragment = new HandicapFilterRqFragment();
                }else if(bean.getTitleId() == 1){
                    fragment = new HandicapFilterDxFragment();
                }
                fragment.setFilterBean(filterBean);
            }else if(pageType == 35){//比分
                if(bean.getTitleId() == 0){
                    fragment = new ScoreFilterGameFragment();
                }else if(bean.getTitleId() == 1){
                    fragment = new ScoreFilterHandicapFragment();
                }
            }else if(pageType == 36){//方案 首页
                if(bean.getTitleId() == 0){
                    fragment = new ProgrammeHomepageFragment();
                }else if(bean.getTitleId() == 1){
                    fragment = new FollowFragment();
                }
            }else if(pageType == 37){//专家
                if(bean.getTitleId() == 0){
                    fragment = new FollowExpertProgrammeFragment();
                }else if(bean.getTitleId() == 1){
                    fragment = new FollowExpertFragment();
                }
            }else if(pageType == 38){//方案
                if(bean.getTitleId() == 0){
                    fragment = new ProgrammeJustFragment();
                }else if(bean.getTitleId() == 1){
                    fragment = new ProgrammeImmediateFragment();
                }else if(bean.getTitleId() == 2){
                    fragment = new ProgrammeShenglvFragment();
                }else if(bean.getTitleId() == 3){
                    fragment = new ProgrammeLianHongFragment();
                }else if(bean.getTitleId() == 4){
                    fragment = new ProgrammeYingLiFragment();
                }
            }else if(pageType == 39){//发布方案筛选
                if(bean.getTitleId() == 0){
                    fragment = new ReleaseProgrammeSPF();
                }else if(bean.getTitleId() == 1){
                    fragment = new ReleaseProgrammeSPF22();
                }else if(bean.getTitleId() == 2){
                    fragment = new ReleaseProgrammeSPF33();
                }
            }else if(pageType == 40){//统计 - 身份
                if(bean.getTitleId() == 0){
                    // The constructor argument equals the titleId itself, so ids 0 to 3 give
                    // FragmentStatueRecord(0) to FragmentStatueRecord(3).
                    fragment = new FragmentStatueRecord(0);
                }else if(bean.getTitleId() == 1){
                    fragment = new FragmentStatueRecord(1);
                }else if(bean.getTitleId() == 2){
                    fragment = new FragmentStatueRecord(2);
                }else if(bean.getTitleId() == 3){
                    fragment = new FragmentStatueRecord(3);
                }
            }else if(pageType == 41){//方案
                if(bean.getTitleId() == 0){
                    // The constructor argument is titleId plus one; for example, titleId 2 builds
                    // ProgrammeTabFragment(3).
                    fragment = new ProgrammeTabFragment(1);
                }else if(bean.getTitleId() == 1){
                    fragment = new ProgrammeTabFragment(2);
                }else if(bean.getTitleId() == 2){
                    fragment = new ProgrammeTabFragment(3);
                }else if(bean.getTitleId() == 3){
                    fragment = new ProgrammeTabFragment(4);
                }
            }
            // Applied to every page whatever its type: the type is the bean's titleId, and the
            // user id is titleType turned into a string, so a titleType of 5 becomes "5".
            fragment.setType(bean.getTitleId());
            fragment.setUserId(bean.getTitleType() + "");
            mFragments.add(fragment);
            // Appended in the same pass as the fragment, which keeps the two lists the same length
            // and aligned.
            mFragmentTitles.add(bean.getTitleName());
        }
    }

    @Override
    public Fragment getItem(int index) {
        // Returns the instance built in init rather than creating one, so the pager always shows
        // the same object for a given index.
        return mFragments.get(index);
    }

    @Override
    public int getCount() {
        // Equals the number of title beans given at construction, since init adds exactly one
        // fragment per bean.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int index) {
        // Indexes the title list, which is aligned with mFragments.
        return mFragmentTitles.get(index);
    }

    /**
     * Returns the adapter's own list, so callers see the same fragment instances the pager
     * displays.
     */
    public List<BaseFragment> getFragments(){
        return mFragments;
    }


    public void refreshUI(){
        // Calls refresh on every stored page, including pages not currently on screen.
        for(BaseFragment fragment:mFragments){
            fragment.refresh();
        }
    }

    /**
     * Sets the stages type only on FragmentRecord pages (page type 3) before their refresh; all
     * other pages are refreshed unchanged.
     */
    public void refreshUI(String stagesType){
        for(BaseFragment fragment:mFragments){
            if(fragment instanceof FragmentRecord){
                ((FragmentRecord)fragment).setStagestype(stagesType);
            }
            fragment.refresh();
        }
    }

    /**
     * Forwards both values only to FragmentAbnormalAll pages (page type 16) and does not call
     * refresh, so any redraw is up to changeDatas.
     */
    public void changeOddData(String c1, String c2){
        for(BaseFragment fragment:mFragments){
            if(fragment instanceof FragmentAbnormalAll){
                ((FragmentAbnormalAll)fragment).changeDatas(c1, c2);
            }
        }
    }

    // Always treat pages as changed so they are rebuilt on notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

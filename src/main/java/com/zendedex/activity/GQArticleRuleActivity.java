/*
 * Builds a fixed list of rule sections and shows them in a vertical RecyclerView with divider
 * lines. Each section is an ArticleRuleBean whose title comes from a string resource and whose
 * content is a list holding one long text, with its numbered items separated by line breaks. The
 * constructor creates the empty list, setData fills it, and initView calls setData before building
 * the adapter, so the adapter gets the full list when it is created. initView uses recyclerView
 * directly, so the view binding must already have run.
 */
package com.zendedex.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zendedex.R;
import com.zendedex.adapter.GQArticleRuleAdapter;
import com.zendedex.app.BaseActivity;
import com.zendedex.beans.article.ArticleRuleBean;
import com.zendedex.ui.DividerItemDecoration;

import java.util.ArrayList;

/**
 * 推荐规则页面
 *
 */
public class GQArticleRuleActivity extends BaseActivity {

    /**
     * Section list that the adapter displays. The constructor creates it and only setData adds to
     * it.
     */
    ArrayList<ArticleRuleBean> articleRuleBeen;

    @BindView(R.id.id_rule_recycleview)
    RecyclerView recyclerView;

    GQArticleRuleAdapter mAdapter;


    /**
     * Creating the list here means setData can add to it without a null check, whenever it runs.
     */
    public GQArticleRuleActivity() {
        super();
        articleRuleBeen = new ArrayList<>();
    }

    @Override
    protected void initView() {
        // This must run before the adapter is built so the list already holds all six sections.
        // setData never clears the list, so a second call would add each section again.
        setData();
        // The rows are fixed, so the RecyclerView can skip measuring itself again when the adapter
        // content changes.
        recyclerView.setHasFixedSize(true);
        // 设置管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 设置分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        // 设置适配器
        mAdapter = new GQArticleRuleAdapter(context, articleRuleBeen);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void bindDataToView() {

    }

    @Override
    public int getLayoutContent() {
        return R.layout.activity_article_rule;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Screen title; the section titles themselves come from string resources in setData.
        setTitle("推荐市场规则");
    }


    /**
     * Builds six sections and adds them to articleRuleBeen in display order. Each content list has
     * exactly one string. It uses getResources, so it needs the activity's resources, and it is
     * called from initView.
     */
    public void setData() {

        //第一条
        ArticleRuleBean articleRuleBean1 = new ArticleRuleBean();
        articleRuleBean1.setTitle(getResources().getString(R.string.article_rule_title1));
        ArrayList<String> article1 = new ArrayList<>();
        article1.add("1、下载滚球APP，注册并登录滚球体育账号；\n" +
                "2、点击右下方“我的”，找到“申请分析师”；\n" +
                "3、点击进入“申请分析师”页面，按要求填写资料信息，点击“提交审核”即可；\n" +
                "4、分析师审核周期为1-2个工作日，审核后以站内信的方式告知审核结果。审核成功即可成为滚球体育分析师，发布比赛推荐；");
        articleRuleBean1.setContent(article1);

        //第二条
        ArticleRuleBean articleRuleBean2 = new ArticleRuleBean();
        articleRuleBean2.setTitle(getResources().getString(R.string.article_rule_title2));
        ArrayList<String> article2 = new ArrayList<>();
        article2.add("成为分析师后，有两种种方式可以发布比赛推荐：\n" +
                "1、在APP首页点击下方“推荐”，进入推荐大厅后找到右上方写推荐按钮，进入发布推荐；\n" +
                "2、从“比分”或其他入口进入比赛列表后选取一场比赛，然后点击“推荐”，找到右下方写推荐按钮，点击进入发布推荐；");
        articleRuleBean2.setContent(article2);
        //第三条
        ArticleRuleBean articleRuleBean3 = new ArticleRuleBean();
        articleRuleBean3.setTitle(getResources().getString(R.string.article_rule_title3));
        ArrayList<String> article3 = new ArrayList<>();
        article3.add("1、分析师可对单场比赛发布胜平负、竞彩亚盘、大小球三种玩法的推荐，其中胜平负和竞彩亚盘只能选择其中之一进行推荐；\n" +
                "2、分析师所发布的推荐赔率需≥1.60；\n" +
                "3、分析师发布推荐的截止时间为比赛开始前5分钟；\n" +
                "4、分析师发布推荐时，需填写分析内容，分析内容不得低于30字，最多500字；\n" +
                "5、分析师推荐的比赛如遇不可抗力因素（推迟，腰斩，取消，待定等），24小时内无法确定赛果的，均做无效处理，不计入战绩统计；");
        articleRuleBean3.setContent(article3);
        //第四条
        ArticleRuleBean articleRuleBean4 = new ArticleRuleBean();
        articleRuleBean4.setTitle(getResources().getString(R.string.article_rule_title4));
        ArrayList<String> article4 = new ArrayList<>();
        article4.add("1、分析师推荐内容逻辑不清，语句不通或无明确个人观点、表述模棱两可的，平台将予以删除；\n" +
                "2、推荐内容与网络上文章过度相似，且推荐发文时间迟于网络文章发文时间，视为抄袭，将予以删除。若有多次抄袭行为，经平台工作人员多次劝告无效者，将取消其分析师资格；\n" +
                "3、遭到平台用户多次举报有其他违规行为的，经过核实，可取消其分析师资格；\n" +
                "4、利用规则漏洞恶意获取利益的（包括但不限于一人多号等），直接对其永久封禁；\n" +
                "5、推荐内容中包含广告、政治、色情、非法博彩信息等内容的，直接对其永久封禁，情节严重者将追究其法律责任；");
        articleRuleBean4.setContent(article4);
        //第五条
        ArticleRuleBean articleRuleBean5 = new ArticleRuleBean();
        articleRuleBean5.setTitle(getResources().getString(R.string.article_rule_title5));
        ArrayList<String> article5 = new ArrayList<>();
        article5.add("滚球体育建立了最科学的战绩统计系统，并通过排行榜公布推荐战绩最优秀的分析师。\n" +
                "排行榜分为专家榜、人气榜、连红榜、明灯榜\n" +
                "\n" +
                "专家榜\n" +
                "专家榜依据分析师周期内盈利率排序，用户可自行选择统计周期。具体排行规则如下：\n" +
                "近7天、周榜：周期内有效推荐场次≥10场且盈利率为正；\n" +
                "月榜：每月有效推荐场次≥40场且盈利率为正，若连续7天未参与推荐，则取消上榜资格；\n" +
                "总榜：累计推荐≥100场且盈利率为正，若连续30天内未参与推荐，则取消上榜资格；\n" +
                "\n" +
                "人气榜\n" +
                "以分析师粉丝数量从高到低排序；若连续30天未推荐则取消上榜资格；\n" +
                "\n" +
                "连红榜\n" +
                "分析师发布推荐达到三连红及以上即可上榜；若连续7天未推荐则取消上榜资格；\n" +
                "\n" +
                "明灯榜\n" +
                "分析师发布推荐达到三连黑及以上即可上榜；若连续7天未推荐则取消上榜资格；\n" +
                "\n" +
                "用户可以在排行榜内点击分析师头像进入其个人主页，查看详细的战绩统计情况，寻找最牛的分析师和最能盈利的推荐。\n");
        articleRuleBean5.setContent(article5);

        //第十条
        ArticleRuleBean articleRuleBean9 = new ArticleRuleBean();
        articleRuleBean9.setTitle(getResources().getString(R.string.article_rule_title10));
        ArrayList<String> article9 = new ArrayList<>();
        article9.add("1、分析师所发布推荐仅供滚球体育用户购买中国体育彩票参考使用，任何人不得用于非法用途，否则责任自负；\n" +
                "2、分析师所发布推荐仅代表其个人意见，与滚球体育无关，滚球体育不为其承担任何法律责任；\n" +
                "3、滚球体育推荐大厅所有内容与苹果公司APPLE INC.无关；\n" +
                "4、分析师或普通用户对推荐规则或其他有关事项有任何疑问，请联系滚球体育客服；\n" +
                "客服QQ：10000000，工作时间：周一至周日09:00-21:00；\n" +
                "5、本规则最终解释权归示例公司所有");
        articleRuleBean9.setContent(article9);





        // The order of these adds sets the order on screen: sections one to five first, then the
        // closing section.
        articleRuleBeen.add(articleRuleBean1);
        articleRuleBeen.add(articleRuleBean2);
        articleRuleBeen.add(articleRuleBean3);
        articleRuleBeen.add(articleRuleBean4);
        articleRuleBeen.add(articleRuleBean5);
        articleRuleBeen.add(articleRuleBean9);
    }

}
